/*
 * A transparent, cursorless number field is stacked over a row of four boxed TextViews and takes
 * all input. After each edit its text is copied into the boxes one character each. Length changes
 * drive the listener: a shorter text reports a deletion, and reaching four characters reports
 * completion.
 */
package com.talveza.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.util.BannerUtils;

/**
 * 4 位验证码输入框：隐藏的输入框盖在 4 个格子上，每个格子显示一位
 */
public class CustomerCodeView extends FrameLayout {
    private final EditText editText;
    private final TextView[] tvs = new TextView[4];
    /**
     * Text length seen at the previous edit; comparing against it tells deletions apart from
     * additions.
     */
    private int lastLength;
    private InputCompleteListener inputCompleteListener;

    public CustomerCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout llCode = new LinearLayout(context);
        int margin = BannerUtils.dp2px(10);
        for (int i = 0; i < tvs.length; i++) {
            tvs[i] = new TextView(context);
            tvs[i].setGravity(Gravity.CENTER);
            tvs[i].setTextSize(24);
            tvs[i].setTextColor(0xFF1F1F1F);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(BannerUtils.dp2px(5));
            bg.setStroke(BannerUtils.dp2px(1), 0xFFC7C7C7);
            tvs[i].setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, BannerUtils.dp2px(50), 1);
            lp.setMargins(margin, 0, margin, 0);
            llCode.addView(tvs[i], lp);
        }
        addView(llCode, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Limits input to the box count, so a character index never runs past the boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(tvs.length)});
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < tvs.length; i++) {
                    tvs[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                int length = s.length();
                // Example: "12" to "1" reports deleteContent(false), "1" to "" reports
                // deleteContent(true), and a third digit becoming a fourth reports inputComplete.
                boolean deleted = length < lastLength;
                // Updated before the listener check so tracking stays correct even while no
                // listener is set.
                lastLength = length;
                if (inputCompleteListener == null) return;
                if (deleted) {
                    inputCompleteListener.deleteContent(length == 0);
                } else if (length == tvs.length) {
                    inputCompleteListener.inputComplete();
                }
            }
        });
        // Added after the boxes, so it sits on top and receives every touch.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.requestFocus();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public void clearEditText() {
        // Goes through afterTextChanged, so clearing a non-empty code reports deleteContent(true).
        editText.setText("");
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean deleteAll);
    }
}
