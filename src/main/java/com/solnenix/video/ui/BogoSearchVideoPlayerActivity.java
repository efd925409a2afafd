/*
 * Plays the results of a keyword video search in a vertical pager, one page per video, and fetches
 * the next result page when the user reaches the last video. Callers launch it through start,
 * which packs the list, page, position and keyword into the intent; initView reads them back,
 * binds the adapter and listens for page changes. Each selected page writes the shared
 * LiveConstant.select_video_id, posts a change event with type 1 and starts the shared player.
 * Going back restores the id saved in temp_select_video_id, and pause and stop pass through to the
 * shared player.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.utils.BogoVideoPlayerUtils;
import com.solnenix.videoline.LiveConstant;
import com.solnenix.videoline.adapter.VideoPlayerAdapter;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.event.CuckooOnTouchShortVideoChangeEvent;
import com.solnenix.videoline.json.JsonRequestsVideo;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.solnenix.videoline.utils.StringUtils;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BogoSearchVideoPlayerActivity extends BaseActivity {
    public static final String TO_USER_ID = "TO_USER_ID";
    public static final String VIDEO_LIST = "VIDEO_LIST";
    public static final String PAGE = "PAGE";
    public static final String CURRENT_POS = "CURRENT_POS";
    public static final String KEYWORD = "KEYWORD";
    public static final String TOPIC_ID = "TOPIC_ID";

    @BindView(R.id.vertical_view_page)
    VerticalViewPager vertical_view_page;

    /**
     * An empty or null keyword turns off paging, because requestData returns at once.
     */
    private String keyWord;
    private String toUserId;
    private List<VideoModel> videos = new ArrayList<>();
    /**
     * Page last requested from the server. It is raised before each fetch and lowered again on
     * failure, so it only stays ahead when the fetch succeeds.
     */
    private int videoPage = 1; //页数 默认第一页
    private int currentPos = 0;
    private VideoPlayerAdapter videoPlayerAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.act_video_player;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        toUserId = getIntent().getStringExtra(TO_USER_ID);
        videoPage = getIntent().getIntExtra(PAGE,1);
        currentPos = getIntent().getIntExtra(CURRENT_POS,0);
        videos = getIntent().getParcelableArrayListExtra(VIDEO_LIST);
        keyWord = getIntent().getStringExtra(KEYWORD);

        // Keeps the id that was selected before this screen opened, so onBackPressed can put it
        // back.
        LiveConstant.temp_select_video_id = LiveConstant.select_video_id;
        // StringUtils.toInt turns the string id of the starting video into the int held in the
        // shared field.
        LiveConstant.select_video_id = StringUtils.toInt(videos.get(currentPos).getId());

        // The adapter is given the same videos list; requestData adds to that list, then re-sets
        // the adapter or calls notifyDataSetChanged.
        videoPlayerAdapter = new VideoPlayerAdapter(getSupportFragmentManager(), videos, 1);
        vertical_view_page.setAdapter(videoPlayerAdapter);
        // Opens on the video that was tapped rather than on the first one.
        vertical_view_page.setCurrentItem(currentPos);

        vertical_view_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {


                // Updates the shared selected id to the video now on screen, before the change
                // event is posted.
                LiveConstant.select_video_id = StringUtils.toInt(videos.get(pos).getId());

                //发送事件通知
                currentPos = pos;
                CuckooOnTouchShortVideoChangeEvent event = new CuckooOnTouchShortVideoChangeEvent();
                event.setPos(pos);
                event.setType(1);
                EventBus.getDefault().post(event);


                BogoVideoPlayerUtils.getInstance().startPlayer();

                //滑到最后一条时加载下一页
                if (pos == videos.size() - 1) {
                    //加载添加数据
                    videoPage++;
                    // Reaching the last item triggers the fetch; with 10 videos, pos 9 raises
                    // videoPage from 1 to 2 and requests page 2.
                    requestData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Posts the start event and starts the player for the first item 100 ms after setup, and
        // fetches the next page when that item is the last one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //发送事件通知
                CuckooOnTouchShortVideoChangeEvent event = new CuckooOnTouchShortVideoChangeEvent();
                // The listener is attached after setCurrentItem, so the starting item never
                // reaches onPageSelected; this runnable does that item's work instead.
                event.setPos(currentPos);
                event.setType(1);
                EventBus.getDefault().post(event);


                BogoVideoPlayerUtils.getInstance().startPlayer();
                if (currentPos == videos.size() - 1) {
                    videoPage++;
                    requestData();
                }
            }
        }, 100);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }


    /**
     * Requests one page of search results for keyWord, with type fixed at 1 and the page in
     * videoPage, using the session's uId and uToken.
     */
    private void requestData() {
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }

        Api.doRequestVideoSearch(uId,
                uToken,
                keyWord,
                1,
                videoPage,
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestsVideo jsonObj = JsonRequestsVideo.getJsonObj(s);
                        if (jsonObj.getCode() == 1) {
                            // Page 1 replaces the list and re-sets the adapter so the pager
                            // rebuilds; later pages are appended and the adapter is notified.
                            if (videoPage == 1) {
                                videos.clear();
                            }

                            videos.addAll(jsonObj.getData());
                            if (videoPage == 1) {
                                vertical_view_page.setAdapter(videoPlayerAdapter);
                            } else {
                                videoPlayerAdapter.notifyDataSetChanged();
                            }


                        } else {
                            // On a non-1 code, the server message is shown and the list is left as
                            // is; the page is asked for again when the last item is selected again.
                            ToastUtils.showLong(jsonObj.getMsg());
                            videoPage--;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Undoes the increment made before the request, so the next attempt asks
                        // for the same page again.
                        videoPage--;
                    }
                });
    }


    /**
     * goods_type is accepted but not put in the intent. The in-player flag is set here, and
     * onBackPressed clears it.
     */
    public static void start(Context context, String toUserId, String goods_type, ArrayList<VideoModel> videoModels, int currentPos, int page, String keyWord) {
        LiveConstant.is_in_player_activity = 1;
        Intent intent = new Intent(context, BogoSearchVideoPlayerActivity.class);
        intent.putParcelableArrayListExtra(VIDEO_LIST, videoModels);
        intent.putExtra(PAGE, page);
        intent.putExtra(CURRENT_POS, currentPos);
        intent.putExtra(KEYWORD, keyWord);
        intent.putExtra(TO_USER_ID, toUserId);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Restores the selected id saved in initView and sets is_need_refresh to 1 on the way out.
        LiveConstant.select_video_id = LiveConstant.temp_select_video_id;
        LiveConstant.is_need_refresh = 1;
        LiveConstant.is_in_player_activity = 0;

    }

    @Override
    public void onPause(){
        super.onPause();
        // Pausing only pauses the shared player; onStop then stops it completely.
        BogoVideoPlayerUtils.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        BogoVideoPlayerUtils.getInstance().stopPlayer();
    }

}
