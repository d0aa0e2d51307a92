/*
 * Wraps the video sources held under the JSON key "list" and can flatten them to their source
 * strings for callers that need only URLs.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoContainer {

    @SerializedName("list")
    private List<MediaSource> videos = new ArrayList<>();

    /**
     * Keeps source order, and returns null for a null list and an empty list for an empty one, so
     * callers can tell the two apart.
     */
    public List<String> getVideoUrls() {

        if (videos == null) {

            return null;
        }

        // Sized up front because exactly one string is added per source.
        List<String> videoUrls = new ArrayList<>(videos.size());

        for (MediaSource source : videos) {

            videoUrls.add(source.getSrc());
        }

        return videoUrls;
    }

    public List<MediaSource> getVideos() {
        return videos;
    }

    public void setVideos(List<MediaSource> videos) {
        this.videos = videos;
    }
}
