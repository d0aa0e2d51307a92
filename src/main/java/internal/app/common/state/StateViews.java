package internal.app.common.state;

import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import core.common.app.viewstate.ViewStateHolder;

/** The home list and its error stub; the list is hidden under a full error. */
public class StateViews extends ViewStateHolder {

    public StateViews(RecyclerView list, ViewStub errorStub) {
        super(list, errorStub, true);
    }
}
