/*
 * Builds link items from link data. It also builds a movement method that, when a text view
 * initializes it, puts a click span over the linked part. A click on that span opens the address
 * with an ACTION_VIEW intent.
 */
package base.app.core.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import base.app.core.push.model.LinkData;
import base.app.core.push.model.LinkItem;

/** Makes the linked part of a text open its address in the browser. */
public class LinkTextHelper {

    private final Context context;

    public LinkTextHelper(Context context) {
        this.context = context;
    }

    public LinkItem createLinkItem(LinkData data) {
        return new LinkItem(data.text, data.linkedText, data.url);
    }

    public MovementMethod createMovementMethod(String linkedText, String url) {
        return new LinkMovementMethod() {
            @Override
            public void initialize(android.widget.TextView widget, android.text.Spannable text) {
                super.initialize(widget, text);
                // Only the first occurrence is linked. If the linked part is absent, indexOf gives
                // -1 and no span is added.
                int start = text.toString().indexOf(linkedText);
                // Skipping texts that already hold a ClickableSpan keeps repeated initialize calls
                // from stacking spans.
                if (start >= 0 && text.getSpans(0, text.length(), ClickableSpan.class).length == 0) {
                    text.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            // The activity starts from the helper's stored context, not from the
                            // clicked view's context.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    }, start, start + linkedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        };
    }
}
