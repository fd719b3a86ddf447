/*
 * Shows the user's browsing history as a paged, pull-to-refresh list grouped by day, with a sticky
 * day header and a confirm-then-delete action on each entry. onCreate binds views, builds the
 * adapter and loads page 1. loadData posts getBrowseHistory(userId, pageIndex, pageSize), then
 * either replaces the list through setList or appends through addList. Both turn the flat rows
 * into FootPrintBean groups keyed by a "MM月dd日" date string. pageIndex is shared state: refresh
 * and delete reset it to 1, load-more increments it, and a failed load-more rolls it back.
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

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.talveza.R;
import com.talveza.adapter.FootPrintAdapter;
import com.talveza.base.BaseAty;
import com.talveza.bean.BrowseHistoryBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.CustomerDialog;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.StoreListDto;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.DateUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.ScreenUtil;
import com.talveza.utils.StringUtils;
import com.talveza.utils.TextUtils;
import com.talveza.view.SectionDecoration;

import java.util.ArrayList;
import java.util.List;

public class FootPrintAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Inflated in initView and read in initAdapter, so initView must run first.
     */
    View footView;
    /**
     * A response with fewer rows than this is taken as the last page.
     */
    private int pageSize = 10;
    /**
     * One-based page number sent with each history request.
     */
    private int pageIndex = 1;
    private FootPrintAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_footprint);
        ButterKnife.bind(this);
        initView();
        initAdapter();
        ProgressDialogUtil.showProgressDialog(getActivity());
        loadData(true);
        // The decoration reads adapter data per position when it draws, so it can be attached
        // before the first response arrives.
        initDecoration();
    }

    private void initAdapter() {
        adapter = new FootPrintAdapter(new ArrayList<>());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        // A successful load turns fill-page loading off, so refresh turns it back on, restarts at
        // page 1 and replaces the list.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);//刷新
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
            pageIndex = 1;
            loadData(true);
        });
        // Increments before the request, and Faill decrements on error so a retry asks for the
        // same page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadData(false);
            }
        });
        TextView txtContent = footView.findViewById(R.id.tv_content);
        txtContent.setText("没有更多足迹了");
        adapter.setOnDelListener(new FootPrintAdapter.OnDelListener() {
            @Override
            public void onDel(StoreListDto storeListDto) {
                // The prompt is shown with the word "删除" styled in the given color. Only onSure
                // deletes, and cancel does nothing.
                new CustomerDialog(getActivity()).show(
                        TextUtils.getSpannableString("您确定要删除这条记录吗？", "删除", 0xFFFF6764), new CustomerDialog.Listener() {
                            @Override
                            public void onSure() {
                                onDelFootPrint(storeListDto);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }
                );
            }
        });
    }

    //删除足迹
    private void onDelFootPrint(StoreListDto dto) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        // removeByIds takes a list, so the single entry is wrapped in a one-element list.
        List<String> ids = new ArrayList<>();
        ids.add(dto.getBrowseHistoryId());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.removeByIds(Constent.getUserId(), ids), new HttpConnection.NetWorkCall() {

            @Override
            public void OnResponse(String result, String msg) {
                ToastUtil.showMessage(getActivity(), "删除成功!");
                // The data is reloaded from page 1 instead of the row being removed locally. This
                // rebuilds the day groups, and rows from later pages appear again only when
                // load-more fetches them.
                pageIndex = 1;
                loadData(true);
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String fail, String code) {
                ToastUtil.showMessage(getActivity(), fail);
            }
        });
    }

    private void initView() {
        tvTitle.setText("我的足迹");
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_addr_list, null, false);
    }

    /**
     * Parses the JSON array, then copies each row's browseHistoryId onto its nested HomeVO. The
     * groups hold only the HomeVO objects, and the delete path reads the id from the item it
     * receives.
     */
    public List<BrowseHistoryBean> getBrowseHistoryList(String str) {
        List<BrowseHistoryBean> list = GsonUtils.INSTANCE.getBeanList(str, BrowseHistoryBean.class);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getHomeVO().setBrowseHistoryId(list.get(i).getBrowseHistoryId());
        }
        return list;
    }

    /**
     * isRrefresh true replaces the whole list, and false appends the current page.
     */
    private void loadData(final boolean isRrefresh) {
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.getBrowseHistory(Constent.getUserId(), pageIndex, pageSize), new HttpConnection.NetWorkCall() {


            @Override
            public void OnResponse(String result, String msg) {
                // Turned off on every success. Only a pull-to-refresh turns it back on.
                adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                List<BrowseHistoryBean> list = getBrowseHistoryList(result);
                if (isRrefresh) {
                    // A short page (for example 7 rows when pageSize is 10) calls loadMoreEnd, so
                    // load-more stops firing. A full page on refresh leaves load-more open.
                    if (list == null || list.size() < pageSize) {
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    setList(list);
                } else {
                    // When appending, a full page calls loadMoreComplete so the next page can be
                    // requested. A short one ends load-more.
                    if (list == null || list.size() < pageSize) {
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    addList(list);
                }
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
                // Only a refresh started the swipe spinner. Load-more state is reported through
                // the load-more module instead.
                if (isRrefresh) {
                    swipe.setRefreshing(false);
                }
            }

            @Override
            public void Faill(String fail, String code) {
                ToastUtil.showMessage(getActivity(), fail);
                // A failed refresh keeps the current list. A failed load-more undoes the increment
                // and shows the retry state.
                if (!isRrefresh) {
                    pageIndex--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * Requires the adapter to hold at least one group, which setList ensures because getList
     * always adds one. New rows whose day string equals the last group's time join that group,
     * since one day can span a page boundary. The rest are grouped by getList and appended. For
     * example, if the last group is day D and the new rows are D, D, D-1, the first two join the
     * last group and the third forms a new group.
     */
    private void addList(List<BrowseHistoryBean> list) {
        List<FootPrintAdapter.FootPrintBean> beans = adapter.getData();
        String str = beans.get(beans.size() - 1).getTime();
        List<BrowseHistoryBean> list1 = new ArrayList<>();
        List<BrowseHistoryBean> list2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The server time uses a "T" separator, so it is replaced with a space before parsing.
            // Rows are compared by the formatted "MM月dd日" string, not by timestamp.
            if (DateUtils.dateLong2Str(DateUtils.dateStr2Long(list.get(i).getTime().replace("T", " ")), "MM月dd日").equals(str)) {
                list1.add(list.get(i));
            } else {
                list2.add(list.get(i));
            }
        }
        if (list1.size() > 0) {
            FootPrintAdapter.FootPrintBean bean = beans.get(beans.size() - 1);
            for (int j = 0; j < list1.size(); j++) {
                bean.addList(list1.get(j).getHomeVO());
            }
            // Writes the grown group back at the same index so that row is redrawn.
            adapter.setData(beans.size() - 1, bean);
        }
        if (list2.size() > 0) {
            adapter.addData(getList(list2));
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Replaces all adapter data, which is used for page 1 on both first load and refresh.
     */
    private void setList(List<BrowseHistoryBean> list) {
        List<FootPrintAdapter.FootPrintBean> beanList = getList(list);
        adapter.setList(beanList);
    }

    /**
     * Walks the rows in order and opens a new group whenever a row's day string differs from the
     * previous row's. Only adjacent rows are merged: days D, D, E, E, E give two groups of 2 and
     * 3. One group is added up front, so empty input returns a single group with no time.
     */
    public List<FootPrintAdapter.FootPrintBean> getList(List<BrowseHistoryBean> list) {
        List<FootPrintAdapter.FootPrintBean> beans = new ArrayList<>();
        beans.add(new FootPrintAdapter.FootPrintBean());
        String str = null;
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            String date = DateUtils.dateLong2Str(DateUtils.dateStr2Long(list.get(i).getTime().replace("T", " ")), "MM月dd日");
            // On the first row str is seeded with that row's date, so that row fills the pre-added
            // group instead of opening a second one.
            if (StringUtils.isEmpt(str)) {
                str = date;
            }
            if (!str.equals(date)) {
                beans.add(new FootPrintAdapter.FootPrintBean());
                index++;
                str = date;
            }
            beans.get(index).setTime(date);
            beans.get(index).addList(list.get(i).getHomeVO());
        }
        return beans;
    }

    /**
     * Posted to the RecyclerView's queue so it runs after the view is attached. The header height
     * of 24dp is converted to pixels.
     */
    private void initDecoration() {
        recycler.post(new Runnable() {
            @Override
            public void run() {
                int tooBarHeight = ScreenUtil.dip2px(getActivity(), 24);
                SectionDecoration decoration =
                        SectionDecoration.Builder.init(new SectionDecoration.PowerGroupListener() {
                            @Override
                            public String getGroupName(int position) {
                                // Positions past the end of the data return null, so no group name
                                // is given for them.
                                if (adapter.getData().size() > position) {
                                    return adapter.getData().get(position).getTime();
                                }
                                return null;
                            }

                            @Override
                            public View getGroupView(int position) {
                                if (adapter.getData().size() > position) {
                                    // A new header view is inflated on every call.
                                    View view = getLayoutInflater().inflate(R.layout.tv_footprint_time, null, false);
                                    TextView txtTime = view.findViewById(R.id.tv_time);
                                    // The group's time string is compared with today's and
                                    // yesterday's formatted strings. Yesterday is now minus 24 *
                                    // 3600 * 1000 = 86,400,000 ms, and any other day shows its
                                    // stored string.
                                    if (DateUtils.dateLong2Str(System.currentTimeMillis(), "MM月dd日").equals(adapter.getData().get(position).getTime())) {
                                        txtTime.setText("今天");
                                    } else if (DateUtils.dateLong2Str(System.currentTimeMillis() - 24 * 3600 * 1000, "MM月dd日").equals(adapter.getData().get(position).getTime())) {
                                        txtTime.setText("昨天");
                                    } else {
                                        txtTime.setText(adapter.getData().get(position).getTime());
                                    }
                                    return view;
                                }
                                return null;
                            }
                        }).setGroupHeight(tooBarHeight).build();
                // A decoration is added only when none is present, so running this again does not
                // stack headers.
                if (recycler.getItemDecorationCount() == 0) {
                    recycler.addItemDecoration(decoration);
                }
            }
        });
    }
}
