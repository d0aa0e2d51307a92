/*
 * Models a home screen entry, which can hold nested entries through sliderElements. Image data
 * comes either from a nested Image or from the flat imageUrl, imageWidth and imageHeight fields,
 * and the image getters use the nested Image whenever it is present. The color getters turn hex
 * strings into Android color ints and fall back to defaults for empty values. The Boolean flags
 * read as false when they are absent.
 */
package com.melretro.app.webservice.model.home;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.List;

public class Item {
    private static final String COLOR_DARK_GREY = "#333333";

    private String backgroundColor;
    private Image image;
    private Integer imageHeight;
    private String imageUrl;
    private Integer imageWidth;
    private String name;
    private Boolean showIcon;
    private Boolean showNavigation;
    private List<Item> sliderElements;
    private String textColor;
    private String title;
    private String type;
    private String url;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Falls back to white when the string is null or empty; any other string that Color.parseColor
     * cannot parse throws IllegalArgumentException.
     */
    public int getBackgroundColorInteger() {
        if(!TextUtils.isEmpty(backgroundColor)) {
            return Color.parseColor(backgroundColor);
        }
        return Color.WHITE;
    }

    /**
     * Once image is set, the flat imageHeight is ignored even if image reports 0; the width and
     * url getters follow the same rule.
     */
    public Integer getImageHeight() {
        return image != null ? image.getHeight() : imageHeight;
    }

    /**
     * Without a nested Image the scaling is Image.DYNAMIC; with one it is that Image's own value,
     * which may be null.
     */
    public String getImageScaling() {
        return image == null ? Image.DYNAMIC : image.getScaling();
    }

    public String getImageUrl() {
        return image != null ? image.getUrl() : imageUrl;
    }

    public Integer getImageWidth() {
        return image != null ? image.getWidth() : imageWidth;
    }

    public String getName() {
        return name;
    }

    public boolean getShowIcon() {
        // A null flag, such as when the key is absent, reads as false instead of throwing on
        // unboxing.
        return showIcon == null ? false : showIcon;
    }

    public boolean getShowNavigation() {
        return showNavigation == null ? false : showNavigation;
    }

    public List<Item> getSliderElements() {
        return sliderElements;
    }

    public String getTextColor() {
        return textColor;
    }

    /**
     * A null or empty textColor yields dark grey #333333.
     */
    public int getTextColorInteger() {
        return Color.parseColor(TextUtils.isEmpty(textColor) ? COLOR_DARK_GREY : textColor);
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setBackgroundColor(final String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setImageHeight(final Integer imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageWidth(final Integer imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setShowIcon(final Boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setShowNavigation(final Boolean showNavigation) {
        this.showNavigation = showNavigation;
    }

    public void setTextColor(final String textColor) {
        this.textColor = textColor;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setUrl(final String url) {
        this.url = url;
    }
}
