/*
 * Shows the logged-in user's invite code, fetched once when the screen is created and written into
 * a single label.
 */
package com.talveza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talveza.R;
import com.talveza.base.BaseAty;
import com.talveza.constent.Constent;
import com.talveza.dialog.ToastUtil;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;

import org.json.JSONException;
import org.json.JSONObject;

//邀请好友：展示我的邀请码
public class InviteFriendAty extends BaseAty {

    /**
     * Static launcher so callers need not build the Intent.
     */
    public static void newInstance(Activity activity) {
        activity.startActivity(new Intent(activity, InviteFriendAty.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_invite_friend);
        ((TextView) findViewById(R.id.tv_title)).setText("邀请好友");
        TextView tvCode = findViewById(R.id.tv_code);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_USER_INVITECODE(Constent.getUserId()), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String extra) {
                try {
                    // If the response has no "inviteCode" key, the JSONException is only logged
                    // and the label keeps its layout text.
                    tvCode.setText(new JSONObject(response).getString("inviteCode"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // No progress dialog is shown for this request, so there is nothing to close here.
            @Override
            public void onFinish() {
            }

            @Override
            public void Faill(String errorMsg, String errorCode) {
                // Failure shows the server message and leaves the label unchanged; nothing retries
                // the request.
                ToastUtil.showMessage(getContext(), errorMsg);
            }
        });
    }
}
