/*
 * Full-screen vertical pager of short videos, launched through start with a video list, a
 * position, a page number and a list type carried in the Intent. initView reads those extras and
 * records the selected video's id and URL in LiveConstant statics. On every page change it
 * refreshes those statics, posts a CuckooOnTouchShortVideoChangeEvent on the default EventBus and
 * restarts the BogoVideoPlayerUtils singleton. Reaching the last item bumps videoPage and
 * requestData appends the next batch from Api. onBackPressed restores the id saved on entry and
 * raises refresh flags; onPause and onStop pause and stop the shared player.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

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

public class BogoVideoPlayerActivity extends BaseActivity {

    /**
     * Intent extra keys: start writes them and initView reads them back, so both must keep using
     * the same constants.
     */
    public static final String TO_USER_ID = "TO_USER_ID";
    public static final String VIDEO_LIST = "VIDEO_LIST";
    public static final String PAGE = "PAGE";
    public static final String CURRENT_POS = "CURRENT_POS";
    public static final String TYPE = "TYPE";
    public static final String TOPIC_ID = "TOPIC_ID";
    /**
     * Replaced by the Intent's list in initView; requestData adds to this list and then refreshes
     * the adapter that was built from it.
     */
    private List<VideoModel> videos = new ArrayList<>();
    private VideoPlayerAdapter videoPlayerAdapter;

    @BindView(R.id.vertical_view_page)
    VerticalViewPager vertical_view_page;

    private String toUserId;
    /**
     * Page number of the last batch asked for; it is incremented before each requestData call,
     * never after the response.
     */
    private int videoPage = 1;
    /**
     * Overwritten in initView by the TYPE extra; the value "none" turns off paging in requestData.
     */
    private String videoType = "m_user_video";
    private int currentPos = 0;


    @Override
    protected int getLayoutRes() {
        return R.layout.act_video_player;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        toUserId = getIntent().getStringExtra(TO_USER_ID);
        videoPage = getIntent().getIntExtra(PAGE, 1);
        currentPos = getIntent().getIntExtra(CURRENT_POS, 0);
        // currentPos must be a valid index into this list, or the get calls below throw
        // IndexOutOfBoundsException.
        videos = getIntent().getParcelableArrayListExtra(VIDEO_LIST);
        videoType = getIntent().getStringExtra(TYPE);

        // 指针勾选到滑动到的视频，记录，便于上一层刷新
        LiveConstant.temp_select_video_id = LiveConstant.select_video_id;
        // The previous selection was saved just above so onBackPressed can put it back;
        // StringUtils.toInt turns the string id into the int that is stored.
        LiveConstant.select_video_id = StringUtils.toInt(videos.get(currentPos).getId());
        LiveConstant.videoUrl = videos.get(currentPos).getVideo_url();

        videoPlayerAdapter = new VideoPlayerAdapter(getSupportFragmentManager(),
                videos,
                1);

        vertical_view_page.setAdapter(videoPlayerAdapter);
        // Set after the adapter so the pager opens on the tapped video; the listener is attached
        // only afterwards, so this jump fires no onPageSelected here.
        vertical_view_page.setCurrentItem(currentPos);


        vertical_view_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // 指针勾选到滑动到的视频，记录，便于上一层刷新
                LiveConstant.select_video_id = StringUtils.toInt(videos.get(position).getId());
                // currentPos is updated first because the URL lookup, the event and the last-item
                // check below all read it.
                currentPos = position;
                LiveConstant.videoUrl = videos.get(currentPos).getVideo_url();

                // Type 1 and the id and URL just stored travel with the position, so subscribers
                // need not read LiveConstant themselves.
                CuckooOnTouchShortVideoChangeEvent myEvent = new CuckooOnTouchShortVideoChangeEvent(currentPos, 1, LiveConstant.select_video_id, LiveConstant.videoUrl);
                EventBus.getDefault().post(myEvent);

                BogoVideoPlayerUtils.getInstance().startPlayer();

                // With 10 videos, selecting position 9 raises videoPage from 1 to 2 and requests
                // page 2 while the last video plays.
                if (position == videos.size() - 1) {
                    videoPage++;
                    requestData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs 100 ms after setup. Unlike the page-change events, this one carries only the
        // position and type, with no id or URL. Opened on the last item, it asks for the next page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CuckooOnTouchShortVideoChangeEvent myEvent = new CuckooOnTouchShortVideoChangeEvent();
                myEvent.setPos(currentPos);
                myEvent.setType(1);
                EventBus.getDefault().post(myEvent);

                // Needed for the opening item, since no page-selected callback ran for the initial
                // setCurrentItem.
                BogoVideoPlayerUtils.getInstance().startPlayer();
                if (currentPos == videos.size() - 1) {
                    videoPage++;
                    requestData();
                }
            }
        }, 100);
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    private void requestData() {

        // The list type comes from the Intent; a "none" list keeps videoPage bumped but sends no
        // request.
        if (videoType.equals("none")) {
            return;
        }

        // The topic id is read from the Intent on each call, so topic lists page within the same
        // topic.
        Api.getVideoIndexList(uId, uToken, videoType,
                videoPage,
                "",
                "", toUserId,
                getIntent().getStringExtra(TOPIC_ID), "", new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        JsonRequestsVideo jsonObj = JsonRequestsVideo.getJsonObj(s);
                        // Only code 1 changes the list; any other response leaves the list as it
                        // is while videoPage stays incremented.
                        if (jsonObj.getCode() == 1) {

                            // Called only after an increment, so videoPage is 1 here only if the
                            // caller started at page 0; then the list is replaced, not extended.
                            if (videoPage == 1) {
                                videos.clear();
                            }
                            videos.addAll(jsonObj.getData());
                            if (videoPage == 1) {
                                // Resetting the adapter rebuilds every page for a replaced list;
                                // later pages just notify the adapter so the current page stays
                                // put.
                                vertical_view_page.setAdapter(videoPlayerAdapter);
                            } else {
                                videoPlayerAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Restores the id saved in initView and sets is_need_refresh to 1 for the previous screen;
        // is_in_player_activity undoes the 1 set in start.
        LiveConstant.select_video_id = LiveConstant.temp_select_video_id;
        LiveConstant.is_need_refresh = 1;
        LiveConstant.is_in_player_activity = 0;
    }


    public static void start(Context context,
                             String toUserId,
                             String topicId,
                             ArrayList<VideoModel> videos,
                             int currentPos,
                             int page,
                             String type) {
        // Flag is raised before the activity launches and is cleared again in onBackPressed.
        LiveConstant.is_in_player_activity = 1;
        Intent intent = new Intent(context, BogoVideoPlayerActivity.class);
        intent.putParcelableArrayListExtra(VIDEO_LIST, videos);
        intent.putExtra(PAGE, page);
        intent.putExtra(CURRENT_POS, currentPos);
        intent.putExtra(TYPE, type);
        intent.putExtra(TO_USER_ID, toUserId);
        intent.putExtra(TOPIC_ID, topicId);
        context.startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player whenever the activity leaves the foreground.
        BogoVideoPlayerUtils.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops the shared player once the activity is no longer visible; nothing here restarts it
        // on return.
        BogoVideoPlayerUtils.getInstance().stopPlayer();
    }
}
