/*
 * Shows one store's detail screen, with its status, its delivery-range check, a bottom cart bar
 * and three tabbed pages (dishes, reviews, details) in a ViewPager. onCreate must run initView
 * first, because it reads shopId and builds the dialogs, then initPage, which creates the
 * fragments, and only then loadData, whose response handler calls into those fragments. The store
 * detail response fills detailBean and basedetailBean and triggers loadShopCar, which refreshes
 * the cart bar, the selected-food dialog and the dishes fragment from the first entry of
 * listShopCar. Cart edits are posted to the server and then broadcast as EDITOR_CAR_SUC, which
 * reloads the cart, so the UI always redraws from server data rather than from local changes. App
 * bar scrolling drives an alpha value that fades the collapsed toolbar in and the expanded header
 * out.
 */
package com.talveza.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talveza.R;
import com.talveza.adapter.InstiAdapter;
import com.talveza.base.ActivityStashManager;
import com.talveza.base.BaseFragment;
import com.talveza.base.BaseNoTopAty;
import com.talveza.bean.ShopCarBean;
import com.talveza.bean.StoreDetailBean;
import com.talveza.constent.Constent;
import com.talveza.constent.ConstentShare;
import com.talveza.dialog.OrderDetailToofarDialog;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.SelectedFoodDialog;
import com.talveza.dialog.ShareDialog;
import com.talveza.dialog.ShopDetailMenuDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.AttributesPO;
import com.talveza.dto.DishShopCarDTO;
import com.talveza.event.MyEvent;
import com.talveza.fragment.ShopDetailDetailFragment;
import com.talveza.fragment.ShopDetailEvaluateFragment;
import com.talveza.fragment.ShopDetailFoodFragment;
import com.talveza.helpr.WeChatHelpr;
import com.talveza.network.DownloadImgUtils;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.tencentim.ChatAty;
import com.talveza.tencentim.TuiKitUtils;
import com.talveza.utils.DateUtils;
import com.talveza.utils.DoubleUtils;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.IntentUtils;
import com.talveza.utils.StringUtils;
import com.talveza.utils.TextUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopDetailAty extends BaseNoTopAty {

    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_recipes)
    ImageView ivRecipes;
    @BindView(R.id.tv_recipes)
    TextView tvRecipes;
    @BindView(R.id.rl_recipes)
    RelativeLayout rlRecipes;
    @BindView(R.id.iv_evaluate)
    ImageView ivEvaluate;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R.id.vp_shop)
    ViewPager vpShop;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.ll_title_bar)
    View llTitleBar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_start_send_price)
    TextView tvStartSendPrice;
    @BindView(R.id.tv_sale_volume)
    TextView tvSaleVolume;
    @BindView(R.id.tv_no_rank)
    TextView tvNoRank;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.ll_watch_live)
    LinearLayout llWatchLive;
    @BindView(R.id.iv_watch_live)
    ImageView ivWatchLive;
    @BindView(R.id.tv_watch_live)
    TextView tvWatchLive;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    @BindView(R.id.rl_other)
    RelativeLayout rlOther;
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;
    @BindView(R.id.ll_to_other_shop)
    LinearLayout llToOtherShop;
    @BindView(R.id.rl_buy_info)
    RelativeLayout rlBuyInfo;
    @BindView(R.id.iv_no_shop)
    ImageView ivNoShop;
    @BindView(R.id.rl_inrange)
    RelativeLayout rlInrange;
    @BindView(R.id.rl_outrange)
    RelativeLayout rlOutrange;
    @BindView(R.id.rl_shop_status)
    RelativeLayout rlShopStatus;
    @BindView(R.id.tv_shop_status)
    TextView tvShopStatus;
    @BindView(R.id.tv_outrange_content)
    TextView tvOutrangeContent;
    @BindView(R.id.tv_change_addr)
    TextView tvChangeAddr;
    @BindView(R.id.ll_change_addr)
    LinearLayout llChangeAddr;
    @BindView(R.id.iv_msg_top)
    ImageView ivMsgTop;
    @BindView(R.id.iv_star_top)
    ImageView ivStarTop;
    @BindView(R.id.iv_other_top)
    ImageView ivOtherTop;
    @BindView(R.id.tv_search_top)
    TextView tvSearchTop;
    @BindView(R.id.iv_search_top)
    ImageView ivSearchTop;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_top_menu)
    LinearLayout llTopMenu;
    @BindView(R.id.rl_star)
    RelativeLayout rlStar;
    @BindView(R.id.iv_pot)
    ImageView ivPot;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_send_price)
    TextView tvSendPrice;
    @BindView(R.id.tv_price_nosel)
    TextView tvPriceNosel;
    @BindView(R.id.ll_price_sel)
    LinearLayout llPriceSel;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_online)
    RelativeLayout rlOnline;
    @BindView(R.id.ll_offline)
    LinearLayout llOffline;
    @BindView(R.id.iv_shop_back)
    ImageView ivShopBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_shop_back_top)
    ImageView ivShopBackTop;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Pager adapter built over baseFragments in initPage.
     */
    private InstiAdapter mInstiadapter;
    /**
     * Order matters: index 0 is dishes, 1 is reviews and 2 is details, matching the ViewPager
     * positions, setPage and the tab click handlers.
     */
    private ArrayList<BaseFragment> baseFragments = new ArrayList<>();
    ShopDetailFoodFragment foodFragment;
    ShopDetailEvaluateFragment evaluteFragment;
    ShopDetailDetailFragment detailFragment;
    /**
     * Tab labels indexed by page position, parallel to list_iv_status; setPage walks both with the
     * same index, so they must stay the same length and order.
     */
    private List<TextView> list_tv_status = new ArrayList<>();
    private List<ImageView> list_iv_status = new ArrayList<>();
    /**
     * Store detail parsed from the server response. toCollect flips its favourite flag in place,
     * and most status, range and cart-edit logic reads from it.
     */
    StoreDetailBean detailBean;
    /**
     * Second parse of the same response. This is the copy handed to the report screen and the
     * search screen, and used to look up the chat identity; toCollect does not change its
     * favourite flag.
     */
    StoreDetailBean basedetailBean;
    int shopStatus = 3;
    /**
     * Distance the app bar scrolls before the toolbar becomes fully opaque. It is measured after
     * layout in initScrollEvent and stays 0 until then, which makes the offset listener produce
     * alpha 0.
     */
    int topScrollHeight;
    /**
     * Last header background alpha (255 minus toolbar alpha), kept so onResume can restore it.
     */
    int topAlpha = 0;
    /**
     * Set from the "shopId" intent extra in initView; the fragments and both GET requests use it.
     */
    String shopId = "";
    /**
     * Server cart list for this user and store. Only the first entry is read, and it is replaced
     * wholesale on each loadShopCar success.
     */
    List<ShopCarBean> listShopCar = new ArrayList<>();
    SelectedFoodDialog foodDialog;
    ShopDetailMenuDialog menuDialog;
    ShareDialog shareDialog;

    /**
     * Lets the dishes fragment ask for the app bar to collapse, so its list sticks under the
     * toolbar.
     */
    ShopDetailFoodFragment.onSuckTopListener onSuckTopListener = new ShopDetailFoodFragment.onSuckTopListener() {
        @Override
        public void onSuckTop() {
            suckTop();
        }
    };

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The cart bar is shown only on the dishes page. loadShopCar's onFinish also hides it
            // while the offline layout is showing.
            rlBuyInfo.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            setPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Handles plus, minus, clear and checkout from the selected-food dialog. Each edit sends the
     * absolute new count rather than a delta, computed from the current server cart.
     */
    SelectedFoodDialog.OnDialogListener onFoodDialogListener = new SelectedFoodDialog.OnDialogListener() {

        @Override
        public void onAdd(DishShopCarDTO bean) {
            String specId = bean.getSpecification().getSpecificationId() + "";
            List<String> ids = new ArrayList<>();
            // Builds the attribute id list from the first chosen attribute of each group, skipping
            // null or empty groups. getCountByDishId then compares against this list to find the
            // matching cart line.
            for (int i = 0; i < bean.getAttributes().size(); i++) {
                if (bean.getAttributes().get(i).getAttributes()==null||bean.getAttributes().get(i).getAttributes().size()==0) {
                    continue;
                }
                AttributesPO attributesPO = bean.getAttributes().get(i).getAttributes().get(0);
                ids.add(attributesPO.getAttributesId() + "");
            }
            int curCount = getCountByDishId(bean.getDishes().getDishesId(), specId, ids);
            if (couldAdd(bean, curCount)) {
                // A null cart id when the count is 0 asks the server to create the entry.
                // Otherwise the existing line is updated, e.g. a count of 2 sends 3 with the
                // existing id.
                String shopCarId = curCount == 0 ? null : bean.getShopCarId();
                editeShopCar(NetAdapter.Post.editeShopCar(Constent.getUserId(),
                        detailBean.getStore().getStoreId() + "",
                        bean.getDishes().getDishesId() + "",
                        ids,
                        specId,
                        shopCarId,
                        curCount + 1));
            }
        }

        @Override
        public void onDel(DishShopCarDTO bean) {
            String specId = bean.getSpecification().getSpecificationId() + "";
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < bean.getAttributes().size(); i++) {
                if (bean.getAttributes().get(i).getAttributes()==null||bean.getAttributes().get(i).getAttributes().size()==0) {
                    continue;
                }
                AttributesPO attributesPO = bean.getAttributes().get(i).getAttributes().get(0);
                ids.add(attributesPO.getAttributesId() + "");
            }
            int curCount = getCountByDishId(bean.getDishes().getDishesId(), specId, ids);
            // couldDel refuses at 0, so the smallest count ever sent is 0, e.g. 1 becomes 0.
            if (couldDel(curCount)) {
                String shopCarId = bean.getShopCarId();
                editeShopCar(NetAdapter.Post.editeShopCar(Constent.getUserId(),
                        detailBean.getStore().getStoreId() + "",
                        bean.getDishes().getDishesId() + "",
                        ids,
                        specId,
                        shopCarId,
                        curCount - 1));
            }

        }

        @Override
        public void onClean() {
            ProgressDialogUtil.showProgressDialog(getActivity());
            // Sends the store id with an empty dish id list. On success it closes the dialog and
            // broadcasts EDITOR_CAR_SUC, which reloads the cart through OnEvent.
            HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.delectShopCar(Constent.getUserId(), detailBean.getStore().getStoreId() + "", new ArrayList<>()), new HttpConnection.NetWorkCall() {
                @Override
                public void OnResponse(String response, String msg) {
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

        @Override
        public void onToorder() {
            toSettlement();
        }
    };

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
            // Passes the store from basedetailBean, so the report sees the values as loaded, not
            // the locally toggled favourite flag.
            ShopReportAty.newInstance(getActivity(), basedetailBean.getStore());
        }
    };

    ShareDialog.OnDialogListener onShareDialogListener = new ShareDialog.OnDialogListener() {
        @Override
        public void onWeChat() {
            // Shares a mini-program page built from the store id in detailBean.
            WeChatHelpr.shareMiniProgra(ConstentShare.SHOP_DETAIL(detailBean.getStore().getStoreId() + ""));
        }

        @Override
        public void onMoments() {
            WeChatHelpr.shareMoments("");
        }

        @Override
        public void onQQ() {

        }

        // Does not save right away. It installs a one-shot dismiss listener, clears it as soon as
        // it fires so later dismissals do not repeat it, and requests the storage permission only
        // after the share dialog has closed.
        @Override
        public void onAlbum() {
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
     * The call order is required. initView sets shopId and creates foodDialog, initPage creates
     * the fragments that use shopId, and loadData's callbacks reach foodFragment and foodDialog.
     * initScrollEvent also needs foodFragment before the first offset callback fires.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_shop_detail);
        ButterKnife.bind(this);
        initView();
        initScrollEvent();
        initInfo();
        initPage();
        loadData(true);
    }

    /**
     * Starts the screen with the store id under the "shopId" extra that initView reads back.
     */
    public static void newInstance(Context context, String shopId) {
        Intent intent = new Intent(context, ShopDetailAty.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);

    }

    /**
     * Replaces listShopCar with the server list; only its first entry is ever used. On failure the
     * old list stays, but onFinish still shows the cart bar when the store is online and the
     * dishes page is current.
     */
    private void loadShopCar() {
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_SHOP_CAR_LIST(Constent.getUserId(), shopId + ""), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String msg) {
                listShopCar = GsonUtils.INSTANCE.getBeanList(response, ShopCarBean.class);
                loadShopCarEvent();
            }

            @Override
            public void onFinish() {
                rlBuyInfo.setVisibility(llOffline.getVisibility() != View.VISIBLE && vpShop.getCurrentItem() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void Faill(String msg, String code) {

            }
        });

    }

    /**
     * Refreshes everything that depends on the cart. initBuyInfo reads detailBean's store, so this
     * must run only after the store detail has loaded. A null or empty list passes null to the
     * dialog and the fragment, and switches the pot icon to its empty image.
     */
    private void loadShopCarEvent() {
        initBuyInfo();
        ShopCarBean bean = null;
        if (listShopCar != null && listShopCar.size() != 0) {
            bean = listShopCar.get(0);
        }
        foodDialog.setData(bean);
        foodFragment.setShopCarBean(bean);
        if (bean == null) {
            ivPot.setImageResource(R.mipmap.ic_pot_nor);
        } else {
            ivPot.setImageResource(R.mipmap.ic_pot_sel);
        }

        if (bean != null && bean.getDishList() != null && bean.getDishList().size() == 0) {
        }

    }

    /**
     * SEL_LIST_ADDR stores the new location globally and, for statuses 2 and 3, re-checks
     * delivery range. It then rebroadcasts the same bundle as SEL_BASE_ADDR and reloads the cart.
     * SUBMIT_ORDER reloads the store quietly, without a progress dialog.
     */
    @Subscribe
    public void OnEvent(MyEvent myEvent) {
        switch (myEvent) {
            case SEL_LIST_ADDR:
                Bundle data = (Bundle) myEvent.getData();
                if (data != null) {
                    LatLng latLng = data.getParcelable("latLng");
                    if (latLng != null) {
                        Constent.setLatLng(latLng);
                        if (detailBean.getStore().getBusinessStatus() == 2 || detailBean.getStore().getBusinessStatus() == 3) {
                            locationDistanceEvent();
                        }
                    }
                    EventBusUtils.post(MyEvent.SEL_BASE_ADDR.setData(data));
                    loadShopCar();
                }
                break;
            case EDITOR_CAR_SUC:
                loadShopCar();
                break;
            case SUBMIT_ORDER:
                loadData(false);
                break;
        }
    }

    /**
     * Loads the store detail. The progress dialog is shown only when shoDialog is true (the first
     * load from onCreate), but onFinish always closes it.
     */
    private void loadData(boolean shoDialog) {
        if (shoDialog) {
            ProgressDialogUtil.showProgressDialog(getActivity());
        }
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_SHOP_DETAIL(Constent.getUserId(), shopId + ""), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String msg) {
                Log.w("nodatafrag", response);
                // Parsed twice from the same response to give two separate beans; see the field
                // comments.
                detailBean = GsonUtils.INSTANCE.getBean(response, StoreDetailBean.class);
                basedetailBean = GsonUtils.INSTANCE.getBean(response, StoreDetailBean.class);
                // The cart request starts before the UI is filled. Cart data needs detailBean
                // already set, because initBuyInfo reads the store's minimum spend.
                loadShopCar();
                storeDetailEvent();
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

    /**
     * Fills the header from detailBean. The favourite icons are set before the store null check,
     * so they update even when the response has no store; everything after the check, including
     * the status and range logic, is skipped in that case.
     */
    private void storeDetailEvent() {
        if (detailBean == null) {
            return;
        }
        ivStarTop.setImageResource(detailBean.getIsFavorites() == 1 ? R.mipmap.ic_star_sel : R.mipmap.ic_star_null_black);
        ivStar.setImageResource(detailBean.getIsFavorites() == 1 ? R.mipmap.ic_star_sel : R.mipmap.ic_star_null_white);
        if (detailBean.getStore() == null) {
            return;
        }
        initStatus();

        foodFragment.setDetailBean(detailBean);
        detailFragment.setDetailBean(detailBean);
        tvShopName.setText(detailBean.getStore().getStoreName());
        // A null or zero star rating shows the no-rating label instead of the rank row.
        if (detailBean.getStore().getStar() == null || detailBean.getStore().getStar().doubleValue() == 0) {
            tvNoRank.setVisibility(View.VISIBLE);
            llRank.setVisibility(View.GONE);
        } else {
            llRank.setVisibility(View.VISIBLE);
            tvNoRank.setVisibility(View.GONE);
            tvRank.setText(detailBean.getStore().getStar().toString());
        }
        tvStartSendPrice.setText("起送价： ¥" + DoubleUtils.toTwoDouble(detailBean.getStore().getMinConsumption().toString()) + "元");
        tvSaleVolume.setText("预计出餐时间：" + detailBean.getStore().getMealTime() + "分钟");
        tvNotice.setText("公告：" + detailBean.getStore().getAnnouncement());
        GlideUtils.setCornersImage(ivShop, detailBean.getStore().getAvatar(), BannerUtils.dp2px(5));
        // Loads the store background into viewTop asynchronously. alphaEvent and onResume later
        // change that drawable's alpha, and both read getBackground(), so they act on whatever
        // background is set at that moment.
        GlideUtils.getDrawableGlide(getcontext(), detailBean.getStore().getBackgroundImage(), new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                viewTop.setBackground(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    /**
     * Maps businessStatus to UI. Statuses 0 and 1 disable adding dishes; 2 and 3 leave adding to
     * the distance check; 4 and any unlisted value switch to the offline layout. Every status
     * except 4 and unlisted values keeps the online layout, and isOnline then also shows the cart
     * bar.
     */
    private void initStatus() {

        boolean isonline = true;
        switch (detailBean.getStore().getBusinessStatus()) {
            case 0:  //待营业
                tvTips.setVisibility(View.GONE);
                // timeInterval is split into "|"-separated segments, and each segment's part
                // before "~" is parsed as an HH:mm start time.
                String timeInterval = detailBean.getStore().getTimeInterval();
                String[] times = timeInterval.split("\\|");
                String curTime = DateUtils.dateLong2Str(System.currentTimeMillis(), "HH:mm");
                long curL = DateUtils.dateStr2Long(curTime, "HH:mm");
                for (int i = 0; i < times.length; i++) {
                    String[] time = times[i].split("~");
                    long startL = DateUtils.dateStr2Long(time[0], "HH:mm");
                    if (curL < startL && curL > startL + 1800000L) {
                        break;
                    }
                }
                llWatchLive.setVisibility(View.GONE);
                tvShopStatus.setText("待营业");
                tvShopStatus.setBackgroundResource(R.drawable.s_c_busness_status_ffb71c);
                tvShopStatus.setVisibility(View.VISIBLE);
                foodFragment.setCouldAdd(false);
                break;
            case 1://休息中
                tvTips.setVisibility(View.GONE);
                // Closed: shows the out-of-range panel with a prompt. The change-address button
                // then means "browse other stores" (see the ll_change_addr click case).
                rlOutrange.setVisibility(View.VISIBLE);
                rlInrange.setVisibility(View.GONE);
                tvOutrangeContent.setText("抱歉，本店已经打烊了！");
                tvChangeAddr.setText("逛逛别家");
                llWatchLive.setVisibility(View.GONE);
                tvShopStatus.setText("休息中");
                tvShopStatus.setBackgroundResource(R.drawable.s_c_busness_status_e6474747);
                tvShopStatus.setVisibility(View.VISIBLE);
                foodFragment.setCouldAdd(false);
                break;
            case 2:
                tvTips.setVisibility(View.GONE);
                llWatchLive.setVisibility(View.GONE);
                locationDistanceEvent();
                tvShopStatus.setVisibility(View.GONE);
                break;
            case 3://直播中
                tvTips.setVisibility(View.VISIBLE);
                locationDistanceEvent();
                llWatchLive.setVisibility(View.VISIBLE);
                tvShopStatus.setText("直播中");
                tvShopStatus.setBackgroundResource(R.drawable.s_c_busness_status_e637baa0);
                tvShopStatus.setVisibility(View.VISIBLE);
                tvTips.setText("温馨提示：商家正在直播烹饪快来看看吧!");
                break;
            case 4:
                tvTips.setVisibility(View.GONE);
                llWatchLive.setVisibility(View.GONE);
                isonline = false;
                break;
            // Reservation status shows a tip that includes the estimated delivery time. It does
            // not call setCouldAdd, so the fragment keeps whatever it was last given.
            case 5://预订，指定时间配送
                tvTips.setVisibility(View.VISIBLE);
                llWatchLive.setVisibility(View.GONE);
                tvTips.setText("温馨提示：商家还未营业，现在预订" + detailBean.getEstimatedDeliveryTime() + "配送。");
                break;
            default:
                isonline = false;
                break;

        }
        // Runs after the switch, so statuses 4 and unlisted values hide the online layout and the
        // cart bar even if earlier code showed them.
        isOnline(isonline);


    }

    /**
     * Straight-line distance in metres from the user's global location to the store decides
     * delivery. For example 2500 m is in range and enables adding, while 3200 m shows the
     * out-of-range panel and the too-far dialog. Its change-address action opens the address
     * picker centred on the store.
     */
    private void locationDistanceEvent() {
        LatLng location = new LatLng(detailBean.getStore().getLat(), detailBean.getStore().getLng());
        float distance = AMapUtils.calculateLineDistance(Constent.getLatLng(), location);
        if (distance < 3000) {
            foodFragment.setCouldAdd(true);
            rlOutrange.setVisibility(View.GONE);
            rlInrange.setVisibility(View.VISIBLE);
        } else {
            foodFragment.setCouldAdd(false);
            rlOutrange.setVisibility(View.VISIBLE);
            rlInrange.setVisibility(View.GONE);
            new OrderDetailToofarDialog(getActivity()).show(new OrderDetailToofarDialog.onDialogListener() {
                @Override
                public void toChange() {
                    OrderChangeAddrAty.newInstance(getActivity(), new LatLng(detailBean.getStore().getLat(), detailBean.getStore().getLng()), OrderChangeAddrAty.TYPE_SEL_ADDR);
                }
            });
        }
    }

    /**
     * Builds the three pages. Fragments are created with shopId, so initView must already have
     * read it.
     */
    private void initPage() {
        foodFragment = ShopDetailFoodFragment.newInstance(shopId);
        evaluteFragment = ShopDetailEvaluateFragment.newInstance(shopId);
        detailFragment = ShopDetailDetailFragment.newInstance(shopId);

        foodFragment.setOnSuckTopListener(onSuckTopListener);
        baseFragments.add(foodFragment);
        baseFragments.add(evaluteFragment);
        baseFragments.add(detailFragment);

        list_tv_status.add(tvRecipes);
        list_tv_status.add(tvEvaluate);
        list_tv_status.add(tvDetail);

        list_iv_status.add(ivRecipes);
        list_iv_status.add(ivEvaluate);
        list_iv_status.add(ivDetail);

        mInstiadapter = new InstiAdapter(getSupportFragmentManager(), baseFragments);
        mInstiadapter.setmFragments(baseFragments);
        vpShop.setAdapter(mInstiadapter);
        vpShop.addOnPageChangeListener(onPageChangeListener);
        // With three pages, a limit of 2 keeps every page alive on either side, so switching tabs
        // does not recreate the fragments.
        vpShop.setOffscreenPageLimit(2);
    }

    /**
     * post() defers the measurement until after layout, when getY and getHeight are real. Offsets
     * from AppBarLayout are 0 when fully expanded and grow negative as it collapses.
     */
    private void initScrollEvent() {
        llTopMenu.post(new Runnable() {
            @Override
            public void run() {
                topScrollHeight = (int) (llTopMenu.getY() - llTopMenu.getHeight());
            }
        });

        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int alpha;
            if (topScrollHeight != 0) {
                // Maps the offset linearly to 0..255. For example, with topScrollHeight 400,
                // offset 0 gives 255 - 255 = 0, offset -200 gives 255 - 51000/400 = 255 - 127 =
                // 128, and offset -400 gives 255. Integer division truncates, and the clamp below
                // handles offsets past either end.
                alpha = 255 - (verticalOffset + topScrollHeight) * 255 / topScrollHeight;
            } else {
                alpha = 0;
            }
            if (alpha > 255) {
                alpha = 255;
            } else if (alpha < 0) {
                alpha = 0;
            }
            foodFragment.setAlpha(alpha);
            alphaEvent(alpha);
        });
    }

    /**
     * Cross-fades two sets of controls. Toolbar items take alpha, while the expanded header's
     * icons and background take 255 - alpha, so exactly one set is visible at the extremes. The
     * top menu gets a plain white background only at full opacity.
     */
    private void alphaEvent(int alpha) {
        ivShopBackTop.setAlpha(alpha);
        ivMsgTop.setAlpha(alpha);
        ivStarTop.setAlpha(alpha);
        ivOtherTop.setAlpha(alpha);
        llSearch.setAlpha(alpha);
        ivStarTop.setAlpha(alpha);
        llSearch.getBackground().setAlpha(alpha);
        llTopMenu.setBackgroundResource(alpha == 255 ? R.color.white : R.drawable.s_c_top_white_15);
        TextUtils.setTextAlpha(tvSearchTop, alpha, "949494");
        setBgColorAlpha(llTitleBar, alpha, "ffffff");
        viewTop.getBackground().setAlpha(255 - alpha);
        // Saved so onResume can put the header background back to this alpha.
        topAlpha = 255 - alpha;
        ivShopBack.setAlpha(  255 - alpha);
        ivSearch.setAlpha(255 - alpha);
        ivMsg.setAlpha(255 - alpha);
        ivStar.setAlpha(255 - alpha);
        ivOther.setAlpha(255 - alpha);
        vpShop.setBackgroundResource(R.color.white);

    }

    /**
     * Reads shopId and creates the dialogs before initPage and loadData use them. The cart bar
     * starts hidden until loadShopCar's onFinish decides.
     */
    private void initView() {
        foodDialog = new SelectedFoodDialog(getActivity());
        rlBuyInfo.setVisibility(View.GONE);
        tvTitle.setText("商家已下线");
        shareDialog = new ShareDialog(getActivity());
        menuDialog = new ShopDetailMenuDialog(getActivity());
        shopId = getIntent().getStringExtra("shopId");


    }

    /**
     * Builds an #AARRGGBB colour from a 0..255 alpha and a six-digit RGB string, e.g. alpha 200
     * gives "c8" and "#c8ffffff". Alpha 0 hides the view instead. Values above 255 would give
     * three hex digits, so callers pass the clamped value. A parse failure is swallowed and leaves
     * the previous background.
     */
    public static void setBgColorAlpha(View view, long alpha, String colorPix) {

        String s = Integer.toHexString((int) alpha);
        if (alpha == 0) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            try {
                // pad single hex digits so the alpha part stays two characters
                if (alpha < 16) {
                    view.setBackgroundColor(Color.parseColor("#0" + s + colorPix));
                } else {
                    view.setBackgroundColor(Color.parseColor("#" + s + colorPix));
                }
            } catch (Exception e) {
            }
        }
    }

    private void initInfo() {

    }

    /**
     * When the header background reports alpha 0, this restores the value last saved by
     * alphaEvent. Backgrounds with any other alpha are left alone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (viewTop.getBackground() != null && viewTop.getBackground().getAlpha() == 0) {
            viewTop.getBackground().setAlpha(topAlpha);
        }
    }

    /**
     * Swaps the online and offline layouts. The cart bar follows the online state, regardless of
     * which page is showing.
     */
    private void isOnline(boolean isonline) {
        rlOnline.setVisibility(isonline ? View.VISIBLE : View.GONE);
        llOffline.setVisibility(isonline ? View.GONE : View.VISIBLE);
        rlBuyInfo.setVisibility(!isonline ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.rl_recipes, R.id.rl_star, R.id.rl_evaluate, R.id.rl_detail, R.id.ll_to_other_shop, R.id.rl_msg, R.id.iv_back, R.id.iv_search, R.id.iv_shop_back, R.id.ll_search, R.id.ll_watch_live, R.id.rl_other, R.id.tv_commit, R.id.rl_inrange, R.id.iv_shop_back_top, R.id.ll_change_addr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_back_top:
            case R.id.iv_shop_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_watch_live:
                // Opens the live stream for this store id.
                TxPullAty.newInstance(getActivity(), detailBean.getStore().getStoreId() + "");
                break;
            case R.id.rl_msg:
                // The chat lookup uses basedetailBean and runs only when it has a store.
                if (basedetailBean.getStore() != null) {
                    loadImidByStore(basedetailBean.getStore().getStoreId() + "");
                }
                break;
            case R.id.rl_other:
                menuDialog.show(onMenuDialogListenern);
                break;
            case R.id.ll_search:
            case R.id.iv_search:
                // Search opens only while the in-range panel is visible. It passes the current
                // cart, when present, and basedetailBean to the search screen.
                if (rlInrange.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(getActivity(), ShopSearchAty.class);
                    if (listShopCar != null && listShopCar.size() > 0) {
                        intent.putExtra("shopCarBean", listShopCar.get(0));
                    }
                    intent.putExtra("detailBean", basedetailBean);
                    startActivity(intent);
                }
                break;
            case R.id.ll_change_addr:
                // For a closed store (status 1) the button sends the user home and closes this
                // screen. Otherwise it offers to pick a new address near the store.
                if (detailBean.getStore().getBusinessStatus() == 1) {
                    EventBusUtils.post(MyEvent.TO_HOME);
                    finish();
                } else {
                    new OrderDetailToofarDialog(getActivity()).show(new OrderDetailToofarDialog.onDialogListener() {
                        @Override
                        public void toChange() {
                            OrderChangeAddrAty.newInstance(getActivity(), new LatLng(detailBean.getStore().getLat(), detailBean.getStore().getLng()), OrderChangeAddrAty.TYPE_SEL_ADDR);
                        }
                    });
                }

                break;
            case R.id.ll_to_other_shop:
                // Clears the activity stack down to the home screen.
                ActivityStashManager.getInstance().finishAllExceptActivity(HomeAty.class);
                break;
            case R.id.rl_recipes:
                // setPage is also called directly because onPageSelected does not fire when the
                // page is already current.
                vpShop.setCurrentItem(0);
                setPage(0);
                break;
            case R.id.rl_star:
                toCollect();
                break;
            case R.id.rl_evaluate:
                vpShop.setCurrentItem(1);
                setPage(1);
                break;
            case R.id.rl_detail:
                vpShop.setCurrentItem(2);
                setPage(2);
                break;
            case R.id.rl_inrange:
                // The in-range panel opens the selected-food dialog only when a cart has been
                // loaded.
                if (listShopCar.size() == 0) {
                    return;
                }
                ShopCarBean shopCarBean = listShopCar.get(0);
                foodDialog.show(shopCarBean, onFoodDialogListener);
                break;
            case R.id.tv_commit:
                // Checkout proceeds only when initBuyInfo set this exact label, which happens only
                // when the cart total has reached the minimum spend.
                if (tvCommit.getText().toString().equals("去结算")) {
                    toSettlement();
                }
                break;
        }
    }

    public void suckTop() {
        appbar.setExpanded(false);
    }

    /**
     * Requests the opposite of the current favourite flag, e.g. 1 sends 0. The local flag and
     * icons change only after the server succeeds; on failure the message is shown and nothing
     * changes.
     */
    private void toCollect() {
        int i = detailBean.getIsFavorites() == 0 ? 1 : 0;
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.orderCollect(Constent.getUserId(), detailBean.getStore().getStoreId() + "", i), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String msg) {
                String s;
                if (i == 0) {
                    detailBean.setIsFavorites(0);
                    s = "取消收藏成功！";
                } else {
                    detailBean.setIsFavorites(1);
                    s = "收藏成功！";
                }
                ToastUtil.showMessage(getActivity(), s);
                ivStarTop.setImageResource(detailBean.getIsFavorites() == 1 ? R.mipmap.ic_star_sel : R.mipmap.ic_star_null_black);
                ivStar.setImageResource(detailBean.getIsFavorites() == 1 ? R.mipmap.ic_star_sel : R.mipmap.ic_star_null_white);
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

    /**
     * Collects the cart id of every line in the first cart and opens order submission. A missing
     * cart or dish list shows a prompt instead.
     */
    private void toSettlement() {
        List<String> shopCarIds = new ArrayList<>();
        if (listShopCar == null || listShopCar.size() == 0 || listShopCar.get(0).getDishList() == null) {
            ToastUtil.showMessage(getActivity(), "请加入购物车再提交订单！");
            return;
        }
        for (int i = 0; i < listShopCar.get(0).getDishList().size(); i++) {
            shopCarIds.add(listShopCar.get(0).getDishList().get(i).getShopCarId());
        }
        SubmitOrderFoodAty.newInstance(getcontext(), detailBean.getStore().getStoreId() + "", (ArrayList<String>) shopCarIds);
    }

    /**
     * Blocks decrementing below zero and tells the user why.
     */
    private boolean couldDel(int curCount) {
        if (curCount == 0) {
            ToastUtil.showMessage(getActivity(), "不能再减了！");
            return false;
        }
        return true;
    }

    /**
     * Finds the stock of the matching specification by scanning every category, dish and
     * specification, skipping nulls; if several match, the last one found wins. When nothing
     * matches, stock stays 0, so every add is refused. For example, stock 5 with 4 in the cart
     * allows the add (4 < 5), but 5 in the cart is refused.
     */
    private boolean couldAdd(DishShopCarDTO bean, int curCount) {
        long stock = 0;
        for (int i = 0; i < detailBean.getDishesList().size(); i++) {
            if (detailBean.getDishesList().get(i) == null || detailBean.getDishesList().get(i).getDishList() == null) {
                continue;
            }
            for (int k = 0; k < detailBean.getDishesList().get(i).getDishList().size(); k++) {
                if (detailBean.getDishesList().get(i).getDishList().get(k) == null || detailBean.getDishesList().get(i).getDishList().get(k).getSpecification() == null) {
                    continue;
                }
                for (int j = 0; j < detailBean.getDishesList().get(i).getDishList().get(k).getSpecification().size(); j++) {
                    if (detailBean.getDishesList().get(i).getDishList().get(k).getSpecification().get(j) == null) {
                        continue;
                    }
                    if (detailBean.getDishesList().get(i).getDishList().get(k).getSpecification().get(j).getSpecificationId() == bean.getSpecification().getSpecificationId()) {
                        stock = detailBean.getDishesList().get(i).getDishList().get(k).getSpecification().get(j).getStock();
                    }
                }
            }
        }
        if (curCount >= stock) {
            ToastUtil.showMessage(getActivity(), "该商品已超过库存数!");
            return false;
        }
        return true;
    }

    /**
     * Looks up the current cart count for a dish. With an empty specId it matches by dish id
     * alone, and the last matching line wins. Otherwise it returns the first line whose
     * specification id equals specId and whose attribute id list passes StringUtils.checkDiffrent
     * against atts. No cart or no match gives 0.
     */
    private int getCountByDishId(long id, String specId, List<String> atts) {
        int i1 = 0;
        ShopCarBean bean = null;
        if (listShopCar != null && listShopCar.size() > 0) {
            bean = listShopCar.get(0);
        }
        if (StringUtils.isEmpt(specId)) {
            if (bean != null && bean.getDishList() != null) {
                for (int j = 0; j < bean.getDishList().size(); j++) {
                    if (bean.getDishList().get(j).getDishes() != null && id == bean.getDishList().get(j).getDishes().getDishesId()) {
                        i1 = bean.getDishList().get(j).getCount();
                    }
                }
            }
        } else {
            if (bean != null && bean.getDishList() != null) {
                for (int i = 0; i < bean.getDishList().size(); i++) {
                    if (bean.getDishList().get(i).getDishes() != null && bean.getDishList().get(i).getSpecification() != null && specId.equals(bean.getDishList().get(i).getSpecification().getSpecificationId() + "")) {
                        List<String> ids = new ArrayList<>();
                        // Builds the line's attribute ids from the first attribute of each group,
                        // in the same way the dialog handlers build atts.
                        for (int k = 0; k < bean.getDishList().get(i).getAttributes().size(); k++) {
                            ids.add(bean.getDishList().get(i).getAttributes().get(k).getAttributes().get(0).getAttributesId() + "");
                        }
                        if (StringUtils.checkDiffrent(ids, atts)) {
                            return bean.getDishList().get(i).getCount();
                        }
                    }
                }
            }
        }
        return i1;
    }

    /**
     * Sends a prepared cart edit. On success it broadcasts EDITOR_CAR_SUC, which OnEvent turns
     * into loadShopCar, so the cart bar and dialog refresh from the server.
     */
    public void editeShopCar(Request request) {
        HttpConnection.getInstance().Post(getActivity(), request, new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String msg) {
                EventBusUtils.post(MyEvent.EDITOR_CAR_SUC);
            }

            @Override
            public void Faill(String msg, String code) {
                ToastUtil.showMessage(getActivity(), msg);

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a result with request code 1025, this checks the storage permission again and
        // saves only if it is now granted.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                saveAblbum();
            }
        }
    }

    /**
     * Captures the screen through DownloadImgUtils and shows the saved path or the failure
     * message.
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
     * Requests all-files storage access. It saves only when every requested permission is granted,
     * and shows a prompt only when the denial is permanent.
     */
    private void saveAlbumPermission() {
        XXPermissions.with(getActivity())
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            saveAblbum();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtil.showMessage(getActivity(), "请开启权限！");
                        }
                    }
                });
    }

    /**
     * Copies the decor view's drawing cache into a new bitmap of the whole window.
     */
    public Bitmap screenShotWholeScreen() {
        View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(dView.getDrawingCache());
        if (bitmap != null) {
            return bitmap;
        }
        return null;
    }

    /**
     * Fetches the store's IM identifier from the "storeImIdentifier" field, resolves its display
     * name through TuiKitUtils and opens a chat with both. A malformed response only logs the JSON
     * error.
     */
    private void loadImidByStore(String storeId) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_IMID_BY_STOREID(storeId), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String imid = jsonObject.getString("storeImIdentifier");
                    TuiKitUtils.getUserInfo(imid, new TuiKitUtils.onGetUserInfoCallBack() {
                        @Override
                        public void onGetName(String name) {
                            ChatAty.newInstance(getActivity(), imid, name);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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

    /**
     * Redraws the cart bar from the first cart and the store's minimum spend. The item count is
     * the sum of each non-null line's count, e.g. lines of 2 and 3 give 5, and the badge hides at
     * 0.
     */
    public void initBuyInfo() {
        double minConsumption = detailBean.getStore().getMinConsumption().doubleValue();
        ShopCarBean shopCarBean = null;
        if (listShopCar != null && listShopCar.size() != 0) {
            shopCarBean = listShopCar.get(0);
        }

        int count = 0;
        if (shopCarBean != null) {
            tvSendPrice.setText("预计配送费￥" + DoubleUtils.toTwoDouble(shopCarBean.getDeliveryPrice()));
        } else {
            tvSendPrice.setText("");
        }

        if (shopCarBean != null && shopCarBean.getDishList() != null) {
            for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
                if (shopCarBean.getDishList().get(i) != null) {
                    count += shopCarBean.getDishList().get(i).getCount();
                }
            }

        }
        tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(count + "");
        if (shopCarBean != null) {
            tvPrice.setText(DoubleUtils.toTwoDouble(shopCarBean.getTotalPrice()));
        }
        // Below the minimum, e.g. a total of 18.5 against a minimum of 20, the button turns grey
        // and shows the minimum. The price row appears only when a cart exists. At or above the
        // minimum, the button switches to the settle label that onClick checks.
        if (shopCarBean == null || shopCarBean.getTotalPrice() < minConsumption) {
            tvCommit.setBackgroundResource(R.drawable.s_c_shop_commit_949494);
            tvCommit.setText("￥" + detailBean.getStore().getMinConsumption() + "起送");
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
     * Marks the selected tab with a bold label (style 1) and a visible indicator. Other tabs use
     * INVISIBLE rather than GONE, so the layout keeps their space.
     */
    public void setPage(int position) {
        for (int i = 0; i < list_tv_status.size(); i++) {
            if (i == position) {
                list_tv_status.get(i).setTypeface(Typeface.defaultFromStyle(1));
                list_iv_status.get(i).setVisibility(View.VISIBLE);
            } else {
                list_tv_status.get(i).setTypeface(Typeface.defaultFromStyle(0));
                list_iv_status.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

}
