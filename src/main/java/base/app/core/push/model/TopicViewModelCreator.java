/*
 * Parcelable creator that rebuilds a TopicViewModel through its parcel constructor and allocates
 * typed arrays for the framework.
 */
package base.app.core.push.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melretro.app.push.model.TopicViewModel;

public class TopicViewModelCreator implements Parcelable.Creator<TopicViewModel> {

    @Override
    public TopicViewModel createFromParcel(Parcel in) {
        return new TopicViewModel(in);
    }

    @Override
    public TopicViewModel[] newArray(int size) {
        return new TopicViewModel[size];
    }
}
