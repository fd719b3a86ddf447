/*
 * Collects a 4-character SMS code and completes the login. The intent supplies the code mode, the
 * phone and the SMS token from the previous screen. When the code view reports completion, toLogin
 * posts code, phone and token to the WeChat-binding or plain SMS endpoint depending on mode. A
 * success stores user id, token and user bean in Constent, finishes the tracked activities and
 * opens HomeAty. A 60-step countdown keeps the resend label disabled; resending replaces the token
 * and restarts the countdown.
 */
package com.talveza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveza.R;
import com.talveza.base.ActivityStashManager;
import com.talveza.base.BaseAty;
import com.talveza.bean.UserInfoBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.TipsDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.IntentUtils;
import com.talveza.utils.SecondReadingUtils;
import com.talveza.view.CustomerCodeView;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCodeAty extends BaseAty {
    CodeMode mode;
    String phone;
    /**
     * Holds the SMS token from the intent, is replaced by each resend, and is overwritten with the
     * session token after a successful login.
     */
    String token;

    public enum CodeMode {
        BIND_WECHAT,
        BIND_QQ,
        REGIST
    }

    ;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ccv)
    CustomerCodeView ccv;
    @BindView(R.id.tv_reading)
    TextView tvReading;

    /**
     * Recreated by every startRead call.
     */
    SecondReadingUtils secondReadingUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_login_code);
        ButterKnife.bind(this);
        initData();
        initView();

    }

    private void initData() {
        // phone and token stay null when the screen is started through the two-argument
        // NewInstance.
        mode = (CodeMode) getIntent().getSerializableExtra("mode");
        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
    }

    public static void NewInstance(Activity activity, CodeMode mode) {
        Intent intent = new Intent(activity, LoginCodeAty.class);
        intent.putExtra("mode", mode);
        activity.startActivity(intent);
    }

    public static void NewInstance(Activity activity, String phone, String token, CodeMode mode) {
        Intent intent = new Intent(activity, LoginCodeAty.class);
        intent.putExtra("mode", mode);
        intent.putExtra("phone", phone);
        intent.putExtra("token", token);
        activity.startActivity(intent);
    }

    private void initView() {
        // Resend stays disabled until the countdown's end callback enables it.
        tvReading.setClickable(false);
        tvTitle.setText("");
        ccv.setInputCompleteListener(new CustomerCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Login fires only when the content is exactly 4 characters long.
                if (ccv.getEditContent().length() == 4) {
                    toLogin();
                }
            }

            @Override
            public void deleteContent(boolean deleteAll) {

            }
        });
        startRead();
    }

    private void toLogin() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        Request request;
        // BIND_WECHAT also sends the WeChat union id of the user bean stored by
        // LoginAty.wechatLogin; REGIST and BIND_QQ both use the plain SMS login.
        if (mode == CodeMode.BIND_WECHAT) {
            request = NetAdapter.Post.smsWechatLogin(Constent.getUserBean().getWxUnionId(), ccv.getEditContent(), phone, token);
        } else {
            request = NetAdapter.Post.smsLogin(ccv.getEditContent(),  phone, token);
        }
        HttpConnection.getInstance().Post(getActivity(), request, new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String extra) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Writing the returned token into the field replaces the SMS token.
                    token = object.getString("token");
                    String userJson = object.getString("user");
                    UserInfoBean bean = GsonUtils.INSTANCE.getBean(userJson, UserInfoBean.class);
                    Constent.setUserId(bean.getUserId());
                    Constent.setToken(token);
                    Constent.setUserBean(bean);
                    // Activities tracked by ActivityStashManager are finished before HomeAty
                    // starts, so the login screens are closed along with them.
                    ActivityStashManager.getInstance().finishAllActivity();
                    IntentUtils.startAty(getActivity(), HomeAty.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                    new TipsDialog(getContext()).show(e.getMessage(), new TipsDialog.OnDialogListener() {
                        @Override
                        public void onSure() {
                            // Clears the entered code so a fresh one can be typed.
                            ccv.clearEditText();
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String errorMsg, String errorCode) {
                new TipsDialog(getContext()).show(errorMsg, new TipsDialog.OnDialogListener() {
                    @Override
                    public void onSure() {
                        ccv.clearEditText();
                    }
                });
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_reading})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reading:
                loadSms();
                break;
        }
    }

    public void startRead() {
        secondReadingUtils = new SecondReadingUtils();
        secondReadingUtils.setListener(new SecondReadingUtils.OnSecondReadingListener() {
            @Override
            public void start() {
                tvReading.setClickable(false);
            }

            @Override
            public void reading(int time) {
                // Each tick shows the remaining count with an "s" suffix, for example "30s重新获取",
                // and keeps the label disabled.
                tvReading.setText(time + "s重新获取");
                tvReading.setClickable(false);
            }

            @Override
            public void end() {
                tvReading.setText("重新获取");
                tvReading.setClickable(true);
            }
        });
        // Starts the countdown at 60; reading receives each value and end re-enables the label.
        secondReadingUtils.start(60);
    }

    private void loadSms() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        // Resends to the phone from the intent; on success the new token replaces the old one and
        // the countdown restarts, while a failure leaves the label clickable.
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.LOGIN_SENDSMS(phone), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String extra) {
                try {
                    JSONObject object = new JSONObject(response);
                    token = object.getString("token");
                    startRead();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showMessage(getContext(), e.getMessage());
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
}
