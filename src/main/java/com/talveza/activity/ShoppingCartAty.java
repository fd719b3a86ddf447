/*
 * Shows the current user's cart as a list of per-store entries, with up to six recommended stores
 * below it. onCreate binds the views and sets up both lists, then starts two independent requests:
 * loadData fills the cart list and loadShop fills the recommendations. Deleting one store's
 * selected dishes and clearing the whole cart both go through delShopCar. On success it posts
 * EDITOR_CAR_SUC and edits the adapter's list in place instead of refetching. Pull-to-refresh and
 * a SUBMIT_ORDER event refetch the cart, and settlement passes one store's selected dish ids to
 * SubmitOrderFoodAty.
 */
package com.talveza.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveza.R;
import com.talveza.adapter.HomeShopAdapter;
import com.talveza.adapter.ShoppingCartOrderAdapter;
import com.talveza.base.BaseAty;
import com.talveza.bean.HomeStoreBean;
import com.talveza.bean.ShopCarBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.CustomerDialog;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.DishShopCarDTO;
import com.talveza.dto.StoreListDto;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车
 */
public class ShoppingCartAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;

    /**
     * Inflated once in initAdapter and given to orderAdapter, which shows it whenever the cart
     * list is empty.
     */
    View emptView;
    ShoppingCartOrderAdapter orderAdapter;
    HomeShopAdapter shopAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.bg_37baa0));
        setContentView(R.layout.aty_shopping_cart);
        ButterKnife.bind(this);

        // ButterKnife.bind must come first because initView writes to tvTitle and swipe. Both init
        // calls must come before the loads, because their callbacks use swipe, orderAdapter and
        // shopAdapter.
        initView();
        initAdapter();

        loadData();
        loadShop();
    }

    /**
     * Only SUBMIT_ORDER is handled: after an order is submitted, the cart is fetched again so the
     * submitted dishes drop out.
     */
    @Subscribe
    public void OnEvent(MyEvent event) {
        switch (event) {
            case SUBMIT_ORDER:
                //提交订单
                loadData();
                break;
        }
    }

    /**
     * Fetches the cart for Constent.getUserId() and replaces orderAdapter's whole list with the
     * parsed ShopCarBean list. The progress dialog opened here is closed on both success and
     * failure, and the refresh spinner is cleared in onFinish.
     */
    private void loadData() {
        ProgressDialogUtil.showProgressDialog(getActivity());

        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_SHOP_CAR_LIST(
                Constent.getUserId(),
                "-1"
        ), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String ResponseCode) {
                List<ShopCarBean> beans = GsonUtils.INSTANCE.getBeanList(result, ShopCarBean.class);
                orderAdapter.setList(beans);

                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void onFinish() {
                swipe.setRefreshing(false);
            }

            @Override
            public void Faill(String ErrorMsg, String ErrorCode) {
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    /**
     * Requests the home store list with fixed arguments and keeps at most six stores. No progress
     * dialog is opened here, so onFinish closes the one loadData opened, whichever request ends
     * first.
     */
    private void loadShop() {
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.getHomePage(
                1,
                0,
                null,
                null,
                -1,
                -1d,
                null
        ), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String ResponseCode) {
                // Both views are made visible before parsing, so a later success undoes the hiding
                // done by an earlier failure.
                rvShop.setVisibility(View.VISIBLE);
                llRecommend.setVisibility(View.VISIBLE);

                HomeStoreBean bean = GsonUtils.INSTANCE.getBean(result, HomeStoreBean.class);

                List<StoreListDto> beans = new ArrayList<>();

                // at most 6 recommended stores
                int mIndex = 0;
                // The null checks leave mIndex at 0 when bean or its list is missing, so the copy
                // loop never dereferences them. Example: 10 stores gives mIndex 6 and copies the
                // first six; 4 stores copies all four; no stores gives an empty list.
                if (bean != null&&bean.getStoreList()!=null &&  bean.getStoreList().size() > 0) {
                    if (bean.getStoreList().size() > 6) {
                        mIndex = 6;
                    } else mIndex = bean.getStoreList().size();
                } else {
                    mIndex = 0;
                }
                for (int i = 0; i < mIndex; i++) {
                    beans.add(bean.getStoreList().get(i));
                }
                shopAdapter.setList(beans);
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String ErrorMsg, String ErrorCode) {
                ToastUtil.showMessage(getActivity(), ErrorMsg);
                // On failure the error is shown and the whole recommendation section is hidden.
                rvShop.setVisibility(View.GONE);
                llRecommend.setVisibility(View.GONE);
            }
        });
    }

    private void initAdapter() {
        emptView = LayoutInflater.from(getActivity()).inflate(R.layout.empt_shopping_cart,
                null);

        // Both layout managers refuse vertical scrolling, so neither list scrolls on its own.
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvShop.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Both adapters start with empty lists; loadData and loadShop later replace them.
        orderAdapter = new ShoppingCartOrderAdapter(new ArrayList<>());
        rvOrder.setAdapter(orderAdapter);
        orderAdapter.setEmptyView(emptView);
        orderAdapter.setOnItemListener(onItemListener);


        shopAdapter = new HomeShopAdapter(new ArrayList<>());
        rvShop.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail page for the tapped recommendation; the store id is turned into
                // a String by concatenating it with "".
                ShopDetailAty.newInstance(getActivity(), shopAdapter.getData().get(position).getStore().getStoreId() + "");
            }
        });
    }

    /**
     * Both callbacks receive i, the position of a store entry in orderAdapter's list.
     */
    ShoppingCartOrderAdapter.OnItemListener onItemListener = new ShoppingCartOrderAdapter.OnItemListener() {
        @Override
        public void onDel(int i) {
            // After confirmation, collects the shopCarIds of the selected dishes in entry i and
            // sends that store's id with them. Passing i lets delShopCar remove those dishes from
            // the local list.
            new CustomerDialog(getActivity()).show("您确定要删除所选商品吗？",
                    new CustomerDialog.Listener() {
                        @Override
                        public void onSure() {
                            List<ShopCarBean> beans = orderAdapter.getData();
                            List<String> shopCarIds = new ArrayList<>();
                            List<String> storeIds=new ArrayList<>();
                            storeIds.add(beans.get(i).getStoreId());
                            for (int ii = 0; ii < beans.get(i).getDishList().size(); ii++) {
                                if (beans.get(i).getDishList().get(ii).isSel()) {
                                    shopCarIds.add(beans.get(i).getDishList().get(ii).getShopCarId());
                                }
                            }

                            delShopCar(shopCarIds, storeIds, i);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

        }

        @Override
        public void onSettlement(int i) {
            //提交
            List<String> ids = new ArrayList<>();
            // No confirmation is asked here. The ids follow dish order, and if nothing is selected
            // an empty list is still passed on.
            for (int ii = 0; ii < orderAdapter.getData().get(i).getDishList().size(); ii++) {
                if (orderAdapter.getData().get(i).getDishList().get(ii).isSel())
                    ids.add(orderAdapter.getData().get(i).getDishList().get(ii).getShopCarId());
            }

            // The cast holds because ids was created as an ArrayList.
            SubmitOrderFoodAty.newInstance(getcontext(),
                    orderAdapter.getData().get(i).getStoreId(), (ArrayList<String>) ids);
        }
    };

    /**
     * index -1 means the whole cart is being cleared; any other value is the store entry whose
     * dishes are listed in shopCarIds. The local list is only changed after the server confirms
     * the deletion.
     */
    private void delShopCar(List<String> shopCarIds, List<String> storeIds, int index) {
        ProgressDialogUtil.showProgressDialog(getActivity());

        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.delectShopCar(
                Constent.getUserId(),
                storeIds,
                shopCarIds
        ), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String ResponseCode) {
                ToastUtil.showMessage(getActivity(), "删除购物车成功！");

                EventBusUtils.post(MyEvent.EDITOR_CAR_SUC);

                List<ShopCarBean> beans = orderAdapter.getData();
                // Clearing replaces the list with an empty one, so orderAdapter shows emptView.
                if (index == -1) {
                    beans=new ArrayList<>();
                } else {
                    // For each deleted id, removes the first dish with that id and then breaks, so
                    // the inner loop never reads past the shortened list. Example: dishes [a,b,c]
                    // with ids [a,c] becomes [b,c] and then [b].
                    for (int i = 0; i < shopCarIds.size(); i++) {
                        for (int ii = 0; ii < beans.get(index).getDishList().size(); ii++) {
                            if (beans.get(index).getDishList().get(ii).getShopCarId().equals(shopCarIds.get(i))) {
                                beans.get(index).getDishList().remove(ii);
                                break;
                            }
                        }
                    }
                    // A store entry that has no dishes left is dropped entirely, which shifts the
                    // positions of the entries after it.
                    if (beans.get(index).getDishList() == null || beans.get(index).getDishList().size() == 0) {
                        beans.remove(index);
                    }
                }
                // The edited list is set back on the adapter and the whole list is redrawn.
                orderAdapter.setNewData(beans);
                orderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String ErrorMsg, String ErrorCode) {
                // On failure only the message is shown, and the local list stays unchanged.
                ToastUtil.showMessage(getActivity(), ErrorMsg);
            }
        });
    }

    private void initView() {
        tvTitle.setText("购物车");

        // Sets the spinner and reloads; loadData also opens the progress dialog, and its onFinish
        // clears the spinner.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            loadData();
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clean:
                // After confirmation, gathers the storeId of every cart entry and calls delShopCar
                // with an empty dish-id list and index -1. The request therefore carries only
                // store ids.
                new CustomerDialog(getActivity()).show("您确定要删除所选商品吗？",
                        new CustomerDialog.Listener() {
                            @Override
                            public void onSure() {
                                List<String> ids=new ArrayList<>();
                                for (int i = 0; i < orderAdapter.getData().size(); i++) {
                                    ids.add(orderAdapter.getData().get(i).getStoreId());
                                }
                                delShopCar(new ArrayList<>(), ids, -1);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                break;
        }
    }
}
