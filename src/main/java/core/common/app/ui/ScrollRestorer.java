/*
 * Remembers the first visible row of a LinearLayoutManager and that row's top offset, then scrolls
 * back to them. restore seeds both from a saved Bundle, savePosition reads them from the live
 * layout manager, and restorePosition applies them. layoutManager must be assigned first, or the
 * last two do nothing.
 */
package core.common.app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Keeps a list's scroll position (first row and its offset) across pause and recreation. */
public class ScrollRestorer {

    public LinearLayoutManager layoutManager;
    public int scrollPosition = -1;
    public int scrollTop;

    public void restore(Bundle savedState) {
        if (savedState != null) {
            scrollPosition = savedState.getInt("scroll_position", -1);
            scrollTop = savedState.getInt("scroll_top", 0);
        }
    }

    public void savePosition() {
        if (layoutManager == null) {
            return;
        }
        // On an empty list this is -1, no view is found, the offset falls to 0 and restorePosition
        // skips the scroll.
        scrollPosition = layoutManager.findFirstVisibleItemPosition();
        View first = layoutManager.findViewByPosition(scrollPosition);
        scrollTop = first == null ? 0 : first.getTop();
    }

    public void restorePosition() {
        if (layoutManager != null && scrollPosition >= 0) {
            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollTop);
        }
    }
}
