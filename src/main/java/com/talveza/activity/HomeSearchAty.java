/*
 * Shop search screen that starts on a panel of hot and history tags and switches to a paged result
 * list once a non-blank term is searched. A search records the term in the history, then loads
 * page one through HomeLoadShopUtils using the current filter fields (storeConditions, minute,
 * kilometer) and the search text. Two drop-down menus, one for sort order and one for speed and
 * distance, change those fields and trigger a refresh; their open or closed state is shared
 * through isMenuShow, showMenuPosition, isSelOne and isSelTwo. History is read from preferences in
 * onCreate and written back as a JSON array in onDestroy.
 */
package com.talveza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.talveza.adapter.HomeMenuSpeedAdapter;
import com.talveza.adapter.HomeMenuZhpxAdapter;
import com.talveza.adapter.HomeShopAdapter;
import com.talveza.base.BaseAty;
import com.talveza.base.MyApp;
import com.talveza.bean.HomeCategoryBean;
import com.talveza.bean.HotSearchBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.CustomerDialog;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.StoreListDto;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.HomeLoadShopUtils;
import com.talveza.utils.IntentUtils;
import com.talveza.utils.PreferencesUtil;
import com.talveza.utils.TextUtils;
import com.talveza.view.SearchView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

public class HomeSearchAty extends BaseAty {

