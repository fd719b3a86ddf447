/*
 * Shows one food category: the category arrives as a parcelable extra, and the screen can show a
 * featured store with its hot dishes, a row of popular stores, a row of sub-categories and a paged
 * store list. onCreate must run initView before initAdapter and loadTop, because those read the
 * bean and the adapters it sets up. The filter fields storeTypes, dishesConditions,
 * storeConditions, minute and kilometer are set by the business-type view, the sub-category row
 * and the two-tab drop-down menu. Each change to them reloads page one through HomeLoadShopUtils.
 * While the menu is open, touches and app bar scrolling are blocked, and the hide animation undoes
 * this.
 */
package com.talveza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.talveza.adapter.CuisineNearShopAdapter;
import com.talveza.adapter.HomeMenuSpeedAdapter;
import com.talveza.adapter.HomeMenuZhpxAdapter;
import com.talveza.adapter.HomeShopAdapter;
import com.talveza.adapter.OrderUsuaBuyAdapter;
import com.talveza.base.BaseAty;
import com.talveza.bean.CuisineDetailTopBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.StoreCategoryAllVo;
import com.talveza.dto.StoreCategoryGridVo;
import com.talveza.dto.StoreDTO;
import com.talveza.dto.StoreListDto;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.HomeLoadShopUtils;
import com.talveza.utils.StatusBarUtils;
import com.talveza.utils.StringUtils;
import com.talveza.view.BusinessTypeView;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 菜系
 */
public class CuisineDetailAty extends BaseAty {


