/*
 * Runs a tap-through game in which each press of a red button shows the next entry of
 * estadosBoton, setting its layout, image, placement, animation, sound, text and rotation, and
 * saving its position to storage. botonPresionado does all of this and is the only place that
 * advances indiceActual. When a state sets the interstitial flag, the next press does not draw
 * anything. It shows an interstitial if one is loaded, and then restarts this activity with the
 * new index as an extra. Going past the last state opens FinJuego. The view fields, layoutAnterior
 * and the two media players are shared across these calls.
 */
package com.dalnebex.elbotonrojo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnebex.elbotonrojo.bussines.AssetsProperties;
import com.dalnebex.elbotonrojo.bussines.ObjConfiguracionBLL;
import com.dalnebex.elbotonrojo.entidad.EstadoBoton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class PrincipalMejorado extends AppCompatActivity {

    private ImageButton btnRojo;
    private TextView texto;
    /**
     * Starts one before the first state, so botonPresionado(-1) shows index 0.
     */
    private int indiceActual = -1;
    /**
     * Holds the target index between mostrarInterstitial and the later onAdClosed callback, which
     * reads it through abrirSiguienteFrame.
     */
    private int indiceSiguiente;
    private ArrayList<EstadoBoton> estadosBoton;
    private InterstitialAd mInterstitialAd;
    private MediaPlayer clickPlayer = null;
    private MediaPlayer soundPlayer = null;
    /**
     * Copied from the state just shown; when true, the next press shows an ad instead of drawing a
     * state.
     */
    private boolean proximoMuestraIntersticial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setView();
        inicializarComponentes();

        // A restart from abrirSiguienteFrame carries the index of the state to show next.
        // botonPresionado advances its argument once, so it gets the index before that one.
        if (getIntent().hasExtra("indiceSiguiente"))
        {
            indiceActual = (Integer) getIntent().getExtras().get("indiceSiguiente");
            botonPresionado(indiceActual - 1);
        }
        else
        {
            // Only a launch without the extra can offer to resume a saved game.
            cargarIndiceActual();
        }

        // On a fresh instance proximoMuestraIntersticial is false, so drawing the first state
        // above cannot reach mostrarInterstitial before the interstitial is created here.
        iniciarPublicidad();
        cargarInterstitialAd();
    }

    public void setView()
    {

        Random random = new Random();
        // nextInt(10) gives 0 to 9, so values 0 to 8 pick the first layout (9 in 10) and 9 picks
        // the second; both must contain parentLayout, toolbar and adView.
        if (random.nextInt(10) < 9)
        {
            setContentView(R.layout.activity_principal_fragment);
            System.out.println("activity_principal_fragment");
        }
        else
        {
            setContentView(R.layout.activity_main_fragment);
            System.out.println("activity_main_fragment");
        }

        cambiarFragment(R.layout.content_principal);
    }

    /**
     * Replaces every child of parentLayout with the inflated layout, so views found earlier are
     * detached and must be looked up again; setLayout does that through inicializarComponentes.
     */
    public void cambiarFragment(int id)
    {
        RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.parentLayout);
        parentLayout.removeAllViews();
        System.out.println("parent layout: " + parentLayout);
        parentLayout.addView(getLayoutInflater().inflate(id, null));
    }

    /**
     * Runs again after each layout swap, rebinding the toolbar, button and text to the new views
     * and rebuilding estadosBoton. The listener reads indiceActual at click time, so each click
     * advances exactly one state.
     */
    private void inicializarComponentes()
     {
        inicializarToolbar();
        estadosBoton = Funciones.cargarTextos(btnRojo,this);
        btnRojo = (ImageButton) findViewById(R.id.btnRojo);

        btnRojo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        botonPresionado(indiceActual);
                    }
                }
        );

        // One click player serves every layout of this screen; onDestroy releases it.
        if (clickPlayer == null)
            clickPlayer = MediaPlayer.create(this, R.raw.click);

         texto = (TextView)findViewById(R.id.texto);
    }

    /**
     * Uses the saved value, which is one less than the shown index. For example, reaching state 5
     * saves 4, and resuming calls botonPresionado(4), which shows 5 again. The prompt appears only
     * if the saved value is above 0, that is, once state 2 or later was reached.
     */
    private void cargarIndiceActual() {
        final int posicionImagen = ObjConfiguracionBLL.getPosicionImagen(getFilesDir());

        if(posicionImagen > 0)
        {
            AlertDialog.Builder alert = new AlertDialog.Builder(
                    PrincipalMejorado.this);

            alert.setTitle("Juego Previo Encontrado");
            alert.setMessage("¿Desea volver a la posición anterior del Boton Rojo?");
            // Without a choice no state would be drawn, so the dialog cannot be dismissed.
            alert.setCancelable(false);
            alert.setPositiveButton("Ir a posición guardada",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    botonPresionado(posicionImagen);
                }
            });

            alert.setNegativeButton("Nuevo Juego",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    indiceActual = -1;
                    botonPresionado(indiceActual);
                }
            });

            alert.show();
        }
        else
        {
            // indiceActual is still -1 here, so state 0 is shown.
            botonPresionado(indiceActual);
        }

    }

    private void inicializarToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        getSupportActionBar().setTitle("El Boton Rojo");
    }



    /**
     * setLayout calls this again after every layout swap, so the AdView found at that moment gets
     * its own request.
     */
    private void iniciarPublicidad()
    {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("8D950D9A27213BC198299689B0EE4155")
                .addTestDevice("A0F20E04942E38184231B312355EF3F7")
                .build();

        mAdView.loadAd(adRequest);
        System.out.println("AD LOADEEDDDDD");

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Both menu items fall through to the superclass result; a share failure is ignored.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.compartirApp:
                try {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, AssetsProperties.getUrlPlayStore(this));
                    // Starts the chooser only when some app can handle ACTION_SEND, avoiding
                    // ActivityNotFoundException.
                    if (shareIntent.resolveActivity(getPackageManager()) != null) {
                        Intent chooser = Intent.createChooser(shareIntent, "Share Aplication");
                        startActivity(chooser);
                    }
                } catch (Exception e) {

                }
                break;
            case R.id.nuestrasApps:
                startActivity(new Intent(PrincipalMejorado.this, AppsSugeridas.class));
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Closing the ad is the only path from a shown interstitial to the next state, so the listener
     * must be set before any show. The first load is requested immediately.
     */
    private void cargarInterstitialAd() {
        System.out.println("pruebaaaaaaaaaa   cargarInterstitialAd ");
        final String adId = getAdUnitId();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(adId);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests a fresh ad before this instance finishes and is replaced.
                requestNewInterstitial();
                abrirSiguienteFrame();
            }

        });

            requestNewInterstitial();
    }


    private void requestNewInterstitial() {
        System.out.println("pruebaaaaaaaaaa   requestNewInterstitial ");
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("8D950D9A27213BC198299689B0EE4155")
                .addTestDevice("A0F20E04942E38184231B312355EF3F7")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }



    /**
     * Keeps the string resource for one value of nextInt(10) and uses the fixed id for the other
     * nine.
     */
    private String getAdUnitId() {
        String id = getResources().getString(R.string.intersticial);

        try{
            Random random = new Random();
            if (random.nextInt(10) < 9)
            {
                id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
            }
        }
        catch (Exception ex)
        {

        }

        return id;
    }

    private void mostrarInterstitial(int indiceSiguiente) {
        System.out.println("mostrarInterstitiallllll!!!!!!!");
        // Both branches store the index first. If the ad is loaded, navigation waits for
        // onAdClosed; otherwise it happens now.
        if (mInterstitialAd.isLoaded()) {
            System.out.println("Is Loaded");
            this.indiceSiguiente = indiceSiguiente;
            mInterstitialAd.show();
        } else {
            System.out.println("NOT Loaded");
            this.indiceSiguiente = indiceSiguiente;
            abrirSiguienteFrame();
        }

    }

    /**
     * Finishing keeps only one instance on the back stack. The new instance picks its layout and
     * ad unit at random again. For example, if state 3 sets the flag, the next press gives
     * mostrarInterstitial(4); the restart reads 4 and calls botonPresionado(3), which shows state
     * 4.
     */
    private void abrirSiguienteFrame()
    {
        System.out.println("ABRIRRR SIGUIENTE FRAMEE!!!!!!!!");
        Intent intent = new Intent(this, PrincipalMejorado.class);
        intent.putExtra("indiceSiguiente",indiceSiguiente);
        startActivity(intent);
        finish();
    }


    private void playClickSound()
    {
        // Recreates the player when it is null; create can return null, so it is checked before
        // start.
        if (clickPlayer != null)
        {
            clickPlayer.start();
        }
        else
        {
            clickPlayer = MediaPlayer.create(this, R.raw.click);
            if (clickPlayer != null)
                clickPlayer.start();
        }
    }

    /**
     * The argument is the index of the state currently shown; the state after it is displayed.
     */
    private void botonPresionado(int numeroActual)
    {
        playClickSound();

        // Stops the previous animation before the layout may be swapped.
        Funciones.cancelarAnimacion();

        indiceActual = numeroActual + 1;

        // With n states, a press on index n-1 yields n, which ends the game without saving a
        // position.
        if (indiceActual >= estadosBoton.size())
        {
            // Acá finaliza el juego
            startActivity(new Intent(this,FinJuego.class));
            finish();
        }
        else
        {
            // Nothing is drawn here; the restarted activity draws indiceActual.
            if (proximoMuestraIntersticial)
            {
                mostrarInterstitial(indiceActual);
            }
            else
            {
                // Siguiente estado
                EstadoBoton siguiente =  estadosBoton.get(indiceActual);
                // -2 never equals a layout id, so an animated state always inflates its layout
                // again, before its image and params are set on the new button.
                if (siguiente.getAnimation() != 0)
                    layoutAnterior = -2;
                // Inflates only when the layout id differs from layoutAnterior, keeping btnRojo
                // bound to the current view.
                setLayout(siguiente.getResourceLayout());
                // Only the setImageResource call depends on this check; the params and animation
                // checks below run for every state.
                if (siguiente.getResourceDrawable() != 0)
                    btnRojo.setImageResource(siguiente.getResourceDrawable());
                    if (siguiente.getParams() != null)
                        btnRojo.setLayoutParams(siguiente.getParams());
                    if (siguiente.getAnimation() != 0)
                    {
                        // The cast requires btnRojo's parent to be a RelativeLayout;
                        // ALIGN_PARENT_LEFT pins the button to the left edge before the animation
                        // starts.
                        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams)btnRojo.getLayoutParams();
                        lParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        btnRojo.setLayoutParams(lParams);
                        // A nonzero getAnimation value both turns animation on and gives the
                        // anim resource to load.
                        long idAnimacion = siguiente.getAnimation();
                        Animation animation = Funciones.cargarAnimacion(this,btnRojo,(int)idAnimacion);
                        btnRojo.startAnimation(animation);
                        // Forces the next state to inflate its layout again as well.
                        layoutAnterior = -2;
                    }
                try
                {
                    // Ends the previous state's sound so only one plays. Nulling it keeps
                    // onDestroy from releasing it twice.
                    if (soundPlayer != null)
                    {
                        System.out.println("soundPlayer.stop()");
                        soundPlayer.stop();
                        soundPlayer.release();
                        soundPlayer = null;
                    }

                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                // A positive id means the state has a sound. If create fails and returns null, the
                // resulting exception is caught and no sound plays.
                if (siguiente.getResourceSound() > 0)
                {
                    try
                    {
                        System.out.println("soundPlayer create: " + siguiente.getResourceSound());
                        soundPlayer = MediaPlayer.create(this, siguiente.getResourceSound());
                        soundPlayer.start();
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                texto.setText(siguiente.getTexto());
                texto.setRotation(siguiente.getRotation());

                // Applies to the next press, not to this state.
                if (siguiente.isProximoMuestraIntersticial())
                {
                    proximoMuestraIntersticial = true;
                    System.out.println("PROXIMO MUESTRA INTERSTICIAL!!!!!!!!!!!!");
                }
                else
                    proximoMuestraIntersticial = false;


                // Saves one less than the shown index, which is the argument botonPresionado needs
                // to redraw this state on resume.
                ObjConfiguracionBLL.addPosicionImagen(indiceActual -1 ,getFilesDir());
            }


        }
    }
    /**
     * Id of the last layout inflated; -2 matches no layout, so the next setLayout always inflates.
     */
    private int layoutAnterior = -2;

    @Override
    protected void onDestroy() {
        // Releases both players; clickPlayer stays non-null, so it must not be used after this.
        if (clickPlayer != null)
            clickPlayer.release();
        if (soundPlayer != null)
            soundPlayer.release();
        super.onDestroy();
    }

    /**
     * On a new id, it swaps the content, rebinds the components and reloads the banner, then
     * records the id so repeated states skip the inflate.
     */
    private void setLayout(int layout)
    {
        if (layout != layoutAnterior)
        {
            cambiarFragment(layout);
            inicializarComponentes();
            iniciarPublicidad();
        }
        layoutAnterior = layout;
    }
}
