/*
 * Order tab: a horizontal strip of frequently bought shops above a tabbed ViewPager of five order
 * list pages. Pull-to-refresh posts REFRESH_ORDER over EventBus for the pages and reloads the
 * strip itself, and the spinner stops only when an ORDER_LIST_STOP_FRESH event comes back. The
 * swipe layout asks the current page whether it can scroll up, so pulling down inside a list
 * scrolls the list instead of refreshing.
 */
package com.talveza.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talveza.R;
import com.talveza.activity.OrderSearchAty;
import com.talveza.activity.ShopDetailAty;
import com.talveza.activity.UsualBuyAty;
import com.talveza.adapter.InstiAdapter;
import com.talveza.adapter.OrderUsuaBuyAdapter;
import com.talveza.base.BaseFragment;
import com.talveza.constent.Constent;
import com.talveza.dto.StoreListDto;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.IntentUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 订单：最近常买 + 按状态分页的订单列表（0全部 1待付款 2进行中 3待评价 4退款），下拉刷新所有列表
 */
public class OrderFragment extends BaseFragment {
    SwipeRefreshLayout swipe;
    ViewPager viewpager;
    LinearLayout llUsuaBuy;
    OrderUsuaBuyAdapter usuaBuyAdapter;
    /**
     * Position i holds the page for status i, in title order, and the TO_COMMENT_ORDER handler
     * relies on index 3.
     */
    ArrayList<BaseFragment> pages = new ArrayList<>();

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_order;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    @Override
    protected void injectFragment(View view) {
        swipe = findViewById(R.id.swipe);
        viewpager = findViewById(R.id.viewpager);
        llUsuaBuy = findViewById(R.id.ll_usua_buy);
        List<String> titles = Arrays.asList("全部", "待付款", "进行中", "待评价", "退款");
        // The index passed to each page is its status code, so reordering the titles would change
        // which status each tab shows.
        for (int i = 0; i < titles.size(); i++) {
            pages.add(OrderListFragment.newInstance(i));
        }
        InstiAdapter adapter = new InstiAdapter(getChildFragmentManager(), pages);
        adapter.setOnRefresh(titles, pages);
        viewpager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewpager);
        //列表在ViewPager里，能否上滑由当前页的列表决定
        swipe.setOnChildScrollUpCallback((parent, child) -> {
            // While the current page has no view this returns false, so the pull gesture stays
            // available.
            View page = pages.get(viewpager.getCurrentItem()).getView();
            return page != null && page.canScrollVertically(-1);
        });
        swipe.setOnRefreshListener(() -> {
            // The lists are not called directly; they get REFRESH_ORDER, and the spinner ends only
            // on ORDER_LIST_STOP_FRESH.
            EventBusUtils.post(MyEvent.REFRESH_ORDER);
            loadUsuaBuy();
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> IntentUtils.startAty(getActivity(), OrderSearchAty.class));
        findViewById(R.id.tv_usua_more).setOnClickListener(v -> IntentUtils.startAty(getActivity(), UsualBuyAty.class));
        usuaBuyAdapter = new OrderUsuaBuyAdapter(new ArrayList<>());
        RecyclerView rvUsuaBuy = findViewById(R.id.rv_usua_buy);
        rvUsuaBuy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvUsuaBuy.setAdapter(usuaBuyAdapter);
        usuaBuyAdapter.setOnItemClickListener((a, v, position) ->
                ShopDetailAty.newInstance(getActivity(), "" + usuaBuyAdapter.getData().get(position).getStore().getStoreId()));
        loadUsuaBuy();
    }

    private void loadUsuaBuy() {
        // Uses the stored user id from Constent. Failures are ignored and leave the strip as it
        // was.
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.getUsuaBuy(Constent.getUserId()), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String code) {
                List<StoreListDto> list = GsonUtils.INSTANCE.getBeanList(result, StoreListDto.class);
                usuaBuyAdapter.setList(list);
                // Hides the whole section when the list is null or holds zero shops.
                llUsuaBuy.setVisibility(list != null && list.size() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void Faill(String error, String code) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Subscribe
    public void OnEvent(MyEvent event) {
        switch (event) {
            case ORDER_LIST_STOP_FRESH:
                swipe.setRefreshing(false);
                break;
            case TO_COMMENT_ORDER://去评价：待评价页
                // Index 3 is the to-review page because the pages follow the title order.
                viewpager.setCurrentItem(3);
                break;
        }
    }
}
