/*
 * Feeds a banner carousel with image URLs. Each page is a plain ImageView created in code, sized
 * to fill the page and center-cropped. The URL is loaded into it through GlideUtils with corners
 * rounded to 15 dp.
 */
package com.talveza.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

//加载网络图片
public class BannerSimpleAdapter extends BannerAdapter<String, BannerSimpleAdapter.BannerViewHolder> {

    public BannerSimpleAdapter(List<String> datas) {
        super(datas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Center-crop fills the page and trims whatever overflows, so an image of any aspect ratio
        // covers it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // BannerUtils.dp2px converts 15 dp to pixels for the screen's density before the value is
        // used as the corner radius.
        GlideUtils.setCornersImage(holder.imageView, data, BannerUtils.dp2px(15));
    }

    /**
     * Holds the page's ImageView so onBindView can load into it without a lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
