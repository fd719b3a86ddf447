/*
 * Shows the stores the current user buys from most, in a pull-to-refresh list. onCreate binds
 * views, builds an empty HomeShopAdapter and calls loadUsuabuy. That method posts a request for
 * the user id, replaces the adapter's whole list with the parsed StoreListDto items, and on finish
 * closes the progress dialog and stops the refresh spinner. A failure shows a tips dialog whose
 * confirm button closes the screen, and tapping a row opens that store's detail screen.
 */
package com.talveza.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.talveza.base.BaseAty;
import com.talveza.constent.Constent;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.TipsDialog;
import com.talveza.dto.StoreListDto;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class UsualBuyAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private HomeShopAdapter adapter;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    View footView;//底部view
    private int pageSize = 10;//一次加载的数据
    private int pageIndex = 0;//当前页
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_usual_buy);
        ButterKnife.bind(this);
        tvTitle.setText("最近常买");
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_addr_list, null, false);
        initAdapter();
        // Pulling down reloads the whole list through the same request as the first load.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUsuabuy();
            }
        });
        loadUsuabuy();
    }

    public void loadUsuabuy() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.getUsuaBuy(Constent.getUserId()), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String Data, String code) {
                // setList replaces the adapter data, so a refresh shows the fresh result instead
                // of appending to the old one.
                List<StoreListDto> list = GsonUtils.INSTANCE.getBeanList(Data, StoreListDto.class);
                adapter.setList(list);
            }

            @Override
            public void onFinish() {
                // Ends both kinds of loading indicator, so a load started by onCreate or by a pull
                // is finished here.
                ProgressDialogUtil.closeProgressDialog();
                swipe.setRefreshing(false);
            }

            @Override
            public void Faill(String Msg, String code) {
                // Confirming the failure dialog leaves the screen; there is no retry path.
                new TipsDialog(getContext()).show(Msg, new TipsDialog.OnDialogListener() {
                    @Override
                    public void onSure() {
                        finish();
                    }
                });
            }
        });
    }

    private void initAdapter() {
        adapter = new HomeShopAdapter(new ArrayList<>());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        TextView tv_content = footView.findViewById(R.id.tv_content);
        tv_content.setText("抱歉已经到底了");
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the row from the activity's own typed adapter field instead of the
                // wildcard callback parameter, and passes the store id as a string.
                ShopDetailAty.newInstance(getContext(), UsualBuyAty.this.adapter.getData().get(position).getStore().getStoreId() + "");
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
