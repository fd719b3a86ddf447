/*
 * Shows the detail screen for one order. The order number arrives in the launching intent, and
 * loadData fetches the order and parses it into a bean. loadEvent then hands that bean to four
 * presenters, which drive the status actions, the map, the scroll animation and the data views.
 * onCreate needs a fixed order: bind the views, create the presenters and wire their callbacks,
 * build the cancel dialog, and only then load. Remark, phone and cancellation updates are posted
 * to the server and then reload the order, and the MapView gets each lifecycle call forwarded to
 * it.
 */
package com.talveza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.talveza.R;
import com.talveza.base.BaseNoTopAty;
import com.talveza.bean.OrderDetailBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.CallCustomerDialog;
import com.talveza.dialog.CancelOrderDialog;
import com.talveza.dialog.CustomerDialog;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.TipsDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.presenter.OrderDetailAnimationPresenter;
import com.talveza.presenter.OrderDetailDataPresenter;
import com.talveza.presenter.OrderDetailMapPresenter;
import com.talveza.presenter.OrderDetailStatusPresenter;
import com.talveza.tencentim.ChatAty;
import com.talveza.tencentim.TuiKitUtils;
import com.talveza.utils.ClipUtils;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.IntentUtils;
import com.talveza.utils.StringUtils;
import com.talveza.utils.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailAty extends BaseNoTopAty {

    private OrderDetailAnimationPresenter animationPresenter;
    private OrderDetailStatusPresenter statusPresenter;
    private OrderDetailMapPresenter mapPresenter;
    private OrderDetailDataPresenter dataPresenter;
    /**
     * Replaced on every successful loadData response. The click handlers and presenter callbacks
     * read the order and store from it, so they act on whatever the latest load returned.
     */
    private OrderDetailBean bean;

    /**
     * Read from the "orderNumber" extra in initView. It is used for the detail fetch, payment, the
     * address change and the cancel flows.
     */
    String orderNumber;
    /**
     * Copied from the bean's order status on each load. onCancelOrder checks it for the value 1 to
     * choose between a plain confirmation and the reason dialog.
     */
    int orderStatus = 0;

    @BindView(R.id.ll_bottom_status_alpha)
    LinearLayout llBottomStatusAlpha;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_status_content)
    TextView tvStatusContent;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_price_all)
    TextView tvPriceAll;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;

    @BindView(R.id.ll_content_zffs)
    LinearLayout llContentZffs;
    @BindView(R.id.ll_content_ddh)
    LinearLayout llContentDdh;
    LinearLayout llContentLxfs;
    TextView tvRiderName;
    TextView tvSendAddr;
    @BindView(R.id.ll_content_xdsj)
    LinearLayout llContentXdsj;
    @BindView(R.id.ll_rider_name)
    LinearLayout llRiderName;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.ll_shop_name)
    LinearLayout llShopName;
    @BindView(R.id.ll_base_info)
    LinearLayout llBaseInfo;
    @BindView(R.id.tv_order_detail_left)
    TextView tvOrderDetailLeft;
    @BindView(R.id.tv_order_detail_right)
    TextView tvOrderDetailRight;
    @BindView(R.id.rl_detail_content)
    LinearLayout rlDetailContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;


    @BindView(R.id.space_inscroll)
    View spaceInscroll;
    @BindView(R.id.ll_detail_content)
    LinearLayout llDetailContent;
    @BindView(R.id.ll_bottom_status)
    LinearLayout llBottomStatus;

    @BindView(R.id.rl_bottom_status_alpha_top)
    RelativeLayout rlBottomStatusAlphaTop;
    @BindView(R.id.tv_status_bottom)
    TextView tvStatusBottom;
    @BindView(R.id.tv_status_content_bottom)
    TextView tvStatusContentBottom;
    @BindView(R.id.iv_top_1)
    ImageView ivTop1;
    @BindView(R.id.tv_order_map_right)
    TextView tvOrderMapRight;
    @BindView(R.id.tv_order_map_center)
    TextView tvOrderMapCenter;
    @BindView(R.id.tv_order_map_left)
    TextView tvOrderMapLeft;
    @BindView(R.id.tv_status_content_alpha)
    TextView tvStatusContentAlpha;
    @BindView(R.id.tv_time_bottom)
    TextView tvTimeBottom;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_status_alpha)
    TextView tvStatusAlpha;
    @BindView(R.id.tv_order_alpha_right)
    TextView tvOrderAlphaRight;
    @BindView(R.id.tv_order_alpha_center)
    TextView tvOrderAlphaCenter;
    @BindView(R.id.tv_order_alpha_left)
    TextView tvOrderAlphaLeft;
    @BindView(R.id.tv_time_alpha)
    TextView tvTimeAlpha;
    @BindView(R.id.rl_bottom_status_alpha_content)
    RelativeLayout rlBottomStatusAlphaContent;
    @BindView(R.id.spcae_top)
    Space spcaeTop;
    @BindView(R.id.tv_order_detail_center)
    TextView tvOrderDetailCenter;
    @BindView(R.id.iv_watch_live)
    ImageView ivWatchLive;
    @BindView(R.id.tv_watch_live)
    TextView tvWatchLive;
    @BindView(R.id.tv_send_type)
    TextView tvSendType;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_map_back)
    ImageView ivMapBack;
    @BindView(R.id.iv_map_collection)
    ImageView ivMapCollection;
    @BindView(R.id.ll_watch_live)
    LinearLayout llWatchLive;
    @BindView(R.id.tv_content_ddh)
    TextView tvContentDdh;
    @BindView(R.id.tv_content_lxr)
    TextView tvContentLxr;
    @BindView(R.id.ll_content_lxr)
    LinearLayout llContentLxr;
    @BindView(R.id.tv_content_bz)
    TextView tvContentBz;
    @BindView(R.id.ll_content_bz)
    LinearLayout llContentBz;
    @BindView(R.id.tv_content_lxfs)
    TextView tvContentLxfs;
    @BindView(R.id.ll_lxfs)
    LinearLayout llLxfs;
    @BindView(R.id.tv_content_zffs)
    TextView tvContentZffs;
    @BindView(R.id.tv_content_xdsj)
    TextView tvContentXdsj;
    @BindView(R.id.ll_remarks)
    LinearLayout llRemarks;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Both back icons, the top one and the one over the map, close the screen. Both collection
     * icons fetch the service hotline rather than toggling anything. Copy shows its toast first,
     * then puts the order id on the clipboard.
     */
    @OnClick({R.id.iv_back, R.id.iv_collection, R.id.ll_lxfs, R.id.ll_remarks, R.id.ll_shop_name, R.id.tv_copy
            , R.id.iv_map_back, R.id.iv_map_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_map_back:
                finish();
                break;
            case R.id.iv_collection:
            case R.id.iv_map_collection:
                loadCustomerPhone();
                break;
            case R.id.tv_copy:
                ToastUtil.showMessage(getActivity(), "内容已复制");
                ClipUtils.copy(getActivity(), bean.getOrder().getOrderId());
                break;
            case R.id.ll_shop_name:
                ShopDetailAty.newInstance(getActivity(), bean.getOrder().getStoreId());
                break;
            case R.id.ll_lxfs:
                // The new phone number is applied when OnEvent receives CHANGE_ORDER_PHONE, which
                // calls updateOrderPhone with the current order id.
                IntentUtils.startAty(getActivity(), OrderChangePhoneAty.class);
                break;
            case R.id.ll_remarks:
                // Passes SEL_REMARK_ORDERDETAIL as the event tag. That is the case OnEvent answers
                // by sending the returned text to updateOrderRemark.
                RemarksAty.newInstance(getActivity(), bean.getOrder().getStoreId(), bean.getOrder().getRemarks(), MyEvent.SEL_REMARK_ORDERDETAIL);
                break;
        }
    }

    /**
     * This is the only entry point that supplies the order number. The "orderNumber" key here must
     * match the one initView reads, or loadData would request a null order number.
     */
    public static void newInstance(Activity context, String orderNumber) {
        Intent intent = new Intent(context, OrderDetailAty.class);
        intent.putExtra("orderNumber", orderNumber);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_order_detail);
        ButterKnife.bind(this);
        // MapView needs the saved state here and the matching onResume, onPause, onDestroy and
        // onSaveInstanceState calls further down, or the map will not render or restore.
        map.onCreate(savedInstanceState);
        // initView must run before loadData because the request uses orderNumber. presenterEvent
        // must also run first, because loadData's response calls loadEvent, which dereferences all
        // four presenters.
        initView();
        presenterEvent();
        initPopDia();
        loadData();
    }


    @Subscribe
    public void OnEvent(MyEvent myEvent) {
        switch (myEvent) {
            case REFRESH_ORDER:
                loadData();
                break;
            case SEL_ORDER_ADDR:
                loadData();
                break;
            case CHANGE_ORDER_PHONE:
                String phone = (String) myEvent.getData();
                // The phone is paired with the id of the order currently held in bean. It
                // therefore needs a completed load before the event arrives.
                updateOrderPhone(bean.getOrder().getOrderId(), phone);
                break;
            case SEL_REMARK_ORDERDETAIL:
                String remarks = (String) myEvent.getData();
                updateOrderRemark(remarks);
                break;
        }
    }

    private void updateOrderRemark(String remarks) {
        // Unlike the other requests, this one shows no progress dialog, so onFinish has nothing to
        // close. On success the remark is not patched locally; the screen reloads so the displayed
        // text comes from the server.
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.updateOrderRemark(bean.getOrder().getOrderId(), remarks), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String body, String message) {
                ToastUtil.showMessage(getActivity(), "修改备注成功!");
                loadData();
            }

            @Override
            public void Faill(String Message, String errCode) {
                ToastUtil.showMessage(getActivity(), Message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void updateOrderPhone(String orderId, String phone) {
        // Same pattern as the remark update: toast, then reload on success, and show the server's
        // message on failure.
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Put.updateOrderPhone(orderId, phone), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String body, String message) {
                ToastUtil.showMessage(getActivity(), "修改电话号码成功!");
                loadData();
            }

            @Override
            public void Faill(String Message, String errCode) {
                ToastUtil.showMessage(getActivity(), Message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void loadData() {
        // The progress dialog is closed in onFinish, so it goes away whether the request succeeds
        // or fails.
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_ORDER_DETAIL(orderNumber), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String body, String message) {
                bean = GsonUtils.INSTANCE.getBean(body, OrderDetailBean.class);
                // orderStatus is cached separately so that onCancelOrder can branch without
                // touching the bean.
                orderStatus = bean.getOrder().getStatus();
                loadEvent();
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String Message, String errCode) {
                // With no order data there is nothing to show, so confirming the error dialog
                // closes the screen instead of leaving it blank.
                TipsDialog tipsDialog = new TipsDialog(getActivity());
                tipsDialog.show(Message, new TipsDialog.OnDialogListener() {
                    @Override
                    public void onSure() {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Every presenter receives the new bean before initMap and initScrollEvent run, so both work
     * from the same freshly loaded order. Each reload repeats the whole sequence.
     */
    private void loadEvent() {
        statusPresenter.setBean(bean);
        mapPresenter.setBean(bean);
        animationPresenter.setBean(bean);
        dataPresenter.setBean(bean);

        mapPresenter.initMap(bean.getOrder().getStatus());
        animationPresenter.initScrollEvent(bean);
    }

    private void initView() {
        orderNumber = getIntent().getStringExtra("orderNumber");
    }

    /**
     * Starts empty and is replaced in initPopDia by a fixed-size list view over
     * Constent.CANCEL_ORDER_REASON. Because of that, index i in the dialog corresponds to element
     * i of the array, which onSel relies on.
     */
    List<String> cancel_result = new ArrayList<>();
    private CancelOrderDialog cancelOrderDialog;

    private void initPopDia() {
        cancel_result = Arrays.asList(Constent.CANCEL_ORDER_REASON);
        cancelOrderDialog = new CancelOrderDialog(getActivity());
    }

    /**
     * Does nothing when the view is null or has no background drawable. Drawable alpha takes 0 to
     * 255, so 255 is opaque and 0 is fully transparent; the long is narrowed to int without
     * clamping.
     */
    public void setBackgroundAlpha(View view, long alpha) {
        if (view == null || view.getBackground() == null)
            return;
        view.getBackground().setAlpha((int) alpha);
    }

    /**
     * Only the map and status presenters report user actions back through callbacks. The animation
     * and data presenters receive only the bean, in loadEvent.
     */
    private void presenterEvent() {
        animationPresenter = new OrderDetailAnimationPresenter(getActivity());
        statusPresenter = new OrderDetailStatusPresenter(getActivity());
        mapPresenter = new OrderDetailMapPresenter(getActivity());
        dataPresenter = new OrderDetailDataPresenter(getActivity());

        mapPresenter.setCallBack(mapCallback);
        statusPresenter.setCallBack(statusCallback);
    }

    OrderDetailMapPresenter.CallBack mapCallback = new OrderDetailMapPresenter.CallBack() {
        @Override
        public void onWatchLive() {
            // String concatenation converts the store's id into the String that
            // TxPullAty.newInstance takes. onToShop below passes the order's store id unchanged.
            TxPullAty.newInstance(getActivity(), bean.getStore().getStoreId() + "");
        }

        @Override
        public void onToShop() {
            ShopDetailAty.newInstance(getActivity(), bean.getOrder().getStoreId());
        }
    };

    OrderDetailStatusPresenter.CallBack statusCallback = new OrderDetailStatusPresenter.CallBack() {
        @Override
        public void onCancelOrder() {
            // With status 1, a confirmation is enough, and the order is cancelled with an empty
            // reason. Any other status shows the reason list; the order number is passed as the
            // dialog's tag, and the choice returns through onselListener.
            if (orderStatus == 1) {
                CustomerDialog customerDialog = new CustomerDialog(getActivity());
                customerDialog.show("您确定要取消当前订单吗？", new CustomerDialog.Listener() {
                    @Override
                    public void onSure() {
                        cancelOrder(orderNumber, "");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else { //弹出取消原因弹窗
                cancelOrderDialog.show(cancel_result, orderNumber, onselListener);
            }

        }

        @Override
        public void onOneMoreOrder() {
            // Passes the order id to the retry request and the store id for the screen opened on
            // success.
            reTryOrder(bean.getOrder().getOrderId(), bean.getStore().getStoreId() + "");
        }

        @Override
        public void onCallRider() {
            // Dials only when the order carries a non-empty rider phone; otherwise the tap does
            // nothing.
            if (!StringUtils.isEmpt(bean.getOrder().getRiderPhone())) {
                IntentUtils.callPhone(getActivity(), bean.getOrder().getRiderPhone());
            }
        }

        @Override
        public void onCallBusiness() {
            // Starts the store chat lookup in loadImidByStore, which resolves the store's chat
            // identity before opening the conversation.
            loadImidByStore(bean.getStore().getStoreId() + "");
        }

        @Override
        public void onChangeAddr() {
            // The current status and order number go to the address screen. OnEvent reloads this
            // order when SEL_ORDER_ADDR arrives.
            OrderChangeAddrAty.newInstance(getActivity(), bean.getOrder().getStatus(), orderNumber, OrderChangeAddrAty.TYPE_ORDER_CHANGE_ADDR);
        }

        @Override
        public void onWatchLive() {
            TxPullAty.newInstance(getActivity(), bean.getStore().getStoreId() + "");
        }

        @Override
        public void onComment() {
            EvaluateAty.newInstance(getActivity(),bean.getOrder().getOrderId());
        }

        @Override
        public void onPayment() {
            OrderPayAty.newInstance(getActivity(), orderNumber);

        }

        @Override
        public void onWatchOther() {
            // The event is posted before finish so that other subscribers can react while this
            // screen closes.
            EventBusUtils.post(MyEvent.LOOK_AROUND_OTHER);
            finish();
        }

        @Override
        public void onRefundDetail() {
            OrderRefundDetailAty.newInstance(getActivity(), bean.getOrder().getOrderId());
        }
    };

    CancelOrderDialog.OnselListener onselListener = new CancelOrderDialog.OnselListener() {
        @Override
        public void onSel(int index, String tag) {
            // The index is looked up in the same array that cancel_result wraps. For example,
            // choosing position 2 sends CANCEL_ORDER_REASON[2] as the reason. tag is whatever the
            // dialog hands back, and cancelOrder uses it as the order number.
            String orderReason = Constent.CANCEL_ORDER_REASON[index];
            cancelOrder(tag, orderReason);
        }
    };

    /**
     * 联系商家
     */
    private void loadImidByStore(String storeId) {
        // Two lookups are chained here. The server returns the store's chat identifier in the
        // "storeImIdentifier" field, and TuiKitUtils then resolves a display name for it. The chat
        // opens only once the name arrives. A body without that field throws JSONException, which
        // is only logged, so no chat opens; the progress dialog still closes in onFinish.
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_IMID_BY_STOREID(storeId), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String body, String message) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    final String imId = jsonObject.getString("storeImIdentifier");
                    TuiKitUtils.getUserInfo(imId, new TuiKitUtils.onGetUserInfoCallBack() {
                        @Override
                        public void onGetName(String name) {
                            ChatAty.newInstance(getActivity(), imId, name);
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
            public void Faill(String Message, String errCode) {
                ToastUtil.showMessage(getActivity(), Message);
            }
        });
    }

    /**
     * 再来一单
     */
    private void reTryOrder(String orderId, String storeId) {
        // On success the store's page opens so the user can order again. The current order screen
        // stays open underneath.
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.retryOrder(orderId), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String body, String message) {
                ShopDetailAty.newInstance(getActivity(), storeId);
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String Message, String errCode) {
                ToastUtil.showMessage(getActivity(), Message);
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderNumber, String reason) {
        // The orderNumber parameter shadows the field, so the cancelled order is whatever the
        // caller passes. After success this posts REFRESH_ORDER for any listeners, opens the
        // cancel-success screen, and reloads this order to show its new status.
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Put.cancelOrder(orderNumber, reason), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String body, String message) {
                EventBusUtils.post(MyEvent.REFRESH_ORDER);
                OrderHandleSucAty.NewInstance(getActivity(), OrderHandleSucAty.SucHandle.CANCEL_ORDER);
                loadData();
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String Message, String errCode) {
                ToastUtil.showMessage(getActivity(), Message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dataPresenter.stopReading is called here so the presenter's work ends along with the
        // screen.
        map.onDestroy();
        dataPresenter.stopReading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        // restore the bottom status text and background alpha from the scroll animation state
        long alpha = 255 - (animationPresenter.alphaTop < 0 ? 0 : animationPresenter.alphaTop);
        // listStatusBottomColor is read with the same index, so it must have at least as many
        // entries as listStatusBottom.
        for (int i = 0; i < animationPresenter.listStatusBottom.size(); i++) {
            TextUtils.setTextAlphaNoVisibal(animationPresenter.listStatusBottom.get(i), (int) alpha, animationPresenter.listStatusBottomColor.get(i));
        }
        // Only the low end of the background alpha is clamped here. Values above 255 are passed on
        // to setBackgroundAlpha unchanged.
        setBackgroundAlpha(llBottom, animationPresenter.alpha < 0 ? 0 : animationPresenter.alpha);
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarding the bundle lets map.onCreate restore the map state when the activity is
        // recreated.
        map.onSaveInstanceState(outState);
    }

    /**
     * Fetches the service hotline from the "phone" field of the response and asks before dialing.
     * A body without that field raises JSONException, which shows the "cannot get customer service
     * phone" toast instead of the dialog.
     */
    private void loadCustomerPhone() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_CONSUMER_HOTLINE(), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String body, String message) {
                JSONObject object = null;
                try {
                    object = new JSONObject(body);
                    final String phone = object.getString("phone");
                    CallCustomerDialog callCustomer = new CallCustomerDialog(getActivity());
                    callCustomer.show(phone, new CallCustomerDialog.Listener() {
                        @Override
                        public void onSure() {
                            IntentUtils.callPhone(getActivity(), phone);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showMessage(getActivity(), "获取不到客服电话！");
                }
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String Message, String errCode) {
                ToastUtil.showMessage(getActivity(), Message);
            }
        });
    }
}
