/*
 * Holds one push topic for a list and carries it between components as a Parcelable. The four
 * identity fields are fixed at construction, while viewState and subscribed are mutable;
 * createCopy copies them, writeToParcel writes them and the Parcel constructor reads them back in
 * the same order. updateState sets viewState by comparing this topic with an earlier instance.
 * equals and hashCode both cover all six fields, so a change of viewState or subscribed makes two
 * instances unequal.
 */
package com.melretro.app.push.model;

import android.os.Parcel;
import android.os.Parcelable;

import base.app.core.push.ListItem;
import base.app.core.push.model.TopicViewModelCreator;

import com.google.gson.annotations.SerializedName;

public class TopicViewModel implements ListItem, Parcelable {

    @SuppressWarnings("unused")
    public enum Type {
        /**
         * Gson reads the JSON strings "general", "inactivity" and "dynamic" into these constants.
         */
        @SerializedName("general")
        GENERAL,
        @SerializedName("inactivity")
        INACTIVITY,
        @SerializedName("dynamic")
        DYNAMIC
    }

    public static final Parcelable.Creator<TopicViewModel> CREATOR = new TopicViewModelCreator();

    public final String topicId;
    public final String marketId;
    public final String title;
    public final Type type;
    public int viewState;

    public boolean subscribed;

    public TopicViewModel(String topicId, String marketId, String title, Type type) {
        this.topicId = topicId;
        this.marketId = marketId;
        this.title = title;
        this.type = type;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. type comes back by ordinal, so
     * reordering the enum constants changes which type an already parcelled value maps to.
     */
    public TopicViewModel(Parcel in) {
        this.topicId = in.readString();
        this.marketId = in.readString();
        this.title = in.readString();
        this.type = Type.values()[in.readInt()];
        // viewState travels as its ordinal (the unboxed value minus 1) and is mapped back here.
        this.viewState = in.readInt() + 1;
        this.subscribed = in.readByte() != 0;

    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topicId);
        dest.writeString(this.marketId);
        dest.writeString(this.title);
        dest.writeInt(this.type.ordinal());
        dest.writeInt(this.viewState - 1);
        dest.writeByte((byte) (this.subscribed ? 1 : 0));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TopicViewModel.class != o.getClass()) {
            return false;
        } else {
            TopicViewModel item = (TopicViewModel) o;
            if (subscribed != item.subscribed) {
                return false;
            }
            if (title != null ? !title.equals(item.title) : item.title != null) {
                return false;
            }
            if (marketId != null ? !marketId.equals(item.marketId) : item.marketId != null) {
                return false;
            }
            if (topicId != null ? !topicId.equals(item.topicId) : item.topicId != null) {
                return false;
            }
            if (viewState != item.viewState) {
                return false;
            }
            return type == item.type;
        }
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (subscribed ? 1 : 0);
        result = 31 * result + (marketId != null ? marketId.hashCode() : 0);
        result = 31 * result + (topicId != null ? topicId.hashCode() : 0);
        // A viewState of 0 hashes as 0 rather than as its ordinal; equal objects still hash the
        // same because equals compares viewState directly.
        result = 31 * result + (viewState != 0 ? viewState - 1 : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public ListItem createCopy(ListItem o) {
        // Copies from the argument, not from this instance, and the cast throws if the argument is
        // not a TopicViewModel. The String references are shared rather than duplicated.
        TopicViewModel other = (TopicViewModel) o;
        TopicViewModel father = new TopicViewModel(other.topicId, other.marketId, other.title, other.type);
        father.viewState = other.viewState;
        father.subscribed = other.subscribed;
        return father;
    }

    /**
     * Leaves viewState unchanged when oldTopic is null. Otherwise the result is 2 only when the
     * two topics are unequal and oldTopic was not subscribed, and 1 in every other case. For
     * example, an unsubscribed old copy with another title yields 2.
     */
    public void updateState(TopicViewModel oldTopic) {
        if (oldTopic == null) {
            return;
        }
        int state = 1;
        if (equals(oldTopic)) {
            state = 1;
        } else if (!oldTopic.subscribed) {
            state = 2;
        }
        viewState = state;
    }
}
