/*
 * Checks that AssetsProperties returns the store and version URLs exactly as the string resources
 * hold them. Robolectric supplies the Context whose resources are read.
 */
package com.dalnebex.elbotonrojo.bussines;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dalnebex.elbotonrojo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetsPropertiesTest {

    @Test
    public void thePublicationUrlsComeFromTheStringResources() throws Exception {
        // The application context resolves the same string resources the app packages.
        Context context = RuntimeEnvironment.getApplication();

        assertEquals(context.getString(R.string.urlPlayStore), AssetsProperties.getUrlPlayStore(context));
        assertEquals(context.getString(R.string.urlVersion), AssetsProperties.getUrlVersion(context));
    }
}
