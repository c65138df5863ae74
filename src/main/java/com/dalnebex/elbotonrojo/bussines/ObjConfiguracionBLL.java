package com.dalnebex.elbotonrojo.bussines;

import com.dalnebex.elbotonrojo.entidad.ObjConfiguracion;
import com.dalnebex.elbotonrojo.persistencia.ObjConfiguracionBD;

import java.io.File;

/**
 * Each operation reads the whole configuration file, changes or returns one field, and rewrites
 * the file when it changed something.
 */
public class ObjConfiguracionBLL {

	/**
	 * Agrega uso al contador de usos.
	 * 
	 * @param ruta
	 * @return
	 */
	public static boolean addUso(File ruta) {
		boolean ok = false;
		
		// This is never null. A missing or unreadable file gives the default config (0 uses, null
		// tag, position 0), so this returns true and writes that default plus one use. The save
		// result is not checked.
		ObjConfiguracion objConfiguracion = leerArchivo(ruta);
		if(objConfiguracion != null) {
			objConfiguracion.setCantidadUsos(objConfiguracion.getCantidadUsos() + 1);
			grabarArchivo(ruta, objConfiguracion);
			ok = true;
		}
		
		return ok;
	}
	
	/**
	 * Agrega la posicion de la imagen del logo de la aplicacion con la cual 
	 * se quiere rellenar el boton rojo.
	 * 
	 * @param posImagen
	 * @param ruta
	 * @return
	 */
	public static boolean addPosicionImagen(int posImagen, File ruta) {
		boolean ok = false;
		
		// As with the use count, a missing file is first replaced by defaults, so the other fields
		// are reset to 0 and null.
		ObjConfiguracion objConfiguracion = leerArchivo(ruta);
		if(objConfiguracion != null) {
			objConfiguracion.setPosicionImagen(posImagen);
			grabarArchivo(ruta, objConfiguracion);
			ok = true;
		}		
		
		return ok;
	}
	
	/**
	 * Agrega el tag de la imagen del logo de la aplicacion con la cual se 
	 * quiere rellenar el boton rojo.
	 * 
	 * @param tagImagen
	 * @param ruta
	 * @return
	 */
	public static boolean addTagImagen(String tagImagen, File ruta) {
		boolean ok = false;
		
		ObjConfiguracion objConfiguracion = leerArchivo(ruta);
		if(objConfiguracion != null) {
			objConfiguracion.setTagImagen(tagImagen);
			grabarArchivo(ruta, objConfiguracion);
			ok = true;
		}
		
		return ok;
	}
	
	/**
	 * Obtiene la cantidad de usos de la aplicacion.
	 * 
	 * @param ruta
	 * @return
	 */
	public static int getUso(File ruta) {
		int cantUso = 0;
		
		ObjConfiguracion objConfiguracion = leerArchivo(ruta);
		if(objConfiguracion != null)
			cantUso = objConfiguracion.getCantidadUsos();
		
		return cantUso;
	}
	
	/**
	 * Obtiene la posicion de la imagen del logo de la aplicacion.
	 * 
	 * @param ruta
	 * @return
	 */
	public static int getPosicionImagen(File ruta) {
		int posImagen = 0;
		
		ObjConfiguracion objConfiguracion = leerArchivo(ruta);
		if(objConfiguracion != null)
			posImagen = objConfiguracion.getPosicionImagen();
		
		return posImagen;
	}

	/**
	 * Obtiene el tag asociado a la imagen.
	 * 
	 * @param ruta
	 * @return
	 */
	public static String getTagImagen(File ruta) {
		// Returns null when no tag has ever been stored, since the default config holds a null
		// tag.
		String tagImagen = null;
		
		ObjConfiguracion objConfiguracion = leerArchivo(ruta);
		if(objConfiguracion != null)
			tagImagen = objConfiguracion.getTagImagen();
		
		return tagImagen;
	}

	//-----------------------------------------------------------------------------------
	//*** Operaciones con archivos ***
	
	private static ObjConfiguracion leerArchivo(File ruta) {
		// A fresh BD object each call means nothing is cached. Every read goes to the file.
		ObjConfiguracionBD objConfiguracionBD = new ObjConfiguracionBD();
		objConfiguracionBD.leerArchivo(ruta);
		return objConfiguracionBD.getObjConfiguracion();
	}

	private static void grabarArchivo(File ruta, ObjConfiguracion objConfiguracion) {
		ObjConfiguracionBD objConfiguracionBD = new ObjConfiguracionBD();
		objConfiguracionBD.setObjConfiguracion(objConfiguracion);
		objConfiguracionBD.grabarArchivo(ruta);
	}
	//-----------------------------------------------------------------------------------
	
	
}
