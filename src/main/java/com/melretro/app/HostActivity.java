/*
 * Gives hosted view managers a one-argument tracking call and a root view.
 */
package com.melretro.app;

import android.view.View;

import app.shared.core.BaseActivity;

/** An activity that hosts view managers: they bind to it and track their actions through it. */
public abstract class HostActivity extends BaseActivity {

    public void trackAction(String action) {
        // Passes null as the second argument of the base activity's two-argument trackAction.
        trackAction(action, null);
    }

    public View getRootView() {
        // The decor view is the window's top-level view, so it also spans the system bar areas.
        return getWindow().getDecorView();
    }
}
