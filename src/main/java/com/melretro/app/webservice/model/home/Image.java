/*
 * Describes an image by url, size and scaling string; DYNAMIC is the scaling Item reports when it
 * has no Image.
 */
package com.melretro.app.webservice.model.home;

public class Image {

    public static final String DYNAMIC = "dynamic";
    public static final String STATIC = "static";

    private int height;
    private String scaling;
    private String url;
    private int width;

    /**
     * Boxes the primitive field, so a missing size reads as 0, not null.
     */
    public Integer getHeight() {
        return height;
    }

    public String getScaling() {
        return scaling;
    }

    public String getUrl() {
        return url;
    }

    public Integer getWidth() {
        return width;
    }
}
