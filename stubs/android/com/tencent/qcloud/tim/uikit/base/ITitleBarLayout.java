// Stand-in for the old TUIKit UI (not served): where TitleBarLayout.setTitle puts a title.
package com.tencent.qcloud.tim.uikit.base;

public interface ITitleBarLayout {
    enum POSITION {
        MIDDLE
    }
}
