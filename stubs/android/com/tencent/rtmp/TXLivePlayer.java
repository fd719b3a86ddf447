// Stand-in for the LiteAV SDK's live player (native, needs a CDN stream; not usable on a JVM): plays nothing. startPlay keeps the
// playing state and reports the play-begin event to the listener later on the main thread, unless stopped before.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    private ITXLivePlayListener listener;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    // Nothing is drawn into the view.
    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String playUrl, int playType) {
        if (TextUtils.isEmpty(playUrl)) return -1;
        playing = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (playing && listener != null) listener.onPlayEvent(PLAY_EVT_PLAY_BEGIN, new Bundle());
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        return 0;
    }
}
