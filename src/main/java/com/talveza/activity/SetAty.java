/*
 * Builds a settings screen. It shows the cache size, a customer hotline loaded from the server,
 * and a marker on the About row whose visibility depends on Constent.getLastVersion(). Taps lead
 * to clearing the cache, opening About, confirming logout, or calling the hotline. tvPhone holds
 * the shared state: loadCustomerPhone fills it, and the phone row reads it back, treating empty
 * text as not loaded.
 */
package com.talveza.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveza.R;
import com.talveza.base.BaseAty;
import com.talveza.constent.Constent;
import com.talveza.dialog.CallCustomerDialog;
import com.talveza.dialog.CustomerDialog;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.CacheUtil;
import com.talveza.utils.IntentUtils;
import com.talveza.utils.MyUtils;
import com.talveza.utils.StringUtils;
import com.talveza.utils.TextUtils;
import com.suke.widget.SwitchButton;

import org.json.JSONException;
import org.json.JSONObject;

public class SetAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_clean)
    RelativeLayout rlClean;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.rl_msg_reply)
    RelativeLayout rlMsgReply; //消息回复
    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    @BindView(R.id.rl_live_push)
    RelativeLayout rlLivePush; //直播开启推送
    @BindView(R.id.sb_recommend)
    SwitchButton sbRecommend;
    @BindView(R.id.sb_live_push)
    SwitchButton sbLivePush;
    @BindView(R.id.sb_msg_reply)
    SwitchButton sbMsgReply;

    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_about_point)
    ImageView ivAboutPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_set);
        ButterKnife.bind(this);
        initView();
        loadCustomerPhone();
    }

    private void loadCustomerPhone() {
        // Once started, the progress dialog is closed in onFinish instead of in the success or
        // failure callbacks.
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(),
                NetAdapter.Get.GET_CONSUMER_HOTLINE(),
                new HttpConnection.NetWorkCall() {
                    @Override
                    public void OnResponse(String result, String message) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getString throws if the "phone" key is missing. The catch then
                            // leaves tvPhone empty, and the phone row answers with a toast.
                            String phone = jsonObject.getString("phone");
                            tvPhone.setText(phone);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // On failure tvPhone stays as the layout set it, so the phone row refuses to
                    // dial.
                    @Override
                    public void Faill(String result, String message) {
                    }

                    @Override
                    public void onFinish() {
                        ProgressDialogUtil.closeProgressDialog();
                    }
                });
    }

    private void initView() {
        tvTitle.setText("设置");

        try {
            // The size lookup can throw. In that case tvClean keeps its layout text.
            tvClean.setText(CacheUtil.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The About marker is hidden only when the stored version equals this literal exactly. Any
        // other value, null included, shows it.
        ivAboutPoint.setVisibility("2.0.4".equals(Constent.getLastVersion()) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.rl_msg_reply, R.id.rl_live_push, R.id.rl_recommend, R.id.rl_phone
            , R.id.rl_clean, R.id.rl_about, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_clean:
                // Cache is cleared only after confirmation, and the size is then read again so the
                // label shows what remains.
                new CustomerDialog(getActivity()).show("您确定要将缓存数据清除吗？",
                        new CustomerDialog.Listener() {
                            @Override
                            public void onSure() {
                                CacheUtil.clearAllCache(getActivity());
                                ToastUtil.showMessage(getActivity(), "清除缓存成功！");
                                try {
                                    tvClean.setText(CacheUtil.getTotalCacheSize(getActivity()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.rl_about:
                IntentUtils.startAty(getActivity(), AboutAty.class);
                break;
            case R.id.btn_logout:
                // The confirmation message is passed through TextUtils.getSpannableString together
                // with a substring of it and a color value. Logout happens only on onSure.
                new CustomerDialog(getActivity()).show(TextUtils.getSpannableString("您确定要退出账号吗？",
                        "退出账号", 0xFFFF6764), new CustomerDialog.Listener() {
                    @Override
                    public void onSure() {
                        MyUtils.logOut(getContext());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.rl_phone:
                // Empty text means the hotline never loaded, so there is no number to dial.
                if (StringUtils.isEmpt(tvPhone.getText().toString())) {
                    ToastUtil.showMessage(getActivity(), "获取不到客服电话！");
                    return;
                }
                new CallCustomerDialog(getActivity()).show(
                        tvPhone.getText().toString(),
                        new CallCustomerDialog.Listener() {
                            @Override
                            public void onSure() {
                                // The number is read from tvPhone at confirm time, so it matches
                                // what the dialog showed.
                                IntentUtils.callPhone(getActivity(), tvPhone.getText().toString());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
        }
    }
}
