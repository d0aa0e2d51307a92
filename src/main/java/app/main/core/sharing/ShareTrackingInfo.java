package app.main.core.sharing;

import android.os.Parcel;
import android.os.Parcelable;

/** How a share is tracked: category, action format (target package and class), fallback action, label. */
public class ShareTrackingInfo implements Parcelable {

    public final String category;
    public final String actionFormat;
    public final String defaultAction;
    public final String label;

    public ShareTrackingInfo(String category, String actionFormat, String defaultAction, String label) {
        this.category = category;
        this.actionFormat = actionFormat;
        this.defaultAction = defaultAction;
        this.label = label;
    }

    protected ShareTrackingInfo(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(actionFormat);
        dest.writeString(defaultAction);
        dest.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareTrackingInfo> CREATOR = new Creator<ShareTrackingInfo>() {
        @Override
        public ShareTrackingInfo createFromParcel(Parcel in) {
            return new ShareTrackingInfo(in);
        }

        @Override
        public ShareTrackingInfo[] newArray(int size) {
            return new ShareTrackingInfo[size];
        }
    };
}
