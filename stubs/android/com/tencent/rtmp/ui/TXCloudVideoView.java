// Stand-in for the LiteAV SDK's video view (native renderer, not usable on a JVM): a plain FrameLayout; no video is drawn.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // There is no render surface to release.
    public void onDestroy() {
    }
}
