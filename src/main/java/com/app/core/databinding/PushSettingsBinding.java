/*
 * Holds the push settings screen's views: the root, the ViewStub of the history error view, the
 * loading spinner's own binding, a container layout and the topic list. getRoot returns rootView,
 * as ViewBinding requires.
 */
package com.app.core.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import core.common.app.databinding.LoadingSpinnerBinding;

/** View binding of push_settings_activity. */
public class PushSettingsBinding implements ViewBinding {

    public final CoordinatorLayout rootView;
    /**
     * A ViewStub inflates its layout only once, when inflate is called; until then it stands in
     * the hierarchy as an empty placeholder.
     */
    public final ViewStub historyError;
    public final LoadingSpinnerBinding loadingSpinnerLayout;
    public final CoordinatorLayout container;
    public final RecyclerView topicList;

    public PushSettingsBinding(CoordinatorLayout rootView, ViewStub historyError, LoadingSpinnerBinding loadingSpinnerLayout,
            CoordinatorLayout container, RecyclerView topicList) {
        this.rootView = rootView;
        this.historyError = historyError;
        this.loadingSpinnerLayout = loadingSpinnerLayout;
        this.container = container;
        this.topicList = topicList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
