/*
 * Immutable holder of a full text, the part of it to link, and the address that part opens.
 */
package base.app.core.push.model;

/** A text, the part of it that is a link, and the link's address. */
public class LinkData {

    public final String text;
    public final String linkedText;
    public final String url;

    public LinkData(String text, String linkedText, String url) {
        this.text = text;
        this.linkedText = linkedText;
        this.url = url;
    }
}
