/*
 * Wraps OkGo form POSTs to the app's server. Each method builds its request with post, adds its
 * arguments as form fields under the parameters' own names and passes the raw reply to the
 * caller's StringCallback without parsing it. Most calls send uid and token. execute queues the
 * request and returns at once, so all result handling lives in the callbacks.
 */
package com.solnenix.videoline.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.solnenix.videoline.manage.AppConfig;

/**
 * The calls to the app's server. Each posts its arguments as form fields named like the
 * parameters to MAIN_URL + API_PATH + the call's name.
 */
public class Api {

    /**
     * Sits between AppConfig.MAIN_URL and the call name, e.g. getConfig posts to MAIN_URL +
     * "/mapi/public/index.php/api/getConfig".
     */
    public static final String API_PATH = "/mapi/public/index.php/api/";

    /**
     * Starts a fresh request on each call. Nothing is sent until execute, so fields can be chained
     * after this.
     */
    private static PostRequest post(String action) {
        return OkGo.post(AppConfig.MAIN_URL + API_PATH + action);
    }


    /**
     * Loads the app configuration.
     */
    public static void getConfig(StringCallback callback) {
        // Sends no fields, not even uid or token.
        post("getConfig").execute(callback);
    }

    /**
     * The newest app version.
     */
    public static void getVersion(StringCallback callback) {
        // Also sent with no fields, like getConfig.
        post("getVersion").execute(callback);
    }

    /**
     * Sends a verification code to the mobile.
     */
    public static void sendCodeByRegister(String mobile, StringCallback callback) {
        // Only the mobile field is sent.
        post("sendCodeByRegister").params("mobile", mobile).execute(callback);
    }

    public static void userPassLogin(String mobile, String password, StringCallback callback) {
        // Sends mobile and password as form fields; reading the reply is left to the callback.
        post("userPassLogin").params("mobile", mobile).params("password", password).execute(callback);
    }

    public static void userCodeLogin(String mobile, String code, StringCallback callback) {
        // Same shape as userPassLogin, with a code field in place of the password.
        post("userCodeLogin").params("mobile", mobile).params("code", code).execute(callback);
    }

    public static void userLogin(String mobile, String code, String invite_code, String agent, String uuid, StringCallback callback) {
        // invite_code, agent and uuid go exactly as given; this class checks none of them.
        post("userLogin").params("mobile", mobile).params("code", code).params("invite_code", invite_code).params("agent", agent).params("uuid", uuid).execute(callback);
    }

    /**
     * Sign-in through a third-party platform (2 QQ, 3 WeChat, 4 Facebook).
     */
    public static void doPlatAuthLogin(String plat_id, String invite_code, String agent, String uuid, int login_type, StringCallback callback) {
        // login_type is an int, so it goes as its decimal text, e.g. 3 as "3".
        post("doPlatAuthLogin").params("plat_id", plat_id).params("invite_code", invite_code).params("agent", agent).params("uuid", uuid).params("login_type", login_type).execute(callback);
    }

    public static void userRegister(String mobile, String code, String password, String invite_code, String uuid, StringCallback callback) {
        // Like userLogin, but it adds password and drops agent.
        post("userRegister").params("mobile", mobile).params("code", code).params("password", password).params("invite_code", invite_code).params("uuid", uuid).execute(callback);
    }

    public static void forgetPassword(String mobile, String code, String password, StringCallback callback) {
        // Same fields as userRegister without invite_code and uuid.
        post("forgetPassword").params("mobile", mobile).params("code", code).params("password", password).execute(callback);
    }

    public static void updatePassword(String uid, String token, String old_password, String password, StringCallback callback) {
        // Both the old and the new password are sent, and this class does not compare them.
        post("updatePassword").params("uid", uid).params("token", token).params("old_password", old_password).params("password", password).execute(callback);
    }

    public static void getUserDataByMe(String uid, String token, StringCallback callback) {
        // The only identification sent is uid and token.
        post("getUserDataByMe").params("uid", uid).params("token", token).execute(callback);
    }

    public static void getUserHomePageInfo(String to_user_id, String uid, String token, StringCallback callback) {
        // to_user_id names whose page is wanted, and uid and token identify the caller.
        post("getUserHomePageInfo").params("to_user_id", to_user_id).params("uid", uid).params("token", token).execute(callback);
    }

    /**
     * Follows the user, or stops following.
     */
    public static void doLoveTheUser(String to_user_id, String uid, String token, StringCallback callback) {
        // No flag is sent, so the client does not choose between following and unfollowing.
        post("doLoveTheUser").params("to_user_id", to_user_id).params("uid", uid).params("token", token).execute(callback);
    }

