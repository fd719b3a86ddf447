/*
 * Shows the current user's reviews as a paged list with pull-to-refresh and scroll-to-load-more,
 * and lets the user save a review image or delete a review. onCreate binds views, then runs
 * initView and initAdapter in that order, then starts the first page load. loadData serves both
 * refresh and load-more: pageIndex is shared between the swipe listener, the load-more listener,
 * the failure handler and onDelete. Item actions reach this screen through onItemListener; a
 * delete is confirmed in a dialog first, and a successful delete reloads from page 1.
 */
package com.talveza.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.talveza.R;
import com.talveza.adapter.CommentListAdapter;
import com.talveza.base.BaseAty;
import com.talveza.constent.Constent;
import com.talveza.dialog.CustomerDialog;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.AppraiseDTO;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.DownloadUtil;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Describe ：点评界面
 */
public class CommentListAty extends BaseAty {

    /**
     * Serves both as the request size and as the full-page threshold: a reply with fewer than 10
     * items is taken to mean no further pages exist.
     */
    private int pageSize = 10;
    /**
     * 1-based page number. Refresh and delete reset it to 1, and load-more increments it before
     * the request. A failed load-more decrements it, so page 2 failing returns it to 1 and the
     * next scroll asks for page 2 again.
     */
    private int pageIndex = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private CommentListAdapter adapter;
    /**
     * Inflated in initView and handed to the adapter in initAdapter, so initView must run first or
     * the adapter gets a null empty view.
     */
    private View emptView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_comment_list);
        // Relaxes the main-thread StrictMode policy to permit all operations for this activity's
        // thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        ButterKnife.bind(this);
        initView();
        initAdapter();
        // Closed in the refresh path's onFinish once the first page request ends.
        ProgressDialogUtil.showProgressDialog(getActivity());
        loadData(true);
    }

    /**
     * Passed to the adapter in initAdapter; the adapter calls it with the image URL or review id
     * of the tapped item.
     */
    CommentListAdapter.OnItemListener onItemListener = new CommentListAdapter.OnItemListener() {
        @Override
        public void onDownload(String imgUrl) {
            ProgressDialogUtil.showProgressDialog(getActivity());
            DownloadUtil.get().downloadImg(getContext(), imgUrl, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    ProgressDialogUtil.closeProgressDialog();
                    // The toast is posted to the UI thread rather than assuming the download
                    // callback runs there. The shown path drops the external storage prefix, so
                    // with storage at /sdcard a file /sdcard/x/a.jpg is shown as /x/a.jpg.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showMessage(getActivity(), "图片下载成功，位置：" + file.getPath().replace(Environment.getExternalStorageDirectory().getPath(), ""));
                        }
                    });
                }

                @Override
                public void onDownloading(int progress) {
                    Log.w("download", "正在下载" + progress);
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    ProgressDialogUtil.closeProgressDialog();
                    Log.w("download", "下载失败！");
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            ToastUtil.showMessage(getActivity(), "图片下失败");
                        }
                    });
                }
            });
        }

        @Override
        public void onDel(String id) {
            // Deletion runs only from onSure; cancelling leaves the list untouched.
            new CustomerDialog(getActivity()).show(TextUtils.getSpannableString("您确定要将此点评删除吗？", "删除", 0xffff6764), new CustomerDialog.Listener() {
                @Override
                public void onSure() {
                    onDelete(id);
                }

                @Override
                public void onCancel() {

                }
            });

        }
    };


    /**
     * Requests pageIndex for the current user. A refresh replaces the adapter list, and a
     * load-more appends to it. A short reply ends paging in either mode; a full reply during
     * load-more re-arms the load-more trigger.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            // Re-enabled before each refresh so that an earlier end-of-data state does not keep
            // load-more off after the list is reloaded.
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        }
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_APPRAISE_BY_USERID(Constent.getUserId(), pageIndex, pageSize), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String json, String tag) {
                List<AppraiseDTO> appraiseDTOList = GsonUtils.INSTANCE.getBeanList(json, AppraiseDTO.class);
                if (isRefresh) {
                    // For example, 7 items with pageSize 10 disables load-more and marks the end,
                    // so no page 2 request follows.
                    if (appraiseDTOList == null || appraiseDTOList.size() < pageSize) {
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    adapter.setList(appraiseDTOList);
                } else {
                    if (appraiseDTOList == null || appraiseDTOList.size() < pageSize) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    adapter.addData(appraiseDTOList);
                }
            }

            @Override
            public void onFinish() {
                // Only the refresh path opened the progress dialog or swipe indicator, so a
                // load-more has nothing to close here.
                if (isRefresh) {
                    ProgressDialogUtil.closeProgressDialog();
                    swipe.setRefreshing(false);
                }
            }

            @Override
            public void Faill(String Code, String status) {
                // Only a load-more rolls back the page counter and flags the failure in the
                // footer; a failed refresh keeps its page at 1.
                if (!isRefresh) {
                    pageIndex--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                ToastUtil.showMessage(getActivity(), Code);
            }
        });
    }

    private void initAdapter() {
        adapter = new CommentListAdapter(new ArrayList<>());

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        // Resets to page 1 so the refresh reply replaces the list from the start.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            pageIndex = 1;
            loadData(true);
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadData(false);
            }
        });
        adapter.setOnItemListener(onItemListener);
        adapter.setEmptyView(emptView);
    }


    /**
     * Sends the delete for one review id under a progress dialog. On success it reloads page 1
     * instead of removing the row locally, so later pages stay aligned with the server's paging.
     */
    public void onDelete(String appraiseId) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Delete(getActivity(), NetAdapter.Delect.DELECTE_APPRAISEID(appraiseId), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String json, String tag) {
                ToastUtil.showMessage(getContext(), "删除评论成功");
                pageIndex = 1;
                loadData(true);

            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String Code, String status) {
                ProgressDialogUtil.closeProgressDialog();
                ToastUtil.showMessage(getActivity(), Code);
            }
        });
    }

    private void initView() {
        tvTitle.setText("我的点评");
        // Inflated without a parent, because the adapter attaches it itself when the list is
        // empty.
        emptView = LayoutInflater.from(getActivity()).inflate(R.layout.empt_comment_list, null, false);
        LinearLayout ll_to_comment = emptView.findViewById(R.id.ll_to_comment);
        ll_to_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts an event asking another screen to show orders to review, then closes this
                // one.
                EventBusUtils.post(MyEvent.TO_COMMENT_ORDER);
                finish();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
