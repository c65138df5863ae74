/*
 * Builds the ordered list of button states for the activity and drives the button's endless
 * left-right movement. cargarTextos assembles each EstadoBoton through a chain of generarEstado
 * overloads. Every overload first calls the base overload, which sets size, centring, the default
 * drawable and the default layout, and then adds one extra: a top margin, a rotation, an animation
 * id, a drawable or a layout. mostrarIntersticial flags chosen points in that list. The animation
 * half keeps the running ObjectAnimator and the travel distance in static fields shared by every
 * caller: cargarAnimacionDerecha and cargarAnimacionIzquierda start each other from their end
 * listeners, and cancelarAnimacion breaks that loop.
 */
package com.dalnebex.elbotonrojo;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalnebex.elbotonrojo.entidad.EstadoBoton;

import java.util.ArrayList;

/**
 * Has only static members, so every activity and button shares the single running animator and
 * travel distance below.
 */
public class Funciones {
    /**
     * Holds the leg of the left-right loop that is currently running. Each leg overwrites it, both
     * end listeners read it to decide whether to chain, and cancelarAnimacion sets it to null.
     */
    private static ObjectAnimator anim;
    /**
     * Horizontal travel in pixels. Only cargarAnimacionDerecha writes it and
     * cargarAnimacionIzquierda reads it, so both legs cover the same distance. It is 0 until the
     * first right leg runs.
     */
    private static float tamX;

