/*
 * Lists nearby POIs with a title, a snippet and a straight-line distance from the point given
 * through setLocation. setLocation must be called before rows are bound, since each bind passes
 * that point to AMapUtils.calculateLineDistance.
 */
package com.talveza.adapter;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.utils.DoubleUtils;

import java.util.List;

public class SelReceivePoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public void setLocation(LatLng location) {
        this.location = location;
    }

    LatLng location;

    public SelReceivePoiAdapter(List<PoiItem> list) {
        super(R.layout.item_sel_receive_poi, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiItem item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getSnippet());

        LatLng lntLng = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
        double distance = AMapUtils.calculateLineDistance(location, lntLng);
        // The distance is in metres. Above 1000 it is divided by 1000 and suffixed "km", so 1530
        // becomes 1.53 km. Exactly 1000 or less stays in metres with an "m" suffix.
        if (distance > 1000) {
            holder.setText(R.id.tv_distance, DoubleUtils.toTwoDouble(distance / 1000) + "km");
        } else {
            holder.setText(R.id.tv_distance, DoubleUtils.toTwoDouble(distance) + "m");
        }
    }
}
