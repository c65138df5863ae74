package com.dalnebex.elbotonrojo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * End screen, opened by PrincipalMejorado after the last state of the script.
 */
public class FinJuego extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView texto = new TextView(this);
        texto.setText(R.string.finJuego);
        setContentView(texto);
    }
}
