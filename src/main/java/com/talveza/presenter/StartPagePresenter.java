/*
 * Routes the start screen to the right login path. If a user id is already stored, loadUserInfo
 * refreshes the profile. Otherwise oneClickLogin asks the carrier SDK through AuthnHelper whether
 * one-click login is possible, then loginAuth gets a token and toLogin exchanges it with the
 * server. Every success stores the user bean, user id and token in Constent, opens HomeAty and
 * finishes the hosting activity. Most failures lead to the phone-login screen instead, while
 * wechatLogin is a separate entry that exchanges a WeChat code the same way.
 */
package com.talveza.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.talveza.activity.HomeAty;
import com.talveza.activity.LoginAty;
import com.talveza.activity.LoginCodeAty;
import com.talveza.bean.UserInfoBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.TipsDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.IntentUtils;
import com.talveza.utils.OneLoginConfig;
import com.talveza.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StartPagePresenter {
    Context context;
    private AuthnHelper mAuthnHelper;
    AuthThemeConfig authThemeConfig;

    /**
     * The context is cast to Activity here and in getActivity, so the presenter must be built with
     * an Activity; any other Context fails with a ClassCastException.
     */
    public StartPagePresenter(Context context) {
        this.context = context;
        mAuthnHelper = AuthnHelper.getInstance(getActivity());
    }

    /**
     * Chooses the startup route: a non-empty stored user id skips login and only refreshes the
     * profile; an empty one starts the one-click carrier login.
     */
    public void perMissionsLater() {
        if (!StringUtils.isEmpt(Constent.getUserId())) {
            loadUserInfo();
        }else {
            oneClickLogin();
        }
    }

    public void loadUserInfo() {
        HttpConnection.getInstance().NopermissionGet(getActivity(), NetAdapter.Get.GET_USER_INFO(Constent.getUserId()), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String url) {
                // The whole response body is parsed as the user bean, and its user id is written
                // back over the stored one before HomeAty opens and this activity finishes.
                UserInfoBean userBean = GsonUtils.INSTANCE.getBean(response, UserInfoBean.class);
                Constent.setUserBean(userBean);
                Constent.setUserId(userBean.getUserId());
                IntentUtils.startAty(getActivity(), HomeAty.class);
                finish();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void Faill(String error, String code) {
                // On failure only a toast is shown and no navigation happens, so the start screen
                // stays open.
                ToastUtil.showMessage(getContext(), error);
            }
        });
    }


    /**
     * 一键登录
     */
    public void oneClickLogin() {
        // The theme config is applied to the shared helper here; loginAuth later reads it back
        // through getAuthThemeConfig.
        authThemeConfig = OneLoginConfig.getConfig(getContext());
        mAuthnHelper.setAuthThemeConfig(authThemeConfig);
        mAuthnHelper.getPhoneInfo("YOUR_SSO_APP_ID", "YOUR_SSO_APP_KEY", new TokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jsonObject) {
                try {
                    String resultCode = jsonObject.getString("resultCode");

                    // Only the code marked as one-click capable goes on to loginAuth, the ignored
                    // code leaves the screen as is, and any other code redirects to phone login; a
                    // response without resultCode throws JSONException and closes the activity.
                    if (resultCode.equals("103000")) {//可以一键登录
                        loginAuth();
                    } else if (resultCode.equals("200020")) { //不处理

                    } else {
                        toPhoneLogin();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finish();
                }
            }
        }, 100);
    }

    public void loginAuth() {
        //登录鉴权
        mAuthnHelper.loginAuth("YOUR_SSO_APP_ID", "YOUR_SSO_APP_KEY", new TokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jsonObject) {
                Log.w("tagtestgttpccc", mAuthnHelper.getAuthThemeConfig().isPrivacyState() + "什么掉毛");
                try {
                    String resultCode = jsonObject.getString("resultCode");
                    // The SDK authorization page is closed as soon as a result code is read, so
                    // every branch below leaves it dismissed; if resultCode itself is missing, the
                    // exception skips this call.
                    mAuthnHelper.quitAuthActivity();
                    if (resultCode.equals("103000")) {//可以一键登录
                        //认证成功  取得token 提交后台
                        String token = jsonObject.getString("token");
                        // The carrier token is exchanged with the server in toLogin; a missing
                        // token key throws here and is only logged.
                        toLogin(token);
                    } else if (resultCode.equals("200020")) { //不处理
                    } else {
                        toPhoneLogin();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, 200);
    }


    /**
     * 一键登陆
     */
    private void toLogin(String oneLoginToken) {
        HttpConnection.getInstance().NopermissionGet(getActivity(), NetAdapter.Get.ONE_LOGIN(oneLoginToken), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String url) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The server response must carry both a token and a user JSON string; both are
                    // saved to Constent along with the parsed user bean before this activity
                    // finishes.
                    String token = jsonObject.getString("token");
                    String userStr = jsonObject.getString("user");
                    UserInfoBean userBean = GsonUtils.INSTANCE.getBean(userStr, UserInfoBean.class);
                    Constent.setUserId(userBean.getUserId());
                    Constent.setToken(token);
                    IntentUtils.startAty(getActivity(), HomeAty.class);
                    Constent.setUserBean(userBean);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // For a malformed response, the parse error message is shown in a dialog and
                    // the activity closes only when the user confirms.
                    new TipsDialog(getContext()).show(e.getMessage(), new TipsDialog.OnDialogListener() {
                        @Override
                        public void onSure() {
                            finish();
                        }
                    });
                }

            }

            @Override
            public void Faill(String error, String code) {
                // A failed exchange is not fatal: the error is toasted and the user falls back to
                // phone login.
                ToastUtil.showMessage(getActivity(), error);
                toPhoneLogin();
            }

            @Override
            public void onFinish() {

            }
        });

    }

    private void toPhoneLogin() {
        // Opens the phone-login screen with an empty extra argument and finishes the start screen,
        // so it is removed from the back stack.
        LoginAty.NewInstance(getActivity(), LoginAty.LoginMode.PHONE_LOGIN, "");
        finish();
    }

    /**
     * Exchanges a WeChat authorization code with the server; the progress dialog shown here is
     * closed in onFinish whatever the outcome.
     */
    public void wechatLogin(String code) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().NopermissionGet(getActivity(), NetAdapter.Get.WECHAT_LOGIN(code), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String url) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String token = jsonObject.getString("token");
                    String userStr = jsonObject.getString("user");
                    UserInfoBean userBean = GsonUtils.INSTANCE.getBean(userStr, UserInfoBean.class);
                    Constent.setUserBean(userBean);
                    Constent.setImUserId(userBean.getImIdentifier());
                    // An account with no phone number is sent to the WeChat-binding screen: the
                    // bean and IM id are stored, but user id and token are left unset here.
                    if (StringUtils.isEmpt(userBean.getPhone())) {
                        //未绑定手机号
                        LoginAty.NewInstance(getActivity(), LoginCodeAty.CodeMode.BIND_WECHAT);
                        finish();
                    } else {
                        Constent.setUserId(userBean.getUserId());
                        Constent.setToken(token);
                        IntentUtils.startAty(getActivity(), HomeAty.class);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    new TipsDialog(getContext()).show(e.getMessage(), new TipsDialog.OnDialogListener() {
                        @Override
                        public void onSure() {
                            finish();
                        }
                    });
                }

            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String error, String code) {
                ToastUtil.showMessage(getActivity(), error);
            }
        });
    }

    private void finish() {
        getActivity().finish();
    }

    private Activity getActivity() {
        return (Activity) context;
    }

    private Context getContext() {
        return context;
    }
}
