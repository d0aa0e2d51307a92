/*
 * Builds popup menus from AppCompat's MenuBuilder and MenuPopupHelper, which are
 * library-restricted classes, hence the RestrictedApi suppression. show inflates the menu resource
 * into a MenuBuilder, sets the callback, anchors a popup to the view and displays it. The returned
 * helper is what dismiss later takes.
 */
package com.melretro.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

@SuppressLint("RestrictedApi")
public final class PopupMenus {

    private PopupMenus() {
    }

    public static MenuBuilder createMenu(Activity activity, int menuRes, MenuBuilder.Callback callback) {
        MenuBuilder menu = new MenuBuilder(activity);
        new MenuInflater(activity).inflate(menuRes, menu);
        menu.setCallback(callback);
        return menu;
    }

    public static MenuPopupHelper createPopup(Activity activity, MenuBuilder menu, View anchor) {
        MenuPopupHelper popup = new MenuPopupHelper(activity, menu, anchor);
        // Icons are not forced to show in the popup.
        popup.setForceShowIcon(false);
        return popup;
    }

    public static void dismiss(MenuPopupHelper popup) {
        // A popup that is not showing is left alone, so dismiss can be called whether or not it is
        // open.
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    /** Shows the menu at the anchor; the listener gets the item clicked. */
    public static MenuPopupHelper show(Activity activity, int menuRes, View anchor, MenuBuilder.Callback listener) {
        MenuPopupHelper popup = createPopup(activity, createMenu(activity, menuRes, listener), anchor);
        popup.show();
        return popup;
    }
}
