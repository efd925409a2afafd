/*
 * Displays one short video in a paged feed and drives the shared BogoVideoPlayerUtils player
 * whenever an EventBus page-change event selects this page. The arguments bundle supplies the
 * starting VideoModel, the page position and a feed type. Playback starts only when an event
 * matches both the position and the type. When the page is selected it fetches fresh video details
 * from the server and points the singleton player at its own view and URL. When looping is on,
 * player callbacks are re-posted as BogoVideoPlayEndEvent, and each page filters that event by its
 * position and the globally selected video id. Around playback it manages a red-packet timer and
 * handles likes, follows, comments, gifts, sharing, ads and shop navigation.
 */
package com.solnenix.videoline.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.dialog.BogoNavigationDialog;
import com.solnenix.video.dialog.BogoOpenRedDialog;
import com.solnenix.video.dialog.BogoVideoCommentDialog;
import com.solnenix.video.dialog.BogoVideoMoreDialog;
import com.solnenix.video.event.BogoVideoPlayEndEvent;
import com.solnenix.video.event.BogoVideoPlayerTimeEndEvent;
import com.solnenix.video.ui.BogoVerifiedOneActivity;
import com.solnenix.video.utils.BogoVideoPlayerUtils;
import com.solnenix.video.utils.MapUtil;
import com.solnenix.video.weight.LoadingView;
import com.solnenix.videoline.LiveConstant;
import com.solnenix.videoline.R;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseFragment;
import com.solnenix.videoline.dialog.GiftBottomDialog;
import com.solnenix.videoline.event.BogoChangeVideoEvent;
import com.solnenix.videoline.event.CuckooBuyVideoCommonEvent;
import com.solnenix.videoline.event.CuckooOnTouchShortVideoChangeEvent;
import com.solnenix.videoline.inter.JsonCallback;
import com.solnenix.videoline.json.JsonRequest;
import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.json.JsonRequestDoGetVideo;
import com.solnenix.videoline.json.JsonRequestDoPrivateSendGif;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.solnenix.videoline.manage.AppConfig;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.modle.GiftAnimationModel;
import com.solnenix.videoline.modle.custommsg.CustomMsgPrivateGift;
import com.solnenix.videoline.ui.WebViewActivity;
import com.solnenix.videoline.ui.common.Common;
import com.solnenix.videoline.utils.StringUtils;
import com.solnenix.videoline.utils.Utils;
import com.solnenix.videoline.widget.GiftAnimationContentView;
import com.solnenix.videoline.widget.VideoRedPackageView;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频播放Fragment
 */
