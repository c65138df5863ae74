package com.dalnebex.elbotonrojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PrincipalMejoradoTest {

    @Test
    public void startOnAFreshInstallShowsTheFirstStateWithTheToolbarTitle() {
        PrincipalMejorado activity = Robolectric.buildActivity(PrincipalMejorado.class).setup().get();

        assertEquals("NO PRESIONAR", ((TextView) activity.findViewById(R.id.texto)).getText().toString());
        assertEquals("El Boton Rojo", activity.getSupportActionBar().getTitle().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
