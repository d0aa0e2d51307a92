/*
 * Gathers a product's media: an ImageContainer from the JSON key images, a VideoContainer from
 * videos, and a list of assets. The url getters delegate to the containers and return null when a
 * container is absent, and getAssetForId searches the assets by id.
 */
package com.melretro.app.webservice.model.product;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductMedia {
    @SerializedName("images")
    private ImageContainer imageContainer;

    @SerializedName("videos")
    private VideoContainer videoContainer;

    private List<ProductAsset> assets = new ArrayList<>();

    /**
     * Returns null for a null or empty id or a null or empty asset list. Otherwise it returns the
     * first asset whose id matches, reduced by ProductAsset.getAsset to its phone or desktop
     * version, which may still be null. When ids repeat, later matches are never reached.
     */
    public ProductAsset.Asset getAssetForId(final String assetId) {
        if (!TextUtils.isEmpty(assetId) && assets != null && assets.size() != 0) {
            for (final ProductAsset asset : assets) {
                if (TextUtils.equals(assetId, asset.getId())) {
                    return asset.getAsset();
                }
            }
        }
        return null;
    }

    public List<ProductAsset> getAssets() {
        return assets;
    }

    public String getDefaultImageUrl() {
        return imageContainer == null ? null : imageContainer.getDefaultImageUrl();
    }

    public ImageContainer getImageContainer() {
        return imageContainer;
    }

    public List<String> getImageUrls() {
        return imageContainer == null ? null : imageContainer.getImageUrls();
    }

    public VideoContainer getVideoContainer() {
        return videoContainer;
    }

    public List<String> getVideos() {
        return videoContainer == null ? null : videoContainer.getVideoUrls();
    }

    public void setAssets(List<ProductAsset> assets) {
        this.assets = assets;
    }

    public void setImageContainer(ImageContainer imageContainer) {
        this.imageContainer = imageContainer;
    }

    public void setVideoContainer(VideoContainer videoContainer) {
        this.videoContainer = videoContainer;
    }
}
