package com.melretro.app;

import android.content.Context;

import app.shared.core.network.interceptor.RequestInterceptor;

import f.c.a.a0.x.b0;
import f.c.a.c;
import f.c.a.c0.a;
import f.c.a.h_2;
import f.c.a.r;
import f.c.a.z.a.b;

import java.io.InputStream;
import java.util.Objects;

import k.n.b.d_2;

import l.z0;

import runtime.container.AppContainer;

public final class BaseAppGlideModule extends a {
    public BaseAppGlideModule() {
        super();
        Objects.requireNonNull(AppContainer.component);
    }

    // Loads Glide's URLs through an OkHttp client carrying the app's request interceptor
    @Override public void a(Context context, c glide, r registry) {
        z0.a clientBuilder = new z0.a();
        RequestInterceptor interceptor = new RequestInterceptor();
        d_2.e(interceptor, "interceptor");
        clientBuilder.d.add(interceptor);
        z0 client = new z0(clientBuilder);

        b.a loaderFactory = new b.a(client);

        registry.i(b0.class, InputStream.class, loaderFactory);
    }

    @Override public void b(Context context, h_2 builder) {
        // 100 MB disk cache for images
        f.c.a.a0.w.e1.h_2 diskCacheFactory = new f.c.a.a0.w.e1.h_2(context, "images", 100 * 1024 * 1024);
        builder.i = diskCacheFactory;
    }
}
