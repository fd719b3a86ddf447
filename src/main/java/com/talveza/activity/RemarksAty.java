/*
 * Lets the user edit an order remark and hands it back to the caller. The caller passes a
 * Serializable event; on commit the edited text is set as that event's data and posted through the
 * event bus.
 */
package com.talveza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.talveza.R;
import com.talveza.base.BaseAty;
import com.talveza.event.MyEvent;
import com.talveza.utils.EventBusUtils;

//订单备注：完成时以调用方给的事件带回备注
public class RemarksAty extends BaseAty {

    /**
     * The remark is prefilled from "remarks", and the result is delivered on the event passed
     * here.
     */
    public static void newInstance(Activity activity, String storeId, String remarks, MyEvent resultEvent) {
        Intent intent = new Intent(activity, RemarksAty.class);
        intent.putExtra("remarks", remarks);
        // Stored as Serializable and read back with getSerializableExtra, so MyEvent must stay
        // Serializable.
        intent.putExtra("event", resultEvent);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_remarks);
        ((TextView) findViewById(R.id.tv_title)).setText("备注");
        EditText etRemark = findViewById(R.id.et_remark);
        etRemark.setText(getIntent().getStringExtra("remarks"));
        // Going back finishes without posting, so the caller hears nothing unless commit is
        // pressed.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_commit).setOnClickListener(v -> {
            // Posts a copy rebuilt from the intent with the text as data, even when the text is
            // empty.
            EventBusUtils.post(((MyEvent) getIntent().getSerializableExtra("event")).setData(etRemark.getText().toString()));
            finish();
        });
    }
}
