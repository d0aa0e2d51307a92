package app.main.core.sharing;

import android.os.Parcel;
import android.os.Parcelable;

/** What is shared: a subject, the text (usually with a link) and how the share is tracked. */
public class ShareObject implements Parcelable {

    public final String subject;
    public final String text;
    public final ShareTrackingInfo trackingInfo;

    public ShareObject(String subject, String text, ShareTrackingInfo trackingInfo) {
        this.subject = subject;
        this.text = text;
        this.trackingInfo = trackingInfo;
    }

    protected ShareObject(Parcel in) {
        subject = in.readString();
        text = in.readString();
        trackingInfo = in.readParcelable(ShareTrackingInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subject);
        dest.writeString(text);
        dest.writeParcelable(trackingInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareObject> CREATOR = new Creator<ShareObject>() {
        @Override
        public ShareObject createFromParcel(Parcel in) {
            return new ShareObject(in);
        }

        @Override
        public ShareObject[] newArray(int size) {
            return new ShareObject[size];
        }
    };
}
