/*
 * Holds the state of one button appearance as a plain mutable object: its text, its layout
 * parameters, a rotation, layout and drawable resource ids, an animation value, a sound resource
 * id and the proximoMuestraIntersticial flag. Nothing is validated; values are stored and returned
 * as given. toString reports the text together with the width and height taken from the layout
 * parameters.
 */
package com.dalnebex.elbotonrojo.entidad;

import android.widget.RelativeLayout;

public class EstadoBoton {
	
	private String texto;
	private RelativeLayout.LayoutParams params;
	
	private int  rotation;
	private int  resourceLayout;
	private int  resourceDrawable;
	private long animation;
	private int  resourceSound;
	/**
	 * Neither constructor sets resourceSound or this flag, so they stay at 0 and false until their
	 * setters are called.
	 */
	private boolean proximoMuestraIntersticial;

	/**
	 * This constructor leaves resourceLayout, resourceDrawable and the animation at 0, so
	 * callers must not treat 0 as a valid resource.
	 */
	public EstadoBoton(String texto, RelativeLayout.LayoutParams params) {
		this.texto 	   			= texto;
		this.params    			= params;
		this.rotation  			= 0;
		this.animation 			= 0;
	}
	
	/**
	 * Rotation is an int and animation a long; both are stored without any range check.
	 */
	public EstadoBoton(String texto, RelativeLayout.LayoutParams params, int resourceLayout, int resourceDrawable, int rotation, long animation) {
		this.texto 	   		   	= texto;
		this.params    		   	= params;
		this.resourceLayout    	= resourceLayout;
		this.resourceDrawable  	= resourceDrawable;
		this.rotation  			= rotation;
		this.animation 			= animation;
	}
	
	public long getAnimation() {
		return animation;
	}

	public void setAnimation(long animation) {
		this.animation = animation;
	}

	public int getResourceSound() {
		return resourceSound;
	}

	public void setResourceSound(int resourceSound) {
		this.resourceSound = resourceSound;
	}

	public boolean isProximoMuestraIntersticial() {
		return proximoMuestraIntersticial;
	}

	public void setProximoMuestraIntersticial(boolean proximoMuestraIntersticial) {
		this.proximoMuestraIntersticial = proximoMuestraIntersticial;
	}

	public int getRotation() {
		return rotation;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	public int getResourceLayout() {
		return resourceLayout;
	}

	public void setResourceLayout(int resourceLayout) {
		this.resourceLayout = resourceLayout;
	}

	public int getResourceDrawable() {
		return resourceDrawable;
	}

	public void setResourceDrawable(int resourceDrawable) {
		this.resourceDrawable = resourceDrawable;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public RelativeLayout.LayoutParams getParams() {
		return params;
	}

	public void setParams(RelativeLayout.LayoutParams params) {
		this.params = params;
	}	
	
	@Override
	public String toString() {
		// Width and height stay 0 when params is null, so a missing layout prints as zero size
		// instead of throwing.
		int width  = 0;
		int hight  = 0;
		if(params != null) {
			// These can be negative constants such as MATCH_PARENT (-1) or WRAP_CONTENT (-2)
			// rather than pixel sizes.
			width = params.width;
			hight = params.height;
		}
		
		// A null texto prints as the word null; text "A" with 100 by 50 params gives "A. width:
		// 100. hight: 50".
		return texto + ". width: " + width + ". hight: " + hight;
	}
}
