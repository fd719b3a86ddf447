/*
 * Displays dishes in a cuisine list. Each row shows the dish image with 5 dp rounded corners, its
 * name and the price of its first specification. The status label is always hidden.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.dto.DishDTO;
import com.talveza.dto.SpecificationDTO;
import com.talveza.utils.DoubleUtils;
import com.talveza.utils.GlideUtils;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class CuisineDishesAdapter extends BaseQuickAdapter<DishDTO, BaseViewHolder> {


    public CuisineDishesAdapter(List<DishDTO> data) {
        super(R.layout.item_cuisine_dishes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DishDTO item) {
        //不显示状态
        TextView tv_status = helper.getView(R.id.tv_status);
        tv_status.setVisibility(View.GONE);

        ImageView ivItemImage = helper.getView(R.id.iv);
        // With no dish details, the image and name keep whatever the row showed before.
        if (item.getDishes()!=null) {
            //加载图片
            GlideUtils.setCornersImage(ivItemImage,item.getDishes().getImage(),BannerUtils.dp2px(5), R.mipmap.ic_img_big_cor);
            //设置名字
            helper.setText(R.id.tv_name,item.getDishes().getName());
        }
        // Only the first specification's price is shown, formatted by toTwoDouble. When the list
        // is null or empty, the price text is left as the row had it.
        if (item.getSpecification() != null && item.getSpecification().size() > 0) {
            //设置价格
            helper.setText(R.id.tv_price,  DoubleUtils.toTwoDouble(item.getSpecification().get(0).getPrice()));
        }
    }
}
