/*
 * Holds the search bar's views: the root row, a row under its layout name, and the text input for
 * the query. All are stored as passed to the constructor.
 */
package shared.app.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

public final class SearchviewLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout searchviewLayout;
    public final TextInputEditText searchField;

    public SearchviewLayoutBinding(LinearLayout rootView, LinearLayout searchviewLayout, TextInputEditText searchField) {
        this.rootView = rootView;
        this.searchviewLayout = searchviewLayout;
        this.searchField = searchField;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
