package com.dalnebex.elbotonrojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PrincipalMejoradoTest {

    private static PrincipalMejorado iniciar(Intent intent) {
        return Robolectric.buildActivity(PrincipalMejorado.class, intent).setup().get();
    }

    private static void pulsar(Activity activity, int veces) {
        for (int i = 0; i < veces; i++) {
            activity.findViewById(R.id.btnRojo).performClick();
        }
    }

    private static String texto(Activity activity) {
        return ((TextView) activity.findViewById(R.id.texto)).getText().toString();
    }

    @Test
    public void startOnAFreshInstallShowsTheFirstStateWithTheToolbarTitle() {
        PrincipalMejorado activity = iniciar(null);

        assertEquals("NO PRESIONAR", texto(activity));
        assertEquals("El Boton Rojo", activity.getSupportActionBar().getTitle().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** From "...Te odio." (the first state marked for an interstitial) the next press restarts the game. */
    private static void restartAfterTheFirstInterstitialShowsTheNextState(boolean anuncioCargado) {
        PrincipalMejorado activity = iniciar(null);
        if (!anuncioCargado) {
            ReflectionHelpers.setField(activity, "mInterstitialAd", new InterstitialAd(activity));
        }
        pulsar(activity, 15);
        assertEquals("...Te odio.", texto(activity));

        pulsar(activity, 1);

        Intent reinicio = shadowOf(activity).getNextStartedActivity();
        assertTrue(reinicio.hasExtra("indiceSiguiente"));
        assertTrue(activity.isFinishing());
        assertEquals("Te dejaron caer al nacer?", texto(iniciar(reinicio)));
    }

    @Test
    public void afterAShownInterstitialTheStateAfterTheMarkedOneIsShown() {
        restartAfterTheFirstInterstitialShowsTheNextState(true);
    }

    @Test
    public void withNoInterstitialLoadedTheStateAfterTheMarkedOneIsShown() {
        restartAfterTheFirstInterstitialShowsTheNextState(false);
    }
}
