/*
 * View binding whose root is a TextView; getRoot returns rootView, while legalText is held
 * separately as the text to fill.
 */
package base.app.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public class LegalItemLayoutBinding implements ViewBinding {

    public final TextView rootView;
    public final TextView legalText;

    public LegalItemLayoutBinding(TextView rootView, TextView legalText) {
        this.rootView = rootView;
        this.legalText = legalText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
