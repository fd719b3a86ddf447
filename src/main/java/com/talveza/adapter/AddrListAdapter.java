/*
 * Binds saved delivery addresses to item_addr rows. Each row shows the receiver's name, phone,
 * address with house number, a form of address and one place tag. Tapping the edit area or the
 * delete area of a row hands the row's address id to the OnItemListener set by the host. The edit
 * path also passes the receiver's coordinates as a LatLng. setOnItemListener must be called before
 * any row is tapped, because the click handlers call the listener directly.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.bean.AddrBean;
import com.talveza.utils.StringUtils;

import java.util.List;

public class AddrListAdapter extends BaseQuickAdapter<AddrBean, BaseViewHolder> {

    OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener){
        this.onItemListener = onItemListener;
    }

    public AddrListAdapter(List<AddrBean> data) {
        super(R.layout.item_addr, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddrBean item) {
        // Listeners are reattached on each bind, so a recycled row always reports the item it
        // currently shows.
        helper.getView(R.id.ll_editor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.OnEditor(item.getAddressId(),new LatLng(item.getReceiverLat(),item.getReceiverLng()));
            }
        });

        helper.getView(R.id.ll_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.OnDel(item.getAddressId());
            }
        });
        //设置文本
        helper.setText(R.id.tv_name, item.getUsername());
        helper.setText(R.id.tv_phone, StringUtils.encodePhone(item.getPhone()));
        // getStr is applied to each part before they are joined into one line of text.
        helper.setText(R.id.tv_addr, StringUtils.getStr(item.getAddress())+StringUtils.getStr(item.getHouseNumber()));

        //设置性别
        TextView tv_sex = helper.getView(R.id.tv_sex);
        TextView tv_family = helper.getView(R.id.tv_family);
        TextView tv_company = helper.getView(R.id.tv_company);
        TextView tv_school = helper.getView(R.id.tv_school);

        // Appellation 1 shows 先生, 2 shows 女士, and any other value shows 无.
        if(item.getAppellation()==1){
            tv_sex.setText("先生");
        }else if(item.getAppellation()==2){
            tv_sex.setText("女士");
        }else {
            tv_sex.setText("无");
        }

        //设置标签
        if(item.getTag()==0){
            // Tag 0 hides all three labels, and tags 1, 2 and 3 show only the home, company or
            // school label. Any other value leaves the visibility the row had from its previous
            // binding.
            tv_family.setVisibility(View.GONE);
            tv_company.setVisibility(View.GONE);
            tv_school.setVisibility(View.GONE);

        }else if(item.getTag()==1){
            //家
            tv_family.setVisibility(View.VISIBLE);
            tv_company.setVisibility(View.GONE);
            tv_school.setVisibility(View.GONE);

        }else if(item.getTag()==2){
            //公司
            tv_family.setVisibility(View.GONE);
            tv_company.setVisibility(View.VISIBLE);
            tv_school.setVisibility(View.GONE);

        }else if(item.getTag()==3){
            //学校
            tv_family.setVisibility(View.GONE);
            tv_company.setVisibility(View.GONE);
            tv_school.setVisibility(View.VISIBLE);
        }




    }
    /**
     * Callbacks for row actions; addressId comes straight from the bound AddrBean.
     */
    public interface OnItemListener{
        void OnEditor(String addressId, LatLng latLng);
        void OnDel(String addressId);
    }
}
