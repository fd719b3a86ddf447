/*
 * Shows the push-stream layout and looks up its video view; nothing here starts streaming, and
 * onDestroy only defers to the base class.
 */
package com.talveza.activity;

import android.os.Bundle;

import com.talveza.R;
import com.talveza.base.BaseAty;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TxPushAty extends BaseAty {

    TXCloudVideoView video_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_tx_push);
        video_view = findViewById(R.id.video_view);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
