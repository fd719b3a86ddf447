/*
 * Shows a store's info tab: name, address, hours, category text and up to three photos, with a
 * phone button and a link to the qualifications screen. The owner passes a StoreDetailBean through
 * setDetailBean, which fetches a StoreDetailDetailBean by that store's id and keeps it in bean.
 * The response is drawn only if the ButterKnife views are bound at that moment, checked through
 * tvName. Views are bound in injectFragment and unbound in onDestroyView, so outside that window
 * they are null.
 */
package com.talveza.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talveza.R;
import com.talveza.activity.QualificationsAty;
import com.talveza.base.BaseFragment;
import com.talveza.bean.StoreDetailBean;
import com.talveza.bean.StoreDetailDetailBean;
import com.talveza.dialog.CustomerDialog;
import com.talveza.dialog.PhotoDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.IntentUtils;
import com.talveza.utils.StringUtils;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailDetailFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.rl_qualification)
    RelativeLayout rlQualification;
    Unbinder unbinder;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_workTime)
    TextView tvWorkTime;

    /**
     * Starts the fetch at once; detailBean and its getStore() must be non-null. If the response
     * arrives while no views are bound, bean is kept but this path draws nothing.
     */
    public void setDetailBean(StoreDetailBean detailBean) {
        this.detailBean=detailBean;
        loadData();
    }

    StoreDetailBean detailBean;

    public static ShopDetailDetailFragment newInstance(String id) {
        ShopDetailDetailFragment fragment=new ShopDetailDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void injectFragment(View view) {
        unbinder= ButterKnife.bind(this,view);
    }

    StoreDetailDetailBean bean;
    private void loadData(){
        // The store id is concatenated with an empty string to turn it into the String the request
        // builder takes.
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_SHOP_STORE_DETAIL(""+detailBean.getStore().getStoreId()), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String msg) {
                bean = GsonUtils.INSTANCE.getBean(result,StoreDetailDetailBean.class);
                // tvName stands in for the whole set of bindings: null means the view is not
                // created yet or has been unbound.
                if (tvName != null) {
                    loadEvent();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void Faill(String faillReson, String interfaceNumber) {
                ToastUtil.showMessage(getActivity(),faillReson);

            }
        });
    }

    private void loadEvent(){
        tvName.setText(bean.getStoreName());
        tvAddr.setText(bean.getAddress());
        tvWorkTime.setText(bean.getTimeInterval());
        tvContent.setText(bean.getCategoryMaster());
        imgEvent();
    }

    private void imgEvent(){
        // The images field is a comma-separated string; only its first three entries are shown.
        List<String> listImg = StringUtils.string2List(bean.getImages(), ",");
        List<ImageView> listIv = new ArrayList<>();
        listIv.add(iv1);
        listIv.add(iv2);
        listIv.add(iv3);
        // Finds the index of the clicked view among the three slots and opens the photo at the
        // same index in listImg.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i=0;i<listIv.size();i++){
                    if(listIv.get(i).getId()==view.getId()){
                        PhotoDialog photoDialog = new PhotoDialog(getActivity());
                        photoDialog.show(false,listImg.get(i));
                    }
                }
            }
        };
        for (int i=0;i<listIv.size();i++){
            // Slot i is shown only when listImg has an entry i: with two images iv1 and iv2 show
            // with 5 dp rounded corners and iv3 is hidden, so it cannot be clicked.
            if(listImg.size()-1>=i){
                listIv.get(i).setVisibility(View.VISIBLE);
                GlideUtils.setCornersImage(listIv.get(i), listImg.get(i), BannerUtils.dp2px(5));
            }else{
                listIv.get(i).setVisibility(View.GONE);
            }
            listIv.get(i).setOnClickListener(clickListener);
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_shop_detail_detail;
    }


    @OnClick({R.id.iv_phone, R.id.rl_qualification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                CustomerDialog customerDialog = new CustomerDialog(getActivity());
                customerDialog.show("是否拨打商家电话？", new CustomerDialog.Listener() {
                    @Override
                    public void onSure() {
                        // Before the detail response arrives there is no phone number, so
                        // confirming does nothing.
                        if (bean == null) {
                            return;
                        }
                        IntentUtils.callPhone(getActivity(),bean.getStorePhone());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.rl_qualification:
                IntentUtils.startAty(getActivity(), QualificationsAty.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if the view was destroyed before injectFragment bound it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
