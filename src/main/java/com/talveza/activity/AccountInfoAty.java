/*
 * Shows and edits the profile held in Constent's user bean: dataEvent builds six rows from it, and
 * a tap on a row opens the matching editor screen or dialog. Edits come back either as MyEvent
 * values handled in OnEvent or as a direct call to updataUserInfo, which posts the changed bean
 * and, on success, stores it in Constent and posts EDIT_USERINFO so the rows are rebuilt. Changing
 * the avatar runs a permission request, image selection (request code 1), a UCrop crop (request
 * code 69), an OSS upload and then the same profile update.
 */
package com.talveza.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.talveza.adapter.AccountInfoAdapter;
import com.talveza.base.BaseAty;
import com.talveza.bean.UserInfoBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.SelCalendarDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.oss.OSSUtils;
import com.talveza.utils.DateUtils;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.FileUtils;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.ImgSelectorUtils;
import com.talveza.utils.IntentUtils;
import com.talveza.utils.StringUtils;
import com.talveza.view.CircleImageView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 账号资料
 */

public class AccountInfoAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.rl_change_head)
    RelativeLayout rlChangeHead;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private AccountInfoAdapter adapter;

    /**
     * Row models in display order; OnEvent and onItemClickListener address rows by index 0 to 5,
     * so the order set in dataEvent must match those indexes.
     */
    List<AccountInfoAdapter.ItemBean> list = new ArrayList<>();
    /**
     * Path of the image chosen in the selector, used as the crop source.
     */
    private String img_pic = "";
    /**
     * First the planned crop destination set by photoClip, then overwritten in getImageToView with
     * the file path resolved from UCrop's output.
     */
    private String clip_pic = "";

    private OSSUtils ossUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_account_info);
        // Binding must run after setContentView and before initView, which writes to tvTitle and
        // recycler.
        ButterKnife.bind(this);
        //初始化oss
        initOSS();
        initView();
    }

    private void initOSS() {
        // The OSS client is set up here so that getImageToView can upload without further setup.
        ossUtils = new OSSUtils(getContext());
        ossUtils.initOss();
    }

    private void initView() {
        tvTitle.setText("账号资料");
        recycler.setAdapter(adapter);
        adapter = new AccountInfoAdapter(list);
        adapter.setOnItemClickListener(onItemClickListener);
        // Vertical scrolling is turned off, so the list does not scroll on its own.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler.setAdapter(adapter);
        dataEvent();
    }

    /**
     * Rebuilds all six rows from Constent.getUserBean() and reloads the avatar; it runs at start
     * and again whenever EDIT_USERINFO arrives.
     */
    public void dataEvent() {
        // The field is replaced on each call, so OnEvent and the click listener read rows from the
        // latest build.
        list = new ArrayList<>();
        list.add(new AccountInfoAdapter.ItemBean("用户名称", Constent.getUserBean().getNickname()));
        list.add(new AccountInfoAdapter.ItemBean("手机号码", Constent.getUserBean().getPhone()));
        String date = "";
        if (!StringUtils.isEmpt(Constent.getUserBean().getBirthday())) {
            // The stored birthday has a T between date and time, which is swapped for a space
            // before parsing; the value is then reformatted with the yyyy年M月d日 pattern, and an
            // empty birthday leaves the row blank.
            date = DateUtils.dateLong2Str(DateUtils.dateStr2Long(Constent.getUserBean().getBirthday().replace("T", " ")), "yyyy年M月d日");
        }
        list.add(new AccountInfoAdapter.ItemBean("生日日期", date));
        // Province, city and district are joined with no separator.
        list.add(new AccountInfoAdapter.ItemBean("籍贯地址", Constent.getUserBean().getProvince() + Constent.getUserBean().getCity() +
                Constent.getUserBean().getDistrict()));
        // The row reads 绑定 when getWxUnionId is empty and 解绑 when it is not.
        list.add(new AccountInfoAdapter.ItemBean("账号绑定", StringUtils.isEmpt(Constent.getUserBean().getWxUnionId()) ? "绑定" : "解绑"));
        list.add(new AccountInfoAdapter.ItemBean("注销账号", ""));
        adapter.setList(list);
        GlideUtils.setImage(ivHead, Constent.getUserBean().getAvatar(), R.mipmap.ic_head);
    }

    /**
     * Receives posted MyEvent values, including the EDIT_USERINFO that updataUserInfo posts
     * itself.
     */
    @Subscribe
    public void OnEvent(MyEvent event) {
        switch (event) {
            case SET_NAME:
                // Updates the row, the shared bean and the display locally; no server call is made
                // for this event.
                list.get(0).setContent(event.getData().toString());
                Constent.getUserBean().setNickname(event.getData().toString());
                adapter.notifyDataSetChanged();
                break;
            case SET_PHONE:
                list.get(1).setContent(event.getData().toString());
                Constent.getUserBean().setPhone(event.getData().toString());
                adapter.notifyDataSetChanged();
                break;
            // Posted after a successful profile update, so the rows are rebuilt from the bean that
            // updataUserInfo stored.
            case EDIT_USERINFO:
                dataEvent();
                break;
            case SET_ADDR_INFO:
                // The payload is read as a Bundle with province and city strings; a missing key
                // becomes an empty string.
                Bundle data = (Bundle) event.getData();
                if (data != null) {
                    String city = data.getString("city", "");
                    String province = data.getString("province", "");
                    // Only city and province are set on the bean from getNewUserBean before it is
                    // posted; district is left as that bean has it.
                    UserInfoBean postUserInfoBean = Constent.getNewUserBean();
                    postUserInfoBean.setCity(city);
                    postUserInfoBean.setProvince(province);
                    updataUserInfo(postUserInfoBean);
                }
                break;
        }
    }

    /**
     * Shows the progress dialog, sends the bean through NetAdapter.Put.updateUserInfo, and on a
     * response stores that bean as the current user and posts EDIT_USERINFO; onFinish closes the
     * dialog, and a failure shows the error text as a toast.
     */
    private void updataUserInfo(UserInfoBean postUserInfoBean) {
        handler.sendEmptyMessage(842);
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Put.updateUserInfo(postUserInfoBean), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String message, String jsonData) {
                // The posted bean itself becomes the shared user, so every field the screen shows
                // is read from it afterwards, not just the edited one.
                Constent.setUserBean(postUserInfoBean);
                EventBusUtils.post(MyEvent.EDIT_USERINFO);
            }

            @Override
            public void onFinish() {
                handler.sendEmptyMessage(843);
            }

            @Override
            public void Faill(String error_msg, String status) {
                ToastUtil.showMessage(getContext(), error_msg);
            }
        });
    }

    // 842: show the progress dialog, 843: close it
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 842:
                    ProgressDialogUtil.showProgressDialog(getActivity());
                    break;
                case 843:
                    ProgressDialogUtil.closeProgressDialog();
                    break;
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.rl_change_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_change_head:
                // The selector opens only when the permission is granted; a denial marked as
                // permanent opens the permission settings page for the app instead.
                XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        ImgSelectorUtils.select(getActivity(), true, 1, 1);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Destination URI of the current crop, built in photoClip.
     */
    Uri uritempFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an Intent there is no result to read, so the method returns at once.
        if (data == null) return;
        // Code 1 is the image selector's result; code 69 is the request code UCrop uses for its
        // crop screen.
        if (requestCode == 1) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            // Only the first selected path is used.
            if (pathList != null && pathList.size() != 0) {
                img_pic = pathList.get(0);
                Uri tempUri = Uri.fromFile(new File(img_pic));
                photoClip(tempUri);
            }
        } else if (requestCode == 69) {
            getImageToView(data);
        }
    }

    /**
     * 上传裁剪之后的图片并更新头像
     */
    private void getImageToView(Intent data) {
        // UCrop.getOutput gives the URI of the cropped image, or null when there is none, in which
        // case nothing is uploaded.
        Uri resultUri = UCrop.getOutput(data);
        if (resultUri == null) return;
        // Asks the media scanner to index the cropped file so it appears in the gallery.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(resultUri);
        sendBroadcast(intent);
        String path;
        File file = FileUtils.uri2File(resultUri, getContext());
        path = file.getPath();
        clip_pic = path;
        Log.w("tagtesthttpwww", path);
        // Uploads the cropped file; the returned URL becomes the new avatar through
        // updataUserInfo, which shows its own progress dialog.
        ossUtils.putObj(clip_pic, new OSSUtils.getimgListener() {
            @Override
            public void getImg(String imgUrl) {
                // The local crop is removed once the upload has produced a URL.
                if (file.exists())
                    file.delete();
                Log.w("tagtesthttpwww222", imgUrl);
                UserInfoBean postUserInfoBean = Constent.getNewUserBean();
                postUserInfoBean.setAvatar(imgUrl);
                updataUserInfo(postUserInfoBean);
            }

            @Override
            public void error(String msg) {
                Log.w("tagtesthttpwww333", msg);
                // On upload failure the progress dialog is closed and the avatar stays as it was.
                handler.sendEmptyMessage(843);
            }
        });
    }

    /**
     * Writes a bitmap as JPEG at quality 80 into dirName/fileName, creating only the last
     * directory level if absent; on an I/O error the stack trace is printed and the File object is
     * still returned.
     */
    private File saveFile(Bitmap bm, String dirName, String fileName) {
        File dirFile = new File(dirName);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(dirName, fileName);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return myCaptureFile;
    }

    /**
     * 图片裁剪
     */
    private void photoClip(Uri uri) {
        // The crop goes under Pictures on external storage; mkdirs also creates any missing parent
        // folders.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is the current time in milliseconds followed by clipe.jpg, so each crop gets a
        // new file.
        clip_pic = path + System.currentTimeMillis() + "clipe.jpg";
        uritempFile = Uri.parse("file:///" + clip_pic);
        // Crops to a square and scales the result to at most 320 by 320 pixels; UCrop then returns
        // to onActivityResult with code 69.
        UCrop uCrop = UCrop.of(uri, uritempFile).withAspectRatio(1, 1).withMaxResultSize(320, 320);
        uCrop.start(getActivity());
    }

    /**
     * Maps row positions from dataEvent to actions; positions 0, 1 and 5 pass that row's current
     * text to the next screen.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
            switch (i) {
                case 0:
                    //用户名称
                    Intent intent = new Intent(getActivity(), ChangeNameAty.class);
                    intent.putExtra("name", list.get(0).getContent());
                    startActivity(intent);
                    break;
                case 1:
                    //手机号码
                    Intent intent1 = new Intent(getActivity(), ChangePhoneAty.class);
                    intent1.putExtra("phone", list.get(1).getContent());
                    startActivity(intent1);
                    break;
                case 2:
                    //生日日期
                    SelCalendarDialog selCalendarDialog = new SelCalendarDialog(getActivity());
                    selCalendarDialog.show(new SelCalendarDialog.OnSelTime() {
                        @Override
                        public void OnSel(int year, int month, int day, String selTime) {
                            // A text such as 1990年5月3日 becomes 1990-5-3, which is then parsed with
                            // the yyyy-MM-dd pattern.
                            String realTime = selTime.replace("年", "-").replace("月", "-").replace("日", "");
                            // A date later than the present moment is rejected with a toast, and
                            // no update is sent.
                            if (DateUtils.dateStr2Long(realTime, "yyyy-MM-dd") > System.currentTimeMillis()) {
                                ToastUtil.showMessage(getActivity(), "所选时间大于当前时间！");
                                return;
                            }
                            // The T00:00:00 suffix gives the date-time shape that dataEvent later
                            // splits on T.
                            String birthTime = realTime + "T00:00:00";
                            UserInfoBean postUserInfoBean = Constent.getNewUserBean();
                            postUserInfoBean.setBirthday(birthTime);
                            updataUserInfo(postUserInfoBean);
                        }
                    });
                    break;
                case 3:
                    //籍贯地址
                    WriteNativePlaceAty.newInstance(getActivity(), WriteNativePlaceAty.INTO_TYPE_INFO_EDIT);
                    break;
                case 4:
                    //账号绑定
                    IntentUtils.startAty(getActivity(), BindAccountAty.class);
                    break;
                case 5:
                    //注销账号
                    Intent intent2 = new Intent(getActivity(), CancellationAty.class);
                    intent2.putExtra("phone", list.get(1).getContent());
                    startActivity(intent2);
                    break;
            }
        }
    };
}