    /**
     * Blocks the user, or unblocks.
     */
    public static void doRequestBlackUser(String uid, String token, String to_user_id, StringCallback callback) {
        // Like doLoveTheUser, no flag is sent for block or unblock.
        post("doRequestBlackUser").params("uid", uid).params("token", token).params("to_user_id", to_user_id).execute(callback);
    }

    public static void doRequestSetDoNotDisturb(int type, String uid, String token, StringCallback callback) {
        // type is an int sent as its decimal text; no values for it are defined in this class.
        post("doRequestSetDoNotDisturb").params("type", type).params("uid", uid).params("token", token).execute(callback);
    }

    public static void doChangeVideoChargeCoin(String uid, String token, String coin, StringCallback callback) {
        // coin goes as the caller's String unchanged, so its format, e.g. "10" or "10.00", is up
        // to the caller.
        post("doChangeVideoChargeCoin").params("uid", uid).params("token", token).params("coin", coin).execute(callback);
    }

    public static void getVideoIndexList(String uid, String token, String type, int page, String lat, String lng, String to_user_id, String topic_id, String city, StringCallback callback) {
        // The widest list call, with nine fields: page goes as an int, and lat, lng, to_user_id,
        // topic_id and city go as given strings.
        post("getVideoIndexList").params("uid", uid).params("token", token).params("type", type).params("page", page).params("lat", lat).params("lng", lng).params("to_user_id", to_user_id).params("topic_id", topic_id).params("city", city).execute(callback);
    }

    public static void getVideoNewList(String uid, String token, String type, String city, int page, String to_user_id, StringCallback callback) {
        // A second list call with city and to_user_id but no position or topic fields.
        post("getVideoNewList").params("uid", uid).params("token", token).params("type", type).params("city", city).params("page", page).params("to_user_id", to_user_id).execute(callback);
    }

    public static void doGetVideo(String uid, String token, String video_id, StringCallback callback) {
        // Asks for one video by its video_id.
        post("doGetVideo").params("uid", uid).params("token", token).params("video_id", video_id).execute(callback);
    }

    /**
     * Likes the video, or takes the like back.
     */
    public static void doFollowVideo(String uid, String token, String video_id, StringCallback callback) {
        // No flag here either, so the same request serves to like and to unlike.
        post("doFollowVideo").params("uid", uid).params("token", token).params("video_id", video_id).execute(callback);
    }

    public static void doDeleteVideoFile(String uid, String token, String video_id, StringCallback callback) {
        // Sends only ids; the request carries no file.
        post("doDeleteVideoFile").params("uid", uid).params("token", token).params("video_id", video_id).execute(callback);
    }

    /**
     * Searches videos (type 1) or users (type 2).
     */
    public static void doRequestVideoSearch(String uid, String token, String key_word, int type, int page, StringCallback callback) {
        // OkGo form-encodes key_word, so spaces and non-ASCII text need no escaping here.
        post("doRequestVideoSearch").params("uid", uid).params("token", token).params("key_word", key_word).params("type", type).params("page", page).execute(callback);
    }

    public static void doRequestGetVideoComment(String uid, String token, String video_id, int page, StringCallback callback) {
        // Comments come one page per call, and page goes as its decimal text.
        post("doRequestGetVideoComment").params("uid", uid).params("token", token).params("video_id", video_id).params("page", page).execute(callback);
    }

    public static void doRequestAddVideoComment(String uid, String token, String video_id, String content, StringCallback callback) {
        // content is the comment text, sent as the caller passes it.
        post("doRequestAddVideoComment").params("uid", uid).params("token", token).params("video_id", video_id).params("content", content).execute(callback);
    }

    public static void doGetSelfCommentFollowList(String uid, String token, int page, String type, StringCallback callback) {
        // type is a String here, while some calls, such as doRequestVideoSearch, take it as an
        // int.
        post("doGetSelfCommentFollowList").params("uid", uid).params("token", token).params("page", page).params("type", type).execute(callback);
    }

    public static void doRequestGetTopicList(String uid, String token, int page, StringCallback callback) {
        // A paged list with only uid, token and page.
        post("doRequestGetTopicList").params("uid", uid).params("token", token).params("page", page).execute(callback);
    }

    public static void doRequestGetDayOrderVideo(String uid, String token, int page, StringCallback callback) {
        // Same fields as doRequestGetTopicList.
        post("doRequestGetDayOrderVideo").params("uid", uid).params("token", token).params("page", page).execute(callback);
    }

    public static void doGetVideoFollowUserRanking(String uid, String token, StringCallback callback) {
        // Has no page field, unlike the other ranking and list calls.
        post("doGetVideoFollowUserRanking").params("uid", uid).params("token", token).execute(callback);
    }

