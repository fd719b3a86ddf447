/*
 * Sets up the order detail map. initMap centers the camera, fills two inflated marker layouts with
 * status text, and places a shop marker and, during delivery, a rider marker. setBean must run
 * before initMap, since each step reads the stored order, and setCallBack must run before a shop
 * marker is tapped. The rider marker is added at once from its view. The shop marker appears only
 * after its avatar loads, when loadImgIntoMap renders the laid-out view to a bitmap through
 * getViewBitmap.
 */
package com.talveza.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talveza.R;
import com.talveza.bean.OrderDetailBean;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.MapUtils;
import com.talveza.utils.TextUtils;
import com.youth.banner.util.BannerUtils;

public class OrderDetailMapPresenter {
    /**
     * shopMarker is assigned inside the image callback, so until the avatar loads, a tap matches
     * no shop marker. Each load replaces the reference.
     */
    Marker shopMarker, riderMarker;
    MapView map;
    AMap aMap = null;
    int orderStatus = 0;

    CallBack callBack;
    private OrderDetailBean bean;
    Activity activity;

    public void setBean(OrderDetailBean bean) {
        this.bean = bean;
    }

    public OrderDetailMapPresenter(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {
        map = (MapView) activity.findViewById(R.id.map);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives taps on the shop marker: onWatchLive for status 11 and onToShop for any other
     * status.
     */
    public interface CallBack {
        void onWatchLive();

        void onToShop();
    }


    /**
     * When a rider address with non-zero latitude and longitude exists, the camera goes to the
     * rider at zoom 17; otherwise it goes to the store. Tilt and bearing are zero in both cases.
     */
    public void initMap(int orderStatus) {
        this.orderStatus = orderStatus;
        aMap = map.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        if (bean.getRiderAddress() == null || bean.getRiderAddress().getLat() == 0 || bean.getRiderAddress().getLng() == 0) {
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(bean.getStore().getLat(), bean.getStore().getLng()), 17, 0, 0)));
        } else {
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(bean.getRiderAddress().getLat(), bean.getRiderAddress().getLng()), 17, 0, 0)));
        }
        // Both layouts are inflated without a parent. The shop view is later measured and rendered
        // by getViewBitmap, and the rider view is handed to BitmapDescriptorFactory.fromView.
        View viewShop = LayoutInflater.from(getActivity()).inflate(R.layout.marker_shop, null);
        TextView tvShopStatus = viewShop.findViewById(R.id.tv_status);
        TextView tvShopContent = viewShop.findViewById(R.id.tv_content);
        TextView tvShopWatchLive = viewShop.findViewById(R.id.tv_watch_live);
        TextView tvShopIvStatus = viewShop.findViewById(R.id.tv_ivstatus);
        ImageView iv_shop = viewShop.findViewById(R.id.iv);
        View viewRider = LayoutInflater.from(getActivity()).inflate(R.layout.marker_rider, null);
        TextView tvRiderStatus = viewRider.findViewById(R.id.tv_status);
        TextView tvRiderContent = viewRider.findViewById(R.id.tv_content);
        // Statuses 9, 10 and 11 place the shop marker with different captions, and 11 also shows
        // the watch-live label. Statuses not listed here add no marker.
        switch (orderStatus) {
            case 9://待接单
                tvShopStatus.setText("商家待接单");
                tvShopWatchLive.setVisibility(View.GONE);
                tvShopContent.setVisibility(View.GONE);
                tvShopContent.setText("商家待接单");
                tvShopIvStatus.setVisibility(View.GONE);

                loadImgIntoMap(viewShop, new LatLng(bean.getStore().getLat(), bean.getStore().getLng()), iv_shop, bean.getStore().getAvatar(), R.mipmap.ic_img_small_cor);
                break;
            case 10://已接单
                tvShopStatus.setText("商家已接单");
                tvShopWatchLive.setVisibility(View.GONE);
                tvShopContent.setVisibility(View.VISIBLE);
                tvShopContent.setText("商家正在准备制作中");
                tvShopIvStatus.setVisibility(View.GONE);
                loadImgIntoMap(viewShop, new LatLng(bean.getStore().getLat(), bean.getStore().getLng()), iv_shop, bean.getStore().getAvatar(), R.mipmap.ic_img_small_cor);
                break;
            case 11://商家直播煮餐中
                tvShopStatus.setText("商家正在直播烹饪中");
                tvShopWatchLive.setVisibility(View.VISIBLE);
                tvShopContent.setVisibility(View.GONE);
                tvShopIvStatus.setVisibility(View.VISIBLE);
                loadImgIntoMap(viewShop, new LatLng(bean.getStore().getLat(), bean.getStore().getLng()), iv_shop, bean.getStore().getAvatar(), R.mipmap.ic_img_small_cor);


                break;
            case 12:
                // Rider statuses 0, 1 and 5 show the shop waiting for pickup, but the shop marker
                // is added only when a rider address exists. Statuses 2 and 3 add a rider marker
                // with a distance caption, while 4 and other values add nothing.
                int riderStatus = bean.getOrder().getRiderStatus();
                switch (riderStatus) {
                    case 0:
                    case 1:
                    case 5:
                        tvShopStatus.setText("商家已制作完成");
                        tvShopWatchLive.setVisibility(View.GONE);
                        tvShopContent.setVisibility(View.VISIBLE);
                        tvShopContent.setText("等待骑手取货");
                        tvShopIvStatus.setVisibility(View.GONE);

                        if (bean.getRiderAddress() != null) {
                            loadImgIntoMap(viewShop, new LatLng(bean.getStore().getLat(), bean.getStore().getLng()), iv_shop, bean.getStore().getAvatar(), R.mipmap.ic_img_small_cor);
                        }
                        break;

                    case 2://骑手赶往商家
                        tvRiderStatus.setText("骑手正在赶往商家");
                        if (bean.getRiderAddress() != null && bean.getRiderAddress().getLat() != 0 && bean.getRiderAddress().getLng() != 0) {
                            // Status 2 measures from the rider to the store and status 3 from the
                            // rider to the receiver address. Both skip the marker when either
                            // rider coordinate is zero.
                            String distance = MapUtils.getDistanceStr(bean.getRiderAddress().getLat(),
                                    bean.getRiderAddress().getLng(),
                                    bean.getStore().getLat(),
                                    bean.getStore().getLng());
                            tvRiderContent.setText(TextUtils.getSpannableString("距离商家" + distance, distance, -14737633));
                            riderMarker = aMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(bean.getRiderAddress().getLat(), bean.getRiderAddress().getLng()))
                                    .icon(BitmapDescriptorFactory.fromView(viewRider)));
                        }
                        break;
                    case 3://配送中
                        tvRiderStatus.setText("骑手正在配送中");
                        if (bean.getRiderAddress() != null && bean.getRiderAddress().getLat() != 0 && bean.getRiderAddress().getLng() != 0) {
                            String distance = MapUtils.getDistanceStr(bean.getRiderAddress().getLat(),
                                    bean.getRiderAddress().getLng(),
                                    bean.getUserAddress().getReceiverLat(),
                                    bean.getUserAddress().getReceiverLng());
                            tvRiderContent.setText(TextUtils.getSpannableString("距离您" + distance, distance, -14737633));
                            riderMarker = aMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(bean.getRiderAddress().getLat(), bean.getRiderAddress().getLng()))
                                    .icon(BitmapDescriptorFactory.fromView(viewRider)));
                        }
                        break;

                }
                break;

        }

        // Only taps on the shop marker reach the callback, and orderStatus here is the value
        // passed to initMap. Returning false leaves the event unconsumed, so the map still runs
        // its default marker handling.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker == shopMarker) {
                    if (orderStatus == 11) {
                        callBack.onWatchLive();
                    } else {
                        callBack.onToShop();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Renders a view that is not attached. Measuring with UNSPECIFIED lets it take its wrapped
     * size, layout places it at that size, and a bitmap is then made from its drawing cache with
     * Bitmap.createBitmap.
     */
    public Bitmap getViewBitmap(View addViewContent) {

        addViewContent.setDrawingCacheEnabled(true);

        addViewContent.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        addViewContent.layout(0, 0,
                addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());

        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        return bitmap;

    }


    /**
     * Loads the avatar into the shop view's image with 5 dp rounded corners and the given
     * placeholder. Only when the drawable is ready does it set the drawable, render the whole view
     * and add a marker at latLng.
     */
    private void loadImgIntoMap(View viewShop, LatLng latLng, ImageView iv_shop, String avatar, int placeholder) {
        GlideUtils.setCornersImage(iv_shop, avatar, BannerUtils.dp2px(5), placeholder, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                iv_shop.setImageDrawable(resource);
                shopMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(getViewBitmap(viewShop))));
            }
        });

    }

    private Activity getActivity() {
        return activity;
    }
}
