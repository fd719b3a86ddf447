/*
 * Shows a store's dishes as two linked lists inside a NestedScrollView: categories on the left and
 * dishes grouped under sticky category headers on the right. setDetailBean must run first, and
 * then setShopCarBean after injectFragment has built the adapters. setShopCarBean re-derives the
 * working bean from the base bean, merges cart counts into it and feeds both adapters. Add, remove
 * and spec-dialog actions look up the matching cart entry, check stock or a zero floor, and post
 * an absolute new count to the server. A successful post is broadcast on the event bus.
 */
package com.talveza.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.activity.FoodDetailAty;
import com.talveza.adapter.ShopDetailFoodLeftAdapter;
import com.talveza.adapter.ShopDetailFoodRight1Adapter;
import com.talveza.adapter.ShopDetailFoodRight2Adapter;
import com.talveza.base.BaseFragment;
import com.talveza.bean.ShopCarBean;
import com.talveza.bean.StoreDetailBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.FoodSpecDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.DishDTO;
import com.talveza.dto.DishesDTO;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.ScreenUtil;
import com.talveza.utils.StringUtils;
import com.talveza.view.SectionDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Touch flags and the alpha value decide when the outer scroll moves a list's children, and
 * scrolling the right list moves the left highlight.
 */
public class ShopDetailFoodFragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    /**
     * Replaced in injectFragment by the "id" argument that newInstance stores.
     */
    String id = "0";
    ShopDetailFoodLeftAdapter leftAdapter;
    ShopDetailFoodRight1Adapter right1Adapter;
    /**
     * Kept as a field so that left-item clicks can scroll the right list and its scroll listener
     * can read the first visible position.
     */
    private LinearLayoutManager llmRight;
    /**
     * Set and cleared by onTouchListener and read by the outer scroll listener, which offsets a
     * list only while that list is being touched.
     */
    private boolean mIsTouchRvRight = false;
    private boolean mIsTouchRvLeft = false;
    /**
     * Child offsetting during outer scrolling happens only when this equals 255.
     */
    int alpha = 0;
    /**
     * Holds the cart counts. It is re-derived from baseDetailBean by GsonUtils.getNewBean at the
     * start of every loadDataEvent, so only this bean, never baseDetailBean, receives the merged
     * counts.
     */
    StoreDetailBean detailBean;
    StoreDetailBean baseDetailBean;
    /**
     * Called on every left-item click with no null check, so it must be set before the list can be
     * clicked.
     */
    onSuckTopListener onSuckTopListener;

    public void setOnSuckTopListener(ShopDetailFoodFragment.onSuckTopListener onSuckTopListener) {
        this.onSuckTopListener = onSuckTopListener;
    }

    public interface onSuckTopListener {
        void onSuckTop();
    }

    /**
     * Cart snapshot used by the count and id lookups. Every setShopCarBean call replaces it and
     * reloads both lists.
     */
    ShopCarBean shopCarBean;

    /**
     * Requires baseDetailBean to be set and the adapters to exist, because loadDataEvent uses
     * both.
     */
    public void setShopCarBean(ShopCarBean shopCarBean) {
        this.shopCarBean = shopCarBean;
        loadDataEvent();
    }

    public void setDetailBean(StoreDetailBean baseDetailBean) {
        this.baseDetailBean = baseDetailBean;
        this.detailBean = GsonUtils.INSTANCE.getNewBean(baseDetailBean, StoreDetailBean.class);
    }


    private void loadDataEvent() {

        detailBean = GsonUtils.INSTANCE.getNewBean(baseDetailBean, StoreDetailBean.class);

        // For each category, every dish is compared with every cart entry. Each entry with the
        // same dish id adds its count to the dish's selCount and to the category total. couldDel
        // is true when the dish had no count before that entry and false otherwise. Example: two
        // entries for one dish with counts 2 and 3 give couldDel true and selCount 2, then
        // couldDel false and selCount 5, and the category count gains 5.
        for (int i = 0; detailBean.getDishesList() != null && i < detailBean.getDishesList().size(); i++) {
            int count = 0;
            if (detailBean.getDishesList().get(i) != null) {
                if (detailBean.getDishesList().get(i).getDishList() != null) {
                    for (int j = 0; j < detailBean.getDishesList().get(i).getDishList().size(); j++) {
                        if (shopCarBean != null && shopCarBean.getDishList() != null) {
                            for (int i1 = 0; i1 < shopCarBean.getDishList().size(); i1++) {
                                if (shopCarBean.getDishList().get(i1) != null) {
                                    long dishesId = shopCarBean.getDishList().get(i1).getDishes().getDishesId();
                                    if (detailBean.getDishesList().get(i).getDishList().get(j).getDishes().getDishesId() == dishesId) {
                                        if (detailBean.getDishesList().get(i).getDishList().get(j).getSelCount() > 0) {
                                            detailBean.getDishesList().get(i).getDishList().get(j).setCouldDel(false);
                                        } else {
                                            detailBean.getDishesList().get(i).getDishList().get(j).setCouldDel(true);
                                        }
                                        count += shopCarBean.getDishList().get(i1).getCount();
                                        detailBean.getDishesList().get(i).getDishList().get(j).setSelCount(detailBean.getDishesList().get(i).getDishList().get(j).getSelCount() + shopCarBean.getDishList().get(i1).getCount());
                                    }
                                }
                            }
                        }
                    }
                    // The category count is stored only when the category has a dish list. Null
                    // categories are skipped.
                    detailBean.getDishesList().get(i).setCount(count);
                }
            }
        }


        // When the bean has a dish list, the trailing null is appended to that same list, so the
        // right adapter receives it too. The left list then holds one entry more than there are
        // categories.
        List<DishesDTO> list;
        if (detailBean.getDishesList() != null) {
            list = detailBean.getDishesList();
        } else {
            list = new ArrayList<>();
        }
        list.add(null);
        leftAdapter.setList(list);
        // Headers are built only after the right adapter's data is in place, and they read
        // detailBean when they are drawn.
        initDecoration();
        right1Adapter.setNewData(detailBean.getDishesList());
        right1Adapter.notifyDataSetChanged();
    }


    /**
     * Forwards the flag to both adapters and redraws them. It requires injectFragment to have run.
     */
    public void setCouldAdd(boolean couldAdd) {
        right1Adapter.setCouldAdd(couldAdd);
        right1Adapter.notifyDataSetChanged();
        leftAdapter.setCouldAdd(couldAdd);
        leftAdapter.notifyDataSetChanged();
    }


    /**
     * 透明度
     */
    public void setAlpha(int alpha) {
        // Any value other than 255 stops the outer scroll from offsetting the lists' children.
        this.alpha = alpha;
    }


    /**
     * The id travels in the arguments Bundle under "id", which injectFragment reads back. Creating
     * the fragment any other way leaves getArguments() null there.
     */
    public static ShopDetailFoodFragment newInstance(String id) {
        ShopDetailFoodFragment fragment = new ShopDetailFoodFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_shop_detail_food;
    }

    @Override
    protected void injectFragment(View rootView) {
        // Views must be bound first, because initAdapter and initScrollview dereference the bound
        // RecyclerViews.
        unbinder = ButterKnife.bind(this, rootView);

        id = getArguments().getString("id");
        initAdapter();

        initScrollview();

        // Adding is enabled by default. setCouldAdd can switch it off later for both adapters.
        right1Adapter.setCouldAdd(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initScrollview() {

        rvLeft.setOnTouchListener(onTouchListener);
        rvRight.setOnTouchListener(onTouchListener);

        // Posted so that it runs after layout, when scrollView.getHeight() is measured. Each list
        // is then sized to the scroll view's visible height.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = rvLeft.getLayoutParams();
                layoutParams.height = scrollView.getHeight();

                ViewGroup.LayoutParams layoutParams1 = rvRight.getLayoutParams();
                layoutParams1.height = scrollView.getHeight();

                rvLeft.setLayoutParams(layoutParams);
                rvRight.setLayoutParams(layoutParams1);
            }
        });

        // View.setOnScrollChangeListener exists only from API 23. Below that level the outer
        // scroll never offsets the lists.
        if (Build.VERSION.SDK_INT >= 23) {

            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // dy is the change in outer scroll position. For example, scrollY going from
                    // 100 to 130 gives dy 30, and the touched list's children are shifted by 30
                    // px, but only when alpha is 255.
                    int dy = scrollY - oldScrollY;
                    if (alpha == 255) {
                        if (mIsTouchRvRight) {
                            rvRight.offsetChildrenVertical(dy);
                        }
                        if (mIsTouchRvLeft) {
                            rvLeft.offsetChildrenVertical(dy);
                        }
                    }
                }
            });

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores full opacity on four backgrounds each time the fragment resumes.
        alphaBugEvent(scrollView);
        alphaBugEvent(llBg);
        alphaBugEvent(rvLeft);
        alphaBugEvent(rvRight);
    }

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Both lists share this listener, so the view id decides which flag changes.
                switch (v.getId()) {
                    case R.id.rv_left:
                        mIsTouchRvLeft = true;
                        break;
                    case R.id.rv_right:
                        mIsTouchRvRight = true;
                        break;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                switch (v.getId()) {
                    case R.id.rv_left:
                        mIsTouchRvLeft = false;
                        break;
                    case R.id.rv_right:
                        mIsTouchRvRight = false;
                        break;
                }
            }
            // Returning false leaves the event for the RecyclerView to handle. The flags are only
            // set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL.
            return false;
        }
    };


    private void alphaBugEvent(View view) {
        // Skips views without a background. It only raises alpha to 255 and never lowers it.
        if (view.getBackground() != null) {
            if (view.getBackground().getAlpha() < 255) {
                view.getBackground().setAlpha(255);
            }
        }
    }



    /**
     * 获取商品购物车信息
     */
    private String getShopCarId(String specificationId, List<String> list) {
        // Returns the shopCarId of the first cart entry whose specification id, as text, equals
        // specificationId and whose attribute ids pass StringUtils.checkDiffrent against list.
        // Only the first attribute of each cart attribute group is collected, and the dish id is
        // not compared. It returns null when there is no cart, no entry list or no match.
        // specificationId must not be null.
        if (shopCarBean != null) {
            if (shopCarBean.getDishList() != null) {
                for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
                    if (shopCarBean.getDishList().get(i).getDishes() != null) {
                        if (shopCarBean.getDishList().get(i).getSpecification() != null && specificationId.equals(shopCarBean.getDishList().get(i).getSpecification().getSpecificationId() + "")) {
                            List<String> listTemp = new ArrayList<>();
                            for (int j = 0; j < shopCarBean.getDishList().get(i).getAttributes().size(); j++) {
                                String likeInfo = shopCarBean.getDishList().get(i).getAttributes().get(j).getAttributes().get(0).getAttributesId() + "";
                                listTemp.add(likeInfo);
                            }
                            if (StringUtils.checkDiffrent(listTemp, list)) {
                                return shopCarBean.getDishList().get(i).getShopCarId();
                            }
                        }
                    }
                }
            }
        }
        return null;

    }

    /**
     * 获取商品购物车数量
     */
    private int getCountByDishId(long dishId, String specificationId, List<String> list) {
        // With an empty specification, the count comes from the last cart entry with the same dish
        // id. It is assigned, not summed, so entries of 2 and then 3 for dish 7 return 3.
        // Otherwise dishId is ignored, and the first entry that matches the specification and the
        // attribute list supplies the count. Either branch returns 0 when nothing matches.
        if (StringUtils.isEmpt(specificationId)) {
            int count = 0;
            if (shopCarBean != null) {
                if (shopCarBean.getDishList() != null) {
                    for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
                        if (shopCarBean.getDishList().get(i).getDishes() != null) {
                            if (dishId == shopCarBean.getDishList().get(i).getDishes().getDishesId()) {
                                count = shopCarBean.getDishList().get(i).getCount();
                            }
                        }
                    }
                }
            }
            return count;
        } else {
            if (shopCarBean != null) {
                if (shopCarBean.getDishList() != null) {
                    for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
                        if (shopCarBean.getDishList().get(i).getDishes() != null) {
                            if (shopCarBean.getDishList().get(i).getSpecification() != null && specificationId.equals(shopCarBean.getDishList().get(i).getSpecification().getSpecificationId() + "")) {
                                List<String> listTemp = new ArrayList<>();
                                for (int j = 0; j < shopCarBean.getDishList().get(i).getAttributes().size(); j++) {
                                    String likeInfo = shopCarBean.getDishList().get(i).getAttributes().get(j).getAttributes().get(0).getAttributesId() + "";
                                    listTemp.add(likeInfo);
                                }
                                if (StringUtils.checkDiffrent(listTemp, list)) {
                                    return shopCarBean.getDishList().get(i).getCount();
                                }
                            }
                        }
                    }
                }
            }
            return 0;
        }

    }

    private void initAdapter() {

        //左边的栏目
        leftAdapter = new ShopDetailFoodLeftAdapter(new ArrayList<>());
        // Left position p and right position p refer to the same category, because loadDataEvent
        // feeds both adapters the same dish list.
        rvLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLeft.setAdapter(leftAdapter);

        leftAdapter.setOnItemListener(new ShopDetailFoodLeftAdapter.OnItemListener() {
            @Override
            public void onItemListener(int position) {
                // onSuckTop runs before the scroll. The chosen category is then placed at the top
                // of the right list with zero offset.
                onSuckTopListener.onSuckTop();
                llmRight.scrollToPositionWithOffset(position, 0);
            }
        });

        //右边
        right1Adapter = new ShopDetailFoodRight1Adapter(new ArrayList<>());
        llmRight = new LinearLayoutManager(getActivity());
        rvRight.setLayoutManager(llmRight);
        rvRight.setAdapter(right1Adapter);

        right1Adapter.setOnAddListener(new ShopDetailFoodRight1Adapter.OnAddListener() {
            @Override
            public void onAdd(BaseViewHolder helper, RelativeLayout rlBg) {
                ImageView iv = helper.getView(R.id.iv);
                RelativeLayout rlBg2 = helper.getView(R.id.rl_bg2);
            }
        });

        // Dish actions from the right list's items all go to foodListener below.
        right1Adapter.setOnFoodListener(foodListener);


        if (Build.VERSION.SDK_INT >= 23) {

            rvRight.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // canScrollVertically(1) is false at the bottom and canScrollVertically(-1) is
                    // false at the top.
                    boolean isLow = !rvRight.canScrollVertically(1);//检测到底部
                    boolean isTop = !rvRight.canScrollVertically(-1);//检测到顶部


                    // At the bottom of a list that can scroll, the last real category is
                    // highlighted. That is size minus 2, because of the trailing null: 4
                    // categories give 5 left entries, so index 3. Otherwise the first visible
                    // right item is highlighted, and the list is redrawn only when it changes.
                    if (isLow && !isTop) {
                        leftAdapter.setPosition(leftAdapter.getData().size() - 2);
                        leftAdapter.notifyDataSetChanged();
                    } else {
                        if (leftAdapter.getPosition() != llmRight.findFirstVisibleItemPosition()) {
                            leftAdapter.setPosition(llmRight.findFirstVisibleItemPosition());
                            leftAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });

        }

    }

    /**
     * 判断能否减
     */
    private boolean couldDel(int selCount) {
        // Only a count of exactly zero is refused, with a toast. Any other value, negatives
        // included, passes.
        if (selCount == 0) {
            ToastUtil.showMessage(getActivity(), "不能再减了！");
            return false;
        }
        return true;
    }

    /**
     * 判断能否添加进购物车
     */
    private boolean couldAdd(long DishesId, int selCount) {
        // The parameter is compared with specification ids, and callers pass the parsed
        // specification id. Stock comes from the last matching specification across all dishes and
        // stays 0 when none matches, so the add is refused. Example: stock 5 with selCount 5 is
        // refused, and selCount 4 is allowed and requests 5.
        List<DishesDTO> dishList = detailBean.getDishesList();
        long stock = 0;
        if (dishList != null) {
            for (int i = 0; i < detailBean.getDishesList().size(); i++) {
                if (detailBean.getDishesList().get(i) != null) {
                    if (detailBean.getDishesList().get(i).getDishList() != null) {
                        for (int j = 0; j < detailBean.getDishesList().get(i).getDishList().size(); j++) {
                            if (detailBean.getDishesList().get(i).getDishList().get(j) != null) {
                                if (detailBean.getDishesList().get(i).getDishList().get(j).getSpecification() != null) {
                                    for (int i1 = 0; i1 < detailBean.getDishesList().get(i).getDishList().get(j).getSpecification().size(); i1++) {
                                        if (detailBean.getDishesList().get(i).getDishList().get(j).getSpecification().get(i1) != null) {
                                            if (detailBean.getDishesList().get(i).getDishList().get(j).getSpecification().get(i1).getSpecificationId() == DishesId) {
                                                stock = detailBean.getDishesList().get(i).getDishList().get(j).getSpecification().get(i1).getStock();
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (selCount >= stock) {
            ToastUtil.showMessage(getActivity(), "该商品已超过库存数!");
            return false;
        }
        return true;
    }


    /**
     * Typed by ShopDetailFoodRight2Adapter's interface but registered on right1Adapter. It handles
     * spec selection, add, remove and opening a dish's detail page.
     */
    ShopDetailFoodRight2Adapter.OnFoodListener foodListener = new ShopDetailFoodRight2Adapter.OnFoodListener() {
        @Override
        public void OnSelSpec(DishDTO dishDTO) {
            // The dialog reports its choice through onFoodSpecListener.
            new FoodSpecDialog(getActivity()).show(dishDTO, onFoodSpecListener);
        }

        @Override
        public void OnAdd(DishDTO dishDTO) {
            // A direct add always uses the dish's first specification, so that list must not be
            // empty. Each non-empty attribute group contributes its first attribute id.
            String specificationId = dishDTO.getSpecification().get(0).getSpecificationId() + "";
            List<String> list = new ArrayList<>();
            for (int i = 0; dishDTO.getAttributes() != null && i < dishDTO.getAttributes().size(); i++) {
                if (dishDTO.getAttributes().get(i).getAttributes() != null && dishDTO.getAttributes().get(i).getAttributes().size() != 0) {
                    String likeInfo = dishDTO.getAttributes().get(i).getAttributes().get(0).getAttributesId() + "";
                    list.add(likeInfo);
                }
            }

            int selCount = getCountByDishId(dishDTO.getDishes().getDishesId(), specificationId, list);
            String shopCarId = null;

            // A non-zero count means a cart line with this specification and these attributes
            // exists. Its shopCarId is then taken from that same line. When the count is zero,
            // shopCarId is left as null.
            if (selCount != 0) {
                shopCarId = getShopCarId(specificationId, list);
            }
            // The request carries the new absolute count, not a delta. A cart count of 2 sends 3.
            if (couldAdd(Long.parseLong(specificationId), selCount)) {
                Request request = NetAdapter.Post.editeShopCar(Constent.getUserId(), detailBean.getStore().getStoreId() + "", dishDTO.getDishes().getDishesId() + "", list, specificationId, shopCarId, selCount + 1);
                editeShopCar(request);
            }
        }

        @Override
        public void OnDel(DishDTO dishDTO) {
            // Finds the first cart entry for this dish. flag stays 0 when no entry matches, so the
            // first cart entry then supplies the specification, id and attributes. shopCarBean and
            // its list must be non-null.
            int flag = 0;
            for (int i = 0; i < shopCarBean.getDishList().size(); i++) {
                if (shopCarBean.getDishList().get(i).getDishes().getDishesId() == dishDTO.getDishes().getDishesId()) {
                    flag = i;
                    break;
                }
            }
            String specificationId = shopCarBean.getDishList().get(flag).getSpecification().getSpecificationId() + "";
            String shopCarId = shopCarBean.getDishList().get(flag).getShopCarId();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < shopCarBean.getDishList().get(flag).getAttributes().size(); i++) {
                String likeInfo = shopCarBean.getDishList().get(flag).getAttributes().get(i).getAttributes().get(0).getAttributesId() + "";
                list.add(likeInfo);
            }

            // The count is looked up again from that entry's specification and attributes, and the
            // request sends one less. A count of 3 sends 2.
            int selCount = getCountByDishId(dishDTO.getDishes().getDishesId(), specificationId, list);
            if (couldDel(selCount)) {
                Request request = NetAdapter.Post.editeShopCar(Constent.getUserId(), detailBean.getStore().getStoreId() + "", dishDTO.getDishes().getDishesId() + "", list, specificationId, shopCarId, selCount - 1);
                editeShopCar(request);
            }
        }

        @Override
        public void OnTodetail(DishDTO dishDTO) {
            // The detail screen receives the dish and the store id as extras.
            Intent intent = new Intent(getContext(), FoodDetailAty.class);
            intent.putExtra("bean", dishDTO);
            intent.putExtra("shopId", detailBean.getStore().getStoreId());
            getContext().startActivity(intent);
        }
    };

    FoodSpecDialog.OnDialogListener onFoodSpecListener = new FoodSpecDialog.OnDialogListener() {
        @Override
        public void OnAddcar(long dishesId, List<String> list) {
            Log.w("tagtesthhtpsss", new Gson().toJson(list));
            // The dialog's list carries the specification id at index 0, followed by attribute
            // ids. Removing index 0 changes the caller's list before matching and sending.
            String specificationId = list.get(0);
            list.remove(0);
            int selCount = getCountByDishId(dishesId, specificationId, list);
            // Unlike OnAdd, the cart id is looked up whatever the count, so it is null only when
            // no entry matches.
            String shopCarId = getShopCarId(specificationId, list);
            if (couldAdd(Long.parseLong(specificationId), selCount)) {
                Request request = NetAdapter.Post.editeShopCar(Constent.getUserId(), detailBean.getStore().getStoreId() + "", dishesId + "", list, specificationId, shopCarId, selCount + 1);
                editeShopCar(request);
            }
        }
    };
    /**
     * 编辑购物车
     */
    public void editeShopCar(Request request) {
        // Success changes no local state and only posts EDITOR_CAR_SUC. The counts in this
        // fragment change only through a later setShopCarBean. On failure, the server's message is
        // shown as a toast.
        HttpConnection.getInstance().Post(getActivity(), request, new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String message) {
                EventBusUtils.post(MyEvent.EDITOR_CAR_SUC);
            }

            @Override
            public void Faill(String message, String code) {
                ToastUtil.showMessage(getActivity(), message);
            }

            @Override
            public void onFinish() {
            }
        });
    }



    private void initDecoration() {

        // Posted so that it runs after the adapter update has been laid out. The check below adds
        // the decoration only once, so repeated reloads do not stack headers. That single
        // decoration keeps reading the detailBean field, so later data still shows.
        rvRight.post(new Runnable() {
            @Override
            public void run() {
                SectionDecoration decoration = SectionDecoration.Builder.init(new SectionDecoration.PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        if (detailBean.getDishesList().size() > position) {
                            if (detailBean.getDishesList() != null) {
                                if (detailBean.getDishesList().get(position) != null) {
                                    if (detailBean.getDishesList().get(position).getCategory() != null) {
                                        return detailBean.getDishesList().get(position).getCategory().getCategoryId() + "";
                                    }
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        //获取自定定义的组View
                        if (detailBean.getDishesList().size() > position) {
                            // Inflates a header titled with the category's title on a white
                            // background. Unlike getGroupName, this does not check the entry or
                            // its category for null.
                            View view = getLayoutInflater().inflate(R.layout.item_shop_detail_right_top, null, false);
                            TextView title = view.findViewById(R.id.tv_title);

                            title.setText(detailBean.getDishesList().get(position).getCategory().getTitle());
                            view.setBackgroundResource(R.color.white);
                            return view;
                        } else {
                            return null;
                        }
                    }
                }).setGroupHeight(ScreenUtil.dip2px(getActivity(), 43f)).build();
                if (rvRight.getItemDecorationCount() == 0) {
                    rvRight.addItemDecoration(decoration);
                }
            }
        });
    }


}
