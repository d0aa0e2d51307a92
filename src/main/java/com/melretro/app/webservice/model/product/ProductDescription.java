/*
 * Holds a product's description text in several forms: a default text from the JSON key default,
 * an HTML version, a version with assets, and a note. Each getter returns the stored string, which
 * may be null.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.SerializedName;

public class ProductDescription {
    /**
     * default is a reserved word in Java, so the field takes another name and the annotation maps
     * the key; its getter is getDefault and its setter is setDescriptionDefault.
     */
    @SerializedName("default")
    private String descriptionDefault;
    private String descriptionHtml;
    private String descriptionWithAssets;
    private String note;

    public String getDefault() {
        return descriptionDefault;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public String getDescriptionWithAssets() {
        return descriptionWithAssets;
    }

    public String getNote() {
        return note;
    }

    public void setDescriptionDefault(String descriptionDefault) {
        this.descriptionDefault = descriptionDefault;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }

    public void setDescriptionWithAssets(String descriptionWithAssets) {
        this.descriptionWithAssets = descriptionWithAssets;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
