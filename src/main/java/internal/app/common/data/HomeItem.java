/*
 * Copies a web service home Item into plain fields and writes them to a Parcel so the row can be
 * restored; the Parcel constructor reads them back in the order writeToParcel writes them.
 */
package internal.app.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melretro.app.webservice.model.home.Item;

/** One row of the home list, kept across recreation. */
public class HomeItem implements Parcelable {

    public final String type;
    public final String title;
    public final String url;
    public final String imageUrl;
    public final int backgroundColor;
    public final int textColor;

    public HomeItem(Item item) {
        type = item.getType();
        title = item.getTitle();
        url = item.getUrl();
        imageUrl = item.getImageUrl();
        backgroundColor = item.getBackgroundColorInteger();
        textColor = item.getTextColorInteger();
    }

    protected HomeItem(Parcel in) {
        type = in.readString();
        title = in.readString();
        url = in.readString();
        imageUrl = in.readString();
        backgroundColor = in.readInt();
        textColor = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order type, title, url, imageUrl, backgroundColor, textColor must stay in step
        // with the Parcel constructor, or fields are read into the wrong places.
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeInt(backgroundColor);
        dest.writeInt(textColor);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    /**
     * Parcelable classes must expose a static CREATOR; this one rebuilds items through the Parcel
     * constructor.
     */
    public static final Creator<HomeItem> CREATOR = new Creator<HomeItem>() {
        @Override
        public HomeItem createFromParcel(Parcel in) {
            return new HomeItem(in);
        }

        @Override
        public HomeItem[] newArray(int size) {
            return new HomeItem[size];
        }
    };
}
