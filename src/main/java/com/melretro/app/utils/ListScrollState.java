/*
 * Carries a LinearLayoutManager's scroll state through the screen's saved Bundle under one key.
 * restoreState only stashes the Parcelable; it reaches the list once attach has supplied a layout
 * manager and restoreScroll runs. The short-named methods are aliases of the longer ones.
 */
package com.melretro.app.utils;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Keeps a list's scroll position across a restart of its screen. */
public class ListScrollState {
    private static final String KEY = "list.scroll.state";

    private Parcelable saved;
    private LinearLayoutManager layoutManager;

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            saved = savedInstanceState.getParcelable(KEY);
        }
    }

    public void restoreFrom(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }

    public void saveState(Bundle outState) {
        if (layoutManager != null) {
            // A live layout manager supplies the current position. With none attached, the stashed
            // state, possibly null, is written instead.
            saved = layoutManager.onSaveInstanceState();
        }
        outState.putParcelable(KEY, saved);
    }

    public void save(Bundle outState) {
        saveState(outState);
    }

    public void attach(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void restoreScroll() {
        if (layoutManager != null && saved != null) {
            layoutManager.onRestoreInstanceState(saved);
            // Clearing the stash makes the restore one-shot, so later calls do not jump back to
            // the old position.
            saved = null;
        }
    }

    public void restore() {
        restoreScroll();
    }

    public void detach() {
        if (layoutManager != null) {
            // Snapshots the position before dropping the manager, so a saveState after detach
            // still writes it.
            saved = layoutManager.onSaveInstanceState();
        }
        layoutManager = null;
    }
}
