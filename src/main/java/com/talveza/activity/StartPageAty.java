/*
 * Runs the launch sequence. On first launch a privacy dialog must be accepted before anything else
 * happens; after that, initPermissions calls getVersion. getVersion either continues directly to
 * perMissionsLater or goes through downLoad, which may show an update dialog first.
 * perMissionsLater fetches the liveShow flag, then opens StartVpAty when FIRST_OPEN is 0 and
 * otherwise hands off to the presenter. A WECHAT_LOGIN_SUC event passes the WeChat auth code to
 * the same presenter.
 */
package com.talveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveza.R;
import com.talveza.base.BaseAty;
import com.talveza.base.MyApp;
import com.talveza.bean.AppVersionBean;
import com.talveza.constent.Constent;
import com.talveza.constent.ConstentURL;
import com.talveza.dialog.LoginTipsDialog;
import com.talveza.dialog.UpdateAppDialog;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.presenter.StartPagePresenter;
import com.talveza.utils.DownloadUtil;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.InstallUtil;
import com.talveza.utils.SharedUtils;
import com.talveza.utils.StatusBarUtils;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页
 */
public class StartPageAty extends BaseAty {
    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    /**
     * Created in onCreate; it handles WeChat login and the final routing in perMissionsLater.
     */
    StartPagePresenter startPagePresenter;
    /**
     * Set only by getVersion's successful response; downloadEnable reads it, so it is used only
     * after that response.
     */
    AppVersionBean bean;
    UpdateAppDialog updateAppDialog;

    /**
     * Stored int: 0, which is also the default, makes perMissionsLater open StartVpAty instead of
     * calling the presenter.
     */
    public static final String FIRST_OPEN = "first_open";

