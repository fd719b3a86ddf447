/*
 * Lets the user pick one of their saved addresses, shown as a selectable and a non-selectable
 * list, either to hand back to another screen or to change an order's delivery address on the
 * server. onCreate reads the launch extras, binds views, sets up both adapters, then loads one of
 * two things. With no order, it loads the user's full address list and splits it by straight-line
 * distance from a reference point. With an order, it loads that order's optional and non-optional
 * addresses and its current entry address. Depending on type, a tap on a selectable row either
 * posts SEL_LIST_ADDR and closes, or calls changeAddr. EventBus address events reload the lists or
 * patch listCansel.
 */
package com.talveza.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.talveza.R;
import com.talveza.adapter.OrderSelAddrAdapter;
import com.talveza.base.BaseAty;
import com.talveza.bean.AddrBean;
import com.talveza.bean.AddressInOrderBean;
import com.talveza.bean.UserInfoBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.TipsDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.IntentUtils;
import com.talveza.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

//订单更改地址
public class OrderChangeAddrAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.rv_cansel)
    RecyclerView rvCansel;
    @BindView(R.id.rv_nosel)
    RecyclerView rvNosel;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_couldchange)
    LinearLayout llCouldchange;
    @BindView(R.id.ll_nochange)
    LinearLayout llNochange;
    @BindView(R.id.rl_now_addr)
    RelativeLayout rlNowAddr;
    /**
     * Reference point for the distance split in loadData; null when the activity was started
     * without a LatLng extra, in which case Constent.getLatLng() is used instead.
     */
    LatLng latLng;
    /**
     * Read from the orderStatus extra with default 0; in initView only 6, 1 and 5 change the tips
     * banner.
     */
    int orderStatus = 0;
    private OrderSelAddrAdapter canSelAdapter;
    private OrderSelAddrAdapter noSelAdapter;
    /**
     * Both lists are replaced by fresh ArrayLists on each successful load, and the event handler
     * edits listCansel in place afterwards.
     */
    private List<AddrBean> listCansel=new ArrayList<>();//可选列表
    private List<AddrBean>listNosel=new ArrayList<>();// 不可选列表
    String orderNumber="";
    /**
     * Chooses what a tap on a selectable row does: TYPE_SEL_ADDR returns the address by event,
     * TYPE_ORDER_CHANGE_ADDR sends it to the server; defaults to TYPE_SEL_ADDR when the extra is
     * missing.
     */
    int type=0;
    public static final int TYPE_SEL_ADDR=0;
    public static final int TYPE_ORDER_CHANGE_ADDR=1;
    /**
     * Set only by loadAddressInOrder.
     */
    private AddressInOrderBean bean;
    /**
     * Opens the page for an existing order; a non-empty orderNumber makes onCreate load that
     * order's addresses and show the current-address row.
     */
    public static void newInstance(Context context, int orderStatus, String orderNumber,int type) {
        Intent intent = new Intent(context, OrderChangeAddrAty.class);
        intent.putExtra("type",type);
        intent.putExtra("orderStatus",orderStatus);
        intent.putExtra("orderNumber",orderNumber);
        context.startActivity(intent);
    }

    /**
     * Opens the page without an order, so the user's addresses are split by distance from the
     * given point.
     */
    public static void newInstance(Context context,LatLng latLng,int type) {
        Intent intent = new Intent(context, OrderChangeAddrAty.class);
        intent.putExtra("type",type);
        intent.putExtra("LatLng",latLng);
        context.startActivity(intent);
    }
    /**
     * Opens the page without an order or a point, so loadData measures from Constent.getLatLng().
     */
    public static  void newInstance(Context context,int type){
        Intent intent=new Intent(context,OrderChangeAddrAty.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_order_change_addr);
        // Views must be bound before initView and initAdapter touch them.
        ButterKnife.bind(this);
         // getStringExtra returns null when no orderNumber extra was put, as with the two
         // overloads that take no order, so the empty-string default is replaced.
         latLng = getIntent().getParcelableExtra("LatLng");
         orderNumber = getIntent().getStringExtra("orderNumber");
         orderStatus=getIntent().getIntExtra("orderStatus",0);
         type=getIntent().getIntExtra("type",TYPE_SEL_ADDR);
        // initView branches on orderNumber and orderStatus, and initAdapter must run before either
        // load so the response callbacks find non-null adapters.
        initView();
        initAdapter();
        // Example: started through newInstance(context, latLng, type) there is no order number, so
        // the whole address list is fetched and split locally; with an order number the server
        // supplies the split.
        if (StringUtils.isEmpt(orderNumber)){
            loadData();
        }else {
            loadAddressInOrder();
        }

    }

    /**
     * Fetches the order's address choices for the current user; the server decides which addresses
     * are optional, so no distance check happens here.
     */
    private void loadAddressInOrder() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_ADDRESS_IN_ORDER  (Constent.getUserId(),orderNumber), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String extra) {
                bean= GsonUtils.INSTANCE.getBean(response,AddressInOrderBean.class);
                // Fresh lists are built each time, so a reload after ADD_ADDR_SUC does not append
                // to earlier results.
                listCansel=new ArrayList<>();
                listNosel=new ArrayList<>();
                // A null collection in the response leaves the matching list empty, which then
                // hides its section below.
                if (bean.getOptionalAddress()!=null){
                    listCansel.addAll(bean.getOptionalAddress());
                }
                if (bean.getNotOptionalAddress()!=null){
                    listNosel.addAll(bean.getNotOptionalAddress());
                }
                canSelAdapter.setNewData(listCansel);
                canSelAdapter.notifyDataSetChanged();
                noSelAdapter.setNewData(listNosel);
                noSelAdapter.notifyDataSetChanged();
                // A section is hidden when its list is empty, e.g. zero optional addresses sets
                // llCouldchange to GONE.
                llCouldchange.setVisibility(listCansel.size()==0?View.GONE:View.VISIBLE);
                llNochange.setVisibility(listNosel.size()==0?View.GONE:View.VISIBLE);
                // The current-address row is filled only when the order reports an entry address;
                // otherwise it keeps its layout text.
                if (bean.getEntryAddress() != null){
                    tvAddr.setText(bean.getEntryAddress().getAddress()+" "+bean.getEntryAddress().getHouseNumber());
                    // Shows the name, then a sex label from UserInfoBean.getSex on the appellation
                    // cast to int inside full-width brackets, then the phone.
                    tvPeople.setText(bean.getEntryAddress().getUsername()+"（"+UserInfoBean.getSex((int) bean.getEntryAddress().getAppellation())+"）"+bean.getEntryAddress().getPhone());
                }
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String msg, String err_code) {
                // On failure the page is left unusable, so closing the tips dialog by any means
                // finishes the activity; the sure callback itself does nothing.
                TipsDialog tipsDialog=new TipsDialog(getActivity());
                tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
                tipsDialog.show(msg, new TipsDialog.OnDialogListener() {
                    @Override
                    public void onSure() {

                    }
                });
            }


        });
    }

    /**
     * Fetches every address of the current user and sorts each into listCansel or listNosel by
     * straight-line distance from latLng, or from Constent.getLatLng() when latLng is null.
     */
    private void loadData() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GETADDRESS_LIST_BYUSERID(Constent.getUserId()), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String extra) {
                List<AddrBean> list = GsonUtils.INSTANCE.getBeanList(response, AddrBean.class);
                listCansel=new ArrayList<>();
                listNosel=new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if(latLng!=null) {
                        // Strictly less than 3000, in the units AMapUtils.calculateLineDistance
                        // returns, means selectable: a distance of 2999 lands in listCansel, while
                        // 3000 or more lands in listNosel.
                        if (3000 > AMapUtils.calculateLineDistance(latLng, new LatLng(list.get(i).getReceiverLat(), list.get(i).getReceiverLng()))) {
                            listCansel.add(list.get(i));
                        } else {
                            listNosel.add(list.get(i));
                        }
                    }else {
                        if (3000> AMapUtils.calculateLineDistance(Constent.getLatLng(),new LatLng(list.get(i).getReceiverLat(),list.get(i).getReceiverLng()))){
                            listCansel.add(list.get(i));
                        }else {
                            listNosel.add(list.get(i));
                        }
                    }
                }

                canSelAdapter.setNewData(listCansel);
                canSelAdapter.notifyDataSetChanged();
                noSelAdapter.setNewData(listNosel);
                noSelAdapter.notifyDataSetChanged();
                llCouldchange.setVisibility(listCansel.size()==0?View.GONE:View.VISIBLE);
                llNochange.setVisibility(listNosel.size()==0?View.GONE:View.VISIBLE);
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String msg, String err_code) {
                // Failure only shows a toast; the lists keep whatever they held before.
                ToastUtil.showMessage(getActivity(),msg);

            }
        });
    }
    /**
     * Reacts to address changes: an add reloads from the server using the same order-or-not choice
     * as onCreate, while updates and deletes patch listCansel locally without a request.
     */
    @Subscribe
        public void OnEvent(MyEvent myEvent){
            switch (myEvent){
                case ADD_ADDR_SUC:
                    // Reloads only when the event carries an address.
                    if (((AddrBean)myEvent.getData())!=null) {
                        if (StringUtils.isEmpt(orderNumber)){
                            loadData();
                        }else {
                            loadAddressInOrder();
                        }
                    }
                    break;
                case UPDATE_ADDR_SUC:
                    AddrBean bean= (AddrBean) myEvent.getData();
                    // Only the selectable list is searched, matching on addressId and replacing
                    // the first hit; an id that is not found leaves the list as it was.
                    for (int i = 0; i < listCansel.size(); i++) {
                        if (listCansel.get(i).getAddressId().equals(bean.getAddressId())){
                            listCansel.set(i,bean);
                            break;
                        }
                    }
                    canSelAdapter.setList(listCansel);
                    break;
                case DEL_ADDR_SUC:
                    AddrBean bean1=(AddrBean) myEvent.getData();
                    for (int i = 0; i < listCansel.size(); i++) {
                        // Removes the first row with the same addressId and stops at once, so the
                        // index shift after remove never affects the loop.
                        if (listCansel.get(i).getAddressId().equals(bean1.getAddressId())){
                            listCansel.remove(i);
                            break;
                        }
                    }
                    canSelAdapter.setList(listCansel);
                    break;
            }
    }

    /**
     * A field initializer, so it exists before onCreate calls initAdapter; it is attached only to
     * canSelAdapter, so rows in the non-selectable list never react to taps.
     */
    OrderSelAddrAdapter.OnItemListener onItemListener = new OrderSelAddrAdapter.OnItemListener() {
        @Override
        public void onItemClick(int index) {
            switch (type){
                case TYPE_SEL_ADDR:
                    // The bundle carries the picked address under the keys addr, addrBean and
                    // latLng, plus orderNumber, which may be null when none was passed.
                    Bundle bundle=new Bundle();
                    AddrBean addrBean= canSelAdapter.getData().get(index);
                    bundle.putString("addr",addrBean.getAddress());
                    bundle.putParcelable("addrBean",addrBean);
                    bundle.putString("orderNumber",orderNumber);
                    bundle.putParcelable("latLng",new LatLng(addrBean.getReceiverLat(),addrBean.getReceiverLng()));
                    EventBusUtils.post(MyEvent.SEL_LIST_ADDR.setData(bundle));
                    finish();
                    break;
                case TYPE_ORDER_CHANGE_ADDR:
                    // The index refers to canSelAdapter's current data, the same list the tapped
                    // row came from.
                    changeAddr(orderNumber,canSelAdapter.getData().get(index).getAddressId());
                    break;
            }
        }

        @Override
        public void onEditor(int index) {
            // Opens AddAddrAty for the tapped selectable row, passing its coordinates as latLng
            // and its addressId as id.
            Intent intent=new Intent(getActivity(),AddAddrAty.class);
            intent.putExtra("latLng",new LatLng(canSelAdapter.getData().get(index).getReceiverLat(),canSelAdapter.getData().get(index).getReceiverLng()));
            intent.putExtra("id",canSelAdapter.getData().get(index).getAddressId());
            startActivity(intent);
        }
    };

    private void initAdapter() {
        // Both adapters start empty and are filled by setNewData once a load succeeds; setCouldSel
        // tells each adapter which of the two lists it renders.
        canSelAdapter = new OrderSelAddrAdapter(new ArrayList<>());
        canSelAdapter.setCouldSel(true);
        canSelAdapter.setOnItemListener(onItemListener);
        noSelAdapter = new OrderSelAddrAdapter(new ArrayList<>());
        noSelAdapter.setCouldSel(false);
        // Vertical scrolling is turned off in each list's own layout manager.
        rvCansel.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvNosel.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvNosel.setAdapter(noSelAdapter);
        rvCansel.setAdapter(canSelAdapter);

    }

    /**
     * Sends the chosen addressId for the order. On success it toasts, posts SEL_ORDER_ADDR and
     * closes; on failure it toasts and stays open, so another address can be tried.
     */
    private void changeAddr(String orderNumber, String addressId) {
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Put.updateOrderAddress(orderNumber, addressId), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String extra) {
                ToastUtil.showMessage(getcontext(),"修改地址成功！");
                EventBusUtils.post(MyEvent.SEL_ORDER_ADDR);
                finish();
            }

            @Override
            public void Faill(String msg, String err_code) {
                ToastUtil.showMessage(getActivity(),msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }

    private void initView() {
        tvTitle.setText("更改地址");
        // The current-address row and the tips apply only when editing an order.
        if (!StringUtils.isEmpt(orderNumber)) {
            rlNowAddr.setVisibility(View.VISIBLE);
            // Status 6 shows the tips and 1 or 5 hides them; any other value, including the
            // default 0, leaves llTips as the layout set it.
            switch (orderStatus) {
                case 6:
                    llTips.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 5:
                    llTips.setVisibility(View.GONE);
                    break;

            }
        } else {
            llTips.setVisibility(View.GONE);
            rlNowAddr.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.iv_back, R.id.btn_commit,R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                // Commit only closes the page, like back; the actual change happens when a row is
                // tapped.
                finish();
                break;
            case R.id.tv_add:
                // Opens AddAddrAty with no extras, unlike onEditor, which passes latLng and id.
                IntentUtils.startAty(getActivity(),AddAddrAty.class);
                break;
        }
    }
}