    public static void getRollImage(String uid, String token, String type, StringCallback callback) {
        // type is a caller-chosen String that this class does not restrict.
        post("getRollImage").params("uid", uid).params("token", token).params("type", type).execute(callback);
    }

    public static void getVideoRed(String uid, String token, String video_id, StringCallback callback) {
        // Keyed by video_id, like doGetVideo.
        post("getVideoRed").params("uid", uid).params("token", token).params("video_id", video_id).execute(callback);
    }

    public static void commitMinerTask(String uid, String token, String video_id, StringCallback callback) {
        // Same three fields as getVideoRed.
        post("commitMinerTask").params("uid", uid).params("token", token).params("video_id", video_id).execute(callback);
    }

    public static void IsCanUploadVideo(String uid, String token, StringCallback callback) {
        post("IsCanUploadVideo").params("uid", uid).params("token", token).execute(callback);
    }

    public static void doAddShortVideo(String uid, String token, String title, String video_id, String video_url, String cover_url, String lat, String lng, int duration, String goods_id, int width, int height, StringCallback callback) {
        // duration, width and height are ints, while lat, lng and goods_id go as given strings.
        post("doAddShortVideo").params("uid", uid).params("token", token).params("title", title).params("video_id", video_id).params("video_url", video_url).params("cover_url", cover_url).params("lat", lat).params("lng", lng).params("duration", duration).params("goods_id", goods_id).params("width", width).params("height", height).execute(callback);
    }

    public static void doUploadVideo(String uid, String token, int price_status, String price, String title, String video_id, String video_url, String cover_url, String lat, String lng, long duration, String topic_id, int width, int height, StringCallback callback) {
        // Unlike doAddShortVideo, duration is a long, and price_status, price and topic_id replace
        // goods_id.
        post("doUploadVideo").params("uid", uid).params("token", token).params("price_status", price_status).params("price", price).params("title", title).params("video_id", video_id).params("video_url", video_url).params("cover_url", cover_url).params("lat", lat).params("lng", lng).params("duration", duration).params("topic_id", topic_id).params("width", width).params("height", height).execute(callback);
    }

    public static void getGoodsList(String uid, String token, String key, int page, StringCallback callback) {
        // key is a filter string passed as given, sent with a page number.
        post("getGoodsList").params("uid", uid).params("token", token).params("key", key).params("page", page).execute(callback);
    }

    public static void getWalletInfo(String uid, String token, StringCallback callback) {
        post("getWalletInfo").params("uid", uid).params("token", token).execute(callback);
    }

    public static void getIncomeInfo(String uid, String token, StringCallback callback) {
        // The same two fields as getWalletInfo, under another call name.
        post("getIncomeInfo").params("uid", uid).params("token", token).execute(callback);
    }

    public static void getIncomeDetail(String uid, String token, int type, int status, int page, String time, StringCallback callback) {
        // type and status are ints and time is a String. All four filters go with every page.
        post("getIncomeDetail").params("uid", uid).params("token", token).params("type", type).params("status", status).params("page", page).params("time", time).execute(callback);
    }

    public static void getWithdrawInfo(String uid, String token, StringCallback callback) {
        post("getWithdrawInfo").params("uid", uid).params("token", token).execute(callback);
    }

    public static void WithdrawBind(String uid, String token, String type, String name, String real_name, String account_number, String pay_type, StringCallback callback) {
        // type and pay_type are separate fields. They go exactly as given, together with name,
        // real_name and account_number.
        post("WithdrawBind").params("uid", uid).params("token", token).params("type", type).params("name", name).params("real_name", real_name).params("account_number", account_number).params("pay_type", pay_type).execute(callback);
    }

    public static void doWithdraw(String uid, String token, String type, int money, StringCallback callback) {
        // money is an int, so only whole amounts can be sent.
        post("doWithdraw").params("uid", uid).params("token", token).params("type", type).params("money", money).execute(callback);
    }

    public static void getShopIncome(String uid, String token, String time, int page, StringCallback callback) {
        // time is a String filter, sent with the page number.
        post("getShopIncome").params("uid", uid).params("token", token).params("time", time).params("page", page).execute(callback);
    }

    public static void doGetVideoInviteAgentPage(String uid, String token, StringCallback callback) {
        post("doGetVideoInviteAgentPage").params("uid", uid).params("token", token).execute(callback);
    }

    public static void getInviteInfo(String uid, String token, StringCallback callback) {
        post("getInviteInfo").params("uid", uid).params("token", token).execute(callback);
    }

