/*
 * Holds a list screen's RecyclerView and the ViewStub of its error view. errorView starts null and
 * is the only field that can be reassigned later.
 */
package base.shared.app.state;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

public class StateViews {
    public final RecyclerView list;
    public final ViewStub errorStub;
    public View errorView;

    public StateViews(RecyclerView list, ViewStub errorStub) {
        this.list = list;
        this.errorStub = errorStub;
    }
}
