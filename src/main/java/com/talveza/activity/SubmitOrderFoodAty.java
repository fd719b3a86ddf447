/*
 * Builds and submits a delivery order for one store and a list of item ids. onCreate binds the
 * views. loadAddr then fetches the user's addresses and keeps the nearest one if it lies within
 * 3000 metres, and loadData asks the server for a price quote. That quote is stored in submitBean,
 * the shared state that every init method renders. Changing the address, delivery time or coupon
 * calls refreshPrice, which copies recalculated prices into submitBean and sets or clears
 * priceStale. A commit goes through only after couldCommit passes; on success it opens the payment
 * screen, posts SUBMIT_ORDER and closes.
 */
package com.talveza.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.talveza.R;
import com.talveza.adapter.SubmitOrderFoodAdapter;
import com.talveza.base.BaseAty;
import com.talveza.bean.AddrBean;
import com.talveza.bean.CouponListBean;
import com.talveza.bean.OrderSubmitBean;
import com.talveza.bean.RefreshPriceBean;
import com.talveza.bean.UserInfoBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.NoRangeAddrDialog;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.SelCouponDialog;
import com.talveza.dialog.SelTablewareCountDialog;
import com.talveza.dialog.SubmitSelAddrDialog;
import com.talveza.dialog.SubmitSelTimeDialog;
import com.talveza.dialog.TipsDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.DateUtils;
import com.talveza.utils.DoubleUtils;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.IntentUtils;
import com.talveza.utils.StatusBarUtils;
import com.talveza.utils.TextUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SubmitOrderFoodAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_price_sel)
    LinearLayout llPriceSel;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rl_buy_info)
    RelativeLayout rlBuyInfo;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.ll_bz)
    LinearLayout llBz;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_packing_price)
    TextView tvPackingPrice;
    @BindView(R.id.tv_send_price)
    TextView tvSendPrice;
    @BindView(R.id.tv_sel_send_time)
    TextView tvSelSendTime;
    @BindView(R.id.ll_sel_send_time)
    LinearLayout llSelSendTime;
    @BindView(R.id.rl_sel_addr)
    RelativeLayout rlSelAddr;
    @BindView(R.id.tv_yd)
    TextView tvYd;
    @BindView(R.id.tv_no_addr)
    TextView tvNoAddr;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_userinfo)
    TextView tvUserinfo;
    @BindView(R.id.tv_addrtag)
    TextView tvAddrtag;
    @BindView(R.id.rl_addr)
    RelativeLayout rlAddr;
    @BindView(R.id.ll_change_addr)
    LinearLayout llChangeAddr;

    /**
     * Renders the dishes of the quote; it starts empty and loadDataEvent fills it from submitBean.
     */
    SubmitOrderFoodAdapter adapter;

    /**
     * Item ids handed in by newInstance; initInfo replaces this with the intent extra or an empty
     * list, so loadData never sends null.
     */
    List<String> ids = new ArrayList<>();
    @BindView(R.id.rl_outrange)
    RelativeLayout rlOutrange;
    @BindView(R.id.rl_inrange)
    RelativeLayout rlInrange;
    @BindView(R.id.tv_price_nosel)
    TextView tvPriceNosel;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.ll_sel_coupon)
    LinearLayout llSelCoupon;

    /**
     * Addresses shown by the address dialog; positions reported by SubmitSelAddrDialog index into
     * this list, and loadAddr and onEvent both replace or edit it.
     */
    List<AddrBean> listAddr = new ArrayList<>();
    /**
     * Null means no usable address: loadData then sends "-1", initAddr hides the address card and
     * couldCommit blocks submission.
     */
    AddrBean selAddrBean;
    @BindView(R.id.tv_tableware_count)
    TextView tvTablewareCount;
    @BindView(R.id.ll_tableware_count)
    LinearLayout llTablewareCount;
    @BindView(R.id.tv_bip_send_price)
    TextView tvBipSendPrice;

    /**
     * Created once in initView and reused for each tableware pick.
     */
    SelTablewareCountDialog selTablewareCountDialog;
    /**
     * Replaced with a fresh instance on every showAddrDialog call; onEvent dismisses whichever
     * instance is current.
     */
    SubmitSelAddrDialog submitSelAddrDialog;

    /**
     * Created once in initView so the positions set by initSelTime are still there when
     * showSelTime opens it.
     */
    SubmitSelTimeDialog selTimeDialog;

    /**
     * Filled by the loadData response; refreshPrice overwrites only its five price fields, and
     * rendering, click handlers and commit all read it.
     */
    OrderSubmitBean submitBean;

    String storeId;
    @BindView(R.id.iv_phone_protect)
    ImageView ivPhoneProtect;
    @BindView(R.id.ll_phone_protect)
    LinearLayout llPhoneProtect;

    /**
     * Pre-order text shown when the store's business status is 5; only initInterval writes it.
     */
    String strYd = "";

    /**
     * Toggled by the phone-protection row and sent to commitOrder as 1 or 0; starts checked.
     */
    boolean phoneIsSel = true;

    /**
     * Set when refreshPrice fails, so couldCommit recalculates instead of submitting prices that
     * no longer match the current address, time or coupon.
     */
    boolean priceStale = false;

    /**
     * The extra keys "storeId" and "ids" must match the ones initInfo reads back.
     */
    public static void newInstance(Context context, String storeId, ArrayList<String> ids) {
        Intent intent = new Intent(context, SubmitOrderFoodAty.class);
        intent.putExtra("storeId", storeId);
        intent.putStringArrayListExtra("ids", ids);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and initAdapter because both touch bound
        // views. initView must create selTimeDialog before a loadData response reaches
        // initSelTime.
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.bg_37baa0));
        setContentView(R.layout.aty_submit_order);
        ButterKnife.bind(this);
        initInfo();
        initView();
        initAdapter();
        // The progress dialog opened here is closed by loadAddr's failure and far-address paths,
        // and in every case by loadData's onFinish.
        ProgressDialogUtil.showProgressDialog(getActivity());
        loadAddr();
    }

    /**
     * Sends the chosen address id, the delivery time held in tvYd's tag, the quoted order id and
     * the coupon id, using null for any that are unset. On success it re-renders the prices and
     * may offer to edit an out-of-range address.
     */
    private void refreshPrice() {
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.refreshCalcOrderPrice(
                selAddrBean == null ? null : selAddrBean.getAddressId(),
                tvYd.getTag() == null ? null : (String) tvYd.getTag(),
                submitBean.getOrderId(),
                selCoupon != null ? selCoupon.getId() : null
        ), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String requestBack, String requestCommit) {
                RefreshPriceBean bean = GsonUtils.INSTANCE.getBean(requestBack, RefreshPriceBean.class);
                submitBean.setDeliveryPrice(bean.getDeliveryPrice());
                submitBean.setDiscountPrice(bean.getDiscountPrice());
                submitBean.setPackagePrice(bean.getPackagePrice());
                submitBean.setSubtotalPrice(bean.getSubtotalPrice());
                submitBean.setTotalPrice(bean.getTotalPrice());
                initPrice();
                // Cleared only after a successful recalculation, which lets the next couldCommit
                // pass.
                priceStale = false;

                // submitBean's addressIsError keeps the value from loadData, because only the five
                // prices are copied above. So this dialog reads the flag of the latest
                // recalculation.
                if (bean.isAddressIsError()) {
                    // Confirming opens the address editor for the current address, seeded with its
                    // coordinates and id, so the user can correct it.
                    NoRangeAddrDialog dialog = new NoRangeAddrDialog(getContext());
                    dialog.show(new NoRangeAddrDialog.OnDialogListener() {
                        @Override
                        public void onSure() {
                            Intent intent = new Intent(getActivity(), AddAddrAty.class);
                            intent.putExtra("latLng", new LatLng(selAddrBean.getReceiverLat(), selAddrBean.getReceiverLng()));
                            intent.putExtra("id", selAddrBean.getAddressId());
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }

            @Override
            public void Faill(String code, String requestback) {
                // Marks the displayed prices as untrusted; the next submit tap retries
                // refreshPrice instead of committing.
                priceStale = true;
                ToastUtil.showMessage(getActivity(), code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Picks the address closest to Constent.getLatLng(). For example, with distances of 5000, 1200
     * and 2500 metres, pos becomes 1 and dis 1200; that is within 3000, so the address is kept. If
     * the nearest were 3500, none is chosen. Every path ends in loadData.
     */
    private void loadAddr() {
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GETADDRESS_LIST_BYUSERID(
                Constent.getUserId()
        ), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String requestBack, String requestCommit) {
                listAddr = GsonUtils.INSTANCE.getBeanList(requestBack, AddrBean.class);
                if (listAddr != null && listAddr.size() > 0) {
                    // -1 means no distance has been measured yet, so the first address always
                    // seeds dis and pos. AMapUtils.calculateLineDistance returns metres.
                    double dis = -1.0;
                    int pos = 0;
                    for (int i = 0; i < listAddr.size(); i++) {
                        double dis1 = AMapUtils.calculateLineDistance(new LatLng(listAddr.get(i).getReceiverLat(), listAddr.get(i).getReceiverLng()), Constent.getLatLng());
                        if (dis == -1) {
                            dis = dis1;
                            pos = i;
                        } else {
                            if (dis1 < dis) {
                                dis = dis1;
                                pos = i;
                            }
                        }
                    }
                    selAddrBean = listAddr.get(pos);
                    // Addresses more than 3000 metres from the current location are not
                    // auto-selected; the user must pick or add one before committing.
                    if (dis > 3000) {
                        // 近距离无收货地址
                        selAddrBean = null;
                        // Closed here as well as in loadData's onFinish, so the screen is not
                        // blocked while the quote loads.
                        ProgressDialogUtil.closeProgressDialog();
                        loadData();
                    } else {
                        // 近距离有收货地址
                        selAddrBean = listAddr.get(pos);
                        loadData();
                    }
                } else {
                    // An empty or unparsed list still requests a quote, without an address.
                    loadData();
                }
            }

            @Override
            public void Faill(String code, String requestback) {
                // A failed address fetch still continues to the quote, with selAddrBean left
                // unchanged.
                ProgressDialogUtil.closeProgressDialog();
                loadData();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void loadData() {
        // "-1" tells getOrderPrice that no address is chosen; it is sent whenever selAddrBean is
        // null.
        String addrId;
        if (selAddrBean != null)
            addrId = selAddrBean.getAddressId();
        else
            addrId = "-1";
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.getOrderPrice(
                Constent.getUserId(),
                addrId,
                storeId,
                ids
        ), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String requestBack, String requestCommit) {
                submitBean = GsonUtils.INSTANCE.getBean(requestBack, OrderSubmitBean.class);
                loadDataEvent();
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            // Without a quote nothing on this screen can be filled, so the failure message is
            // shown and the screen closes.
            @Override
            public void Faill(String code, String requestback) {
                ProgressDialogUtil.closeProgressDialog();
                TipsDialog dialog = new TipsDialog(getActivity());
                // Finishing on dismiss closes the screen however the tip dialog goes away, not
                // only through its confirm button.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
                dialog.show(code, new TipsDialog.OnDialogListener() {
                    @Override
                    public void onSure() {

                    }
                });
            }
        });
    }

    /**
     * Renders a fresh quote. When the store offers no delivery times, a tip closes the screen on
     * confirm, but the rendering below still runs meanwhile. initInterval sets tvYd's tag before
     * the price is shown.
     */
    private void loadDataEvent() {
        if (submitBean.getTimeList() == null || submitBean.getTimeList().size() <= 0) {
            new TipsDialog(getActivity()).show("当前店铺不能预约时间！", new TipsDialog.OnDialogListener() {
                @Override
                public void onSure() {
                    finish();
                }
            });
        }
        initAddr();
        adapter.setList(submitBean.getDishesOrderSubmitDTOS());
        tvShopName.setText(submitBean.getStoreDTO().getStoreName());
        initInterval();
        initSelTime();
        initSelCoupon();
        initPrice();
    }

    /**
     * The address card shows only when loadData's quote did not flag the address and an address is
     * chosen. onSel in showAddrDialog calls this too, and it then still reads the flag from the
     * last loadData.
     */
    private void initAddr() {
        if (submitBean.getAddressIsError()) {
            addrEnable(false);
        } else {
            if (selAddrBean == null) {
                addrEnable(false);
            } else {
                addrEnable(true);
                initAddrInfo();
            }
        }
    }

    /**
     * 初始化优惠券
     */
    private void initSelCoupon() {
        // Defaults to the first available coupon only when none is held. A later loadData, for
        // example after ADD_ADDR_SUC, re-picks the first coupon if the user had cleared it.
        if (selCoupon == null) {
            if (submitBean.getUserCouponList() != null && submitBean.getUserCouponList().size() > 0) {
                selCoupon = submitBean.getUserCouponList().get(0);
            }
        }
        selCoupon2View();
    }

    /**
     * Null means no coupon applied; its id is passed to refreshPrice and commitOrder, or "" in
     * commit when null.
     */
    public CouponListBean selCoupon;

    /**
     * With no coupon selected, shows in grey how many coupons are available (0 when the list is
     * null or empty). Otherwise shows the selected coupon's amount in red as a deduction.
     */
    private void selCoupon2View() {
        if (selCoupon == null) {
            tvCouponPrice.setTextColor(0xff949494);
            if (submitBean.getUserCouponList() != null && submitBean.getUserCouponList().size() > 0) {
                tvCouponPrice.setText(submitBean.getUserCouponList().size() + "张可用");
            } else {
                tvCouponPrice.setText("0张可用");
            }
        } else {
            tvCouponPrice.setTextColor(0xffff6764);
            tvCouponPrice.setText("-￥" + DoubleUtils.toTwoDouble(selCoupon.getPrice()));
        }
    }

    /**
     * Skipped when business status is 5. Otherwise it finds the first time group that has any
     * slots and stops there. Only if that group's first slot equals the estimated delivery time
     * does it preselect that slot in the dialog.
     */
    private void initSelTime() {
        if (!(submitBean.getStoreDTO().getBusinessStatus() == 5) && submitBean.getTimeList() != null) {
            for (int i = 0; i < submitBean.getTimeList().size(); i++) {
                if (submitBean.getTimeList().get(i).getDeliveryTimeList().size() > 0) {
                    if (submitBean.getEstimatedDeliveryTime().equals(
                            submitBean.getTimeList().get(i).getDeliveryTimeList().get(0).getValue()
                    )) {
                        selTimeDialog.setLeftPosition(i);
                        selTimeDialog.setRightPosition(0);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Address tag 1, 2 and 3 get the home, company and school labels, each with its own
     * background; any other value hides the label.
     */
    private void initAddrInfo() {
        tvAddr.setText(selAddrBean.getAddress() + " " + selAddrBean.getHouseNumber());
        tvUserinfo.setText(selAddrBean.getUsername() + "（" + UserInfoBean.getSex((int) selAddrBean.getAppellation()) + "） " + selAddrBean.getPhone());
        if (selAddrBean.getTag() == 1) {
            tvAddrtag.setBackgroundResource(R.drawable.s_c_37baa0_5);
            tvAddrtag.setText("家");
            tvAddrtag.setVisibility(View.VISIBLE);
        } else if (selAddrBean.getTag() == 2) {
            tvAddrtag.setBackgroundResource(R.drawable.s_c_fd8040_5);
            tvAddrtag.setText("公司");
            tvAddrtag.setVisibility(View.VISIBLE);
        } else if (selAddrBean.getTag() == 3) {
            tvAddrtag.setBackgroundResource(R.drawable.s_c_4090fd_5);
            tvAddrtag.setText("学校");
            tvAddrtag.setVisibility(View.VISIBLE);
        } else {
            tvAddrtag.setVisibility(View.GONE);
        }
    }

    /**
     * All prices are read from submitBean, so this serves both the first quote and each refresh.
     * The struck-through old price shows the total and is visible only when subtotal and total
     * differ by compareTo.
     */
    private void initPrice() {
        Log.w("tagtesthttpsss", new Gson().toJson(submitBean));
        tvPackingPrice.setText("￥" + submitBean.getPackagePrice());
        tvSendPrice.setText("￥" + submitBean.getDeliveryPrice());
        tvAllPrice.setText(submitBean.getSubtotalPrice().toString());
        tvBipSendPrice.setText("配送费￥" + submitBean.getDeliveryPrice());
        tvDiscountPrice.setText(TextUtils.getSpannableString("已优惠￥" + submitBean.getDiscountPrice().toString(),
                "￥" + submitBean.getDiscountPrice().toString(), 0xffff6764));
        tvPrice.setText(submitBean.getSubtotalPrice().toString());
        if (submitBean.getSubtotalPrice().compareTo(submitBean.getTotalPrice()) == 0) {
            // 相等
            tvOldPrice.setVisibility(View.GONE);
        } else {
            // 不相等
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldPrice.setText("￥" + submitBean.getTotalPrice().toString());
            TextUtils.setLineStyle(tvOldPrice);
        }
    }

    private void initInterval() {
        // The estimated time arrives with a "T" between date and time; replacing it with a space
        // lets it parse as "yyyy-MM-dd HH:mm", and it is shown as HH:mm.
        long dateLong = DateUtils.dateStr2Long(submitBean.getEstimatedDeliveryTime().replace("T", " "), "yyyy-MM-dd HH:mm");
        String date = DateUtils.dateLong2Str(dateLong, "HH:mm");
        // For status 5, tvYd's tag stays unset, so couldCommit forces the user to pick a time.
        // Otherwise the tag carries the estimated time as the immediate-delivery choice.
        if (submitBean.getStoreDTO().getBusinessStatus() == 5) {
            // 暂不营业
            strYd = "现在预订，最早" + date + "送达。";
            tvYd.setText(strYd);
        } else {
            tvYd.setText("大约" + date + "送达" + "(立即配送)");
            tvYd.setTag(submitBean.getEstimatedDeliveryTime());
        }
    }

    private void initInfo() {
        // The list comes from newInstance; the null fallback keeps loadData's ids argument
        // non-null.
        ids = getIntent().getStringArrayListExtra("ids");
        if (ids == null) {
            ids = new ArrayList<>();
        }
        storeId = getIntent().getStringExtra("storeId");
    }

    private void initAdapter() {
        adapter = new SubmitOrderFoodAdapter(new ArrayList<>());
        // This layout manager refuses vertical scrolling, so the dish list never scrolls by
        // itself.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler.setAdapter(adapter);
    }

    private void initView() {
        tvTitle.setText("提交订单");
        tvCommit.setText("提交订单");
        // The tag starts at 1 to match the "1份餐具" text; commit sends this tag as the tableware
        // count, and onSel later stores the picked list position in it.
        tvTablewareCount.setTag(1);
        tvTablewareCount.setText("1份餐具");
        selTablewareCountDialog = new SelTablewareCountDialog(getActivity());
        submitSelAddrDialog = new SubmitSelAddrDialog(getActivity());
        selTimeDialog = new SubmitSelTimeDialog(getActivity());
        // The address card stays hidden until initAddr or an address pick shows it.
        addrEnable(false);
        tvCount.setVisibility(View.GONE);
        tvBipSendPrice.setVisibility(View.VISIBLE);
    }

    /**
     * Shows either the address card or the no-address prompt, never both.
     */
    public void addrEnable(boolean isV) {
        if (isV) {
            rlAddr.setVisibility(View.VISIBLE);
            tvNoAddr.setVisibility(View.GONE);
        } else {
            tvNoAddr.setVisibility(View.VISIBLE);
            rlAddr.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event) {
            case SEL_REMARK_SUBORDER:
                // The remark picked in RemarksAty is shown here and sent with commitOrder from
                // this text view.
                tvBz.setText((String) event.getData());
                break;
            case ADD_ADDR_SUC:
                AddrBean addBean = (AddrBean) event.getData();
                // Putting the new address first lets the reopened dialog show it at once; loadAddr
                // then replaces listAddr with the server's list and re-runs the quote.
                listAddr.add(0, addBean);
                submitSelAddrDialog.dismiss();
                showAddrDialog();
                loadAddr();
                break;
            case UPDATE_ADDR_SUC:
                AddrBean updateBean = (AddrBean) event.getData();
                // Replaces the entry with the same address id, if any; selAddrBean itself is not
                // reassigned here.
                for (int i = 0; i < listAddr.size(); i++) {
                    if (listAddr.get(i).getAddressId().equals(updateBean.getAddressId())) {
                        listAddr.set(i, updateBean);
                        break;
                    }
                }
                submitSelAddrDialog.dismiss();
                showAddrDialog();
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_bz, R.id.rl_sel_addr, R.id.ll_sel_send_time,R.id.ll_phone_protect,
            R.id.tv_shop_name, R.id.ll_sel_coupon, R.id.ll_tableware_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // couldCommit may open a picker or retry pricing instead; the user then taps
                // submit again.
                if (couldCommit())
                    commit();
                break;
            case R.id.ll_phone_protect:
                // Only the flag and its icon change here; the value is read when commit builds the
                // request.
                phoneIsSel = !phoneIsSel;
                if(phoneIsSel){
                    ivPhoneProtect.setImageResource(R.mipmap.ic_sel_sel);
                }else{
                    ivPhoneProtect.setImageResource(R.mipmap.ic_sel_nor);
                }
                break;
            case R.id.ll_bz:
                RemarksAty.newInstance(getActivity(), submitBean.getStoreDTO().getStoreId() + "", "",
                        MyEvent.SEL_REMARK_SUBORDER);
                break;
            case R.id.rl_sel_addr:
                showAddrDialog();
                break;
            case R.id.ll_sel_send_time:
                showSelTime();
                break;
            case R.id.tv_shop_name:
                ShopDetailAty.newInstance(getContext(), submitBean.getStoreDTO().getStoreId() + "");
                break;
            case R.id.ll_sel_coupon:
                SelCouponDialog selCouponDialog = new SelCouponDialog(getActivity());
                // The dialog is given the current coupon so it can mark it. A null pick removes
                // the coupon, and both outcomes recalculate the price.
                selCouponDialog.show(selCoupon, submitBean.getUserCouponList(), new SelCouponDialog.OnDialogListener() {
                    @Override
                    public void onSure(CouponListBean bean) {
                        if (bean == null) {
                            selCoupon = null;
                            selCoupon2View();
                            refreshPrice();
                        } else {
                            selCoupon = bean;
                            selCoupon2View();
                            refreshPrice();
                        }
                    }
                });
                break;
            case R.id.ll_tableware_count:
                // Options come from Constent.TABLEWARE_LIST; the chosen position is stored as
                // tvTablewareCount's tag.
                List<String> list = Arrays.asList(Constent.TABLEWARE_LIST);
                selTablewareCountDialog.show(list, new SelTablewareCountDialog.OnSelListener() {
                    @Override
                    public void onSel(int position) {
                        tvTablewareCount.setText(list.get(position));
                        tvTablewareCount.setTag(position);
                    }
                });
                break;
        }
    }

    /**
     * addrs is the chosen slot's value. If it equals the estimated time, the immediate-delivery
     * text is restored; otherwise the slot label is shown as a fixed time. Either way tvYd's tag
     * holds the value that refreshPrice and commit send.
     */
    private void showSelTime() {
        if (submitBean.getTimeList() == null) {
            ToastUtil.showMessage(getActivity(), "当前不能预约时间!");
            return;
        }
        selTimeDialog.show(submitBean.getTimeList(), new SubmitSelTimeDialog.OnDialogListener() {
            @Override
            public void onDialog(int position1, int position2, String addrs, String item2) {
                if (addrs.equals(submitBean.getEstimatedDeliveryTime())) {
                    String date = DateUtils.dateLong2Str(DateUtils.dateStr2Long(submitBean.getEstimatedDeliveryTime().replace("T", " "), "yyyy-MM-dd HH:mm"), "HH:mm");
                    tvYd.setText("大约" + date + "送达" + "(立即配送)");
                    tvYd.setTag(submitBean.getEstimatedDeliveryTime());
                } else {
                    // 非立即送达
                    tvYd.setText(item2 + "送达" + " (指定时间)");
                    tvYd.setTag(addrs);
                }
                refreshPrice();
            }
        });
    }

    private void commit() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        // Falls back to 1 piece of tableware if the tag is missing, though initView always sets
        // it.
        int count = 1;
        if (tvTablewareCount.getTag() != null) {
            count = (int) tvTablewareCount.getTag();
        }
        // "" only if no time tag is set; couldCommit normally ensures one exists.
        String deliveryTime = "";
        if (tvYd.getTag() != null) {
            deliveryTime = (String) tvYd.getTag();
        }

        // The prices sent are those last stored in submitBean by loadData or a successful
        // refreshPrice.
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.commitOrder(
                submitBean.getOrderId() + "",
                "1",
                Constent.getUserId(),
                submitBean.getStoreDTO().getStoreId() + "",
                1,
                selAddrBean.getAddressId(),
                tvBz.getText().toString(),
                count,
                phoneIsSel?1:0,
                deliveryTime,
                submitBean.getPackagePrice().toString(),
                submitBean.getDeliveryPrice().toString(),
                submitBean.getTotalPrice().toString(),
                selCoupon != null ? selCoupon.getId() : "",
                submitBean.getDiscountPrice().toString(),
                submitBean.getSubtotalPrice().toString()), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String requestBack, String requestCommit) {
                // The same order id is then used to pay; SUBMIT_ORDER tells event subscribers the
                // order is placed before this screen closes.
                OrderPayAty.newInstance(getcontext(), "" + submitBean.getOrderId());
                EventBusUtils.post(MyEvent.SUBMIT_ORDER);
                finish();
            }

            @Override
            public void onFinish() {
                // Closes the progress dialog opened at the start of commit, whether the request
                // succeeded or failed.
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String code, String requestback) {
                ToastUtil.showMessage(getActivity(), code);
            }
        });
    }

    /**
     * Checks run in order: address, then delivery time, then stale prices. The first failing check
     * opens the matching picker or retries pricing and returns false.
     */
    private boolean couldCommit() {
        if (selAddrBean == null) {
            showAddrDialog();
            return false;
        }
        if (tvYd.getTag() == null) {
            showSelTime();
            return false;
        }
        if (priceStale) {
            refreshPrice();
            return false;
        }
        return true;
    }

    /**
     * Shows the card right away; initAddr, called after the pick, may hide it again if the quote
     * flagged the address.
     */
    private void onSelAddrEvent() {
        addrEnable(true);
    }

    public void showAddrDialog() {
        submitSelAddrDialog = new SubmitSelAddrDialog(getActivity());
        String sId;
        // "" is passed when no address is selected, so the dialog marks none.
        if (selAddrBean == null || selAddrBean.getAddressId() == null) {
            sId = "";
        } else {
            sId = selAddrBean.getAddressId();
        }
        submitSelAddrDialog.show(sId, listAddr, new SubmitSelAddrDialog.OnDialogListener() {
            @Override
            public void onSel(int position) {
                onSelAddrEvent();
                // selAddrBean must be set before refreshPrice and initAddr, since both read the
                // newly chosen address.
                selAddrBean = listAddr.get(position);
                refreshPrice();
                initAddr();
            }

            @Override
            public void onEditor(int position) {
                // Uses the same extras as the out-of-range prompt in refreshPrice, but for the
                // address at the tapped position.
                Intent intent = new Intent(getActivity(), AddAddrAty.class);
                intent.putExtra("latLng", new LatLng(listAddr.get(position).getReceiverLat(), listAddr.get(position).getReceiverLng()));
                intent.putExtra("id", listAddr.get(position).getAddressId());
                startActivity(intent);
            }

            @Override
            public void onAddAddr() {
                IntentUtils.startAty(getActivity(), AddAddrAty.class);
            }
        });
    }
}
