/*
 * Changes the account's phone number in two rounds of SMS checks, kept apart by the verified flag.
 * In round one the code is sent to the number in the field, which starts as the current number
 * from the "phone" extra, and validated against that extra. Once that passes, the form resets for
 * a new number, whose code request and final update use different endpoints. The new number goes
 * back to the caller as SET_PHONE.
 */
package com.talveza.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talveza.R;
import com.talveza.base.BaseAty;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.RegexUtil;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

//更换手机号：先验证当前手机号，再验证新手机号并更换，以SET_PHONE带回
public class ChangePhoneAty extends BaseAty {
    /**
     * Stays the original number for the whole screen; both the validation and the final update
     * send it alongside the code.
     */
    String phone;//当前手机号
    /**
     * Cleared after round one so round two cannot reuse the old session; commit refuses to run
     * until a new code has been sent.
     */
    String token;//短信会话token
    /**
     * False for round one and true once the current number is validated; it picks the SMS
     * endpoint, the commit request and what a success does.
     */
    boolean verified;//当前手机号已验证
    TextView tvTips;
    EditText etPhone;
    EditText etCode;
    Button btnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_change_phone);
        ((TextView) findViewById(R.id.tv_title)).setText("更换手机号");
        phone = getIntent().getStringExtra("phone");
        tvTips = findViewById(R.id.tv_tips);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        btnCommit = findViewById(R.id.btn_commit);
        etPhone.setText(phone);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_send).setOnClickListener(v -> sendSms());
        btnCommit.setOnClickListener(v -> commit());
    }

    private void sendSms() {
        // Reads the field rather than phone, so in round one the code goes to whatever the field
        // holds, which starts as the current number.
        String to = etPhone.getText().toString();
        if (!RegexUtil.isPhoneNumberValid(to)) {
            ToastUtil.showMessage(getContext(), "请输入正确的手机号!");
            return;
        }
        ProgressDialogUtil.showProgressDialog(getActivity());
        // Round one sends through SEND_SMS, round two through SENDSMS_BY_UPDATEPHONE_NEW.
        HttpConnection.getInstance().Get(getActivity(), verified ? NetAdapter.Get.SENDSMS_BY_UPDATEPHONE_NEW(to) : NetAdapter.Get.SEND_SMS(to), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String extra) {
                try {
                    token = new JSONObject(response).getString("token");
                    ToastUtil.showMessage(getContext(), "验证码已发送");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String errorMsg, String errorCode) {
                ToastUtil.showMessage(getContext(), errorMsg);
            }
        });
    }

    private void commit() {
        String code = etCode.getText().toString();
        String to = etPhone.getText().toString();
        if (token == null || code.length() != 4) {
            ToastUtil.showMessage(getContext(), "请输入4位验证码！");
            return;
        }
        // Round one validates with phone, not the field text; round two sends the new number to,
        // the old number phone and the token together.
        Request request = verified ? NetAdapter.Post.updatePhone(code, to, phone, token) : NetAdapter.Post.validationSmsByUpdatePhone(code, phone, token);
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), request, new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String extra) {
                if (verified) {
                    EventBusUtils.post(MyEvent.SET_PHONE.setData(to));
                    finish();
                    return;
                }
                //当前手机号验证通过，输入新手机号
                verified = true;
                token = null;
                // The tips, the phone field (enabled and emptied), its hint, the code field and
                // the button label are all reset so the user enters the new number and a fresh
                // code.
                tvTips.setText("请输入新的手机号");
                etPhone.setEnabled(true);
                etPhone.setText("");
                etPhone.setHint("请输入新手机号");
                etCode.setText("");
                btnCommit.setText("确定");
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String errorMsg, String errorCode) {
                ToastUtil.showMessage(getContext(), errorMsg);
            }
        });
    }
}
