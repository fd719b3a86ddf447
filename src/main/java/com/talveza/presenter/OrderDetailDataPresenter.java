/*
 * Fills an order-detail screen from an OrderDetailBean. The constructor looks up the activity's
 * views and attaches two non-scrolling lists; setBean then drives everything else. On each setBean
 * call, the countdown listener is registered, the order status is turned into status, time and
 * hint text written identically to three sets of views, and the order fields, price rows and dish
 * list are filled in. For statuses 1 and 9 a SecondReadingUtils countdown is started, and its
 * callbacks redraw the remaining time kept in readingTime. Expired or timed-out orders show a
 * TipsDialog whose dismissal finishes the activity and posts a refresh event.
 */
package com.talveza.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talveza.R;
import com.talveza.adapter.OderDetailMenuAdapter;
import com.talveza.adapter.OrderDetailPriceAdapter;
import com.talveza.bean.OrderDetailBean;
import com.talveza.dialog.TipsDialog;
import com.talveza.event.MyEvent;
import com.talveza.utils.DateUtils;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.SecondReadingUtils;
import com.talveza.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * statusEvent and the countdown callbacks dereference bean, and for most statuses bean.getOrder(),
 * directly, so setBean must be called with a non-null bean before any of them run.
 */
public class OrderDetailDataPresenter {
    Activity activity;
    private TextView tvShopName;
    /**
     * Status most recently passed to statusEvent, including codes that match no case; starts at 0.
     */
    int orderStatus=0;
    private TextView tvStatusContent;

    private TextView tvRemark;
    private TextView tvRiderName;
    private TextView tvTime;
    private TextView tvStatus;
    private TextView tvArriveTime;
    private TextView tvSendType;
    private TextView tvSendAddr;
    TextView tvContentBz;
    private TextView tvPriceAll;
    private TextView tvContentLxr;
    private TextView tvContentLxfs;
    private TextView tvContentDdh;
    private TextView tvContentZffs;
    private TextView tvContentXdsj;

    private OderDetailMenuAdapter menuAdapter;
    private OrderDetailPriceAdapter priceAdapter;

    /**
     * Each status line exists as three views (plain, Alpha, Bottom); the branches in statusEvent
     * and the countdown write the same text to all three, so they never show different states.
     */
    private TextView tvStatusAlpha, tvTimeAlpha, tvStatusContentAlpha;
    TextView tvPhone, tvStatusBottom, tvTimeBottom, tvStatusContentBottom;

    RecyclerView rvMenu, rvPrice;

    private OrderDetailBean bean;

    /**
     * findId must run before initAdapter, because initAdapter sets layout managers on rvMenu and
     * rvPrice; the countdown helper is created here so it exists before setBean registers its
     * listener.
     */
    public OrderDetailDataPresenter(Activity activity) {
        this.activity = activity;
        findId();
        secondReadingUtils=new SecondReadingUtils();
        initAdapter();

    }

    /**
     * Resolves views from the activity's current content, so the activity must already have set a
     * layout containing these ids; an id not found there leaves its field null.
     */
    private void findId() {
        tvStatus = activity.findViewById(R.id.tv_status);
        tvTime = activity.findViewById(R.id.tv_time);
        tvStatusContent = activity.findViewById(R.id.tv_status_content);

        tvShopName = activity.findViewById(R.id.tv_shop_name);
        tvPriceAll = activity.findViewById(R.id.tv_price_all);
        tvContentLxr = activity.findViewById(R.id.tv_content_lxr);
        tvContentLxfs = activity.findViewById(R.id.tv_content_lxfs);

        tvContentDdh = activity.findViewById(R.id.tv_content_ddh);
        tvContentZffs = activity.findViewById(R.id.tv_content_zffs);
        tvContentXdsj = activity.findViewById(R.id.tv_content_xdsj);
        tvRemark = activity.findViewById(R.id.tv_remark);
        tvContentBz = activity.findViewById(R.id.tv_content_bz);

        tvRiderName = activity.findViewById(R.id.tv_rider_name);

        tvSendType = activity.findViewById(R.id.tv_send_type);
        tvArriveTime = activity.findViewById(R.id.tv_arrive_time);
        tvSendAddr = activity.findViewById(R.id.tv_send_addr);

        tvStatusBottom = activity.findViewById(R.id.tv_status_bottom);
        tvTimeBottom = activity.findViewById(R.id.tv_time_bottom);
        tvStatusContentBottom = activity.findViewById(R.id.tv_status_content_bottom);

        tvStatusAlpha = activity.findViewById(R.id.tv_status_alpha);
        tvTimeAlpha = activity.findViewById(R.id.tv_time_alpha);
        tvStatusContentAlpha = activity.findViewById(R.id.tv_status_content_alpha);
        tvPhone = activity.findViewById(R.id.tv_phone);

        rvMenu = activity.findViewById(R.id.rv_menu);
        rvPrice = activity.findViewById(R.id.rv_price);

    }
    /**
     * Set by statusEvent to the bean's seconds times 1000 and lowered by 1000 in each reading
     * callback; for example 600 seconds gives 600000, and after three calls it is 597000.
     */
    long readingTime=0;//单位：毫秒
    SecondReadingUtils secondReadingUtils;
    /**
     * Calling this again re-registers the countdown listener and re-runs statusEvent, which may
     * start the countdown again with the new bean's remaining seconds.
     */
    public void setBean(OrderDetailBean bean){
        this.bean=bean;
        loadDataEvent();
    }

