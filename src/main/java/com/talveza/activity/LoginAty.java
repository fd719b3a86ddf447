/*
 * Drives the login screen in one of two modes chosen by the launching intent: a one-tap mode that
 * shows a masked local number, and a phone mode where the user types a number and requests an SMS
 * code. In phone mode the commit button checks the number and the agreement checkbox, asks the
 * server for an SMS token, and hands phone, token and codeMode to LoginCodeAty. The WeChat entry
 * starts authorization through WeChatHelpr. The result comes back as an EventBus MyEvent and is
 * exchanged with the server in wechatLogin. Accounts without a phone reopen this screen in phone
 * mode with BIND_WECHAT, so the SMS step binds a number. Login state is shared through the static
 * setters on Constent.
 */
package com.talveza.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.talveza.R;
import com.talveza.base.BaseAty;
import com.talveza.bean.UserInfoBean;
import com.talveza.constent.Constent;
import com.talveza.constent.ConstentURL;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.TipsDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.helpr.WeChatHelpr;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.IntentUtils;
import com.talveza.utils.RegexUtil;
import com.talveza.utils.StringUtils;
import com.talveza.utils.TextUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.youth.banner.util.BannerUtils;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登陆和验证码登陆
 */
public class LoginAty extends BaseAty {

    /**
     * Set once in initData from the "mode" extra; both the view setup and the commit button branch
     * on it.
     */
    LoginMode mode;
    /**
     * Number shown masked in one-tap mode; phone mode passes "" and reads the number from etPhone
     * instead.
     */
    String phone = "";
    /**
     * Agreement checkbox state, toggled only by tapping the checkbox image in tvTips;
     * couldPhoneLogin refuses to request an SMS while it is false.
     */
    boolean isCheck = false;
    /**
     * Forwarded unchanged to LoginCodeAty, which uses the WeChat-binding endpoint for BIND_WECHAT
     * and the plain SMS login otherwise; REGIST stays unless the launching intent carries a
     * codeMode extra.
     */
    LoginCodeAty.CodeMode codeMode = LoginCodeAty.CodeMode.REGIST;//微信登录绑定手机号时为BIND_WECHAT

    public enum LoginMode {
        ONE_LOGIN,//一键登陆
        PHONE_LOGIN//手机验证码登陆
    }

