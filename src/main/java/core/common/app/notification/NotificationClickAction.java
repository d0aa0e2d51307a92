/*
 * Carries a notification's tap target between components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order: the boolean as one byte, then targetId, then
 * url. Changing one side without the other would mix up the fields when an instance is rebuilt.
 */
package core.common.app.notification;

import android.os.Parcel;
import android.os.Parcelable;

/** What a push notification opens when tapped: a product or list id, or a campaign URL. */
public class NotificationClickAction implements Parcelable {

    public final boolean variantA;
    public final String targetId;
    public final String url;

    public NotificationClickAction(boolean variantA, String targetId, String url) {
        this.variantA = variantA;
        this.targetId = targetId;
        this.url = url;
    }

    protected NotificationClickAction(Parcel in) {
        // Any non-zero byte reads as true, and writeToParcel only ever writes 0 or 1.
        variantA = in.readByte() != 0;
        targetId = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (variantA ? 1 : 0));
        dest.writeString(targetId);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks CREATOR up by name to rebuild instances, so it must stay public, static and
     * named exactly so.
     */
    public static final Creator<NotificationClickAction> CREATOR = new Creator<NotificationClickAction>() {
        @Override
        public NotificationClickAction createFromParcel(Parcel in) {
            return new NotificationClickAction(in);
        }

        @Override
        public NotificationClickAction[] newArray(int size) {
            return new NotificationClickAction[size];
        }
    };
}
