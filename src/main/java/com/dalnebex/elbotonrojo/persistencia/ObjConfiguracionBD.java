/*
 * Keeps one ObjConfiguracion in memory and saves it to, or loads it from, a file named
 * ObjConfiguracion.dat inside the given directory using Java object serialization. A new instance
 * starts with a default record of zero uses, a null tag and position 0. leerArchivo replaces that
 * record with the stored one when the file reads successfully. grabarArchivo writes whatever
 * record the instance holds. Both methods print exceptions and report success as a boolean instead
 * of throwing.
 */
package com.dalnebex.elbotonrojo.persistencia;

import com.dalnebex.elbotonrojo.entidad.ObjConfiguracion;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjConfiguracionBD {

	private ObjConfiguracion objConfiguracion;
	
	public ObjConfiguracionBD() {
		// Gives callers defaults rather than null after a skipped or failed read, unless
		// setObjConfiguracion later stores null.
		objConfiguracion = new ObjConfiguracion(0, null, 0);
	}

	public ObjConfiguracion getObjConfiguracion() {
		return objConfiguracion;
	}

	public void setObjConfiguracion(ObjConfiguracion objConfiguracion) {
		this.objConfiguracion = objConfiguracion;
	}
	
	public boolean grabarArchivo(File ruta) {
		String nombreArch = "ObjConfiguracion.dat";
		File file = new File(ruta, nombreArch);
		
		boolean ok = false;
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			// Opening the stream truncates any existing file, so a write that fails partway can
			// leave it empty or partial.
			fos = new FileOutputStream(file);
			oos = new ObjectOutputStream(fos);
			
			oos.writeObject(objConfiguracion);
			ok = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// The object stream is closed first because closing it flushes its buffered bytes
				// into fos.
				if(oos != null) oos.close();
				if(fos != null) fos.close();
			} catch (Exception e) {
				e.printStackTrace();
				// The buffered bytes may not have reached the file.
				ok = false;
			}
		}
		
		return ok;
	}
	
	public boolean leerArchivo(File ruta) {
		String nombreArch = "ObjConfiguracion.dat";
		File file = new File(ruta, nombreArch);
		
		boolean ok = false;
		
		// When the file is missing, the read is skipped, false is returned and the current record
		// stays unchanged.
		if(file.exists()) {
			FileInputStream fis = null;
			ObjectInputStream ois = null;
			try {
				fis = new FileInputStream(file);
				ois = new ObjectInputStream(fis);
				
				// A file holding another type fails this cast; the general catch handles it and
				// the previous record stays in place.
				objConfiguracion = (ObjConfiguracion) ois.readObject();
				ok = true;
			} catch (EOFException e) {
	            e.printStackTrace();	   
	        } catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if(ois != null) ois.close();
					if(fis != null) fis.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		return ok;
	}
	
}