    public static ArrayList<EstadoBoton> cargarTextos(ImageButton boton, Activity activity) {
        ArrayList<EstadoBoton> lista = new ArrayList<>();

        // Fallback size used when the button is null or not yet measured, since getWidth() returns
        // 0 before layout. The same pair is restored before the closing state.
        int alto = 450;
        int ancho = 500;

        // Both dimensions must be positive, so a button measured in only one direction still gets
        // the default pair.
        if (boton != null && boton.getWidth() > 0 && boton.getHeight() > 0) {
            ancho = boton.getWidth();
            alto = boton.getHeight();
            System.out.println("TAMAÑO INICIALLL width: " + ancho + ". heigth: " + alto);
        } else {
            System.out.println("son cerooss");
        }
        lista.add(generarEstado("NO PRESIONAR", ancho, alto)); //estado inicial
        // Each of the next eleven states is 30 px smaller in both directions than the one before.
        // From the 500x450 default the sizes run 470x420, 440x390, and so on down to 170x120 for
        // the twelfth state ("Es hora del plan B"). If a dimension lands on exactly 0,
        // generarEstado builds no layout params for that state.
        ancho -= 30;
        alto -= 30;
        lista.add(generarEstado("*Ahem*  ...dije\nNO PRESIONAR", ancho, alto));
        // Attaches the sound to the state just added. Index size()-1 is the newest entry here
        // because the method only ever appends.
        lista.get((lista.size() - 1)).setResourceSound(R.raw.khm);
        ancho -= 30;
        alto -= 30;
        lista.add(generarEstado("...lo pulsaste de nuevo.\nOk, vuelve a pulsarlo", ancho, alto));
        ancho -= 30;
        alto -= 30;
        lista.add(generarEstado("Si, así!\nVamos, una vez más", ancho, alto));
        ancho -= 30;
        alto -= 30;
        lista.add(generarEstado("Otra vez.", ancho, alto));
        ancho -= 30;
        alto -= 30;
        lista.add(generarEstado("Hazlo.", ancho, alto));
        ancho -= 30;
        alto -= 30;
        lista.add(generarEstado("Ok, espero que estés complacid@", ancho, alto));
        ancho -= 30;
        alto -= 30;
        lista.add(generarEstado("Ves, por eso es que\nno podemos ser amigos", ancho, alto));
        ancho -= 30;
        alto -= 30;
        lista.add(generarEstado("Eres muy egoísta.", ancho, alto));
        ancho -= 30;
        alto -= 30;
        lista.add(generarEstado("Grrr... Ok, tú lo pediste.\nNo PrEsioNeS eL BoToN!!!", ancho, alto));
        ancho -= 30;
        alto -= 30;
        lista.add(generarEstado("Parece que eres inmune al control mental", ancho, alto));
        ancho -= 30;
        alto -= 30;
        lista.add(generarEstado("Es hora del plan B.\npúlsalo. Tu sabes que quieres", ancho, alto));
        // The last argument is an int literal, so the margin overload is chosen: a 70x20 button
        // with a 20 px top margin.
        lista.add(generarEstado("Bua-jajajajaja! Veamos ahora\npresiónalo... PERDEDOR!", 70, 20, 20));
        // From here most plain states use a fixed 400x350 size, whatever the measured size of the
        // button.
        lista.add(generarEstado("... esto me está molestando.", 400, 350));
        lista.add(generarEstadoDrawable("JA! Cambie el botón rojo por este pinguino. Ahora que vas a hacer? que vas a hacer?", 400, 350, R.drawable.botonrojopinguino));
        // This is the entry that the following mostrarIntersticial call flags; the call adds no
        // state of its own.
        lista.add(generarEstado("...Te odio.", 400, 350));

        /* intersticial 1 */
        lista = mostrarIntersticial(lista);

        lista.add(generarEstado("Te dejaron caer al nacer?", 400, 350));
        lista.add(generarEstado("Hey?! Mira lo que hay detrás de ti!", 400, 350));
        // Layout states pass 0x0, so the base overload builds no params and the look comes from
        // the referenced layout instead of a fixed size.
        lista.add(generarEstadoLayout("Cual es el correcto?\nYa no eres tan list@, no?", 0, 0, R.layout.content_main_primero));
        lista.add(generarEstado("Ok, tuviste suerte.", 400, 350));
        lista.add(generarEstadoLayout("Hora del segundo round!", 0, 0, R.layout.content_main_segundo));
        lista.add(generarEstadoLayout("JAJAJAJAJAJA!", 0, 0, R.layout.content_main_tercero));
        lista.add(generarEstado("...", 400, 350));
        lista.add(generarEstado("OK, OK. Puedes presionar el botón.\nNo me interesa.", 400, 350));
        lista.add(generarEstado("En serio, ya no me importa.", 400, 350));
        lista.add(generarEstado("De hecho, perdí el interés hace rato", 400, 350));
        lista.add(generarEstado("Hago esto solo para entretenerte", 400, 350));
        lista.add(generarEstado("En verdad", 400, 350));
        lista.add(generarEstado("Te gustan las caricaturas?", 400, 350));
        lista.add(generarEstado("... y las películas de terror?", 400, 350));
        lista.add(generarEstado("Caricaturas y películas de terror?", 400, 350));
        lista.add(generarEstado("Deberías...", 400, 350));
        lista.add(generarEstado("Escoge un color. Si, \nun color, cualquiera.", 400, 350));
        lista.add(generarEstado("Verde. Está bien.", 400, 350));
        lista.add(generarEstadoLayout("Pulsa el botón verde", 0, 0, R.layout.content_main_cuarto));
        lista.add(generarEstadoLayout("Pulsa el botón \nverde", 0, 0, R.layout.content_main_quinto));
        lista.add(generarEstadoLayout("Pulsa el botón azul", 0, 0, R.layout.content_main_sexto));
        lista.add(generarEstado("Lo ves? No puedes confiar en mi. o si?", 400, 350));
        lista.add(generarEstado("Sabes, me alegro de haber\ncompartido todo este tiempo contigo", 400, 350));
        lista.add(generarEstado("No te dan ganas de dejar de apretar botones rojos?", 400, 350));
        lista.add(generarEstado("No, en serio.", 400, 350));
        lista.add(generarEstado("Mira dentro de ti", 400, 350));
        lista.add(generarEstado("Muy dentro de ti", 400, 350));
        lista.add(generarEstado("MAS ADENTRO!", 400, 350));
        lista.add(generarEstado("Que pasa si te digo que la próxima vez que pulses el botón, el mundo explotaría?", 400, 350));
        lista.add(generarEstado("Ves? Podrías haber muerto al instante.", 400, 350));
        lista.add(generarEstado("Y ahí también.", 400, 350));
        lista.add(generarEstado("Sabes, eventualmente voy a dejar de permitir que te salgas con la tuya", 400, 350));
        lista.add(generarEstado("El planeta va a explotar y todo lo que te importa es pulsar botones", 400, 350));
        lista.add(generarEstado("Ok, esta vez el planeta va a explotar. No es broma.", 400, 350));
        lista.add(generarEstado("BOOM!\nEstás muert@.", 400, 350));
        // Attaches the explosion sound to the "BOOM!" state only; the next state is added without
        // it.
        lista.get((lista.size() - 1)).setResourceSound(R.raw.boom);
        lista.add(generarEstado("Eso no fue muy inteligente de tu parte, no?", 400, 350));
        lista.add(generarEstado("Todo el mundo está muerto.\nIncluso tú.", 400, 350));
        lista.add(generarEstado("Yo no. Yo soy solo texto.", 400, 350));
        lista.add(generarEstado("Pero TU estas muert@.", 400, 350));
        lista.add(generarEstado("Ja! eres comida de gusanos", 400, 350));
        lista.add(generarEstado("Deja de pulsar.", 400, 350));
        lista.add(generarEstado("Ya te dije cuanto te detesto?", 400, 350));
        lista.add(generarEstado("Mucho.", 400, 350));
        lista.add(generarEstado("Voy a empezar a hablar al revés si vuelves a pulsar el botón.", 400, 350));
        // The boolean literal selects the rotation overload, which turns these three states upside
        // down by setting the rotation to 180.
        lista.add(generarEstado("Ja! ya no puedes leerme, no?\nQué opinas de eso sabelotodo?", 400, 350, true));
        lista.add(generarEstado("Ah? no te interesa leerme de todos modos?", 400, 350, true));

        lista.add(generarEstado("Esta bien, ya te mostrare!", 400, 350, true));
        lista.add(generarEstado("", 400, 350));
        lista.add(generarEstado("", 400, 350));
        lista.add(generarEstado("Ah, me extrañaste.", 400, 350));
        lista.add(generarEstado("Deja de pulsar. Por favor", 400, 350));
        lista.add(generarEstado("Lo ves? Me has reducido a rogarte.\nDeja de pulsar. Por favor", 400, 350));
        // Last state before the second mostrarIntersticial call, so this is the one it flags.
        lista.add(generarEstado("TE LO RUEGO!!!!", 400, 350));

        /* intersticial 2 */
        lista = mostrarIntersticial(lista);

        lista.add(generarEstado("Te doy 50 centavos", 400, 350));
        lista.add(generarEstado("Un dólar?", 400, 350));
        lista.add(generarEstado("un trillón?", 400, 350));
        lista.add(generarEstado("Argghh.. ya está bueno\nDETENTE AHORA MISMO", 400, 350));
        lista.add(generarEstado("Ah sí?! Es hora de mi plan maestro...", 400, 350));
        // The cast to long selects the long idAnimacion overload; without it, the int margin
        // overload would be picked.
        lista.add(generarEstado("AQUI ESTA!\n El asombroso poder de la animación!", 400, 350, (long) R.anim.movimiento));
        lista.add(generarEstado("Me caes mal.", 400, 350));
        lista.add(generarEstadoLayout("Pongámonos psicodélicos", 0, 0, R.layout.content_main_octavo));
        lista.add(generarEstado("Apuesto a que empiezas a preguntarte por qué has hecho esto por tanto tiempo", 400, 350));
        lista.add(generarEstado("Imagínate, lo único que has hecho es pulsar un botón rojo", 400, 350));
        lista.add(generarEstado("Jaja no te da verguenza?", 400, 350));
        lista.add(generarEstado("Claro, que hay una recompensa para todo esto", 400, 350));
        lista.add(generarEstado("Pero es un secreto.\nNo puedo decirte cual es.", 400, 350));
        lista.add(generarEstado("Ah... ahora tengo tu atención, no?", 400, 350));
        lista.add(generarEstado("Ja! Deberías de ver ahora la expresión de tu rostro", 400, 350));
        lista.add(generarEstado("No, pero en serio. Hay un secreto.\nLo ha habido todo este tiempo.", 400, 350));
        lista.add(generarEstado("Has estado pulsando el botón rojo todo este tiempo......", 400, 350));
        lista.add(generarEstado("... y mientras tanto un pequeño botón blanco ha seguido tus movimientos", 400, 350));
        lista.add(generarEstado("BUA-JAJAJAJA!", 400, 350));
        lista.add(generarEstado("JAJAJA!", 400, 350));
        lista.add(generarEstado("BUA-JA-JA!", 400, 350));
        lista.add(generarEstado("JOJOJO!!", 400, 350));
        lista.add(generarEstado("JAJA!", 400, 350));
        lista.add(generarEstado("ehem.. perdona que me ría en tu cara...", 400, 350));
        lista.add(generarEstado("lol", 400, 350));
        lista.add(generarEstado("rofl", 400, 350));
        lista.add(generarEstado("roflmao", 400, 350));
        lista.add(generarEstado("roflmaoqxz", 400, 350));
        lista.add(generarEstado("ejem... ya... ya...", 400, 350));
        lista.add(generarEstado("...", 400, 350));
        lista.add(generarEstado("y entonces?", 400, 350));
        lista.add(generarEstado("Aun no lo encuentras?", 400, 350));
        lista.add(generarEstado("Busca bien! Esta ante tus ojos.", 400, 350));
        lista.add(generarEstado("Yo sé dónde está. Pero nunca te lo dire.", 400, 350));
        lista.add(generarEstado("O quizás lo haga...", 400, 350));
        lista.add(generarEstado("Pero debes dejar de pulsar el Botón Rojo primero!", 400, 350));
        lista.add(generarEstado("Detente.", 400, 350));
        lista.add(generarEstado("Ahora.", 400, 350));
        lista.add(generarEstado("Esta bien, entonces no te diré el secreto...", 400, 350));
        lista.add(generarEstado("Anda. Trata de encontrarlo por ti solo. Nunca lo encontraras.", 400, 350));
        lista.add(generarEstado("Bueno, si puedes... pero las probabilidades están en tu contra", 400, 350));
        lista.add(generarEstado("~", 400, 350));
        lista.add(generarEstado("Cuál es tu letra favorita?", 400, 350));
        lista.add(generarEstado("La mía es esta: ~", 400, 350));
        lista.add(generarEstado("~", 400, 350));
        lista.add(generarEstado("Aun no lo encuentras?", 400, 350));
        lista.add(generarEstado("No?", 400, 350));
        lista.add(generarEstado("Entonces deja de pulsar y te digo.", 400, 350));
        lista.add(generarEstado("Sabes qué?", 400, 350));
        lista.add(generarEstado("Nunca nadie te ha golpeado?", 400, 350));
        lista.add(generarEstado("Porque yo lo hare.", 400, 350));
        lista.add(generarEstado("En verdad lo haré", 400, 350));
        lista.add(generarEstado("Aunque no te va a doler", 400, 350));
        lista.add(generarEstado("Porque estas muert@", 400, 350));
        lista.add(generarEstado("M-U-E-R-T-@", 400, 350));
        lista.add(generarEstado("Recuerdas? Tú fuiste quien exploto el planeta entero", 400, 350));
        lista.add(generarEstado("Pensaste que me olvidaría de eso, no?", 400, 350));
        lista.add(generarEstado("Pero un elefante nunca olvida!", 400, 350));
        lista.add(generarEstado("... no es que yo sea un elefante", 400, 350));
        lista.add(generarEstado("Mataste a todo el mundo", 400, 350));
        lista.add(generarEstado("Hay que estar enfermo", 400, 350));
        lista.add(generarEstado("Que crees que diría tu madre?", 400, 350));
        lista.add(generarEstado("Así es... Puedes sentirte mal.", 400, 350));
        lista.add(generarEstado("El mundo ya no existe y es culpa tuya", 400, 350));
        lista.add(generarEstado("Yo recomendaría el suicidio, pero tú ya estas muert@", 400, 350));
        lista.add(generarEstado("Asi que hay una sola cosa que puedes hacer...", 400, 350));
        lista.add(generarEstado("Dejar de pulsar el botón.", 400, 350));
        lista.add(generarEstado("Vamos, estas muert@.\nQue ganas con esto?", 400, 350));

        lista.add(generarEstado("Ok, cada vez que pulses, iras a un nivel más bajo del infierno", 400, 350));
        lista.add(generarEstado("Bienvenid@ al nivel 2", 400, 350));
        lista.add(generarEstado("3", 400, 350));
        lista.add(generarEstado("4", 400, 350));
        lista.add(generarEstado("5", 400, 350));
        lista.add(generarEstado("6", 400, 350));
        lista.add(generarEstado("7", 400, 350));
        lista.add(generarEstado("8", 400, 350));
        lista.add(generarEstado("9", 400, 350));
        lista.add(generarEstado("BOOM!\nAcabas de explotar el infierno.", 400, 350));
        // Attaches the sound to the state just added, as at the first "BOOM!".
        lista.get((lista.size() - 1)).setResourceSound(R.raw.boom);
        lista.add(generarEstado("Espero que estés feliz.", 400, 350));
        lista.add(generarEstado("El cielo también exploto.\nTú egoísmo no tiene límites.", 400, 350));
        lista.add(generarEstado("Ahora estas muert@, y no hay ni cielo ni infierno", 400, 350));
        lista.add(generarEstado("Como se siente?... Has condenado al mundo a vivir en el Limbo", 400, 350));
        lista.add(generarEstado("Una vez le dispare a un hombre por estar en el limbo", 400, 350));
        // Last state before the third mostrarIntersticial call, so this is the one it flags.
        lista.add(generarEstado("pero esa es otra historia...", 400, 350));

        /* intersticial 3 */
        lista = mostrarIntersticial(lista);

        lista.add(generarEstado("Bueno, mucha charla para el tiempo que nos conocemos...", 400, 350));
        lista.add(generarEstado("Esto se está poniendo aburrido\nno te parece?", 400, 350));
        lista.add(generarEstado("Pero no puedes detenerte!", 400, 350));
        lista.add(generarEstado("Es algo más fuerte que tú. \n Quieres dejar de presionarlo...", 400, 350));
        lista.add(generarEstado("Pero no puedes!", 400, 350));
        lista.add(generarEstado("Necesitas ver si encuentras el oro al final del arcoíris...", 400, 350));
        lista.add(generarEstado("Pero yo ya te dije como encontrar el oro...", 400, 350));
        lista.add(generarEstado("Sigue al conejo blanco", 400, 350));
        lista.add(generarEstado("..ehm, el botón blanco", 400, 350));
        lista.add(generarEstado("Recuerdas el botón escondido?", 400, 350));
        lista.add(generarEstado("O estabas tan centrado en ti mism@ que te habías olvidado del botón blanco?", 400, 350));
        lista.add(generarEstado("Yo podría quedarme aquí toooodo el día si me diera la gana", 400, 350));
        lista.add(generarEstado("Ahora estas en mi mundo. \nMis reglas.", 400, 350));
        lista.add(generarEstado("No importa cuanto lo odies, tú tienes que pulsar el botón.", 400, 350));
        lista.add(generarEstado("una vez...", 400, 350));
        lista.add(generarEstado("y otra vez...", 400, 350));
        lista.add(generarEstado("y otra vez. Te has vuelto adicto al botón, estas bajo su control.", 400, 350));
        lista.add(generarEstado("Tan solo esperas que algo bueno salga de todo esto", 400, 350));
        lista.add(generarEstado("Claro, yo podría ayudarte si quisiera, pero no quiero.", 400, 350));
        lista.add(generarEstado("Tu decidiste seguir pulsando. \nAsí que yo solo disfruto el espectáculo", 400, 350));
        lista.add(generarEstado("Además no hay nada más para disfrutar", 400, 350));
        lista.add(generarEstado("Tu volaste todo, lo recuerdas?", 400, 350));

        lista.add(generarEstado("Probablemente te preguntas quien soy", 400, 350));
        lista.add(generarEstado("Bueno, déjame contarte una historia sobre mí", 400, 350));
        lista.add(generarEstado("Un día, venía a casa del trabajo, y vi una pequeña casa, muy curiosa", 400, 350));
        lista.add(generarEstado("Toque a la puerta por curiosidad a ver si había alguien...", 400, 350));
        lista.add(generarEstado("La puerta se abrió.", 400, 350));
        lista.add(generarEstado("Pero no había nadie dentro.", 400, 350));
        lista.add(generarEstado("Entre a revisar, pero no había nada", 400, 350));
        lista.add(generarEstado("... nada excepto una pequeña caja de metal", 400, 350));
        lista.add(generarEstado("Así que la abrí.", 400, 350));
        lista.add(generarEstado("Dentro de la caja, había algo envuelto en plástico negro", 400, 350));
        lista.add(generarEstado("Quite el plástico, y allí estaba...", 400, 350));
        lista.add(generarEstado("...", 400, 350));
        lista.add(generarEstado("... ...", 400, 350));
        lista.add(generarEstado(" Zzzzzzz", 400, 350));
        // Each of the three snoring states gets its own setResourceSound call; the sound is not
        // carried over to the next state.
        lista.get((lista.size() - 1)).setResourceSound(R.raw.snoring);
        lista.add(generarEstado("zzzzZZZZzzzz", 400, 350));
        lista.get((lista.size() - 1)).setResourceSound(R.raw.snoring);
        lista.add(generarEstado("ZZZZzzzZZZZ", 400, 350));
        lista.get((lista.size() - 1)).setResourceSound(R.raw.snoring);
        lista.add(generarEstado("Ah?", 400, 350));
        lista.add(generarEstado("Ah! Si! la historia!", 400, 350));
        lista.add(generarEstado("Bueno, allí estaba yo, sosteniendo la caja de metal en mis manos...", 400, 350));
        lista.add(generarEstado("Una vez abierta, pude ver que adentro estaba...", 400, 350));
        lista.add(generarEstado("El Gran Botón Rojo", 400, 350));
        lista.add(generarEstado("Y sabes lo que decía?", 400, 350));
        lista.add(generarEstado("oh... te diré que decía. \nEl botón rojo decía: ", 400, 350));
        // Re-reads the button size for the closing state. The else branch must reset the pair:
        // ancho and alto still hold the shrunken values from the opening stretch, 170x120 when
        // starting from the default. Without the reset, the final state would be that small.
        if (boton != null && boton.getWidth() > 0 && boton.getHeight() > 0) {
            ancho = boton.getWidth();
            alto = boton.getHeight();
            System.out.println("TAMAÑO INICIALLL width: " + ancho + ". heigth: " + alto);
        } else {
            System.out.println("son cerooss");
            ancho = 500;
            alto = 450;
        }
        // Same text and size as index 0, so the sequence ends the way it began.
        lista.add(generarEstado("NO PRESIONAR", ancho, alto)); //estado inicial
        return lista;
    }


