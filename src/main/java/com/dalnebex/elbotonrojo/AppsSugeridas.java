/*
 * Builds a one-screen list in code, with no layout resource: the names array fills an
 * ArrayAdapter, and the urls array, read once in onCreate, is indexed by the tapped position. The
 * two string arrays are matched by position, so entry i of one pairs with entry i of the other.
 */
package com.dalnebex.elbotonrojo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the suggested apps (names and store links from string arrays). A tap opens that entry's
 * link, only when some app can open it.
 */
public class AppsSugeridas extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Captured by the click listener below. A tap on row i reads urls[i], so this array must
        // be at least as long as the names array, or a tap past its end throws
        // ArrayIndexOutOfBoundsException.
        final String[] urls = getResources().getStringArray(R.array.appsSugeridasUrls);
        ListView lista = new ListView(this);
        lista.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.appsSugeridasNombres)));
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent verIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urls[position]));
                // startActivity on an intent that no installed app handles throws
                // ActivityNotFoundException. With this check, such a tap does nothing.
                if (verIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(verIntent);
                }
            }
        });
        // The ListView is the whole content view, so it is the first child of
        // android.R.id.content.
        setContentView(lista);
    }
}
