/*
 * Order search screen. A search from the keyboard action or the search button passes couldSearch,
 * resets to page 1 and calls loadData. loadData posts the query text with pageIndex and pageSize
 * and fills an OrderListAdapter. Pull-to-refresh and three EventBus events also reload page 1,
 * while the adapter's load-more listener increments pageIndex and appends. Row actions come in
 * through onItemListener and lead to cancelling, reordering, calling the rider, chatting with the
 * store, or opening other order screens. Because pageIndex is shared by every path, each restart
 * sets it to 1 before loadData(true).
 */
package com.talveza.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.talveza.R;
import com.talveza.adapter.OrderListAdapter;
import com.talveza.base.BaseAty;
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
import com.talveza.utils.StringUtils;
import com.talveza.view.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderSearchAty extends BaseAty {
    public OrderSearchAty() {
    }

    /**
     * Reason picker for cancellations. It is created in initPopDia and shown for any cancel whose
     * status is not 1.
     */
    private CancelOrderDialog cancelOrderDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    View footView;
    private View emptView;


    private OrderListAdapter orderListAdapter;
    /**
     * A page shorter than pageSize counts as the last page. pageIndex starts at 1. It is raised
     * before each load-more request and lowered again if that request fails.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    /**
     * Reason labels filled in initPopDia and handed to cancelOrderDialog when it is shown.
     */
    List<String> cancel_result = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_order_search);
        // Views must be bound before initView and initAdapter use recycler, swipe and searchView.
        ButterKnife.bind(this);
        initView();
        initAdapter();
        initPopDia();
    }

    /**
     * When isRefresh is true the list is replaced; when false, rows are appended. A refresh first
     * re-enables load-more for a non-full page, so an end state left by an earlier result does not
     * carry over.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) orderListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        // The search text is read when each request is built. A later load-more therefore sends
        // whatever is in the box at that moment.
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.searchOrder(Constent.getUserId(), searchView.getContent(), pageIndex, pageSize), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String responseBody, String msg) {
                List<OrderListBean> beanList = GsonUtils.INSTANCE.getBeanList(responseBody, OrderListBean.class);
                // With pageSize 10, a refresh that returns 7 orders shows them and ends load-more.
                // A refresh that returns 10 leaves load-more armed for page 2.
                if (isRefresh) {
                    if (beanList == null || beanList.size() < pageSize) {
                        orderListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        orderListAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                    orderListAdapter.setList(beanList);
                } else {
                    // An append with fewer than pageSize rows, or no list, ends paging. A full
                    // page calls loadMoreComplete so the next scroll can request the following
                    // page.
                    if (beanList == null || beanList.size() < pageSize) {
                        orderListAdapter.getLoadMoreModule().loadMoreEnd();
                        orderListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                    } else {
                        orderListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    orderListAdapter.addData(beanList);
                }
            }

            @Override
            public void Faill(String code, String msg) {
                ToastUtil.showMessage(getActivity(), code);
                // Only a failed load-more undoes the increment from onLoadMore, so the same page
                // is requested again. A refresh always starts from page 1 and needs no rollback.
                if (!isRefresh) {
                    pageIndex--;
                    orderListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // A refresh stops the swipe spinner, and the progress dialog is closed whatever
                // the outcome.
                if (isRefresh) swipe.setRefreshing(false);
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    /**
     * Each of the three handled events reloads page 1 with the current search text. Any other
     * event value is ignored.
     */
    @Subscribe
    public void OnEvent(MyEvent event) {
        switch (event) {
            case REFRESH_ORDER:
                pageIndex = 1;
                loadData(true);
                break;
            case SEL_ORDER_ADDR:
                pageIndex = 1;
                loadData(true);
                break;
            case SUBMIT_ORDER:
                pageIndex = 1;
                loadData(true);
                break;
        }
    }

    /**
     * Sends the new address for one order. On success it reloads page 1 so the list shows the
     * change, and on failure it only shows the error code.
     */
    private void changeAddr(String orderNumber, String addr) {
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Put.updateOrderAddress(orderNumber, addr), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String responseBody, String msg) {
                pageIndex = 1;
                loadData(true);
            }

            @Override
            public void Faill(String code, String msg) {
                ToastUtil.showMessage(getActivity(), code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fills the reason labels and creates the cancel dialog once, when the activity is created.
     */
    private void initPopDia() {
        cancel_result.add("不想要了");
        cancel_result.add("送达时间选错了");
        cancel_result.add("地址/电话填写错误");
        cancel_result.add("点错了点多了点少了");
        cancel_result.add("商家原因");
        cancel_result.add("其他原因");
        cancelOrderDialog = new CancelOrderDialog(getActivity());
    }

    private void initView() {
        // The result list stays hidden until a valid search runs. onWait hides it again.
        recycler.setVisibility(View.GONE);
        tvTitle.setText("搜索订单");
        searchView.getEditext().setHint("输入商品名称");
        searchView.setOnViewListener(new SearchView.OnViewListener() {
            @Override
            public void onSearch() {
                // Same sequence as the btn_search branch of onClick: show progress, reveal the
                // list, switch the search view to its result state, hide the keyboard, and reload
                // from page 1.
                if (couldSearch()) {
                    ProgressDialogUtil.showProgressDialog(getActivity());
                    recycler.setVisibility(View.VISIBLE);
                    searchView.showResult();
                    hideInput();
                    pageIndex = 1;
                    loadData(true);
                }
            }

            @Override
            public void onWait() {
                recycler.setVisibility(View.GONE);
            }
        });
    }

    private void initAdapter() {
        // The empty view is set on the adapter and is shown when the list has no rows, such as a
        // search with no matches.
        emptView = LayoutInflater.from(getActivity()).inflate(R.layout.empt_no_order, null, false);
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_addr_list, null, false);
        TextView tvContent = footView.findViewById(R.id.tv_content);
        tvContent.setText("没有更多订单了");
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderListAdapter = new OrderListAdapter(new ArrayList<>());
        recycler.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemListener(onItemListener);
        orderListAdapter.setEmptyView(emptView);
        // Pull-to-refresh starts over at page 1. onFinish in loadData stops the spinner.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            pageIndex = 1;
            loadData(true);
        });
        // Each load-more request moves the cursor forward one page before loading. A failure moves
        // it back.
        orderListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadData(false);
            }
        });
        orderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override   //订单详情
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, which setList and addData keep
                // in display order.
                OrderDetailAty.newInstance(getActivity(), orderListAdapter.getData().get(position).getOrderId());
            }
        });
    }

    /**
     * Handles the action buttons on each order row. Every action opens another screen, starts a
     * call, or runs one of the requests below.
     */
    OrderListAdapter.OnItemListener onItemListener = new OrderListAdapter.OnItemListener() {
        @Override   //订单取消
        public void onCancelOrder(int status, String orderNumber) {
            // Status 1 asks for a yes/no confirmation and cancels with an empty reason. Any other
            // status opens the reason picker, and the choice comes back through onselListener.
            if (status == 1) {
                new CustomerDialog(getActivity()).show("您确定要取消当前订单吗？", new CustomerDialog.Listener() {
                    @Override
                    public void onSure() {
                        cancelOrder(orderNumber, "");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                //弹框确认原因
                cancelOrderDialog.show(cancel_result, orderNumber, onselListener);
            }
        }

        @Override   //商家即上一个餐厅
        public void onOneMoreOrder(int status, String shopCode, String storeId) {
            // The shopCode goes in as reTryOrder's first argument. storeId is used only to open
            // the shop once the request succeeds.
            reTryOrder(shopCode, storeId);
        }

        @Override   //联系骑手
        public void onCallRider(OrderListBean bean) {
            IntentUtils.callPhone(getActivity(), bean.getRiderPhone());
        }

        @Override   //联系商家
        public void onCallBusiness(OrderListBean bean) {
            loadImidByStore(bean.getStoreId());
        }

        @Override   //改派地址
        public void onChangeAddr(int status, LatLng latLng, String orderNumber) {
            // The latLng argument is not passed on. The address screen gets the status, the order
            // number and the change-address type.
            OrderChangeAddrAty.newInstance(getActivity(), status, orderNumber, OrderChangeAddrAty.TYPE_ORDER_CHANGE_ADDR);
        }

        @Override   //观看直播
        public void onWatchLive(OrderListBean bean) {
            ToastUtil.showMessage(getActivity(), "观看直播");
        }

        @Override   //评价
        public void onComment(int status, String orderNumber) {
            EvaluateAty.newInstance(getActivity(), orderNumber);
        }

        @Override   //支付尾款
        public void onPayment(int status, String orderNumber, String storeId) {
            OrderPayAty.newInstance(getActivity(), orderNumber);
        }

        @Override   //退款详情
        public void onRefundDetail(int status, String orderNumber) {
            OrderRefundDetailAty.newInstance(getcontext(), orderNumber);
        }
    };

    /**
     * On success it posts REFRESH_ORDER so subscribers reload their lists, then opens the
     * cancel-success screen. On failure it shows the error code.
     */
    public void cancelOrder(String orderId, String reason) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Put.cancelOrder(orderId, reason), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String responseBody, String msg) {
                EventBusUtils.post(MyEvent.REFRESH_ORDER);
                OrderHandleSucAty.NewInstance(getActivity(), OrderHandleSucAty.SucHandle.CANCEL_ORDER);
            }

            @Override
            public void Faill(String code, String msg) {
                ToastUtil.showMessage(getActivity(), code);
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    CancelOrderDialog.OnselListener onselListener = new CancelOrderDialog.OnselListener() {
        @Override
        public void onSel(int pos, String orderNumber) {
            // The picked position indexes Constent.CANCEL_ORDER_REASON, and that text is sent as
            // the cancel reason.
            cancelOrder(orderNumber, Constent.CANCEL_ORDER_REASON[pos]);
        }
    };

    /**
     * Reads the store's IM identifier from storeImIdentifier in the response and asks TuiKitUtils
     * for that user's name. The chat opens only when the name arrives. If the key is missing,
     * getString throws JSONException; it is only printed, so no chat opens.
     */
    private void loadImidByStore(String storeId) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_IMID_BY_STOREID(storeId), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String responseBody, String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    String imId = jsonObject.getString("storeImIdentifier");
                    TuiKitUtils.getUserInfo(imId, new TuiKitUtils.onGetUserInfoCallBack() {
                        @Override
                        public void onGetName(String name) {
                            ChatAty.newInstance(getActivity(), imId, name);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Faill(String code, String msg) {
                ToastUtil.showMessage(getActivity(), code);
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    /**
     * Sends the repeat-order request, and opens the shop page for storeId only after it succeeds.
     */
    private void reTryOrder(String orderNumber, String storeId) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.retryOrder(orderNumber), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String responseBody, String msg) {
                ShopDetailAty.newInstance(getActivity(), storeId);
            }

            @Override
            public void Faill(String code, String msg) {
                ToastUtil.showMessage(getActivity(), code);
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A valid search shows progress, reveals the list, hides the keyboard, and reloads
            // from page 1 with the typed text.
            case R.id.btn_search:
                if (couldSearch()) {
                    ProgressDialogUtil.showProgressDialog(getActivity());
                    recycler.setVisibility(View.VISIBLE);
                    searchView.showResult();
                    hideInput();
                    pageIndex = 1;
                    loadData(true);
                }
                break;
        }

    }

    /**
     * Returns false and shows a prompt when StringUtils.isEmpt reports the search text empty.
     * Every search entry point checks this before loading.
     */
    private boolean couldSearch() {
        if (StringUtils.isEmpt(searchView.getContent())) {
            ToastUtil.showMessage(getActivity(), "请输入订单的商家或商品名称！");
            return false;
        }
        return true;
    }
}
