/*
 * Keeps a list's first visible row and that row's top offset. restore reads them from a saved
 * Bundle, savePosition takes them from the layout manager, and apply scrolls back to them. Neither
 * savePosition nor apply does anything until layoutManager is set.
 */
package base.shared.app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The list's first visible row and its offset, kept across pauses and recreation. */
public class ScrollState {
    public int position;
    public int top;
    public LinearLayoutManager layoutManager;

    public void restore(Bundle state) {
        if (state != null) {
            position = state.getInt("scroll_position", 0);
            top = state.getInt("scroll_top", 0);
        }
    }

    public void savePosition() {
        if (layoutManager == null) {
            return;
        }
        // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no row is shown;
        // the max turns that into row 0, and a missing view then gives offset 0.
        position = Math.max(0, layoutManager.findFirstVisibleItemPosition());
        View first = layoutManager.findViewByPosition(position);
        top = first == null ? 0 : first.getTop();
    }

    public void apply() {
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, top);
        }
    }
}
