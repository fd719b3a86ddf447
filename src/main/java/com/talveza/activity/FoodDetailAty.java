/*
 * Shows one dish's detail page with its paged reviews and the user's cart for the dish's store,
 * and lets the user change that cart from the page. onCreate reads the intent extras and calls
 * loadData. Each detail response fills the header and the review list. A refresh also checks the
 * distance to the store and reloads the cart. Every cart edit goes through editeShopCar, whose
 * success posts EDITOR_CAR_SUC; OnEvent then calls loadShopCar, which redraws the bottom bar and
 * the per-dish count controls. The shared state is detaillBean and shopCarBean: click handlers and
 * cart helpers dereference detaillBean, so they need at least one successful detail response
 * first.
 */
package com.talveza.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.talveza.R;
import com.talveza.adapter.ShopDetailEvaluateAdapter;
import com.talveza.base.BaseNoTopAty;
import com.talveza.bean.DishesDetaillBean;
import com.talveza.bean.ShopCarBean;
import com.talveza.constent.Constent;
import com.talveza.constent.ConstentShare;
import com.talveza.dialog.FoodSpecDialog;
import com.talveza.dialog.OrderDetailToofarDialog;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.SelectedFoodDialog;
import com.talveza.dialog.ShareDialog;
import com.talveza.dialog.ShopDetailMenuDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.AppraiseDTO;
import com.talveza.dto.DishDTO;
import com.talveza.dto.DishShopCarDTO;
import com.talveza.event.MyEvent;
import com.talveza.helpr.WeChatHelpr;
import com.talveza.network.DownloadImgUtils;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.DoubleUtils;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.IntentUtils;
import com.talveza.utils.MyUtils;
import com.talveza.utils.PriceUtils;
import com.talveza.utils.StringUtils;
import com.talveza.utils.TextUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;

