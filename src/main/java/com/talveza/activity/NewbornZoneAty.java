/*
 * Builds the new-user zone screen: a featured store with its dishes, a horizontal row of popular
 * stores, and a paged, filterable store list under a collapsing app bar. onCreate shows a progress
 * dialog and wires the views, adapters and filter menus, then loadTop fetches the zone data; its
 * response fills the top section and starts the first store-list refresh through loadOrder.
 * Store-type chips, the sort menu (tab 0) and the speed/distance menu (tab 1) write the filter
 * fields storeTypes, storeConditions, minute and kilometer, and each change calls loadOrder(true).
 * showMenu, hideMenu and clickOtherEvent share isMenuShow, showMenuPosition and the
 * isSelOne/isSelTwo flags, which decide when a tab goes back to its unselected look. Reaching the
 * bottom of the scroll view or pulling to refresh also goes through loadOrder.
 */
package com.talveza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveza.R;
import com.talveza.adapter.CuisineDishesAdapter;
import com.talveza.adapter.HomeMenuSpeedAdapter;
import com.talveza.adapter.HomeMenuZhpxAdapter;
import com.talveza.adapter.HomeShopAdapter;
import com.talveza.adapter.OrderUsuaBuyAdapter;
import com.talveza.base.BaseNoTopAty;
import com.talveza.bean.CuisineDetailTopBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.StoreDTO;
import com.talveza.dto.StoreListDto;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.HomeLoadShopUtils;
import com.talveza.view.BusinessTypeView;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 新人专区
 */
public class NewbornZoneAty extends BaseNoTopAty {