    ;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_login_mode)
    TextView tvLoginMode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_v_wechat)
    LinearLayout llVWechat;
    @BindView(R.id.ll_v_qq)
    LinearLayout llVQq;
    @BindView(R.id.ll_v_phone)
    LinearLayout llVPhone;
    /**
     * Its character offsets matter: initTips places clickable spans over the two bracketed titles
     * by fixed index, so editing this text means recomputing those indexes.
     */
    public static final String TIPS = "同意《用户协议》及《隐私政策》并授权您的账号信息（如昵称、头像等）以便您管理";

    /**
     * @param mode  {@link LoginMode}
     * @param phone PHONE_LOGIN :phone传""
     */
    public static void NewInstance(Activity activity, LoginMode mode, String phone) {
        // Both extras are read back in initData; mode is required there, because a switch on a
        // null enum throws NullPointerException.
        Intent intent = new Intent(activity, LoginAty.class);
        intent.putExtra("mode", mode);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    /**
     * 微信登录未绑定手机号：手机验证码登录并绑定微信
     */
    public static void NewInstance(Activity activity, LoginCodeAty.CodeMode codeMode) {
        // Used after a WeChat account without a phone is found; codeMode travels on to
        // LoginCodeAty, and any value other than REGIST also hides the WeChat entry in
        // initPhoneLogin.
        Intent intent = new Intent(activity, LoginAty.class);
        intent.putExtra("mode", LoginMode.PHONE_LOGIN);
        intent.putExtra("phone", "");
        intent.putExtra("codeMode", codeMode);
        activity.startActivity(intent);
    }

    /**
     * 监听事件
     *
     * @param event
     */
    @Subscribe
    public void OnEvent(MyEvent event) {
        switch (event) {
            //登陆成功，获取各个平台唯一id查询是否已绑定
            case WECHAT_LOGIN_SUC:
                // The payload is cast to SendAuth.Resp, so WECHAT_LOGIN_SUC must carry the WeChat
                // SDK auth response; only its code is sent to the server.
                SendAuth.Resp data = (SendAuth.Resp) event.getData();
                // The exchange runs only while the stored user has no phone; once a user with a
                // phone is stored, the event is ignored here.
                if (StringUtils.isEmpt(Constent.getUserBean().getPhone())) {
                    wechatLogin(data.code);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_login);
        // Views must be bound before initData, because initData switches on the mode and sets
        // visibility and text on bound views.
        ButterKnife.bind(this);
        mAuthnHelper = AuthnHelper.getInstance(getActivity());
        initData();
        initView();
        initTips();
    }

    private void initTips() {
        //首字符为对号图片的占位
        String tips = "\u00a0 " + TIPS;


        // Offsets in tips: index 0 is the placeholder, 1 the space, and TIPS starts at 2, so
        // 《用户协议》 covers 4..9 and 《隐私政策》 covers 11..16; setSpan ends are exclusive, hence 4..10 and
        // 11..17.
        SpannableString css = new SpannableString(tips);
        //设置对号
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_sel_nor);
        drawable.setBounds(0, 0, BannerUtils.dp2px(12), BannerUtils.dp2px(12));//调整位图的位置和大小
        ImageSpan swx = new ImageSpan(drawable);

        //点击对号执行
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Each tap flips the flag and lays a freshly sized selected or unselected image
                // over index 0; setting the text again makes the view redraw with it.
                isCheck = !isCheck;
                Drawable drawable;
                if (isCheck) {
                    drawable = getResources().getDrawable(R.mipmap.ic_sel_sel);

                } else {
                    drawable = getResources().getDrawable(R.mipmap.ic_sel_nor);
                }
                drawable.setBounds(0, 0, BannerUtils.dp2px(12), BannerUtils.dp2px(12));
                ImageSpan swx = new ImageSpan(drawable);
                css.setSpan(swx, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTips.setText(css);
            }

            // Left empty so the checkbox character is not painted in the link colour or
            // underlined, as ClickableSpan does by default.
            @Override
            public void updateDrawState(TextPaint ds) {

            }
        };
        //用户协议执行
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) { //在这个方法里  设置文字颜色  以及是否显示下划线
                // Only the colour is set; because the super method is not called, the link is
                // drawn without an underline.
                ds.setColor(0xFF37BAA0);
            }

            @Override
            public void onClick(View widget) {
                WebAty.newInstance(getActivity(), "用户协议", ConstentURL.USER_AGREEMENT_URL);
            }
        };
        //隐私协议执行
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) { //在这个方法里  设置文字颜色  以及是否显示下划线
                ds.setColor(0xFF37BAA0);
            }

            @Override
            public void onClick(View widget) {
                WebAty.newInstance(getActivity(), "隐私政策", ConstentURL.PRIVACY_POLICY_URL);
            }
        };
        //设置点击对号图片以及可以点击
        css.setSpan(swx, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The image span and the toggle span share range 0..1, so tapping the checkbox image is
        // what flips isCheck.
        css.setSpan(clickableSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //《用户协议》
        css.setSpan(clickableSpan1, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //《隐私政策》
        css.setSpan(clickableSpan2, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTips.setText(css);

        //要让点击事件有效果就要让TextView具有移动的特性
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        //去除点击后的高亮效果
        tvTips.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }


    private void initView() {
        // Uses the same colour value as the agreement links.
        tvTitle.setText(TextUtils.getSpannableString("欢迎使用香扑扑厨房", "香扑扑厨房", 0xFF37BAA0));

    }

    private void initData() {
        // Both mode extras are Serializable enums; codeMode keeps its REGIST default when the
        // extra is absent, as with the three-argument NewInstance.
        mode = (LoginMode) getIntent().getSerializableExtra("mode");
        phone = getIntent().getStringExtra("phone");
        if (getIntent().hasExtra("codeMode"))
            codeMode = (LoginCodeAty.CodeMode) getIntent().getSerializableExtra("codeMode");
        switch (mode) {
            case ONE_LOGIN:
                initOneLogin();
                break;
            case PHONE_LOGIN:
                initPhoneLogin();
                break;
        }

    }

    private void initPhoneLogin() {
        tvLoginMode.setText("手机账号");
        etPhone.setVisibility(View.VISIBLE);
        tvPhone.setVisibility(View.GONE);
        llVPhone.setVisibility(View.GONE);
        btnCommit.setText("获取短信验证码登录");
        // The WeChat option is shown only when codeMode is REGIST; in the BIND_WECHAT flow started
        // by wechatLogin it is hidden.
        llVWechat.setVisibility(codeMode == LoginCodeAty.CodeMode.REGIST ? View.VISIBLE : View.GONE);
    }

    private void initOneLogin() {
        tvLoginMode.setText("本机号码");
        etPhone.setVisibility(View.GONE);
        tvPhone.setVisibility(View.VISIBLE);
        llVPhone.setVisibility(View.VISIBLE);
        btnCommit.setText("本机号码一键登录");
        // The number is shown through StringUtils.encodePhone rather than as received.
        tvPhone.setText(StringUtils.encodePhone(phone));

    }


    /**
     * Exchanges the WeChat auth code for a token and user. The user bean and IM id are stored in
     * both outcomes. The user id and token are stored only when the account already has a phone;
     * otherwise LoginAty opens in its phone mode (BIND_WECHAT), which binds with the SMS token.
     */
    private void wechatLogin(String code) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.WECHAT_LOGIN(code), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String extra) {
                try {
                    JSONObject object = new JSONObject(response);
                    // getString throws JSONException when token or user is missing, which leads to
                    // the dialog below.
                    String token = object.getString("token");
                    String userJson = object.getString("user");
                    UserInfoBean bean = GsonUtils.INSTANCE.getBean(userJson, UserInfoBean.class);
                    // The bean is stored even without a phone, because LoginCodeAty reads its
                    // WeChat union id from Constent when binding.
                    Constent.setUserBean(bean);
                    Constent.setImUserId(bean.getImIdentifier());
                    if (StringUtils.isEmpt(bean.getPhone())) {
                        // Opens this screen again for phone entry; user id and token stay unset
                        // until the SMS login succeeds.
                        NewInstance(getActivity(), LoginCodeAty.CodeMode.BIND_WECHAT);
                    } else {
                        Constent.setUserId(bean.getUserId());
                        Constent.setToken(token);
                        IntentUtils.startAty(getActivity(), HomeAty.class);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Confirming the dialog finishes this screen.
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
                // Closes the progress dialog opened at the start of the request.
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String errorMsg, String errorCode) {
                ToastUtil.showMessage(getActivity(), errorMsg);
            }
        });
    }

    @OnClick({R.id.ll_wechat, R.id.btn_commit, R.id.ll_qq, R.id.ll_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The commit button acts in phone mode: the number and the checkbox are checked
                // before any SMS request is made.
                switch (mode) {
                    case PHONE_LOGIN:
                        if (couldPhoneLogin())
                            loadSms();
                        break;
                }
                break;
            case R.id.ll_wechat:
                // The outcome returns asynchronously as MyEvent.WECHAT_LOGIN_SUC to OnEvent.
                WeChatHelpr.login(getActivity());
                break;
            case R.id.ll_phone:
                // Opens this screen again in phone mode with an empty phone and the default REGIST
                // codeMode.
                NewInstance(getActivity(), LoginMode.PHONE_LOGIN, "");
                break;
        }
    }

    private void loadSms() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        // The token from the SMS request is passed to LoginCodeAty in REGIST mode. If the response
        // cannot be parsed, the error message is shown and no screen opens.
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.LOGIN_SENDSMS(etPhone.getText().toString()), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String extra) {
                try {
                    JSONObject object = new JSONObject(response);
                    String token = object.getString("token");
                    // The number is read from etPhone again when the response arrives, so an edit
                    // made while waiting changes what LoginCodeAty receives.
                    LoginCodeAty.NewInstance(getActivity(), etPhone.getText().toString(), token, codeMode);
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

    /**
     * 登陆条件是否合法
     *
     * @return
     */
    private boolean couldPhoneLogin() {
        // Checks run in order and stop at the first failure with its own toast: an empty field,
        // then a number RegexUtil rejects, then an unticked agreement.
        if (!(etPhone.getText().toString().length() > 0)) {
            ToastUtil.showMessage(getActivity(), "请输入手机号！");
            return false;
        }
        if (!RegexUtil.isPhoneNumberValid(etPhone.getText().toString())) {
            ToastUtil.showMessage(getActivity(), "手机号不合法！");
            return false;
        }
        if (!isCheck) {
            ToastUtil.showMessage(getActivity(), "请先勾选同意相关协议、条款和隐私政策！");
            return false;
        }
        return true;
    }

    /**
     * Obtained in onCreate from the current activity.
     */
    private AuthnHelper mAuthnHelper;

}
