/*
 * Hosts ShopDetailEvaluateFragment for an order, optionally with a dish id, inside a frame under a
 * fixed title. newInstance packs both ids into the launch intent. onCreate binds the views, reads
 * the ids back and calls initFragment, which picks the fragment factory.
 */
package com.talveza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveza.R;
import com.talveza.base.BaseAty;
import com.talveza.fragment.ShopDetailEvaluateFragment;
import com.talveza.utils.StringUtils;

public class ShopDetailEvaluateAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    String orderNumber;
    String dishId;

    /**
     * These extra keys must match the getStringExtra keys in onCreate; a null dishId is still put
     * and reads back as null.
     */
    public static void newInstance(Context context, String orderNumber, String dishId) {
        Intent intent = new Intent(context, ShopDetailEvaluateAty.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("dishId", dishId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_shop_detail_evaluate);
        // Binding must follow setContentView and precede tvTitle.setText, since tvTitle stays null
        // until ButterKnife assigns it.
        ButterKnife.bind(this);

        orderNumber = getIntent().getStringExtra("orderNumber");
        dishId = getIntent().getStringExtra("dishId");
        tvTitle.setText("评价");

        initFragment();
    }

    private void initFragment() {
        // When StringUtils.isEmpt judges dishId empty, the fragment is built from orderNumber
        // alone; otherwise it is built from both ids.
        ShopDetailEvaluateFragment fragment = StringUtils.isEmpt(dishId) ? ShopDetailEvaluateFragment.newInstance(orderNumber) :
                ShopDetailEvaluateFragment.newInstance(orderNumber, dishId);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace rather than add, so any fragment already in framelayout, such as one restored
        // after recreation, is removed instead of stacked under the new one.
        transaction.replace(R.id.framelayout, fragment);
        transaction.commit();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