public class CuckooVideoPlayerFragment extends BaseFragment implements GiftBottomDialog.DoSendGiftListen, ITXLivePlayListener , BogoVideoPlayerUtils.VideoPlayerUtilsEvent {
    /**
     * The view the shared player renders into; initPlayerInfo hands it to BogoVideoPlayerUtils, so
     * video appears only on the page that was last selected.
     */
    private TXCloudVideoView mTXCloudVideoView;
    private ImageView lovePlayerImg;
    private CircleImageView thisPlayerImg;
    private TextView tvCommentCount;
    private ImageView thisPlayerLoveme;
    /**
     * Whether the current user has liked this video. requestUserByVideo sets it from the server's
     * is_follow, and clickLoveVideo flips it only when the server accepts the request.
     */
    private boolean isFollowVideo;
    /**
     * Starts as the parcel from the arguments. Each successful detail request replaces it with the
     * server's object, and later clicks and end-of-play checks read whichever object is current.
     */
    private VideoModel videoData;
    /**
     * This page's position in the feed, read from SELF_POS and compared with the position in each
     * page-change event.
     */
    private int selfPos = 0;
    /**
     * Position from the last page-change event that matched this page. onVideoPlayEnd acts only
     * while it equals selfPos; both start at 0, so the page at position 0 matches even before any
     * event.
     */
    private int fragmentPos = 0;
    /**
     * Feed type from TYPE. A page-change event must carry this type as well as the position, so
     * pages from two feeds with the same position don't both start.
     */
    private int type = 0;
    /**
     * Built on the first gift click and reused after that, with this fragment as its send
     * listener.
     */
    private GiftBottomDialog giftBottomDialog;
    /**
     * Bundle keys; initDate reads VIDEO_DATA, SELF_POS and TYPE from the arguments.
     */
    public static final String IS_FOLLOW = "IS_FOLLOW";
    public static final String VIDEO_DATA = "VIDEO_DATA";
    public static final String SELF_POS = "SELF_POS";
    public static final String TYPE = "TYPE";
    /**
     * True while a red-packet countdown is armed. requestUserByVideo sets it, and onVideoPlayEnd
     * reads it to decide between claiming the packet and replaying.
     */
    private boolean isStartRed;
    /**
     * Spins the music disc around its own centre, one full turn every 4000 ms, repeating forever.
     */
    private RotateAnimation rotateAnimation;
    @BindView(R.id.tv_video_title)
    TextView tv_video_title;
    @BindView(R.id.tv_video_author_name)
    TextView tv_video_author_name;
    @BindView(R.id.holder)
    ImageView holder;
    @BindView(R.id.rl_music)
    RelativeLayout rl_music;
    @BindView(R.id.view_load)
    LoadingView view_loading;
    @BindView(R.id.ll_gift_content)
    GiftAnimationContentView mLlGiftContent;
    @BindView(R.id.iv_music)
    CircleImageView iv_music;
    //广告角标
    @BindView(R.id.tv_ads_more)
    TextView tvAdsMore;
    @BindView(R.id.tv_ads_title)
    TextView tv_ads_title;
    @BindView(R.id.iv_video_pause)
    ImageView mIvVideoPause;
    @BindView(R.id.iv_gift)
    ImageView mIvGift;
    /**
     * Not bound by ButterKnife. initView looks it up, so it stays null until initView runs.
     */
    VideoRedPackageView videoRedPackageView;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_topic_name)
    TextView tvTopicName;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container itself attaches the inflated view.
        return inflater.inflate(R.layout.fragment_cuckoo_video_player, container,false);
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initView(View view) {
        mTXCloudVideoView = view.findViewById(R.id.video_play_video);
        // The video view is not in the @OnClick list, so it is wired here; a tap on it reaches
        // onClick and toggles pause.
        mTXCloudVideoView.setOnClickListener(this);
        lovePlayerImg = view.findViewById(R.id.love_player_img);
        thisPlayerImg = view.findViewById(R.id.this_player_img);
        tvCommentCount = view.findViewById(R.id.tv_comment_count);
        thisPlayerLoveme = view.findViewById(R.id.this_player_loveme);
        videoRedPackageView = view.findViewById(R.id.videoRedView);
        thisPlayerImg.setOnClickListener(this);
        // The gift container starts before any gift arrives, so gifts added later by pushGiftMsg
        // can animate.
        mLlGiftContent.startShowing();
        // Created only once, so running initView again reuses the same spinning animation instead
        // of building a new one.
        if(rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(
                    0, 360, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(4000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
        }
        rl_music.startAnimation(rotateAnimation);
        // EventBus throws if an object registers twice, so the check guards against a repeated
        // initView; onDestroy unregisters.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDate(View view) {
        // The fragment must be created with an arguments bundle. If a key is missing, getInt reads
        // it as 0.
        videoData = getArguments().getParcelable(VIDEO_DATA);
        selfPos = getArguments().getInt(SELF_POS);
        type = getArguments().getInt(TYPE);
    }


    /**
     * Fetches the video's current details for the logged-in user and repaints the page. It runs
     * when the page is selected, after a purchase event, and when playback ends with no red
     * packet. Only code 1 updates anything; other codes show the server message, and errors are
     * only logged, so the previous values stay on screen.
     */
    public void requestUserByVideo() {
        Api.doGetVideo(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), videoData.getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestDoGetVideo json = new Gson().fromJson(s, JsonRequestDoGetVideo.class);
                if (json.getCode() == 1) {
                    tv_video_title.setText(json.getData().getTitle());
                    Utils.loadHttpImg(json.getData().getImg(), holder);
                    // The ad labels are only switched on here; nothing in this method hides them
                    // again.
                    if (json.getData().getIs_ad() == 1) {
                        tvAdsMore.setVisibility(View.VISIBLE);
                        tv_ads_title.setVisibility(View.VISIBLE);
                    }
                    // From here on, clicks, sharing, onPlayEndTime and the end-of-play checks use
                    // the server's object, including video_url, is_pay and the miner flags.
                    videoData = json.getData();
                    videoData.setShop(json.getData().getShop());
                    videoData.setIs_miner(json.getData().getIs_miner());
                    videoData.setMiner_reward(json.getData().getMiner_reward());
                    videoData.setVideo_url(json.getData().getVideo_url());
                    videoData.setFollow_num(json.getData().getFollow_num());
                    videoData.setIs_pay(json.getData().getIs_pay());
                    Utils.loadUserIcon(getContext(),Utils.getCompleteImgUrl(json.getData().getAvatar()), thisPlayerImg);
                    Utils.loadHttpImg(json.getData().getAvatar(), iv_music);
                    // The follow button is hidden when is_follow_user is 1, meaning the user
                    // already follows the author.
                    thisPlayerLoveme.setVisibility(json.getData().getIs_follow_user() == 1 ? View.GONE : View.VISIBLE);
                    // is_follow comes as text; StringUtils.toInt turns it into a number, and 1
                    // means liked.
                    isFollowVideo = StringUtils.toInt(json.getData().getIs_follow()) == 1;
                    if (isFollowVideo) {
                        lovePlayerImg.setImageResource(R.drawable.icon_zan_checked);
                    } else {
                        lovePlayerImg.setImageResource(R.drawable.icon_collect_gray);
                    }
                    tvLikeCount.setText(json.getData().getFollow_num());
                    tvCommentCount.setText(json.getData().getComment_count());
                    tv_video_author_name.setText("@" + json.getData().getUser_nickname());
                    // An empty topic name leaves the previous text in place.
                    if(!TextUtils.isEmpty(json.getData().getTopic_name())) {
                        tvTopicName.setText(json.getData().getTopic_name());
                    }
                    // The shop and navigation buttons show only when is_shop is exactly "1"; an
                    // empty value or any other value hides both.
                    if (!TextUtils.isEmpty(json.getData().getIs_shop())) {
                        if ("1".equals(json.getData().getIs_shop())) {
                            ivShop.setVisibility(View.VISIBLE);
                            ivNavigation.setVisibility(View.VISIBLE);
                        } else {
                            ivShop.setVisibility(View.GONE);
                            ivNavigation.setVisibility(View.GONE);
                        }
                    } else {
                        ivShop.setVisibility(View.GONE);
                        ivNavigation.setVisibility(View.GONE);
                    }
                    //开启小红包
                    if(BogoVideoPlayerUtils.getInstance().isPlaying() && "0".equals(json.getData().getIs_look()) && "1".equals(json.getData().getIs_red_reward())){
                        // The packet is armed only when the player is already playing, is_look is
                        // "0" and is_red_reward is "1". Otherwise the view becomes invisible, but
                        // isStartRed keeps whatever value it had before.
                        isStartRed = true;
                        videoRedPackageView.setVisibility(View.VISIBLE);
                        // The maximum progress is the server's video_duration when it is present
                        // and not "0"; for example, "15" gives 15. A non-numeric value makes
                        // Integer.parseInt throw.
                        if(!TextUtils.isEmpty(json.getData().getVideo_duration()) && !"0".equals(json.getData().getVideo_duration())) {
                            videoRedPackageView.setMaxProgress(Integer.parseInt(json.getData().getVideo_duration()));
                        } else {
                            // Fallback is the configured upload time limit, or 60 when that
                            // setting is empty.
                            videoRedPackageView.setMaxProgress(TextUtils.isEmpty(ConfigModel.getInitData().getUpload_short_video_time_limit()) ? 60 : Integer.parseInt(ConfigModel.getInitData().getUpload_short_video_time_limit()));
                        }
                    }else { videoRedPackageView.setVisibility(View.INVISIBLE); }
                } else { showToastMsg(getContext(),json.getMsg()); }
            }

            @Override
            public void onError(Call call, Response response, Exception e) { Log.e("doGetVideo",e.toString()); }
        });
    }

    /**
     * Stops whatever the shared player was playing, then prepares it for this page. The render
     * mode follows the video's shape. Landscape, such as 1280x720, uses ADJUST_RESOLUTION.
     * Portrait or square, such as 720x1280, fills the screen. If either size is 0, the last mode
     * set is kept.
     */
    private void initPlayerInfo() {
        BogoVideoPlayerUtils.getInstance().stopPlayer();//关闭上一个播放器
        if(videoData.getHeight() > 0 && videoData.getWidth() > 0) {
            if (videoData.getWidth() > videoData.getHeight()) {
                BogoVideoPlayerUtils.getInstance().setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            } else {
                BogoVideoPlayerUtils.getInstance().setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            }
        }
        // Uses videoData as it stands now. Because requestUserByVideo answers asynchronously, the
        // URL may still come from the argument copy on first selection.
        BogoVideoPlayerUtils.getInstance().setVideoPlayerUtilsEvent(this);
        BogoVideoPlayerUtils.getInstance().setTxCloudVideoView(mTXCloudVideoView);
        BogoVideoPlayerUtils.getInstance().setVideoUrl(videoData.getVideo_url());
        LogUtils.d("PlayerVideo","initPlayerInfo");
    }

    /**
     * 切换到当前页面播放视频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerVideo(CuckooOnTouchShortVideoChangeEvent event){
        if(event.getPos() == 0){
            videoRedPackageView.onCloseProgress();
        }
        // For example, with selfPos 3 and type 1, an event (3,1) selects this page, while (3,0) or
        // (2,1) is ignored.
        if(selfPos == event.getPos() && type == event.getType()){
            fragmentPos = event.getPos();
            log("onPositonPlay"+ selfPos +"==="+event.getPos());
            holder.setVisibility(View.VISIBLE);
            requestUserByVideo();
            initPlayerInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyVideoEvent(CuckooBuyVideoCommonEvent event){
        // Any page showing the purchased video refreshes, so its is_pay flag and video URL pick up
        // the new state.
        if(event.getVideoId().equals(videoData.getId())){
            requestUserByVideo();
        }
    }

    //切换视频关闭红包计时
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlayChanged(BogoChangeVideoEvent event){
        // Every page stops its timer on any video change, whatever its position.
        videoRedPackageView.onCloseProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlayEnd(BogoVideoPlayEndEvent event){
        // Events can still arrive after the view is gone, because unregistering happens only in
        // onDestroy, not when the view is destroyed.
        if (getView() == null) { return; }
        videoRedPackageView.onCloseProgress();
        log("onPositonEnd"+ selfPos +"==="+fragmentPos);
        // The video id is compared as a number with the global LiveConstant.select_video_id. Both
        // checks must pass before this page handles the end of playback.
        if(selfPos == fragmentPos && (LiveConstant.select_video_id == StringUtils.toInt(videoData.getId()))) {
            // When a red packet is running, the end of playback claims it instead of replaying.
            // Playback then resumes once the claim is answered, except when it asks for verification.
            if(isStartRed){
                getVideoRedPack();
            }else{
                //播放完毕后刷新视频信息并重新播放
                requestUserByVideo();
                BogoVideoPlayerUtils.getInstance().startPlayer();
            }
            // Runs on its own, whether or not a red packet was claimed: when is_miner is "1" and
            // miner_reward is "0", the miner task is committed and playback is started again.
            if ("1".equals(videoData.getIs_miner()) && "0".equals(videoData.getMiner_reward())) {
                commitTask();
                BogoVideoPlayerUtils.getInstance().startPlayer();
            }
        }
    }
    /**
     * Reports the miner task for this video. Code 10003 opens BogoVerifiedOneActivity and shows a
     * short toast; any other code, success included, shows the server message as a long toast.
     * Errors are only logged.
     */
    public void commitTask() {
        Api.commitMinerTask(SaveData.getInstance().getId(), SaveData.getInstance().getToken(),
                videoData.getId(), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequest json = new Gson().fromJson(s, JsonRequest.class);
                        if (json.getCode() == 10003) {
                            getContext().startActivity(new Intent(getContext(), BogoVerifiedOneActivity.class));
                            ToastUtil.toastShortMessage(json.getMsg());
                        } else ToastUtil.toastLongMessage(json.getMsg());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.e("doGetVideo",e.toString());
                    }
                });
    }
    /**
     * Created on the first successful claim from that response's data, then shown again on later
     * successful claims.
     */
    BogoOpenRedDialog dialog;
    /**
     * Asks the server for this video's red packet. On code 1 it shows the packet dialog and
     * resumes playback. On code 10003 it pauses playback and opens BogoVerifiedOneActivity. On any
     * other code, or on an error, it simply resumes.
     */
    public void getVideoRedPack(){
        //程序请求获取红包接口
        Api.getVideoRed(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), videoData.getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequest json = new Gson().fromJson(s, JsonRequest.class);
                if (json.getCode() == 1) {
                    //获取红包成功
                    if(dialog == null){
                        // The response's data object is turned into text with toString and passed
                        // to the dialog.
                        dialog = new BogoOpenRedDialog(getContext(),json.getData().toString());
                        dialog.show();
                    }else{
                        dialog.show();
                    }
                    // isStartRed is cleared on every reply but code 10003, and on error. After code
                    // 10003 it stays set, so the next end of playback tries the claim again.
                    isStartRed = false;
                    //拆红包后恢复播放
                    BogoVideoPlayerUtils.getInstance().startPlayer();
                }  else if (json.getCode() == 10003) {
                    // Playback pauses before the verification screen opens, and this branch
                    // doesn't restart it.
                    BogoVideoPlayerUtils.getInstance().onPause();
                    getContext().startActivity(new Intent(getContext(), BogoVerifiedOneActivity.class));
                } else {
                    isStartRed = false;
                    BogoVideoPlayerUtils.getInstance().startPlayer();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                isStartRed = false;
                BogoVideoPlayerUtils.getInstance().startPlayer();
            }
        });
    }

    /**
     * ButterKnife binds the ids listed here; the video view and the avatar are wired by hand in
     * initView, and all of them end up in this method.
     */
    @OnClick({R.id.love_player_img, R.id.ll_comment, R.id.this_player_loveme, R.id.ll_share, R.id.tv_ads_more, R.id.iv_video_pause, R.id.iv_gift, R.id.iv_shop, R.id.iv_navigation})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_play_video:
                clickPlayVideo();
                break;
            case R.id.love_player_img:
                //点赞视频
                clickLoveVideo();
                break;
            case R.id.this_player_img://查看涚人页面
                // Opens the author's page by the video's uid.
                Common.jumpUserPage(getContext(),videoData.getUid());
                break;
            case R.id.ll_comment://点击评论按钮
                clickComment();
                break;
            case R.id.this_player_loveme://点击关注
                clickFollowUser();
                break;
            case R.id.ll_share://点击分享按钮
                showVideoMoreDialog();
                break;
            case R.id.tv_ads_more://点击广告连接
                clickAdUrl();
                break;
            case R.id.iv_video_pause:
                /* 点击暂停按钮
                */
                clickPauseVideo();
                break;
            case R.id.iv_gift:
                /* 点击礼物按钮
                */
                clickOpenGiftDialog();
                break;
            case R.id.iv_shop:  //商品
                // The shop page URL is the configured goods-detail address followed by uid, token
                // and the shop's gid. For example, uid 5, token t and gid 9 give
                // "?uid=5&token=t&gid=9" appended to it. uId and uToken come from the base class.
                WebViewActivity.openH5Activity(getActivity(),
                        false,
                        "",
                        ConfigModel.getInitData().getApp_shop().getShop_good_details_url() + "?uid=" + uId + "&token=" + uToken + "&gid=" + videoData.getShop().getGid(),
                        true);
                break;
            case R.id.iv_navigation:

                // Item ids "1", "2" and "3" each pick one MapUtil launcher, checked first for
                // whether that map app is installed; if it isn't, a toast is shown. Any other id
                // does nothing.
                BogoNavigationDialog bogoNavigationDialog = new BogoNavigationDialog(getActivity());
                bogoNavigationDialog.setOnItemMenuClick(new BogoNavigationDialog.OnItemMenuClick() {
                    @Override
                    public void onItemClick(String itemId) {
                        if ("1".equals(itemId)) {
                            //高德
                            if (MapUtil.isGdMapInstalled()) {
                                // The destination is the shop's province, city and county joined
                                // with no separator, and the coordinates are passed as 0.
                                MapUtil.openGaoDeNavi(getActivity(),0,0,null,0,0,videoData.getShop().getProvince()+videoData.getShop().getCity()+videoData.getShop().getCounty());
                            } else {
                                ToastUtil.toastShortMessage("尚未安装高德地图");
                            }
                        } else if ("2".equals(itemId)) {
                            //腾讯
                            if (MapUtil.isTencentMapInstalled()) {
                                MapUtil.openTencentMap(getActivity(),0,0,null,0,0,videoData.getShop().getProvince()+videoData.getShop().getCity()+videoData.getShop().getCounty());

                            } else {
                                ToastUtil.toastShortMessage("尚未安装腾讯地图");
                            }

                        } else if ("3".equals(itemId)) {
                            //百度
                            if (MapUtil.isBaiduMapInstalled()) {
                                MapUtil.openBaiDuNavi(getActivity(),0,0,null,0,0,videoData.getShop().getProvince()+videoData.getShop().getCity()+videoData.getShop().getCounty());
                            } else {
                                ToastUtil.toastShortMessage("尚未安装百度地图");
                            }
                        }
                    }
                });
                bogoNavigationDialog.show();

                break;
        }
    }
    //点击暂停图标继续播放视频
    private void clickPauseVideo(){
        // Acts only while the pause icon is visible; it resumes the player and the red-packet
        // timer together.
        if (mIvVideoPause.getVisibility() == View.VISIBLE) {
            mIvVideoPause.setVisibility(View.GONE);
            BogoVideoPlayerUtils.getInstance().onResume();
            videoRedPackageView.onRestartProgress();
        }
    }


    //点击屏幕播放暂停按钮切换
    private void clickPlayVideo(){
        // The pause icon's visibility doubles as the pause state: GONE means playing, so a tap
        // pauses, and a second tap resumes.
        if (mIvVideoPause.getVisibility() == View.GONE) {
            mIvVideoPause.setVisibility(View.VISIBLE);
            videoRedPackageView.onPauseProgress();
            BogoVideoPlayerUtils.getInstance().onPause();
        } else {
            mIvVideoPause.setVisibility(View.GONE);
            videoRedPackageView.onRestartProgress();
            BogoVideoPlayerUtils.getInstance().onResume();
        }
    }
    //点击评论按钮
    private void clickComment(){
        // A new comment dialog is built on every tap, keyed by the video id.
        BogoVideoCommentDialog commentDialog = new BogoVideoCommentDialog(getContext(), videoData.getId());
        commentDialog.show();
    }
    /**
     * 点击广告点跳转链接
     */
    private void clickAdUrl() {
        // A null or empty ad URL shows a toast and opens nothing.
        if (TextUtils.isEmpty(videoData.getAd_url())) {
            ToastUtils.showLong("地址为空！");
            return;
        }
        WebViewActivity.openH5Activity(getContext(), false, "", videoData.getAd_url(), false);
    }
    //点击关注涚人
    private void clickFollowUser(){
        // Only follows the author. On code 1 the follow button is hidden; other codes show the
        // server message.
        Api.doLoveTheUser(videoData.getUid(), uId, uToken, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequest json = JsonRequest.getJsonObj(s);
                if (json.getCode() == 1) {
                    thisPlayerLoveme.setVisibility(View.GONE);
                    ToastUtils.showLong(getString(R.string.follow_success));
                } else {
                    ToastUtils.showLong(json.getMsg());
                }
            }
        });
    }
    //点击点赞视频
    private void clickLoveVideo(){
        // The icon switches to checked before the request returns, and back when it is refused.
        lovePlayerImg.setImageResource(R.drawable.icon_zan_checked);//心心闪烁
        // The server toggles the like. Only on code 1 does the local flag flip and the count
        // change through changeFollowNum: a second argument of 1 when liking, 0 when unliking.
        Api.doFollowVideo(uId, uToken,videoData.getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (json.getCode()==1){
                    isFollowVideo = !isFollowVideo;
                    if (isFollowVideo) {
                        videoData.changeFollowNum(1, 1);
                        lovePlayerImg.setImageResource(R.drawable.icon_zan_checked);
                    } else {
                        videoData.changeFollowNum(1, 0);
                        lovePlayerImg.setImageResource(R.drawable.icon_collect_gray);
                    }
                    tvLikeCount.setText(videoData.getFollow_num());
                } else {
                    // On refusal the icon is restored from isFollowVideo, which was left
                    // unchanged.
                    lovePlayerImg.setImageResource(isFollowVideo ? R.drawable.icon_zan_checked : R.drawable.icon_collect_gray);
                }
                // The server message is shown whether the request succeeded or not.
                showToastMsg(getContext(),json.getMsg());
            }
        });
    }
    //点击打开礼物
    private void clickOpenGiftDialog(){
        if (giftBottomDialog == null) {
            // The dialog is tied to the author's uid at first creation, with type 1 and an empty
            // channel id. Successful sends come back through onSuccess.
            giftBottomDialog = new GiftBottomDialog(getContext(), videoData.getUid());
            giftBottomDialog.setType(1);
            giftBottomDialog.setChanelId("");
            giftBottomDialog.setDoSendGiftListen(this);
        }
        giftBottomDialog.show();
    }
    //点击分享视频
    private void showVideoMoreDialog() {
        BogoVideoMoreDialog videoMoreDialog = new BogoVideoMoreDialog(getContext(), videoData.getUid());
        // The share link is built from MAIN_URL, the video id and the current user's id as the
        // invite code.
        videoMoreDialog.setVideo(videoData.getTitle(), videoData.getImg(),
                AppConfig.MAIN_URL + "/mapi/public/index.php/api/share_api/index/id/" + videoData.getId() + "/invite_code/" +SaveData.getInstance().getId());
        videoMoreDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cover image comes back on both resume and pause. It stays up until onPlayEvent sees
        // code 2003 or a progress event.
        holder.setVisibility(View.VISIBLE);
        Log.i("视频", "onResume: ");

    }

    @Override
    public void onPause() {
        super.onPause();
        holder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. The video view is destroyed, the red-packet
        // timer is closed and the disc stops spinning.
        EventBus.getDefault().unregister(this);
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
        }
        if(videoRedPackageView != null) {videoRedPackageView.onCloseProgress(); }
        if(rotateAnimation != null){ rotateAnimation.cancel(); }
    }

    //礼物赠送成功回调
    @Override
    public void onSuccess(JsonRequestDoPrivateSendGif info) {
        CustomMsgPrivateGift model = new CustomMsgPrivateGift();
        model.fillData(info.getSend());
        if(mLlGiftContent != null){ pushGiftMsg(model); }
    }

    private void pushGiftMsg(CustomMsgPrivateGift gift){
        // Copies the sender's avatar and nickname, the message and the gift icon into the model
        // the animation container displays.
        GiftAnimationModel giftAnimationModel = new GiftAnimationModel();
        giftAnimationModel.setUserAvatar(gift.getSender().getAvatar());
        giftAnimationModel.setUserNickname(gift.getSender().getUser_nickname());
        giftAnimationModel.setMsg(gift.getFrom_msg());
        giftAnimationModel.setGiftIcon(gift.getProp_icon());
        if(mLlGiftContent != null){ mLlGiftContent.addGift(giftAnimationModel); }
    }

    /**************************** TXLivePlayListener *****************************/

    //网络状态回调(未使用)
    @Override
    public void onNetStatus(Bundle param) { }

    @Override
    public void onPlayEndTime() {
        if (!"1".equals(videoData.getIs_pay())) { return; }
        BogoVideoPlayerTimeEndEvent event = new BogoVideoPlayerTimeEndEvent();
        event.setCoin(videoData.getCoin());
        event.setVideoId(videoData.getId());
        EventBus.getDefault().post(event);
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Both checks below run for every event, so one event can trigger both.
        Log.i("event", "onPlayEvent: " + event);
        // The end of playback is broadcast only while the player utility reports looping.
        // onVideoPlayEnd then decides on each page what happens next.
        if (BogoVideoPlayerUtils.getInstance().getIsLoop() && event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            //视频播放完成
            //自己实现循环播放时，首先需要捕获到TXLiveConstants.PLAY_EVT_PLAY_END事件，即接收到点播视频播放结束的事件后，
            // 在收到播放结束消息后再次调用startPlay发起播放。
            EventBus.getDefault().post(new BogoVideoPlayEndEvent());
        }
        // Code 2003 or a progress event hides the loading view and the cover image. The pause icon
        // is hidden only if the player actually reports playing.
        if (event == 2003 || event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            view_loading.setVisibility(View.GONE);
            holder.setVisibility(View.GONE);
            if (BogoVideoPlayerUtils.getInstance().isPlaying()) {
                mIvVideoPause.setVisibility(View.GONE);
            }
        }
    }
}
