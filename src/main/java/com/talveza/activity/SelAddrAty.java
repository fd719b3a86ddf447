/*
 * Lets the user pick an address from a list of map places and sends the choice back as a SEL_ADDR
 * event. On creation it gets the current location and searches for that place's name to fill the
 * list. A search from the keyboard replaces the list with new results. Commit reads the selected
 * row from the adapter and posts a Bundle with "addr" (the place snippet) and "latLng", then
 * closes.
 */
package com.talveza.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.talveza.R;
import com.talveza.adapter.SelAddrAdapter;
import com.talveza.base.BaseAty;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.LocationUtils;
import com.talveza.utils.PoiSearchUtils;

import java.util.ArrayList;

//选择地址：定位附近与搜索的地点，确定后以SEL_ADDR带回
public class SelAddrAty extends BaseAty {
    /**
     * Owns both the result list and the selected row index; both search and commit read it.
     */
    private SelAddrAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_sel_addr);
        ((TextView) findViewById(R.id.tv_title)).setText("选择地址");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        adapter = new SelAddrAdapter(new ArrayList<>());
        RecyclerView rvPoi = findViewById(R.id.rv_poi);
        rvPoi.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPoi.setAdapter(adapter);
        EditText etSearch = findViewById(R.id.et_search);
        // Only the keyboard's search action is handled. Returning false for other actions leaves
        // them to the default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH)
                return false;
            hideInput();
            search(etSearch.getText().toString());
            return true;
        });
        findViewById(R.id.btn_commit).setOnClickListener(v -> {
            // The list is empty until a search succeeds, so this stops commit from reading a row
            // that does not exist.
            if (adapter.getData().isEmpty()) {
                ToastUtil.showMessage(getActivity(), "请选择地址！");
                return;
            }
            // Uses the adapter's selected index, which each new result list resets to 0.
            PoiItem item = adapter.getData().get(adapter.getSelPosition());
            Bundle bundle = new Bundle();
            bundle.putString("addr", item.getSnippet());
            // Converts the search point to a map LatLng so the receiver gets a Parcelable
            // position.
            bundle.putParcelable("latLng", new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()));
            // SEL_ADDR is the event subscribers listen for; the bundle rides on it as data.
            EventBusUtils.post(MyEvent.SEL_ADDR.setData(bundle));
            finish();
        });
        //先列出当前定位处的地点
        new LocationUtils().getlocation(getContext(), location -> search(location.getPoiName()));
    }

    /**
     * Each call replaces the whole list; results are not appended.
     */
    private void search(String keyword) {
        PoiSearchUtils.INSTANCE.searchForStr(getActivity(), keyword, 10, new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // On a failure code or a null result the earlier list and selection are kept as
                // they were.
                if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null)
                    return;
                // The selection is reset before the new list is set, so the first new row is
                // highlighted, not a stale index.
                adapter.setSelPosition(0);
                adapter.setList(poiResult.getPois());
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
    }
}