public class FoodDetailAty extends BaseNoTopAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_food)
    ImageView ivFood;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sale_volume)
    TextView tvSaleVolume;
    @BindView(R.id.tv_yl)
    TextView tvYl;
    @BindView(R.id.tv_ms)
    TextView tvMs;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.tv_packing_price)
    TextView tvPackingPrice;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_change_addr)
    TextView tvChangeAddr;
    @BindView(R.id.rl_outrange)
    RelativeLayout rlOutrange;
    @BindView(R.id.ll_change_addr)
    LinearLayout llChangeAddr;
    @BindView(R.id.ll_more_evaluate)
    LinearLayout llMoreEvaluate;
    @BindView(R.id.iv_more_evaluate)
    ImageView ivMoreEvaluate;
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;
    @BindView(R.id.rl_buy_info)
    RelativeLayout rlBuyInfo;
    @BindView(R.id.tv_send_price)
    TextView tvSendPrice;
    @BindView(R.id.iv_pot)
    ImageView ivPot;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_price_sel)
    LinearLayout llPriceSel;
    @BindView(R.id.tv_price_nosel)
    TextView tvPriceNosel;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_inrange)
    RelativeLayout rlInrange;
    @BindView(R.id.tv_tc_price)
    TextView tvTcPrice;
    @BindView(R.id.ll_tc)
    LinearLayout llTc;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.tv_sel_count)
    TextView tvSelCount;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.iv_add_sel)
    ImageView ivAddSel;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.iv_del_nor)
    ImageView ivDelNor;
    @BindView(R.id.tv_outrange_content)
    TextView tvOutrangeContent;


    /**
     * Review list adapter. Its load-more module drives paging together with page and size.
     */
    ShopDetailEvaluateAdapter adapter;
    /**
     * Created in initView and reused for every share, so the album callback can attach a dismiss
     * listener to this one instance.
     */
    ShareDialog shareDialog;

    /**
     * One-based review page number. The load-more listener increments it before the request, and a
     * failed load-more decrements it again so the same page is retried.
     */
    int page = 1;
    int size = 10;
    /**
     * Mirrors the reviews shown by the adapter: replaced on refresh and appended to on load-more.
     */
    private List<AppraiseDTO> list = new ArrayList<>();

    /**
     * The dish passed in the "bean" extra. Its dish id keys every detail request, so it must be
     * present before loadData runs; it is also handed to FoodSpecDialog.
     */
    DishDTO item;
    /**
     * Store id from the "shopId" extra, defaulting to 0. It is used only to fetch the cart.
     */
    long shopId;
    /**
     * Replaced on every detail response, including load-more pages.
     */
    DishesDetaillBean detaillBean;

    long editShopTime = 0; //间隔标识

    /**
     * Dialog listing the cart's lines. loadShopCar pushes each fresh cart into it, and rl_inrange
     * opens it.
     */
    SelectedFoodDialog foodDialog;

    /**
     * Written by locationDistanceEvent on each refresh.
     */
    boolean isInrange = true;//true 距离内 false 范围外
    /**
     * Total quantity of this dish across all cart lines, recomputed by initFoodCount.
     */
    int count = 0;
    /**
     * Recomputed by initFoodCount; false when this dish was found on more than one line with a
     * positive running total.
     */
    boolean couldDel = true;

    /**
     * ButterKnife binding must come before initView, because initView configures the bound views.
     * initView must come before loadData, because loadData reads the adapter and item.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_food_detail);
        ButterKnife.bind(this);
        initView();
        ProgressDialogUtil.showProgressDialog(getActivity());
        loadData(true);
    }

    /**
     * Fetches the cart list for the current user and this shopId, and keeps only its first entry,
     * or null when the list is null or empty. A failed request is silent and keeps the previous
     * shopCarBean. onFinish reveals rlBuyInfo whether or not the request succeeded.
     */
    private void loadShopCar() {
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_SHOP_CAR_LIST(Constent.getUserId(), shopId + ""),
                new HttpConnection.NetWorkCall() {
                    @Override
                    public void OnResponse(String res, String code) {
                        List<ShopCarBean> list2 = GsonUtils.INSTANCE.getBeanList(res, ShopCarBean.class);
                        if (list2 != null && list2.size() != 0) {
                            shopCarBean = list2.get(0);
                        } else {
                            shopCarBean = null;
                        }
                        // initBuyInfo and initFoodCount both read shopCarBean and detaillBean, so
                        // they run only after shopCarBean has been replaced.
                        foodDialog.setData(shopCarBean);
                        initBuyInfo();
                        initFoodCount();
                    }

                    @Override
                    public void onFinish() {
                        rlBuyInfo.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void Faill(String msg, String code) {

                    }
                });
    }

    /**
     * Adds up the counts of every cart line for this dish; specification and attributes are
     * ignored. Example: lines of the same dish with counts 2 and 3 give count 5. The second match
     * finds count already at 2, so couldDel becomes false.
     */
    private void initFoodCount() {
        count = 0;
        couldDel = true;
        if (shopCarBean != null && shopCarBean.getDishList() != null) {
            for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
                // Lines whose dish is null are skipped here, but detaillBean must hold a dish for
                // the right-hand side.
                if (shopCarBean.getDishList().get(i).getDishes() != null && shopCarBean.getDishList().get(i).getDishes().getDishesId() == detaillBean.getDishes().getDishes().getDishesId()) {
                    if (count > 0) {
                        couldDel = false;
                    }
                    count = count + shopCarBean.getDishList().get(i).getCount();
                }
            }
        }

        // With none in the cart, only the add-to-cart button shows; otherwise the quantity stepper
        // shows.
        if (count == 0) {
            tvAddCar.setVisibility(View.VISIBLE);
            ivDel.setVisibility(View.GONE);
            ivDelNor.setVisibility(View.GONE);
            tvSelCount.setVisibility(View.GONE);
            ivAddSel.setVisibility(View.GONE);
        } else {
            tvSelCount.setText(count + "");
            tvAddCar.setVisibility(View.GONE);
            tvSelCount.setVisibility(View.VISIBLE);
            ivAddSel.setVisibility(View.VISIBLE);
            // iv_del is wired to onClick and iv_del_nor is not, so the active minus button appears
            // only when a single line holds this dish.
            if (couldDel) {
                ivDel.setVisibility(View.VISIBLE);
                ivDelNor.setVisibility(View.GONE);
            } else {
                ivDelNor.setVisibility(View.VISIBLE);
                ivDel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the dish detail, which also carries one page of reviews for the current page and size.
     * A refresh additionally reruns the distance check and reloads the cart. On failure, a refresh
     * only stops the spinner, while a load-more rolls page back and marks the load as failed.
     */
    private void loadData(final boolean isRefresh) {
        if (isRefresh) {
            // A refresh first re-allows load-more even when the list does not fill the screen,
            // since an earlier short page may have switched it off.
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        }
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_DISHES_DETAIL(item.getDishes().getDishesId() + "", page, size),
                new HttpConnection.NetWorkCall() {
                    @Override
                    public void OnResponse(String res, String code) {
                        // The header is redrawn from every response, including load-more pages,
                        // because one endpoint serves both the header and the reviews.
                        detaillBean = GsonUtils.INSTANCE.getBean(res, DishesDetaillBean.class);
                        infoEvent();
                        listEvent(isRefresh);
                        if (isRefresh) {
                            locationDistanceEvent();
                            loadShopCar();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Closes the progress dialog opened in onCreate; this runs after both
                        // success and failure.
                        ProgressDialogUtil.closeProgressDialog();
                    }

                    @Override
                    public void Faill(String msg, String code) {
                        ToastUtil.showMessage(getActivity(), msg);
                        if (isRefresh) {
                            swipe.setRefreshing(false);
                        } else {
                            page--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Measures the straight-line distance, which AMapUtils returns in metres, from
     * Constent.getLatLng() to the store. Under 3000 the in-range bar shows. At 3000 or more the
     * out-of-range bar shows and a dialog offers to change the delivery address. Example: 2999.5
     * is in range, 3000.0 is not. Because it runs on every refresh, the dialog reappears on each
     * pull-to-refresh while out of range.
     */
    private void locationDistanceEvent() {
        LatLng latLng = Constent.getLatLng();
        LatLng endLatLng = new LatLng(detaillBean.getStoreDTO().getLat(), detaillBean.getStoreDTO().getLng());
        float distance = AMapUtils.calculateLineDistance(latLng, endLatLng);
        if (distance < 3000f) {
            rlOutrange.setVisibility(View.GONE);
            rlInrange.setVisibility(View.VISIBLE);
            isInrange = true;
        } else {
            isInrange = false;
            rlOutrange.setVisibility(View.VISIBLE);
            rlInrange.setVisibility(View.GONE);
            new OrderDetailToofarDialog(getActivity()).show(new OrderDetailToofarDialog.onDialogListener() {
                @Override
                public void toChange() {
                    // Opens address selection centred on the store's coordinates.
                    OrderChangeAddrAty.newInstance(getActivity(), new LatLng(detaillBean.getStoreDTO().getLat(), detaillBean.getStoreDTO().getLng()), OrderChangeAddrAty.TYPE_SEL_ADDR);
                }
            });
        }

    }

    /**
     * 列表事件
     *
     * @param isRefresh
     */
    private void listEvent(boolean isRefresh) {
        // A missing review list is treated as empty, so the paging checks below still run.
        List<AppraiseDTO> list1 = detaillBean.getAppraiseVOList();
        if (list1 == null) {
            list1 = new ArrayList<>();
        }
        // On refresh, a page shorter than size (10) means no more pages. Example: 7 reviews end
        // loading, and 0 reviews also disable the "more reviews" entry and hide its arrow. The
        // adapter's list is replaced rather than appended to.
        if (isRefresh) {
            if (list1.size() < size) {
                adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                adapter.getLoadMoreModule().loadMoreEnd();
            }
            if (list1.size() <= 0) {
                llMoreEvaluate.setClickable(false);
                ivMoreEvaluate.setVisibility(View.GONE);
            } else {
                llMoreEvaluate.setClickable(true);
                ivMoreEvaluate.setVisibility(View.VISIBLE);
            }
            adapter.setList(list1);
            list = list1;
            swipe.setRefreshing(false);
        } else {
            // On load-more, a full page of exactly 10 calls loadMoreComplete so another page can
            // be requested; anything shorter ends paging.
            if (list1.size() < size) {
                adapter.getLoadMoreModule().loadMoreEnd();
                adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            adapter.addData(list1);
            list.addAll(list1);
        }

    }

    /**
     * Redraws the bottom bar from shopCarBean. The badge sums counts over every line in the
     * store's cart, not only this dish. The commit button is grey and shows the store minimum
     * while the cart is absent or below that minimum. Example: minimum 20 with a total of 15.5
     * stays grey; a total of exactly 20 turns it active, because the test is strictly less-than.
     */
    public void initBuyInfo() {
        if (shopCarBean == null) {
            ivPot.setImageResource(R.mipmap.ic_pot_nor);
        } else {
            ivPot.setImageResource(R.mipmap.ic_pot_sel);
        }

//        获取商铺起送价格
        double start = detaillBean.getStoreDTO().getMinConsumption().doubleValue();

        if (shopCarBean != null) {
            tvSendPrice.setText("预计配送费￥" + DoubleUtils.toTwoDouble(shopCarBean.getDeliveryPrice()));
        } else {
            tvSendPrice.setText("");
        }

        // Null lines are skipped so they do not break the total.
        int total = 0;
        if (shopCarBean != null && shopCarBean.getDishList() != null) {
            for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
                if (shopCarBean.getDishList().get(i) != null) {
                    total = total + shopCarBean.getDishList().get(i).getCount();
                }
            }
        }
        tvCount.setText(total + "");
        tvCount.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        // With no cart, tvPrice keeps its previous text; tvPriceNosel is shown in its place below.
        if (shopCarBean != null) {
            tvPrice.setText(DoubleUtils.toTwoDouble(shopCarBean.getTotalPrice()));
        }

        if (shopCarBean == null || shopCarBean.getTotalPrice() < start) {
            tvCommit.setBackgroundResource(R.drawable.s_c_shop_commit_949494);
            tvCommit.setText("￥" + start + "起送");
            // Below the minimum, the selected-price block still shows when a cart exists, so a
            // partial total stays visible.
            if (shopCarBean == null) {
                llPriceSel.setVisibility(View.GONE);
                tvPriceNosel.setVisibility(View.VISIBLE);
            } else {
                llPriceSel.setVisibility(View.VISIBLE);
                tvPriceNosel.setVisibility(View.GONE);
            }
        } else {
            llPriceSel.setVisibility(View.VISIBLE);
            tvPriceNosel.setVisibility(View.GONE);
            tvCommit.setBackgroundResource(R.drawable.s_c_shop_commit_ffb71c);
            tvCommit.setText("去结算");
        }
    }

    /**
     * Fills the header from detaillBean. With no dishes block it returns early and leaves the
     * views as they were. The combo row is hidden when the combo content is empty.
     */
    private void infoEvent() {
        if (detaillBean.getDishes() == null) {
            return;
        }
        if (detaillBean.getDishes().getDishes() != null) {
            GlideUtils.setImage(ivFood, detaillBean.getDishes().getDishes().getImage(), R.mipmap.ic_img_small);
            tvName.setText(detaillBean.getDishes().getDishes().getName());
            tvSaleVolume.setText("月销量：" + detaillBean.getDishes().getDishes().getSales());
            tvYl.setText(detaillBean.getDishes().getDishes().getMaterial());
            tvMs.setText(detaillBean.getDishes().getDishes().getDescription());
            tvBz.setText(detaillBean.getDishes().getDishes().getRemarks());

            if (StringUtils.isEmpt(detaillBean.getDishes().getDishes().getComboMealContent())) {
                llTc.setVisibility(View.GONE);
            } else {
                llTc.setVisibility(View.VISIBLE);
                tvTcPrice.setText(detaillBean.getDishes().getDishes().getComboMealContent());
            }
        }

        // Packing fee and price come from the first specification only. PriceUtils.getActivePrice
        // yields the price to show and an old price; the old price is hidden when it is 0.
        if (detaillBean.getDishes().getSpecification() != null && detaillBean.getDishes().getSpecification().size() > 0) {
            tvPackingPrice.setText("包装费：￥" + DoubleUtils.toTwoDouble(detaillBean.getDishes().getSpecification().get(0).getBalePrice()));
            PriceUtils.ActivePriceBean activePriceBean = PriceUtils.getActivePrice(detaillBean.getDishes().getSpecification().get(0).getActivityPrice(), detaillBean.getDishes().getSpecification().get(0).getPrice());
            tvFinalPrice.setText(DoubleUtils.toTwoDouble(activePriceBean.getNewPrice()));
            tvOldPrice.setVisibility(activePriceBean.getOldPrice() == 0 ? View.GONE : View.VISIBLE);
            tvOldPrice.setText("￥" + DoubleUtils.toTwoDouble(activePriceBean.getOldPrice()));
            TextUtils.setLineStyle(tvOldPrice);
        }
    }

    /**
     * Reads the intent extras and builds the dialogs and the review list. The layout manager
     * refuses vertical scrolling, so the RecyclerView never scrolls on its own.
     */
    private void initView() {
        item = getIntent().getParcelableExtra("bean");
        shopId = getIntent().getLongExtra("shopId", 0);

        foodDialog = new SelectedFoodDialog(getActivity());
        adapter = new ShopDetailEvaluateAdapter(new ArrayList<>());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler.setAdapter(adapter);

        shareDialog = new ShareDialog(getActivity());

        // A pull-to-refresh restarts at page 1 and reloads the header, distance and cart along
        // with the reviews.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            page = 1;
            loadData(true);
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadData(false);
            }
        });

        // Empty view shown by the adapter when a refresh returns no reviews.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_addr_list, null);
        TextView tvContent = (TextView) emptyView.findViewById(R.id.tv_content);
        tvContent.setText("没有更多点评了");
        tvContent.setBackgroundResource(R.drawable.s_c_f5f5f5_200);
        adapter.setEmptyView(emptyView);

    }

    /**
     * Routes every bound click. Cart changes always send the new absolute quantity for one line,
     * identified by specification id and attribute ids, through editeShopCar.
     */
    @OnClick({R.id.iv_del, R.id.ll_change_addr, R.id.ll_more_evaluate, R.id.rl_inrange, R.id.tv_commit, R.id.iv_back, R.id.iv_more, R.id.tv_add_car, R.id.iv_add_sel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                // iv_del is visible only when initFoodCount found a positive count, so shopCarBean
                // is non-null here. The first line of this dish is taken; couldDel in
                // initFoodCount ensures it is the only one.
                DishShopCarDTO carItem = null;
                for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
                    if (shopCarBean.getDishList().get(i).getDishes().getDishesId() == detaillBean.getDishes().getDishes().getDishesId()) {
                        carItem = shopCarBean.getDishList().get(i);
                        break;
                    }
                }
                if (carItem != null) {
                    String specificationId = "" + carItem.getSpecification().getSpecificationId();
                    List<String> attributeIds = new ArrayList<>();
                    // Only the first option id of each non-empty attribute group is sent, matching
                    // how getCountByDishId builds its list.
                    for (int i = 0; i < carItem.getAttributes().size(); i++) {
                        if (carItem.getAttributes().get(i).getAttributes().size() > 0) {
                            attributeIds.add("" + carItem.getAttributes().get(i).getAttributes().get(0).getAttributesId());
                        }
                    }
                    // The count is looked up by exact specification and attributes. couldDel
                    // rejects 0, so a successful call sends count - 1, possibly 0.
                    int count = getCountByDishId(carItem.getDishes().getDishesId(), specificationId, attributeIds);
                    if (couldDel(count)) {
                        String shopcarId = carItem.getShopCarId();
                        // The -1 here only goes into the success event's bundle; the server gets
                        // the absolute quantity.
                        editeShopCar(carItem.getDishes().getDishesId(), -1, specificationId,
                                NetAdapter.Post.editeShopCar(
                                        Constent.getUserId(),
                                        detaillBean.getStoreDTO().getStoreId() + "",
                                        carItem.getDishes().getDishesId() + "",
                                        attributeIds,
                                        specificationId,
                                        shopcarId,
                                        count - 1));
                    }
                } else {
                    ToastUtil.showMessage(getActivity(), "购物车数据错误！");
                }
                break;
            case R.id.tv_add_car:
            case R.id.iv_add_sel:
                // Dishes with choices open FoodSpecDialog, and its callback finishes the add.
                // Otherwise the first specification and the first option of each attribute group
                // are used directly.
                if (couldShowSpecDia()) {
                    new FoodSpecDialog(getActivity()).show(item, onFoodSpecListener);
                } else {
                    String specificationId = "" + detaillBean.getDishes().getSpecification().get(0).getSpecificationId();
                    List<String> attributeIds = new ArrayList<>();
                    for (int i = 0; i < detaillBean.getDishes().getAttributes().size(); i++) {
                        if (detaillBean.getDishes().getAttributes().get(i) != null
                                && detaillBean.getDishes().getAttributes().get(i).getAttributes() != null
                                && detaillBean.getDishes().getAttributes().get(i).getAttributes().size() > 0
                                && detaillBean.getDishes().getAttributes().get(i).getAttributes().get(0) != null) {
                            attributeIds.add("" + detaillBean.getDishes().getAttributes().get(i).getAttributes().get(0).getAttributesId());
                        }
                    }
                    int count = getCountByDishId(detaillBean.getDishes().getDishes().getDishesId(), specificationId, attributeIds);
                    // Null when no cart line holds this exact combination yet.
                    String shopcarId = getShopCarId(specificationId, attributeIds);
                    // Refused when the current count has already reached that specification's
                    // stock.
                    if (couldAdd(Long.parseLong(specificationId), count)) {
                        editeShopCar(detaillBean.getDishes().getDishes().getDishesId(), 1, specificationId,
                                NetAdapter.Post.editeShopCar(
                                        Constent.getUserId(),
                                        detaillBean.getStoreDTO().getStoreId() + "",
                                        detaillBean.getDishes().getDishes().getDishesId() + "",
                                        attributeIds,
                                        specificationId,
                                        shopcarId,
                                        count + 1));
                    }
                }

                break;
            case R.id.tv_commit:
                // A click counted as too fast by MyUtils.isFastClick does nothing.
                if (MyUtils.isFastClick()) {

                } else if (shopCarBean != null && shopCarBean.getTotalPrice() < detaillBean.getStoreDTO().getMinConsumption().doubleValue()) {
                    ToastUtil.showMessage(getActivity(), tvCommit.getText().toString());
                } else {

                    ArrayList<String> shopCarIds = new ArrayList<>();
                    if (shopCarBean != null && shopCarBean.getDishList() != null) {
                        for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
                            shopCarIds.add(shopCarBean.getDishList().get(i).getShopCarId());
                        }
                        SubmitOrderFoodAty.newInstance(getcontext(), detaillBean.getStoreDTO().getStoreId() + "", shopCarIds);
                    } else {
                        ToastUtil.showMessage(getActivity(), "请加入购物车再提交订单！");
                    }
                }

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_inrange:
                // Opens even when shopCarBean is null; the dialog receives whatever loadShopCar
                // last set.
                foodDialog.show(shopCarBean, onFoodDialogListener);
                break;
            case R.id.iv_more:
                new ShopDetailMenuDialog(getActivity()).show("分享菜品", onMenuDialogListenern);
                break;
            case R.id.ll_change_addr:
                new OrderDetailToofarDialog(getActivity()).show(new OrderDetailToofarDialog.onDialogListener() {
                    @Override
                    public void toChange() {
                        // Without a store DTO, address selection opens with no centre point.
                        if (detaillBean.getStoreDTO() != null) {
                            OrderChangeAddrAty.newInstance(getActivity(), new LatLng(detaillBean.getStoreDTO().getLat(), detaillBean.getStoreDTO().getLng()), OrderChangeAddrAty.TYPE_SEL_ADDR);
                        } else {
                            OrderChangeAddrAty.newInstance(getActivity(), OrderChangeAddrAty.TYPE_SEL_ADDR);
                        }

                    }
                });
                break;
            case R.id.ll_more_evaluate:
                // Opens the full review list for this store and dish.
                ShopDetailEvaluateAty.newInstance(getActivity(), detaillBean.getStoreDTO().getStoreId() + "", detaillBean.getDishes().getDishes().getDishesId() + "");
                break;
        }
    }

    /**
     * True when the dish has more than one specification, or when any attribute group has more
     * than one option. Null or single-option groups are skipped. Example: one specification with
     * group sizes 1 and 1 gives false; sizes 1 and 2 give true.
     */
    private boolean couldShowSpecDia() {
        if (detaillBean.getDishes() != null) {
            if (detaillBean.getDishes().getSpecification() != null && detaillBean.getDishes().getSpecification().size() > 1) {
                return true;
            } else if (detaillBean.getDishes().getAttributes() != null) {
                for (int i = 0; i < detaillBean.getDishes().getAttributes().size(); i++) {
                    if (detaillBean.getDishes().getAttributes().get(i) == null
                            || detaillBean.getDishes().getAttributes().get(i).getAttributes() == null
                            || detaillBean.getDishes().getAttributes().get(i).getAttributes().size() <= 1) {
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * EventBus subscriber. A successful cart edit or an order submission both trigger a fresh cart
     * load, which redraws the bottom bar and the stepper.
     */
    @Subscribe
    public void OnEvent(MyEvent event) {
        switch (event) {
            case EDITOR_CAR_SUC:
                loadShopCar();
                break;
            case SUBMIT_ORDER:
                loadShopCar();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result code 0x401 re-checks the all-files storage permission and saves the
            // screenshot only if it is now granted.
            case 0x401:
                if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    saveAblbum();
                }

                break;
        }
    }

    /**
     * Actions of the top-right menu: open the cart screen, share, or report the store.
     */
    ShopDetailMenuDialog.onDialogListener onMenuDialogListenern = new ShopDetailMenuDialog.onDialogListener() {
        @Override
        public void onCar() {
            IntentUtils.startAty(getActivity(), ShoppingCartAty.class);
        }

        @Override
        public void onShar() {
            shareDialog.show(onShareDialogListener);
        }

        @Override
        public void onReport() {
            ShopReportAty.newInstance(getActivity(), detaillBean.getStoreDTO());
        }
    };
    /**
     * The current store's cart, or null when the server returns none. Only loadShopCar assigns it,
     * and most cart logic reads it.
     */
    ShopCarBean shopCarBean;

    ShareDialog.OnDialogListener onShareDialogListener = new ShareDialog.OnDialogListener() {
        @Override
        public void onQQ() {

        }

        @Override
        public void onWeChat() {
            // Shares a mini-program page keyed by this dish's id, so detaillBean must already hold
            // the dish.
            WeChatHelpr.shareMiniProgra(ConstentShare.CUISINE_DETAIL(detaillBean.getDishes().getDishes().getDishesId() + ""));
        }

        @Override
        public void onMoments() {
            WeChatHelpr.shareMoments("");
        }

        @Override
        public void onAlbum() {
            // The permission request is deferred until the share dialog closes. The listener
            // clears itself first, so later dismissals do not trigger another save.
            shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    shareDialog.setOnDismissListener(null);
                    saveAlbumPermission();
                }
            });
        }
    };


    /**
     * Captures the whole screen through DownloadImgUtils and toasts either the saved path or the
     * failure message.
     */
    public void saveAblbum() {
        DownloadImgUtils.screenShotWholeScreen(getActivity(), new DownloadImgUtils.CallBack() {
            @Override
            public void onSuc(String path) {
                ToastUtil.showMessage(getActivity(), "图片已保存至：" + path);
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showMessage(getActivity(), msg);
            }
        });
    }


    /**
     * Asks for the all-files storage permission. The save starts only when every requested
     * permission is granted. A toast appears only on permanent denial; an ordinary denial is
     * silent.
     */
    private void saveAlbumPermission() {
        XXPermissions.with(getActivity())
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> _permissions, boolean all) {
                        if (all) {
                            saveAblbum();
                        }
                    }

                    @Override
                    public void onDenied(List<String> _permissions, boolean never) {
                        if (never) {
                            ToastUtil.showMessage(getActivity(), "请开启权限！");
                        }
                    }
                });
    }

    FoodSpecDialog.OnDialogListener onFoodSpecListener = new FoodSpecDialog.OnDialogListener() {
        @Override
        public void OnAddcar(long dishId, List<String> selectIds) {
            String specificationId = selectIds.get(0);
            selectIds.remove(0);
            int count = getCountByDishId(dishId, specificationId, selectIds);
            String shopCarid = getShopCarId(specificationId, selectIds);
            // Long.parseLong throws if the dialog hands back a non-numeric specification id.
            if (couldAdd(Long.parseLong(specificationId), count)) {
                editeShopCar(dishId, 1, specificationId,
                        NetAdapter.Post.editeShopCar(
                                Constent.getUserId(),
                                detaillBean.getStoreDTO().getStoreId() + "",
                                dishId + "",
                                selectIds,
                                specificationId,
                                shopCarid,
                                count + 1));
            }
        }
    };

    private void getSpecificationId() {

    }

    /**
     * Returns the id of the first cart line whose specification id string equals specificationId
     * and whose attribute list passes StringUtils.checkDiffrent against attributeIds. A line only
     * needs a non-null dish to be considered. Returns null with no cart or no match.
     */
    private String getShopCarId(String specificationId, List<String> attributeIds) {
        if (shopCarBean != null && shopCarBean.getDishList() != null) {
            for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
                if (shopCarBean.getDishList().get(i).getDishes() != null
                        && shopCarBean.getDishList().get(i).getSpecification() != null
                        && specificationId.equals("" + shopCarBean.getDishList().get(i).getSpecification().getSpecificationId())
                ) {
                    List<String> list = new ArrayList<>();
                    // Assumes every attribute group on the line has at least one option, since it
                    // reads index 0.
                    for (int j = 0; j < shopCarBean.getDishList().get(i).getAttributes().size(); j++) {
                        list.add("" + shopCarBean.getDishList().get(i).getAttributes().get(j).getAttributes().get(0).getAttributesId());
                    }
                    if (StringUtils.checkDiffrent(list, attributeIds)) {
                        return shopCarBean.getDishList().get(i).getShopCarId();
                    }
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * With an empty specification id, the loop keeps overwriting result, so the last line with
     * this dish id wins. Otherwise it returns the count of the first line that matches the
     * specification and attributes, as in getShopCarId. It returns 0 when nothing matches.
     */
    private int getCountByDishId(long dishId, String specificationId, List<String> attributeIds) {
        int result = 0;
        if (StringUtils.isEmpt(specificationId)) {
            if (shopCarBean != null && shopCarBean.getDishList() != null) {
                for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
                    if (shopCarBean.getDishList().get(i).getDishes() != null
                            && dishId == shopCarBean.getDishList().get(i).getDishes().getDishesId()) {
                        result = shopCarBean.getDishList().get(i).getCount();
                    }
                }
            }
        } else {
            if (shopCarBean != null && shopCarBean.getDishList() != null) {
                for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
                    if (shopCarBean.getDishList().get(i).getDishes() != null
                            && shopCarBean.getDishList().get(i).getSpecification() != null
                            && specificationId.equals("" + shopCarBean.getDishList().get(i).getSpecification().getSpecificationId())
                    ) {
                        List<String> list = new ArrayList<>();
                        for (int j = 0; j < shopCarBean.getDishList().get(i).getAttributes().size(); j++) {
                            list.add("" + shopCarBean.getDishList().get(i).getAttributes().get(j).getAttributes().get(0).getAttributesId());
                        }
                        if (StringUtils.checkDiffrent(list, attributeIds)) {
                            return shopCarBean.getDishList().get(i).getCount();
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Callbacks from the cart dialog, where the user acts on any line of the store's cart, not
     * only this dish.
     */
    SelectedFoodDialog.OnDialogListener onFoodDialogListener = new SelectedFoodDialog.OnDialogListener() {
        @Override
        public void onToorder() {
            toSettlement();
        }

        @Override
        public void onAdd(DishShopCarDTO item) {
            // Attribute groups that are null or empty are skipped, so the id list matches what the
            // cart line actually holds.
            String specificationId = "" + item.getSpecification().getSpecificationId();
            List<String> attributeIds = new ArrayList<>();
            for (int i = 0; i < item.getAttributes().size(); i++) {
                if (item.getAttributes().get(i).getAttributes() == null || item.getAttributes().get(i).getAttributes().size() == 0) {
                } else {
                    attributeIds.add("" + item.getAttributes().get(i).getAttributes().get(0).getAttributesId());
                }
            }

            int count = getCountByDishId(item.getDishes().getDishesId(), specificationId, attributeIds);
            String attributesId;
            String shopcarId;
            // Stock comes from the line's own specification, not from detaillBean, so lines of
            // other dishes are checked too.
            if (couldAdd(item, count)) {
                attributesId = attributeIds.isEmpty() ? null : attributeIds.get(0);
                // A count of 0 means no matching line exists yet, so no line id is sent.
                shopcarId = count == 0 ? null : item.getShopCarId();
                editeShopCar(item.getDishes().getDishesId(), 1, specificationId,
                        NetAdapter.Post.editeShopCar(
                                Constent.getUserId(),
                                detaillBean.getStoreDTO().getStoreId() + "",
                                item.getDishes().getDishesId() + "",
                                attributeIds,
                                specificationId,
                                shopcarId,
                                count + 1));
            }
        }

        @Override
        public void onDel(DishShopCarDTO item) {
            String specificationId = "" + item.getSpecification().getSpecificationId();
            List<String> attributeIds = new ArrayList<>();
            for (int i = 0; i < item.getAttributes().size(); i++) {
                if (item.getAttributes().get(i).getAttributes() == null || item.getAttributes().get(i).getAttributes().size() == 0) {
                } else {
                    attributeIds.add("" + item.getAttributes().get(i).getAttributes().get(0).getAttributesId());
                }
            }
            int count = getCountByDishId(item.getDishes().getDishesId(), specificationId, attributeIds);
            // Refused at 0. Otherwise the line's id is sent with count - 1, so a count of 1
            // becomes 0.
            if (couldDel(count)) {
                String shopcarId = item.getShopCarId();
                editeShopCar(item.getDishes().getDishesId(), -1, specificationId,
                        NetAdapter.Post.editeShopCar(
                                Constent.getUserId(),
                                detaillBean.getStoreDTO().getStoreId() + "",
                                item.getDishes().getDishesId() + "",
                                attributeIds,
                                specificationId,
                                shopcarId,
                                count - 1));
            }

        }

        // Sends a delete for this store with an empty id list. On success it closes the dialog and
        // posts EDITOR_CAR_SUC, so OnEvent reloads the now-empty cart. shopCarBean must be
        // non-null.
        @Override
        public void onClean() {
            ProgressDialogUtil.showProgressDialog(getActivity());
            HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.delectShopCar(Constent.getUserId(), shopCarBean.getStoreId(), new ArrayList<>()), new HttpConnection.NetWorkCall() {
                @Override
                public void OnResponse(String res, String code) {
                    foodDialog.dismiss();
                    EventBusUtils.post(MyEvent.EDITOR_CAR_SUC);
                }

                @Override
                public void onFinish() {
                    ProgressDialogUtil.closeProgressDialog();
                }

                @Override
                public void Faill(String msg, String code) {
                    ToastUtil.showMessage(getActivity(), msg);
                }
            });
        }
    };

    /**
     * Opens order submission with every cart line of this store, as tv_commit does.
     */
    private void toSettlement() {
        // Requires shopCarBean and its dish list to be non-null; nothing on this path checks the
        // minimum or fast clicks.
        ArrayList<String> shopCarIds = new ArrayList<>();
        for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
            shopCarIds.add(shopCarBean.getDishList().get(i).getShopCarId());
        }
        SubmitOrderFoodAty.newInstance(getcontext(), detaillBean.getStoreDTO().getStoreId() + "", shopCarIds);
    }

    /**
     * A count of 0 means there is nothing to remove, so the call is refused with a toast.
     */
    private boolean couldDel(int count) {
        if (count == 0) {
            ToastUtil.showMessage(getActivity(), "不能再减了！");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stock is the line specification's stock cast to int; a missing specification gives 0, so
     * every add is refused. Example: stock 5 with count 4 is allowed to reach 5, and count 5 is
     * refused.
     */
    private boolean couldAdd(DishShopCarDTO item, int count) {
        int stock = 0;
        if (item.getSpecification() != null) {
            stock = (int) item.getSpecification().getStock();
        }
        if (count >= stock) {
            ToastUtil.showMessage(getActivity(), "该商品已超过库存数!");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Looks up the stock of the matching specification in detaillBean. An id that is not found
     * leaves stock at 0, so the add is refused with the same toast.
     */
    private boolean couldAdd(long specificationId, int count) {
        long stock = 0;
        if (detaillBean.getDishes() != null
                && detaillBean.getDishes().getSpecification() != null) {
            for (int i = 0; i < detaillBean.getDishes().getSpecification().size(); i++) {
                if (specificationId == detaillBean.getDishes().getSpecification().get(i).getSpecificationId()) {
                    stock = detaillBean.getDishes().getSpecification().get(i).getStock();
                    break;
                }
            }
        }

        if (count >= stock) {
            ToastUtil.showMessage(getActivity(), "该商品已超过库存数!");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Posts a prepared cart-edit request. On success it broadcasts EDITOR_CAR_SUC carrying a
     * bundle with the dish id and the signed change; the specification id is added only for
     * additions. This screen's own OnEvent reacts by reloading the cart. On failure the server
     * message is toasted and the local cart is left unchanged.
     */
    public void editeShopCar(long dishesId, int changCount, String specificationId, Request request) {
        HttpConnection.getInstance().Post(getActivity(), request, new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String res, String code) {
                Bundle bundle = new Bundle();
                bundle.putLong("dishesId", dishesId);
                bundle.putInt("count", changCount);
                if (changCount > 0) {
                    bundle.putString("specificationId", specificationId);
                }
                EventBusUtils.post(MyEvent.EDITOR_CAR_SUC.setData(bundle));
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void Faill(String msg, String code) {
                ToastUtil.showMessage(getActivity(), msg);
            }
        });
    }
}
