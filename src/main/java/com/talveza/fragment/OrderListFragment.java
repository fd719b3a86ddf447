/*
 * Shows one status-filtered list of the user's orders in a RecyclerView, fetching pages of `size`
 * orders and appending more whenever the adapter's load-more module asks. The `page` counter is
 * shared by the refresh path, the load-more path and the event handler: refreshes reset it to 1
 * and replace the list, load-more increments it and appends, and a failed load-more steps it back.
 * Row buttons reach the fragment through onItemListener, which either opens another screen or
 * calls a server action (cancel, reorder, store chat lookup) wrapped in a progress dialog. A
 * successful cancel posts REFRESH_ORDER, which OnEvent answers by reloading from page 1.
 */
package com.talveza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.talveza.R;
import com.talveza.activity.EvaluateAty;
import com.talveza.activity.OrderChangeAddrAty;
import com.talveza.activity.OrderDetailAty;
import com.talveza.activity.OrderHandleSucAty;
import com.talveza.activity.OrderPayAty;
import com.talveza.activity.OrderRefundDetailAty;
import com.talveza.activity.ShopDetailAty;
import com.talveza.activity.TxPullAty;
import com.talveza.adapter.OrderListAdapter;
import com.talveza.base.BaseFragment;
import com.talveza.bean.OrderListBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.CancelOrderDialog;
import com.talveza.dialog.CustomerDialog;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.tencentim.ChatAty;
import com.talveza.tencentim.TuiKitUtils;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.IntentUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListFragment extends BaseFragment {
    RecyclerView recycler;
    /**
     * Status filter read from the arguments in injectFragment and sent with every list request;
     * the orderStatus parameters of the listener methods below shadow it.
     */
    int orderStatus;
    private CancelOrderDialog cancelOrderDialog;
    private OrderListAdapter orderListAdapter;
    /**
     * Replaced in initPopDia by a fixed-size list over Constent.CANCEL_ORDER_REASON, so a position
     * chosen in the reason dialog is also an index into that array.
     */
    List<String> cancel_result = new ArrayList<>();
    private View emptView;
    View footView;

    /**
     * One-based page number of the last requested page; a refresh must set it to 1 before calling
     * loadData.
     */
    int page = 1;
    /**
     * Orders per request; a load-more response with fewer than this many ends paging.
     */
    int size = 10;


    /**
     * injectFragment reads the status back with getArguments(), so the fragment has to be created
     * through this method for the arguments to exist.
     */
    public static OrderListFragment newInstance(int orderStatus) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    /**
     * All four handled events reset to page 1 and do a full refresh; any other event is ignored.
     */
    @Subscribe
    public void OnEvent(MyEvent event) {
        switch (event) {
            case REFRESH_ORDER:
            case SUBMIT_ORDER:
            case EVALUATE_SUC:
                page = 1;
                loadData(true);
                break;
            case SEL_ORDER_ADDR:
                page = 1;
                loadData(true);
                break;
        }
    }

    @Override
    protected void injectFragment(View view) {
        recycler = (RecyclerView) findViewById(R.id.recycler);
        // Read before loadData below, because the request includes the status.
        orderStatus = getArguments().getInt("orderStatus");
        initPopDia();
        // The adapter must exist before loadData, which touches its load-more module at once when
        // refreshing.
        initAdapter();
        loadData(true);
    }

    /**
     * Sends the order's new address id to the server; on success it resets page to 1 and calls
     * loadData with isRefresh false. Failures only show the server's message.
     */
    private void changeAddr(String orderId, String addrId) {

        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Put.updateOrderAddress(orderId, addrId), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String msg) {
                page = 1;
                loadData(false);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void Faill(String faillReson, String interfaceNumber) {
                ToastUtil.showMessage(getActivity(), faillReson);
            }
        });
    }

    /**
     * A refresh replaces the list and a load-more appends to it. Example with 23 orders: the
     * refresh gets 10 and leaves load-more on, page 2 gets 10 so loadMoreComplete allows another
     * scroll trigger, and page 3 gets 3, fewer than size, so loadMoreEnd stops paging.
     */
    private void loadData(boolean isRefresh) {
        if(isRefresh){
            // Re-enabled on each refresh because an earlier short page turns it off below.
            orderListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        }
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_ORDER_LIST(Constent.getUserId(), orderStatus,page,size), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String msg) {
                // Can be null; both branches check for that before deciding whether paging
                // continues.
                List<OrderListBean> bean = GsonUtils.INSTANCE.getBeanList(result, OrderListBean.class);

                if (isRefresh) {
                    orderListAdapter.setList(bean);
                    // A null or short first page means there is nothing more to fetch, so
                    // load-more is switched off and marked ended.
                    if(bean==null||bean.size()<10){
                        orderListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        orderListAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    orderListAdapter.addData(bean);
                    // Only a full page keeps paging open; a null or partial page ends it.
                    if(bean!=null&&bean.size()>=size){
                        orderListAdapter.getLoadMoreModule().loadMoreComplete();
                    }else{
                        orderListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        orderListAdapter.getLoadMoreModule().loadMoreEnd();
                    }



                }
            }

            @Override
            public void onFinish() {
                // Only refreshes post ORDER_LIST_STOP_FRESH; load-more finishes through the
                // load-more module instead.
                if (isRefresh) {
                    EventBusUtils.post(MyEvent.ORDER_LIST_STOP_FRESH);

                }
            }

            @Override
            public void Faill(String faillReson, String interfaceNumber) {
                ToastUtil.showMessage(getActivity(), faillReson);
                // A failed load-more rolls page back so the retry asks for the same page again:
                // page 3 fails, page returns to 2, and the next onLoadMore raises it to 3. A
                // failed refresh keeps the current list and page.
                if (!isRefresh) {
                    page--;
                    orderListAdapter.getLoadMoreModule().loadMoreFail();
                }

            }
        });
    }


    private void initPopDia() {
        cancelOrderDialog = new CancelOrderDialog(getContext());
        // Fixed-size list: adding to or removing from it throws.
        cancel_result = Arrays.asList(Constent.CANCEL_ORDER_REASON);

    }


    /**
     * Shows a progress dialog that onFinish closes. On success it posts REFRESH_ORDER, which
     * reloads this list through OnEvent, and opens the cancel success screen.
     */
    public void cancelOrder(String orderId, String reason) {

        ProgressDialogUtil.showProgressDialog(getActivity());

        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Put.cancelOrder(orderId, reason), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String msg) {
                EventBusUtils.post(MyEvent.REFRESH_ORDER);

                OrderHandleSucAty.NewInstance(getActivity(), OrderHandleSucAty.SucHandle.CANCEL_ORDER);
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();

            }

            @Override
            public void Faill(String faillReson, String interfaceNumber) {
                ToastUtil.showMessage(getActivity(), faillReson);

            }
        });
    }

    private void initAdapter() {
        // Shown by the adapter whenever its data is empty, including after a refresh returns
        // nothing.
        emptView = LayoutInflater.from(getContext()).inflate(R.layout.empt_no_order, null, false);
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_addr_list, null, false);
        TextView tvContent = footView.findViewById(R.id.tv_content);
        tvContent.setText("没有更多订单了");
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderListAdapter = new OrderListAdapter(new ArrayList<>());
        recycler.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemListener(onItemListener);
        orderListAdapter.setEmptyView(emptView);
        orderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, so it refers to the row as it is
                // after any appends.
                OrderDetailAty.newInstance(getActivity(),orderListAdapter.getData().get(position).getOrderId());
            }
        });

        orderListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; the failure branch of loadData undoes it.
                page++;
                loadData(false);
            }
        });


    }

    /**
     * pos indexes Constent.CANCEL_ORDER_REASON directly, matching the order of cancel_result shown
     * in the dialog.
     */
    CancelOrderDialog.OnselListener onselListener = new CancelOrderDialog.OnselListener() {
        @Override
        public void onSel(int pos, String orderId) {
            cancelOrder(orderId, Constent.CANCEL_ORDER_REASON[pos]);
        }
    };

    OrderListAdapter.OnItemListener onItemListener = new OrderListAdapter.OnItemListener() {
        @Override
        public void onCancelOrder(int orderStatus, String orderId) {

            // Status 1 only asks for a yes or no and cancels with an empty reason; every other
            // status makes the user pick a reason from cancelOrderDialog.
            if (orderStatus == 1) {
                CustomerDialog customerDialog = new CustomerDialog(getActivity());
                customerDialog.show("您确定要取消当前订单吗？", new CustomerDialog.Listener() {
                    @Override
                    public void onSure() {
                        cancelOrder(orderId, "");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                cancelOrderDialog.show(cancel_result, orderId, onselListener);

            }
        }

        @Override
        public void onOneMoreOrder(int orderStatus, String orderId, String storeId) {
            // Only orderId goes to the server; storeId picks the store screen opened after
            // success.
            reTryOrder(orderId, storeId);

        }

        @Override
        public void onCallRider(OrderListBean bean) {
            IntentUtils.callPhone(getActivity(), bean.getRiderPhone());
        }

        @Override
        public void onCallBusiness(OrderListBean bean) {
            // The store's chat id is not in the row data, so it is fetched first and the chat
            // opens from the response.
            loadImidByStore(bean.getStoreId());

        }

        @Override
        public void onChangeAddr(int orderStatus, LatLng latLng, String orderId) {
            OrderChangeAddrAty.newInstance(getActivity(),orderStatus,orderId,OrderChangeAddrAty.TYPE_ORDER_CHANGE_ADDR);
        }

        @Override
        public void onWatchLive(OrderListBean bean) {
            TxPullAty.newInstance(getActivity(),bean.getStoreId());

        }

        @Override
        public void onComment(int orderStatus, String orderId) {
            EvaluateAty.newInstance(getActivity(), orderId);
        }

        @Override
        public void onPayment(int orderStatus, String orderId, String payTime) {
            //订单支付
            OrderPayAty.newInstance(getContext(), orderId);
        }

        @Override
        public void onRefundDetail(int orderStatus, String orderId) {
            //退款详情
            OrderRefundDetailAty.newInstance(getContext(),orderId);
        }
    };



    /**
     * Reads storeImIdentifier from the response, resolves its display name through TuiKitUtils and
     * opens the chat only once the name arrives. A response without that key throws JSONException,
     * which is printed, and no chat opens.
     */
    private void loadImidByStore(String storeId) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_IMID_BY_STOREID(storeId), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String msg) {
                try {
                    JSONObject object = new JSONObject(result);
                    String storeImIdentifier = object.getString("storeImIdentifier");
                    TuiKitUtils.getUserInfo(storeImIdentifier, new TuiKitUtils.onGetUserInfoCallBack() {
                        @Override
                        public void onGetName(String name) {
                            ChatAty.newInstance(getActivity(), storeImIdentifier, name);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();

            }

            @Override
            public void Faill(String faillReson, String interfaceNumber) {
                ToastUtil.showMessage(getActivity(), faillReson);

            }
        });

    }

    /**
     * Posts the reorder request with a progress dialog closed in onFinish; on success it opens the
     * store's detail screen by storeId.
     */
    private void reTryOrder(String orderId, String storeId) {
        ProgressDialogUtil.showProgressDialog(getActivity());

        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.retryOrder(orderId), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String msg) {
                ShopDetailAty.newInstance(getActivity(), storeId);

            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();

            }

            @Override
            public void Faill(String faillReson, String interfaceNumber) {
                ToastUtil.showMessage(getActivity(), faillReson);
            }
        });
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
