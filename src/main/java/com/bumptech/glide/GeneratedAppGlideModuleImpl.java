/*
 * Passes Glide's two setup calls to one BaseAppGlideModule instance made in the constructor, so
 * the app's options and registry changes come from that class alone.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melretro.app.BaseAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for the app's {@code @GlideModule} (the build runs no annotation processor
 * on Java): Glide finds this class by name and hands its options and registry to {@link BaseAppGlideModule}.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    private final BaseAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new BaseAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false makes Glide skip looking for modules declared in the manifest, so only
        // the delegated module configures it.
        return false;
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // The empty set keeps every module class in Glide's setup.
        return Collections.emptySet();
    }
}
