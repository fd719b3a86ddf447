/*
 * Shows a shop's reviews: a score summary above a paged list that supports pull-to-refresh and
 * load-more. The arguments supply the shop id, the views are bound, and the first page is
 * requested. Each response goes through AppraiseEvent for the scores and listEvent for the list.
 * The page counter is shared by the refresh listener, the load-more listener and the failure
 * callback. The list field mirrors what the adapter shows.
 */
package com.talveza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.talveza.R;
import com.talveza.adapter.ShopDetailEvaluateAdapter;
import com.talveza.base.BaseFragment;
import com.talveza.bean.EvaluateBean;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.AppraiseDTO;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.DoubleUtils;
import com.talveza.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailEvaluateFragment extends BaseFragment {
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_taste)
    TextView tvTaste;
    @BindView(R.id.tv_packing)
    TextView tvPacking;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Empty-state view, handed to the adapter in initAdapter, so it must be inflated before that
     * call.
     */
    private View emptView;
    /**
     * 1-based number of the page most recently requested; load-more raises it before asking and a
     * failed load-more lowers it back.
     */
    int page = 1;
    /**
     * Page size sent with each request; a load-more reply with fewer items than this counts as the
     * last page.
     */
    int size = 10;

    ShopDetailEvaluateAdapter adapter;
    String id = "0";
    Unbinder unbinder;
    String dishId = "0";
    EvaluateBean evaluateBean;
    /**
     * Holds the same items the adapter shows: it is replaced on refresh and appended to on
     * load-more.
     */
    List<AppraiseDTO> list = new ArrayList<>();

    public static ShopDetailEvaluateFragment newInstance(String id) {

        ShopDetailEvaluateFragment fragment = new ShopDetailEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;


    }

    /**
     * dishId is only stored in the arguments; with the one-argument factory, getString returns
     * null for it.
     */
    public static ShopDetailEvaluateFragment newInstance(String id, String dishId) {
        ShopDetailEvaluateFragment fragment = new ShopDetailEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("dishId", dishId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void injectFragment(View view) {
        // Binding must come first, because initView, initAdapter and loadData all touch the bound
        // views. initView must also run before initAdapter, which attaches emptView.
        unbinder = ButterKnife.bind(this, view);
        id = getArguments().getString("id");
        dishId = getArguments().getString("dishId");
        initView();
        initAdapter();
        loadData(true);
    }

    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            // A refresh turns load-more back on even when the page is not full, undoing any
            // earlier end-of-list disable.
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        }
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_EVALUATE_LIST("" + id, page, size), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String extra) {
                // Every response updates both the score header and the list from the same parsed
                // bean.
                evaluateBean = GsonUtils.INSTANCE.getBean(response, EvaluateBean.class);
                AppraiseEvent();
                listEvent(isRefresh);
            }

            @Override
            public void Faill(String msg, String extra) {
                ToastUtil.showMessage(getContext(), msg);
                if (isRefresh) {
                    swipe.setRefreshing(false);
                } else {
                    // Rolls back the increment made in onLoadMore so the next attempt asks for the
                    // same page again: page 2 fails, page returns to 1, and the retry asks for 2.
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void listEvent(boolean isRefresh) {
        List<AppraiseDTO> appraiseVOList = evaluateBean.getAppraiseVOList();
        if (isRefresh) {
            // A null or empty first page hides the summary block and stops load-more, so the
            // adapter's empty view is shown alone.
            if (appraiseVOList == null || appraiseVOList.isEmpty()) {
                //空数据页面
                llEvaluate.setVisibility(View.GONE);
                adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                llEvaluate.setVisibility(View.VISIBLE);
            }
            adapter.setList(appraiseVOList);
            list = appraiseVOList;
            swipe.setRefreshing(false);
        } else {
            // With size 10, a reply of 7 items, or null, ends paging. A reply of exactly 10 marks
            // the load complete and allows another request.
            if (appraiseVOList == null || appraiseVOList.size() < size) {
                adapter.getLoadMoreModule().loadMoreEnd();
                adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            if (appraiseVOList != null) {
                adapter.addData(appraiseVOList);
                list.addAll(appraiseVOList);
            }
        }


    }

    private void AppraiseEvent() {
        // Without an overview the four score views keep whatever text they already had.
        if (evaluateBean.getAppraiseOverviewDTO() == null) {
            return;
        }
        //总评分
        tvAll.setText(DoubleUtils.toTwoDouble(evaluateBean.getAppraiseOverviewDTO().getTotalScore()));
        //口味评分
        tvTaste.setText(DoubleUtils.toTwoDouble(evaluateBean.getAppraiseOverviewDTO().getTaste()));
        //打包评分
        tvPacking.setText(DoubleUtils.toTwoDouble(evaluateBean.getAppraiseOverviewDTO().getWrap()));
        //配送满意度
        tvSend.setText(DoubleUtils.toTwoDouble(evaluateBean.getAppraiseOverviewDTO().getDeliverySatisfaction() * 100));

    }

    private void initAdapter() {
        adapter = new ShopDetailEvaluateAdapter(new ArrayList<>());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        // Nested scrolling is off so the list scrolls together with its enclosing scroll container
        // rather than on its own.
        recycler.setNestedScrollingEnabled(false);
        adapter.setEmptyView(emptView);

        swipe.setOnRefreshListener(() -> {
            // Reset to the first page before reloading so later load-more requests continue from
            // page 2.
            swipe.setRefreshing(true);
            page = 1;
            loadData(true);
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; the failure callback undoes this.
                page++;
                loadData(false);
            }
        });
    }

    private void initView() {
        emptView = LayoutInflater.from(getActivity()).inflate(R.layout.empt_comment_list, null, false);

        // The shortcut to writing a review is hidden in this empty state.
        emptView.findViewById(R.id.ll_to_comment).setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragmen_shop_detail_evaluate;
    }
}
