/*
 * Edits the user's nickname. The current name arrives in the "name" extra. On submit the trimmed
 * value is set on the bean from Constent.getNewUserBean and posted to the server. On success
 * SET_NAME carries the new name back, and then EDIT_USERINFO asks listeners to refresh.
 */
package com.talveza.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.talveza.R;
import com.talveza.base.BaseAty;
import com.talveza.bean.UserInfoBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.StringUtils;

//修改用户名称：保存到服务器后以SET_NAME带回，再以EDIT_USERINFO刷新用户信息
public class ChangeNameAty extends BaseAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_change_name);
        ((TextView) findViewById(R.id.tv_title)).setText("用户名称");
        EditText etName = findViewById(R.id.et_name);
        etName.setText(getIntent().getStringExtra("name"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_commit).setOnClickListener(v -> {
            // Trimming first means input made only of spaces counts as empty and is rejected
            // below.
            String name = etName.getText().toString().trim();
            if (StringUtils.isEmpt(name)) {
                ToastUtil.showMessage(getContext(), "请输入用户名称！");
                return;
            }
            // Only the nickname is changed on the bean taken from Constent; its other fields are
            // sent as that bean holds them.
            UserInfoBean bean = Constent.getNewUserBean();
            bean.setNickname(name);
            ProgressDialogUtil.showProgressDialog(getActivity());
            HttpConnection.getInstance().Post(getActivity(), NetAdapter.Put.updateUserInfo(bean), new HttpConnection.NetWorkCall() {
                @Override
                public void OnResponse(String response, String extra) {
                    // Both events are posted before finish, so the caller receives the new name as
                    // this screen closes; on failure the screen stays open and shows the toast.
                    EventBusUtils.post(MyEvent.SET_NAME.setData(name));
                    EventBusUtils.post(MyEvent.EDIT_USERINFO);
                    finish();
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
