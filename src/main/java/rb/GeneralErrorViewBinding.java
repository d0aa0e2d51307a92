package rb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melretro.R;

/** View binding of {@code layout/general_error_view}. */
public final class GeneralErrorViewBinding implements ViewBinding {
    private final View root;
    public final TextView errorViewTitle;
    public final TextView errorViewDescription;
    public final Button errorActionButton;

    private GeneralErrorViewBinding(View root) {
        this.root = root;
        errorViewTitle = root.findViewById(R.id.error_view_title);
        errorViewDescription = root.findViewById(R.id.error_view_description);
        errorActionButton = root.findViewById(R.id.error_action_button);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static GeneralErrorViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.general_error_view, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new GeneralErrorViewBinding(root);
    }
}
