package app.core.main.viewstate;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_us.R;

/** Swaps a list with its error view. */
public class ListViewStateHelper {
    public final RecyclerView list;
    public final ViewStub errorStub;
    public final boolean keepList;
    public View errorView;

    public ListViewStateHelper(RecyclerView list, ViewStub errorStub, boolean keepList) {
        this.list = list;
        this.errorStub = errorStub;
        this.keepList = keepList;
    }

    public void showList(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
        list.setVisibility(View.VISIBLE);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public void showError(int messageRes, View.OnClickListener retry) {
        if (!keepList) {
            list.setVisibility(View.GONE);
        }
        if (errorView == null) {
            errorView = errorStub.inflate();
        }
        errorView.setVisibility(View.VISIBLE);
        ((TextView) errorView.findViewById(R.id.errorText)).setText(messageRes);
        Button button = errorView.findViewById(R.id.status_retry);
        button.setVisibility(retry == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(retry);
    }
}