    @BindView(R.id.iv_sdjl)
    ImageView ivSdjl;
    @BindView(R.id.iv_zhpx)
    ImageView ivZhpx;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.btv)
    BusinessTypeView btv;
    @BindView(R.id.rv_hot_shop)
    RecyclerView rvHotShop;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    //导航
    @BindView(R.id.tv_zhpx)
    TextView tvZhpx;
    @BindView(R.id.ll_zhpx)
    LinearLayout llZhpx;
    @BindView(R.id.tv_sdjl)
    TextView tvSdjl;
    @BindView(R.id.ll_sdjl)
    LinearLayout llSdjl;
    @BindView(R.id.rv_zhpx)
    RecyclerView rvZhpx;
    @BindView(R.id.rv_speed)
    RecyclerView rvSpeed;
    @BindView(R.id.rv_far)
    RecyclerView rvFar;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_speed_far)
    RelativeLayout rlSpeedFar;
    @BindView(R.id.view_menu_mask)
    View viewMenuMask;
    @BindView(R.id.rl_rv)
    RelativeLayout rlRv;
    @BindView(R.id.rl_pop_animation)
    RelativeLayout rlPopAnimation;

    //菜系TOP
    @BindView(R.id.ll_cuisine_top)
    LinearLayout llCuisineTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_near_shop)
    RecyclerView rvNearShop;
    @BindView(R.id.rv_cuisine_dishes)
    RecyclerView rvCuisineDishes;
    /**
     * Indexed by tab position, 0 for the sort tab and 1 for the speed/distance tab; initManu fills
     * them in that order and every OnTab method indexes them by that position.
     */
    private List<TextView> tvTabs = new ArrayList<>();
    private List<ImageView> ivTabs = new ArrayList<>();
    /**
     * True while a choice on tab 0 (isSelOne) or tab 1 (isSelTwo) has been applied; when false,
     * closing the menu resets that tab's look and its unapplied choices.
     */
    public boolean isSelOne = false;
    public boolean isSelTwo = false;
    /**
     * Set true when showMenu opens the panel and set false only in the hide animation's end
     * callback, so it stays true while the menu slides out.
     */
    private boolean isMenuShow = false;
    /**
     * Which panel is showing (0 sort, 1 speed/distance); hideMenu sets it to -1 as soon as hiding
     * starts.
     */
    private int showMenuPosition = 0;
    @BindView(R.id.view_bg)
    LinearLayout viewBg;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.iv_shop_status)
    TextView ivShopStatus;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_live_status)
    TextView tvShopLiveStatus;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Footer with the "no more merchants" text, attached to shopAdapter so it shows under the
     * list.
     */
    View footView;
    View emptView;


    HomeShopAdapter shopAdapter;
    private HomeMenuZhpxAdapter zhpxAdapter;
    private HomeMenuSpeedAdapter speedAdapter;
    private HomeMenuSpeedAdapter farAdapter;
    OrderUsuaBuyAdapter hotshopAdapter;
    CuisineNearShopAdapter cuisineShopAdapter;
    CuisineDishesAdapter cuisineDishesAdapter;

    /**
     * Category passed in by newInstance and read in initView; its sub-category list and store ids
     * drive the sub-category row, the dish filter and the top request.
     */
    StoreCategoryGridVo bean;
    /**
     * Filled from the loadTop response; stays null when the category has no store ids or the
     * response cannot be parsed.
     */
    CuisineDetailTopBean topBean;

    /**
     * The bean travels as the "bean" extra and initView reads it back with getParcelableExtra.
     */
    public static void newInstance(Context context, StoreCategoryGridVo bean) {
        Intent intent = new Intent(context, CuisineDetailAty.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The progress dialog opened here is closed by loadTop's onFinish or early return, or by
        // loadOrder's first-page callbacks.
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.bg_37baa0));
        setContentView(R.layout.aty_cuisine_detail);
        ButterKnife.bind(this);
        ProgressDialogUtil.showProgressDialog(getActivity());
        initView();
        initScrollview();
        initAdapter();
        initSwipe();
        initManu();
        loadTop();
    }

    /**
     * Load-more only comes from this outer scroll view, because rvShop cannot scroll itself; the
     * listener exists on API 23 and up only.
     */
    private void initScrollview() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    // Fires when the scroll offset reaches content height minus viewport height,
                    // that is, at the bottom; e.g. content 2400 and viewport 1600 trigger a
                    // next-page load at scrollY 800.
                    if (i1 == (scrollView.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight())) {
                        loadOrder(false);
                    }
                }
            });
        }
    }

    /**
     * Fetches the featured store and popular stores for the category's store ids, then loads the
     * first page of the store list in every outcome.
     */
    private void loadTop() {
        // With no store ids, no request is made: the top block is hidden and the list loads at
        // once.
        if (StringUtils.isEmpt(bean.getStoreIds())) {
            ProgressDialogUtil.closeProgressDialog();
            loadOrder(true);
            llCuisineTop.setVisibility(View.GONE);
            return;
        }
        // The ids are a comma-separated string split into a list, e.g. "12,34" becomes
        // ["12","34"].
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.getHomeHotStore(Arrays.asList(bean.getStoreIds().split(","))), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String requestCode, String message) {
                topBean = GsonUtils.INSTANCE.getBean(requestCode, CuisineDetailTopBean.class);
                // The top block is filled before the list load starts; the popular-store row is
                // set only when parsing gave a non-null bean.
                loadTopEvent();
                loadOrder(true);

                if (topBean != null) hotshopAdapter.setList(topBean.getStoreList());
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String requestCode, String errorMessage) {
                // The toast text is requestCode, and the list still loads so the screen is not
                // left empty.
                ToastUtil.showMessage(getActivity(), requestCode);
                loadOrder(true);
            }
        });
    }

    /**
     * The top block is visible only when topBean holds a store, and the store fields are only read
     * in that case.
     */
    private void loadTopEvent() {
        if (topBean != null && topBean.getStore() != null) {
            llCuisineTop.setVisibility(View.VISIBLE);
        } else {
            llCuisineTop.setVisibility(View.GONE);
        }

        if (topBean != null && topBean.getStore() != null) {
            GlideUtils.setCornersImage(ivShop, topBean.getStore().getAvatar(), BannerUtils.dp2px(5), R.mipmap.ic_img_big_cor);
            // Business status 3 shows both the status label and the live entry; any other value
            // hides both.
            ivShopStatus.setVisibility(topBean.getStore().getBusinessStatus() == 3 ? View.VISIBLE : View.GONE);
            tvShopName.setText(topBean.getStore().getStoreName());
            tvShopLiveStatus.setVisibility(topBean.getStore().getBusinessStatus() == 3 ? View.VISIBLE : View.GONE);
        }

        // Hot dishes are set whenever topBean exists, even if it has no store.
        if (topBean != null) cuisineDishesAdapter.setList(topBean.getList());
    }

    private void initSwipe() {
        //下拉刷新相关
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                swipe.setEnabled(true);
            } else {
                swipe.setEnabled(false);
            }
        });
        // Reloads page one with the current filters; the spinner is stopped in loadOrder's
        // callbacks.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            loadOrder(true);
        });
    }

    /**
     * Opens the store detail with the store id as a string; a null store shows a toast instead.
     */
    public void toShopAty(StoreDTO bean) {
        if (bean != null) {
            ShopDetailAty.newInstance(getActivity(), "" + bean.getStoreId());
        } else {
            ToastUtil.showMessage(getContext(), "店铺信息为空！");
        }
    }

    private void initAdapter() {

        //热销菜品
        cuisineDishesAdapter = new CuisineDishesAdapter(new ArrayList<>());
        rvCuisineDishes.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvCuisineDishes.setAdapter(cuisineDishesAdapter);
        // Every dish item opens the featured store, not a store of its own.
        cuisineDishesAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            toShopAty(topBean.getStore());
        });


        //人气店铺
        hotshopAdapter = new OrderUsuaBuyAdapter(new ArrayList<>());
        rvHotShop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvHotShop.setAdapter(hotshopAdapter);
        hotshopAdapter.setShowStar(true);
        hotshopAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            toShopAty(hotshopAdapter.getData().get(i).getStore());
        });
        // The empty view reuses the footer layout with its own text.
        View hotEmptView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_addr_list, null);
        TextView tvHotContent = hotEmptView.findViewById(R.id.tv_content);
        tvHotContent.setText("暂无人气店铺");
        hotshopAdapter.setEmptyView(hotEmptView);


        // A leading null entry stands for "all" in the sub-category row; onCuisineListener maps it
        // to every sub-category id.
        List<StoreCategoryAllVo> typeList = new ArrayList<>();
        typeList.add(null);
        typeList.addAll(bean.getSonList());
        cuisineShopAdapter = new CuisineNearShopAdapter(typeList);
        cuisineShopAdapter.setOnItemClickListener(onCuisineListener);
        rvNearShop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvNearShop.setAdapter(cuisineShopAdapter);

        //店铺列表
        shopAdapter = new HomeShopAdapter(new ArrayList<>());
        // Vertical scrolling and nested scrolling are turned off so the NestedScrollView moves the
        // whole list and its bottom check drives paging.
        rvShop.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvShop.setNestedScrollingEnabled(false);
        rvShop.setAdapter(shopAdapter);
        View shopEmptView = LayoutInflater.from(getActivity()).inflate(R.layout.empt_shop_order, null);
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_addr_list, null, false);
        TextView tvContent = footView.findViewById(R.id.tv_content);
        tvContent.setText("没有更多商家了");
        shopAdapter.setEmptyView(shopEmptView);
        shopAdapter.setFooterView(footView);

        shopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap while the menu is open only closes it; isMenuShow is still true because
                // the hide animation has not ended, so no store opens.
                clickOtherEvent();
                if (isMenuShow) return;
                toShopAty(shopAdapter.getData().get(position).getStore());
            }
        });

    }

    /**
     * The null "all" item sets the filter to every sub-category id, and any other item sets one
     * id; the row's highlight moves and page one reloads.
     */
    OnItemClickListener onCuisineListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            if (cuisineShopAdapter.getData().get(position) == null) {
                dishesConditions = getAllDishesConditions();
            } else {
                dishesConditions = cuisineShopAdapter.getData().get(position).getCategoryId();
            }
            cuisineShopAdapter.setSelPosition(position);
            cuisineShopAdapter.notifyDataSetChanged();
            loadOrder(true);
        }
    };

    /**
     * Comma-separated category ids sent as the dish filter on each refresh; initView sets it to
     * all sub-categories.
     */
    String dishesConditions = "";

    /**
     * Joins the sub-category ids with commas and skips null entries, e.g. ids 5, 7, 9 give
     * "5,7,9"; an empty list gives "".
     */
    public String getAllDishesConditions() {
        String condition = "";
        for (int i = 0; i < bean.getSonList().size(); i++) {
            if (bean.getSonList().get(i) != null) {
                if (i == bean.getSonList().size() - 1) {
                    condition += bean.getSonList().get(i).getCategoryId();
                } else {
                    condition += (bean.getSonList().get(i).getCategoryId() + ",");
                }
            }
        }
        return condition;
    }

    /**
     * Creates the loader and reads the bean, both needed before any loadOrder or initAdapter call.
     */
    private void initView() {
        homeLoadShopUtils = new HomeLoadShopUtils(getContext());
        bean = getIntent().getParcelableExtra("bean");
        tvTitle.setText(bean.getCategoryName());

        dishesConditions = getAllDishesConditions();

        // Business-type options with type codes 0, 1 and 2; the chosen codes become storeTypes.
        List<BusinessTypeView.BusinessTypeBean> data = new ArrayList<>();
        data.add(new BusinessTypeView.BusinessTypeBean(0, "特色香厨"));
        data.add(new BusinessTypeView.BusinessTypeBean(1, "臻品商家"));
        data.add(new BusinessTypeView.BusinessTypeBean(2, "自营店铺"));
        btv.setData(data);
        btv.setGrey(false);
        btv.setCallBack(btvCallBack);
    }


    /**
     * Chosen business-type codes joined by commas, e.g. 0 and 2 give "0,2"; empty when nothing is
     * chosen.
     */
    String storeTypes = "";
    BusinessTypeView.CallBack btvCallBack = new BusinessTypeView.CallBack() {
        @Override
        public void onItemCallback(List<BusinessTypeView.BusinessTypeBean> list) {
            if (list != null && list.size() > 0) {
                storeTypes = "";
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        storeTypes += list.get(i).getType();
                    } else {
                        storeTypes += ("," + list.get(i).getType());
                    }
                }
            } else {
                storeTypes = "";
            }
            // Refreshes the view's look, then reloads page one with the new types.
            btv.notifyChange();
            loadOrder(true);
        }
    };


    HomeLoadShopUtils homeLoadShopUtils;
    String storeConditions = "";
    /**
     * minute and kilometer are -1 when no limit is chosen; only the confirm button sets them.
     */
    int minute = -1;
    double kilometer = -1;

    List<StoreListDto> baseList = new ArrayList<>();

    /**
     * Loads page one when isRefresh is true and replaces the list; otherwise it appends the next
     * page.
     */
    private void loadOrder(boolean isRefresh) {


        if (isRefresh) {
            // A refresh turns paging back on, since an earlier short page may have turned it off.
            shopAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        }
        // Paging treats a short page as the last one, with 10 as the page size.
        HomeLoadShopUtils.OnListener onListener = new HomeLoadShopUtils.OnListener() {

            @Override
            public void onResponse(List<StoreListDto> result) {
                if (isRefresh) {
                    // A first page with fewer than 10 stores, e.g. 7, ends paging at once; a null
                    // result does the same.
                    if (result == null || result.size() < 10) {
                        shopAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        shopAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                    if (result != null) baseList.addAll(result);
                    ProgressDialogUtil.closeProgressDialog();
                    shopAdapter.setList(result);
                    shopAdapter.notifyDataSetChanged();

                    swipe.setRefreshing(false);
                    shopAdapter.getLoadMoreModule().loadMoreToLoading();
                } else {
                    // On a next-page load, 10 or more stores means more may follow; fewer ends
                    // paging and turns off auto-load.
                    if (result != null && result.size() >= 10) {
                        shopAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        shopAdapter.getLoadMoreModule().loadMoreEnd();
                        shopAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                    }
                    shopAdapter.addData(result);
                }
            }

            @Override
            public void onFaill(String code, String msg) {
                ToastUtil.showMessage(getActivity(), code);
                if (isRefresh) {
                    swipe.setRefreshing(false);
                    ProgressDialogUtil.closeProgressDialog();
                }
            }
        };
        if (isRefresh) {
            // Each refresh passes all current filters to the loader.
            homeLoadShopUtils.reFresh(storeTypes, dishesConditions, 0, storeConditions, minute, kilometer, onListener);
        } else {
            // loadMore is given only the listener.
            homeLoadShopUtils.loadMore(onListener);
        }

    }


    @OnClick({R.id.ll_zhpx, R.id.ll_sdjl, R.id.tv_reset, R.id.tv_sure, R.id.view_menu_mask, R.id.iv_back, R.id.rl_shop, R.id.tv_shop_live_status})
    public void onClick(View v) {
        // Both tab headers turn green first, then showMenu opens, switches or closes the panel.
        switch (v.getId()) {
            case R.id.ll_zhpx:
                OnTabEvent(0);
                showMenu(0);
                break;
            case R.id.ll_sdjl:
                OnTabEvent(1);
                showMenu(1);
                break;
            case R.id.tv_reset:
                resetSpeed();
                break;
            case R.id.tv_sure:
                // A chip position of -1 means nothing is chosen and maps to -1. Otherwise the
                // label's suffix is stripped and the rest parsed, e.g. "30分钟内" gives 30 and "3km内"
                // gives 3.0. Labels must follow that form or parsing throws NumberFormatException.
                if (speedAdapter.getPosition() < 0) {
                    minute = -1;
                } else {
                    minute = Integer.parseInt(speedAdapter.getData().get(speedAdapter.getPosition()).replace("分钟内", ""));
                }
                if (farAdapter.getPosition() < 0) {
                    kilometer = -1;
                } else {
                    kilometer = Double.parseDouble(farAdapter.getData().get(farAdapter.getPosition()).replace("km内", ""));
                }
                // Tab 1 is styled from the chip choices, then the menu hides and the list reloads.
                onMenuSure();
                hideMenu();
                loadOrder(true);
                break;
            case R.id.view_menu_mask:
                clickOtherEvent();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_shop:
                // Both top-block actions use the featured store's id; that block is only visible
                // when topBean has a store.
                ShopDetailAty.newInstance(getActivity(), "" + topBean.getStore().getStoreId());
                break;
            case R.id.tv_shop_live_status:
                TxPullAty.newInstance(getActivity(), "" + topBean.getStore().getStoreId());
                break;
        }
    }

    /**
     * The order in which tabs are added sets their index: 0 for the sort tab, 1 for the
     * speed/distance tab.
     */
    private void initManu() {
        tvTabs = new ArrayList<>();
        tvTabs.add(tvZhpx);
        tvTabs.add(tvSdjl);

        ivTabs = new ArrayList<>();
        ivTabs.add(ivZhpx);
        ivTabs.add(ivSdjl);

        List<String> listZhpx = new ArrayList<>();
        // The sort options are copied so the adapter gets its own list.
        listZhpx.addAll(Constent.MULTI_SORT_LIST);
        zhpxAdapter = new HomeMenuZhpxAdapter(listZhpx);
        rvZhpx.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvZhpx.setAdapter(zhpxAdapter);
        zhpxAdapter.setOnItemListener(new HomeMenuZhpxAdapter.OnItemListener() {
            @Override
            public void onItemListener(int position) {
                // Item 0 is treated as the default: it puts the tab back to grey with that label
                // and clears isSelOne, while other items make the tab green and set isSelOne.
                // storeConditions then takes the chosen label.
                if (position == 0) {
                    OnTabNorFinishEvent(0, listZhpx.get(position));
                } else {
                    OnTabSelFinishEvent(0, listZhpx.get(position));
                }
                storeConditions = zhpxAdapter.getData().get(position);
                hideMenu();
                loadOrder(true);
            }
        });


        // Speed and distance chips only record a choice; the choice is applied by the confirm
        // button in onClick.
        List<String> listSpeed = Arrays.asList(Constent.SPEED_FILTER);
        List<String> listFar = Arrays.asList(Constent.DISTANCE_FILTER);


        rvSpeed.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvFar.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        speedAdapter = new HomeMenuSpeedAdapter(listSpeed);
        farAdapter = new HomeMenuSpeedAdapter(listFar);
        rvSpeed.setAdapter(speedAdapter);
        rvFar.setAdapter(farAdapter);
    }


    /**
     * Restores touches on the row container right away, then plays the slide-out animation; the
     * panel, mask, app bar flags and scroll view touches are only restored when the animation
     * ends.
     */
    public void hideMenu() {

        //恢复选中事件
        rlRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        showMenuPosition = -1;
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.home_menu_out_anim);
        rlPopAnimation.startAnimation(animation);
        //给动画添加监听，动画结束之后，隐藏掉布局
        animation.setAnimationListener(new Animation.AnimationListener() {
            //动画开始的时候
            public void onAnimationStart(Animation arg0) {

            }

            //动画重复的时候
            public void onAnimationRepeat(Animation arg0) {

            }

            //动画结束的时候调用
            public void onAnimationEnd(Animation arg0) {
                isMenuShow = false;
                rlPopAnimation.setVisibility(View.GONE);
                viewMenuMask.setVisibility(View.GONE);
                //恢复列表滑动
                banAppBarScroll(true);
                scrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            }
        });
    }

    /**
     * A touch listener that returns true on the row container blocks its item taps while the menu
     * is open. There are three cases: the menu is closed, so it slides in; the same tab is open,
     * so it closes; or another tab is open, so the panel switches without animation.
     */
    private void showMenu(int position) {
        //一级屏蔽选中事件
        rlRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        if (isMenuShow) {
            // Tapping the open tab again closes it; unapplied choices on that tab are discarded
            // when nothing was applied before.
            if (showMenuPosition == position) {
                switch (showMenuPosition) {
                    case 0:
                        if (!isSelOne) {
                            OnTabNorFinishEvent(position, "");
                            zhpxAdapter.setPosition(0);
                            zhpxAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 1:
                        if (!isSelTwo) {
                            resetSpeed();
                            OnTabNorFinishEvent(position, "");
                        }
                        break;
                }
                hideMenu();
            } else {
                // Switching tabs resets the tab being left if it had no applied choice, then shows
                // the new panel.
                switch (showMenuPosition) {
                    case 0:
                        if (!isSelOne) {
                            OnTabNorFinishEvent(showMenuPosition, "");
                        }
                        break;
                    case 1:
                        if (!isSelTwo) {
                            OnTabNorFinishEvent(showMenuPosition, "");
                            resetSpeed();
                        }
                        break;
                }
                MenuShowStyle(position);
            }
        } else {
            rlPopAnimation.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.home_menu_in_anim);
            rlPopAnimation.startAnimation(animation);
            viewMenuMask.setVisibility(View.VISIBLE);
            // Moves the app bar so llTop sits at the top before the panel shows, then blocks
            // scrolling under the mask.
            scrollToTop();
            //二级屏蔽列表滑动
            banAppBarScroll(false);
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            isMenuShow = true;
            MenuShowStyle(position);
        }
    }

    /**
     * Records the open panel and shows the sort list for 0 or the speed/distance chips for 1;
     * other values change only the record.
     */
    private void MenuShowStyle(int position) {
        showMenuPosition = position;
        switch (position) {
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
     * Tab 1 shows as selected when either the speed or the distance chip is chosen.
     */
    public void onMenuSure() {
        if (speedAdapter.getPosition() == -1 && farAdapter.getPosition() == -1) {
            OnTabNorFinishEvent(1, "速度距离");
        } else {
            OnTabSelFinishEvent(1, "速度距离");
        }
    }

    /**
     * Only clears the chip choice; minute and kilometer keep their last applied values until
     * confirm is pressed again.
     */
    private void resetSpeed() {
        speedAdapter.setPosition(-1);
        farAdapter.setPosition(-1);
        speedAdapter.notifyDataSetChanged();
        farAdapter.notifyDataSetChanged();
    }


    /**
     * Closes the menu the same way as tapping the open tab again, discarding unapplied choices on
     * it.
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
     * Marks a tab as open (up arrow, green) without changing its selection flag.
     */
    public void OnTabEvent(int position) {
        ivTabs.get(position).setImageResource(R.mipmap.ic_home_up_green);
        tvTabs.get(position).setTextColor(Color.parseColor("#37baa0"));
    }

    /**
     * Puts a tab back to grey with a down arrow and clears its selection flag; a null or empty msg
     * keeps the current label.
     */
    public void OnTabNorFinishEvent(int position, String msg) {
        ivTabs.get(position).setImageResource(R.mipmap.ic_home_down_grey);
        tvTabs.get(position).setTextColor(Color.parseColor("#474747"));
        if (msg != null && !msg.equals("")) {
            tvTabs.get(position).setText(msg);
        }
        switch (position) {
            case 0:
                isSelOne = false;
                break;
            case 1:
                isSelTwo = false;
                break;
        }
    }

    // 允许滚动时恢复AppBar的滚动标志
    private void banAppBarScroll(boolean flag) {
        // The flags are set on the app bar's first child; a false flag leaves them unchanged.
        View appBarLayout = appbar.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appBarLayout.getLayoutParams();
        if (flag) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            appBarLayout.setLayoutParams(params);
        }
    }


    /**
     * Offsets the app bar by minus llTop's y, so a llTop at y 480 gives offset -480 and the header
     * moves up until llTop is at the top; nothing changes unless the behavior is an
     * AppBarLayout.Behavior.
     */
    public void scrollToTop() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset((int) -llTop.getY());
        }
    }

    /**
     * Marks a tab as having an applied choice: green down arrow, new label, and its selection flag
     * set so closing the menu keeps the choice.
     */
    public void OnTabSelFinishEvent(int position, String msg) {
        ivTabs.get(position).setImageResource(R.mipmap.ic_home_down_green);
        tvTabs.get(position).setTextColor(Color.parseColor("#37baa0"));
        tvTabs.get(position).setText(msg);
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
