/*
 * Holds the no-results card's views as the caller supplies them: the outer card as root, an inner
 * card, the error text and the icon.
 */
package app.core.main.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** The no-results card. */
public class NoResultsBinding {
    public final MaterialCardView root;
    public final MaterialCardView card;
    public final TextView errorText;
    public final ImageView icon;

    public NoResultsBinding(MaterialCardView root, MaterialCardView card, TextView errorText, ImageView icon) {
        this.root = root;
        this.card = card;
        this.errorText = errorText;
        this.icon = icon;
    }
}
