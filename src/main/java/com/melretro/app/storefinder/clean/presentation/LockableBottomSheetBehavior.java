/*
 * Wraps the Material bottom sheet behavior with one flag that can switch off the user's control
 * over the sheet. Each touch and nested-scroll callback checks the flag first. While it is set,
 * the callback returns early or returns false, and the superclass is never reached. Code can still
 * change the sheet's state directly; only gestures are blocked.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet behavior whose dragging and nested scrolling can be locked, so the user cannot change its state.
 *
 * @param <V> the type of the associated view.
 */
public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Starts unlocked, so the sheet acts like a plain BottomSheetBehavior until setLocked(true) is
     * called.
     */
    private boolean locked = false;

    public LockableBottomSheetBehavior() {
    }

    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // The && short-circuits: while locked, super is skipped and false is returned, so the
        // parent never intercepts the gesture for the sheet.
        return !locked && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return !locked && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        // Returning before super leaves the consumed array untouched, so the scrolling child keeps
        // the whole dx and dy.
        if (locked) {
            return;
        }

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        // Same early return for the overload that carries a touch or fling type.
        if (locked) {
            return;
        }

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        // Returning false declines the nested scroll, so the sheet does not join the scroll that
        // the child starts.
        return !locked && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child,
                                       View directTargetChild, View target, int axes, int type) {
        return !locked && super.onStartNestedScroll(coordinatorLayout, child,
                directTargetChild, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        // Skips the superclass's end-of-scroll handling, so a locked sheet is not moved when a
        // nested scroll ends.
        if (locked) return;
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        if (locked) return;

        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return !locked && super.onTouchEvent(parent, child, event);
    }

    /**
     * Disable or enable sheet sliding and nested scrolling.
     *
     * @param locked whether the drag functionality should be locked or not.
     */
    public void setLocked(boolean locked) {
        // The flag is only assigned here; every callback reads it again, so the change applies
        // from the next event.
        this.locked = locked;
    }

}