    /**
     * Stored int: -1 allows a non-forced update prompt, and 0 suppresses it.
     */
    public final String SHOW_DOWNLOAD = "show_download";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.bg_37baa0));
        setContentView(R.layout.aty_open_page);

        ButterKnife.bind(this);
        startPagePresenter = new StartPagePresenter(getActivity());

        showTipsEvent();
    }

    private void showTipsEvent() {
        if (couldShowTips()) {
            // Accepting stores that the tips were shown and continues startup. The two link
            // options open web pages, and refusing finishes the activity so startup stops there.
            new LoginTipsDialog(getActivity()).show(new LoginTipsDialog.OnDialogListener() {
                @Override
                public void onSure() {
                    initPermissions();
                    SetShowTips(false);
                }

                @Override
                public void onUserAgreement() {
                    WebAty.newInstance(getActivity(), "用户协议", ConstentURL.USER_AGREEMENT_URL);
                }

                @Override
                public void onPrivacypolicy() {
                    WebAty.newInstance(getActivity(), "隐私政策", ConstentURL.PRIVACY_POLICY_URL);
                }

                @Override
                public void onRefuse() {
                    finish();
                }
            });
        } else {
            initPermissions();
        }
    }

    /**
     * A forced update always allows the prompt; otherwise the prompt is allowed only while
     * SHOW_DOWNLOAD holds -1.
     */
    public boolean downloadEnable() {
        if (bean.isForce()) {
            return true;
        } else {
            if (SharedUtils.getInt(getContext(), SHOW_DOWNLOAD) == -1) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * downLoad calls this with false right after showing the dialog, so a non-forced prompt
     * appears once until something stores -1 again.
     */
    public void setDownloadEnable(boolean b) {
        if (b) {
            SharedUtils.putInt(getContext(), SHOW_DOWNLOAD, -1);
        } else {
            SharedUtils.putInt(getContext(), SHOW_DOWNLOAD, 0);
        }
    }

    /**
     * 判断是否可以显示隐私协议
     *
     * @return whether
     */
    public boolean couldShowTips() {
        // Reading 0 when the key is unset makes a fresh install show the dialog;
        // SetShowTips(false) stores 1 and turns it off.
        return SharedUtils.getInt(getActivity(), "SHOW_PRIVACY_TIPS_TIME", 0) == 0;
    }

    public void SetShowTips(boolean b) {
        //第一次为0 另外为 1
        SharedUtils.putInt(getActivity(), "SHOW_PRIVACY_TIPS_TIME", b ? 0 : 1);
    }

    @Subscribe
    public void OnEvent(MyEvent event) {
        switch (event) {
            case WECHAT_LOGIN_SUC:
                // The event's data is cast to SendAuth.Resp, and its code is what the presenter
                // uses to log in.
                SendAuth.Resp resp = (SendAuth.Resp) event.getData();
                startPagePresenter.wechatLogin(resp.code);
                break;
        }
    }

    private void getVersion() {
        // The returned version is stored via Constent.setLastVersion. Only an exact string match
        // with "2.0.4" skips the update path; any other string, whether higher or lower, goes to
        // downLoad. A failed request continues startup without a prompt.
        HttpConnection.getInstance().NopermissionGet(getActivity(), NetAdapter.Get.GET_APPVERSION(), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String ResponseCode) {
                bean = GsonUtils.INSTANCE.getBean(result, AppVersionBean.class);
                Constent.setLastVersion(bean.getVersion());
                if ("2.0.4".equals(bean.getVersion())) {
                    perMissionsLater();
                } else downLoad(bean);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void Faill(String ErrorMsg, String ErrorCode) {
                perMissionsLater();
            }
        });

        // Sets MyApp.appStatus on a later pass of the UI message queue, whatever the version
        // request returns.
        llBg.post(new Runnable() {
            @Override
            public void run() {
                MyApp.appStatus = 2;
            }
        });
    }

    /**
     * Tapping update downloads the apk and forwards progress to the dialog. On success it launches
     * the installer and rebinds the dialog's button to install again. Closing the dialog is
     * ignored while a download runs; otherwise a forced update finishes the activity and a
     * non-forced one continues startup.
     */
    public void downLoad(AppVersionBean bean) {
        updateAppDialog = new UpdateAppDialog(getActivity(), "发现新版本v" + bean.getVersion(), bean.getContent(),
                new UpdateAppDialog.OnDialogListener() {
                    @Override
                    public void onUpdate() {
                        DownloadUtil.get().downloadApk(getActivity(), bean.getDownLoadUrl(),
                                new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(File file) {
                                        // The installer and dialog changes are posted to the UI
                                        // thread from the download callback.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                updateAppDialog.setonDownload(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        InstallUtil installUtil = new InstallUtil(getActivity(), file.getPath());
                                                        installUtil.install();
                                                    }
                                                });

                                                InstallUtil installUtil = new InstallUtil(getActivity(), file.getPath());
                                                installUtil.install();
                                            }
                                        });

                                    }

                                    @Override
                                    public void onDownloading(int i) {
                                        updateAppDialog.setProgress(i);
                                    }

                                    @Override
                                    public void onDownloadFailed(Exception e) {

                                    }
                                });
                    }

                    @Override
                    public void onX() {
                        if (!updateAppDialog.isDownloading()) {
                            if (bean.isForce()) {
                                finish();
                            } else {
                                perMissionsLater();
                            }
                            updateAppDialog.dismiss();
                        }
                    }
                });
        // When the prompt is not allowed, startup continues directly without showing the dialog.
        if (downloadEnable()) {
            updateAppDialog.show();
            setDownloadEnable(false);
        } else perMissionsLater();
    }

    /**
     * 初始化权限
     */
    private void initPermissions() {
        getVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // On return for request code 1025, getVersion runs again only if both permissions are
            // granted; otherwise startup does not move on from here.
            case 1025:
                boolean isGranted = XXPermissions.isGranted(this, Permission.READ_PHONE_STATE);

                boolean isGranted1 = XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE);
                if (isGranted && isGranted1) {
                    getVersion();
                }
                break;
        }
    }

    /**
     * 获取权限完成后需要做的事情
     */
    private void perMissionsLater() {
        // A parse error in the response is only logged. Routing happens in onFinish, and Faill
        // does nothing, so startup moves on only through onFinish.
        HttpConnection.getInstance().NopermissionGet(getActivity(), NetAdapter.Get.GET_STORE_OPEN(), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String ResponseCode) {
                try {
                    JSONObject jObj = new JSONObject(result);
                    Constent.setLiveShow(jObj.getInt("liveShow"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // FIRST_OPEN at its default 0 opens StartVpAty and closes this screen; any other
                // value lets the presenter continue.
                if (SharedUtils.getInt(getContext(), FIRST_OPEN, 0) == 0) {
                    StartVpAty.newInstance(getActivity());
                    finish();
                } else {
                    startPagePresenter.perMissionsLater();
                }
            }

            @Override
            public void Faill(String ErrorMsg, String ErrorCode) {

            }
        });
    }
}
