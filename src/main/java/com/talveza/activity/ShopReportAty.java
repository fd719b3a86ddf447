/*
 * Lets the user report a store by picking a reason and writing optional text. The store arrives as
 * a Parcelable extra. Commit turns the checked radio button's position into a reason id, shows a
 * progress dialog and posts the report. On success it opens the result page and closes. On failure
 * it shows the message and stays open.
 */
package com.talveza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talveza.R;
import com.talveza.base.BaseAty;
import com.talveza.constent.Constent;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.StoreDTO;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;

//举报商家
public class ShopReportAty extends BaseAty {

    /**
     * The store goes in as a Parcelable and is read back with getParcelableExtra under "store".
     */
    public static void newInstance(Context context, StoreDTO store) {
        Intent intent = new Intent(context, ShopReportAty.class);
        intent.putExtra("store", store);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_shop_report);
        ((TextView) findViewById(R.id.tv_title)).setText("举报商家");
        // May be null; the name shows blank and an empty store id is sent.
        StoreDTO store = getIntent().getParcelableExtra("store");
        RadioGroup rgType = findViewById(R.id.rg_type);
        EditText etContent = findViewById(R.id.et_content);
        ((TextView) findViewById(R.id.tv_name)).setText(store == null ? "" : store.getStoreName());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_commit).setOnClickListener(v -> {
            //举报原因的id为其在列表中的序号（从1起）
            int type = rgType.indexOfChild(findViewById(rgType.getCheckedRadioButtonId())) + 1;
            // With no button checked, getCheckedRadioButtonId gives -1, findViewById finds no
            // view, and indexOfChild gives -1, so the type becomes 0 and this branch runs. The
            // third child checked gives index 2 and type 3.
            if (type == 0) {
                ToastUtil.showMessage(getActivity(), "请选择举报原因！");
                return;
            }
            // Shown before the request and closed in onFinish.
            ProgressDialogUtil.showProgressDialog(getActivity());
            // The user id, store id, reason and text are all sent as strings.
            HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.shopReport(Constent.getUserId(),
                    store == null ? "" : store.getStoreId() + "", type + "", etContent.getText().toString()), new HttpConnection.NetWorkCall() {
                @Override
                public void OnResponse(String response, String extra) {
                    // Opens the result page before finishing, so the user lands there and not on
                    // the previous page.
                    OrderHandleSucAty.NewInstance(getActivity(), OrderHandleSucAty.SucHandle.REPORT_SUC);
                    finish();
                }

                @Override
                public void Faill(String msg, String err_code) {
                    // The page stays open with its input kept, so the user can submit again.
                    ToastUtil.showMessage(getActivity(), msg);
                }

                @Override
                public void onFinish() {
                    ProgressDialogUtil.closeProgressDialog();
                }
            });
        });
    }
}
