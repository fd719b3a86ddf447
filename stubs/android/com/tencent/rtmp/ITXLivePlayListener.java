// Stand-in for the LiteAV SDK (native player, not usable on a JVM): the player's event listener.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