    @BindView(R.id.rv_cuisine_dishes)
    RecyclerView rvCuisineDishes;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.iv_shop_status)
    TextView ivShopStatus;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_live_status)
    TextView tvShopLiveStatus;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.ll_cuisine_top)
    LinearLayout llCuisineTop;
    @BindView(R.id.tv_sdjl)
    TextView tvSdjl;
    @BindView(R.id.iv_sdjl)
    ImageView ivSdjl;
    @BindView(R.id.ll_sdjl)
    LinearLayout llSdjl;
    @BindView(R.id.tv_zhpx)
    TextView tvZhpx;
    @BindView(R.id.iv_zhpx)
    ImageView ivZhpx;
    @BindView(R.id.ll_zhpx)
    LinearLayout llZhpx;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_near_shop)
    RecyclerView rvNearShop;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rv_speed)
    RecyclerView rvSpeed;
    @BindView(R.id.rv_far)
    RecyclerView rvFar;
    @BindView(R.id.btv)
    BusinessTypeView btv;
    @BindView(R.id.rv_hot_shop)
    RecyclerView rvHotShop;
    @BindView(R.id.rv_zhpx)
    RecyclerView rvZhpx;
    @BindView(R.id.view_menu_mask)
    View viewMenuMask;
    @BindView(R.id.rl_pop_animation)
    RelativeLayout rlPopAnimation;
    @BindView(R.id.rl_speed_far)
    RelativeLayout rlSpeedFar;
    @BindView(R.id.rl_rv)
    RelativeLayout rlRv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.tv_rule)
    TextView tvRule;

    CuisineDishesAdapter cuisineDishesAdapter;
    OrderUsuaBuyAdapter hotshopAdapter;
    HomeShopAdapter shopAdapter;

    /**
     * Last parsed response of the zone request; stays null until loadTop succeeds, and the click
     * handlers for the featured store read it.
     */
    CuisineDetailTopBean topBean;
    private HomeMenuZhpxAdapter zhpxAdapter;

    private HomeMenuSpeedAdapter speedAdapter, farAdapter;
    private List<TextView> tvTabs = new ArrayList<>();


    private List<ImageView> ivTabs = new ArrayList<>();

    /**
     * True while tab 0 holds an applied choice other than the first sort entry; closing the menu
     * without a choice reverts the tab only when this is false.
     */
    public boolean isSelOne = false;

    public boolean isSelTwo = false;

    /**
     * Set true as soon as a menu opens, but set false only in hideMenu's animation-end callback,
     * so it stays true while the close animation runs.
     */
    private boolean isMenuShow = false;

    /**
     * Index of the open menu panel (0 sort, 1 speed/distance), or -1 after hideMenu.
     */
    private int showMenuPosition = 0;

    View footView;

    //根据商品查询条件
    String dishesConditions = "";

    //商家查询条件
    String storeConditions = "";

    //几分钟内
    int minute = -1;

    //几公里内
    double kilometer = -1;

    //商铺类型
    String storeTypes = "";

    /**
     * Runs the store-list requests; it is created in initView, which runs before any call to
     * loadOrder.
     */
    HomeLoadShopUtils homeLoadShopUtils;

    /**
     * Static launcher; it takes no extras, so all data for the screen comes from its own requests.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, NewbornZoneAty.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_newborn_zone);
        ButterKnife.bind(this);
        // The dialog opened here is closed by loadTop's onFinish or by the first refresh response,
        // whichever arrives first.
        ProgressDialogUtil.showProgressDialog(getActivity());
        initView();
        initScrollview();
        initAdapter();
        initSwipe();
        initManu();
        loadTop();
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, so on older devices scrolling to the
     * bottom does not load more stores.
     */
    private void initScrollview() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Fires when the scroll offset equals the content height minus the viewport
                    // height, that is, at the very bottom; for example, a 2400px child in an
                    // 1800px view triggers at scrollY 600.
                    if (scrollY == (scrollView.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))
                        loadOrder(false);
                }
            });
        }
    }

    /**
     * Requests the zone data; the top section is drawn before the list refresh starts, and the
     * popular-store row is filled last, only when parsing gave a non-null bean.
     */
    private void loadTop() {
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.getNewComerArea(), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String body, String urlKey) {
                topBean = GsonUtils.INSTANCE.getBean(body, CuisineDetailTopBean.class);
                loadTopEvent();
                // The first store-list load starts only after the zone data arrives, so a failed
                // zone request leaves the store list empty until the user pulls to refresh or
                // changes a filter.
                loadOrder(true);
                //设置header数据
                if (topBean != null)
                    hotshopAdapter.setList(topBean.getStoreList());
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String fail, String urlKey) {
                ToastUtil.showMessage(getActivity(), fail);
            }
        });
    }

    /**
     * Hides the featured-store block when the bean or its store is null; otherwise it loads the
     * corner-rounded avatar (5dp radius) and the name.
     */
    private void loadTopEvent() {
        if (topBean == null || topBean.getStore() == null)
            llCuisineTop.setVisibility(View.GONE);
        else
            llCuisineTop.setVisibility(View.VISIBLE);
        if (topBean != null && topBean.getStore() != null) {
            GlideUtils.setCornersImage(ivShop, topBean.getStore().getAvatar(), BannerUtils.dp2px(5), R.mipmap.ic_img_big_cor);
            // A business status of 3 shows both the status badge and the live-status view; any
            // other value hides both.
            ivShopStatus.setVisibility(topBean.getStore().getBusinessStatus() == 3 ? View.VISIBLE : View.GONE);
            tvShopName.setText(topBean.getStore().getStoreName());
            tvShopLiveStatus.setVisibility(topBean.getStore().getBusinessStatus() == 3 ? View.VISIBLE : View.GONE);
        }
        //设置商品数据
        if (topBean != null)
            cuisineDishesAdapter.setList(topBean.getList());
    }

    /**
     * Pull-to-refresh is enabled only while the app bar offset is 0 (fully expanded); once the bar
     * collapses (negative offset) it is disabled, so a downward scroll does not trigger a refresh.
     */
    private void initSwipe() {
        //滑动管理层 处于顶部打开刷新数据，反之禁用
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset1) -> {
            if (verticalOffset1 >= 0) {
                swipe.setEnabled(true);
            } else {
                swipe.setEnabled(false);
            }
        });
        // A refresh reloads only the store list with the current filters, not the top section.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            loadOrder(true);
        });

    }

    /**
     * Opens the store detail page with the store id as a string, or shows a toast when the store
     * is null.
     */
    public void toShopAty(StoreDTO bean) {
        if (bean != null)
            ShopDetailAty.newInstance(getActivity(), "" + bean.getStoreId());
        else
            ToastUtil.showMessage(getActivity(), "店铺信息为空！");
    }

    /**
     * Creates all three lists with empty data so later setList and addData calls always have an
     * adapter to fill.
     */
    private void initAdapter() {

        cuisineDishesAdapter = new CuisineDishesAdapter(new ArrayList<>());
        rvCuisineDishes.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvCuisineDishes.setAdapter(cuisineDishesAdapter);
        // Every dish in the featured row opens the same featured store, whichever position was
        // tapped.
        cuisineDishesAdapter.setOnItemClickListener((adapter, view, position) -> {
            toShopAty(topBean.getStore());
        });

        hotshopAdapter = new OrderUsuaBuyAdapter(new ArrayList<>());
        rvHotShop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvHotShop.setAdapter(hotshopAdapter);
        hotshopAdapter.setShowStar(true);
        // Each popular-store item wraps a store, and the tapped item's store is opened.
        hotshopAdapter.setOnItemClickListener((adapter, view, position) -> {
            StoreDTO bean = hotshopAdapter.getData().get(position).getStore();
            toShopAty(bean);
        });
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_addr_list, null);
        TextView tv_content = emptyView.findViewById(R.id.tv_content);
        tv_content.setText("暂无人气店铺");
        hotshopAdapter.setEmptyView(emptyView);

        shopAdapter = new HomeShopAdapter(new ArrayList<>());
        // Vertical scrolling and nested scrolling are turned off so the outer NestedScrollView
        // moves the whole page; this is why load-more is driven by the scroll listener on that
        // view.
        rvShop.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvShop.setNestedScrollingEnabled(false);
        rvShop.setAdapter(shopAdapter);
        View emptyView1 = LayoutInflater.from(getActivity()).inflate(R.layout.empt_shop_order, null);
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_addr_list, null, false);
        TextView tv_content_view = footView.findViewById(R.id.tv_content);
        tv_content_view.setText("没有更多商家了");
        shopAdapter.setEmptyView(emptyView1);
        // The footer text says there are no more stores; the empty view is shown instead when the
        // list has no items.
        shopAdapter.setFooterView(footView);
        shopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // If a menu is open, this closes it, and isMenuShow is still true at the check
                // below because it clears only when the close animation ends, so the tap just
                // dismisses the menu without opening a store.
                clickOtherEvent();
                if (!isMenuShow) {
                    toShopAty(shopAdapter.getData().get(position).getStore());
                }
            }

        });

    }

    /**
     * Sets up the store-type chips; each chip carries a numeric type that the callback joins into
     * storeTypes.
     */
    private void initView() {
        homeLoadShopUtils = new HomeLoadShopUtils(getActivity());
        List<BusinessTypeView.BusinessTypeBean> data = new ArrayList<>();
        data.add(new BusinessTypeView.BusinessTypeBean(0, "特色香厨"));
        data.add(new BusinessTypeView.BusinessTypeBean(1, "臻品商家"));
        data.add(new BusinessTypeView.BusinessTypeBean(2, "自营店铺"));
        btv.setData(data);
        btv.setGrey(false);
        btv.setCallBack(btvCallBack);
    }

    BusinessTypeView.CallBack btvCallBack = new BusinessTypeView.CallBack() {
        @Override
        public void onItemCallback(List<BusinessTypeView.BusinessTypeBean> selList) {
            // Joins the selected types with commas, e.g. chips 0 and 2 give "0,2"; an empty or
            // null selection clears the filter. Either way the list refreshes.
            if (selList != null && selList.size() > 0) {
                storeTypes = "";
                for (int i = 0; i < selList.size(); i++) {
                    if (i == 0) {
                        storeTypes += selList.get(i).getType();
                    } else {
                        storeTypes += ("," + selList.get(i).getType());
                    }
                }
            } else {
                storeTypes = "";
            }
            btv.notifyChange();
            loadOrder(true);
        }
    };

    /**
     * With isRefresh true it reloads from the start with every current filter and replaces the
     * list; with false it asks HomeLoadShopUtils for the next page and appends it.
     */
    private void loadOrder(boolean isRefresh) {
        // Load-more is enabled again before a refresh because an earlier short page may have
        // disabled it.
        if (isRefresh)
            shopAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        HomeLoadShopUtils.OnListener o = new HomeLoadShopUtils.OnListener() {
            @Override
            public void onResponse(List<StoreListDto> beans) {
                //刷新数据
                if (isRefresh) {
                    // A page with fewer than 10 items is taken as the last one: for example, 7
                    // results end load-more, and 10 results leave it open for another page.
                    if (beans == null || beans.size() < 10) {

                        shopAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

                        shopAdapter.getLoadMoreModule().loadMoreEnd();

                    }
                    ProgressDialogUtil.closeProgressDialog();
                    shopAdapter.setList(beans);
                    shopAdapter.notifyDataSetChanged();
                    swipe.setRefreshing(false);
                    // Runs after setList, so when the page was short, loadMoreEnd was called
                    // before the new data was set.
                    shopAdapter.getLoadMoreModule().loadMoreToLoading();
                }
                //加载数据
                else {
                    // Same rule for appended pages: a short or null page ends paging, and a full
                    // page of 10 marks this load complete so the next one can start.
                    if (beans == null || beans.size() < 10) {
                        shopAdapter.getLoadMoreModule().loadMoreEnd();
                        shopAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                    } else {
                        shopAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    shopAdapter.addData(beans);
                }
            }

            @Override
            public void onFaill(String fail, String urlKey) {
                ToastUtil.showMessage(getActivity(), fail);
                if (isRefresh) {
                    swipe.setRefreshing(false);
                    ProgressDialogUtil.closeProgressDialog();
                }
            }
        };
        // Only a refresh sends the filter values; loadMore receives just the listener.
        if (isRefresh)
            homeLoadShopUtils.reFresh(storeTypes, dishesConditions, 0, storeConditions, minute, kilometer, o);
        else
            homeLoadShopUtils.loadMore(o);

    }

    /**
     * Routes every bound click. The featured-store and live-status cases read topBean's store id,
     * so they depend on the zone data having loaded.
     */
    @OnClick({R.id.rl_shop, R.id.tv_reset, R.id.tv_sure, R.id.ll_sdjl, R.id.ll_zhpx, R.id.view_menu_mask, R.id.tv_shop_live_status, R.id.iv_back, R.id.tv_rule})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shop_live_status:
                TxPullAty.newInstance(getActivity(), "" + topBean.getStore().getStoreId());
                break;
            case R.id.ll_sdjl:
                OnTabEvent(1);
                showMenu(1);
                break;
            case R.id.rl_shop:
                ShopDetailAty.newInstance(getActivity(), "" + topBean.getStore().getStoreId());
                break;
            case R.id.ll_zhpx:
                OnTabEvent(0);
                showMenu(0);
                break;
            case R.id.view_menu_mask:
                clickOtherEvent();
                break;
            case R.id.tv_sure:
                // A position below 0 means no speed chip is chosen, and -1 is stored as "no time
                // limit".
                if (speedAdapter.getPosition() < 0) {
                    minute = -1;
                } else {
                    // The chip text is parsed after dropping its "分钟内" suffix, so each entry must
                    // be a whole number followed by that suffix, e.g. "30分钟内" gives 30.
                    minute = Integer.parseInt(speedAdapter.getData().get(speedAdapter.getPosition()).replace("分钟内", ""));
                }

                if (farAdapter.getPosition() < 0) {
                    kilometer = -1;
                } else {
                    // Distance works the same way with the "km内" suffix, and decimals are allowed,
                    // e.g. "1.5km内" gives 1.5.
                    kilometer = Double.parseDouble(farAdapter.getData().get(farAdapter.getPosition()).replace("km内", ""));
                }
                onMenuSure();
                hideMenu();
                loadOrder(true);
                break;
            // Reset only clears the two chip selections; minute, kilometer and the tab look keep
            // their old values until the confirm button is pressed.
            case R.id.tv_reset:
                resetSpeed();
                break;
            case R.id.tv_rule:
                loadRule();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the activity rules and opens them as rich text titled "活动规则"; if the body has no
     * "rule" field, the exception is printed and no page opens.
     */
    private void loadRule() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.NEW_COMER(), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String body, String urlKey) {
                try {
                    JSONObject object = new JSONObject(body);
                    String rule = object.getString("rule");
                    RichTextAty.newInstance(getActivity(), "活动规则", rule);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String fail, String urlKey) {
                ToastUtil.showMessage(getActivity(), fail);
            }
        });
    }

    /**
     * The tab lists are filled in index order, so index 0 is the sort tab (tvZhpx/ivZhpx) and
     * index 1 is the speed/distance tab (tvSdjl/ivSdjl); every tab method relies on this order.
     */
    private void initManu() {
        tvTabs = new ArrayList<>();
        tvTabs.add(tvZhpx);
        tvTabs.add(tvSdjl);

        ivTabs = new ArrayList<>();
        ivTabs.add(ivZhpx);
        ivTabs.add(ivSdjl);

        //综合排序
        List<String> listZhpx = new ArrayList<>();
        listZhpx.addAll(Constent.MULTI_SORT_LIST);
        zhpxAdapter = new HomeMenuZhpxAdapter(listZhpx);
        rvZhpx.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvZhpx.setAdapter(zhpxAdapter);
        zhpxAdapter.setOnItemListener(new HomeMenuZhpxAdapter.OnItemListener() {
            @Override
            public void onItemListener(int position) {
                // The first sort entry is the default, so choosing it puts the tab back in its
                // unselected look while still showing that entry's text; any other entry marks the
                // tab selected.
                if (position == 0) {
                    OnTabNorFinishEvent(0, listZhpx.get(position));
                } else {
                    OnTabSelFinishEvent(0, listZhpx.get(position));
                }
                // The chosen entry's text itself becomes the store sort condition sent with the
                // refresh.
                storeConditions = zhpxAdapter.getData().get(position);
                hideMenu();
                loadOrder(true);
            }
        });

        // Speed and distance chips share one adapter type; their selected positions are read only
        // when the confirm button is pressed.
        List<String> speedFarOne = Arrays.asList(Constent.SPEED_FILTER);
        List<String> speedFarTwo = Arrays.asList(Constent.DISTANCE_FILTER);
        rvSpeed.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvFar.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        //速度
        speedAdapter = new HomeMenuSpeedAdapter(speedFarOne);
        //距离
        farAdapter = new HomeMenuSpeedAdapter(speedFarTwo);
        rvSpeed.setAdapter(speedAdapter);
        rvFar.setAdapter(farAdapter);
    }

    /**
     * Reverses showMenu: touches pass through rlRv again at once, while the menu panel and mask
     * are hidden, the app bar scroll flags are restored and page scrolling is unlocked only after
     * the out animation ends.
     */
    public void hideMenu() {
        //恢复点击
        rlRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // Set to -1 so no panel counts as open during and after the close.
        showMenuPosition = -1;
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.home_menu_out_anim);
        rlPopAnimation.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // isMenuShow is cleared only here, at the end of the animation, so clicks during
                // the close still see the menu as open.
                isMenuShow = false;
                rlPopAnimation.setVisibility(View.GONE);
                viewMenuMask.setVisibility(View.GONE);
                //启动appbar展开
                banAppBarScroll(true);
                //恢复scrollView滑动
                scrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return false;
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Handles a tab tap: rlRv starts consuming all touches, then the menu opens, closes or
     * switches panel depending on isMenuShow and showMenuPosition.
     */
    private void showMenu(int index) {

        rlRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        // Tapping the tab of the open panel closes it; when the tab has no applied choice, its
        // look and the panel's selection are reset first.
        if (isMenuShow) {
            if (showMenuPosition == index) {
                switch (showMenuPosition) {
                    case 0:
                        if (!isSelOne) {
                            OnTabNorFinishEvent(index, "");
                            zhpxAdapter.setPosition(0);
                            zhpxAdapter.notifyDataSetChanged();
                        }

                        break;
                    case 1:
                        if (!isSelTwo) {
                            resetSpeed();
                            OnTabNorFinishEvent(index, "");
                        }
                        break;
                }
                hideMenu();
            } else {
                // Tapping the other tab switches panels without animation, first reverting the
                // previous tab if it had no applied choice.
                switch (showMenuPosition) {
                    case 0:
                        if (!isSelOne)
                            OnTabNorFinishEvent(showMenuPosition, "");
                        break;
                    case 1:
                        if (!isSelTwo) {
                            OnTabNorFinishEvent(showMenuPosition, "");
                            resetSpeed();
                        }
                        break;
                }
                MenuShowStyle(index);
            }
        } else {
            // Opening: the panel animates in, the mask appears, the app bar is scrolled so the top
            // area is out of view, and touches on the scroll view are consumed so the page can't
            // move under the menu.
            rlPopAnimation.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.home_menu_in_anim);
            rlPopAnimation.startAnimation(animation);
            viewMenuMask.setVisibility(View.VISIBLE);
            //滚动到头部
            scrollToTop();
            banAppBarScroll(false);
            //屏蔽scrollView滑动
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            // Set before MenuShowStyle so a second tap sees the menu as open.
            isMenuShow = true;
            MenuShowStyle(index);
        }
    }

    /**
     * Records the open panel and shows only its list: index 0 shows the sort list, and index 1
     * shows the speed/distance chips.
     */
    private void MenuShowStyle(int index) {
        showMenuPosition = index;
        switch (index) {
            case 0:
                rvZhpx.setVisibility(View.VISIBLE);
                rlSpeedFar.setVisibility(View.GONE);
                break;
            case 1:
                rvZhpx.setVisibility(View.GONE);
                rlSpeedFar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Tab 1 looks selected when either the speed or the distance chip is chosen, and unselected
     * only when both are cleared; the label stays "速度距离" either way.
     */
    public void onMenuSure() {
        if (speedAdapter.getPosition() == -1 && farAdapter.getPosition() == -1) {
            OnTabNorFinishEvent(1, "速度距离");
        } else {
            OnTabSelFinishEvent(1, "速度距离");
        }
    }

    /**
     * Sets both chip positions to -1, the value the confirm handler reads as "no filter", and
     * redraws both rows.
     */
    private void resetSpeed() {
        speedAdapter.setPosition(-1);
        farAdapter.setPosition(-1);
        speedAdapter.notifyDataSetChanged();
        farAdapter.notifyDataSetChanged();
    }

    /**
     * Closes an open menu from outside (mask or list tap); a tab without an applied choice is
     * reverted first, the sort list back to its first entry and the speed/distance chips cleared.
     * Does nothing when no menu is open.
     */
    public void clickOtherEvent() {
        if (isMenuShow) {
            switch (showMenuPosition) {
                case 0:
                    if (!isSelOne) {
                        OnTabNorFinishEvent(showMenuPosition, "");
                        zhpxAdapter.setPosition(0);
                        zhpxAdapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    if (!isSelTwo) {
                        resetSpeed();
                        OnTabNorFinishEvent(showMenuPosition, "");
                    }
                    break;
            }
            hideMenu();
        }
    }

    /**
     * Shows a tab as pressed, with the up arrow and the highlight color that OnTabSelFinishEvent
     * also uses; it does not change the selection flags.
     */
    public void OnTabEvent(int position) {
        ivTabs.get(position).setImageResource(R.mipmap.ic_home_up_green);
        tvTabs.get(position).setTextColor(-13124960);
    }

    /**
     * Puts a tab in its unselected look and clears its selection flag.
     */
    public void OnTabNorFinishEvent(int position, String content) {
        ivTabs.get(position).setImageResource(R.mipmap.ic_home_down_grey);
        tvTabs.get(position).setTextColor(-12105913);
        // An empty or null content keeps the current label, which is how callers revert a tab
        // without renaming it.
        if (null != content && !content.equals(""))
            tvTabs.get(position).setText(content);
        switch (position) {
            case 0:
                isSelOne = false;
                break;
            case 1:
                isSelTwo = false;
                break;
        }
    }

    /**
     * Only true has an effect: it restores scroll plus exit-until-collapsed flags on the first app
     * bar child; false leaves the flags unchanged.
     */
    private void banAppBarScroll(boolean status) {
        View mAppBarChildAt = appbar.getChildAt(0);
        AppBarLayout.LayoutParams mAppBarParams = (AppBarLayout.LayoutParams) mAppBarChildAt.getLayoutParams();
        if (status) {
            mAppBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            mAppBarChildAt.setLayoutParams(mAppBarParams);
        }
    }

    /**
     * Moves the app bar by the negative of llTop's y position, which scrolls the header up until
     * llTop reaches the top of the screen.
     */
    public void scrollToTop() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // The offset can be set only when the CoordinatorLayout behavior is AppBarLayout's;
        // otherwise nothing moves.
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset((int) -llTop.getY());
        }
    }

    /**
     * Marks a tab as holding an applied choice: down arrow and highlight color, the given label
     * set as is, and its selection flag set to true.
     */
    public void OnTabSelFinishEvent(int position, String content) {
        ivTabs.get(position).setImageResource(R.mipmap.ic_home_down_green);
        tvTabs.get(position).setTextColor(-13124960);
        tvTabs.get(position).setText(content);
        switch (position) {
            case 0:
                isSelOne = true;
                break;
            case 1:
                isSelTwo = true;
                break;
        }
    }

}
