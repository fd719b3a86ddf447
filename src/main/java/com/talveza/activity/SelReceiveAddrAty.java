/*
 * Lets the user pick a delivery address from one of three sources: the saved addresses fetched
 * from the server for the current user, a keyword POI search, or the device's current location.
 * Each of the three choices posts MyEvent.SEL_BASE_ADDR with a Bundle holding "addr" and "latLng",
 * and then closes the screen. Saved addresses also add "addrBean". The saved-address panel
 * (llAddr) and the search list (rvSearchPoi) swap visibility: a search shows results, and clearing
 * the text brings back the saved list. The location callback sets localLatLng and localCity, which
 * the current-location click and the city fallback read later.
 */
package com.talveza.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveza.R;
import com.talveza.adapter.SelReceiveAddrAdapter;
import com.talveza.adapter.SelReceivePoiAdapter;
import com.talveza.base.BaseAty;
import com.talveza.bean.AddrBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.LocationUtils;
import com.talveza.utils.MapGeoUtils;
import com.talveza.utils.PoiSearchUtils;

import java.util.ArrayList;
import java.util.List;

public class SelReceiveAddrAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_x)
    ImageView ivX;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_getlocation)
    LinearLayout llGetlocation;
    @BindView(R.id.rv_my_addr)
    RecyclerView rvMyAddr;
    @BindView(R.id.rv_search_poi)
    RecyclerView rvSearchPoi;
    @BindView(R.id.ll_addr)
    LinearLayout llAddr;

    /**
     * Saved addresses of the user, filled by loadData and read by the item click to build the
     * result bundle.
     */
    private SelReceiveAddrAdapter addrAdapter;
    private SelReceivePoiAdapter poiAdapter;
    /**
     * City name from the last location fix. It stays null until the getLocation callback runs, so
     * getCity's fallback can show nothing if reverse geocoding finishes first.
     */
    private String localCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_sel_receive_addr);
        ButterKnife.bind(this);
        // initView and initAdapter must run before the network and location calls, because their
        // callbacks write to the adapters and to tvLocation.
        initView();
        initAdapter();
        getLocation();
        loadData();
        // Reverse-geocodes the coordinates stored in Constent, not the fresh fix from getLocation,
        // so the city label can come from a different place than tvLocation.
        getCity();  //获取当前城市
    }

    private void loadData() {
        // Fetches the saved addresses for Constent.getUserId(). On success the JSON result is
        // parsed into AddrBean objects and replaces the list. On failure the result string, not
        // the message, is shown as a toast.
        HttpConnection.getInstance().Get(getActivity(),
                NetAdapter.Get.GETADDRESS_LIST_BYUSERID(Constent.getUserId()),
                new HttpConnection.NetWorkCall() {
                    @Override
                    public void OnResponse(String result, String message) {
                        List<AddrBean> addrBeans = GsonUtils.INSTANCE.getBeanList(result, AddrBean.class);
                        // setNewData replaces the whole list. An empty list makes BaseQuickAdapter
                        // show viewEmptAddr.
                        addrAdapter.setNewData(addrBeans);
                        addrAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void Faill(String result, String message) {
                        ToastUtil.showMessage(getActivity(), result);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void initAdapter() {
        // Both adapters start with empty lists, so their empty views show until data arrives.
        addrAdapter = new SelReceiveAddrAdapter(new ArrayList<AddrBean>());
        rvMyAddr.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMyAddr.setAdapter(addrAdapter);

        poiAdapter = new SelReceivePoiAdapter(new ArrayList<PoiItem>());
        rvSearchPoi.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSearchPoi.setAdapter(poiAdapter);

        // Both empty views inflate the same layout with no parent, because the adapter attaches
        // them. They differ only in the text set on R.id.tv.
        viewEmptAddr = LayoutInflater.from(getActivity()).inflate(R.layout.empt_addr_list, null);
        ((TextView) (viewEmptAddr.findViewById(R.id.tv))).setText("暂无收货地址！");
        viewEmptPoi = LayoutInflater.from(getActivity()).inflate(R.layout.empt_addr_list, null);
        ((TextView) (viewEmptPoi.findViewById(R.id.tv))).setText("没有找到该地址，请重新输入！");

        addrAdapter.setEmptyView(viewEmptAddr);
        poiAdapter.setEmptyView(viewEmptPoi);

        addrAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's current data, so the click always reads the
                // record that is shown.
                AddrBean item = addrAdapter.getData().get(position);
                bundle.putString("addr", item.getAddress());
                bundle.putParcelable("addrBean", item);
                // The coordinates come from the saved receiver latitude and longitude, not from
                // the device location.
                bundle.putParcelable("latLng", new LatLng(item.getReceiverLat(), item.getReceiverLng()));
                EventBusUtils.post(MyEvent.SEL_BASE_ADDR.setData(bundle));
                finish();
            }
        });
        poiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Unlike saved addresses, a POI pick sends no "addrBean" key. Receivers of
                // SEL_BASE_ADDR must cope when it is absent.
                PoiItem item = poiAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The POI snippet becomes "addr". The POI name is not sent.
                bundle.putString("addr", item.getSnippet());
                bundle.putParcelable("latLng", new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()));
                EventBusUtils.post(MyEvent.SEL_BASE_ADDR.setData(bundle));
                finish();
            }
        });
    }

    private void initView() {
        tvTitle.setText("选择地址");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning true consumes it,
                // and other actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
//搜索事件
                    hideInput();
                    searchEvent();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing alone never starts a search. It only toggles the clear icon, and
                // INVISIBLE keeps the icon's space in the layout.
                ivX.setVisibility(etSearch.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (etSearch.getText().toString().length() == 0) {
                    // Emptying the field, by typing or through iv_x, switches back to the
                    // saved-address panel.
                    showAddr();
                }
            }
        });
    }

    private void searchEvent() {
        // The results list is shown before the answer comes back. The dialog closes only inside
        // onPoiSearched.
        ProgressDialogUtil.showProgressDialog(getActivity());
        showSearch();
        // Searches the current text as typed, which may be empty when rl_search is tapped, and
        // passes the literal 10 through to PoiSearchUtils.
        PoiSearchUtils.INSTANCE.searchForStr(getActivity(), etSearch.getText().toString(), 10, new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                ProgressDialogUtil.closeProgressDialog();
                // A null result or null POI list leaves the previous results in place. An empty
                // list clears them and shows viewEmptPoi.
                if (poiResult != null && poiResult.getPois() != null) {
                    if (poiResult.getPois().size() > 0) {
                        // The city label shows the first result's city; tvLocation keeps the
                        // current-location name that the tv_location click sends as "addr".
                        tvCity.setText(poiResult.getPois().get(0).getCityName());
                    }
                    poiAdapter.setList(poiResult.getPois());
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
    }

    /**
     * Null until the first location callback. The tv_location click refuses to send an address
     * while it is null.
     */
    private LatLng localLatLng;

    private void getLocation() {
        // The progress dialog is closed only in onLocation, so it stays up until a fix is
        // delivered.
        ProgressDialogUtil.showProgressDialog(getActivity());
        new LocationUtils().getlocation(getContext(), new LocationUtils.OnLocataionListener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                ProgressDialogUtil.closeProgressDialog();
                // The POI name shown here is later sent as "addr" when tv_location is tapped.
                tvLocation.setText(aMapLocation.getPoiName());
                localCity = aMapLocation.getCity();
                localLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // The fix is passed to the POI adapter as well as stored here.
                poiAdapter.setLocation(localLatLng);

            }
        });
    }

    //获取用户所在地的城市
    public void getCity() {
        // 获取地址
        MapGeoUtils.latlng2addr(getActivity(), new LatLng(Constent.getLat(), Constent.getLng()), new MapGeoUtils.Latlng2AddrListener() {
            @Override
            public void onGetAddr(RegeocodeAddress addr) {
                // If reverse geocoding returns null, the label falls back to localCity, which may
                // still be null if no fix has arrived yet.
                if (addr == null) {
                    tvCity.setText(localCity);
                } else {
                    tvCity.setText(addr.getCity());
                }
            }
        });
    }


    private View viewEmptAddr;
    private View viewEmptPoi;

    /**
     * showAddr and showSearch are the only switches between the two panels, and each hides the
     * other.
     */
    public void showAddr() {
        llAddr.setVisibility(View.VISIBLE);

        rvSearchPoi.setVisibility(View.GONE);
    }

    public void showSearch() {
        llAddr.setVisibility(View.GONE);

        rvSearchPoi.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.ll_getlocation, R.id.iv_x, R.id.rl_search, R.id.ll_city, R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_x:
                // Setting empty text fires afterTextChanged, which hides ivX and also calls
                // showAddr.
                etSearch.setText("");
                showAddr();
                hideInput();
                break;
            case R.id.ll_getlocation:
                getLocation();
                break;
            case R.id.rl_search:
//搜索事件
                searchEvent();
                hideInput();
                break;
            case R.id.ll_city:
                break;
            case R.id.tv_location:
                // Guards the result bundle: without a fix there are no coordinates to send.
                if (localLatLng == null) {
                    ToastUtil.showMessage(getActivity(), "当前定位不正确，请重新定位！");
                } else {
                    Bundle bundle = new Bundle();
                    // Sends whatever tvLocation currently shows, which is the POI name from the
                    // last fix.
                    bundle.putString("addr", tvLocation.getText().toString());
                    bundle.putParcelable("latLng", localLatLng);
                    EventBusUtils.post(MyEvent.SEL_BASE_ADDR.setData(bundle));
                    finish();
                }
                break;
        }
    }
}
