/*
 * Binds or unbinds the user's WeChat account. The cached user bean's union id decides whether the
 * account counts as bound. Binding first goes through the WeChat login flow and resumes when a
 * WECHAT_LOGIN_SUC event arrives, while unbinding sends its request straight away. Either request
 * returns the updated user, which is cached and drives the label.
 */
package com.talveza.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.talveza.R;
import com.talveza.base.BaseAty;
import com.talveza.bean.UserInfoBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.helpr.WeChatHelpr;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;

import okhttp3.Request;

//账号绑定：绑定、解绑微信
public class BindAccountAty extends BaseAty {
    /**
     * Shows "绑定" or "解绑" depending on whether the cached union id is empty.
     */
    TextView tvWechat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_bind_account);
        ((TextView) findViewById(R.id.tv_title)).setText("账号绑定");
        tvWechat = findViewById(R.id.tv_wechat);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.ll_wechat).setOnClickListener(v -> {
            // An empty union id means not bound, so a tap starts authorisation; otherwise the tap
            // unbinds at once, with no confirmation step.
            if (StringUtils.isEmpt(Constent.getUserBean().getWxUnionId())) {
                WeChatHelpr.login(getActivity());
            } else {
                bind(NetAdapter.Put.unBindWxUnionId(Constent.getUserId()));
            }
        });
        initView();
    }

    private void initView() {
        tvWechat.setText(StringUtils.isEmpt(Constent.getUserBean().getWxUnionId()) ? "绑定" : "解绑");
    }

    //微信授权成功，用授权码绑定
    @Subscribe
    public void OnEvent(MyEvent event) {
        if (event == MyEvent.WECHAT_LOGIN_SUC) {
            // The event data must be a SendAuth.Resp; its code field is the authorisation code
            // sent with the bind request.
            bind(NetAdapter.Put.bindWxUnionId(Constent.getUserId(), ((SendAuth.Resp) event.getData()).code));
        }
    }

    //绑定或解绑，成功后缓存返回的用户信息并通知账号资料刷新
    private void bind(Request request) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), request, new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String extra) {
                // Replacing the cached bean is what flips the label, because initView below
                // re-reads the union id from it, so this must come before initView.
                Constent.setUserBean(GsonUtils.INSTANCE.getBean(response, UserInfoBean.class));
                EventBusUtils.post(MyEvent.EDIT_USERINFO);
                initView();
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
