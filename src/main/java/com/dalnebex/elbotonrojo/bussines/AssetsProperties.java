/*
 * Holds a fixed integer setting and reads two publication URLs from the app's string resources
 * through the supplied Context.
 */
package com.dalnebex.elbotonrojo.bussines;

import android.content.Context;

import com.dalnebex.elbotonrojo.R;

import java.io.IOException;

public class AssetsProperties {

	//**************************************************************************************************************
	//*** Configuraciones de programacion ****
	public static final int    sistema          	= 13;
	//**************************************************************************************************************
	
	//CONFIGURACIONES DE PUBLICACION
	public static String getUrlPlayStore(Context context) throws IOException {
    	// The value comes from the string resources, so changing a URL means editing resources
    	// rather than this class.
    	String url = context.getString(R.string.urlPlayStore);
    	return url;
    }
	
	public static String getUrlVersion(Context context) throws IOException {
    	String url = context.getString(R.string.urlVersion);
    	return url;
    }
	//----------------------------
}
