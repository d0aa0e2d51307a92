package app.main.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of the scan screen's error card. */
public class ScanErrorLayoutBinding implements ViewBinding {

    private final MaterialCardView rootView;
    public final MaterialCardView errorCard;
    public final ImageView icError;
    public final TextView errorText;

    public ScanErrorLayoutBinding(MaterialCardView rootView, MaterialCardView errorCard, ImageView icError, TextView errorText) {
        this.rootView = rootView;
        this.errorCard = errorCard;
        this.icError = icError;
        this.errorText = errorText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
