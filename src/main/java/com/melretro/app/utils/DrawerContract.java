package com.melretro.app.utils;

/** Marks a screen part that lives under the navigation drawer. */
public interface DrawerContract {
}
