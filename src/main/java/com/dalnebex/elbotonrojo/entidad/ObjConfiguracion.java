/*
 * Stores a usage count, an image tag string and an image position as a mutable serializable
 * record, which ObjConfiguracionBD writes to and reads from a file with Java object serialization.
 */
package com.dalnebex.elbotonrojo.entidad;

import java.io.Serializable;

public class ObjConfiguracion implements Serializable {

	private int cantidadUsos;
	/**
	 * May be null; the default record built by ObjConfiguracionBD starts with a null tag.
	 */
	private String tagImagen;
	private int posicionImagen;
	
	public ObjConfiguracion(int cantidadUsos, String tagImagen, int posicionImagen) {

		this.cantidadUsos = cantidadUsos;
		this.tagImagen = tagImagen;
		this.posicionImagen = posicionImagen;
	}

	public int getCantidadUsos() {
		return cantidadUsos;
	}

	public void setCantidadUsos(int cantidadUsos) {
		this.cantidadUsos = cantidadUsos;
	}

	public String getTagImagen() {
		return tagImagen;
	}

	public void setTagImagen(String tagImagen) {
		this.tagImagen = tagImagen;
	}

	public int getPosicionImagen() {
		return posicionImagen;
	}

	public void setPosicionImagen(int posicionImagen) {
		this.posicionImagen = posicionImagen;
	}
		
	
}
