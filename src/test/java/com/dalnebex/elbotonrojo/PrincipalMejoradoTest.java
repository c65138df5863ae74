/*
 * Robolectric tests that play PrincipalMejorado and check what each press shows, sounds, stores
 * and starts. A game begins either fresh, with a null intent, or at a chosen state whose index is
 * passed as the "indiceSiguiente" extra, the same extra a restart intent carries. States are found
 * by their text in the script that Funciones.cargarTextos builds. Results are read from the views,
 * the activity's MediaPlayer fields, the position stored under getFilesDir, the latest AlertDialog
 * and the next started intent. The menu tests register a handler app, so their intents resolve
 * only once one is added.
 */
package com.dalnebex.elbotonrojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnebex.elbotonrojo.bussines.ObjConfiguracionBLL;
import com.dalnebex.elbotonrojo.entidad.EstadoBoton;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PrincipalMejoradoTest {

    @Before
    public void setUp() {
        // Robolectric's MediaPlayer must have media info for a data source before the activity can
        // prepare and start it, so all four sounds are registered before any activity is built.
        for (int sonido : new int[] {R.raw.click, R.raw.khm, R.raw.boom, R.raw.snoring}) {
            ShadowMediaPlayer.addMediaInfo(fuente(sonido), new ShadowMediaPlayer.MediaInfo(700, 0));
        }
    }

    private static DataSource fuente(int sonido) {
        // The URI has to equal the one the activity plays, because a later check compares data
        // sources with equals.
        return DataSource.toDataSource("android.resource://com.dalnebex.elbotonrojo/" + sonido);
    }

    private static PrincipalMejorado iniciar(Intent intent) {
        return Robolectric.buildActivity(PrincipalMejorado.class, intent).setup().get();
    }

    private static List<EstadoBoton> estados() {
        // Built from a bare Activity with a null button, so the states carry texts and indexes but
        // no sizes.
        return Funciones.cargarTextos(null, Robolectric.buildActivity(Activity.class).setup().get());
    }

    /** Starts the game on the state whose text begins with inicio, as a restart does. */
    private static PrincipalMejorado iniciarEn(String inicio) {
        List<EstadoBoton> estados = estados();
        int indice = 0;
        // Linear scan for the first matching text. If no state starts with inicio, get throws
        // IndexOutOfBoundsException.
        while (!estados.get(indice).getTexto().startsWith(inicio)) {
            indice++;
        }
        return iniciarEn(indice);
    }

    private static PrincipalMejorado iniciarEn(int indice) {
        return iniciar(new Intent(RuntimeEnvironment.getApplication(), PrincipalMejorado.class)
                .putExtra("indiceSiguiente", indice));
    }

    private static void pulsar(Activity activity, int veces) {
        for (int i = 0; i < veces; i++) {
            // The button is looked up again before each press rather than held across presses.
            activity.findViewById(R.id.btnRojo).performClick();
        }
    }

    private static TextView texto(Activity activity) {
        return (TextView) activity.findViewById(R.id.texto);
    }

    private static ImageButton boton(Activity activity) {
        return (ImageButton) activity.findViewById(R.id.btnRojo);
    }

    /** The view that texto is laid out below: btnRojo in content_main, none in content_main_primero. */
    private static int debajoDe(Activity activity) {
        // getRule returns 0 when no BELOW rule is set, which is how the layout without btnRojo
        // above the text shows.
        return ((RelativeLayout.LayoutParams) texto(activity).getLayoutParams()).getRule(RelativeLayout.BELOW);
    }

    private static int imagen(Activity activity) {
        // The resource id the button's drawable was loaded from, compared with R.drawable ids.
        return shadowOf(boton(activity).getDrawable()).getCreatedFromResId();
    }

    private static void registrarApp(IntentFilter filtro) {
        ComponentName app = new ComponentName("com.ejemplo", "com.ejemplo.Actividad");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(app);
        // Implicit intents resolve only to filters with CATEGORY_DEFAULT, so without it the
        // registered app would never match.
        filtro.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(app, filtro);
    }

    @Test
    public void startOnAFreshInstallShowsTheFirstStateWithTheToolbarTitle() {
        PrincipalMejorado activity = iniciar(null);

        assertEquals("NO PRESIONAR", texto(activity).getText().toString());
        assertEquals("El Boton Rojo", activity.getSupportActionBar().getTitle().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aPressShowsTheNextStateSmallerWithItsSoundAndTheClickAndSavesThePosition() {
        PrincipalMejorado activity = iniciar(null);
        // Starting size of the first state. After one press both sides shrink by 30: 500x450
        // becomes 470x420.
        assertEquals(500, boton(activity).getLayoutParams().width);
        assertEquals(450, boton(activity).getLayoutParams().height);

        pulsar(activity, 1);

        assertEquals("*Ahem*  ...dije\nNO PRESIONAR", texto(activity).getText().toString());
        assertEquals(470, boton(activity).getLayoutParams().width);
        assertEquals(420, boton(activity).getLayoutParams().height);
        // The click sound and the state's own sound are separate players, both started by one
        // press.
        MediaPlayer click = ReflectionHelpers.getField(activity, "clickPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(click).getState());
        MediaPlayer khm = ReflectionHelpers.getField(activity, "soundPlayer");
        assertEquals(fuente(R.raw.khm), shadowOf(khm).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(khm).getState());
        // The stored position trails the state on screen: 0 after the first press and 1 after the
        // second.
        assertEquals(0, ObjConfiguracionBLL.getPosicionImagen(activity.getFilesDir()));

        pulsar(activity, 1);

        // The second press releases the previous state's player, so it ends in END rather than
        // being reused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(khm).getState());
        assertEquals(1, ObjConfiguracionBLL.getPosicionImagen(activity.getFilesDir()));
    }

    @Test
    public void thePenguinLayoutAndTurnedStatesAreUndoneByTheNextPlainState() {
        // Each of the three special states, a changed image, a layout without btnRojo above the
        // text and a turned text, is followed by a plain state that must restore the default.
        PrincipalMejorado activity = iniciarEn("JA! Cambie el botón rojo");
        assertEquals(R.drawable.botonrojopinguino, imagen(activity));
        pulsar(activity, 1);
        assertEquals(R.drawable.botonrojo, imagen(activity));

        activity = iniciarEn("Cual es el correcto?");
        assertEquals(0, debajoDe(activity));
        pulsar(activity, 1);
        assertEquals(R.id.btnRojo, debajoDe(activity));

        activity = iniciarEn("Esta bien, ya te mostrare!");
        assertEquals(180f, texto(activity).getRotation(), 0f);
        pulsar(activity, 1);
        assertEquals(0f, texto(activity).getRotation(), 0f);
    }

    @Test
    public void theAnimatedStateStartsTheAnimationResourceOnTheButtonAtTheStateSize() {
        // The animation restarts itself; with the Choreographer paused, idling stays bounded.
        ShadowChoreographer.setPaused(true);
        PrincipalMejorado activity = iniciarEn("AQUI ESTA!");

        // The animation starts during setup, and the button takes that state's 400x350 size.
        assertNotNull(boton(activity).getAnimation());
        assertEquals(3500, boton(activity).getAnimation().getDuration());
        assertEquals(400, boton(activity).getLayoutParams().width);
        assertEquals(350, boton(activity).getLayoutParams().height);
    }

    /** From "...Te odio." (the first state marked for an interstitial) the next press restarts the game. */
    private static void restartAfterTheFirstInterstitialShowsTheNextState(boolean anuncioCargado) {
        PrincipalMejorado activity = iniciar(null);
        if (!anuncioCargado) {
            // A fresh InterstitialAd that has never had loadAd called reports isLoaded false,
            // which exercises the path where no ad is shown.
            ReflectionHelpers.setField(activity, "mInterstitialAd", new InterstitialAd(activity));
        }
        // Fifteen presses from the start reach the first state marked for an interstitial.
        pulsar(activity, 15);
        assertEquals("...Te odio.", texto(activity).getText().toString());

        pulsar(activity, 1);

        // Both ad paths must end the same way: a new intent carrying the next index, this activity
        // finishing, and the restarted game showing the state after the marked one.
        Intent reinicio = shadowOf(activity).getNextStartedActivity();
        assertTrue(reinicio.hasExtra("indiceSiguiente"));
        assertTrue(activity.isFinishing());
        assertEquals("Te dejaron caer al nacer?", texto(iniciar(reinicio)).getText().toString());
    }

    @Test
    public void afterAShownInterstitialTheStateAfterTheMarkedOneIsShown() {
        restartAfterTheFirstInterstitialShowsTheNextState(true);
    }

    @Test
    public void withNoInterstitialLoadedTheStateAfterTheMarkedOneIsShown() {
        restartAfterTheFirstInterstitialShowsTheNextState(false);
    }

    @Test
    public void aSavedPositionAboveZeroOffersToResumeOrStartAgain() {
        ObjConfiguracionBLL.addPosicionImagen(0, RuntimeEnvironment.getApplication().getFilesDir());
        iniciar(null);
        // A stored position of 0 counts as no previous game, so no dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ObjConfiguracionBLL.addPosicionImagen(4, RuntimeEnvironment.getApplication().getFilesDir());
        PrincipalMejorado activity = iniciar(null);
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Juego Previo Encontrado", shadowOf(dialogo).getTitle().toString());
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog posts its button clicks to the main looper, so the choice takes effect only
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button resumes at the stored position (4) and the negative one starts over
        // at "NO PRESIONAR".
        assertEquals("Hazlo.", texto(activity).getText().toString());

        activity = iniciar(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("NO PRESIONAR", texto(activity).getText().toString());
    }

    @Test
    public void thePressAfterTheLastStateOpensTheEndScreen() {
        // Starts on the last state of the script, so the next press goes past its end.
        PrincipalMejorado activity = iniciarEn(estados().size() - 1);
        pulsar(activity, 1);

        Intent fin = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinJuego.class.getName(), fin.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        FinJuego finJuego = Robolectric.buildActivity(FinJuego.class, fin).setup().get();
        ViewGroup contenido = (ViewGroup) finJuego.findViewById(android.R.id.content);
        // FinJuego's TextView is its whole content, so it is the first child of
        // android.R.id.content.
        assertEquals("Fin del juego", ((TextView) contenido.getChildAt(0)).getText().toString());
    }

    @Test
    public void shareOpensAChooserWithTheStoreLinkOnlyWhenAnAppTakesText() throws Exception {
        PrincipalMejorado activity = iniciar(null);
        // Lets posted start-up work run before any menu item is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(activity).clickMenuItem(R.id.compartirApp);
        // With no app registered for text/plain, the share does nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        IntentFilter texto = new IntentFilter(Intent.ACTION_SEND);
        texto.addDataType("text/plain");
        registrarApp(texto);
        shadowOf(activity).clickMenuItem(R.id.compartirApp);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent, whose text is the store URL string.
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals(activity.getString(R.string.urlPlayStore), envio.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ourAppsListsTheSuggestedAppsAndATapOpensItsLinkOnlyWhenAnAppTakesIt() {
        PrincipalMejorado activity = iniciar(null);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(R.id.nuestrasApps);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppsSugeridas.class.getName(), intent.getComponent().getClassName());

        AppsSugeridas apps = Robolectric.buildActivity(AppsSugeridas.class, intent).setup().get();
        ListView lista = (ListView) ((ViewGroup) apps.findViewById(android.R.id.content)).getChildAt(0);
        // The suggestion arrays hold one entry, the game itself.
        assertEquals(1, lista.getAdapter().getCount());
        assertEquals("El Boton Rojo", lista.getAdapter().getItem(0));

        lista.performItemClick(null, 0, 0);
        // With no app registered, the tap starts nothing.
        assertNull(shadowOf(apps).getNextStartedActivity());

        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        // Registering an https handler makes the tap resolve, so the store URL uses that scheme.
        registrarApp(web);
        lista.performItemClick(null, 0, 0);

        Intent ver = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ver.getAction());
        assertEquals(apps.getString(R.string.urlPlayStore), ver.getDataString());
    }
}