    /**
     * Marks the last state in the list with setProximoMuestraIntersticial(true) and returns the
     * same list with its size unchanged. A null list is returned as is, while an empty list makes
     * get(-1) throw IndexOutOfBoundsException.
     */
    private static ArrayList<EstadoBoton> mostrarIntersticial(ArrayList<EstadoBoton> lista) {
        if (lista != null)
            lista.get((lista.size() - 1)).setProximoMuestraIntersticial(true);
        return lista;
    }

    /**
     * Starts from the base state, with callers passing 0x0 so that params are null. It replaces
     * the default content_main layout and then sets the drawable to 0, undoing the botonrojo
     * default the base assigned.
     */
    private static EstadoBoton generarEstadoLayout(String texto, int ancho, int alto, int layout) {
        EstadoBoton estado = generarEstado(texto, ancho, alto);
        estado.setResourceLayout(layout);
        estado.setResourceDrawable(0); //sacamos el drawable
        return estado;
    }

    /**
     * Same as the base state, but the default botonrojo drawable is replaced by the given one; the
     * layout stays content_main.
     */
    private static EstadoBoton generarEstadoDrawable(String texto, int ancho, int alto, int drawable) {
        EstadoBoton estado = generarEstado(texto, ancho, alto);
        estado.setResourceDrawable(drawable);
        return estado;
    }

