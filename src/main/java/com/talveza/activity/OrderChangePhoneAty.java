/*
 * Collects a new contact phone number for an order and hands it back through EventBus. A text
 * watcher toggles a clear icon as the user types. The commit button posts CHANGE_ORDER_PHONE with
 * the typed text only after RegexUtil accepts it, then closes the page.
 */
package com.talveza.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveza.R;
import com.talveza.base.BaseAty;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.RegexUtil;

//订单更改联系方式
public class OrderChangePhoneAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_x)
    ImageView ivX;
    @BindView(R.id.btn_commit)
    Button btnCommit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_order_change_phone);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("更改联系方式");
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows whenever the field holds at least one character and hides
                // when it is empty, e.g. after iv_x sets the text to an empty string.
                ivX.setVisibility(etPhone.getText().toString().length()>0?View.VISIBLE:View.GONE);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_commit,R.id.iv_x})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                if (couldCommit()){
                    // The raw field text is posted unchanged, and the page closes only after a
                    // valid number.
                    EventBusUtils.post(MyEvent.CHANGE_ORDER_PHONE.setData(etPhone.getText().toString()));
                    finish();
                }
                break;
            case R.id.iv_x:
                // Emptying the field fires afterTextChanged, which hides this icon again.
                etPhone.setText("");
                break;
        }
    }

    private boolean couldCommit() {
        // On an invalid number a toast asks for a correct phone number, and the page stays open.
        if (!RegexUtil.isPhoneNumberValid(etPhone.getText().toString())){
            ToastUtil.showMessage(getcontext(),"请输入正确的手机号!");
            return false;
        }
        return true;
    }
}
