/*
 * Carries one video's fields as parsed from JSON and lets them travel between screens as a
 * Parcelable. The Parcel constructor must read exactly what writeToParcel writes, in the same
 * order: twenty strings, then four ints, then the Shop as a Serializable. A field added to one
 * side and not the other, or moved, shifts every later read. The only logic is changeFollowNum,
 * which edits the count string in place; the setters let callers patch single fields such as
 * payment state or the video address.
 */
package com.solnenix.videoline.json.jsonmodle;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * A short video as the server sends it, in lists and in the detail reply; passed between screens
 * in intents.
 */
public class VideoModel implements Parcelable {

    private String id;
    private String uid;
    private String title;
    private String img;
    private String avatar;
    private String user_nickname;
    private String topic_name;
    private String ad_url;
    private String video_url;
    private String follow_num;
    private String comment_count;
    private String is_follow;
    private String is_shop;
    private String is_look;
    private String is_red_reward;
    private String video_duration;
    private String is_miner;
    private String miner_reward;
    private String is_pay;
    private String coin;
    private int is_ad;
    private int is_follow_user;
    private int width;
    private int height;
    private Shop shop;

    public VideoModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes; the values carry no tags, so order is the
     * only link between the two.
     */
    protected VideoModel(Parcel in) {
        id = in.readString();
        uid = in.readString();
        title = in.readString();
        img = in.readString();
        avatar = in.readString();
        user_nickname = in.readString();
        topic_name = in.readString();
        ad_url = in.readString();
        video_url = in.readString();
        follow_num = in.readString();
        comment_count = in.readString();
        is_follow = in.readString();
        is_shop = in.readString();
        is_look = in.readString();
        is_red_reward = in.readString();
        video_duration = in.readString();
        is_miner = in.readString();
        miner_reward = in.readString();
        is_pay = in.readString();
        coin = in.readString();
        // The ints come after all twenty strings, matching the write side.
        is_ad = in.readInt();
        is_follow_user = in.readInt();
        width = in.readInt();
        height = in.readInt();
        // Read last because it is written last; the cast holds because only a Shop is written at
        // this position.
        shop = (Shop) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(title);
        dest.writeString(img);
        dest.writeString(avatar);
        dest.writeString(user_nickname);
        dest.writeString(topic_name);
        dest.writeString(ad_url);
        dest.writeString(video_url);
        dest.writeString(follow_num);
        dest.writeString(comment_count);
        dest.writeString(is_follow);
        dest.writeString(is_shop);
        dest.writeString(is_look);
        dest.writeString(is_red_reward);
        dest.writeString(video_duration);
        dest.writeString(is_miner);
        dest.writeString(miner_reward);
        dest.writeString(is_pay);
        dest.writeString(coin);
        dest.writeInt(is_ad);
        dest.writeInt(is_follow_user);
        dest.writeInt(width);
        dest.writeInt(height);
        // Shop goes through Java serialization, so Shop must stay Serializable, and any field
        // added to it must be serializable too.
        dest.writeSerializable(shop);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this public static field by name to rebuild a VideoModel from a Parcel;
     * renaming or removing it breaks unparceling.
     */
    public static final Creator<VideoModel> CREATOR = new Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        @Override
        public VideoModel[] newArray(int size) {
            // Used by the platform for arrays of parcelled videos; the slots start null.
            return new VideoModel[size];
        }
    };

    /**
     * Adds num to the like count when type is 1, else takes it away.
     */
    public void changeFollowNum(int num, int type) {
        // A null or empty count counts as 0. For example, follow_num "5" with num 1 and type 1
        // gives "6", and with any other type gives "4". A count that is not an int makes parseInt
        // throw NumberFormatException.
        int count = TextUtils.isEmpty(follow_num) ? 0 : Integer.parseInt(follow_num);
        // The new total is stored back as text, keeping the field in the string form the rest of
        // the class uses.
        follow_num = String.valueOf(type == 1 ? count + num : count - num);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public String getAd_url() {
        return ad_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getIs_look() {
        return is_look;
    }

    public String getIs_red_reward() {
        return is_red_reward;
    }

    public String getVideo_duration() {
        return video_duration;
    }

    public String getIs_miner() {
        return is_miner;
    }

    public void setIs_miner(String is_miner) {
        this.is_miner = is_miner;
    }

    public String getMiner_reward() {
        return miner_reward;
    }

    public void setMiner_reward(String miner_reward) {
        this.miner_reward = miner_reward;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getCoin() {
        return coin;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public int getIs_follow_user() {
        return is_follow_user;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    /**
     * The goods shown with a video and where its shop is.
     */
    public static class Shop implements Serializable {
        private String gid;
        private String province;
        private String city;
        private String county;

        public String getGid() {
            return gid;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }
    }
}
