/*
 * Builds the home tab: a category and banner header loaded from the server, two business-type
 * filter bars, and a ViewPager of two shop list pages that scroll as part of one NestedScrollView.
 * Location comes from the activity through initLocation, possibly before the view exists. In that
 * case locationWaiting defers the request, and located decides whether pages whose views appear
 * later refresh themselves. Filter changes, pull-to-refresh, address events and location results
 * all funnel into loadShop, which refreshes each page that already has a view.
 */
package com.talveza.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.talveza.R;
import com.talveza.activity.CuisineDetailAty;
import com.talveza.activity.HomeSearchAty;
import com.talveza.activity.SelReceiveAddrAty;
import com.talveza.adapter.BannerSimpleAdapter;
import com.talveza.adapter.HomeCuisineAdapter;
import com.talveza.adapter.HomeShopInstiAdapter;
import com.talveza.base.BaseFragment;
import com.talveza.bean.HomeCategoryBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.NoLocationDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.BannerVo;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.presenter.HomeAnimaPresenter;
import com.talveza.presenter.HomeManuPresenter;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.IntentUtils;
import com.talveza.utils.LocationUtils;
import com.talveza.view.BusinessTypeView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页：定位地址、菜系、banner，推荐/直播两页商家列表（筛选、分页、下拉刷新）
 */
