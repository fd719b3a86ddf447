/*
 * Lists the user's coupons with pull-to-refresh and scroll-to-load-more. The list marks where
 * usable coupons turn to expired ones by inserting null entries. loadData fetches a page and
 * routes it to setList on refresh or addList on load-more. Both methods insert a null before each
 * expired coupon that directly follows a non-expired one or starts the list. pageIndex is shared
 * by the swipe listener, the load-more listener and the failure rollback.
 */
package com.talveza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.talveza.R;
import com.talveza.adapter.CouponAdapter;
import com.talveza.base.BaseNoTopAty;
import com.talveza.bean.CouponListBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe ：优惠券
 */
public class CouponAty extends BaseNoTopAty {

    /**
     * A reply shorter than this many items ends paging.
     */
    private int pageSize = 10;
    /**
     * 1-based page number. Incremented before a load-more request and decremented when that
     * request fails, so the same page is retried.
     */
    private int pageIndex = 1;

    /**
     * Starts this screen from any context.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, CouponAty.class);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    CouponAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_coupon);
        ButterKnife.bind(this);
        initView();
        loadData(true);
    }

    private void initView() {
        adapter = new CouponAdapter(new ArrayList<>());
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
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        adapter.setOnItemListener(onItemListener);
        // Inflated without a parent, because the adapter attaches it when it has no data.
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empt_no_coupon, null));
    }

    /**
     * Use-coupon action: posts an event asking for the home screen, then closes this one.
     */
    CouponAdapter.onItemListener onItemListener = new CouponAdapter.onItemListener() {
        @Override
        public void onToUse() {
            EventBusUtils.post(MyEvent.TO_HOME);
            finish();
        }
    };

    /**
     * Same paging contract as a refresh-or-append loader. On refresh, load-more is re-enabled
     * first, and a short reply turns it off and marks the end. On load-more, a full reply re-arms
     * the footer.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        }
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_USER_COUPON_LIST(Constent.getUserId(), pageIndex, pageSize), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String json, String tag) {
                List<CouponListBean> couponBeanList = GsonUtils.INSTANCE.getBeanList(json, CouponListBean.class);
                if (isRefresh) {
                    // For example, 4 coupons with pageSize 10 ends paging right after the first
                    // page.
                    if (couponBeanList == null || couponBeanList.size() < pageSize) {
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    // The swipe indicator is stopped on a refreshed reply and in Faill; onFinish
                    // only closes the progress dialog.
                    swipe.setRefreshing(false);
                    setList(couponBeanList);
                } else {
                    if (couponBeanList == null || couponBeanList.size() < pageSize) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    addList(couponBeanList);

                }
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String Code, String status) {
                ToastUtil.showMessage(getActivity(), Code);
                // Stops the indicator for either mode, since a failed refresh would otherwise keep
                // spinning.
                swipe.setRefreshing(false);
                if (!isRefresh) {
                    pageIndex--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * Appends one page, seeding the previous-coupon check with the last item already shown. That
     * item is always a coupon, never a separator, because a coupon follows every null. So if the
     * shown list ends with an expired coupon, a new page starting expired gets no extra separator.
     */
    private void addList(List<CouponListBean> couponListBeanList) {
        List<CouponListBean> couponList = new ArrayList<>();
        CouponListBean couponListBean = null;
        if (adapter.getData().size() > 0) {
            couponListBean = adapter.getData().get(adapter.getData().size() - 1);
        }
        for (int i = 0; i < couponListBeanList.size(); i++) {
            // a null entry separates valid coupons from expired ones
            if (couponListBean == null || !couponListBean.isExpired()) {
                // Starting from the list's end, a valid last item followed by [E1 expired, E2
                // expired] gives [null, E1, E2].
                if (couponListBeanList.get(i).isExpired()) {
                    couponList.add(null);
                }
            }
            couponList.add(couponListBeanList.get(i));
            couponListBean = couponListBeanList.get(i);
        }
        adapter.addData(couponList);
        for (int i = 0; i < adapter.getData().size(); i++) {
        }
    }

    /**
     * Builds the first page with no earlier item. [A valid, B valid, C expired, D expired] becomes
     * [A, B, null, C, D], and a list starting with an expired coupon C gives [null, C].
     */
    private void setList(List<CouponListBean> couponListBeanList) {
        List<CouponListBean> couponList = new ArrayList<>();
        CouponListBean couponListBean = null;
        for (int i = 0; i < couponListBeanList.size(); i++) {
            if (couponListBean == null || !couponListBean.isExpired()) {
                if (couponListBeanList.get(i).isExpired()) {
                    couponList.add(null);
                }
            }

            couponList.add(couponListBeanList.get(i));
            couponListBean = couponListBeanList.get(i);
        }
        adapter.setList(couponList);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
