/*
 * Runs a search over one store's dishes and lets the user change that store's cart from the
 * results without leaving the screen. The store and its current cart arrive as Intent extras, the
 * search text is matched against every dish name in detailBean, and matches fill a RecyclerView.
 * Each add or remove goes through editeShopCar, which posts EDITOR_CAR_SUC. When that event
 * reaches OnEvent, the cart is reloaded, and loadShopCarEvent refreshes the dialog, the bottom
 * price bar and the per-dish counts in that order. Search history is kept per store in
 * preferences: it is read in initData and written back in onDestroy.
 */
package com.talveza.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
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

import com.talveza.R;
import com.talveza.adapter.ShopDetailFoodRight2Adapter;
import com.talveza.base.BaseAty;
import com.talveza.base.MyApp;
import com.talveza.bean.ShopCarBean;
import com.talveza.bean.StoreDetailBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.CustomerDialog;
import com.talveza.dialog.FoodSpecDialog;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.SelectedFoodDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.DishDTO;
import com.talveza.dto.DishShopCarDTO;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.DoubleUtils;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.PreferencesUtil;
import com.talveza.utils.StringUtils;
import com.talveza.utils.TextUtils;
import com.talveza.view.SearchView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Screen state lives in shared fields (detailBean, shopCarBean, listHistory, adapter) that the
 * listeners below read and rebuild, so most methods assume initData has already run.
 */