public class HomeFragment extends BaseFragment {
    /**
     * Public because it owns the filter state (dish and store conditions, minute, kilometer) that
     * refreshShop reads on every reload.
     */
    public HomeManuPresenter homeManuPresenter;
    /**
     * Drives the scroll-linked header effects, is given a callback that loads more on the visible
     * page, and supplies screenHeight for onScrollTo.
     */
    HomeAnimaPresenter homeAnimaPresenter;
    /**
     * Must be set through setShowHideManuListener before the view is built, because injectFragment
     * hands its value at that moment to HomeManuPresenter.
     */
    ShowHideManuListener showHideManuListener;
    SwipeRefreshLayout swipe;
    NestedScrollView scrollView;
    ViewPager viewpager;
    TextView tvAddr;
    Banner banner;
    BusinessTypeView btv, btvTop;
    HomeCuisineAdapter cuisineAdapter;
    HomeCategoryBean categoryBean;
    NoLocationDialog noLocationDialog;
    /**
     * Indexes match ViewPager positions, and the code finds the visible page by
     * viewpager.getCurrentItem().
     */
    ArrayList<HomeShopListFragment> shopFragments = new ArrayList<>();
    /**
     * Comma-joined type codes of the selected business types, for example "0,2"; an empty string
     * means no type is selected.
     */
    String storeTypes = "";
    //定位先于页面创建时，页面创建后再定位
    boolean locationWaiting = false;
    //定位结束后商家列表才加载
    boolean located = false;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    public void setShowHideManuListener(ShowHideManuListener showHideManuListener) {
        this.showHideManuListener = showHideManuListener;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    @Override
    protected void injectFragment(View view) {
        swipe = findViewById(R.id.swipe);
        scrollView = findViewById(R.id.scrollView);
        viewpager = findViewById(R.id.viewpager);
        tvAddr = findViewById(R.id.tv_addr);
        banner = findViewById(R.id.banner);
        btv = findViewById(R.id.btv);
        btvTop = findViewById(R.id.btv_top);
        //背景透明度单独修改，不影响同色的其他背景
        findViewById(R.id.view_top_bg).getBackground().mutate();
        homeManuPresenter = new HomeManuPresenter(this);
        // The callbacks read homeAnimaPresenter only when they fire, so they work although that
        // field is assigned after this call. onScrollTo scrolls down by screenHeight, which
        // loadCategory updates from the category data.
        homeManuPresenter.setCallBack(new HomeManuPresenter.CallBack() {
            @Override
            public void onLoadShop() {
                loadShop();
            }

            @Override
            public void onScrollTo() {
                scrollView.scrollTo(0, (int) homeAnimaPresenter.screenHeight);
            }
        }, showHideManuListener);
        // The load-more callback targets whichever page is visible at the moment it fires, not the
        // one shown at creation.
        homeAnimaPresenter = new HomeAnimaPresenter(this, () -> shopFragments.get(viewpager.getCurrentItem()).loadMore());

        // Both bars get the same three type entries and the same callback and differ only in
        // setGrey, so a selection on either leads to one reload.
        List<BusinessTypeView.BusinessTypeBean> data = new ArrayList<>();
        data.add(new BusinessTypeView.BusinessTypeBean(0, "特色香厨"));
        data.add(new BusinessTypeView.BusinessTypeBean(1, "臻品商家"));
        data.add(new BusinessTypeView.BusinessTypeBean(2, "自营店铺"));
        btv.setData(data);
        btv.setGrey(false);
        btv.setCallBack(btvCallBack);
        btvTop.setData(data);
        btvTop.setGrey(true);
        btvTop.setCallBack(btvCallBack);

        cuisineAdapter = new HomeCuisineAdapter(new ArrayList<>());
        RecyclerView rvCuisine = findViewById(R.id.rv_cuisine);
        rvCuisine.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The grid does not scroll on its own; the outer NestedScrollView handles all scrolling.
        rvCuisine.setNestedScrollingEnabled(false);
        rvCuisine.setAdapter(cuisineAdapter);
        cuisineAdapter.setOnItemClickListener((adapter, v, position) ->
                CuisineDetailAty.newInstance(getActivity(), cuisineAdapter.getData().get(position)));
        banner.setAdapter(new BannerSimpleAdapter(new ArrayList<>()));
        banner.setIndicator(new CircleIndicator(getActivity()));
        // Lets the banner follow this fragment's lifecycle.
        banner.addBannerLifecycleObserver(this);

        //重建时沿用子FragmentManager已恢复的列表页
        shopFragments.clear();
        for (Fragment restored : getChildFragmentManager().getFragments()) {
            if (restored instanceof HomeShopListFragment) shopFragments.add((HomeShopListFragment) restored);
        }
        // New pages, type 0 then type 1, are created only when none were restored, so a recreated
        // fragment keeps the instances its child manager brought back.
        if (shopFragments.isEmpty()) {
            shopFragments.add(HomeShopListFragment.newInstance(0));
            shopFragments.add(HomeShopListFragment.newInstance(1));
        }
        //页面创建晚于定位时，创建后按当前条件加载
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // Refreshes a page as soon as its view exists, but only once a position is known.
                // The false argument limits this to direct children, and the cast expects only
                // shop list pages among them.
                if (located) refreshShop((HomeShopListFragment) f);
            }
        }, false);
        viewpager.setAdapter(new HomeShopInstiAdapter(getChildFragmentManager(), shopFragments));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Requests a layout on page change so the global layout listener below resizes the
                // pager to the newly shown page.
                viewpager.requestLayout();
            }
        });
        //列表不自己滚动，ViewPager高度随当前页内容变化（至少一屏，保证筛选栏能滚到顶部）
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Runs on every layout pass of the scroll view and returns early while the current
            // page has no view yet.
            View page = shopFragments.get(viewpager.getCurrentItem()).getView();
            if (page == null) return;
            // Measures the page at the pager's exact width with unbounded height to get its full
            // content height.
            page.measure(MeasureSpec.makeMeasureSpec(viewpager.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // For example, 1200 px of content in an 1800 px scroll view gives 1800, while 2500 px
            // of content gives 2500.
            int height = Math.max(page.getMeasuredHeight(), scrollView.getHeight());
            // Writes the height and requests a layout only when it changes; otherwise each layout
            // pass would trigger another without end.
            if (viewpager.getLayoutParams().height != height) {
                viewpager.getLayoutParams().height = height;
                viewpager.requestLayout();
            }
        });

        // Reloads the header and both lists; the spinner stops when REFRESH_HOME_STORE_SUC
        // arrives, not here.
        swipe.setOnRefreshListener(() -> {
            loadCategory();
            loadShop();
        });
        tvAddr.setOnClickListener(v -> IntentUtils.startAty(getActivity(), SelReceiveAddrAty.class));
        // Search opens with the current categoryBean, which stays null until loadCategory
        // succeeds.
        View.OnClickListener toSearch = v -> HomeSearchAty.newInstance(getActivity(), categoryBean);
        findViewById(R.id.btn_search).setOnClickListener(toSearch);
        findViewById(R.id.btn_serach_top).setOnClickListener(toSearch);
        loadCategory();
        // Replays a location request that arrived before the view existed.
        if (locationWaiting) initLocation();
    }

    /**
     * Initialised with the instance, so it already exists when injectFragment passes it to both
     * bars.
     */
    BusinessTypeView.CallBack btvCallBack = new BusinessTypeView.CallBack() {
        @Override
        public void onItemCallback(List<BusinessTypeView.BusinessTypeBean> list) {
            storeTypes = "";
            for (int i = 0; i < list.size(); i++) {
                // Rebuilds the filter from the selection: types 0 and 2 give "0,2", and an empty
                // selection gives "".
                storeTypes += (i == 0 ? "" : ",") + list.get(i).getType();
            }
            btv.notifyChange();
            btvTop.notifyChange();
            loadShop();
        }
    };

    /**
     * HomeAty 在取得（或被拒绝）定位权限后调用，此时页面可能还未创建
     */
    public void initLocation() {
        // tvAddr serves as the view-created flag: while it is null, the request is parked in
        // locationWaiting and replayed at the end of injectFragment.
        if (tvAddr == null) {
            locationWaiting = true;
            return;
        }
        locationWaiting = false;
        new LocationUtils().getlocation(getActivity(), new LocationUtils.OnLocataionListener() {
            @Override
            public void onLocation(AMapLocation location) {
                // A fix at exactly (0, 0) is treated the same as no location.
                if (location == null || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
                    // The dialog is created once and reused, and retrying dismisses it and starts
                    // a fresh location request.
                    if (noLocationDialog == null) noLocationDialog = new NoLocationDialog(getActivity());
                    noLocationDialog.showLocationErrorEvent(new NoLocationDialog.OnDialogErrorListener() {
                        @Override
                        public void onManualSet() {
                            IntentUtils.startAty(getActivity(), SelReceiveAddrAty.class);
                        }

                        @Override
                        public void onLocationAgain() {
                            noLocationDialog.dismiss();
                            initLocation();
                        }
                    });
                } else {
                    // Only a real fix replaces the stored coordinate; after a failure the earlier
                    // value stays, which at first is Constent's default position.
                    Constent.setLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                    tvAddr.setText(location.getPoiName());
                }
                // Runs on failure too, so the lists still load using whatever coordinate Constent
                // holds.
                located = true;
                loadShop();
            }
        });
    }

    private void loadCategory() {
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_HOME_CATEGORY(), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String code) {
                // One response feeds the cuisine grid, the scroll thresholds, the filter menu and
                // the banner, in that order.
                categoryBean = GsonUtils.INSTANCE.getBean(result, HomeCategoryBean.class);
                cuisineAdapter.setList(categoryBean.getStoreCategoryGridVos());
                homeAnimaPresenter.setScreenHeight(categoryBean);
                homeManuPresenter.initManu(categoryBean);
                List<String> urls = new ArrayList<>();
                // The banner receives only the image URLs, in the order the server sent them.
                for (BannerVo vo : categoryBean.getBannerVos()) {
                    urls.add(vo.getBannerUrl());
                }
                banner.setDatas(urls);
            }

            @Override
            public void Faill(String error, String code) {
                ToastUtil.showMessage(getActivity(), error);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Pages without a view are skipped; they reload through the lifecycle callback when their view
     * appears, provided located is set.
     */
    private void loadShop() {
        for (HomeShopListFragment f : shopFragments) {
            if (f.getView() != null) refreshShop(f);
        }
    }

    /**
     * Each reload sends the same five filters, taken from this fragment and homeManuPresenter, so
     * both pages always query with identical conditions.
     */
    private void refreshShop(HomeShopListFragment f) {
        f.reFresh(storeTypes, homeManuPresenter.dishesConditions, homeManuPresenter.storeConditions,
                homeManuPresenter.minute, homeManuPresenter.kilometer);
    }

    /**
     * Receives events only because needRegisterEventBus returns true.
     */
    @Subscribe
    public void OnEvent(MyEvent event) {
        switch (event) {
            case REFRESH_HOME_STORE_SUC:
                swipe.setRefreshing(false);
                break;
            case SEL_BASE_ADDR://修改地址
                // A null bundle is ignored entirely. A bundle without latLng still updates the
                // address text and reloads with the previous coordinate.
                Bundle bundle = (Bundle) event.getData();
                if (bundle != null) {
                    LatLng latLng = bundle.getParcelable("latLng");
                    if (latLng != null) {
                        Constent.setLatLng(latLng);
                    }
                    tvAddr.setText(bundle.getString("addr"));
                    located = true;
                    loadShop();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        homeAnimaPresenter.onResume();
    }

    public interface ShowHideManuListener {
        void onShowHide(boolean isShow);
    }
}
