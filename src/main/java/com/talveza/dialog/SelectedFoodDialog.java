/*
 * Shows the current cart as a dialog: the chosen dishes, packing fee, delivery fee, an item count
 * badge, the total, and a checkout button whose look depends on a minimum spend. show(ShopCarBean,
 * OnDialogListener) stores the cart and the callback before the dialog opens. initView finds the
 * views, marks the dialog as built and fills them through initInfo, which then calls initBuyInfo.
 * Later setData swaps the cart and refills the views, but only once they exist. Dish add and
 * remove taps, clear and checkout are forwarded to the OnDialogListener and are not handled here.
 */
package com.talveza.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.talveza.R;
import com.talveza.adapter.SelectedFoodAdapter;
import com.talveza.bean.ShopCarBean;
import com.talveza.dto.DishShopCarDTO;
import com.talveza.utils.DoubleUtils;

public class SelectedFoodDialog extends BaseDialog {
    LinearLayout llClean;
    RecyclerView recycler;
    TextView tvPackingPrice;
    TextView tvPriceNosel;
    TextView tvPrice;
    LinearLayout llPriceSel;
    LinearLayout llBottomPrice;
    TextView tvCommit;
    ImageView ivPot;
    TextView tvCount;
    RelativeLayout rlInrange;
    LinearLayout llChangeAddr;
    RelativeLayout rlOutrange;
    RelativeLayout rlBuyInfo;
    TextView tvSendPrice;
    SelectedFoodAdapter adapter;
    /**
     * Set in initView once the views have been looked up; setData checks it so it never touches
     * view fields that are still null.
     */
    boolean isShowed = false;
    OnDialogListener onDialogListener;
    ShopCarBean shopCarBean;

    /**
     * Relays each dish row's add and remove taps to the dialog's listener, so the listener must
     * already be set through show(ShopCarBean, OnDialogListener) before any row is tapped.
     */
    SelectedFoodAdapter.OnItemListener onItemListener = new SelectedFoodAdapter.OnItemListener() {
        @Override
        public void onAdd(DishShopCarDTO dto) {
            onDialogListener.onAdd(dto);
        }

        @Override
        public void onDel(DishShopCarDTO dto) {
            onDialogListener.onDel(dto);
        }
    };

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_selected_food;
    }

    public SelectedFoodDialog(Context context) {
        super(context);
    }

    /**
     * Both fields are assigned before show() so they are in place when the views are built and
     * filled.
     */
    public void show(ShopCarBean shopCarBean, OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        this.shopCarBean = shopCarBean;
        this.show();
    }
    /**
     * Before the dialog is built this only stores the cart, and initView picks it up later; after
     * that it rebuilds the list and recomputes every price and the button state.
     */
    public void setData(ShopCarBean shopCarBean){
        this.shopCarBean = shopCarBean;
        if (isShowed)
            initInfo();
    }

    @Override
    protected void initWindow() {
        initPopWindow();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void initView() {
        // Set first so that any setData call from now on refreshes the views instead of only
        // storing the cart.
        isShowed = true;
        llClean = findViewById(R.id.ll_clean);
        recycler = findViewById(R.id.recycler);
        tvPackingPrice = findViewById(R.id.tv_packing_price);
        tvPriceNosel = findViewById(R.id.tv_price_nosel);
        tvPrice = findViewById(R.id.tv_price);
        llPriceSel = findViewById(R.id.ll_price_sel);
        llBottomPrice = findViewById(R.id.ll_bottom_price);
        tvCommit = findViewById(R.id.tv_commit);
        ivPot = findViewById(R.id.iv_pot);
        tvCount = findViewById(R.id.tv_count);
        rlInrange = findViewById(R.id.rl_inrange);
        llChangeAddr = findViewById(R.id.ll_change_addr);
        rlOutrange = findViewById(R.id.rl_outrange);
        rlBuyInfo = findViewById(R.id.rl_buy_info);
        tvSendPrice = findViewById(R.id.tv_send_price);
        ivPot.setImageResource(R.mipmap.ic_pot_sel);
        // Registers the dialog itself as the click listener, so taps on the clear row and the
        // checkout button land in onClick.
        llClean.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        initInfo();
    }

    /**
     * Creates a fresh adapter on every call instead of updating the old one, so each setData shows
     * the new dish list as given. With no cart or no dish list, the previous adapter stays on
     * screen.
     */
    private void initInfo() {
        if (shopCarBean != null && shopCarBean.getDishList() != null) {
            adapter = new SelectedFoodAdapter(shopCarBean.getDishList());
            adapter.setOnItemListener(onItemListener);
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler.setAdapter(adapter);
        }
        if (shopCarBean != null)
            tvPackingPrice.setText("包装费：￥" + DoubleUtils.toTwoDouble(shopCarBean.getBalePrice()));
        initBuyInfo();
    }

    /**
     * Changes nothing in the cart itself; clearing and going to checkout are left to the listener,
     * and the dialog stays open.
     */
    @Override
    @OnClick({R.id.ll_clean, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_clean:
                onDialogListener.onClean();
                break;
            case R.id.tv_commit:
                onDialogListener.onToorder();
                break;
        }
    }

    /**
     * Without a cart there is nothing to show, so the dialog closes itself and returns before any
     * view is touched.
     */
    public void initBuyInfo() {
        if (shopCarBean == null) {
            this.dismiss();
            return;
        }
        // Minimum spend for delivery; compared below with the total to decide whether checkout is
        // allowed.
        double minKillPrice = shopCarBean.getMinConsumption();
        if (shopCarBean != null)
            tvSendPrice.setText("预计配送费￥" + DoubleUtils.toTwoDouble(shopCarBean.getDeliveryPrice()));
        else
            tvSendPrice.setText("");
        int count = 0;
        // A null dish list counts as 0. Null entries are skipped. For example, counts 2 and 3 show
        // "5", and a total of 0 hides the badge.
        for (int i = 0; shopCarBean.getDishList() != null && i < shopCarBean.getDishList().size(); i++) {
            if (shopCarBean.getDishList().get(i) != null)
                count += shopCarBean.getDishList().get(i).getCount();
        }
        tvCount.setText(count + "");
        tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);

        if (shopCarBean != null)
            tvPrice.setText(DoubleUtils.toTwoDouble(shopCarBean.getTotalPrice()));
        // Checkout is enabled when the total is at least the minimum, the equal case included.
        // With a minimum of 20, a total of 20 gives the orange "去结算" button. A total of 15.5 gives
        // the grey button reading "￥20.0起送", because the double is concatenated as is.
        if (shopCarBean != null && !(shopCarBean.getTotalPrice() < minKillPrice)) {
            llPriceSel.setVisibility(View.VISIBLE);
            tvPriceNosel.setVisibility(View.GONE);
            tvCommit.setBackgroundResource(R.drawable.s_c_shop_commit_ffb71c);
            tvCommit.setText("去结算");
        } else {
            tvCommit.setBackgroundResource(R.drawable.s_c_shop_commit_949494);
            tvCommit.setText("￥" + minKillPrice + "起送");
            if (shopCarBean == null) {
                llPriceSel.setVisibility(View.GONE);
                tvPriceNosel.setVisibility(View.VISIBLE);
            } else {
                llPriceSel.setVisibility(View.VISIBLE);
                tvPriceNosel.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Callbacks for clearing the cart, going to the order, and adding or removing one dish.
     */
    public interface OnDialogListener {
        void onClean();

        void onToorder();

        void onAdd(DishShopCarDTO shopCarDTO);

        void onDel(DishShopCarDTO shopCarDTO);
    }
}
