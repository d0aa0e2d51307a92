// Stand-in for DragSortRecycler (not on Maven Central): drag a row by its handle view and drop it on another row.
package com.emtronics.dragsortrecycler;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library, this stub neither draws the dragged row floating under the finger nor shifts
 * other rows during a drag.
 */
public class DragSortRecycler extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    public interface OnItemMovedListener {
        void onItemMoved(int from, int to);
    }

    private int handleId;
    private OnItemMovedListener listener;
    private int dragFrom = -1;

    public void setViewHandleId(int id) {
        handleId = id;
    }

    public void setOnItemMovedListener(OnItemMovedListener listener) {
        this.listener = listener;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return new RecyclerView.OnScrollListener() {
        };
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return dragFrom >= 0;
        }
        View row = rv.findChildViewUnder(e.getX(), e.getY());
        View handle = row == null ? null : row.findViewById(handleId);
        if (handle == null) {
            return false;
        }
        Rect bounds = new Rect();
        handle.getHitRect(bounds);
        bounds.offset(row.getLeft(), row.getTop());
        if (bounds.contains((int) e.getX(), (int) e.getY())) {
            dragFrom = rv.getChildAdapterPosition(row);
        }
        return dragFrom >= 0;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            View row = rv.findChildViewUnder(e.getX(), e.getY());
            int to = row == null ? -1 : rv.getChildAdapterPosition(row);
            if (to >= 0 && listener != null) {
                listener.onItemMoved(dragFrom, to);
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragFrom = -1;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