    /**
     * 读秒
     * 基础信息
     * 头部相关信息
     * 状态
     */
    private void loadDataEvent() {
        // The listener is registered before statusEvent can call secondReadingUtils.start, so the
        // callbacks are in place when the countdown begins.
        initReading();
        // Status text is set only when an order is present; initData still runs either way and
        // fills the dish list.
        if(bean.getOrder()!=null){
            statusEvent(bean.getOrder().getStatus());
        }
        initData();
    }

    private void initData() {
        if(bean.getOrder()!=null){
            tvShopName.setText(bean.getOrder().getStoreName());

            // The price list is rebuilt from scratch on each call with exactly two rows, packaging
            // fee then delivery fee; the grand total goes to tvPriceAll separately.
            List<OrderDetailPriceAdapter.PriceAdapterBean> list = new ArrayList<>();
            list.add(new OrderDetailPriceAdapter.PriceAdapterBean("打包费", bean.getOrder().getPackagePrice().toString()));
            list.add(new OrderDetailPriceAdapter.PriceAdapterBean("配送费", bean.getOrder().getDeliveryPrice().toString()));
            priceAdapter.setNewData(list);
            priceAdapter.notifyDataSetChanged();
            tvPriceAll.setText(bean.getOrder().getPrice().toString());

            tvContentLxr.setText(bean.getOrder().getUserName());
            tvContentLxfs.setText(bean.getOrder().getPhone());
            tvContentDdh.setText(bean.getOrder().getOrderId());
            // Only 0 maps to the WeChat Pay label; any other value, including unknown codes, shows
            // the Alipay label.
            tvContentZffs.setText(bean.getOrder().getPayMethod() == 0 ? "微信支付" : "支付宝支付");//	0：微信 其他：支付宝
            if(bean.getOrder().getOrderTime()!=null){
                // Times arrive with a "T" between date and time; replacing it with a space gives
                // the displayed form.
                tvContentXdsj.setText(bean.getOrder().getOrderTime().replace("T"," "));
            }
            tvRemark.setText(bean.getOrder().getRemarks());
            // The same remarks string fills both remark views.
            tvContentBz.setText(bean.getOrder().getRemarks());
            tvRiderName.setText(bean.getOrder().getRiderName());
            tvSendType.setText(bean.getOrder().getDeliveryMode());
            tvPhone.setText(bean.getOrder().getPhone());
            //状态15、16显示送达时间，其余显示预计送达时间
            if (bean.getOrder().getStatus() == 15 || bean.getOrder().getStatus() == 16) {
                // In both branches a null delivery time leaves tvArriveTime with whatever text it
                // had before.
                if (bean.getDeliveryTime() != null) {
                    tvArriveTime.setText("送达时间："+DateUtils.getarriveTime(bean.getDeliveryTime().replace("T"," ")));
                }
            } else {
                if (bean.getDeliveryTime() != null) {
                    tvArriveTime.setText("预计送达时间："+DateUtils.getarriveTime(bean.getDeliveryTime().replace("T"," ")));
                }
            }
            // Logs the whole bean as JSON at warning level on every call.
            Log.w("tagtesthttporder",new Gson().toJson(bean));

            tvSendAddr.setText(bean.getOrder().getAddress());

        }
        // Runs even when there is no order, so the dish list is always replaced by whatever
        // getDishesList returns.
        menuAdapter.setList(bean.getDishesList());
    }
    private void initAdapter() {
        // Both adapters start with empty lists; initData later replaces their contents.
        menuAdapter = new OderDetailMenuAdapter(new ArrayList<>());
        priceAdapter = new OrderDetailPriceAdapter(new ArrayList<>());
        // canScrollVertically returning false stops each list from scrolling by itself.
        rvMenu.setLayoutManager(new LinearLayoutManager(getActivity()) {
            //禁止滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvPrice.setLayoutManager(new LinearLayoutManager(getActivity()) {
            //禁止滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvMenu.setAdapter(menuAdapter);
        rvPrice.setAdapter(priceAdapter);
    }

    /**
     * Unlisted codes change no view and only update orderStatus. The time string is computed once
     * up front and shared by every branch that shows an estimated arrival.
     */
    public void statusEvent(int status) {
        String time="";
        // If the delivery time is empty or formatting throws, time stays empty, and branches that
        // check it leave the time views with their previous text.
        try{
            if(!StringUtils.isEmpt(bean.getDeliveryTime())){
                time=DateUtils.getarriveTime(bean.getDeliveryTime().replace("T"," "));
            }
        }catch (Exception e){
            time="";
        }


        orderStatus=status;
        switch (status) {
            case 1://未支付  10分钟未支付 就超时了
                // A remaining time of exactly 0 still starts the countdown; only a negative value
                // counts as already expired, showing 00:00 and the expiry tip, which closes the
                // screen on dismiss. The seconds are cast to int for start and multiplied by 1000
                // for readingTime.
                if(bean.getPriceTime()>=0){//单位：秒
                    secondReadingUtils.start((int) bean.getPriceTime());
                    readingTime=bean.getPriceTime()*1000;
                }else{
                    tvStatus.setText("等待支付，剩余00:00");
                    tvStatusAlpha.setText("等待支付，剩余00:00");
                    tvStatusBottom.setText("等待支付，剩余00:00");
                    showTips("订单已过期");
                }
                if(!StringUtils.isEmpt(time)){
                    tvTime.setText("预计"+time+"送达");
                    tvTimeAlpha.setText("预计"+time+"送达");
                    tvTimeBottom.setText("预计"+time+"送达");
                }
                tvStatusContent.setText("请在10分钟内完成支付，超时自动取消！");
                tvStatusContentAlpha.setText("请在10分钟内完成支付，超时自动取消！");
                tvStatusContentBottom.setText("请在10分钟内完成支付，超时自动取消！");

                break;
            case 2://订单取消
                tvStatus.setText("订单已取消");
                tvStatusAlpha.setText("订单已取消");
                tvStatusBottom.setText("订单已取消");
                tvTime.setText("您的订单已取消");
                tvTimeAlpha.setText("您的订单已取消");
                tvTimeBottom.setText("您的订单已取消");
                tvStatusContent.setText("");
                tvStatusContentAlpha.setText("");
                tvStatusContentBottom.setText("");
                break;
            case 3://取消并退款
            // Codes 3 through 8 share one branch: shown as cancelled, with the order's total price
            // as the refund amount.
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                tvStatus.setText("订单已取消");
                tvStatusAlpha.setText("订单已取消");
                tvStatusBottom.setText("订单已取消");
                tvTime.setText("您的订单已取消");
                tvTimeAlpha.setText("您的订单已取消");
                tvTimeBottom.setText("您的订单已取消");
                tvStatusContent.setText("退款金额：￥" + bean.getOrder().getTotalPrice());
                tvStatusContentAlpha.setText("退款金额：￥" + bean.getOrder().getTotalPrice());
                tvStatusContentBottom.setText("退款金额：￥" + bean.getOrder().getTotalPrice());
                break;

            case 9://支付成功,等待商家接单//商家接单读秒 // 5分钟
                // Same rule as status 1 but using getOrdersTime: zero or more seconds starts the
                // countdown, while a negative value shows 00:00 and the expiry tip.
                if(bean.getOrdersTime()>=0){
                    readingTime=bean.getOrdersTime()*1000;
                    secondReadingUtils.start((int) bean.getOrdersTime());
                }else{
                    tvStatus.setText("等待支付，剩余00:00");
                    tvStatusBottom.setText("等待支付，剩余00:00");
                    tvStatusAlpha.setText("等待支付，剩余00:00");
                    showTips("订单已过期");

                }
                if(!StringUtils.isEmpt(time)){
                    tvTime.setText("预计"+time+"送达");
                    tvTimeBottom.setText("预计"+time+"送达");
                    tvTimeAlpha.setText("预计"+time+"送达");
                }
                tvStatusContent.setText("商家在5分钟内未接单订单将自动取消，请耐心等待！");
                tvStatusContentAlpha.setText("商家在5分钟内未接单订单将自动取消，请耐心等待！");
                tvStatusContentBottom.setText("商家在5分钟内未接单订单将自动取消，请耐心等待！");



                break;
            case 10://商家已接单
                tvStatus.setText("商家已接单");
                tvStatusBottom.setText("商家已接单");
                tvStatusAlpha.setText("商家已接单");
                if(!StringUtils.isEmpt(time)){
                    tvTime.setText("预计"+time+"送达");
                    tvTimeAlpha.setText("预计"+time+"送达");
                    tvTimeBottom.setText("预计"+time+"送达");
                }
                tvStatusContent.setText("商家正在备货中请耐心等待哟~");
                tvStatusContentAlpha.setText("商家正在备货中请耐心等待哟~");
                tvStatusContentBottom.setText("商家正在备货中请耐心等待哟~");

                break;
            case 11://制作中
                tvStatus.setText("商家正在直播制作菜品");
                tvStatusAlpha.setText("商家正在直播制作菜品");
                tvStatusBottom.setText("商家正在直播制作菜品");
                if(!StringUtils.isEmpt(time)){
                    tvTime.setText("预计"+time+"送达");
                    tvTimeAlpha.setText("预计"+time+"送达");
                    tvTimeBottom.setText("预计"+time+"送达");
                }
                tvStatusContent.setText("制作中可观看直播，点击观看制作过程哦！");
                tvStatusContentAlpha.setText("制作中可观看直播，点击观看制作过程哦！");
                tvStatusContentBottom.setText("制作中可观看直播，点击观看制作过程哦！");

                break;
            case 12://按骑手状态显示
                // For status 12 the text follows the rider status: 0, 1 and 5 show made and
                // waiting for pickup, 2 rider accepted, 3 on the way, 4 delivered; any other rider
                // status leaves the views untouched.
                int deliveryMode = bean.getOrder().getRiderStatus();
                if(deliveryMode==0||deliveryMode==1||deliveryMode==5) {//商家制作完成 等待骑手取餐
                    tvStatus.setText("制作完成");
                    tvStatusAlpha.setText("制作完成");
                    tvStatusBottom.setText("制作完成");
                    if(!StringUtils.isEmpt(time)){
                        tvTime.setText("预计"+time+"送达");
                        tvTimeAlpha.setText("预计"+time+"送达");
                        tvTimeBottom.setText("预计"+time+"送达");
                    }
                    tvStatusContent.setText("菜品制作完成，等待骑手取餐！");
                    tvStatusContentAlpha.setText("菜品制作完成，等待骑手取餐！");
                    tvStatusContentBottom.setText("菜品制作完成，等待骑手取餐！");

                }else if(deliveryMode==2){
                    tvStatus.setText("骑手已接单");
                    tvStatusAlpha.setText("骑手已接单");
                    tvStatusBottom.setText("骑手已接单");
                    if(!StringUtils.isEmpt(time)){
                        tvTime.setText("预计"+time+"送达");
                        tvTimeAlpha.setText("预计"+time+"送达");
                        tvTimeBottom.setText("预计"+time+"送达");
                    }
                    tvStatusContent.setText("骑手已经接单啦，等待骑手取餐");
                    tvStatusContentAlpha.setText("骑手已经接单啦，等待骑手取餐");
                    tvStatusContentBottom.setText("骑手已经接单啦，等待骑手取餐");

                }else if(deliveryMode==3){
                    tvStatus.setText("骑手配送中");
                    tvStatusAlpha.setText("骑手配送中");
                    tvStatusBottom.setText("骑手配送中");
                    if(!StringUtils.isEmpt(time)){
                        tvTime.setText("预计"+time+"送达");
                        tvTimeAlpha.setText("预计"+time+"送达");
                        tvTimeBottom.setText("预计"+time+"送达");
                    }
                    tvStatusContent.setText("骑手正在配送中，请您耐心等待哟~");
                    tvStatusContentAlpha.setText("骑手正在配送中，请您耐心等待哟~");
                    tvStatusContentBottom.setText("骑手正在配送中，请您耐心等待哟~");

                }else if(deliveryMode==4){
                    tvStatus.setText("已送达");
                    tvStatusAlpha.setText("已送达");
                    tvStatusBottom.setText("已送达");
                    tvTime.setText("商品已送达");
                    tvTimeAlpha.setText("商品已送达");
                    tvTimeBottom.setText("商品已送达");
                    tvStatusContent.setText("感谢您对平台的信任，欢迎您再次光临!");
                    tvStatusContentAlpha.setText("感谢您对平台的信任，欢迎您再次光临!");
                    tvStatusContentBottom.setText("感谢您对平台的信任，欢迎您再次光临!");
                }
                break;

            // Completed orders show fixed text whatever the delivery time is.
            case 13://订单完成//商品已送达
                tvStatus.setText("订单已完成");
                tvStatusAlpha.setText("订单已完成");
                tvStatusBottom.setText("订单已完成");
                tvTime.setText("商品已送达");
                tvTimeAlpha.setText("商品已送达");
                tvTimeBottom.setText("商品已送达");
                tvStatusContent.setText("感谢您对平台的信任，欢迎您再次光临!");
                tvStatusContentAlpha.setText("感谢您对平台的信任，欢迎您再次光临!");
                tvStatusContentBottom.setText("感谢您对平台的信任，欢迎您再次光临!");
                break;
            // Unknown codes, including 15 and 16 which initData only uses for the arrival label,
            // leave the status views as they were.
            default:
                break;
        }
    }

    /**
     * Each callback reads the status from the bean, not from orderStatus, and only statuses 9 and
     * 1 get text; for other statuses the callbacks leave the views alone.
     */
    private void initReading() {
        secondReadingUtils.setListener(new SecondReadingUtils.OnSecondReadingListener() {
            @Override
            public void start() {
                // Shows the starting remaining time without changing readingTime.
                if(bean.getOrder().getStatus()==9){
                    //等待商家接单，剩余mm:ss
                    tvStatus.setText("等待商家接单，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                    tvStatusAlpha.setText("等待商家接单，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                    tvStatusBottom.setText("等待商家接单，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                }else if(bean.getOrder().getStatus()==1){
                    //等待支付，剩余mm:ss
                    tvStatus.setText("等待支付，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                    tvStatusAlpha.setText("等待支付，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                    tvStatusBottom.setText("等待支付，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                }
            }

            @Override
            public void reading(int second) {
                // readingTime falls by a fixed 1000 ms on each call; the second argument is not
                // used.
                readingTime = readingTime - 1000;
                if(bean.getOrder().getStatus()==9){
                    //等待商家接单，剩余mm:ss
                    tvStatus.setText("等待商家接单，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                    tvStatusAlpha.setText("等待商家接单，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                    tvStatusBottom.setText("等待商家接单，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                }else if(bean.getOrder().getStatus()==1){
                    //等待支付，剩余mm:ss
                    tvStatus.setText("等待支付，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                    tvStatusAlpha.setText("等待支付，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                    tvStatusBottom.setText("等待支付，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                }

            }

            @Override
            public void end() {
                // The timeout tip is shown first; its dismissal finishes the activity and posts a
                // refresh, while the views get a last update from the current readingTime.
                showTips("订单已超时");
                if(bean.getOrder().getStatus()==9){
                    //等待商家接单，剩余mm:ss
                    tvStatus.setText("等待商家接单，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                    tvStatusAlpha.setText("等待商家接单，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                    tvStatusBottom.setText("等待商家接单，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                }else if(bean.getOrder().getStatus()==1){
                    //等待支付，剩余mm:ss
                    tvStatus.setText("等待支付，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                    tvStatusAlpha.setText("等待支付，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                    tvStatusBottom.setText("等待支付，剩余"+DateUtils.dateLong2Str(readingTime,"mm:ss"));
                }
            }
        });
    }
    /**
     * The confirm callback does nothing; all closing work happens in the dismiss listener, so the
     * activity finishes however the dialog is dismissed.
     */
    public void showTips(String content){
        TipsDialog tipsDialog=new TipsDialog(getActivity());
        tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // The activity is finished and then REFRESH_ORDER is posted through EventBusUtils,
                // so subscribers can reload order data after this screen closes.
                activity.finish();
                EventBusUtils.post(MyEvent.REFRESH_ORDER);
            }
        });
        tipsDialog.show(content, new TipsDialog.OnDialogListener() {
            @Override
            public void onSure() {

            }
        });

    }
    /**
     * Stops the countdown, so no timeout tip shows once the screen is gone.
     */
    public void stopReading(){
        secondReadingUtils.stop();
    }
    /**
     * Returns the activity passed to the constructor; used for the layout managers and the dialog.
     */
    private Activity getActivity(){
        return activity;
    }
}
