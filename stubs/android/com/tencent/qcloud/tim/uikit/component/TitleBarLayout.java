// Stand-in for the old TUIKit UI (not served): a title bar built in code, a left group (back icon), a middle title and a right
// group (text and icon).
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

/**
 * A title bar built in code: a left back group, a stretching middle title and a right group, each
 * side 56 dp wide. setTitle here fills only the middle title, while the kit's own bar also takes
 * LEFT and RIGHT positions.
 */
public class TitleBarLayout extends LinearLayout {
    private final LinearLayout leftGroup;
    private final LinearLayout rightGroup;
    private final ImageView leftIcon;
    private final ImageView rightIcon;
    private final TextView middleTitle;
    private final TextView rightTitle;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        leftGroup = new LinearLayout(context);
        leftGroup.setGravity(Gravity.CENTER);
        leftIcon = new ImageView(context);
        leftGroup.addView(leftIcon);
        middleTitle = new TextView(context);
        middleTitle.setGravity(Gravity.CENTER);
        middleTitle.setTextSize(17);
        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.CENTER);
        rightTitle = new TextView(context);
        rightIcon = new ImageView(context);
        rightGroup.addView(rightTitle);
        rightGroup.addView(rightIcon);
        int side = (int) (56 * getResources().getDisplayMetrics().density);
        addView(leftGroup, new LayoutParams(side, LayoutParams.MATCH_PARENT));
        addView(middleTitle, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(rightGroup, new LayoutParams(side, LayoutParams.MATCH_PARENT));
    }

    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    public void setTitle(String title, ITitleBarLayout.POSITION position) {
        if (position == ITitleBarLayout.POSITION.MIDDLE) middleTitle.setText(title);
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }
}
