/*
 * Fades the header and the bottom status bar of an order detail screen where a map lies behind a
 * scroll view. The constructor looks up the views from the activity. setBean stores the order,
 * takes its status and colors the three bottom buttons. initScrollEvent then sets up touch
 * forwarding to the map and measures heights after layout. Only for map-tracked orders, and on API
 * 23 and later, it installs the scroll listener that turns the scroll offset into two alpha
 * values. allScrollAlphaEvent applies one value to the page chrome and topScrollAlphaEvent applies
 * the other to the bottom status overlay, and both record the value in a public field.
 */
package com.talveza.presenter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.talveza.R;
import com.talveza.bean.OrderDetailBean;
import com.talveza.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAnimationPresenter {
    private MapView map;
    private ImageView ivBack, ivCollection, ivMapBack, ivMapCollection, ivTop1, ivWatchLive;
    private TextView tvTitle, tvStatus, tvTime, tvStatusContent, tvOrderMapLeft, tvOrderMapCenter, tvOrderMapRight, tvOrderDetailLeft, tvOrderDetailCenter, tvOrderDetailRight, tvWatchLive;
    private RelativeLayout rlTop;
    private LinearLayout llDetailContent, llBottomStatus, llBottom, llBottomStatusAlpha, llWatchLive;
    private RelativeLayout rlTopTitle, rlBottomStatusAlphaTop, rlBottomStatusAlphaContent;
    private ScrollView scrollView;
    private Space spcaeTop;
    private View spaceInscroll;
    public List<TextView> listStatusBottom = new ArrayList<>();//底部按钮
    public List<String> listStatusBottomColor = new ArrayList<>();//底部按钮颜色
    List<TextView> listStatus = new ArrayList<>();//模拟列表状态
    /**
     * Set after layout to the top spacer height plus the bottom status bar height. Offsets below
     * it fade the page in proportionally, and it also bounds the fade of the bottom overlay.
     */
    long spaceHeight;//顶部距离滚动到title隐藏距离
    /**
     * Fade range of the bottom status overlay. With 200 px, a remaining distance of 100 px gives
     * alpha 255*100/200 = 127.
     */
    long bottomStatusHeight = 0;//底部订单状态栏滑动距离
    /**
     * A touch on the in-scroll spacer turns this on and a touch on the detail content turns it
     * off; while it is on, the scroll view's touches go to the map.
     */
    boolean mapEnable = false;//地图是否可以滑动

    /**
     * Copied from the order in setBean, and read when coloring the bottom buttons and the
     * watch-live text.
     */
    int orderStatus = 0;
    private OrderDetailBean bean;
    Activity activity;

    /**
     * Call this before initScrollEvent if the bottom buttons should fade: topScrollAlphaEvent
     * walks listStatusBottom, which stays empty until initBottomBtn fills it here.
     */
    public void setBean(OrderDetailBean bean) {
        this.bean = bean;
        orderStatus = bean.getOrder().getStatus();
        initBottomBtn();
    }

    /**
     * Views are looked up right away, so the activity's content view must already be set when this
     * presenter is built.
     */
    public OrderDetailAnimationPresenter(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {
        findId();
    }

    private void findId() {
        ivBack = (ImageView) activity.findViewById(R.id.iv_back);
        tvTitle = (TextView) activity.findViewById(R.id.tv_title);
        rlTop = (RelativeLayout) activity.findViewById(R.id.rl_top);
        llDetailContent = (LinearLayout) activity.findViewById(R.id.ll_detail_content);
        scrollView = (ScrollView) activity.findViewById(R.id.scrollView);
        spcaeTop = (Space) activity.findViewById(R.id.spcae_top);
        map = (MapView) activity.findViewById(R.id.map);
        rlTopTitle = (RelativeLayout) activity.findViewById(R.id.rl_top_title);
        ivMapBack = (ImageView) activity.findViewById(R.id.iv_map_back);
        ivCollection = (ImageView) activity.findViewById(R.id.iv_collection);
        ivMapCollection = (ImageView) activity.findViewById(R.id.iv_map_collection);
        tvStatus = (TextView) activity.findViewById(R.id.tv_status);
        tvTime = (TextView) activity.findViewById(R.id.tv_time);
        tvStatusContent = (TextView) activity.findViewById(R.id.tv_status_content);
        llBottomStatus = (LinearLayout) activity.findViewById(R.id.ll_bottom_status);
        llBottom = (LinearLayout) activity.findViewById(R.id.ll_bottom);
        ivTop1 = (ImageView) activity.findViewById(R.id.iv_top_1);
        llBottomStatusAlpha = (LinearLayout) activity.findViewById(R.id.ll_bottom_status_alpha);
        rlBottomStatusAlphaTop = (RelativeLayout) activity.findViewById(R.id.rl_bottom_status_alpha_top);
        rlBottomStatusAlphaContent = (RelativeLayout) activity.findViewById(R.id.rl_bottom_status_alpha_content);
        llWatchLive = (LinearLayout) activity.findViewById(R.id.ll_watch_live);
        spaceInscroll = activity.findViewById(R.id.space_inscroll);
        tvWatchLive = (TextView) activity.findViewById(R.id.tv_watch_live);
        ivWatchLive = (ImageView) activity.findViewById(R.id.iv_watch_live);
        tvOrderMapLeft = (TextView) activity.findViewById(R.id.tv_order_map_left);
        tvOrderMapCenter = (TextView) activity.findViewById(R.id.tv_order_map_center);
        tvOrderMapRight = (TextView) activity.findViewById(R.id.tv_order_map_right);
        tvOrderDetailLeft = (TextView) activity.findViewById(R.id.tv_order_detail_left);
        tvOrderDetailCenter = (TextView) activity.findViewById(R.id.tv_order_detail_center);
        tvOrderDetailRight = (TextView) activity.findViewById(R.id.tv_order_detail_right);
    }


    //隐藏距离
    public void initScrollEvent(OrderDetailBean bean) {
        orderStatus = orderStatus;
        // Of bean, only the status fields are read, through mapEnable; the fade colors use
        // orderStatus from setBean. While forwarding is on, the scroll view hands each event to
        // the map and returns the map's result, so an event the map handles never reaches the
        // scroll view's own touch handling.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mapEnable) {
                    return map.dispatchTouchEvent(event);
                }
                return false;
            }
        });

        // Both of these listeners return false, so the spacer and the content still handle the
        // touch normally; they only flip the forwarding switch.
        spaceInscroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mapEnable = true;
                return false;
            }
        });
        llDetailContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mapEnable = false;
                return false;
            }
        });


        //初始化view状态
        ivMapBack.setAlpha(0);
        ivMapCollection.setAlpha(0);
        ivWatchLive.setAlpha(0);
        setBackgroundAlpha(llBottomStatusAlpha, 0);
        // Header texts start as opaque black; the fade methods below replace these colors with
        // white at the current alpha.
        tvTitle.setTextColor(Color.argb(255, 0, 0, 0));
        tvStatus.setTextColor(Color.argb(255, 0, 0, 0));
        tvTitle.setTextColor(Color.argb(255, 0, 0, 0));
        tvStatusContent.setTextColor(Color.argb(255, 0, 0, 0));
        tvTime.setTextColor(Color.argb(255, 0, 0, 0));
        // Heights are read in posted runnables so that they are taken after layout, and the nested
        // post also waits for the status bar. Once the height is known, scrollTo(0, 0) puts the
        // page back at the top.
        spcaeTop.post(new Runnable() {
            @Override
            public void run() {
                llBottomStatus.post(new Runnable() {
                    @Override
                    public void run() {
                        spaceHeight = spcaeTop.getHeight() + llBottomStatus.getHeight();
                        scrollView.scrollTo(0, 0);
                    }
                });
            }
        });
        // Stays 0 until this runs after layout; onScrollChangeListener, which divides by it, reads it
        // itself, as a layout can scroll before this runs.
        llBottomStatusAlpha.post(new Runnable() {
            @Override
            public void run() {
                bottomStatusHeight = llBottomStatusAlpha.getHeight();
            }
        });

        // Map-tracked orders start with the page chrome clear (0) and the status overlay solid
        // (255). These match what the scroll listener computes at offset zero when spaceHeight is
        // at least bottomStatusHeight.
        if (mapEnable(bean)) {
            topScrollAlphaEvent(255);//底部订单状态栏透明度
            allScrollAlphaEvent(0);//页面通用透明度
            spaceInscroll.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 23) {
                scrollView.setOnScrollChangeListener(onScrollChangeListener);
            }

        } else {
            // The empty listener replaces any listener set by an earlier call, so the page stays
            // at full opacity with the status bar hidden.
            if (Build.VERSION.SDK_INT >= 23) {
                scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    }
                });
            }
            spaceInscroll.setVisibility(View.GONE);
            topScrollAlphaEvent(0);//底部订单状态栏透明度
            allScrollAlphaEvent(255);//页面通用透明度
            llBottomStatus.setVisibility(View.GONE);
        }


    }

    /**
     * Reads the status from the given bean, not from the orderStatus field. Statuses 9 and 11 give
     * true, and 12 gives true unless the rider status is 3 or 4, so status 12 with rider status 2
     * returns true. Every other status gives false.
     */
    public boolean mapEnable(OrderDetailBean bean) {
        int orderStatus = bean.getOrder().getStatus();
        switch (orderStatus) {
            case 9:
            case 11:
                return true;
            case 12:
                int riderStatus = bean.getOrder().getRiderStatus();
                switch (riderStatus) {
                    case 3:
                    case 4:
                        return false;
                    default:
                        return true;
                }

            default:
                return false;
        }
    }


    /**
     * Sets the alpha of the view's background drawable and skips a null view or a view with no
     * background. The long is cast to int, so callers keep it within 0 to 255.
     */
    public void setBackgroundAlpha(View view, long alpha) {
        if (view != null && view.getBackground() != null) {
            view.getBackground().setAlpha((int) alpha);
        }
    }

    /**
     * 顶部滑动效果
     */
    public long alphaTop = 0;


    /**
     * At 255 the real status bar is shown and the overlay layer is hidden. At any lower value the
     * status bar becomes INVISIBLE, keeping its space, and the overlay layer is shown with its
     * backgrounds at that alpha. Each bottom button gets 255 - alpha along with its color from
     * listStatusBottomColor at the same index, so the two lists must have the same length.
     */
    private void topScrollAlphaEvent(long alpha) {
        alphaTop = alpha;
        //底部订单状态栏渐变
        llBottomStatus.setVisibility(alpha == 255 ? View.VISIBLE : View.INVISIBLE);

        setBackgroundAlpha(llBottomStatusAlpha, (int) alpha);
        setBackgroundAlpha(rlBottomStatusAlphaTop, (int) alpha);
        setBackgroundAlpha(rlBottomStatusAlphaContent, (int) alpha);//PS:背景需要可改变alpha值。
        for (int i = 0; i < listStatusBottom.size(); i++) {
            // Clamps negative input to 0 before the inverse is taken, so a button's alpha never
            // goes above 255.
            alpha = alpha >= 0 ? alpha : 0;
            TextUtils.setTextAlphaNoVisibal(listStatusBottom.get(i), (int) (255 - alpha), listStatusBottomColor.get(i));
        }

        if (alpha == 255) {
            llBottomStatusAlpha.setVisibility(View.INVISIBLE);
        } else {
            llBottomStatusAlpha.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Last value passed to allScrollAlphaEvent; alphaTop likewise holds the last value applied to
     * the bottom overlay.
     */
    public long alpha = 0;

    //页面通用透明度渐变
    private void allScrollAlphaEvent(long alpha) {
        // The header, title bar, scroll view and bottom backgrounds, the back and collection icons
        // and the white header texts all follow alpha, clamped at 0. The map-side back and
        // collection buttons get 255 - alpha, so one set appears as the other vanishes. ivTop1
        // shows only at 245 and above.
        this.alpha = alpha;
        //底部渐变
        ivTop1.setVisibility(alpha >= 255 - 10 ? View.VISIBLE : View.INVISIBLE);
        setBackgroundAlpha(rlTop, alpha < 0 ? 0 : (int) alpha);
        setBackgroundAlpha(llWatchLive, alpha < 0 ? 0 : (int) alpha);
        setBackgroundAlpha(rlTopTitle, alpha < 0 ? 0 : (int) alpha);
        setBackgroundAlpha(scrollView, alpha < 0 ? 0 : (int) alpha);
        setBackgroundAlpha(llBottom, alpha < 0 ? 0 : (int) alpha);
        ivBack.setAlpha(alpha < 0 ? 0 : (int) alpha);
        ivCollection.setAlpha(alpha < 0 ? 0 : (int) alpha);
        ivBack.setAlpha(alpha < 0 ? 0 : (int) alpha);
        ivWatchLive.setAlpha(alpha < 0 ? 0 : (int) alpha);

        TextUtils.setTextAlpha(tvStatus, alpha < 0 ? 0 : (int) alpha, "ffffff");
        TextUtils.setTextAlpha(tvTitle, alpha < 0 ? 0 : (int) alpha, "ffffff");
        TextUtils.setTextAlpha(tvStatusContent, alpha < 0 ? 0 : (int) alpha, "ffffff");
        TextUtils.setTextAlpha(tvTime, alpha < 0 ? 0 : (int) alpha, "ffffff");
        // Statuses 3 and 6 color the watch-live text 1F1F1F, statuses 4 and 7 color it 37BAA0, and
        // every other status keeps FF6764.
        String colorTvWatchLive = "FF6764";
        switch (orderStatus) {
            case 3:
            case 6:
                colorTvWatchLive = "1F1F1F";
                break;
            case 4:
            case 7:
                colorTvWatchLive = "37BAA0";
                break;
        }

        TextUtils.setTextAlpha(tvWatchLive, alpha < 0 ? 0 : (int) alpha, colorTvWatchLive);

        ivMapBack.setAlpha(255 - (alpha < 0 ? 0 : (int) alpha));
        ivMapCollection.setAlpha(255 - (alpha < 0 ? 0 : (int) alpha));

    }

    //初始化底部按钮
    private void initBottomBtn() {
        // Each call builds fresh lists, so calling setBean again drops the earlier colors. All
        // three buttons start as 1F1F1F, and the switch recolors one slot: index 0 for status 9,
        // index 2 for the other listed statuses. Unlisted statuses keep the default.
        listStatusBottom = new ArrayList<>();
        listStatusBottom.add(tvOrderDetailLeft);
        listStatusBottom.add(tvOrderDetailCenter);
        listStatusBottom.add(tvOrderDetailRight);
        listStatusBottomColor = new ArrayList<>();
        for (int i = 0; i < listStatusBottom.size(); i++) {
            listStatusBottomColor.add("1F1F1F");
        }
        listStatus = new ArrayList<>();
        listStatus.add(tvOrderMapLeft);
        listStatus.add(tvOrderMapCenter);
        listStatus.add(tvOrderMapRight);
        switch (orderStatus) {
            case 110:
            case 1:
                listStatusBottomColor.set(2, "ffb71c");
                break;
            case 11://商家直播煮餐中
                listStatusBottomColor.set(2, "ff6764");
                break;
            case 9://待接单
                listStatusBottomColor.set(0, "37BAA0");
                break;
            case 10://已接单
                listStatusBottomColor.set(2, "37BAA0");
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                listStatusBottomColor.set(2, "ffb71c");
                break;
            // Reads the rider status from the stored bean: 0, 1 and 5 give 37baa0, while 2, 3 and
            // 4 give ffb71c. Any other value leaves index 2 at the default.
            case 12:
                int riderStatus = bean.getOrder().getRiderStatus();
                switch (riderStatus) {
                    case 0:
                    case 1:
                    case 5:
                        listStatusBottomColor.set(2, "37baa0");
                        break;
                    case 2:
                    case 3://配送中
                        listStatusBottomColor.set(2, "ffb71c");
                        break;
                    case 4:
                        listStatusBottomColor.set(2, "ffb71c");
                        break;

                }
                break;
            case 13:
                listStatusBottomColor.set(2, "ffb71c");
                break;
        }
    }

    /**
     * With spaceHeight 400, bottomStatusHeight 200 and scrollY 100, the page alpha is 255*100/400
     * = 63, and the overlay distance 400-100 = 300 is clamped to 200, giving 255. At scrollY 300
     * the values are 191 and 127; at 500 they are 255 and 0.
     */
    View.OnScrollChangeListener onScrollChangeListener = new View.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            bottomStatusHeight = llBottomStatusAlpha.getHeight();
            long alphaStatusTop;
            if (scrollY < spaceHeight) {
                // Multiplying before dividing stops long division from truncating the ratio to 0.
                alphaStatusTop = 255 * scrollY / spaceHeight;
                allScrollAlphaEvent(alphaStatusTop);
            } else {
                alphaStatusTop = 255;
                allScrollAlphaEvent(alphaStatusTop);
            }
            // The overlay fades by how far the page still is from spaceHeight, clamped to between
            // 0 and bottomStatusHeight. It therefore fades only over the last bottomStatusHeight
            // pixels before that point.
            alphaStatusTop = spaceHeight - scrollY;
            if (alphaStatusTop < 0) {
                alphaStatusTop = 0;
            } else if (alphaStatusTop > bottomStatusHeight) {
                alphaStatusTop = bottomStatusHeight;
            }
            alphaStatusTop = 255 * alphaStatusTop / bottomStatusHeight;
            topScrollAlphaEvent(alphaStatusTop);
        }
    };

}
