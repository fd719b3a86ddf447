/*
 * Builds a search icon and a single-line EditText in code. isResult is the only state: showResult
 * sets it and drops focus, and the first press afterwards clears it before reporting, so repeated
 * taps report onWait only once.
 */
package com.talveza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.util.BannerUtils;

/**
 * 搜索框：键盘搜索键触发 onSearch；showResult 后再点输入框回到编辑状态（onWait）
 */
public class SearchView extends LinearLayout {
    private final EditText editText;
    private boolean isResult;
    private OnViewListener onViewListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView ivSearch = new ImageView(context);
        ivSearch.setImageResource(android.R.drawable.ic_menu_search);
        addView(ivSearch, new LayoutParams(BannerUtils.dp2px(20), BannerUtils.dp2px(20)));
        editText = new EditText(context);
        editText.setSingleLine();
        editText.setTextSize(14);
        editText.setBackground(null);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // The event is null for IME actions and set for hardware keys, so Enter from a
            // keyboard also triggers a search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (onViewListener != null) onViewListener.onSearch();
                // Returning true consumes the action, so the keyboard's default handling does not
                // run.
                return true;
            }
            return false;
        });
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && isResult) {
                isResult = false;
                if (onViewListener != null) onViewListener.onWait();
            }
            // Returning false lets the EditText still handle the touch for focus and cursor
            // placement.
            return false;
        });
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public String getContent() {
        return editText.getText().toString();
    }

    public void setContent(String content) {
        editText.setText(content);
        // Puts the cursor after the new text.
        editText.setSelection(editText.length());
    }

    public EditText getEditext() {
        return editText;
    }

    public void showResult() {
        isResult = true;
        // Dropping focus ends editing until the next press, which the touch listener turns into
        // onWait.
        editText.clearFocus();
    }

    public void setOnViewListener(OnViewListener onViewListener) {
        this.onViewListener = onViewListener;
    }

    public interface OnViewListener {
        void onWait();

        void onSearch();
    }
}
