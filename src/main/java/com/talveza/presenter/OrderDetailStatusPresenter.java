/*
 * Drives the top status header and the bottom action buttons of an order-detail screen from an
 * order's status code. The constructor looks up every view in the given activity. setBean stores
 * the order and calls statusEvent, which picks colours, texts and up to three buttons for that
 * status. It then calls initContentInfo to show or hide the info rows. Each position's buttons
 * share one click listener that turns a button's click type into a call on the CallBack set by
 * setCallBack. showTips and the order-error dialog close the activity when dismissed.
 */
package com.talveza.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talveza.R;
import com.talveza.bean.OrderDetailBean;
import com.talveza.bean.OrderDetailStatusbtnBean;
import com.talveza.dialog.OrderErrorDialog;
import com.talveza.dialog.TipsDialog;
import com.talveza.event.MyEvent;
import com.talveza.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailStatusPresenter {
    Activity activity;
    private TextView tvStatus, tvTime, tvStatusContent, tvTitle, tvOrderDetailLeft,
            tvOrderDetailCenter, tvOrderDetailRight, tvOrderMapLeft, tvOrderMapCenter, tvOrderMapRight,
            tvOrderAlphaLeft, tvOrderAlphaCenter, tvOrderAlphaRight, tvWatchLive;
    private ImageView ivBack, ivCollection, ivWatchLive;
    private RelativeLayout rlTopTitle;
    private LinearLayout llContentLxr, llContentLxfs, llContentDdh, llContentZffs, llContentXdsj, llContentBz;
    private LinearLayout llBaseInfo, llRiderName, llWatchLive;
    List<TextView> listStatusBottom = new ArrayList<>();
    List<TextView> listStatus = new ArrayList<>();
    /**
     * Last status passed to statusEvent; initContentInfo switches on this field rather than taking
     * the status as a parameter.
     */
    int orderStatus = 0;//订单状态
    long readingTime = 0;
    /**
     * Receives every button action; it must be set before any button or the watch-live row is
     * tapped, since the listeners call it without a null check.
     */
    CallBack callBack;
    /**
     * Order set by setBean; statusEvent (status 12) and initContentInfo (statuses 11 and 12) read
     * its rider status, so those statuses need a bean first.
     */
    private OrderDetailBean bean;

    /**
     * Views are resolved here, so the activity's content view must already be set when the
     * presenter is built.
     */
    public OrderDetailStatusPresenter(Activity activity) {
        this.activity = activity;
        initView();
    }

    /**
     * Storing the bean before calling statusEvent matters, because the status-12 branches read the
     * rider status from this field.
     */
    public void setBean(OrderDetailBean bean) {
        this.bean = bean;
        statusEvent(bean.getOrder().getStatus());
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private void initView() {
        initBottomBtn();
        findId();
    }

    private void initBottomBtn() {
        listStatusBottom = new ArrayList<>();
        listStatusBottom.add(tvOrderDetailLeft);
        listStatusBottom.add(tvOrderDetailCenter);
        listStatusBottom.add(tvOrderDetailRight);
        listStatus = new ArrayList<>();
        listStatus.add(tvOrderMapLeft);
        listStatus.add(tvOrderMapCenter);
        listStatus.add(tvOrderMapRight);
    }

    /**
     * Each lookup searches the activity's current view hierarchy; an id not in the layout leaves
     * its field null, and the later setters would then throw.
     */
    private void findId() {
        ivBack = activity.findViewById(R.id.iv_back);
        tvTitle = activity.findViewById(R.id.tv_title);
        rlTopTitle = activity.findViewById(R.id.rl_top_title);
        ivCollection = activity.findViewById(R.id.iv_collection);
        tvStatus = activity.findViewById(R.id.tv_status);
        tvTime = activity.findViewById(R.id.tv_time);
        tvStatusContent = activity.findViewById(R.id.tv_status_content);
        llBaseInfo = activity.findViewById(R.id.ll_base_info);
        llContentLxr = activity.findViewById(R.id.ll_content_lxr);
        llContentLxfs = activity.findViewById(R.id.ll_content_lxfs);
        llContentDdh = activity.findViewById(R.id.ll_content_ddh);
        llContentZffs = activity.findViewById(R.id.ll_content_zffs);
        llContentXdsj = activity.findViewById(R.id.ll_content_xdsj);
        llContentBz = activity.findViewById(R.id.ll_content_bz);
        llRiderName = activity.findViewById(R.id.ll_rider_name);
        llWatchLive = activity.findViewById(R.id.ll_watch_live);
        tvWatchLive = activity.findViewById(R.id.tv_watch_live);
        ivWatchLive = activity.findViewById(R.id.iv_watch_live);
        tvOrderAlphaLeft = activity.findViewById(R.id.tv_order_alpha_left);
        tvOrderAlphaCenter = activity.findViewById(R.id.tv_order_alpha_center);
        tvOrderAlphaRight = activity.findViewById(R.id.tv_order_alpha_right);
        tvOrderMapLeft = activity.findViewById(R.id.tv_order_map_left);
        tvOrderMapCenter = activity.findViewById(R.id.tv_order_map_center);
        tvOrderMapRight = activity.findViewById(R.id.tv_order_map_right);
        tvOrderDetailLeft = activity.findViewById(R.id.tv_order_detail_left);
        tvOrderDetailCenter = activity.findViewById(R.id.tv_order_detail_center);
        tvOrderDetailRight = activity.findViewById(R.id.tv_order_detail_right);
    }

    /**
     * 弹出提示弹窗
     *
     * @param tips 提示内容
     */
    public void showTips(String tips) {
        TipsDialog tipsDialog = new TipsDialog(getActivity());
        tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                activity.finish();
                EventBusUtils.post(MyEvent.REFRESH_ORDER);
            }
        });
        tipsDialog.show(tips, new TipsDialog.OnDialogListener() {
            @Override
            public void onSure() {
            }
        });
    }

    /**
     * 底部按钮分左、中、右三个位置，每个位置同时设置 Detail、Map、Alpha 三个按钮，
     * 传入 null 时隐藏该位置的按钮
     *
     * @param left   左边按钮
     * @param center 中间按钮
     * @param right  右边按钮
     */
    public void setBtnStyle(OrderDetailStatusbtnBean left, OrderDetailStatusbtnBean center, OrderDetailStatusbtnBean right) {
        if (left == null) {
            tvOrderDetailLeft.setVisibility(View.INVISIBLE);
            tvOrderMapLeft.setVisibility(View.INVISIBLE);
            tvOrderAlphaLeft.setVisibility(View.INVISIBLE);
        } else {
            tvOrderDetailLeft.setText(left.getContent());
            tvOrderDetailLeft.setVisibility(View.VISIBLE);
            tvOrderDetailLeft.setTextColor(left.getTextColor());
            tvOrderDetailLeft.setBackgroundResource(left.getTextBg());

            tvOrderMapLeft.setText(left.getContent());
            tvOrderMapLeft.setVisibility(View.VISIBLE);
            tvOrderMapLeft.setTextColor(left.getTextColor());
            tvOrderMapLeft.setBackgroundResource(left.getTextBg());

            tvOrderAlphaLeft.setText(left.getContent());
            tvOrderAlphaLeft.setVisibility(View.VISIBLE);
            tvOrderAlphaLeft.setTextColor(left.getTextColor());
            tvOrderAlphaLeft.setBackgroundResource(left.getTextBg());
        }
        if (center == null) {
            tvOrderDetailCenter.setVisibility(View.INVISIBLE);
            tvOrderMapCenter.setVisibility(View.INVISIBLE);
            tvOrderAlphaCenter.setVisibility(View.INVISIBLE);
        } else {
            tvOrderDetailCenter.setText(center.getContent());
            tvOrderDetailCenter.setVisibility(View.VISIBLE);
            tvOrderDetailCenter.setTextColor(center.getTextColor());
            tvOrderDetailCenter.setBackgroundResource(center.getTextBg());

            tvOrderMapCenter.setText(center.getContent());
            tvOrderMapCenter.setVisibility(View.VISIBLE);
            tvOrderMapCenter.setTextColor(center.getTextColor());
            tvOrderMapCenter.setBackgroundResource(center.getTextBg());

            tvOrderAlphaCenter.setText(center.getContent());
            tvOrderAlphaCenter.setVisibility(View.VISIBLE);
            tvOrderAlphaCenter.setTextColor(center.getTextColor());
            tvOrderAlphaCenter.setBackgroundResource(center.getTextBg());
        }
        if (right == null) {
            tvOrderDetailRight.setVisibility(View.INVISIBLE);

            tvOrderMapRight.setVisibility(View.INVISIBLE);

            tvOrderAlphaRight.setVisibility(View.INVISIBLE);
        } else {
            tvOrderDetailRight.setText(right.getContent());
            tvOrderDetailRight.setVisibility(View.VISIBLE);
            tvOrderDetailRight.setTextColor(right.getTextColor());
            tvOrderDetailRight.setBackgroundResource(right.getTextBg());

            tvOrderMapRight.setText(right.getContent());
            tvOrderMapRight.setVisibility(View.VISIBLE);
            tvOrderMapRight.setTextColor(right.getTextColor());
            tvOrderMapRight.setBackgroundResource(right.getTextBg());

            tvOrderAlphaRight.setText(right.getContent());
            tvOrderAlphaRight.setVisibility(View.VISIBLE);
            tvOrderAlphaRight.setTextColor(right.getTextColor());
            tvOrderAlphaRight.setBackgroundResource(right.getTextBg());
        }
        // Built anew on each call, so it captures the beans for this call only, and re-registering
        // it on all nine views replaces the listener from any earlier status.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailStatusbtnBean orderDetailStatusbtnBean = null;
                // The three views at one position (map, detail, alpha) all map to the same bean,
                // so any of them triggers the same action.
                switch (v.getId()) {
                    case R.id.tv_order_map_left:
                    case R.id.tv_order_detail_left:
                    case R.id.tv_order_alpha_left:
                        orderDetailStatusbtnBean = left;
                        break;
                    case R.id.tv_order_map_center:
                    case R.id.tv_order_detail_center:
                    case R.id.tv_order_alpha_center:
                        orderDetailStatusbtnBean = center;
                        break;
                    case R.id.tv_order_map_right:
                    case R.id.tv_order_detail_right:
                    case R.id.tv_order_alpha_right:
                        orderDetailStatusbtnBean = right;
                        break;
                }
                // A click on a hidden position finds a null bean and does nothing; a click type
                // outside 0 to 9 also falls through silently.
                if (orderDetailStatusbtnBean != null) {
                    // Click types map to callbacks as 0 cancel, 1 one more order, 2 call rider, 3
                    // call business, 4 change address, 5 watch live, 6 comment, 7 payment, 8 watch
                    // other, 9 refund detail.
                    switch (orderDetailStatusbtnBean.getClickType()) {
                        case 0:
                            callBack.onCancelOrder();
                            break;
                        case 1:
                            callBack.onOneMoreOrder();
                            break;
                        case 2:
                            callBack.onCallRider();
                            break;
                        case 3:
                            callBack.onCallBusiness();
                            break;
                        case 4:
                            callBack.onChangeAddr();
                            break;
                        case 5:
                            callBack.onWatchLive();
                            break;
                        case 6:
                            callBack.onComment();
                            break;
                        case 7:
                            callBack.onPayment();
                            break;
                        case 8:
                            callBack.onWatchOther();
                            break;
                        case 9:
                            callBack.onRefundDetail();
                            break;
                    }
                }
            }
        };
        // The same listener goes on all nine views, left to right, for the detail, map and alpha
        // rows.
        tvOrderDetailLeft.setOnClickListener(click);
        tvOrderDetailCenter.setOnClickListener(click);
        tvOrderDetailRight.setOnClickListener(click);
        tvOrderMapLeft.setOnClickListener(click);
        tvOrderMapCenter.setOnClickListener(click);
        tvOrderMapRight.setOnClickListener(click);
        tvOrderAlphaLeft.setOnClickListener(click);
        tvOrderAlphaCenter.setOnClickListener(click);
        tvOrderAlphaRight.setOnClickListener(click);

    }

    /**
     * 设置状态
     *
     * @param status 订单状态
     */
    public void statusEvent(int status) {
        orderStatus = status;
        switch (status) {
            // Statuses 1 and 110 share one layout: yellow header, dark text and icons, no left
            // button, a cancel-order center button and a pay-now right button.
            case 1:
            case 110:
                // Only 110 also opens the order-error dialog, and dismissing it finishes the
                // activity; the layout below is still applied behind it.
                if (status == 110) {
                    OrderErrorDialog orderErrorDialog = new OrderErrorDialog(getActivity());
                    orderErrorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getActivity().finish();
                        }
                    });
                    orderErrorDialog.show();
                }
                setBtnStyle(null, new OrderDetailStatusbtnBean("取消订单", 0xFF1F1F1F, R.drawable.s_c_null_1f1f1f_200, 0),
                        new OrderDetailStatusbtnBean("立即支付", 0xFFFFB71C, R.drawable.s_c_null_ffb71c_200, 7));
                rlTopTitle.setBackgroundResource(R.mipmap.bg_order_detail_yellow);
                tvStatus.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                tvTitle.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                tvTime.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                tvStatusContent.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                ivBack.setImageResource(R.mipmap.ic_back_black);
                ivCollection.setImageResource(R.mipmap.ic_collection_black_big);
                llWatchLive.setVisibility(View.GONE);
                break;
            // Status 10 (goods being prepared) shows only a right contact-business button on a
            // green header with white text and icons.
            case 10:
                tvStatusContent.setText("商家正在备货中请耐心等待哟~");
                setBtnStyle(null, null, new OrderDetailStatusbtnBean("联系商家", 0xFF1F1F1F, R.drawable.s_c_null_37baa0_200, 3));
                rlTopTitle.setBackgroundResource(R.mipmap.bg_order_detail_green);
                tvStatus.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvTime.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvStatusContent.setTextColor(getActivity().getResources().getColor(R.color.white));
                ivBack.setImageResource(R.mipmap.ic_back_white);
                ivCollection.setImageResource(R.mipmap.ic_collection_white);
                llWatchLive.setVisibility(View.GONE);
                break;
            // Status 11 is the only status that makes the row open the live stream; its text, red
            // colour and red arrow are set here.
            case 11:
                tvStatusContent.setText("制作中可观看直播，点击观看制作过程哦！");
                setBtnStyle(null, new OrderDetailStatusbtnBean("联系商家", 0xFF1F1F1F, R.drawable.s_c_null_1f1f1f_200, 3),
                        new OrderDetailStatusbtnBean("观看直播", 0xFFFF6764, R.drawable.s_c_null_ff6764_200, 5));
                rlTopTitle.setBackgroundResource(R.mipmap.bg_order_detail_green);
                tvStatus.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvTime.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvStatusContent.setTextColor(getActivity().getResources().getColor(R.color.white));
                ivBack.setImageResource(R.mipmap.ic_back_white);
                ivCollection.setImageResource(R.mipmap.ic_collection_white);
                llWatchLive.setVisibility(View.VISIBLE);
                tvWatchLive.setText("观看直播");
                tvWatchLive.setTextColor(0xFFFF6764);
                ivWatchLive.setImageResource(R.mipmap.ic_right_red);
                // The listener goes on the whole row, whereas the refund branch below puts its
                // listener on the text view only.
                llWatchLive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onWatchLive();
                    }
                });
                break;
            // Status 12 is split by the bean's rider status; a rider status not listed here leaves
            // the header and buttons from the previous call.
            case 12:
                // For example, rider status 3 sets the delivering message and three buttons, left
                // one-more-order, center call-rider and right contact-business, on the green
                // header.
                switch (bean.getOrder().getRiderStatus()) {
                    case 2:
                        tvStatusContent.setText("骑手已经接单啦，等待骑手取餐");
                        setBtnStyle(new OrderDetailStatusbtnBean("再来一单", 0xFFFFB71C, R.drawable.s_c_null_ffb71c_200, 1),
                                new OrderDetailStatusbtnBean("致电骑手", 0xFF1F1F1F, R.drawable.s_c_null_1f1f1f_200, 2),
                                new OrderDetailStatusbtnBean("联系商家", 0xFF1F1F1F, R.drawable.s_c_null_1f1f1f_200, 3));
                        rlTopTitle.setBackgroundResource(R.mipmap.bg_order_detail_green);
                        tvStatus.setTextColor(getActivity().getResources().getColor(R.color.white));
                        tvTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
                        tvTime.setTextColor(getActivity().getResources().getColor(R.color.white));
                        tvStatusContent.setTextColor(getActivity().getResources().getColor(R.color.white));
                        ivBack.setImageResource(R.mipmap.ic_back_white);
                        ivCollection.setImageResource(R.mipmap.ic_collection_white);
                        llWatchLive.setVisibility(View.GONE);
                        break;
                    // Rider statuses 3 and 100 get the same buttons as 2 and differ only in the
                    // message text.
                    case 3:
                    case 100:
                        tvStatusContent.setText("骑手正在配送中，请您耐心等待哟~");
                        setBtnStyle(new OrderDetailStatusbtnBean("再来一单", 0xFFFFB71C, R.drawable.s_c_null_ffb71c_200, 1),
                                new OrderDetailStatusbtnBean("致电骑手", 0xFF1F1F1F, R.drawable.s_c_null_1f1f1f_200, 2),
                                new OrderDetailStatusbtnBean("联系商家", 0xFF1F1F1F, R.drawable.s_c_null_1f1f1f_200, 3));
                        rlTopTitle.setBackgroundResource(R.mipmap.bg_order_detail_green);
                        tvStatus.setTextColor(getActivity().getResources().getColor(R.color.white));
                        tvTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
                        tvTime.setTextColor(getActivity().getResources().getColor(R.color.white));
                        tvStatusContent.setTextColor(getActivity().getResources().getColor(R.color.white));
                        ivBack.setImageResource(R.mipmap.ic_back_white);
                        ivCollection.setImageResource(R.mipmap.ic_collection_white);
                        llWatchLive.setVisibility(View.GONE);
                        break;
                    // Rider statuses 0, 1 and 5 have no rider to call, so the left slot is empty
                    // and only one-more-order and contact-business show.
                    case 0:
                    case 1:
                    case 5:
                        tvStatusContent.setText("菜品制作完成，等待骑手取餐！");
                        setBtnStyle(null, new OrderDetailStatusbtnBean("再来一单", 0xFF1F1F1F, R.drawable.s_c_null_1f1f1f_200, 1),
                                new OrderDetailStatusbtnBean("联系商家", 0xFF37BAA0, R.drawable.s_c_null_37baa0_200, 3));
                        rlTopTitle.setBackgroundResource(R.mipmap.bg_order_detail_green);
                        tvStatus.setTextColor(getActivity().getResources().getColor(R.color.white));
                        tvTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
                        tvTime.setTextColor(getActivity().getResources().getColor(R.color.white));
                        tvStatusContent.setTextColor(getActivity().getResources().getColor(R.color.white));
                        ivBack.setImageResource(R.mipmap.ic_back_white);
                        ivCollection.setImageResource(R.mipmap.ic_collection_white);
                        llWatchLive.setVisibility(View.GONE);
                        break;
                    // Rider status 4 switches to the grey header and dark icons used for finished
                    // orders, offering one-more-order and comment.
                    case 4:
                        tvStatusContent.setText("感谢您对平台的信任，欢迎您再次光临!");
                        setBtnStyle(null, new OrderDetailStatusbtnBean("再来一单", 0xFF1F1F1F, R.drawable.s_c_null_1f1f1f_200, 1),
                                new OrderDetailStatusbtnBean("评价", 0xFFFFB71C, R.drawable.s_c_null_ffb71c_200, 6));
                        rlTopTitle.setBackgroundResource(R.mipmap.bg_order_detail_grey);
                        tvStatus.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                        tvTitle.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                        tvTime.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                        tvStatusContent.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                        ivBack.setImageResource(R.mipmap.ic_back_black);
                        ivCollection.setImageResource(R.mipmap.ic_collection_black_big);
                        llWatchLive.setVisibility(View.GONE);
                        break;
                }
                break;
            // Status 13 uses the same closing message and grey header as rider status 4, but pairs
            // contact-business with one-more-order.
            case 13:
                tvStatusContent.setText("感谢您对平台的信任，欢迎您再次光临!");
                setBtnStyle(null, new OrderDetailStatusbtnBean("联系商家", 0xFF1F1F1F, R.drawable.s_c_null_1f1f1f_200, 3),
                        new OrderDetailStatusbtnBean("再来一单", 0xFFFFB71C, R.drawable.s_c_null_ffb71c_200, 1));
                rlTopTitle.setBackgroundResource(R.mipmap.bg_order_detail_grey);
                tvStatus.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                tvTitle.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                tvTime.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                tvStatusContent.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                ivBack.setImageResource(R.mipmap.ic_back_black);
                ivCollection.setImageResource(R.mipmap.ic_collection_black_big);
                llWatchLive.setVisibility(View.GONE);
                break;
            // Status 9 is the only case that fills all three slots with cancel, contact-business
            // and change-address on the yellow header; the status message text is left untouched.
            case 9:
                setBtnStyle(new OrderDetailStatusbtnBean("取消订单", 0xFF37BAA0, R.drawable.s_c_null_37baa0_200, 0),
                        new OrderDetailStatusbtnBean("联系商家", 0xFF1F1F1F, R.drawable.s_c_null_1f1f1f_200, 3),
                        new OrderDetailStatusbtnBean("更改地址", 0xFF1F1F1F, R.drawable.s_c_null_1f1f1f_200, 4));
                rlTopTitle.setBackgroundResource(R.mipmap.bg_order_detail_yellow);
                tvStatus.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                tvTitle.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                tvTime.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                tvStatusContent.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                ivBack.setImageResource(R.mipmap.ic_back_black);
                ivCollection.setImageResource(R.mipmap.ic_collection_black_big);
                llWatchLive.setVisibility(View.GONE);
                break;
            // Statuses 2 to 8 share the grey header and the browse-other-shops plus one-more-order
            // buttons; only the refund row differs between them.
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                setBtnStyle(null, new OrderDetailStatusbtnBean("逛逛别家", 0xFF1f1f1f, R.drawable.s_c_null_1f1f1f_200, 8), new OrderDetailStatusbtnBean("再来一单", 0xFFFFB71C, R.drawable.s_c_null_ffb71c_200, 1));
                rlTopTitle.setBackgroundResource(R.mipmap.bg_order_detail_grey);
                tvStatus.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                tvTitle.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                tvTime.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                tvStatusContent.setTextColor(getActivity().getResources().getColor(R.color.text_1f));
                ivBack.setImageResource(R.mipmap.ic_back_black);
                ivCollection.setImageResource(R.mipmap.ic_collection_black_big);
                // Status 2 hides the row and leaves the switch early through this break, so it
                // gets no refund label or listener.
                if (status == 2) {
                    llWatchLive.setVisibility(View.GONE);
                    break;
                }
                llWatchLive.setVisibility(View.VISIBLE);
                // The refund label pairs statuses three apart: 3 and 6 in progress, 4 and 7
                // complete, 5 and 8 failed, each with matching text colour and arrow icon.
                switch (status) {
                    case 3:
                    case 6:
                        tvWatchLive.setText("退款中");
                        tvWatchLive.setTextColor(0xFF1F1F1F);
                        ivWatchLive.setImageResource(R.mipmap.ic_right_black);
                        break;
                    case 7:
                    case 4:
                        tvWatchLive.setText("退款完成");
                        tvWatchLive.setTextColor(0xFF37BAA0);
                        ivWatchLive.setImageResource(R.mipmap.ic_right_green);
                        break;
                    case 8:
                    case 5:
                        tvWatchLive.setText("退款失败");
                        tvWatchLive.setTextColor(0xFFFF6764);
                        ivWatchLive.setImageResource(R.mipmap.ic_right_red);
                        break;

                }
                // Tapping the label, not the surrounding row, opens refund details for statuses 3
                // to 8.
                tvWatchLive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onRefundDetail();
                    }
                });
                break;
        }
        // Runs for every status, including ones no case above handled.
        initContentInfo();
    }

    private Activity getActivity() {
        return activity;
    }

    /**
     * 设置显示隐藏一些信息内容
     */
    private void initContentInfo() {
        // A status with no case, such as 0, leaves every row as it was.
        switch (orderStatus) {
            // Only this group shows llBaseInfo, llContentLxr, llContentXdsj and llContentDdh; the
            // other groups never change those last three, so they keep the visibility set here.
            case 1:
            case 110:
                llRiderName.setVisibility(View.GONE);
                llBaseInfo.setVisibility(View.VISIBLE);
                llContentLxr.setVisibility(View.VISIBLE);
                llContentXdsj.setVisibility(View.VISIBLE);
                llContentDdh.setVisibility(View.VISIBLE);
                llContentLxfs.setVisibility(View.GONE);
                llContentZffs.setVisibility(View.GONE);
                llContentBz.setVisibility(View.GONE);
                break;
            // Statuses 3 to 10 hide the rider and llBaseInfo rows and show llContentLxfs,
            // llContentZffs and llContentBz.
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                llRiderName.setVisibility(View.GONE);
                llBaseInfo.setVisibility(View.GONE);
                llContentLxfs.setVisibility(View.VISIBLE);
                llContentZffs.setVisibility(View.VISIBLE);
                llContentBz.setVisibility(View.VISIBLE);
                break;
            // Status 2 hides all five rows this method manages outside the 1 and 110 group.
            case 2:
                llRiderName.setVisibility(View.GONE);
                llBaseInfo.setVisibility(View.GONE);
                llContentLxfs.setVisibility(View.GONE);
                llContentZffs.setVisibility(View.GONE);
                llContentBz.setVisibility(View.GONE);
                break;

            // Statuses 11 and 12 also read the bean's rider status, so setBean must have run
            // before statusEvent is called with either.
            case 11:
            case 12:
                // Only the rider row changes with rider status: hidden for 0, 1 and 5, shown for
                // 2, 3 and 4. A rider status such as 100 matches no case and leaves the rows
                // unchanged.
                switch (bean.getOrder().getRiderStatus()) {
                    case 1:
                    case 0:
                    case 5:
                        llRiderName.setVisibility(View.GONE);
                        llBaseInfo.setVisibility(View.GONE);
                        llContentLxfs.setVisibility(View.VISIBLE);
                        llContentZffs.setVisibility(View.VISIBLE);
                        llContentBz.setVisibility(View.VISIBLE);
                        break;
                    // Rider statuses 2, 3 and 4 give the same result; 4 is a separate case with
                    // identical settings.
                    case 2:
                    case 3:
                        llRiderName.setVisibility(View.VISIBLE);
                        llBaseInfo.setVisibility(View.GONE);
                        llContentLxfs.setVisibility(View.VISIBLE);
                        llContentZffs.setVisibility(View.VISIBLE);
                        llContentBz.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        llRiderName.setVisibility(View.VISIBLE);
                        llBaseInfo.setVisibility(View.GONE);
                        llContentLxfs.setVisibility(View.VISIBLE);
                        llContentZffs.setVisibility(View.VISIBLE);
                        llContentBz.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            // Status 13 always shows the rider row, with no check on rider status.
            case 13:
                llRiderName.setVisibility(View.VISIBLE);
                llBaseInfo.setVisibility(View.GONE);
                llContentLxfs.setVisibility(View.VISIBLE);
                llContentZffs.setVisibility(View.VISIBLE);
                llContentBz.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Implemented by the screen that owns the presenter; the click listeners in setBtnStyle and
     * statusEvent invoke these methods on the main thread.
     */
    public interface CallBack {
        void onCancelOrder();

        void onOneMoreOrder();

        void onCallRider();

        void onCallBusiness();

        void onChangeAddr();

        void onWatchLive();

        void onComment();

        void onPayment();

        void onRefundDetail();

        void onWatchOther();
    }
}