    /**
     * Sets the rotation only when rotado is true. With false, the state keeps whatever rotation
     * EstadoBoton starts with.
     */
    private static EstadoBoton generarEstado(String texto, int ancho, int alto, boolean rotado) {
        EstadoBoton estado = generarEstado(texto, ancho, alto);
        if (rotado) {
            estado.setRotation(180);
        }
        return estado;
    }

    /**
     * Stores the animation resource id on the state as a long; no animation is loaded or started
     * here.
     */
    private static EstadoBoton generarEstado(String texto, int ancho, int alto, long idAnimacion) {
        EstadoBoton estado = generarEstado(texto, ancho, alto);
        estado.setAnimation(idAnimacion);
        return estado;
    }

    /**
     * Sets only the top margin and writes 0 for left, right and bottom. When either dimension is
     * 0, the base builds no params and the margin is dropped without error.
     */
    private static EstadoBoton generarEstado(String texto, int ancho, int alto, int margin) {
        EstadoBoton estado = generarEstado(texto, ancho, alto);
        if (estado.getParams() != null)
            estado.getParams().setMargins(0, margin, 0, 0);
        return estado;
    }

    /**
     * Base for every overload above. Width and height become exact pixel sizes only when both are
     * non-zero, and the button is then centred horizontally in its RelativeLayout parent.
     * Otherwise EstadoBoton receives null params.
     */
    private static EstadoBoton generarEstado(String texto, int ancho, int alto) {
        RelativeLayout.LayoutParams params = null;
        if (ancho != 0 && alto != 0) {
            params = new RelativeLayout.LayoutParams(ancho, alto);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        EstadoBoton estado = new EstadoBoton(texto, params);
        // These defaults are what the drawable and layout overloads override, which is why those
        // overloads call this method first.
        estado.setResourceDrawable(R.drawable.botonrojo);
        estado.setResourceLayout(R.layout.content_main); //asignarle el layout default
        return estado;
    }

    private static TranslateAnimation getButtonAnimation() {
        TranslateAnimation movimiento = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.00f, TranslateAnimation.RELATIVE_TO_PARENT, 0.74f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        movimiento.setDuration(3500);
        movimiento.setRepeatCount(Animation.INFINITE);
        movimiento.setRepeatMode(Animation.REVERSE);
        movimiento.setFillAfter(true);
        return movimiento;
    }

    /**
     * Genera una animacion segun el id pasado.
     * Al terminar, la animacion se vuelve a iniciar sobre el boton.
     */
    public static Animation cargarAnimacion(final Activity activity, final ImageButton btnRojo, int resourceIdAnimation) {
        // The activity serves as the Context for loading the resource. An unknown id makes
        // loadAnimation throw Resources.NotFoundException.
        final Animation animSequential = AnimationUtils.loadAnimation(activity,
                resourceIdAnimation);

        // Restarting in onAnimationEnd gives an endless loop: each end restarts the same instance
        // on btnRojo, which then ends again. The restart always targets btnRojo, whichever view
        // the caller first started the returned animation on.
        animSequential.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                btnRojo.startAnimation(animSequential);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animSequential;
    }

    /**
     * Runs the rightward leg from translationX 0 to tamX over 3.5 s. Its end listener starts the
     * leftward leg, which calls back here, so the button swings back and forth until
     * cancelarAnimacion runs. Each call measures tamX again, so a resized container takes effect
     * on the next right leg.
     */
    public static void cargarAnimacionDerecha(final Activity activity, final ImageButton btnRojo) {
        // Default distance, kept when the container is missing, not yet measured or not a
        // LinearLayout.
        tamX = 350;

        try {
            // A view of another type throws ClassCastException. The catch absorbs it and leaves
            // the 350 default.
            LinearLayout capa = (LinearLayout) activity.findViewById(R.id.contenedorBoton);
            if (capa != null && capa.getWidth() > 0) {
                tamX = capa.getWidth();
                // Subtracting (button width - 10) is the container width minus the button width
                // plus 10. For example, a 1080 px container and a 400 px button give tamX = 1080 -
                // 390 = 690.
                tamX -= btnRojo.getWidth() - 10;

                System.out.println("contenedorBoton.getWidth(): " + capa.getWidth() + ". btnRojo.getWidth(): " + btnRojo.getWidth());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        System.out.println("cargarAnimacionDerecha tamX: " + tamX);

        // The explicit start value of 0 puts the button back at its resting x before it moves,
        // instead of continuing from its current offset. Assigning the static field keeps it
        // pointing at the leg now running.
        anim = ObjectAnimator.ofFloat(btnRojo, "translationX", 0, tamX);
        anim.setDuration(3500);
        // No repeat count: the loop comes from chaining a new animator for each leg, which lets
        // each right leg measure the distance again.
        anim.setRepeatCount(0);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Checks the static field, not this animator. After cancelarAnimacion it is null,
                // so the end callback fired by cancel starts no new leg.
                if (anim != null) {
                    //repetimos la animacion al cruzar el limite
                    cargarAnimacionIzquierda(activity, btnRojo);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
    }

    /**
     * Moves from tamX back to 0 over 3.5 s, using the distance last measured by
     * cargarAnimacionDerecha. If this leg is called first, tamX is still 0, so it moves nothing
     * and then chains to the right leg.
     */
    public static void cargarAnimacionIzquierda(final Activity activity, final ImageButton btnRojo) {
        anim = ObjectAnimator.ofFloat(btnRojo, "translationX", tamX, 0);
        anim.setDuration(3500);
        anim.setRepeatCount(0);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Same guard as in the right leg; it closes the loop back to
                // cargarAnimacionDerecha.
                if (anim != null) {
                    //repetimos la animacion al cruzar el limite
                    cargarAnimacionDerecha(activity, btnRojo);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
    }

    /**
     * Clears the reference that both end listeners check before chaining, then cancels only the
     * animator it held, so cancel's call to onAnimationEnd starts no other leg.
     */
    public static void cancelarAnimacion() {
        // A repeated call finds anim already null and does nothing.
        if (anim != null) {
            ObjectAnimator animacion = anim;
            anim = null;
            animacion.cancel();
        }
    }

}
