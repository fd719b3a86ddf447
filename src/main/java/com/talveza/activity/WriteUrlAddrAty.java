/*
 * Edits the stored test server address. The field opens with the saved value. Reset stores a fixed
 * default and shows it again, and commit saves the field's text and closes. The back button closes
 * without saving.
 */
package com.talveza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveza.R;
import com.talveza.base.BaseAty;
import com.talveza.constent.ConstentURL;

public class WriteUrlAddrAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.et_url)
    EditText etUrl;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, WriteUrlAddrAty.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_write_url_addr);
        ButterKnife.bind(this);
        // Shows the currently saved address, so opening and committing without edits stores the
        // same value again.
        etUrl.setText(ConstentURL.getTestUrl());
        tvTitle.setText("设置地址");
    }

    @OnClick({R.id.iv_back, R.id.btn_reset, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_reset:
                // Reset saves at once, so the default stays stored even if the user then leaves
                // with the back button.
                ConstentURL.saveTestUrl("https://test.app.example/");
                etUrl.setText(ConstentURL.getTestUrl());
                break;
            case R.id.btn_commit:
                // The field text is stored exactly as entered, including an empty string.
                ConstentURL.saveTestUrl(etUrl.getText().toString());
                finish();
                break;
        }
    }
}
