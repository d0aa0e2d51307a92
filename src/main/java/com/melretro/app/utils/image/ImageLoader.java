package com.melretro.app.utils.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads images into views through Glide (and so through the app's Glide module). */
public class ImageLoader {

    public void load(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
