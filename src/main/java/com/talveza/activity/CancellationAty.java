/*
 * Deletes the user's account after an SMS check on the phone number passed in the "phone" extra.
 * Sending the code stores a session token from the response. Submitting needs that token plus the
 * four-digit code, and on success the app logs out.
 */
package com.talveza.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.talveza.R;
import com.talveza.base.BaseAty;
import com.talveza.constent.Constent;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.MyUtils;
import com.talveza.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

//注销账号：验证当前手机号后注销，并退出登录
public class CancellationAty extends BaseAty {
    /**
     * Null until a send succeeds with a "token" in its response; a later send overwrites it with
     * the newest session.
     */
    String token;//短信会话token

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_cancellation);
        ((TextView) findViewById(R.id.tv_title)).setText("注销账号");
        String phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.tv_phone)).setText(StringUtils.encodePhone(phone));
        EditText etCode = findViewById(R.id.et_code);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            ProgressDialogUtil.showProgressDialog(getActivity());
            HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.SEND_SMS(phone), new HttpConnection.NetWorkCall() {
                @Override
                public void OnResponse(String response, String extra) {
                    try {
                        // If the response lacks "token", the JSONException is caught, no toast is
                        // shown and the token keeps its previous value.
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
        });
        findViewById(R.id.btn_commit).setOnClickListener(v -> {
            String code = etCode.getText().toString();
            // Guards both steps at once: with no code sent yet, or with an input such as "123" or
            // "12345", the same prompt appears and nothing is sent.
            if (token == null || code.length() != 4) {
                ToastUtil.showMessage(getContext(), "请输入4位验证码！");
                return;
            }
            ProgressDialogUtil.showProgressDialog(getActivity());
            // The request carries user id, code, phone and token together, so the code and token
            // must come from the same SMS send.
            HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.destroyUser(Constent.getUserId(), code, phone, token), new HttpConnection.NetWorkCall() {
                @Override
                public void OnResponse(String response, String extra) {
                    ToastUtil.showMessage(getContext(), "账号已注销");
                    // Logging out right after the toast ends the local session once the server has
                    // confirmed the deletion.
                    MyUtils.logOut(getActivity());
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
        });
    }
}
