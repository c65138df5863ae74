/*
 * Runs a tap-through game in which each press of a red image button moves to the next entry of a
 * scripted list of button states, showing that entry's text and changing the button's size, image,
 * text rotation or whole screen layout. onCreate picks one of two starting layouts at random, then
 * CargaInicial builds the list, binds the views and either offers to resume a saved position or
 * shows the first entry. botonPresionado does each step: it advances indiceActual, applies the
 * entry, saves the position to storage and opens the FinJuego screen after the last entry. Every
 * layout swap goes through setLayout, which re-finds the toolbar, button, text view and banner ad,
 * because the old view references belong to the replaced layout. A side-to-side bounce on one
 * entry chains two ObjectAnimator legs through the shared anim and tamX fields, and setting anim
 * to null stops the chain.
 */
package com.dalnebex.elbotonrojo.deprecado;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnebex.elbotonrojo.AppsSugeridas;
import com.dalnebex.elbotonrojo.FinJuego;
import com.dalnebex.elbotonrojo.R;
import com.dalnebex.elbotonrojo.bussines.AssetsProperties;
import com.dalnebex.elbotonrojo.bussines.ObjConfiguracionBLL;
import com.dalnebex.elbotonrojo.entidad.EstadoBoton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class MainActivityDep extends AppCompatActivity {

    /**
     * Re-found by inicializarComponentes after every layout change, so it always refers to the
     * button of the layout now shown; it is null until CargaInicial first binds the views.
     */
    private ImageButton btnRojo;
    /**
     * Shows each entry's text and takes each entry's rotation; re-found with the button on every
     * layout change.
     */
    private TextView texto;
    /**
     * Index into estadosBoton of the entry now shown. It starts at -1 so that the first
     * botonPresionado call (estado -1) shows list index 0.
     */
    private int indiceActual = -1;
    /**
     * Leg of the bounce animation now running, or null when no bounce should continue; both end
     * listeners test it before starting the next leg.
     */
    private ObjectAnimator anim;
    /**
     * Distance in pixels of one bounce leg, computed by cargarAnimacionDerecha and reused by
     * cargarAnimacionIzquierda so the return leg ends where the outward leg began.
     */
    private float tamX;

    /**
     * Created once in cargarInterstitialAd; its listener reloads it after each close so a later
     * "..." entry can show another ad.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * The game script: position in the list is the step number, and botonPresionado walks it one
     * entry per press.
     */
    private ArrayList<EstadoBoton> estadosBoton;

    private static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1234;


    /**
     * Order matters here: setView must set a content view before inicializarToolbar looks up the
     * toolbar, and CargaInicial binds the button and text view in its onPreExecute, which runs on
     * the UI thread before execute returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView();

        inicializarToolbar();

        CargaInicial cargaInicial = new CargaInicial();
        cargaInicial.execute();

        iniciarPublicidad();

        cargarInterstitialAd();
    }

    /**
     * Loads a banner into the view with id adView of the current content view; setLayout calls it
     * again after every swap because the new layout brings a new AdView instance.
     */
    private void iniciarPublicidad() {
        AdView mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        System.out.println("AD LOADEEDDDDD");
    }

    /**
     * Replaces the whole screen and re-binds everything held in fields; without
     * inicializarComponentes the fields would still point at views of the discarded layout and
     * text changes would not be visible.
     */
    private void setLayout(int layout) {
        setContentView(layout);
        inicializarToolbar();
        inicializarComponentes();

        iniciarPublicidad();
    }

    /**
     * getSupportActionBar is only read after setSupportActionBar has installed the toolbar found
     * in the current layout, so it is called again on every layout change.
     */
    private void inicializarToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        getSupportActionBar().setTitle("El Boton Rojo");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Both handled items break out to super.onOptionsItemSelected, whose result is returned; items
     * not listed go straight to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()){

            case R.id.nuestrasApps:

                Intent in = new Intent(MainActivityDep.this, AppsSugeridas.class);
                startActivity(in);
                break;

            // Builds a plain-text send intent carrying the store URL from AssetsProperties and
            // opens a chooser only when resolveActivity finds some app that can take it; any
            // exception while doing so is caught and the press has no further effect.
            case R.id.compartirApp:
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, AssetsProperties.getUrlPlayStore(this));
                    if (sendIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(Intent.createChooser(sendIntent, "Share Aplication"));
                    }
                } catch(Exception e) {
                }
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The listener passes the current indiceActual, so each press moves one entry forward from
     * whatever is shown at that moment.
     */
    private void inicializarComponentes() {
        btnRojo = (ImageButton) findViewById(R.id.btnRojo);
        btnRojo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, not at listener creation, so the same listener
                // stays correct after indiceActual changes.
                botonPresionado(indiceActual);
            }
        });

        texto = (TextView) findViewById(R.id.texto);
    }

    /**
     * Start-up sequence: onPreExecute (UI thread) builds the list, binds views and may show the
     * resume dialog; doInBackground waits 500 ms off the UI thread; onPostExecute (UI thread)
     * shows the first entry only if no dialog was shown.
     */
    private class CargaInicial extends AsyncTask<Void,Void,Void> {

        /**
         * Saved position read from storage; it is the estado value botonPresionado wrote, so
         * passing it back through botonPresionado re-shows the entry that was on screen when it
         * was saved.
         */
        private int index;

        @Override
        protected void onPreExecute() {
            // cargarTextos runs before inicializarComponentes, so at this point btnRojo is still
            // null on first start and the list's sizes start from the 500 by 450 default.
            cargarTextos();
            inicializarComponentes();

            // Example: if list index 5 was on screen, 4 was saved; botonPresionado(4) sets
            // indiceActual to 5 and shows the same entry again.
            index = ObjConfiguracionBLL.getPosicionImagen(getFilesDir());
            // A saved value of 0 or less (last shown index 1 or 0) gets no dialog; the game simply
            // starts at index 0 in onPostExecute.
            if (index > 0){
                AlertDialog.Builder dialogo1 = new AlertDialog.Builder(MainActivityDep.this);
                dialogo1.setTitle("Juego Previo Encontrado");
                dialogo1.setMessage("¿Desea volver a la posición anterior del Boton Rojo?");
                // Not cancelable because onPostExecute skips the first entry when index is above
                // 0; a dismissed dialog would leave no entry shown, so one of the two buttons must
                // be chosen.
                dialogo1.setCancelable(false);
                dialogo1.setPositiveButton("Ir a posición guardada", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogo1, int id) {
                        botonPresionado(index);
                    }
                });
                dialogo1.setNegativeButton("Nuevo Juego", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogo1, int id) {
                        // Reset to -1 so botonPresionado shows list index 0 and then overwrites
                        // the saved position with -1.
                        indiceActual = -1;
                        botonPresionado(indiceActual);
                    }
                });
                dialogo1.show();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // An interruption only prints the stack trace; the task still finishes and
            // onPostExecute still runs.
            try{Thread.sleep(500);}catch(InterruptedException e){ e.printStackTrace();}
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // With indiceActual at -1 this shows list index 0, the first entry. After a resume
            // dialog, its buttons show the entry instead.
            if (index <= 0)
                botonPresionado(indiceActual);
        }
    }

    /**
     * Builds the whole script. The first twelve entries shrink the button by 30 pixels per step in
     * each direction, entry 13 is tiny, and from entry 14 on size-based entries use a fixed 400 by
     * 350; entries built with generarEstadoLayout carry a layout instead of a size.
     */
    private void cargarTextos() {
        int width = 500;
        int heigth = 450;
        // Falls back to 500 by 450 when the button is not bound yet or reports zero size; a view
        // that has not been through a layout pass reports zero, so the default is what is used
        // while onCreate is running.
        if (btnRojo!=null && btnRojo.getWidth() > 0 && btnRojo.getHeight() > 0) {
            width = btnRojo.getWidth();
            heigth = btnRojo.getHeight();
            System.out.println("TAMAÑO INICIALLL width: "+width+". heigth: "+heigth);
        }else{
            System.out.println("son cerooss");
        }
        // Shrink step per entry. Trace from the default: entry 1 is 500x450, entry 2 is 470x420,
        // and after eleven subtractions entry 12 is 170x120.
        int resta = 30;

        estadosBoton = new ArrayList<EstadoBoton>();
        /*01*/estadosBoton.add(generarEstado("NO PRESIONAR", width, heigth));
        width-=resta;heigth-=resta;
        /*02*/estadosBoton.add(generarEstado("*Ahem*  ...dije\nNO PRESIONAR", width, heigth));
        width-=resta;heigth-=resta;
        /*03*/estadosBoton.add(generarEstado("...lo pulsaste de nuevo.\nOk, vuelve a pulsarlo", width, heigth));
        width-=resta;heigth-=resta;
        /*04*/estadosBoton.add(generarEstado("Si, así!\nVamos, una vez más", width, heigth));
        width-=resta;heigth-=resta;
        /*05*/estadosBoton.add(generarEstado("Otra vez.", width, heigth));
        width-=resta;heigth-=resta;
        /*06*/estadosBoton.add(generarEstado("Hazlo.", width, heigth));
        width-=resta;heigth-=resta;
        /*07*/estadosBoton.add(generarEstado("Ok, espero que estés complacid@", width, heigth));
        width-=resta;heigth-=resta;
        /*08*/estadosBoton.add(generarEstado("Ves, por eso es que\nno podemos ser amigos", width, heigth));
        width-=resta;heigth-=resta;
        /*09*/estadosBoton.add(generarEstado("Eres muy egoísta.", width, heigth));
        width-=resta;heigth-=resta;
        /*10*/estadosBoton.add(generarEstado("Grrr... Ok, tú lo pediste.\nNo PrEsioNeS eL BoToN!!!", width, heigth));
        width-=resta;heigth-=resta;
        /*11*/estadosBoton.add(generarEstado("Parece que eres inmune al control mental", width, heigth));
        width-=resta;heigth-=resta;
        /*12*/estadosBoton.add(generarEstado("Es hora del plan B.\npúlsalo. Tu sabes que quieres", width, heigth));
        // Entry 13 uses the overload with a top margin: a 70 by 20 button pushed down 20 pixels.
        width = 70;heigth = 20;
        /*13*/estadosBoton.add(generarEstado("Bua-jajajajaja! Veamos ahora\npresiónalo... PERDEDOR!", width, heigth, 20));
        // 70+330 and 20+330 give 400 by 350 for every size-based entry after this; entries 19, 21,
        // 22, 35 to 37 and 77 pass 0 by 0, get null params and show their own layout; entries 61
        // to 63 flip the text 180 degrees; entry 75 is the animated one; entries whose text is
        // exactly "..." (99 and 187) trigger the interstitial.
        width+=330;heigth+=330;
        /*14*/estadosBoton.add(generarEstado("... esto me está molestando.", width, heigth));
        /*15*/estadosBoton.add(generarEstadoDrawable("JA! Cambie el botón rojo por este pinguino. Ahora que vas a hacer? que vas a hacer?",
                width, heigth, R.drawable.botonrojopinguino));
        /*16*/estadosBoton.add(generarEstado("...Te odio.", width, heigth));
        /*17*/estadosBoton.add(generarEstado("Te dejaron caer al nacer?", width, heigth));
        /*18*/estadosBoton.add(generarEstado("Hey?! Mira lo que hay detrás de ti!", width, heigth));
        /*19*/estadosBoton.add(generarEstadoLayout("Cual es el correcto?\nYa no eres tan list@, no?", 0, 0, R.layout.activity_main_primero));
        /*20*/estadosBoton.add(generarEstado("Ok, tuviste suerte.", width, heigth));
        /*21*/estadosBoton.add(generarEstadoLayout("Hora del segundo round!", 0, 0, R.layout.activity_main_segundo));
        /*22*/estadosBoton.add(generarEstadoLayout("JAJAJAJAJAJA!", 0, 0, R.layout.activity_main_tercero));
        /*23*/estadosBoton.add(generarEstado("....", width, heigth));
        /*24*/estadosBoton.add(generarEstado("OK, OK. Puedes presionar el botón.\nNo me interesa.", width, heigth));
        /*25*/estadosBoton.add(generarEstado("En serio, ya no me importa.", width, heigth));
        /*26*/estadosBoton.add(generarEstado("De hecho, perdí el interés hace rato", width, heigth));
        /*27*/estadosBoton.add(generarEstado("Hago esto solo para entretenerte", width, heigth));
        /*28*/estadosBoton.add(generarEstado("En verdad", width, heigth));
        /*29*/estadosBoton.add(generarEstado("Te gustan las caricaturas?", width, heigth));
        /*30*/estadosBoton.add(generarEstado("... y las películas de terror?", width, heigth));
        /*31*/estadosBoton.add(generarEstado("Caricaturas y películas de terror?", width, heigth));
        /*32*/estadosBoton.add(generarEstado("Deberías...", width, heigth));
        /*33*/estadosBoton.add(generarEstado("Escoge un color. Si, \nun color, cualquiera.", width, heigth));
        /*34*/estadosBoton.add(generarEstado("Verde. Está bien.", width, heigth));
        /*35*/estadosBoton.add(generarEstadoLayout("Pulsa el botón verde", 0, 0, R.layout.activity_main_cuarto));
        /*36*/estadosBoton.add(generarEstadoLayout("Pulsa el botón \nverde", 0, 0, R.layout.activity_main_quinto));
        /*37*/estadosBoton.add(generarEstadoLayout("Pulsa el botón azul", 0, 0, R.layout.activity_main_sexto));
        /*38*/estadosBoton.add(generarEstado("Lo ves? No puedes confiar en mi. o si?", width, heigth));
        /*39*/estadosBoton.add(generarEstado("Sabes, me alegro de haber\ncompartido todo este tiempo contigo", width, heigth));
        /*40*/estadosBoton.add(generarEstado("No te dan ganas de dejar de apretar botones rojos?", width, heigth));
        /*41*/estadosBoton.add(generarEstado("No, en serio.", width, heigth));
        /*42*/estadosBoton.add(generarEstado("Mira dentro de ti", width, heigth));
        /*43*/estadosBoton.add(generarEstado("Muy dentro de ti", width, heigth));
        /*44*/estadosBoton.add(generarEstado("MAS ADENTRO!", width, heigth));
        /*45*/estadosBoton.add(generarEstado("Que pasa si te digo que la próxima vez que pulses el botón, el mundo explotaría?", width, heigth));
        /*46*/estadosBoton.add(generarEstado("Ves? Podrías haber muerto al instante.", width, heigth));
        /*47*/estadosBoton.add(generarEstado("Y ahí también.", width, heigth));
        /*48*/estadosBoton.add(generarEstado("Sabes, eventualmente voy a dejar de permitir que te salgas con la tuya", width, heigth));
        /*49*/estadosBoton.add(generarEstado("El planeta va a explotar y todo lo que te importa es pulsar botones", width, heigth));
        /*50*/estadosBoton.add(generarEstado("Ok, esta vez el planeta va a explotar. No es broma.", width, heigth));
        /*51*/estadosBoton.add(generarEstado("BOOM!\nEstás muert@.", width, heigth));
        /*52*/estadosBoton.add(generarEstado("Eso no fue muy inteligente de tu parte, no?", width, heigth));
        /*53*/estadosBoton.add(generarEstado("Todo el mundo está muerto.\nIncluso tú.", width, heigth));
        /*54*/estadosBoton.add(generarEstado("Yo no. Yo soy solo texto.", width, heigth));
        /*55*/estadosBoton.add(generarEstado("Pero TU estas muert@.", width, heigth));
        /*56*/estadosBoton.add(generarEstado("Ja! eres comida de gusanos", width, heigth));
        /*57*/estadosBoton.add(generarEstado("Deja de pulsar.", width, heigth));
        /*58*/estadosBoton.add(generarEstado("Ya te dije cuanto te detesto?", width, heigth));
        /*59*/estadosBoton.add(generarEstado("Mucho.", width, heigth));
        /*60*/estadosBoton.add(generarEstado("Voy a empezar a hablar al revés si vuelves a pulsar el botón.", width, heigth));
        /*61*/estadosBoton.add(generarEstado("Ja! ya no puedes leerme, no?\nQué opinas de eso sabelotodo?", width, heigth, true));
        /*62*/estadosBoton.add(generarEstado("Ah? no te interesa leerme de todos modos?", width, heigth, true));
        /*63*/estadosBoton.add(generarEstado("Esta bien, ya te mostrare!", width, heigth, true));
        /*64*/estadosBoton.add(generarEstado("", width, heigth));
        /*65*/estadosBoton.add(generarEstado("", width, heigth));
        /*66*/estadosBoton.add(generarEstado("Ah, me extrañaste.", width, heigth));
        /*67*/estadosBoton.add(generarEstado("Deja de pulsar. Por favor", width, heigth));
        /*68*/estadosBoton.add(generarEstado("Lo ves? Me has reducido a rogarte.\nDeja de pulsar. Por favor", width, heigth));
        /*69*/estadosBoton.add(generarEstado("TE LO RUEGO!!!!", width, heigth));
        /*70*/estadosBoton.add(generarEstado("Te doy 50 centavos", width, heigth));
        /*71*/estadosBoton.add(generarEstado("Un dólar?", width, heigth));
        /*72*/estadosBoton.add(generarEstado("un trillón?", width, heigth));
        /*73*/estadosBoton.add(generarEstado("Argghh.. ya está bueno\nDETENTE AHORA MISMO", width, heigth));
        /*74*/estadosBoton.add(generarEstado("Ah sí?! Es hora de mi plan maestro...", width, heigth));
        /*75*/estadosBoton.add(generarEstado("AQUI ESTA!\n El asombroso poder de la animación!", width, heigth, getButtonAnimation()));//Animacion del boton
        /*76*/estadosBoton.add(generarEstado("Me caes mal.", width, heigth));
        /*77*/estadosBoton.add(generarEstadoLayout("Pongámonos psicodélicos", 0, 0, R.layout.activity_main_octavo));
        /*78*/estadosBoton.add(generarEstado("Apuesto a que empiezas a preguntarte por qué has hecho esto por tanto tiempo", width, heigth));
        /*79*/estadosBoton.add(generarEstado("Imagínate, lo único que has hecho es pulsar un botón rojo", width, heigth));
        /*80*/estadosBoton.add(generarEstado("Jaja no te da verguenza?", width, heigth));
        /*81*/estadosBoton.add(generarEstado("Claro, que hay una recompensa para todo esto", width, heigth));
        /*82*/estadosBoton.add(generarEstado("Pero es un secreto.\nNo puedo decirte cual es.", width, heigth));
        /*83*/estadosBoton.add(generarEstado("Ah... ahora tengo tu atención, no?", width, heigth));
        /*84*/estadosBoton.add(generarEstado("Ja! Deberías de ver ahora la expresión de tu rostro", width, heigth));
        /*85*/estadosBoton.add(generarEstado("No, pero en serio. Hay un secreto.\nLo ha habido todo este tiempo.", width, heigth));
        /*86*/estadosBoton.add(generarEstado("Has estado pulsando el botón rojo todo este tiempo......", width, heigth));
        /*87*/estadosBoton.add(generarEstado("... y mientras tanto un pequeño botón blanco ha seguido tus movimientos", width, heigth));
        /*88*/estadosBoton.add(generarEstado("BUA-JAJAJAJA!", width, heigth));
        /*89*/estadosBoton.add(generarEstado("JAJAJA!", width, heigth));
        /*90*/estadosBoton.add(generarEstado("BUA-JA-JA!", width, heigth));
        /*91*/estadosBoton.add(generarEstado("JOJOJO!!", width, heigth));
        /*92*/estadosBoton.add(generarEstado("JAJA!", width, heigth));
        /*93*/estadosBoton.add(generarEstado("ehem.. perdona que me ría en tu cara...", width, heigth));
        /*94*/estadosBoton.add(generarEstado("lol", width, heigth));
        /*95*/estadosBoton.add(generarEstado("rofl", width, heigth));
        /*96*/estadosBoton.add(generarEstado("roflmao", width, heigth));
        /*97*/estadosBoton.add(generarEstado("roflmaoqxz", width, heigth));
        /*98*/estadosBoton.add(generarEstado("ejem... ya... ya...", width, heigth));
        /*99*/estadosBoton.add(generarEstado("...", width, heigth));
        /*100*/estadosBoton.add(generarEstado("y entonces?", width, heigth));
        /*101*/estadosBoton.add(generarEstado("Aun no lo encuentras?", width, heigth));
        /*102*/estadosBoton.add(generarEstado("Busca bien! Esta ante tus ojos.", width, heigth));
        /*103*/estadosBoton.add(generarEstado("Yo sé dónde está. Pero nunca te lo dire.", width, heigth));
        /*104*/estadosBoton.add(generarEstado("O quizás lo haga...", width, heigth));
        /*105*/estadosBoton.add(generarEstado("Pero debes dejar de pulsar el Botón Rojo primero!", width, heigth));
        /*106*/estadosBoton.add(generarEstado("Detente.", width, heigth));
        /*107*/estadosBoton.add(generarEstado("Ahora.", width, heigth));
        /*108*/estadosBoton.add(generarEstado("Esta bien, entonces no te diré el secreto...", width, heigth));
        /*109*/estadosBoton.add(generarEstado("Anda. Trata de encontrarlo por ti solo. Nunca lo encontraras.", width, heigth));
        /*110*/estadosBoton.add(generarEstado("Bueno, si puedes... pero las probabilidades están en tu contra", width, heigth));
        /*111*/estadosBoton.add(generarEstado("~", width, heigth));
        /*112*/estadosBoton.add(generarEstado("Cuál es tu letra favorita?", width, heigth));
        /*113*/estadosBoton.add(generarEstado("La mía es esta: ~", width, heigth));
        /*114*/estadosBoton.add(generarEstado("~", width, heigth));
        /*115*/estadosBoton.add(generarEstado("Aun no lo encuentras?", width, heigth));
        /*116*/estadosBoton.add(generarEstado("No?", width, heigth));
        /*117*/estadosBoton.add(generarEstado("Entonces deja de pulsar y te digo.", width, heigth));
        /*118*/estadosBoton.add(generarEstado("Sabes qué?", width, heigth));
        /*119*/estadosBoton.add(generarEstado("Nunca nadie te ha golpeado?", width, heigth));
        /*120*/estadosBoton.add(generarEstado("Porque yo lo hare.", width, heigth));
        /*121*/estadosBoton.add(generarEstado("En verdad lo haré", width, heigth));
        /*122*/estadosBoton.add(generarEstado("Aunque no te va a doler", width, heigth));
        /*123*/estadosBoton.add(generarEstado("Porque estas muert@", width, heigth));
        /*124*/estadosBoton.add(generarEstado("M-U-E-R-T-@", width, heigth));
        /*125*/estadosBoton.add(generarEstado("Recuerdas? Tú fuiste quien exploto el planeta entero", width, heigth));
        /*126*/estadosBoton.add(generarEstado("Pensaste que me olvidaría de eso, no?", width, heigth));
        /*127*/estadosBoton.add(generarEstado("Pero un elefante nunca olvida!", width, heigth));
        /*128*/estadosBoton.add(generarEstado("... no es que yo sea un elefante", width, heigth));
        /*129*/estadosBoton.add(generarEstado("Mataste a todo el mundo", width, heigth));
        /*130*/estadosBoton.add(generarEstado("Hay que estar enfermo", width, heigth));
        /*131*/estadosBoton.add(generarEstado("Que crees que diría tu madre?", width, heigth));
        /*132*/estadosBoton.add(generarEstado("Así es... Puedes sentirte mal.", width, heigth));
        /*133*/estadosBoton.add(generarEstado("El mundo ya no existe y es culpa tuya", width, heigth));
        /*134*/estadosBoton.add(generarEstado("Yo recomendaría el suicidio, pero tú ya estas muert@", width, heigth));
        /*135*/estadosBoton.add(generarEstado("Asi que hay una sola cosa que puedes hacer...", width, heigth));
        /*136*/estadosBoton.add(generarEstado("Dejar de pulsar el botón.", width, heigth));
        /*137*/estadosBoton.add(generarEstado("Vamos, estas muert@.\nQue ganas con esto?", width, heigth));
        /*138*/estadosBoton.add(generarEstado("Ok, cada vez que pulses, iras a un nivel más bajo del infierno", width, heigth));
        /*139*/estadosBoton.add(generarEstado("Bienvenid@ al nivel 2", width, heigth));
        /*140*/estadosBoton.add(generarEstado("3", width, heigth));
        /*141*/estadosBoton.add(generarEstado("4", width, heigth));
        /*142*/estadosBoton.add(generarEstado("5", width, heigth));
        /*143*/estadosBoton.add(generarEstado("6", width, heigth));
        /*144*/estadosBoton.add(generarEstado("7", width, heigth));
        /*145*/estadosBoton.add(generarEstado("8", width, heigth));
        /*146*/estadosBoton.add(generarEstado("9", width, heigth));
        /*147*/estadosBoton.add(generarEstado("BOOM!\nAcabas de explotar el infierno.", width, heigth));
        /*148*/estadosBoton.add(generarEstado("Espero que estés feliz.", width, heigth));
        /*149*/estadosBoton.add(generarEstado("El cielo también exploto.\nTú egoísmo no tiene límites.", width, heigth));
        /*150*/estadosBoton.add(generarEstado("Ahora estas muert@, y no hay ni cielo ni infierno", width, heigth));
        /*151*/estadosBoton.add(generarEstado("Como se siente?... Has condenado al mundo a vivir en el Limbo", width, heigth));
        /*152*/estadosBoton.add(generarEstado("Una vez le dispare a un hombre por estar en el limbo", width, heigth));
        /*153*/estadosBoton.add(generarEstado("pero esa es otra historia...", width, heigth));
        /*154*/estadosBoton.add(generarEstado("Bueno, mucha charla para el tiempo que nos conocemos...", width, heigth));
        /*155*/estadosBoton.add(generarEstado("Esto se está poniendo aburrido\nno te parece?", width, heigth));
        /*156*/estadosBoton.add(generarEstado("Pero no puedes detenerte!", width, heigth));
        /*157*/estadosBoton.add(generarEstado("Es algo más fuerte que tú. \n Quieres dejar de presionarlo...", width, heigth));
        /*158*/estadosBoton.add(generarEstado("Pero no puedes!", width, heigth));
        /*159*/estadosBoton.add(generarEstado("Necesitas ver si encuentras el oro al final del arcoíris...", width, heigth));
        /*160*/estadosBoton.add(generarEstado("Pero yo ya te dije como encontrar el oro...", width, heigth));
        /*161*/estadosBoton.add(generarEstado("Sigue al conejo blanco", width, heigth));
        /*162*/estadosBoton.add(generarEstado("..ehm, el botón blanco", width, heigth));
        /*163*/estadosBoton.add(generarEstado("Recuerdas el botón escondido?", width, heigth));
        /*164*/estadosBoton.add(generarEstado("O estabas tan centrado en ti mism@ que te habías olvidado del botón blanco?", width, heigth));
        /*165*/estadosBoton.add(generarEstado("Yo podría quedarme aquí toooodo el día si me diera la gana", width, heigth));
        /*166*/estadosBoton.add(generarEstado("Ahora estas en mi mundo. \nMis reglas.", width, heigth));
        /*167*/estadosBoton.add(generarEstado("No importa cuanto lo odies, tú tienes que pulsar el botón.", width, heigth));
        /*168*/estadosBoton.add(generarEstado("una vez...", width, heigth));
        /*169*/estadosBoton.add(generarEstado("y otra vez...", width, heigth));
        /*170*/estadosBoton.add(generarEstado("y otra vez. Te has vuelto adicto al botón, estas bajo su control.", width, heigth));
        /*171*/estadosBoton.add(generarEstado("Tan solo esperas que algo bueno salga de todo esto", width, heigth));
        /*172*/estadosBoton.add(generarEstado("Claro, yo podría ayudarte si quisiera, pero no quiero.", width, heigth));
        /*173*/estadosBoton.add(generarEstado("Tu decidiste seguir pulsando. \nAsí que yo solo disfruto el espectáculo", width, heigth));
        /*174*/estadosBoton.add(generarEstado("Además no hay nada más para disfrutar", width, heigth));
        /*175*/estadosBoton.add(generarEstado("Tu volaste todo, lo recuerdas?", width, heigth));
        /*176*/estadosBoton.add(generarEstado("Probablemente te preguntas quien soy", width, heigth));
        /*177*/estadosBoton.add(generarEstado("Bueno, déjame contarte una historia sobre mí", width, heigth));
        /*178*/estadosBoton.add(generarEstado("Un día, venía a casa del trabajo, y vi una pequeña casa, muy curiosa", width, heigth));
        /*179*/estadosBoton.add(generarEstado("Toque a la puerta por curiosidad a ver si había alguien...", width, heigth));
        /*180*/estadosBoton.add(generarEstado("La puerta se abrió.", width, heigth));
        /*181*/estadosBoton.add(generarEstado("Pero no había nadie dentro.", width, heigth));
        /*182*/estadosBoton.add(generarEstado("Entre a revisar, pero no había nada", width, heigth));
        /*183*/estadosBoton.add(generarEstado("... nada excepto una pequeña caja de metal", width, heigth));
        /*184*/estadosBoton.add(generarEstado("Así que la abrí.", width, heigth));
        /*185*/estadosBoton.add(generarEstado("Dentro de la caja, había algo envuelto en plástico negro", width, heigth));
        /*186*/estadosBoton.add(generarEstado("Quite el plástico, y allí estaba...", width, heigth));
        /*187*/estadosBoton.add(generarEstado("...", width, heigth));
        /*188*/estadosBoton.add(generarEstado("... ...", width, heigth));
        /*189*/estadosBoton.add(generarEstado("ZZZzzzzzz", width, heigth));
        /*190*/estadosBoton.add(generarEstado("zzzzZZZZzzzz", width, heigth));
        /*191*/estadosBoton.add(generarEstado("ZZZZzzzZZZZ", width, heigth));
        /*192*/estadosBoton.add(generarEstado("Ah?", width, heigth));
        /*193*/estadosBoton.add(generarEstado("Ah! Si! la historia!", width, heigth));
        /*194*/estadosBoton.add(generarEstado("Bueno, allí estaba yo, sosteniendo la caja de metal en mis manos...", width, heigth));
        /*195*/estadosBoton.add(generarEstado("Una vez abierta, pude ver que adentro estaba...", width, heigth));
        /*196*/estadosBoton.add(generarEstado("El Gran Botón Rojo", width, heigth));
        /*197*/estadosBoton.add(generarEstado("Y sabes lo que decía?", width, heigth));
        /*198*/estadosBoton.add(generarEstado("oh... te diré que decía. \nEl botón rojo decía: ", width, heigth));
        // Size is recomputed from the default or the button's current measured size so the final
        // entry, labelled 199, shows the button at its starting size again; the labels run 01 to
        // 199, so the list holds 199 entries with indices 0 to 198.
        width = 500;
        heigth = 450;
        if (btnRojo!=null && btnRojo.getWidth() > 0 && btnRojo.getHeight() > 0) {
            width = btnRojo.getWidth();
            heigth = btnRojo.getHeight();
            System.out.println("TAMAÑO INICIALLL width: "+width+". heigth: "+heigth);
        }else{
            System.out.println("son cerooss");
        }
        /*199*/estadosBoton.add(generarEstado("NO PRESIONAR", width, heigth));
    }

    /**
     * Every call in this file passes 0 by 0, so the entry has null params and botonPresionado
     * swaps to resLayout instead of resizing the button.
     */
    private EstadoBoton generarEstadoLayout(String txt, int width, int heigth, int resLayout) {
        EstadoBoton estadoBoton = generarEstado( txt, width,  heigth);
        estadoBoton.setResourceLayout(resLayout);
        return estadoBoton;
    }
    /**
     * The drawable is only applied by botonPresionado when the entry also has params; the penguin
     * entry has 400 by 350, so it shows, and the next sized entry resets the image to the red
     * button.
     */
    private EstadoBoton generarEstadoDrawable(String txt, int width, int heigth, int resDrawable) {
        EstadoBoton estadoBoton = generarEstado( txt, width,  heigth);
        estadoBoton.setResourceDrawable(resDrawable);
        return estadoBoton;
    }
    /**
     * true sets 180 degrees; false leaves the rotation as EstadoBoton holds it, and
     * botonPresionado applies that value to the text on every press.
     */
    private EstadoBoton generarEstado(String txt, int width, int heigth, boolean rotar) {
        EstadoBoton estadoBoton = generarEstado( txt, width,  heigth);
        if(rotar){ estadoBoton.setRotation(180); }
        return estadoBoton;
    }
    /**
     * Only the animation's duration (3500 from getButtonAnimation) is stored; the
     * TranslateAnimation object itself is not kept, and a non-zero value is what marks the entry
     * as animated.
     */
    private EstadoBoton generarEstado(String txt, int width, int heigth, TranslateAnimation animation) {
        EstadoBoton estadoBoton = generarEstado( txt, width,  heigth);
        estadoBoton.setAnimation(animation.getDuration());
        return estadoBoton;
    }
    /**
     * Width or height of 0 means no size change: params stay null, which botonPresionado reads as
     * a cue to use the entry's layout, if any. Non-zero sizes give a button centred horizontally.
     */
    private EstadoBoton generarEstado(String txt, int width, int heigth) {
        RelativeLayout.LayoutParams layoutParams = null;
        if(width !=0 && heigth!=0) {
            layoutParams = new RelativeLayout.LayoutParams(width, heigth);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        return new EstadoBoton(txt,layoutParams);
    }
    /**
     * Same as the three-argument form, with heigthTop applied as the top margin in pixels.
     */
    private EstadoBoton generarEstado(String txt, int width, int heigth, int heigthTop) {
        RelativeLayout.LayoutParams layoutParams = null;
        if(width !=0 && heigth!=0) {
            layoutParams = new RelativeLayout.LayoutParams(width, heigth);
            layoutParams.setMargins(0, heigthTop, 0, 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        return new EstadoBoton(txt,layoutParams);
    }

    /**
     * Metodo llamado cuando pulsa el boton
     */
    private void botonPresionado(int estado) {
        // Any running bounce is stopped first so that leaving the animated entry does not keep
        // moving a button on the new screen.
        if(anim!=null) {
            ObjectAnimator animacion = anim;
            // Cleared before cancel, which calls the end listener, so the bounce stops.
            anim = null;
            animacion.cancel();/////La animacion tiene que parar
        }
        // Example with 199 entries: estado 197 moves to index 198, the last entry; estado 198
        // fails the test, so FinJuego is started and this activity finishes. finish does not
        // return early, so the rest of the method still runs with indiceActual unchanged.
        if(estado+1 < estadosBoton.size()) { indiceActual = estado + 1; }
        else{
            Intent in = new Intent(MainActivityDep.this, FinJuego.class);
            startActivity(in);
            finish();
        }

        EstadoBoton estadoBoton = estadosBoton.get(indiceActual);
        System.out.println(estadoBoton.toString());
        // On the first entry this is -1 and estadosBoton.get throws; the try block exists so that
        // case is caught and skipped instead of crashing.
        int indiceAnterior=indiceActual-1;
        try {
            int resourceLayoutAnterior=estadosBoton.get(indiceAnterior).getResourceLayout();
            // If the previous entry swapped in its own layout, the base activity_main layout comes
            // back before this entry is applied, so the sized button below is the base layout's
            // button.
            if (resourceLayoutAnterior != 0 && resourceLayoutAnterior!=R.layout.activity_main) {
                setLayout(R.layout.activity_main);
            }
            // The animated entry lives on activity_main_noveno, so the next press also returns to
            // activity_main.
            if(estadosBoton.get(indiceAnterior).getAnimation() != 0){
                setLayout(R.layout.activity_main);
            }
        }catch (Exception e){e.printStackTrace();}

        // Sized entries resize the button and pick its image; falling back to botonrojo each time
        // means a swapped image lasts for exactly one entry.
        if(estadoBoton.getParams()!=null) {
            btnRojo.setLayoutParams(estadoBoton.getParams());
            if (estadoBoton.getResourceDrawable() != 0) {
                btnRojo.setImageResource(estadoBoton.getResourceDrawable());
            } else {
                btnRojo.setImageResource(R.drawable.botonrojo);
            }
        }else{
            // Entries with null params and a layout id replace the whole screen; setLayout
            // re-binds btnRojo and texto to the new layout's views.
            if(estadoBoton.getResourceLayout()!=0){
                setLayout(estadoBoton.getResourceLayout());
            }
        }

        // The TranslateAnimation's duration stored in the entry is only tested for non-zero here.
        // The visible movement comes from the ObjectAnimator ping-pong started by
        // cargarAnimacionDerecha on activity_main_noveno.
        if(estadoBoton.getAnimation() != 0){
            setLayout(R.layout.activity_main_noveno);
            cargarAnimacionDerecha();
        }

        // texto here is the view of whatever layout is now shown, after any setLayout call above.
        // Rotation is set on every press, so a flipped entry's angle only carries over when the
        // next entry holds the same value.
        texto.setText(estadoBoton.getTexto());
        texto.setRotation(estadoBoton.getRotation());

        String txt=estadoBoton.getTexto();
        // Only text exactly equal to "..." shows the interstitial; the "...." entry and the "...
        // ..." entry do not match.
        if(txt!= null && txt.equalsIgnoreCase("...")){
            mostrarInterstitial();
        }

        // Saves the estado value (indiceActual minus one) rather than the index itself, because
        // CargaInicial feeds it back into botonPresionado, which adds one. Example: showing index
        // 10 saves 9.
        ObjConfiguracionBLL.addPosicionImagen(indiceActual-1, getFilesDir());//se guarda la posicion del boton
    }

    /**
     * nextInt(10) returns 0 to 9 and values 0 to 6 pass, so activity_principal is chosen seven
     * times in ten and activity_main three times in ten.
     */
    public void setView(){
        Random rand = new Random();
        if(rand.nextInt(10)<=6) {
            setContentView(R.layout.activity_principal);
            System.out.println("activity_principal");
        }else{
            setContentView(R.layout.activity_main);
            System.out.println("activity_main");
        }
    }

    /**
     * Metodo para crear y cargar publicidad interstitial
     */
    private void cargarInterstitialAd() {
        System.out.println("pruebaaaaaaaaaa   cargarInterstitialAd ");
        String unitId = getAdUnitId();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(unitId);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();
    }
    /**
     * Metodo para preparar el modelo de datos para cargar publicidad interstitial
     */
    private void requestNewInterstitial() {
        System.out.println("pruebaaaaaaaaaa   requestNewInterstitial ");
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();


        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Starts from the string resource intersticial. nextInt(contents.length + 1) returns 0, 1 or
     * 2: 0 or 1 selects an entry of contents, while 2 is past the end of the two-entry array, the
     * access throws, and the catch leaves the resource value in place.
     */
    private String getAdUnitId(){
        String txt = getResources().getString(R.string.intersticial);
        try {
            String t = "YOUR_INTERSTITIAL_AD_UNIT_ID";
            String[] contents = {t,t};

            Random r = new Random();
            int index = r.nextInt(contents.length + 1);
            if (contents[index] != "") {
                txt = contents[index];
            }
        }
        catch (Exception e){}

        return txt;
    }
    /**
     * Shows the ad only if a load has already finished; otherwise the "..." entry passes with no
     * ad and no retry.
     */
    private void mostrarInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Describes a move to the right by 0.74 of the parent width over 3500 ms, repeating forever
     * and reversing; generarEstado only reads its duration from it, and the visible motion is done
     * by cargarAnimacionDerecha.
     */
    private TranslateAnimation getButtonAnimation() {
        /*TranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta)
        * Costants for fromXType, fromYType, toXType and toYType
        *   RELATIVE_TO_SELF=1; RELATIVE_TO_PARENT=2.
        * float fromXValue, float toXValue, float fromYValue, float toYValue*/

        TranslateAnimation movimiento = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0.0f, Animation.RELATIVE_TO_PARENT ,0.74f,
                Animation.RELATIVE_TO_PARENT,0.0f, Animation.RELATIVE_TO_PARENT ,0.0f);
        movimiento.setDuration(3500);
        movimiento.setRepeatCount(TranslateAnimation.INFINITE);
        movimiento.setRepeatMode(TranslateAnimation.REVERSE);//la animacion se repite pero regresando
        movimiento.setFillAfter(true);//La animacion deberia quedarse en el estado final
        return movimiento;
    }

    /**
     * tamX defaults to 350 and, when the container reports a width, becomes container width minus
     * (button width - 10). Example: container 1080 and button 400 gives 1080 - 390 = 690. Called
     * right after setLayout, before a layout pass, the container may still report 0 and the 350
     * default is used; each new outward leg recomputes it.
     */
    private void cargarAnimacionDerecha(){
        tamX=350;
        LinearLayout contenedorBoton = (LinearLayout) findViewById(R.id.contenedorBoton);
        if (contenedorBoton!=null && contenedorBoton.getWidth() > 0) {
            tamX = contenedorBoton.getWidth();
            tamX = tamX - (btnRojo.getWidth()-10);
            System.out.println("contenedorBoton.getWidth(): "+contenedorBoton.getWidth()+". btnRojo.getWidth(): "+btnRojo.getWidth());
        }
        System.out.println("cargarAnimacionDerecha tamX: "+tamX);
        anim = ObjectAnimator.ofFloat(btnRojo, "translationX", 0f, tamX);
        anim.setDuration(3500);
        // Each leg runs once so that its end listener starts the opposite leg; the alternation and
        // the tamX recomputation happen in those listeners, not through ObjectAnimator repetition.
        anim.setRepeatCount(0);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }
            @Override
            public void onAnimationEnd(Animator animation) {//Luego de acabarse la deberia cambiar el sentido
                // cancel also fires onAnimationEnd; botonPresionado sets anim to null before
                // cancelling, so this test stops the chain instead of starting the return leg.
                if(anim != null) {
                    cargarAnimacionIzquierda();
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) { }
            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        anim.start();
    }
    /**
     * Return leg from tamX back to 0 over the same 3500 ms; its end starts a new outward leg,
     * again only while anim is non-null.
     */
    private void cargarAnimacionIzquierda() {
        anim = ObjectAnimator.ofFloat(btnRojo, "translationX", tamX, 0f);
        anim.setDuration(3500);
        anim.setRepeatCount(0);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }
            @Override
            public void onAnimationEnd(Animator animation) {//Luego de acabarse la deberia cambiar el sentido
                // Same stop test as the outward leg: a null anim after cancel ends the bounce for
                // good.
                if(anim != null) {
                    cargarAnimacionDerecha();
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) { }
            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        anim.start();
    }

}
