/*
 * Shows a three-column grid of videos for one list type (own, liked, bought or another user's),
 * chosen by the VIDEO_TYPE argument and optionally scoped by TO_USER_ID. The factories put both
 * values into the arguments, and initView reads them back into type and toUserId. requestGetData
 * then sends them with the inherited uId, uToken and page to the video list API, and getTypeStr
 * turns the int type into the string the server expects. A tap opens a dialog that either starts
 * the player on the loaded list or deletes the video on the server and then drops it from
 * dataList.
 */
package com.solnenix.video.frag;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.adapter.BogoMineVideoAdapter;
import com.solnenix.video.ui.BogoVideoPlayerActivity;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseListFragment;
import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.json.JsonRequestsVideo;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class BogoMineVideoListFragment extends BaseListFragment<VideoModel> {
    private int type = 0;//0 我的视频 1喜欢的视频 2购买的视频
    private String toUserId = "";
    /**
     * Each of these type codes maps to one request string in getTypeStr, so adding a code means
     * adding a case there too.
     */
    public final static int SELF_VIDEO = 0;
    public final static int LIKE_VIDEO = 1;
    public final static int BUY_VIDEO = 2;
    public final static int M_USER_VIDEO = 3;
    public final static String VIDEO_TYPE = "VIDEO_TYPE";
    public final static String TO_USER_ID = "TO_USER_ID";

    /**
     * Leaves TO_USER_ID unset, so toUserId is read back as null and onItemClick offers only the
     * view option.
     */
    public static BogoMineVideoListFragment getInstance(int videoType) {
        BogoMineVideoListFragment listFragment = new BogoMineVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(VIDEO_TYPE, videoType);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    /**
     * Use this form when the list belongs to a given user, for example M_USER_VIDEO with that
     * user's id.
     */
    public static BogoMineVideoListFragment getInstance(String toUserId, int videoType) {
        BogoMineVideoListFragment listFragment = new BogoMineVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(VIDEO_TYPE, videoType);
        bundle.putString(TO_USER_ID, toUserId);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BogoMineVideoAdapter(dataList);
    }

    @Override
    protected void initView(View parentView) {
        super.initView(parentView);
        // A missing VIDEO_TYPE falls back to SELF_VIDEO, so a fragment built without
        // arguments-specific type still requests the own-video list.
        type = getArguments().getInt(VIDEO_TYPE, SELF_VIDEO);
        toUserId = getArguments().getString(TO_USER_ID);
    }

    @Override
    protected void requestGetData(boolean loadMore) {
        // The type string and toUserId are the only filters set here; the other string slots are
        // sent empty.
        Api.getVideoIndexList(uId, uToken, getTypeStr(), page, "", "", toUserId, "", "", new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonRequestsVideo result = JsonRequestsVideo.getJsonObj(body);
                // Code 1 is success; any other code just stops the pull-to-refresh spinner without
                // a message.
                if (result.getCode() == 1) {
                    onLoadDataResult(result.getData());
                } else {
                    mSwRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mSwRefresh.setRefreshing(false);
                // Only a failed load-more steps page back by one and marks the adapter's load-more
                // as failed; a failed refresh only stops the spinner.
                if (loadMore) {
                    page--;
                    baseQuickAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * An unknown type falls through to an empty string, which is then sent to the server as the
     * type and to the player.
     */
    private String getTypeStr() {
        String typeStr = "";
        switch (type) {
            case SELF_VIDEO:
                typeStr = "self";
                break;
            case LIKE_VIDEO:
                typeStr = "like";
                break;
            case BUY_VIDEO:
                typeStr = "buy";
                break;
            case M_USER_VIDEO:
                typeStr = "m_user_video";
                break;
            default:
                break;
        }

        return typeStr;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        String[] items = {"查看视频", "删除视频"};

        // Delete is offered only when the logged-in user is the list owner, so itemIndex 1 can
        // never be chosen on someone else's list.
        if (!uId.equals(toUserId)) {
            items = new String[]{"查看视频"};
        }
        new MaterialDialog.Builder(getContext()).title("操作").items(items).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int itemIndex, CharSequence text) {

                switch (itemIndex) {
                    case 0:
                        // Passes the whole loaded list, the tapped position, the current page and
                        // the same type string so the player works from the same list.
                        BogoVideoPlayerActivity.start(getContext(), toUserId, "", dataList, position, page, getTypeStr());
                        break;
                    case 1:
                        deleteVideo(position, dataList.get(position).getId());
                        break;
                }
            }
        }).show();

    }

    private void deleteVideo(final int pos, String id) {
        // The loading dialog stays up until either callback hides it.
        showLoadingDialog(getString(R.string.loading_now_del));
        Api.doDeleteVideoFile(uId, uToken, id, new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase result = JsonRequestBase.getJsonObj(body, JsonRequestBase.class);
                if (result.getCode() == 1) {
                    // Removes by the position captured when the item was tapped, then redraws the
                    // whole adapter.
                    dataList.remove(pos);
                    baseQuickAdapter.notifyDataSetChanged();
                    ToastUtils.showLong(R.string.del_success);
                } else {
                    ToastUtils.showLong(result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoadingDialog();
            }
        });
    }

}
