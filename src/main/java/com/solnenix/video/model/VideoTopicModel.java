/*
 * Carries a topic between screens as a Parcelable, so it can travel in an Intent or Bundle. The
 * Parcel constructor reads the four strings in the same order that writeToParcel writes them.
 * CREATOR is the entry point Android uses to rebuild the object on arrival.
 */
package com.solnenix.video.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A topic: its name, picture and how many videos it has; passed back by the topic picker.
 */
public class VideoTopicModel implements Parcelable {

    private String id;
    private String name;
    private String thumb_url;
    /**
     * count stays a String; nothing in this class parses it.
     */
    private String count;

    /**
     * Only CREATOR calls this. Its reads must stay in the same order as the writes in
     * writeToParcel, or the fields arrive swapped.
     */
    protected VideoTopicModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        thumb_url = in.readString();
        count = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(thumb_url);
        dest.writeString(count);
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    public static final Creator<VideoTopicModel> CREATOR = new Creator<VideoTopicModel>() {
        @Override
        public VideoTopicModel createFromParcel(Parcel in) {
            return new VideoTopicModel(in);
        }

        @Override
        public VideoTopicModel[] newArray(int size) {
            return new VideoTopicModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getCount() {
        return count;
    }
}
