/*
 * Supplies the pages of a banner, each a full-size ImageView showing one drawable resource id from
 * the data list.
 */
package com.talveza.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class StartBannerAdapter extends BannerAdapter<Integer, StartBannerAdapter.BannerViewHolder> {

    public StartBannerAdapter(List<Integer> mDatas) {
        super(mDatas);
    }

    //创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches each image to fill the whole page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {

        // Each item is used directly as a resource id, so the list must hold only valid drawable
        // ids.
        holder.imageView.setImageResource(data);
    }

    /**
     * Keeps the page's ImageView so onBindView can set its image without looking the view up.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