public class ShopSearchAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_inrange)
    RelativeLayout rlInrange;
    @BindView(R.id.rl_outrange)
    RelativeLayout rlOutrange;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    @BindView(R.id.ll_change_addr)
    LinearLayout llChangeAddr;
    @BindView(R.id.tv_outrange_content)
    TextView tvOutrangeContent;
    @BindView(R.id.rl_buy_info)
    RelativeLayout rlBuyInfo;
    @BindView(R.id.iv_pot)
    ImageView ivPot;
    @BindView(R.id.ll_price_sel)
    LinearLayout llPriceSel;
    @BindView(R.id.tv_change_addr)
    TextView tvChangeAddr;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_nosel)
    TextView tvPriceNosel;
    @BindView(R.id.tv_send_price)
    TextView tvSendPrice;
    /**
     * Store info and dish categories from the Intent. Its dish entries are changed in place by
     * editSuc2Detail, so result rows show counts from the current cart.
     */
    StoreDetailBean detailBean;
    /**
     * Cart for this store; null means nothing is in the cart, and every cart helper below returns
     * 0, null or an empty view in that case.
     */
    ShopCarBean shopCarBean;
    /**
     * Bottom-sheet list of cart lines; it is handed shopCarBean again after every reload.
     */
    SelectedFoodDialog foodDialog;
    View emptView;
    View footView;
    private int showMenuPosition = 0;

    /**
     * Fixed hot-search terms, filled by initSearchAdapter.
     */
    private List<String> listHot = new ArrayList<>();
    /**
     * Newest-first search history for this store, at most ten entries when added through onSearch.
     */
    List<String> listHistory = new ArrayList<>();
    long editShopTime = 0L;
    /**
     * Current search matches; replaced, not cleared, on each search.
     */
    List<DishDTO> list = new ArrayList<>();
    /**
     * Carts returned by the last loadShopCar; only the first is used as shopCarBean.
     */
    List<ShopCarBean> listShopCar = new ArrayList<>();
    @BindView(R.id.tfl_hot)
    TagFlowLayout tflHot;
    @BindView(R.id.tfl_history)
    TagFlowLayout tflHistory;


    /**
     * Order matters: views are bound before anything touches them, initData sets shopCarBean and
     * the history key before initView hands the cart to the dialog, and initAdapter builds the
     * history tags from the list initData loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_shop_search);
        ButterKnife.bind(this);
        showSearch();
        initData();
        initView();
        initAdapter();
    }

    /**
     * Reads both Intent extras; detailBean must be present, since the store id is taken from it
     * straight away.
     */
    private void initData() {
        shopCarBean = getIntent().getParcelableExtra("shopCarBean");
        detailBean = getIntent().getParcelableExtra("detailBean");
        // Suffixing the key with the store id gives each store its own history; this must happen
        // before GetList and before onDestroy saves.
        SEARCH_QUICK_DIAGNOSIS_HISTORY = SEARCH_QUICK_DIAGNOSIS_HISTORY + detailBean.getStore().getStoreId();
        listHistory = GetList();
        if (listHistory == null)
            listHistory = new ArrayList<>();
        // Draws the bottom bar from the cart passed in, before any network reload.
        initBuyInfo();
    }

    /**
     * Parses the stored JSON array of search terms; a missing or malformed value gives an empty
     * list, and an element that fails to read is skipped.
     */
    public List<String> GetList() {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(PreferencesUtil.getString(getActivity(), SEARCH_QUICK_DIAGNOSIS_HISTORY));
        } catch ( JSONException e) {
            e.printStackTrace();
        }
        // Reached when the JSONArray constructor threw, so callers always get a list.
        if (jsonArray == null) {
            return new ArrayList<>();
        }
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(jsonArray.get(i).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Persists listHistory as JSON under the store-specific key, so deletions and new searches
     * made here survive to the next visit.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideInput();
        PreferencesUtil.putString(MyApp.getContext(), SEARCH_QUICK_DIAGNOSIS_HISTORY, MyApp.mGson.toJson(listHistory));
    }

    /**
     * Rebuilds the result adapter from scratch each time it is called, including from onSearch,
     * and re-registers the tag adapters first.
     */
    private void initAdapter() {
        initSearchAdapter();
        // Empty view shown when no dish matches; its click listener does nothing.
        emptView = LayoutInflater.from(getActivity()).inflate(R.layout.empt_shop_order, null);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Footer shown under the results.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_addr_list, null, false);
        TextView tvContent = (TextView) footView.findViewById(R.id.tv_content);
        tvContent.setText("没有更多订单了");
        // Starts empty; initResultData later swaps in the matches with setNewData.
        adapter = new ShopDetailFoodRight2Adapter(new ArrayList<DishDTO>());
        adapter.setCouldAdd(true);
        rvResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvResult.setAdapter(adapter);
        adapter.setEmptyView(emptView);
        adapter.setOnFoodListener(foodListener);
        adapter.setFooterView(footView);
    }

    /**
     * Binds the hot and history tag clouds. A tag tap copies the term into the search box and runs
     * onSearchEvent directly, so unlike typing and submitting it adds nothing to history.
     */
    private void initSearchAdapter() {
        // Seven fixed terms, rebuilt on every call.
        listHot = new ArrayList<>();
        listHot.add("香蕉炒饭");
        listHot.add("西红柿炒地雷");
        listHot.add("西瓜炒动画");
        listHot.add("土豆烧洋芋");
        listHot.add("干拌空气");
        listHot.add("西北风");
        listHot.add("清蒸德玛西亚");
        tflHot.setAdapter(new TagAdapter<String>(listHot) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_home_search_history,
                        tflHot, false);
                tv.setText(s);
                return tv;
            }
        });
        // Returning false leaves the tap unconsumed so TagFlowLayout still handles it.
        tflHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                searchView.setContent(listHot.get(position));
                onSearchEvent();
                return false;
            }
        });
        // The adapter holds the current listHistory object, so after the list is replaced, as the
        // delete dialog does, this method must be called again to show it.
        tflHistory.setAdapter(new TagAdapter<String>(listHistory) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_home_search_history,
                        tflHot, false);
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
     * The dialog needs shopCarBean, so this runs after initData. The search view's two callbacks
     * switch between the tag screen (onWait) and a submitted search (onSearch).
     */
    private void initView() {
        foodDialog = new SelectedFoodDialog(getActivity());
        foodDialog.setData(shopCarBean);
        searchView.setOnViewListener(new SearchView.OnViewListener() {
            @Override
            public void onWait() {
                showSearch();
            }

            @Override
            public void onSearch() {
                hideInput();
                // History is compared and stored with all spaces removed. Example: submitting "a
                // b" stores "ab", and a later "ab" is treated as a duplicate and not stored again.
                if (!listHistory.contains(searchView.getContent().replace(" ", ""))) {
                    // Keeps the list at ten: with ten entries the oldest, at index 9, is dropped
                    // before the new term goes to the front.
                    if (listHistory.size() == 10) {
                        listHistory.remove(9);
                        listHistory.add(0, searchView.getContent().replace(" ", ""));
                    } else {
                        listHistory.add(0, searchView.getContent().replace(" ", ""));
                    }
                }
                // Rebuilds the adapters so the new history term appears the next time the tag
                // screen is shown.
                initAdapter();
                onSearchEvent();
            }
        });
        // Caps input at 99 characters.
        searchView.getEditext().setFilters(new InputFilter[]{new InputFilter.LengthFilter(99)});
        searchView.getEditext().setHint("输入订单的商家或商品名称");
    }

    /**
     * Fetches this user's cart for the store. On success the first returned cart becomes
     * shopCarBean, or null when the list is empty, and the dependent views are refreshed.
     */
    private void loadShopCar() {
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_SHOP_CAR_LIST(Constent.getUserId(),
                "" + detailBean.getStore().getStoreId()), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String responseString, String tag) {
                listShopCar = GsonUtils.INSTANCE.getBeanList(responseString, ShopCarBean.class);
                if (listShopCar == null || listShopCar.size() <= 0) {
                    shopCarBean = null;
                } else {
                    shopCarBean = listShopCar.get(0);

                }
                // Runs only on a successful response; on failure shopCarBean keeps its previous
                // value.
                loadShopCarEvent();
            }

            @Override
            public void Faill(String Message, String tag) {
                ToastUtil.showMessage(getActivity(), Message);
            }

            // The bottom bar is shown in onFinish, whatever the outcome of the request.
            @Override
            public void onFinish() {
                rlBuyInfo.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Refresh order after a cart change: dialog data, then price bar, then result rows, which
     * recount per-dish quantities from the new cart.
     */
    private void loadShopCarEvent() {
        foodDialog.setData(shopCarBean);
        initBuyInfo();
        initResultData();
    }

    /**
     * Switches to the results panel and filters with the current search text.
     */
    public void onSearchEvent() {
        list = new ArrayList<>();
        showContent();
        hideInput();
        searchView.showResult();
        initResultData();
    }

    /**
     * Recomputes per-dish cart counts, then collects every dish in every category whose name
     * contains the search text.
     */
    public void initResultData() {
        editSuc2Detail();
        list = new ArrayList<>();
        if (detailBean.getDishesList() != null) {
            for (int i = 0; i < detailBean.getDishesList().size(); i++) {
                if (detailBean.getDishesList().get(i) != null && detailBean.getDishesList().get(i).getDishList() != null) {
                    for (int j = 0; j < detailBean.getDishesList().get(i).getDishList().size(); j++) {
                        // The match is a case-sensitive substring test on the raw text, spaces
                        // included. An empty search box matches every dish, because
                        // String.contains("") is always true.
                        if (detailBean.getDishesList().get(i).getDishList().get(j).getDishes().getName().contains(searchView.getContent())) {
                            list.add(detailBean.getDishesList().get(i).getDishList().get(j));
                        }
                    }
                }

            }
        }
        // The adapter shows the new list directly, so the results reflect the counts just set by
        // editSuc2Detail.
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }


    /**
     * Results mode: hides the tag panel and cancel button.
     */
    private void showContent() {
        llSearch.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        rlResult.setVisibility(View.VISIBLE);
    }

    /**
     * Search mode: shows tags and the cancel button and hides results.
     */
    private void showSearch() {
        llSearch.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        rlResult.setVisibility(View.GONE);
        // At start-up initView sets a different hint after this runs; later calls from onWait put
        // this one back.
        searchView.getEditext().setHint("请输入商品名称");
    }


    /**
     * One handler for the five bound clickable views.
     */
    @OnClick({R.id.iv_back, R.id.iv_del, R.id.btn_cancel, R.id.rl_inrange, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // After confirmation the history is replaced by a new empty list and the tag adapters
            // are rebuilt so they show it. onDestroy then saves the empty list.
            case R.id.iv_del:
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
            // Clears only the search text; the panel stays as it is.
            case R.id.btn_cancel:
                searchView.setContent("");
                break;
            // The cart sheet opens only after loadShopCar has filled listShopCar with at least one
            // cart; until then, the cart from the Intent alone does not open it.
            case R.id.rl_inrange:
                if (listShopCar.size() == 0) {
                    return;
                }
                foodDialog.show(shopCarBean, onFoodDialogListener);
                break;
            case R.id.tv_commit:
                // Settlement is also reachable from the selected-food dialog through onToorder.
                // Below the minimum order the grey button does nothing.
                if (tvCommit.getText().toString().equals("去结算")) {
                    toSettlement();
                }
                break;
        }
    }

    /**
     * Any EDITOR_CAR_SUC, whether from editeShopCar or from clearing the cart, triggers a full
     * cart reload; other events are ignored.
     */
    @Subscribe
    public void OnEvent(MyEvent event) {
        switch (event) {
            case EDITOR_CAR_SUC:
                loadShopCar();
                break;
        }
    }

    /**
     * Replaced on every initAdapter call; the listeners below act on whichever adapter is current.
     */
    ShopDetailFoodRight2Adapter adapter;
    /**
     * Row actions from the result list: open the spec picker, add or remove one unit, or open dish
     * details.
     */
    ShopDetailFoodRight2Adapter.OnFoodListener foodListener = new ShopDetailFoodRight2Adapter.OnFoodListener() {

        @Override
        public void OnSelSpec(DishDTO dto) {
            new FoodSpecDialog(getActivity()).show(dto, onFoodSpecListener);
        }

        // Quick add uses the dish's first specification and the first option of every non-empty
        // attribute group, then increments the matching cart line by one.
        @Override
        public void OnAdd(DishDTO dto) {
            // The dish must have at least one specification; its id is carried as a string, as in
            // the cart data.
            String specificationId = "" + dto.getSpecification().get(0).getSpecificationId();
            String shopCarId = null;
            List<String> list = new ArrayList<>();
            // Example: attribute groups with options [11, 12] and [21] give the list ["11", "21"];
            // an empty group adds nothing.
            for (int j = 0; dto.getAttributes() != null && j < dto.getAttributes().size(); j++) {
                if (dto.getAttributes().get(j).getAttributes() != null && dto.getAttributes().get(j).getAttributes().size() != 0) {
                    list.add("" + dto.getAttributes().get(j).getAttributes().get(0).getAttributesId());
                }
            }
            int selCount = getCountByDishId(dto.getDishes().getDishesId(), specificationId, list);
            // A cart line id is looked up only when the dish is already in the cart, by the same
            // specification and attributes as the count. Otherwise shopCarId stays null and the
            // request adds a new line.
            if (selCount != 0) {
                shopCarId = getShopCarId(specificationId, list);
            }
            // Blocked when the current count has reached the stock of that specification;
            // otherwise the request carries the new total, selCount + 1.
            if (couldAdd(Long.parseLong(specificationId), selCount)) {
                editeShopCar(dto.getDishes().getDishesId(), 1, specificationId, NetAdapter.Post.editeShopCar(Constent.getUserId(),
                        "" + detailBean.getStore().getStoreId(), dto.getDishes().getDishesId() + "", list, specificationId, shopCarId, selCount + 1));
            }
        }

        // Removes one unit from the first cart line for this dish, using that line's own
        // specification, attributes and line id, not the row's defaults.
        @Override
        public void OnDel(DishDTO dto) {
            int position = 0;
            // If no line has this dish id, position stays 0 and the first cart line is used.
            for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
                if (shopCarBean.getDishList().get(i).getDishes().getDishesId() == dto.getDishes().getDishesId()) {
                    position = i;
                    break;
                }
            }
            String specificationId = "" + shopCarBean.getDishList().get(position).getSpecification().getSpecificationId();
            String shopCarId = shopCarBean.getDishList().get(position).getShopCarId();
            List<String> list = new ArrayList<>();
            for (int j = 0; j < shopCarBean.getDishList().get(position).getAttributes().size(); j++) {
                list.add("" + shopCarBean.getDishList().get(position).getAttributes().get(j).getAttributes().get(0).getAttributesId());
            }
            // The count is looked up again by specification and attributes, and a zero count stops
            // the request in couldDel.
            int selCount = getCountByDishId(dto.getDishes().getDishesId(), specificationId, list);
            if (couldDel(selCount)) {
                editeShopCar(dto.getDishes().getDishesId(), -1, specificationId, NetAdapter.Post.editeShopCar(Constent.getUserId(),
                        "" + detailBean.getStore().getStoreId(), dto.getDishes().getDishesId() + "", list, specificationId, shopCarId, selCount - 1));
            }
        }

        // Opens FoodDetailAty with the dish and the store id.
        @Override
        public void OnTodetail(DishDTO dishDTO) {
            Intent intent = new Intent(getcontext(), FoodDetailAty.class);
            intent.putExtra("bean", dishDTO);
            intent.putExtra("shopId", detailBean.getStore().getStoreId());
            getcontext().startActivity(intent);
        }
    };
    /**
     * Base preference key; initData appends the store id to it.
     */
    private String SEARCH_QUICK_DIAGNOSIS_HISTORY = "com.familykitchensearch_food_byid";

    /**
     * Add-to-cart from the spec picker: it uses the chosen specification and attributes instead of
     * the defaults.
     */
    FoodSpecDialog.OnDialogListener onFoodSpecListener = new FoodSpecDialog.OnDialogListener() {
        @Override
        public void OnAddcar(long disshid, List<String> listAttrId) {//传过来的字符串数组的一位是选中的规格id，其余的是属性
            String selSpec = listAttrId.get(0);
            // Removing element 0 changes the caller's list, so what remains, the attribute ids, is
            // passed both to the count lookup and to the request.
            listAttrId.remove(0);
            int selCount = getCountByDishId(disshid, selSpec, listAttrId);
            // Looked up even when the count is 0, in which case no line matches and shopCarId is
            // null, so a new line is created.
            String shopCarId = getShopCarId(selSpec, listAttrId);
            if (couldAdd(Long.parseLong(selSpec), selCount)) {
                editeShopCar(disshid, 1, selSpec, NetAdapter.Post.editeShopCar(Constent.getUserId(),
                        "" + detailBean.getStore().getStoreId(), disshid + "", listAttrId, selSpec, shopCarId, selCount + 1));
            }
        }
    };
    /**
     * Actions from the cart sheet, where each row is an existing cart line.
     */
    SelectedFoodDialog.OnDialogListener onFoodDialogListener = new SelectedFoodDialog.OnDialogListener() {
        @Override
        public void onAdd(DishShopCarDTO dto) {
            String specificationId = "" + dto.getSpecification().getSpecificationId();
            List<String> list = new ArrayList<>();
            for (int j = 0; j < dto.getAttributes().size(); j++) {
                if (dto.getAttributes().get(j).getAttributes() != null && dto.getAttributes().get(j).getAttributes().size() != 0) {
                    list.add("" + dto.getAttributes().get(j).getAttributes().get(0).getAttributesId());
                }
            }
            int selCount = getCountByDishId(dto.getDishes().getDishesId(), specificationId, list);
            if (couldAdd(dto, selCount)) {
                // A zero count means no line matches these exact options, so the request is sent
                // without a line id.
                String shopCarId = selCount == 0 ? null : dto.getShopCarId();
                editeShopCar(dto.getDishes().getDishesId(), 1, specificationId, NetAdapter.Post.editeShopCar(Constent.getUserId(),
                        "" + detailBean.getStore().getStoreId(), dto.getDishes().getDishesId() + "", list, specificationId, shopCarId, selCount + 1));
            }
        }

        // Decrements the given cart line; a zero count is refused in couldDel.
        @Override
        public void onDel(DishShopCarDTO dto) {
            String specificationId = "" + dto.getSpecification().getSpecificationId();
            List<String> list = new ArrayList<>();
            for (int j = 0; j < dto.getAttributes().size(); j++) {
                if (dto.getAttributes().get(j).getAttributes() != null && dto.getAttributes().get(j).getAttributes().size() != 0) {
                    list.add("" + dto.getAttributes().get(j).getAttributes().get(0).getAttributesId());
                }
            }
            int selCount = getCountByDishId(dto.getDishes().getDishesId(), specificationId, list);
            if (couldDel(selCount)) {
                String shopCarId = dto.getShopCarId();
                editeShopCar(dto.getDishes().getDishesId(), -1, specificationId, NetAdapter.Post.editeShopCar(Constent.getUserId(),
                        "" + detailBean.getStore().getStoreId(), dto.getDishes().getDishesId() + "", list, specificationId, shopCarId, selCount - 1));
            }
        }

        // Clears the whole cart for this store, with a progress dialog covering the request.
        @Override
        public void onClean() {
            ProgressDialogUtil.showProgressDialog(getActivity());
            // The id list is empty. On success the sheet closes, and the posted event reloads the
            // cart through OnEvent.
            HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.delectShopCar(Constent.getUserId(), "" + detailBean.getStore().getStoreId(), new ArrayList<>()), new HttpConnection.NetWorkCall() {
                @Override
                public void OnResponse(String responseString, String tag) {
                    foodDialog.dismiss();
                    EventBusUtils.post(MyEvent.EDITOR_CAR_SUC);
                }

                @Override
                public void Faill(String Message, String tag) {
                    ToastUtil.showMessage(getActivity(), Message);
                }

                @Override
                public void onFinish() {
                    ProgressDialogUtil.closeProgressDialog();
                }
            });
        }

        @Override
        public void onToorder() {
            toSettlement();
        }
    };
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;

    /**
     * Redraws the bottom bar from shopCarBean and the store's minimum order. Example: minimum 20,
     * cart total 15.5 gives the grey background and the minimum-order label; total 25 gives the
     * other background and "去结算", which onClick checks before settling.
     */
    public void initBuyInfo() {
        double minConMoney = detailBean.getStore().getMinConsumption().doubleValue();
        if (shopCarBean != null) {
            tvSendPrice.setText("预计配送费￥" + DoubleUtils.toTwoDouble(shopCarBean.getDeliveryPrice()));
        } else {
            tvSendPrice.setText("");
        }
        // Sum of all cart line counts; the badge is hidden when it is 0.
        int totalCount = 0;
        if (shopCarBean != null && shopCarBean.getDishList() != null) {
            for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
                if (shopCarBean.getDishList().get(i) != null) {
                    totalCount += shopCarBean.getDishList().get(i).getCount();
                }
            }
        }
        tvCount.setVisibility(totalCount > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText("" + totalCount);
        if (shopCarBean != null) {
            tvPrice.setText(DoubleUtils.toTwoDouble(shopCarBean.getTotalPrice()));
        }
        // A null cart always counts as below the minimum; only it hides the price row in favour of
        // tvPriceNosel.
        if (shopCarBean == null || shopCarBean.getTotalPrice() < minConMoney) {
            tvCommit.setBackgroundResource(R.drawable.s_c_shop_commit_949494);
            tvCommit.setText("￥" + detailBean.getStore().getMinConsumption() + "起送");
            if (shopCarBean == null) {
                llPriceSel.setVisibility(View.GONE);
                tvPriceNosel.setVisibility(View.VISIBLE);
            } else {
                llPriceSel.setVisibility(View.VISIBLE);
                tvPriceNosel.setVisibility(View.GONE);
            }
        } else {
            llPriceSel.setVisibility(View.VISIBLE);
            tvPriceNosel.setVisibility(View.GONE);
            tvCommit.setBackgroundResource(R.drawable.s_c_shop_commit_ffb71c);
            tvCommit.setText("去结算");
        }
        // The pot icon switches on whether a cart exists, not on its count.
        if (shopCarBean == null) {
            ivPot.setImageResource(R.mipmap.ic_pot_nor);
        } else {
            ivPot.setImageResource(R.mipmap.ic_pot_sel);
        }
    }

    /**
     * Passes the store id and every cart line id to the order screen; with no cart it only shows a
     * toast.
     */
    private void toSettlement() {
        List<String> listId = new ArrayList<>();
        if (shopCarBean == null) {
            ToastUtil.showMessage(getActivity(), "请加入购物车再提交订单！");
            return;
        }
        for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
            listId.add(shopCarBean.getDishList().get(i).getShopCarId());
        }
        SubmitOrderFoodAty.newInstance(getcontext(), "" + detailBean.getStore().getStoreId(), (ArrayList<String>) listId);
    }

    /**
     * Sends a cart edit request built by the caller. On success it posts EDITOR_CAR_SUC with a
     * bundle of dish id and change (+1 or -1), which triggers the reload in OnEvent.
     */
    public void editeShopCar(final long disshid, final int editerCount, final String selSpec, Request request) {
        HttpConnection.getInstance().Post(getActivity(), request, new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String responseString, String tag) {
                Bundle bundle = new Bundle();
                bundle.putLong("dishesId", disshid);
                bundle.putInt("count", editerCount);
                // The specification id goes into the bundle only for additions.
                if (editerCount > 0) {
                    bundle.putString("specificationId", selSpec);
                }
                EventBusUtils.post(MyEvent.EDITOR_CAR_SUC.setData(bundle));
            }

            @Override
            public void Faill(String Message, String tag) {
                ToastUtil.showMessage(getActivity(), Message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Writes cart quantities into detailBean: each dish's selCount becomes the sum over cart lines
     * with its id, and each category's count becomes the sum for its dishes.
     */
    public void editSuc2Detail() {
        // Counts are zeroed first so repeated calls don't pile up totals from earlier carts.
        reSetSelcount();
        for (int i = 0; i < detailBean.getDishesList().size(); i++) {
            if (detailBean.getDishesList().get(i) == null || detailBean.getDishesList().get(i).getDishList() == null) {
                continue;
            }
            int num2Cat = 0;
            for (int j = 0; j < detailBean.getDishesList().get(i).getDishList().size(); j++) {
                if (shopCarBean != null && shopCarBean.getDishList() != null) {
                    for (int k = 0; k < shopCarBean.getDishList().size(); k++) {
                        if (shopCarBean.getDishList().get(k) == null) {
                            continue;
                        }
                        long disahsId = shopCarBean.getDishList().get(k).getDishes().getDishesId();
                        if (detailBean.getDishesList().get(i).getDishList().get(j).getDishes().getDishesId() == disahsId) {
                            // The flag follows the count added so far. It is true on the first
                            // matching cart line and false once a second line for the same dish is
                            // added.
                            if (detailBean.getDishesList().get(i).getDishList().get(j).getSelCount() > 0) {
                                detailBean.getDishesList().get(i).getDishList().get(j).setCouldDel(false);
                            } else {
                                detailBean.getDishesList().get(i).getDishList().get(j).setCouldDel(true);
                            }
                            // Example: dish 5 with cart lines of 2 and 1 ends with selCount 3,
                            // couldDel false, and adds 3 to its category count.
                            num2Cat += shopCarBean.getDishList().get(k).getCount();
                            detailBean.getDishesList().get(i).getDishList().get(j).setSelCount(detailBean.getDishesList().get(i).getDishList().get(j).getSelCount() + shopCarBean.getDishList().get(k).getCount());
                        }
                    }
                }
            }
            // A category with no dishes in the cart is set to 0.
            detailBean.getDishesList().get(i).setCount(num2Cat);
        }
    }

    /**
     * Sets selCount to 0 on every non-null dish, skipping null categories and null dish lists.
     */
    private void reSetSelcount() {
        for (int i = 0; i < detailBean.getDishesList().size(); i++) {
            if (detailBean.getDishesList().get(i) == null || detailBean.getDishesList().get(i).getDishList() == null) {
                continue;
            }
            for (int j = 0; j < detailBean.getDishesList().get(i).getDishList().size(); j++) {
                if (detailBean.getDishesList().get(i).getDishList() != null && detailBean.getDishesList().get(i).getDishList().get(j) != null) {
                    detailBean.getDishesList().get(i).getDishList().get(j).setSelCount(0);
                }
            }
        }
    }

    /**
     * Stock check for a cart-sheet row. It takes the stock of the last specification in detailBean
     * with the same id; if none matches, stock stays 0 and every add is refused.
     */
    private boolean couldAdd(DishShopCarDTO dto, int selCount) {
        long invemtory = 0;
        for (int i = 0; i < detailBean.getDishesList().size(); i++) {
            if (detailBean.getDishesList().get(i) == null || detailBean.getDishesList().get(i).getDishList() == null) {
                continue;
            }
            for (int j = 0; j < detailBean.getDishesList().get(i).getDishList().size(); j++) {
                if (detailBean.getDishesList().get(i).getDishList().get(j) != null && detailBean.getDishesList().get(i).getDishList().get(j).getSpecification() != null) {
                    for (int k = 0; k < detailBean.getDishesList().get(i).getDishList().get(j).getSpecification().size(); k++) {
                        if (detailBean.getDishesList().get(i).getDishList().get(j).getSpecification().get(k) != null && detailBean.getDishesList().get(i).getDishList().get(j).getSpecification().get(k).getSpecificationId() == dto.getSpecification().getSpecificationId()) {
                            invemtory = detailBean.getDishesList().get(i).getDishList().get(j).getSpecification().get(k).getStock();
                        }
                    }
                }
            }
        }
        // Example: stock 3 with 3 already in the cart is refused; with 2 it is allowed and the
        // request sends 3.
        if (selCount >= invemtory) {
            ToastUtil.showMessage(getActivity(), "超过库存数!");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Refuses a decrement once the count is 0, with a toast.
     */
    private boolean couldDel(int selCount) {
        if (selCount == 0) {
            ToastUtil.showMessage(getActivity(), "不能再减了！");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same stock rule as the overload above, looked up by specification id, with a null check on
     * the category list and its own toast text.
     */
    private boolean couldAdd(long selSpec, int selCount) {
        long inventory = 0;
        if (detailBean.getDishesList() != null) {
            for (int i = 0; i < detailBean.getDishesList().size(); i++) {
                if (detailBean.getDishesList().get(i) == null || detailBean.getDishesList().get(i).getDishList() == null) {
                    continue;
                }
                for (int j = 0; j < detailBean.getDishesList().get(i).getDishList().size(); j++) {
                    if (detailBean.getDishesList().get(i).getDishList().get(j) != null && detailBean.getDishesList().get(i).getDishList().get(j).getSpecification() != null) {
                        for (int k = 0; k < detailBean.getDishesList().get(i).getDishList().get(j).getSpecification().size(); k++) {
                            if (detailBean.getDishesList().get(i).getDishList().get(j).getSpecification().get(k) != null && detailBean.getDishesList().get(i).getDishList().get(j).getSpecification().get(k).getSpecificationId() == selSpec) {
                                inventory = detailBean.getDishesList().get(i).getDishList().get(j).getSpecification().get(k).getStock();
                            }
                        }
                    }
                }
            }
        }

        // Equal counts are refused too, so the total never exceeds stock through these adds.
        if (selCount >= inventory) {
            ToastUtil.showMessage(getActivity(), "该商品已超过库存数!");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Finds the id of the cart line with the given specification id whose attribute ids
     * StringUtils.checkDiffrent accepts against list; null when there is no cart or no line
     * matches.
     */
    private String getShopCarId(String selSpec, List<String> list) {
        if (shopCarBean == null || shopCarBean.getDishList() == null) {
            return null;
        }
        for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
            if (shopCarBean.getDishList().get(i).getDishes() == null || shopCarBean.getDishList().get(i).getSpecification() == null) {
                continue;
            }
            if (selSpec.equals("" + shopCarBean.getDishList().get(i).getSpecification().getSpecificationId())) {
                List<String> listAttr2 = new ArrayList<>();
                for (int j = 0; j < shopCarBean.getDishList().get(i).getAttributes().size(); j++) {
                    listAttr2.add("" + shopCarBean.getDishList().get(i).getAttributes().get(j).getAttributes().get(0).getAttributesId());
                }
                // Each line's attributes are compared through the first option of every attribute
                // group, the same form the callers build.
                if (StringUtils.checkDiffrent(listAttr2, list)) {
                    return shopCarBean.getDishList().get(i).getShopCarId();
                }
            }
        }
        return null;
    }

    /**
     * Returns how many units of a dish are in the cart, or 0 when there is no cart or no line
     * matches.
     */
    private int getCountByDishId(long disshid, String selSpec, List<String> list) {
        int selCount = 0;
        // With no specification, lines are matched by dish id alone, and the last matching line's
        // count wins. Example: lines of 2 and 3 for the same dish return 3.
        if (StringUtils.isEmpt(selSpec)) {
            if (shopCarBean == null || shopCarBean.getDishList() == null) {
                return selCount;
            }
            for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
                if (shopCarBean.getDishList().get(i).getDishes() == null) {
                    continue;
                }
                if (disshid == shopCarBean.getDishList().get(i).getDishes().getDishesId()) {
                    selCount = shopCarBean.getDishList().get(i).getCount();
                }
            }
        } else {
            if (shopCarBean == null || shopCarBean.getDishList() == null) {
                return selCount;
            }
            for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
                if (shopCarBean.getDishList().get(i).getDishes() == null || shopCarBean.getDishList().get(i).getSpecification() == null) {
                    continue;
                }
                if (selSpec.equals("" + shopCarBean.getDishList().get(i).getSpecification().getSpecificationId())) {
                    List<String> listAttr2 = new ArrayList<>();
                    for (int j = 0; j < shopCarBean.getDishList().get(i).getAttributes().size(); j++) {
                        listAttr2.add("" + shopCarBean.getDishList().get(i).getAttributes().get(j).getAttributes().get(0).getAttributesId());
                    }
                    // With a specification, the first line whose specification id and attribute
                    // list match returns its count; the dish id isn't compared on this path.
                    if (StringUtils.checkDiffrent(listAttr2, list)) {
                        return shopCarBean.getDishList().get(i).getCount();
                    }
                }
            }
        }
        return selCount;
    }
}
