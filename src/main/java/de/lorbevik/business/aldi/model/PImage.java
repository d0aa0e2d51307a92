/*
 * Holds one product image's three text fields behind plain getters and setters, and is
 * Serializable so it can be written out with Java serialization.
 */
package de.lorbevik.business.aldi.model;

import java.io.Serializable;

/** A product image: its type (productdetail, newsletter, overview), path below the base URL and alt text. */
public class PImage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private String src;
	private String alt;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getAlt() {
		return alt;
	}

	public void setAlt(String alt) {
		this.alt = alt;
	}

	/**
	 * Copies the three references; Strings are immutable, so changing a field of the copy never
	 * touches the original.
	 */
	public PImage copy() {
		PImage image = new PImage();
		image.type = type;
		image.src = src;
		image.alt = alt;
		return image;
	}
}