    public static void getMinersList(String uid, String token, StringCallback callback) {
        // Has no paging field.
        post("getMinersList").params("uid", uid).params("token", token).execute(callback);
    }

    public static void buyMiner(String uid, String token, String miner_id, StringCallback callback) {
        // miner_id goes as a String, unchanged.
        post("buyMiner").params("uid", uid).params("token", token).params("miner_id", miner_id).execute(callback);
    }

    public static void getMyMinersList(String uid, String token, StringCallback callback) {
        // Same fields as getMinersList; only the call name differs.
        post("getMyMinersList").params("uid", uid).params("token", token).execute(callback);
    }

    public static void getMinersTaskList(String uid, String token, String miner_id, int page, StringCallback callback) {
        // Paged by page, for the given miner_id.
        post("getMinersTaskList").params("uid", uid).params("token", token).params("miner_id", miner_id).params("page", page).execute(callback);
    }

    public static void minerIncome(String uid, String token, StringCallback callback) {
        post("minerIncome").params("uid", uid).params("token", token).execute(callback);
    }

    public static void conversionCommission(String uid, String token, StringCallback callback) {
        post("conversionCommission").params("uid", uid).params("token", token).execute(callback);
    }

    public static void submitConversion(String uid, String token, String amount, StringCallback callback) {
        // amount goes as the caller's String, in whatever format the caller built.
        post("submitConversion").params("uid", uid).params("token", token).params("amount", amount).execute(callback);
    }

    public static void transferMinerCommission(String uid, String token, StringCallback callback) {
        post("transferMinerCommission").params("uid", uid).params("token", token).execute(callback);
    }

    public static void submitTransfer(String uid, String token, String amount, String to_user_id, StringCallback callback) {
        // amount and to_user_id both go as given strings.
        post("submitTransfer").params("uid", uid).params("token", token).params("amount", amount).params("to_user_id", to_user_id).execute(callback);
    }

    public static void getPayMinersList(String uid, String token, StringCallback callback) {
        post("getPayMinersList").params("uid", uid).params("token", token).execute(callback);
    }

    public static void PayMiners(String uid, String token, String amount, String pay_id, StringCallback callback) {
        // amount is a String, and pay_id picks the pay method, as it does in vipRecharge.
        post("PayMiners").params("uid", uid).params("token", token).params("amount", amount).params("pay_id", pay_id).execute(callback);
    }

    public static void getPayStyle(String uid, String token, StringCallback callback) {
        post("getPayStyle").params("uid", uid).params("token", token).execute(callback);
    }

    public static void orderPay(String uid, String token, String ordersid, String pay_id, StringCallback callback) {
        // The order id goes under the all-lower-case key ordersid.
        post("orderPay").params("uid", uid).params("token", token).params("ordersid", ordersid).params("pay_id", pay_id).execute(callback);
    }

    public static void submitAuthInfo(String uid, String token, String name, String id_card, String front_img, String back_img, String province, String city, String county, StringCallback callback) {
        // front_img and back_img are strings, not files; uploadFile is the call that sends files.
        post("submitAuthInfo").params("uid", uid).params("token", token).params("name", name).params("id_card", id_card).params("front_img", front_img).params("back_img", back_img).params("province", province).params("city", city).params("county", county).execute(callback);
    }

    public static void getAuthInfo(String uid, String token, StringCallback callback) {
        post("getAuthInfo").params("uid", uid).params("token", token).execute(callback);
    }

    public static void getPayInfo(String uid, String token, String pay_id, StringCallback callback) {
        // pay_id is the only field besides uid and token.
        post("getPayInfo").params("uid", uid).params("token", token).params("pay_id", pay_id).execute(callback);
    }

    public static void deleteAuthInfo(String uid, String token, StringCallback callback) {
        post("deleteAuthInfo").params("uid", uid).params("token", token).execute(callback);
    }

    public static void faceVerify(String uid, String token, String photo, StringCallback callback) {
        // photo is a String, not a File, so this request has no multipart body.
        post("faceVerify").params("uid", uid).params("token", token).params("photo", photo).execute(callback);
    }

    public static void getPartnerInfo(String uid, String token, StringCallback callback) {
        post("getPartnerInfo").params("uid", uid).params("token", token).execute(callback);
    }

    public static void submitPartnerInfo(String uid, String token, String province, String city, String county, String area_code, StringCallback callback) {
        // province, city, county and area_code go as given strings.
        post("submitPartnerInfo").params("uid", uid).params("token", token).params("province", province).params("city", city).params("county", county).params("area_code", area_code).execute(callback);
    }

