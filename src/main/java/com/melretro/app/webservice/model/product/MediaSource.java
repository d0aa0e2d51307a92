/*
 * Carries a single media source in src, exposed read-only.
 */
package com.melretro.app.webservice.model.product;

public class MediaSource {

    private String src;

    public String getSrc() {
        return src;
    }
}
