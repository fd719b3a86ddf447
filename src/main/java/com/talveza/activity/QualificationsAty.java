/*
 * Shows a fixed-title screen whose back arrow closes it; nothing else is loaded or shown from
 * data.
 */
package com.talveza.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.talveza.R;
import com.talveza.base.BaseAty;

//商家资质（调用方不传商家，服务端也无资质接口）
public class QualificationsAty extends BaseAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_qualifications);
        ((TextView) findViewById(R.id.tv_title)).setText("商家资质");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
