/*
 * Robolectric tests of Funciones. They cover the EstadoBoton script built by cargarTextos and the
 * button animation from cargarAnimacion and cargarAnimacionDerecha, which cancelarAnimacion stops.
 * Each test gets a fresh PrincipalMejorado and its btnRojo from setUp with the Choreographer
 * paused, so animation frames advance only as the test idles the main looper. Position checks read
 * btnRojo's translationX between frames.
 */
package com.dalnebex.elbotonrojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageButton;

import com.dalnebex.elbotonrojo.entidad.EstadoBoton;

import java.time.Duration;
import java.util.List;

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

    /**
     * Idles in 16 ms frames until at least milisegundos have passed. For example, 1000 runs 63
     * frames (1008 ms) and 16 runs one frame; a value that is not a multiple of 16 rounds up to
     * the next multiple.
     */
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
        // After about a second the button is part way out: neither at rest nor at the 350 turning
        // point.
        assertTrue(posicion > 0 && posicion < 350);

        Funciones.cancelarAnimacion();
        // Four seconds is longer than a whole 3500 ms run, so an animation still running would
        // have moved the button.
        avanzar(4000);

        assertEquals(posicion, btnRojo.getTranslationX(), 0f);
    }

    @Test
    public void theScriptStartsAndEndsWithNoPresionarAndMarksThreeInterstitials() {
        // A null button gives no size to scale from, yet the whole script must still be built.
        List<EstadoBoton> estados = Funciones.cargarTextos(null, activity);

        assertEquals("NO PRESIONAR", estados.get(0).getTexto());
        assertEquals("NO PRESIONAR", estados.get(estados.size() - 1).getTexto());
        int marcados = 0;
        int deLayout = 0;
        for (EstadoBoton estado : estados) {
            if (estado.isProximoMuestraIntersticial()) {
                marcados++;
            }
            // States with their own layout carry no size and no image: params stays null and the
            // drawable id stays 0.
            if (estado.getResourceLayout() != R.layout.content_main) {
                deLayout++;
                assertNull(estado.getParams());
                assertEquals(0, estado.getResourceDrawable());
            }
        }
        assertEquals(3, marcados);
        assertEquals(7, deLayout);
    }

    @Test
    public void aLaidOutButtonGivesItsSizeToTheScript() {
        ImageButton medido = new ImageButton(activity);
        // layout() gives the unattached view a width of 300 and a height of 200, which
        // cargarTextos takes as the starting size.
        medido.layout(0, 0, 300, 200);

        List<EstadoBoton> estados = Funciones.cargarTextos(medido, activity);

        assertEquals(300, estados.get(0).getParams().width);
        assertEquals(200, estados.get(0).getParams().height);
        // The second state is 30 narrower than the first, as 500 becomes 470 in the activity. The
        // last state returns to the full 300x200.
        assertEquals(270, estados.get(1).getParams().width);
        assertEquals(300, estados.get(estados.size() - 1).getParams().width);
        assertEquals(200, estados.get(estados.size() - 1).getParams().height);
    }

    @Test
    public void withNoContainerTheButtonGoes350RightAndBack() {
        Funciones.cargarAnimacionDerecha(activity, btnRojo);
        float derecha = 0;
        // Samples every frame for 3600 ms, just over one 3500 ms leg, and keeps the largest
        // translation seen, which must be exactly 350.
        for (long t = 0; t < 3600; t += 16) {
            avanzar(16);
            derecha = Math.max(derecha, btnRojo.getTranslationX());
        }
        assertEquals(350f, derecha, 0f);

        float izquierda = derecha;
        // The next 3600 ms cover the way back, and the smallest translation must reach exactly 0.
        for (long t = 0; t < 3600; t += 16) {
            avanzar(16);
            izquierda = Math.min(izquierda, btnRojo.getTranslationX());
        }
        assertEquals(0f, izquierda, 0f);
        Funciones.cancelarAnimacion();
    }

    @Test
    public void cargarAnimacionStartsTheAnimationAgainWhenItEnds() {
        Animation animacion = Funciones.cargarAnimacion(activity, btnRojo, R.anim.movimiento);
        // Each run takes 3500 ms, so the 7500 ms loop below covers two full runs (7000 ms) with
        // time to spare.
        assertEquals(3500, animacion.getDuration());
        btnRojo.startAnimation(animacion);
        // There and back again, frame by frame: both runs are over.
        long inicio = AnimationUtils.currentAnimationTimeMillis();
        for (long t = inicio; t <= inicio + 7500; t += 100) {
            // Drives the animation directly by timestamps rather than through the looper, so each
            // run's end is reached inside this loop.
            animacion.getTransformation(t, new Transformation());
        }

        // After two runs the animation has still not ended, because cargarAnimacion restarts it at
        // each end, and the button still holds the same object.
        assertFalse(animacion.hasEnded());
        assertSame(animacion, btnRojo.getAnimation());
    }
}
