/*
 * Configures Glide so that image URLs are fetched by an OkHttp client that runs every request
 * through RequestInterceptor. Decoded images are kept in a size-limited disk cache inside the
 * app's internal cache directory. Glide creates this annotated module through its generated code
 * and calls both overrides while building its singleton.
 */
package com.melretro.app;

import android.content.Context;

import app.shared.core.network.interceptor.RequestInterceptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.util.Objects;

import okhttp3.OkHttpClient;

import runtime.container.AppContainer;

@GlideModule
public final class BaseAppGlideModule extends AppGlideModule {
    public BaseAppGlideModule() {
        super();
        // Throws a NullPointerException at construction if the app's dependency component has not
        // been assigned yet. BaseApplication.onCreate is what sets it.
        Objects.requireNonNull(AppContainer.component);
    }

    // Loads Glide's URLs through an OkHttp client carrying the app's request interceptor
    @Override public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        RequestInterceptor interceptor = new RequestInterceptor();
        Objects.requireNonNull(interceptor, "interceptor");
        clientBuilder.interceptors().add(interceptor);
        OkHttpClient client = clientBuilder.build();

        OkHttpUrlLoader.Factory loaderFactory = new OkHttpUrlLoader.Factory(client);

        // replace, rather than append, drops Glide's default URL loaders, so every
        // GlideUrl-to-stream load goes through this client and its interceptor.
        registry.replace(GlideUrl.class, InputStream.class, loaderFactory);
    }

    @Override public void applyOptions(Context context, GlideBuilder builder) {
        // 100 MB disk cache for images
        InternalCacheDiskCacheFactory diskCacheFactory = new InternalCacheDiskCacheFactory(context, "images", 100 * 1024 * 1024);
        builder.setDiskCache(diskCacheFactory);
    }
}
