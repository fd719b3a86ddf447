/*
 * Shows the user's favorited stores in two vertical lists and lets the user open a store or remove
 * it from favorites. One list is fed from the response's delivery-ok list and the other from its
 * delivery-not list. onCreate binds the views, sets fixed texts, builds both adapters and then
 * posts one favorites request. The response is parsed into bean, and loadEvent fills the adapters
 * from it. A tap on a row opens that store through toStoreAty; a long press asks for confirmation
 * and, once the server call succeeds, removes the row from the list it came from.
 */
package com.talveza.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveza.R;
import com.talveza.adapter.HomeShopAdapter;
import com.talveza.base.BaseAty;
import com.talveza.bean.MyCollectionBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.CustomerDialog;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.TipsDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.StoreDTO;
import com.talveza.dto.StoreListDto;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.TextUtils;

import java.util.ArrayList;

public class MyCollectionAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_in_scope)
    RecyclerView rvInScope;
    @BindView(R.id.rv_out_scope)
    RecyclerView rvOutScope;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_out_range)
    TextView tvOutRange;
    /**
     * adapterIn backs rvInScope and holds getDeliveryOkList rows; adapterOut backs rvOutScope and
     * holds getDeliveryNotList rows. Both start empty and have their lists replaced by setList
     * when the response arrives.
     */
    private HomeShopAdapter adapterIn, adapterOut;
    /**
     * The parsed favorites response stays null until OnResponse runs, and loadEvent does nothing
     * while it is null.
     */
    MyCollectionBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_my_collection);
        // Binding has to follow setContentView, because the binder looks each required view up in
        // the window's decor view.
        ButterKnife.bind(this);
        initView();
        // initAdapter must run before loadData, because loadEvent writes into adapterIn and
        // adapterOut, so both must exist by the time a response is handled.
        initAdapter();
        loadData();

    }

    /**
     * Posts the favorites request for the current user id while a progress dialog is shown;
     * onFinish closes the dialog.
     */
    private void loadData() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.getUserFavorites(Constent.getUserId()), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String message) {
                bean = GsonUtils.INSTANCE.getBean(result, MyCollectionBean.class);
                loadEvent();

            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();

            }

            @Override
            public void Faill(String what, String message) {
                // On failure the error text is shown in a tips dialog, and the screen closes only
                // after the user confirms it.
                new TipsDialog(getActivity()).show(what, new TipsDialog.OnDialogListener() {
                    @Override
                    public void onSure() {
                        finish();
                    }
                });

            }
        });

    }

    /**
     * Copies the parsed lists into the adapters; a null in-list leaves adapterIn unchanged. With
     * two out-list stores, adapterOut gets both and the tvOutRange header is shown. With a null or
     * zero-size out-list the header is hidden and adapterOut keeps what it had, which on first
     * load is the empty list from initAdapter.
     */
    private void loadEvent() {
        if (bean != null) {
            if (bean.getDeliveryOkList() != null) {
                adapterIn.setList(bean.getDeliveryOkList());
            }
            if (bean.getDeliveryNotList() != null && bean.getDeliveryNotList().size() > 0) {
                adapterOut.setList(bean.getDeliveryNotList());
                tvOutRange.setVisibility(View.VISIBLE);
            } else {
                tvOutRange.setVisibility(View.GONE);
            }
        }
    }


    private void initAdapter() {
        adapterIn = new HomeShopAdapter(new ArrayList<>());
        adapterOut = new HomeShopAdapter(new ArrayList<>());
        rvInScope.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {//禁止滑动
                return false;
            }
        });
        rvOutScope.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {//禁止滑动
                return false;
            }
        });
        rvInScope.setAdapter(adapterIn);
        // Taps on either list go through toStoreAty, which handles a row with no store by showing
        // a toast.
        adapterIn.setOnItemClickListener((adapter, view, position) -> {
            toStoreAty(adapterIn.getData().get(position).getStore());
        });
        rvOutScope.setAdapter(adapterOut);
        adapterOut.setOnItemClickListener((adapter, view, position) -> {
            toStoreAty(adapterOut.getData().get(position).getStore());
        });
        // A long press passes the row, its position and which list it came from (true for the
        // in-list) to onCancelCollection.
        adapterIn.setOnItemLongClickListener((adapter, view, position) -> {
            onCancelCollection(adapterIn.getItem(position), position, true);
            // Returns true, so the long-press is reported as consumed.
            return true;
        });
        adapterOut.setOnItemLongClickListener((adapter, view, position) -> {
            onCancelCollection(adapterOut.getItem(position), position, false);
            return true;
        });

    }

    /**
     * A storeListDto without a store shows a toast once confirmed and sends nothing. The row at
     * position is removed only after the server call succeeds.
     */
    public void onCancelCollection(StoreListDto storeListDto, int position, boolean isIn) {
        // Nothing is sent until the user presses the dialog's sure button.
        new CustomerDialog(getActivity()).show(TextUtils.getSpannableString("您确定要取消收藏吗？", "取消收藏", -39068), new CustomerDialog.Listener() {
            @Override
            public void onSure() {
                if (storeListDto.getStore() == null) {
                    ToastUtil.showMessage(getActivity(), "没有店铺信息！");
                    return;
                }
                ProgressDialogUtil.showProgressDialog(getActivity());
                // Sends the unfavorite request with the user id, the store id turned into a string
                // and 0 as the third argument; the progress dialog shown just before is closed in
                // onFinish.
                HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.orderCollect(Constent.getUserId(), storeListDto.getStore().getStoreId() + "", 0), new HttpConnection.NetWorkCall() {
                    @Override
                    public void OnResponse(String result, String message) {
                        // isIn selects which adapter loses the row, and the position is the one
                        // captured when the row was long-pressed.
                        if (isIn) {
                            adapterIn.removeAt(position);
                        } else {
                            adapterOut.removeAt(position);
                        }
                        ToastUtil.showMessage(getActivity(), "取消收藏成功！");
                    }

                    @Override
                    public void onFinish() {
                        ProgressDialogUtil.closeProgressDialog();

                    }

                    @Override
                    public void Faill(String what, String message) {
                        // On failure the row stays and only the error text is toasted.
                        ToastUtil.showMessage(getActivity(), what);
                    }
                });

            }

            @Override
            public void onCancel() {

            }
        });

    }


    /**
     * Opens ShopDetailAty with the store id as a string, or shows a toast instead when the row has
     * no store.
     */
    public void toStoreAty(StoreDTO storeDTO) {
        if (storeDTO != null) {
            ShopDetailAty.newInstance(getContext(), storeDTO.getStoreId() + "");
        } else {
            ToastUtil.showMessage(getContext(), "没有店铺信息！");
        }

    }

    /**
     * Both texts are fixed strings set once; neither depends on the response.
     */
    private void initView() {
        tvTitle.setText("我的收藏");
        tvContent.setText("没有更多收藏");
    }


    /**
     * The binding class routes back-arrow clicks here through its debouncing listener.
     */
    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

}
