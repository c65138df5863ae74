package com.dalnebex.elbotonrojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageButton;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class FuncionesTest {

    private PrincipalMejorado activity;
    private ImageButton btnRojo;

    @Before
    public void setUp() {
        // The legs chain each other: with the Choreographer paused, each idle runs one frame.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(PrincipalMejorado.class).setup().get();
        btnRojo = (ImageButton) activity.findViewById(R.id.btnRojo);
    }

    private static void avanzar(long milisegundos) {
        for (long t = 0; t < milisegundos; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void cancelingStopsTheButtonWhereItIs() {
        Funciones.cargarAnimacionDerecha(activity, btnRojo);
        avanzar(1000);
        float posicion = btnRojo.getTranslationX();
        assertTrue(posicion > 0 && posicion < 350);

        Funciones.cancelarAnimacion();
        avanzar(4000);

        assertEquals(posicion, btnRojo.getTranslationX(), 0f);
    }
}
