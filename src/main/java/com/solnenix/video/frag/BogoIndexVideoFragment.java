/*
 * Shows the home short-video screen: a vertical pager of full-screen videos for the "reference"
 * and "attention" lists, and a two-column grid for the "city" list. Header clicks set videoType
 * and call clickSwitchData, which resets paging and loads the pager through requestData or the
 * grid through requestGetData. Each list pages on its own: videoPage fills videos and page fills
 * cityVideos. Page changes publish the selected id and URL through LiveConstant fields and
 * EventBus events. Playback on the shared BogoVideoPlayerUtils player starts only while
 * LiveConstant.tab_select_pos is 0, and bottom-tab events and lifecycle calls start, pause or stop
 * that same player.
 */
package com.solnenix.video.frag;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.event.BogoOnBottomTabChangeEvent;
import com.solnenix.video.event.BogoVideoPlayerTimeEndEvent;
import com.solnenix.video.utils.BogoVideoPlayerUtils;
import com.solnenix.videoline.CuckooApplication;
import com.solnenix.videoline.LiveConstant;
import com.solnenix.videoline.adapter.BogoCityVideoAdapter;
import com.solnenix.videoline.adapter.VideoPlayerAdapter;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseFragment;
import com.solnenix.videoline.dialog.ShowPayVideoDialog;
import com.solnenix.videoline.event.BogoChangeVideoEvent;
import com.solnenix.videoline.event.CuckooOnTouchShortVideoChangeEvent;
import com.solnenix.videoline.json.JsonRequestsVideo;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.utils.StringUtils;
import com.solnenix.videoline.utils.UIHelp;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BogoIndexVideoFragment extends BaseFragment {
    @BindView(R.id.vertical_view_page)
    VerticalViewPager vertical_view_page;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView (R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView (R.id.recycleView)
    RecyclerView recycleView;
    @BindView (R.id.rl_tooolbar)
    RelativeLayout rlTooolbar;
    @BindView (R.id.iv_search)
    ImageView ivsearch;
    @BindView (R.id.view_empty)
    RelativeLayout viewEmpty;
    @BindView (R.id.tv_dynamic)
    TextView tvDynamic;
    private VideoPlayerAdapter videoPlayerAdapter;
    /**
     * Items for the pager; this list object is passed to VideoPlayerAdapter, and requestData only
     * clears and appends to it, never replacing it.
     */
    private List<VideoModel> videos=new ArrayList<VideoModel>();
    /**
     * 1-based page of the pager list; at 1 the next reply replaces the videos, and higher values
     * append.
     */
    private int videoPage=1;
    /**
     * Index of the pager item last selected, reset to 0 when a new first page loads or the list
     * type changes; it is sent in CuckooOnTouchShortVideoChangeEvent.
     */
    private int currentPos=0;
    /**
     * One of "reference", "attention" or "city". requestData sends it as the list type, and
     * onResume and the bottom-tab handler read it to tell the pager from the grid.
     */
    private String videoType ="reference";
    private ShowPayVideoDialog showPayVideoDialog;
    BogoCityVideoAdapter bogoCityVideoAdapter;
    /**
     * 1-based page of the city grid, kept apart from videoPage; requestGetData steps it back when
     * a later page fails.
     */
    private int page=1;
    /**
     * Items for the city grid, passed to BogoCityVideoAdapter; page 1 clears it and later pages
     * append.
     */
    private List<VideoModel>cityVideos =new ArrayList();

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_video_index,null);
    }

    @Override
    protected void initView(View view) {
        // On the first call the player helper is obtained with a context (later calls use
        // getInstance() without one), the adapter is built and page 1 is requested. When the view
        // is built again, the existing adapter and its loaded videos are reattached instead of
        // being fetched again.
        if(videoPlayerAdapter==null){
            BogoVideoPlayerUtils.getInstance(getContext());
            videoPlayerAdapter=new VideoPlayerAdapter(getChildFragmentManager(),videos,0);
            vertical_view_page.setAdapter(videoPlayerAdapter);
            requestData();
        }else{
            vertical_view_page.setAdapter(videoPlayerAdapter);
            videoPlayerAdapter.notifyDataSetChanged();
        }
        vertical_view_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                currentPos=position;
                // The id is parsed with StringUtils.toInt and stored with the URL in the shared
                // LiveConstant fields before both events are posted.
                LiveConstant.select_video_id= StringUtils.toInt(videos.get(position).getId());
                LiveConstant.videoUrl=videos.get(position).getVideo_url();
                LogUtils.d("PlayerVideo", "onPageSelected");
                EventBus.getDefault().post(new CuckooOnTouchShortVideoChangeEvent(currentPos,0,LiveConstant.select_video_id,LiveConstant.videoUrl));
                EventBus.getDefault().post(new BogoChangeVideoEvent());
                // Outside bottom tab 0, the selection is recorded and announced but not played.
                if(LiveConstant.tab_select_pos==0){
                    BogoVideoPlayerUtils.getInstance().startPlayer();
                }
                // Reaching the last item fetches the next page: with 10 videos, selecting position
                // 9 raises videoPage from 1 to 2, and requestData appends the reply.
                if(position==videos.size()-1){
                    videoPage++;
                    requestData();
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        initCityVideo();
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initSet(View view) {

    }


    /**
     * Sets up the city grid with two columns, load-more calling this fragment's
     * onLoadMoreRequested, and empt_data_layout as the empty view.
     */
    private void initCityVideo() {
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        swRefresh.setOnRefreshListener(this);
        bogoCityVideoAdapter = new BogoCityVideoAdapter(cityVideos);
        recycleView.setAdapter(bogoCityVideoAdapter);
        bogoCityVideoAdapter.setOnLoadMoreListener(this, recycleView);
        bogoCityVideoAdapter.disableLoadMoreIfNotFullPage();
        bogoCityVideoAdapter.setEmptyView(R.layout.empt_data_layout);
        // Replaces the refresh listener set a few lines above with one that also goes back to page
        // 1 and reloads the grid.
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestGetData();
            }
        });
    }

    @Override
    protected void initDate(View view) {

    }
    /**
     * One handler serves the five header views. The three list labels only set videoType before
     * calling clickSwitchData, while search and dynamic open other screens through UIHelp.
     */
    @OnClick({R.id.tv_recommend, R.id.tv_follow,R.id.tv_city,R.id.iv_search,R.id.tv_dynamic})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dynamic:
                UIHelp.showDynamicActivity(getContext());
                break;
            case R.id.iv_search:
                UIHelp.showVideoSearchAcitivty(getContext());
                break;
            case R.id.tv_recommend:
                videoType ="reference";
                clickSwitchData();
                break;
            case R.id.tv_follow:
                videoType ="attention";
                clickSwitchData();
                break;
            case R.id.tv_city:
                videoType="city";
                clickSwitchData();
                break;
        }
    }

    /**
     * Stops the player and resets the shared selection flags and both pager counters, then
     * restyles the header so the chosen label is 18sp and the other two are 16sp.
     */
    private void clickSwitchData() {
        BogoVideoPlayerUtils.getInstance().stopPlayer();
        LiveConstant.is_need_refresh=0;
        LiveConstant.select_video_id=0;
        LiveConstant.temp_select_video_id=0;
        currentPos=0;
        videoPage=1;
        // Both pager lists keep white header text and the dark status bar mode, hide the grid and
        // request page 1 of videoType.
        if (videoType.equals("reference")){
            tv_recommend.setTextSize(18f);
            tv_recommend.setTextColor(getResources().getColor(R.color.white));
            tv_follow.setTextSize(16f);
            tv_follow.setTextColor(getResources().getColor(R.color.white));
            tvCity.setTextSize(16f);
            tvCity.setTextColor(getResources().getColor(R.color.white));
            ivsearch.setImageResource(R.mipmap.icon_home_search);
            tvDynamic.setTextColor(getResources().getColor(R.color.white));
            videoPage = 1;
            vertical_view_page.setVisibility(View.VISIBLE);
            swRefresh.setVisibility(View.GONE);
            QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
            requestData();
        }else if (videoType.equals("attention")) {
            tv_recommend.setTextSize(16f);
            tv_recommend.setTextColor(getResources().getColor(R.color.white));
            tv_follow.setTextSize(18f);
            tv_follow.setTextColor(getResources().getColor(R.color.white));
            tvCity.setTextSize(16f);
            tvCity.setTextColor(getResources().getColor(R.color.white));
            ivsearch.setImageResource(R.mipmap.icon_home_search);
            tvDynamic.setTextColor(getResources().getColor(R.color.white));
            vertical_view_page.setVisibility(View.VISIBLE);
            videoPage = 1;
            swRefresh.setVisibility(View.GONE);
            QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
            requestData();
        } else {
            tv_recommend.setTextSize(16f);
            tv_follow.setTextSize(16f);
            tvCity.setTextSize(18f);
            tv_recommend.setTextColor(getResources().getColor(R.color.text_777777));
            tv_follow.setTextColor(getResources().getColor(R.color.text_777777));
            tvCity.setTextColor(getResources().getColor(R.color.text_333333));
            tvDynamic.setTextColor(getResources().getColor(R.color.text_777777));
            ivsearch.setImageResource(R.mipmap.icon_home_search_black);
            vertical_view_page.setVisibility(View.GONE);
            swRefresh.setVisibility(View.VISIBLE);
            BogoVideoPlayerUtils.getInstance().onPause();
            QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
            page = 1;
            requestGetData();
        }
    }



    /**
     * Loads page `page` of the city list into the grid. With code 1, page 1 clears cityVideos
     * before appending. An empty reply ends load-more, and a non-empty one marks it complete. Any
     * other code shows the server message.
     */
    protected void requestGetData() {
        // The city name comes from the application's location map.
        Api.getVideoIndexList(uId, uToken,"city", page, "", "", "", "", CuckooApplication.getInstances().getLocation().get("city"),new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                swRefresh.setRefreshing(false);
                JsonRequestsVideo result = JsonRequestsVideo.getJsonObj(body);
                if (result.getCode() == 1) {
                    if (page == 1) {
                        cityVideos.clear();
                    }
                    cityVideos.addAll(result.getData());
                    if (result.getData().size() == 0) {
                        bogoCityVideoAdapter.loadMoreEnd();
                    } else {
                        bogoCityVideoAdapter.loadMoreComplete();
                    }
                    bogoCityVideoAdapter.notifyDataSetChanged();
                }else {
                    swRefresh.setRefreshing(false);
                    ToastUtils.showLong(result.getMsg());
                    // A rejected later page is undone: at page 3 a failed reply sets page back to
                    // 2, so the next load-more asks for 3 again. A failed page 1 leaves page at 1.
                    if (page > 1) {
                        page--;
                        bogoCityVideoAdapter.loadMoreFail();
                    }
                }
            }

            // On failure the refresh spinner is cleared and the list is kept as it was; a failed
            // next page is asked for again at the next scroll to the end.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                swRefresh.setRefreshing(false);
                if (page > 1) {
                    page--;
                    bogoCityVideoAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Reloads the grid from page 1.
     */
    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    /**
     * Raises page before the request; requestGetData lowers it again if that page fails.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        requestGetData();
    }

    /**
     * Fetches videoPage of the current videoType for the pager. No error callback is overridden,
     * so a failed request leaves the list unchanged; a reply that comes after a tab switch is dropped.
     */
    private void requestData() {
        // The list type at request time, compared with videoType when the reply arrives.
        final String type = videoType;
        Api.getVideoIndexList(uId, uToken,videoType,videoPage, "", "", "", "", "",new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonRequestsVideo result = JsonRequestsVideo.getJsonObj(body);
                if (result.getCode()==1 && type.equals(videoType)){
                    if(videoPage==1){
                        videos.clear();
                    }
                    videos.addAll(result.getData());
                    // Only a first page decides between the empty view and the pager, so an empty
                    // later page leaves the pager as it is.
                    if(videoPage==1){
                        if(videos.size()==0){
                            viewEmpty.setVisibility(View.VISIBLE);
                            vertical_view_page.setVisibility(View.GONE);
                        }else{
                            vertical_view_page.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                            vertical_view_page.setAdapter(videoPlayerAdapter);
                        }
                    }
                    videoPlayerAdapter.notifyDataSetChanged();
                    // On a first page the first item becomes the selection. If bottom tab 0 is
                    // shown, is_need_refresh is set so that startPlayerVideo announces the change
                    // before playing.
                    if(videos.size()>0){
                        if(videoPage==1){
                            currentPos=0;
                            LiveConstant.select_video_id=StringUtils.toInt(videos.get(currentPos).getId());
                            LiveConstant.videoUrl=videos.get(currentPos).getVideo_url();
                            if(LiveConstant.tab_select_pos==0){
                                LiveConstant.is_need_refresh=1;
                                startPlayerVideo(false);
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * is_need_refresh is consumed here, so only the first call after it is set takes the
     * announce-and-delay path. onResume passes true to resume the paused player, and the other
     * callers pass false to start it.
     */
    private void startPlayerVideo(boolean isResume) {
        if(LiveConstant.is_need_refresh==1){
            //需要刷新时先通知切换视频，再延迟开始播放
            LiveConstant.is_need_refresh=0;
            EventBus.getDefault().post(new CuckooOnTouchShortVideoChangeEvent(currentPos,0,LiveConstant.select_video_id,LiveConstant.videoUrl));
            LogUtils.d("PlayerVideo", "CuckooOnTouchShortVideoChangeEvent");
            // The Handler uses the calling thread's looper, so the delayed start runs on that
            // thread after 100 ms.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LogUtils.d("PlayerVideo", "startPlayer");
                    BogoVideoPlayerUtils.getInstance().startPlayer();
                }
            }, 100);
        } else {
            if(isResume){
                BogoVideoPlayerUtils.getInstance().onResume();
            }else{
                BogoVideoPlayerUtils.getInstance().startPlayer();
            }
        }
    }
    /**
     * 底部tab切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomTabPageChangeEvent(BogoOnBottomTabChangeEvent event) {
        LogUtils.d("PlayerVideo", "onBottomTabPageChange");
        // Returning to tab 0 forces the refresh path unless the city grid is shown. Any other tab
        // stops the shared player.
        if(LiveConstant.tab_select_pos==0 && !videoType.equals("city")){
            LiveConstant.is_need_refresh=1;
            startPlayerVideo(false);
        }else{
            BogoVideoPlayerUtils.getInstance().stopPlayerSimple();
        }
    }
    /**
     * 视频超出时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlayerTimeEnd(BogoVideoPlayerTimeEndEvent event) {
        // The pay dialog is built once and reused, and its click callbacks do nothing here. Later
        // events only refill the text, coin and video id, and an event that arrives while the
        // dialog is showing is ignored.
        if(showPayVideoDialog==null){
            showPayVideoDialog=new ShowPayVideoDialog(getContext());
            showPayVideoDialog.setDialogClickCallback(new ShowPayVideoDialog.DialogClickCallback() {
                @Override
                public void onClickRight() {
                }

                @Override
                public void onClickLeft() {

                }
            });
        }
        if (!showPayVideoDialog.isShowing()) {
            // The prompt joins the event's coin amount with the currency name from ConfigModel's
            // init data.
            showPayVideoDialog.setTextContent("免费试看结束，观看完整版需要"+event.getCoin()+ConfigModel.getInitData().getCurrency_name());
            showPayVideoDialog.setCoin(event.getCoin());
            showPayVideoDialog.setVideoId(event.getVideoId());
            showPayVideoDialog.show();
        }
    }
    /**
     * Playback resumes only if the home tab is the selected bottom tab and the pager is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(LiveConstant.tab_select_pos==0 && !videoType.equals("city")){
            startPlayerVideo(true);
        }
    }
    /**
     * Pauses the shared player on every pause, whatever list or bottom tab is shown.
     */
    @Override
    public void onPause() {
        super.onPause();
        BogoVideoPlayerUtils.getInstance().onPause();
    }
    @Override
    protected boolean isRegEvent() {
        return true;
    }

    private void initToolBar() {

    }

    /**
     * Stops the shared player when the fragment is destroyed, beyond the pause done in onPause.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BogoVideoPlayerUtils.getInstance().stopPlayer();
    }
}
