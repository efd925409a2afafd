/*
 * Moves a UserModel, a channelName and str between Android components by writing them into a
 * Parcel and rebuilding them from it. writeToParcel and the protected Parcel constructor must use
 * the same order, userModel then channelName then str, because a Parcel is read back in sequence.
 */
package com.solnenix.videoline.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 传递P2P点对点聊天数据的类
 */
public class UserChatData implements Parcelable {
    private UserModel userModel;

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    private String channelName;
    private String str;

    public UserChatData() {
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and createFromParcel hands the
     * work to the Parcel constructor.
     */
    public static final Creator<UserChatData> CREATOR = new Creator<UserChatData>() {
        @Override
        public UserChatData createFromParcel(Parcel in) {
            return new UserChatData(in);
        }

        @Override
        public UserChatData[] newArray(int size) {
            return new UserChatData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userModel, flags);
        dest.writeString(channelName);
        dest.writeString(str);
    }

    protected UserChatData(Parcel in) {
        // Passing UserModel's class loader lets readParcelable find UserModel's own CREATOR.
        userModel = in.readParcelable(UserModel.class.getClassLoader());
        channelName = in.readString();
        str = in.readString();
    }
}
