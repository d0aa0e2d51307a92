/*
 * A product list row that carries only a text and reports the annotation type, so that type's
 * builder is used.
 */
package com.melretro.app.product.view;

public class AnnotationItem implements ListItem {
    private final String text;

    public AnnotationItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getType() {
        return TYPE_ANNOTATION;
    }
}
