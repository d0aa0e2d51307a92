/*
 * Models one product asset with an id, a type string and per-device versions read from the JSON
 * key versions. AssetDescription holds a desktop, phone and tablet Asset, and each Asset carries
 * alt text, a src url and an optional size. getAsset picks one of these versions.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.SerializedName;

public class ProductAsset {
    /**
     * Value of type that marks an image asset.
     */
    public static final String TYPE_IMAGE = "image";

    @SerializedName("versions")
    private AssetDescription assetDescription;

    private String id;
    private String type;

    /**
     * Returns null when versions is missing. The tablet version is never chosen here, so an asset
     * that has only a tablet version yields null.
     */
    public Asset getAsset() {
        if (assetDescription == null) return null;
        // prefer the phone asset
        if (assetDescription.getPhone() != null)
            return assetDescription.getPhone();
        // fall back to the desktop asset, which may be null
        return assetDescription.getDesktop();
    }

    public AssetDescription getAssetDescription() {
        return assetDescription;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setAssetDescription(AssetDescription assetDescription) {
        this.assetDescription = assetDescription;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The device-specific versions of one asset, filled from the JSON versions object; any of them
     * may be null.
     */
    public static class AssetDescription {
        private Asset desktop;
        private Asset phone;
        private Asset tablet;


        public Asset getDesktop() {
            return desktop;
        }

        public Asset getPhone() {
            return phone;
        }

        public Asset getTablet() {
            return tablet;
        }

        public void setDesktop(Asset desktop) {
            this.desktop = desktop;
        }

        public void setPhone(Asset phone) {
            this.phone = phone;
        }

        public void setTablet(Asset tablet) {
            this.tablet = tablet;
        }
    }

    /**
     * One rendition of an asset; height and width are boxed, so they stay null when they are not
     * set.
     */
    public static class Asset {
        private String alt;
        private Integer height;
        private String src;
        private Integer width;

        public String getAlt() {
            return alt;
        }

        public Integer getHeight() {
            return height;
        }

        public String getSrc() {
            return src;
        }

        public Integer getWidth() {
            return width;
        }

        public void setAlt(String alt) {
            this.alt = alt;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }
    }

}
