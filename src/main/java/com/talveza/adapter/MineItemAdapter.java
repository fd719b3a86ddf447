/*
 * Binds ItemBean rows into the item_mine layout for a BaseQuickAdapter list: each row shows the
 * bean's title, an optional icon and an optional point marker. The public isShowImg flag is read
 * on every bind and applies to all rows at once, so a change only reaches rows that are bound
 * after it, for example after the adapter is notified.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;

import java.io.Serializable;
import java.util.List;

public class MineItemAdapter extends BaseQuickAdapter<MineItemAdapter.ItemBean, BaseViewHolder> {
    public MineItemAdapter(List<ItemBean> data) {
        super(R.layout.item_mine, data);
    }

    /**
     * Lets a subclass use another layout, which must still contain the tv, iv and iv_point views
     * that convert looks up.
     */
    protected MineItemAdapter(int layoutResId, List<ItemBean> data) {
        super(layoutResId, data);
    }
    public void setShowImg(boolean showImg) {
        isShowImg = showImg;
    }

    public boolean isShowImg=true;
    @Override
    protected void convert(BaseViewHolder helper, ItemBean item) {
        helper.setText(R.id.tv, item.getTitle());
        ImageView imageView = helper.getView(R.id.iv);
        ImageView ivPoint = helper.getView(R.id.iv_point);
        if (isShowImg){
            // The bean's id goes straight to setImageResource, so it has to be a drawable resource
            // id, not a data key.
            imageView.setImageResource(item.getId());
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
        // Beans built with the two-argument constructor keep pointEnable false, so their marker
        // stays gone until setPointEnable(true).
        ivPoint.setVisibility(item.isPointEnable()?View.VISIBLE:View.GONE);
    }

    public static class ItemBean implements Serializable{
        boolean pointEnable=false;
        String title;
        int id;

        public ItemBean(String title,int id) {
            this.title = title;
            this.id = id;
        }

        public ItemBean(String title, int id, boolean pointEnable) {
            this.title = title;
            this.id = id;
            this.pointEnable = pointEnable;
        }

        public boolean isPointEnable() {
            return pointEnable;
        }

        public void setPointEnable(boolean pointEnable) {
            this.pointEnable = pointEnable;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
