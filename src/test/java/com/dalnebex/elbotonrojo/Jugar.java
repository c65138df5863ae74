package com.dalnebex.elbotonrojo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The game's start under Robolectric, its host here: mvn -B test -Dtest=Jugar -Dpulsaciones=N.
 * Launches the launcher activity of the manifest, presses btnRojo N times (3 if not given) and
 * prints what each screen shows; where the game starts another activity, it goes on in that one.
 */
@RunWith(RobolectricTestRunner.class)
public class Jugar {

    @Test
    public void jugar() {
        // The animated state restarts itself; with the Choreographer paused, idling stays bounded.
        ShadowChoreographer.setPaused(true);
        // The host plays the game's sounds: Robolectric's MediaPlayer needs their media info.
        for (int sonido : new int[] {R.raw.click, R.raw.khm, R.raw.boom, R.raw.snoring}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + sonido),
                    new ShadowMediaPlayer.MediaInfo(700, 0));
        }
        int pulsaciones = Integer.getInteger("pulsaciones", 3);

        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = abrir(intent);
        System.out.println("Titulo: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        mostrar(activity);

        for (int i = 1; i <= pulsaciones; i++) {
            View boton = activity.findViewById(R.id.btnRojo);
            if (boton == null) {
                break;
            }
            System.out.println("Pulsacion " + i);
            boton.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent siguiente = shadowOf(activity).getNextStartedActivity();
            if (siguiente != null) {
                activity = abrir(siguiente);
            }
            mostrar(activity);
        }
    }

    private static Activity abrir(Intent intent) {
        try {
            Class<? extends Activity> clase = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            System.out.println("Abre " + clase.getSimpleName());
            return Robolectric.buildActivity(clase, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void mostrar(Activity activity) {
        View texto = activity.findViewById(R.id.texto);
        mostrar(texto != null ? texto : activity.findViewById(android.R.id.content));
    }

    private static void mostrar(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                mostrar(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
