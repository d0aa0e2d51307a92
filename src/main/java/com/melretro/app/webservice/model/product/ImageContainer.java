/*
 * Maps a product's images: the default image comes from the JSON key default and the detail images
 * from detail. The getters reduce each MediaSource to its src string.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ImageContainer {

    @SerializedName("default")
    private MediaSource defaultImage;

    @SerializedName("detail")
    private List<MediaSource> images = new ArrayList<>();

    public MediaSource getDefault() {
        return defaultImage;
    }

    public String getDefaultImageUrl() {
        return defaultImage != null? defaultImage.getSrc() : null;
    }

    /**
     * Returns null, not an empty list, when images is null; otherwise it returns one url per
     * source in order, so 3 sources give 3 entries, including any null src.
     */
    public List<String> getImageUrls() {
        if(images == null) {
            return null;
        }

        List<String> imageUrls = new ArrayList<>(images.size());
        for(MediaSource source : images) {
            imageUrls.add(source.getSrc());
        }
        return imageUrls;
    }

    public void setDefault(MediaSource defaultImage) {
        this.defaultImage = defaultImage;
    }

    public void setImages(List<MediaSource> images) {
        this.images = images;
    }
}
