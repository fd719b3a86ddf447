/*
 * Shows a pageable list of stores, chosen by the id given to newInstance and filtered by the
 * conditions passed to reFresh. HomeLoadShopUtils does the fetching. reFresh stores the filters
 * and asks for a fresh first page, and loadMore asks for the next one. Both go through loadOrder,
 * whose callback fills the adapter and turns load-more paging on or off. The list cannot scroll by
 * itself, so loadMore has to be called from outside. Each refresh, whether it succeeds or fails,
 * ends by posting REFRESH_HOME_STORE_SUC.
 */
package com.talveza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveza.R;
import com.talveza.activity.ShopDetailAty;
import com.talveza.adapter.HomeShopAdapter;
import com.talveza.base.BaseFragment;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.StoreListDto;
import com.talveza.event.MyEvent;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.HomeLoadShopUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeShopListFragment extends BaseFragment {
    RecyclerView recycler;
    LinearLayout ll_bg;
    /**
     * Selects the kind of list. It is read from the arguments in injectFragment, sent with every
     * refresh, and picks the empty-view text.
     */
    int id = 0;
    public HomeShopAdapter adapter;
    /**
     * These five filter fields keep their defaults only until the first reFresh call, which
     * overwrites all of them.
     */
    String dishesConditions =null;        //菜系
    String storeConditions = null;        //排序
    int minute = -1;                      //用餐时间
    double kilometer = -1;                //公里数
    String storeTypes = "";               //店铺类型
    HomeLoadShopUtils homeLoadShopUtils;
    List<StoreListDto> baseList = new ArrayList<>();
    public static HomeShopListFragment newInstance(int id) {
        HomeShopListFragment fragment = new HomeShopListFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_home_shop_list;
    }

    @Override
    protected void injectFragment(View view) {
        // getArguments() is null unless arguments were set, so the fragment must be created
        // through newInstance.
        id = getArguments().getInt("id");
        recycler = (RecyclerView) findViewById(R.id.recycler);
        ll_bg = (LinearLayout) findViewById(R.id.ll_bg);
        homeLoadShopUtils =new HomeLoadShopUtils(getContext());
        initAdapter();
    }

    /**
     * Replaces all five filters at once and reloads from the first page. Callers must pass every
     * value, because nothing is kept from the previous call.
     */
    public void reFresh(String storeTypes, String dishesConditions, String storeConditions, int minute,double kilometer){
        this.storeTypes = storeTypes;
        this.dishesConditions = dishesConditions;
        this.storeConditions = storeConditions;
        this.minute  =minute;
        this.kilometer = kilometer;
        loadOrder(true);
    }
    public void loadMore(){
        loadOrder(false);
    }

    private void initAdapter() {
        adapter = new HomeShopAdapter(new ArrayList<>());
        // Vertical scrolling is turned off here and nested scrolling is turned off below, so this
        // list never scrolls itself.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler.setAdapter(adapter);
        recycler.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The store id is joined to an empty string to pass it as text. position indexes
                // the adapter's current data, which includes rows added by loadMore.
                ShopDetailAty.newInstance(getActivity(),
                        "" + HomeShopListFragment.this.adapter.getData().get(position).getStore().getStoreId());
            }
        });
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_addr_list, null);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_content);
        // Any id other than 0 or 1 keeps the text from the layout.
        if (id == 0) {
            emptyText.setText("暂无任何推荐商家");
        } else if (id == 1) {
            emptyText.setText("暂无任何商家直播");
        }

        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_addr_list, null, false);
        TextView tv_contact = (TextView) footerView.findViewById(R.id.tv_content);
        tv_contact.setText("没有更多商家了");
        adapter.setFooterView(footerView);
        adapter.setEmptyView(emptyView);
    }

    private void loadOrder(boolean isRefresh) {
        if (isRefresh){
            // A short page turns this off, so a refresh turns it back on to let the new first page
            // page again.
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        }

        HomeLoadShopUtils.OnListener onListener =new HomeLoadShopUtils.OnListener() {
            @Override
            public void onResponse(List<StoreListDto> shopList) {
                if (isRefresh){
                    // Fewer than 10 results counts as the last page. With 7 stores, load-more ends
                    // and is disabled; with exactly 10, it only completes and loadMore may fetch
                    // more.
                    if (shopList == null || shopList.size()<10){
                        adapter.getLoadMoreModule().loadMoreEnd();
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                    }else{
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    if (shopList!=null) {
                        baseList.addAll(shopList);
                    }
                    // setList replaces the old rows instead of appending, so a refresh drops all
                    // earlier pages.
                    adapter.setList(shopList);
                    adapter.notifyDataSetChanged();
                    // This is posted after both a successful and a failed refresh, so a subscriber
                    // waiting for the refresh to finish is told either way. Paging posts nothing.
                    EventBusUtils.post(MyEvent.REFRESH_HOME_STORE_SUC);
                }else{
                    if (shopList == null || shopList.size()<10){
                        adapter.getLoadMoreModule().loadMoreEnd();
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                    }else{
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    adapter.addData(shopList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFaill(String message, String code) {
                ToastUtil.showMessage(getActivity(),message);
                if (isRefresh){
                    EventBusUtils.post(MyEvent.REFRESH_HOME_STORE_SUC);
                }
            }
        };

        // The filters and id reach homeLoadShopUtils only through its reFresh. loadMore sends just
        // the listener.
        if (isRefresh){
            homeLoadShopUtils.reFresh(storeTypes,dishesConditions,id,storeConditions,minute,kilometer,onListener);
        }else{
            homeLoadShopUtils.loadMore(onListener);
        }

    }
}
