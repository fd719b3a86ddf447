/*
 * Builds styled text for TextViews by coloring substrings or making them clickable, each found by
 * its first occurrence, and sets strike-through, bold and alpha-colored text directly on views. A
 * substring that is not present is left unstyled.
 */
package com.talveza.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class TextUtils {
    /**
     * 将text中的part设为color
     */
    public static SpannableString getSpannableString(String text, String part, int color) {
        SpannableString ss = new SpannableString(text);
        // Only the first occurrence is colored; if part is missing, the text comes back unstyled.
        int start = text.indexOf(part);
        if (start >= 0) {
            ss.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 可点击的彩色文字，点击时回调其在列表中的位置（TextView需设置LinkMovementMethod）
     */
    public static SpannableString getSpannableStringCallBean(String text, List<SpanCallBean> beans, SpanCallBack callBack) {
        SpannableString ss = new SpannableString(text);
        for (int i = 0; i < beans.size(); i++) {
            SpanCallBean bean = beans.get(i);
            // Each bean marks only the first place its text appears; a bean that is not found is
            // skipped but keeps its index, so callbacks report positions in the beans list.
            int start = text.indexOf(bean.text);
            if (start < 0) continue;
            // Effectively final copy of i for the anonymous span; this list index is what callBack
            // receives.
            int which = i;
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    callBack.callBack(which);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(bean.color);
                    // Replaces the default link look with the bean's color and no underline.
                    ds.setUnderlineText(false);
                }
            }, start, start + bean.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public static class SpanCallBean {
        String text;
        int color;

        public SpanCallBean(String text, int color) {
            this.text = text;
            this.color = color;
        }
    }

    public interface SpanCallBack {
        void callBack(int whichRule);
    }

    /**
     * 删除线
     */
    public static void setLineStyle(TextView tv) {
        // OR-ing keeps any paint flags that are already set.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void setTextBlod(TextView tv, boolean bold) {
        tv.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * 透明度0时隐藏，否则显示并设置带透明度的颜色，color如"ffffff"
     */
    public static void setTextAlpha(TextView tv, int alpha, String color) {
        // INVISIBLE still keeps the view's space in the layout.
        tv.setVisibility(alpha == 0 ? View.INVISIBLE : View.VISIBLE);
        setTextAlphaNoVisibal(tv, alpha, color);
    }

    public static void setTextAlphaNoVisibal(TextView tv, int alpha, String color) {
        // alpha goes into the top byte and is OR-ed with the parsed RGB: alpha 0x80 with "ffffff"
        // gives 0x80FFFFFF. alpha must be 0 to 255 and color six hex digits.
        tv.setTextColor(alpha << 24 | Integer.parseInt(color, 16));
    }
}
