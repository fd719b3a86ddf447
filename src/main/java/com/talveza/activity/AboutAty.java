/*
 * Builds an about screen with a title, a fixed version label, a rounded app logo and a two-row
 * list whose rows open web pages. Tapping the check-version row shows a progress dialog and
 * requests the latest version through HttpConnection. The reply is compared with the hard-coded
 * "2.0.4", which either shows a toast or opens UpdateAppDialog. That dialog starts DownloadUtil,
 * feeds its progress back to itself, and hands the finished file to InstallUtil. A dot beside the
 * check row marks a stored last version that differs from "2.0.4".
 */
package com.talveza.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveza.R;
import com.talveza.adapter.MineItemAdapter;
import com.talveza.base.BaseAty;
import com.talveza.bean.AppVersionBean;
import com.talveza.constent.Constent;
import com.talveza.constent.ConstentURL;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.dialog.UpdateAppDialog;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.DownloadUtil;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.InstallUtil;
import com.youth.banner.util.BannerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AboutAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_check_version)
    TextView tvCheckVersion;
    @BindView(R.id.iv_check_point)
    ImageView ivCheckPoint;
    @BindView(R.id.rl_check_version)
    RelativeLayout rlCheckVersion;


    /**
     * Created once in initView with the two policy rows.
     */
    private MineItemAdapter adapter;


    /**
     * Positions follow the order rows are added in initView, so reordering that list must be
     * mirrored in these cases; any other position does nothing.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            switch (position) {
                case 0:
                    WebAty.newInstance(getActivity(), "隐私政策", ConstentURL.PRIVACY_POLICY_URL);
                    break;
                case 1:
                    WebAty.newInstance(getActivity(), "用户协议", ConstentURL.USER_AGREEMENT_URL);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_about);
        // Binding must follow setContentView so the annotated views exist; initView dereferences
        // them right after.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        tvTitle.setText("关于我们");

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        tvVersion.setText("v2.0.4");
        List<MineItemAdapter.ItemBean> data = new ArrayList<>();
        data.add(new MineItemAdapter.ItemBean("隐私政策", R.mipmap.ic_rule));
        data.add(new MineItemAdapter.ItemBean("用户协议", R.mipmap.ic_rule));
        adapter = new MineItemAdapter(data);
        adapter.setShowImg(false);
        adapter.setOnItemClickListener(onItemClickListener);
        recycler.setAdapter(adapter);

        // The dot is hidden only when Constent.getLastVersion() equals "2.0.4" exactly; any other
        // value, such as "2.0.5", leaves it visible.
        ivCheckPoint.setVisibility("2.0.4".equals(Constent.getLastVersion()) ? View.GONE : View.VISIBLE);

        // The corner radius is 10 dp converted to pixels for the current screen density.
        GlideUtils.setCornersImage(ivLogo, R.mipmap.ic_luncher,BannerUtils.dp2px(10));
    }


    /**
     * The progress dialog opened here is closed in onFinish. The check is plain string equality,
     * so any different server version opens the update dialog, even an older one such as "2.0.3".
     */
    private void getVersion() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(),
                NetAdapter.Get.GET_APPVERSION(),
                new HttpConnection.NetWorkCall() {
                    @Override
                    public void OnResponse(String response, String Tag) {
                        AppVersionBean bean = GsonUtils.INSTANCE.getBean(response, AppVersionBean.class);
                        if ("2.0.4".equals(bean.getVersion())) {
                            ToastUtil.showMessage(getActivity(),"已经是最新版本了！");
                        } else {
                            downLoad(bean);
                        }
                    }

                    @Override
                    public void onFinish() {
                        ProgressDialogUtil.closeProgressDialog();

                    }

                    @Override
                    public void Faill(String error, String Tag) {
                        // The failure text from HttpConnection is shown as it stands.
                        ToastUtil.showMessage(getActivity(), error);
                    }
                });

    }

    /**
     * Kept in a field so the download callbacks and onX can reach the dialog built in downLoad;
     * each call to downLoad replaces it.
     */
    UpdateAppDialog updateAppDialog;

    /**
     * Titles the dialog with the server version and shows its content text; onUpdate starts the
     * APK download from the bean's URL.
     */
    public void downLoad(AppVersionBean bean) {
        updateAppDialog = new UpdateAppDialog(getActivity(), "发现新版本v" + bean.getVersion(), bean.getContent(), new UpdateAppDialog.OnDialogListener() {
            @Override
            public void onUpdate() {
                DownloadUtil.get().downloadApk(getActivity(), bean.getDownLoadUrl(), new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        // The dialog and installer are touched from the UI thread. The dialog's
                        // download button is rebound to install this same file again, and an
                        // install is also started at once.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateAppDialog.setonDownload(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // 安装APK文件
                                        InstallUtil installUtil = new InstallUtil(getActivity(), file.getPath());
                                        installUtil.install();
                                    }
                                });

                                // 安装APK文件
                                InstallUtil installUtil = new InstallUtil(getActivity(), file.getPath());
                                installUtil.install();
                            }
                        });
                    }


                    @Override
                    public void onDownloading(int progress) {
                        // Passes the download progress value straight to the dialog.
                        updateAppDialog.setProgress(progress);
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        ToastUtil.showMessage(getActivity(), "下载失败：" + e.getMessage());
                    }
                });
            }

            @Override
            public void onX() {
                // The close button dismisses the dialog only while no download runs and the update
                // is not forced; a forced update keeps it open.
                if (!updateAppDialog.isDownloading() && !bean.isForce()) {
                    updateAppDialog.dismiss();
                }
            }
        });
        updateAppDialog.show();
    }


    /**
     * Clicks from both views arrive through the binding class; the back arrow finishes the screen,
     * and the check row starts getVersion.
     */
    @OnClick({R.id.iv_back, R.id.rl_check_version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_check_version:
                getVersion();
                break;
        }
    }
}