    public static void payPartner(String uid, String token, String pay_id, StringCallback callback) {
        // pay_id is the only field besides uid and token.
        post("payPartner").params("uid", uid).params("token", token).params("pay_id", pay_id).execute(callback);
    }

    /**
     * The gifts on offer.
     */
    public static void getGiftList(String uid, String token, StringCallback callback) {
        // Has no paging field.
        post("getGiftList").params("uid", uid).params("token", token).execute(callback);
    }

    /**
     * Sends a gift to a user, paid with the sender's coins; video_id names the video it is sent on.
     */
    public static void doSendGift(String uid, String token, String to_user_id, String gift_id, int type, String video_id, StringCallback callback) {
        // type is an int. video_id is sent whatever its value.
        post("doSendGift").params("uid", uid).params("token", token).params("to_user_id", to_user_id).params("gift_id", gift_id).params("type", type).params("video_id", video_id).execute(callback);
    }

    /**
     * Buys a paid video with coins.
     */
    public static void doBuyVideo(String uid, String token, String video_id, StringCallback callback) {
        // video_id is the only field besides uid and token.
        post("doBuyVideo").params("uid", uid).params("token", token).params("video_id", video_id).execute(callback);
    }

    /**
     * Completes the profile of a new user: nickname and avatar address.
     */
    public static void perfectRegisterInfo(String uid, String token, String user_nickname, String avatar, StringCallback callback) {
        // avatar is sent as a String; files go through uploadFile.
        post("perfectRegisterInfo").params("uid", uid).params("token", token).params("user_nickname", user_nickname).params("avatar", avatar).execute(callback);
    }

    public static void doReport(String uid, String token, String to_user_id, String reason, String content, StringCallback callback) {
        // reason and content both go as given.
        post("doReport").params("uid", uid).params("token", token).params("to_user_id", to_user_id).params("reason", reason).params("content", content).execute(callback);
    }

    /**
     * Publishes a dynamic; images are the uploaded addresses, comma-separated.
     */
    public static void pushDynamic(String uid, String token, String content, String images, StringCallback callback) {
        // Joining the addresses with commas is up to the caller, e.g. two uploads give "a,b".
        post("pushDynamic").params("uid", uid).params("token", token).params("content", content).params("images", images).execute(callback);
    }

    public static void getDynamicList(String uid, String token, int page, StringCallback callback) {
        // Paged by page.
        post("getDynamicList").params("uid", uid).params("token", token).params("page", page).execute(callback);
    }

    /**
     * The users the user follows (type "follow") or its fans (type "fans").
     */
    public static void getFollowFansList(String uid, String token, String type, int page, StringCallback callback) {
        post("getFollowFansList").params("uid", uid).params("token", token).params("type", type).params("page", page).execute(callback);
    }

    public static void getBlackList(String uid, String token, int page, StringCallback callback) {
        // Paged like getFollowFansList, but with no type field.
        post("getBlackList").params("uid", uid).params("token", token).params("page", page).execute(callback);
    }

    public static void getWealthDetail(String uid, String token, int type, int page, StringCallback callback) {
        // type is an int, sent with page.
        post("getWealthDetail").params("uid", uid).params("token", token).params("type", type).params("page", page).execute(callback);
    }

    public static void doFeedback(String uid, String token, String content, StringCallback callback) {
        // content is the feedback text, sent as given.
        post("doFeedback").params("uid", uid).params("token", token).params("content", content).execute(callback);
    }

    public static void getVipRuleList(String uid, String token, int page, StringCallback callback) {
        // Paged by page.
        post("getVipRuleList").params("uid", uid).params("token", token).params("page", page).execute(callback);
    }

    /**
     * Orders a VIP plan, paid with the given pay method.
     */
    public static void vipRecharge(String uid, String token, String vip_id, String pay_id, StringCallback callback) {
        post("vipRecharge").params("uid", uid).params("token", token).params("vip_id", vip_id).params("pay_id", pay_id).execute(callback);
    }

    /**
     * Stores the files on the server under the folder dir (sent as file0, file1, ...); the reply's
     * data lists their addresses in the same order.
     */
    public static void uploadFile(String uid, String token, String dir, java.util.List<java.io.File> files, StringCallback callback) {
        // Adds the text fields first, then one field per file. Adding a File makes OkGo send the
        // body as multipart.
        PostRequest request = post("uploadFile").params("uid", uid).params("token", token).params("dir", dir);
        for (int i = 0; i < files.size(); i++) {
            // Field names follow list order, so three files go as file0, file1 and file2. An empty
            // list sends only the text fields.
            request.params("file" + i, files.get(i));
        }
        // All files go in this one request and come back through the one callback.
        request.execute(callback);
    }
}
