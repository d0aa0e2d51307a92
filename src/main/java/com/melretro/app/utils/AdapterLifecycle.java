/*
 * Every hook defaults to doing nothing, so implementers override only what they need.
 */
package com.melretro.app.utils;

/** What an adapter part releases when its list goes away (implementers override one of these). */
public interface AdapterLifecycle {
    default void release() {
    }

    default void recycle() {
    }

    default void dismissPopup() {
    }
}
