/*
 * Holds one user's fields as parsed from JSON and lets them travel between screens as a
 * Parcelable. The Parcel constructor must read exactly what writeToParcel writes, in the same
 * order: seven strings, one int, then one more string. SaveData stores this same object as Gson
 * JSON, so the field names also fix the saved keys, and the token travels with the object in both
 * forms.
 */
package com.solnenix.videoline.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user as the server sends it: the signed-in user (with its token) and users in lists.
 */
public class UserModel implements Parcelable {

    private String id;
    private String token;
    private String mobile;
    private String user_nickname;
    private String avatar;
    private String signature;
    private String follow_num;
    private int is_reg_perfect;
    private String is_open_do_not_disturb;

    public UserModel() {
    }

    /**
     * The order must match writeToParcel field by field. is_reg_perfect sits between strings, so
     * moving it on one side only misreads both it and the last field.
     */
    protected UserModel(Parcel in) {
        id = in.readString();
        token = in.readString();
        mobile = in.readString();
        user_nickname = in.readString();
        avatar = in.readString();
        signature = in.readString();
        follow_num = in.readString();
        is_reg_perfect = in.readInt();
        is_open_do_not_disturb = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(token);
        dest.writeString(mobile);
        dest.writeString(user_nickname);
        dest.writeString(avatar);
        dest.writeString(signature);
        dest.writeString(follow_num);
        // Written between follow_num and is_open_do_not_disturb, matching the read order.
        dest.writeInt(is_reg_perfect);
        dest.writeString(is_open_do_not_disturb);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild users from a Parcel.
     */
    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSignature() {
        return signature;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public int getIs_reg_perfect() {
        return is_reg_perfect;
    }

    public void setIs_open_do_not_disturb(String is_open_do_not_disturb) {
        this.is_open_do_not_disturb = is_open_do_not_disturb;
    }
}
