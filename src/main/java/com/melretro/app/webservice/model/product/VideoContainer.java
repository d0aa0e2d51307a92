package com.melretro.app.webservice.model.product;

import f.e.d.c0.b;

import java.util.ArrayList;
import java.util.List;

public class VideoContainer {

    @b("list")
    private List<MediaSource> videos = new ArrayList<>();

    /**
     * Returns null, not an empty list, when videos is null. Keeps order and size, so a source with
     * a null src adds a null entry.
     */
    public List<String> getVideoUrls() {

        if (videos == null) {

            return null;
        }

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
