/*
 * Shows the current user's saved addresses and lets them add, edit or delete one. The list comes
 * from a GET by user id, and each load replaces it wholesale. Adding and editing hand off to
 * AddAddrAty, while deleting asks for confirmation, sends a DELETE and then reloads. The screen
 * also reloads when an add, update or delete event arrives through the event bus.
 */
package com.talveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.talveza.R;
import com.talveza.adapter.AddrListAdapter;
import com.talveza.base.BaseAty;
import com.talveza.bean.AddrBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.CustomerDialog;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.IntentUtils;
import com.talveza.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

//我的地址：列表，新增、编辑（AddAddrAty）与删除
public class AddrListAty extends BaseAty {
    /**
     * Created in onCreate with an empty list and filled by each loadData response, so it must
     * exist before the first request returns.
     */
    private AddrListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_addr_list);
        ((TextView) findViewById(R.id.tv_title)).setText("我的地址");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Adding opens the editor with no extras, whereas editing below passes the address id and
        // coordinates under "id" and "latLng".
        findViewById(R.id.btn_add).setOnClickListener(v -> IntentUtils.startAty(getActivity(), AddAddrAty.class));
        adapter = new AddrListAdapter(new ArrayList<>());
        // Inflated with a null parent and handed to the adapter to stand in for the list when it
        // has no rows.
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empt_addr_list, null));
        adapter.setOnItemListener(new AddrListAdapter.OnItemListener() {
            @Override
            public void OnEditor(String addressId, LatLng latLng) {
                Intent intent = new Intent(getActivity(), AddAddrAty.class);
                intent.putExtra("id", addressId);
                intent.putExtra("latLng", latLng);
                startActivity(intent);
            }

            @Override
            public void OnDel(String addressId) {
                // Nothing is sent until the user confirms; cancelling just closes the dialog.
                new CustomerDialog(getcontext()).show(TextUtils.getSpannableString("您确定要将此地址删除吗？", "删除", 0xffff6764), new CustomerDialog.Listener() {
                    @Override
                    public void onSure() {
                        onDelete(addressId);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        RecyclerView rvAddr = findViewById(R.id.rv_addr);
        rvAddr.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAddr.setAdapter(adapter);
        // Runs after the adapter is attached so the first response has a list to fill.
        loadData();
    }

    /**
     * Fetches all addresses of the logged-in user. On success the parsed AddrBean list replaces
     * the adapter's contents; on failure the old rows stay and the server message is toasted.
     */
    private void loadData() {
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GETADDRESS_LIST_BYUSERID(Constent.getUserId()), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String extra) {
                adapter.setList(GsonUtils.INSTANCE.getBeanList(response, AddrBean.class));
            }

            @Override
            public void Faill(String msg, String err_code) {
                ToastUtil.showMessage(getActivity(), msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Shows a progress dialog, issues the delete for this user and address, and closes the dialog
     * in onFinish; a success reloads the list so the removed row disappears.
     */
    private void onDelete(String addressId) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Delete(getActivity(), NetAdapter.Delect.DELECTE_ADDRESS(Constent.getUserId(), addressId), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String extra) {
                ToastUtil.showMessage(getActivity(), "地址删除成功！");
                loadData();
            }

            @Override
            public void Faill(String msg, String err_code) {
                ToastUtil.showMessage(getActivity(), msg);
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    /**
     * Any of the three address events triggers a full reload; other events fall through the switch
     * and are ignored.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event) {
            case ADD_ADDR_SUC:
            case UPDATE_ADDR_SUC:
            case DEL_ADDR_SUC:
                loadData();
                break;
        }
    }
}