    /**
     * Preferences key for the history list, stored as a JSON array string; GetList reads it and
     * onDestroy writes it, so changing the key leaves earlier history unread.
     */
    private static final String SEARCH_QUICK_DIAGNOSIS_HISTORY = "com.talveza" + "search_shop";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tv_zhpx)
    TextView tvZhpx;
    @BindView(R.id.iv_zhpx)
    ImageView ivZhpx;
    @BindView(R.id.ll_zhpx)
    LinearLayout llZhpx;
    @BindView(R.id.tv_sdjl)
    TextView tvSdjl;
    @BindView(R.id.iv_sdjl)
    ImageView ivSdjl;
    @BindView(R.id.ll_sdjl)
    LinearLayout llSdjl;
    @BindView(R.id.ll_change_addr)
    LinearLayout llChangeAddr;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tfl_hot)
    TagFlowLayout tflHot;
    @BindView(R.id.tfl_history)
    TagFlowLayout tflHistory;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.view_menu_mask)
    View viewMenuMask;
    @BindView(R.id.rl_pop_animation)
    RelativeLayout rlPopAnimation;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.rl_speed_far)
    RelativeLayout rlSpeedFar;
    @BindView(R.id.rv_zhpx)
    RecyclerView rvZhpx;
    @BindView(R.id.rv_speed)
    RecyclerView rvSpeed;
    @BindView(R.id.rv_far)
    RecyclerView rvFar;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * tvTabs and ivTabs are indexed by tab position, 0 for sort and 1 for speed/distance, and are
     * filled in initView, so no OnTab* method may run before initView.
     */
    private List<TextView> tvTabs = new ArrayList<>();
    private List<ImageView> ivTabs = new ArrayList<>();
    /**
     * True while tab 0 or tab 1 shows an applied choice; OnTabSelFinishEvent sets it and
     * OnTabNorFinishEvent clears it. When it is false, closing the menu resets that tab's look and
     * selection.
     */
    public boolean isSelOne = false;
    public boolean isSelTwo = false;
    /**
     * Set true when the in-animation starts and false only when the out-animation ends, so it
     * stays true for the length of the closing animation.
     */
    private boolean isMenuShow = false;
    /**
     * Tab whose panel is open, or -1 once hideMenu has run.
     */
    private int showMenuPosition = 0;
    /**
     * Replaced with a new list on a successful hot-search load, so the tag adapter must be rebuilt
     * through initSearchAdapter to show it.
     */
    private List<String> listHot = new ArrayList<>();
    /**
     * Newest entry first and capped at 10 entries by loadData.
     */
    List<String> listHistory = new ArrayList<>();
    private HomeMenuZhpxAdapter zhpxAdapter;
    private HomeMenuSpeedAdapter speedAdapter;
    private HomeMenuSpeedAdapter farAdapter;
    String dishesConditions = "";//菜品
    String storeConditions = "";//综合排序
    /**
     * Set to -1 by the confirm button when no chip is selected in the speed or distance row, and
     * passed unchanged to reFresh.
     */
    int minute = -1;
    double kilometer = -1;
    HomeLoadShopUtils homeLoadShopUtils;
    HomeShopAdapter adapter;
    View emptView;
    View footView;
    private HomeCategoryBean categoryBean;

    /**
     * Starts this screen with the category under the extra "categoryBean", which onCreate reads
     * back with getParcelableExtra.
     */
    public static void newInstance(Context context, HomeCategoryBean categoryBean) {
        Intent intent = new Intent(context, HomeSearchAty.class);
        intent.putExtra("categoryBean", categoryBean);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: binding comes before any view access, initData fills the history
        // before loadHot builds the tag adapters, initView fills the tab lists before the menus
        // use them, and initAdapter creates the result adapter before any loadShop.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_home_search);
        ButterKnife.bind(this);
        categoryBean = getIntent().getParcelableExtra("categoryBean");
        homeLoadShopUtils = new HomeLoadShopUtils(getcontext());
        showSearch();
        initData();
        initView();
        initAdapter();
        initManu();
        loadHot();
    }

    /**
     * Both the success and the failure path end in initSearchAdapter, so the history tags appear
     * even when the hot-search request fails. A null or empty result leaves listHot as it was,
     * which is empty at first.
     */
    private void loadHot() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_HOT_SEARCH(), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String taskOutPut, String errMsg) {
                List<HotSearchBean> beanList = GsonUtils.INSTANCE.getBeanList(taskOutPut, HotSearchBean.class);
                if (beanList != null && beanList.size() > 0) {
                    listHot = new ArrayList<>();
                    for (int i = 0; i < beanList.size(); i++) {
                        listHot.add(beanList.get(i).getContent());

                    }
                }
                initSearchAdapter();
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String errMsg, String exCode) {
                ToastUtil.showMessage(getContext(), errMsg);
                initSearchAdapter();
            }
        });
    }

    /**
     * Only updates the history, then rebuilds the tags. All spaces are removed, so "hot pot" is
     * stored as "hotpot". A term already present is not moved to the front. At 10 entries the
     * oldest, at index 9, is dropped before the new term goes to index 0, so the size stays at 10.
     */
    private void loadData() {
        hideInput();
        if (!listHistory.contains(searchView.getContent().replace(" ", ""))) {
            if (listHistory.size() == 10) {
                listHistory.remove(9);
                listHistory.add(0, searchView.getContent().replace(" ", ""));
            } else {
                listHistory.add(0, searchView.getContent().replace(" ", ""));
            }
        }
        initSearchAdapter();
    }

    private void initData() {
        listHistory = GetList();
        if (listHistory == null) {
            listHistory = new ArrayList<>();
        }
    }

    /**
     * Returns an empty list when the stored string cannot be parsed as a JSON array; any element
     * that fails to read is skipped, and the rest keep their order.
     */
    public List<String> GetList() {
        List<String> listTmp;
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(PreferencesUtil.getString(getActivity(), SEARCH_QUICK_DIAGNOSIS_HISTORY));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray == null) {
            return new ArrayList<>();
        }
        listTmp = new ArrayList<String>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                listTmp.add(jsonArray.get(i).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listTmp;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideInput();
        // History is saved only here, so entries added in this session persist only when the
        // activity is destroyed. It is written with Gson as a JSON array of strings, the format
        // GetList parses.
        PreferencesUtil.putString(MyApp.getContext(), SEARCH_QUICK_DIAGNOSIS_HISTORY, MyApp.mGson.toJson(listHistory));
    }

    /**
     * Taps on the empty view or on a result first close any open menu through clickOtherEvent.
     * isMenuShow stays true until the out-animation ends, so a tap made while a menu is open only
     * closes it and does not open the shop detail.
     */
    private void initAdapter() {
        emptView = LayoutInflater.from(this.getActivity()).inflate(R.layout.empt_shop_order, null);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOtherEvent();
            }
        });
        // Footer shown under the list to mark that no more shops follow.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_addr_list, null, false);
        TextView tv_content = footView.findViewById(R.id.tv_content);
        tv_content.setText("没有更多商家了");
        adapter = new HomeShopAdapter(new ArrayList<>());
        rvResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvResult.setAdapter(adapter);
        adapter.setEmptyView(emptView);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                clickOtherEvent();
                if (!isMenuShow) {
                    ShopDetailAty.newInstance(getContext(), adapter.getData().get(position).getStore().getStoreId() + "");
                }
            }
        });
        adapter.setFooterView(footView);
        // Pull-to-refresh reloads page one with the current filters and search text.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            loadShop(true);
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadShop(false);
            }
        });
    }

    /**
     * A refresh requests page one with every filter, and a load-more asks HomeLoadShopUtils for
     * the next page of its last query. Any page with fewer than 10 items, or null, counts as the
     * last one. For example, 7 results end load-more and turn off auto-loading, while exactly 10
     * call loadMoreComplete so the next page can be fetched.
     */
    private void loadShop(boolean isRefresh) {
        if (isRefresh) {
            // Turns auto-loading back on before each new query, because an earlier short page
            // turned it off.
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        }
        HomeLoadShopUtils.OnListener listener = new HomeLoadShopUtils.OnListener() {
            @Override
            public void onResponse(List<StoreListDto> list) {
                if (isRefresh) {
                    if (list == null || list.size() < 10) {
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    // A refresh replaces the list, while a load-more appends to it.
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    swipe.setRefreshing(false);
                } else {
                    if (list == null || list.size() < 10) {
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFaill(String errMsg, String exCode) {
                ToastUtil.showMessage(getActivity(), errMsg);
                // Only a refresh has a spinner to stop. A failed load-more marks the load-more
                // module as failed so the page can be requested again.
                if (isRefresh) {
                    swipe.setRefreshing(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        };
        if (isRefresh) {
            // The raw search text is sent with its spaces kept, unlike the history entry, which
            // has them stripped.
            homeLoadShopUtils.reFresh(dishesConditions, 0, storeConditions, minute, kilometer, searchView.getContent(), listener);
        } else {
            homeLoadShopUtils.loadMore(listener);
        }
    }

    /**
     * Builds new tag adapters over the current list objects, so it must be called again whenever
     * listHot or listHistory is replaced. Tapping a tag copies its text into the search box and
     * runs the same search as the keyboard action.
     */
    private void initSearchAdapter() {
        tflHot.setAdapter(new TagAdapter<String>(listHot) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(HomeSearchAty.this.getActivity()).inflate(R.layout.item_home_search_history, tflHot, false);
                tv.setText(s);
                return tv;
            }
        });
        tflHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                searchView.setContent(listHot.get(position));
                onSearchEvent();
                return false;
            }
        });
        tflHistory.setAdapter(new TagAdapter<String>(listHistory) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(HomeSearchAty.this.getActivity()).inflate(R.layout.item_home_search_history, tflHot, false);
                tv.setText(s);
                tv.setTextColor(0xFF1F1F1F);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                return tv;
            }
        });

        tflHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                searchView.setContent(listHistory.get(position));
                onSearchEvent();
                return false;
            }
        });
    }

    /**
     * onWait brings back the tag panel and onSearch runs the search. Input is limited to 100
     * characters.
     */
    private void initView() {
        searchView.setOnViewListener(new SearchView.OnViewListener() {
            @Override
            public void onWait() {
                showSearch();
            }

            @Override
            public void onSearch() {
                onSearchEvent();
            }
        });
        searchView.getEditext().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        searchView.getEditext().setHint("搜索关键字（可以通过籍贯搜索）");
        // Each tab adds its text and its arrow icon in the same order, so index 0 is the sort tab
        // and index 1 is the speed/distance tab in both lists.
        tvTabs.add(tvZhpx);
        tvTabs.add(tvSdjl);
        ivTabs.add(ivZhpx);
        ivTabs.add(ivSdjl);
    }

    /**
     * Text that is empty after removing spaces shows a toast and stops. Otherwise the screen
     * switches to the results, the term is recorded and page one is reloaded.
     */
    public void onSearchEvent() {
        if (searchView.getContent().replace(" ", "").equals("")) {
            ToastUtil.showMessage(getActivity(), "请输入内容再搜索！");
            return;
        }
        showContent();
        hideInput();
        searchView.showResult();
        loadData();
        loadShop(true);
    }

    /**
     * Picking the first sort item puts tab 0 back in its normal style with that item's label, and
     * any other item marks the tab as selected with its label. The item text becomes
     * storeConditions for the refresh. The speed and distance adapters only track a selection, and
     * their values are read when the confirm button is pressed.
     */
    private void initManu() {
        final List<String> listZhpx = new ArrayList<>();
        listZhpx.addAll(Constent.MULTI_SORT_LIST);
        zhpxAdapter = new HomeMenuZhpxAdapter(listZhpx);
        rvZhpx.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvZhpx.setAdapter(zhpxAdapter);
        zhpxAdapter.setOnItemListener(new HomeMenuZhpxAdapter.OnItemListener() {
            @Override
            public void onItemListener(int pos) {
                if (pos == 0) {
                    OnTabNorFinishEvent(0, listZhpx.get(pos));
                } else {
                    OnTabSelFinishEvent(0, listZhpx.get(pos));
                }
                hideMenu();
                storeConditions = zhpxAdapter.getData().get(pos);
                loadShop(true);
            }
        });
        List<String> listSpeed = Arrays.asList(Constent.SPEED_FILTER);
        List<String> listFar = Arrays.asList(Constent.DISTANCE_FILTER);
        rvSpeed.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvFar.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        speedAdapter = new HomeMenuSpeedAdapter(listSpeed);
        farAdapter = new HomeMenuSpeedAdapter(listFar);
        rvSpeed.setAdapter(speedAdapter);
        rvFar.setAdapter(farAdapter);
    }

    /**
     * Touch listeners that return false let the list and the swipe layout take touches again.
     * showMenuPosition resets at once, but the panel and mask are hidden and isMenuShow cleared
     * only when the out-animation ends.
     */
    public void hideMenu() {
        swipe.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        rvResult.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        showMenuPosition = -1;
        Animation popAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.home_menu_out_anim);
        rlPopAnimation.startAnimation(popAnimation);
        popAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {//动画结束执行
                isMenuShow = false;
                rlPopAnimation.setVisibility(View.GONE);
                viewMenuMask.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Listeners returning true swallow touches on the list and swipe layout while a menu is open.
     * There are three cases: if no menu is open, the panel animates in. If another tab's menu is
     * open, that tab is reverted when it has no applied choice, and then the panel switches. If
     * the same tab is tapped again, it is reverted when it has no applied choice, and the menu
     * closes.
     */
    private void showMenu(final int position) {
        swipe.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        rvResult.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        if (isMenuShow) {//已展示
            if (showMenuPosition != position) {//点击其他
                switch (showMenuPosition) {
                    case 0:
                        if (!isSelOne) {
                            OnTabNorFinishEvent(showMenuPosition, "");
                        }
                        break;
                    case 1:
                        if (!isSelTwo) {
                            OnTabNorFinishEvent(showMenuPosition, "");
                            resetSpeed();
                        }
                        break;
                }
                MenuShowStyle(position);
            } else {//点击同一个
                switch (showMenuPosition) {
                    case 0:
                        if (!isSelOne) {
                            OnTabNorFinishEvent(position, "");
                            zhpxAdapter.setPosition(0);
                            zhpxAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 1:
                        if (!isSelTwo) {
                            resetSpeed();
                            OnTabNorFinishEvent(position, "");
                        }
                        break;
                }
                hideMenu();
            }
        } else {//未展示
            rlPopAnimation.setVisibility(View.VISIBLE);
            Animation popAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.home_menu_in_anim);
            rlPopAnimation.startAnimation(popAnimation);
            viewMenuMask.setVisibility(View.VISIBLE);
            isMenuShow = true;
            MenuShowStyle(position);
        }
    }

    /**
     * Records the open tab and shows only that tab's panel: the sort list for 0, or the speed and
     * distance rows for 1.
     */
    private void MenuShowStyle(int position) {
        showMenuPosition = position;
        switch (position) {//展示状态
            case 0:
                rvZhpx.setVisibility(View.VISIBLE);
                rlSpeedFar.setVisibility(View.GONE);
                break;
            case 1:
                rvZhpx.setVisibility(View.GONE);
                rlSpeedFar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Result mode, which hides the tag panel and cancel button and shows the list and the address
     * changer.
     */
    private void showContent() {
        llSearch.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.GONE);
        llChangeAddr.setVisibility(View.VISIBLE);
    }

    /**
     * Tag mode, which is the opposite of showContent.
     */
    private void showSearch() {
        llSearch.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
        btnCancel.setVisibility(View.VISIBLE);
        llChangeAddr.setVisibility(View.GONE);
    }

    /**
     * Position -1 means no chip is selected; onMenuSure and the confirm button both test for it.
     */
    private void resetSpeed() {
        speedAdapter.setPosition(-1);
        farAdapter.setPosition(-1);
        speedAdapter.notifyDataSetChanged();
        farAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.btn_cancel, R.id.ll_zhpx, R.id.ll_sdjl, R.id.ll_change_addr, R.id.tv_sure, R.id.tv_reset, R.id.iv_del})
    public void onClick(View view) {
        // Each tab first turns its arrow and text green, and then showMenu opens, switches or
        // closes the panel.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_cancel:
                // Only clears the text; the screen mode is left as it is.
                searchView.setContent("");
                break;
            case R.id.ll_zhpx:
                OnTabEvent(0);
                showMenu(0);
                break;
            case R.id.ll_sdjl:
                OnTabEvent(1);
                showMenu(1);
                break;
            case R.id.ll_change_addr:
                // The chosen address comes back through OnEvent as SEL_BASE_ADDR.
                IntentUtils.startAty(getActivity(), SelReceiveAddrAty.class);
                break;
            case R.id.iv_del:
                // The cleared history is saved only in onDestroy, like any other change.
                new CustomerDialog(getActivity()).show(TextUtils.getSpannableString("您确定要删除当前历史搜索吗？", "删除", 0xFFFF6764), new CustomerDialog.Listener() {
                    @Override
                    public void onSure() {
                        listHistory = new ArrayList<>();
                        initSearchAdapter();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.tv_reset:
                resetSpeed();
                break;
            // Each selected chip's label is turned into a number by removing its unit suffix. For
            // example, a label "30分钟内" gives minute 30, and "3km内" gives kilometer 3.0. A row with
            // nothing selected gives -1.
            case R.id.tv_sure:
                if (speedAdapter.getPosition() < 0) {
                    minute = -1;
                } else {
                    minute = Integer.parseInt(speedAdapter.getData().get(speedAdapter.getPosition()).replace("分钟内", ""));
                }
                if (farAdapter.getPosition() < 0) {
                    kilometer = -1;
                } else {
                    kilometer = Double.parseDouble(farAdapter.getData().get(farAdapter.getPosition()).replace("km内", ""));
                }
                onMenuSure();
                hideMenu();
                loadShop(true);
                break;
        }
    }

    /**
     * Tab 1 always gets the label "速度距离". It turns green if either row has a selection and grey if
     * neither has.
     */
    public void onMenuSure() {
        if (speedAdapter.getPosition() == -1 && farAdapter.getPosition() == -1) {
            OnTabNorFinishEvent(1, "速度距离");
        } else {
            OnTabSelFinishEvent(1, "速度距离");
        }
    }

    /**
     * Does nothing when no menu is open. Otherwise it closes the menu and reverts the open tab
     * when that tab has no applied choice, as tapping the same tab does.
     */
    public void clickOtherEvent() {
        if (isMenuShow) {
            switch (showMenuPosition) {
                case 0:
                    if (!isSelOne) {
                        OnTabNorFinishEvent(showMenuPosition, "");
                        zhpxAdapter.setPosition(0);
                        zhpxAdapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    if (!isSelTwo) {
                        resetSpeed();
                        OnTabNorFinishEvent(showMenuPosition, "");
                    }
                    break;
            }
            hideMenu();
        }
    }

    /**
     * Shows a green up arrow and green text while the tab's menu is open.
     */
    public void OnTabEvent(int position) {
        ivTabs.get(position).setImageResource(R.mipmap.ic_home_up_green);
        tvTabs.get(position).setTextColor(0xFF37BAA0);
    }

    /**
     * Grey down arrow and grey text. Null or empty text keeps the current label, and the matching
     * isSel flag is cleared.
     */
    public void OnTabNorFinishEvent(int position, String text) {
        ivTabs.get(position).setImageResource(R.mipmap.ic_home_down_grey);
        tvTabs.get(position).setTextColor(0xFF474747);
        if (text != null && !text.equals("")) {
            tvTabs.get(position).setText(text);
        }
        switch (position) {
            case 0:
                isSelOne = false;
                break;
            case 1:
                isSelTwo = false;
                break;
        }
    }

    /**
     * EventBus handler. A picked address with a "latLng" entry updates the shared location in
     * Constent. Any non-null bundle then triggers a refresh, even if it holds no location, while a
     * null bundle is ignored.
     */
    @Subscribe
    public void OnEvent(MyEvent event) {
        switch (event) {
            case SEL_BASE_ADDR://修改地址
                Bundle bundle = (Bundle) event.getData();
                if (bundle != null) {
                    LatLng baseLatLng = bundle.getParcelable("latLng");
                    if (baseLatLng != null) {
                        Constent.setLatLng(baseLatLng);
                    }
                    loadShop(true);
                }
                break;
        }
    }

    /**
     * Green down arrow, green text and the matching isSel flag set. The label is always
     * overwritten, even when the text is empty.
     */
    public void OnTabSelFinishEvent(int position, String text) {
        ivTabs.get(position).setImageResource(R.mipmap.ic_home_down_green);
        tvTabs.get(position).setTextColor(0xFF37BAA0);
        tvTabs.get(position).setText(text);
        switch (position) {
            case 0:
                isSelOne = true;
                break;
            case 1:
                isSelTwo = true;
                break;
        }
    }
}
