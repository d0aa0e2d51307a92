/*
 * Immutable row value: the text as a CharSequence, so styled text fits, plus its linked part and
 * its address.
 */
package base.app.core.push.model;

/** A text with its linked part marked, ready for a text view. */
public class LinkItem {

    public final CharSequence text;
    public final String linkedText;
    public final String url;

    public LinkItem(CharSequence text, String linkedText, String url) {
        this.text = text;
        this.linkedText = linkedText;
        this.url = url;
    }
}
