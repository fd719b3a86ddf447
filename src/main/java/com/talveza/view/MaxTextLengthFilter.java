/*
 * LengthFilter that also reports when the edit it filters is cut short or dropped.
 */
package com.talveza.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制输入长度，超出时回调
 */
public class MaxTextLengthFilter extends InputFilter.LengthFilter {
    private final CallBcak callBcak;

    public MaxTextLengthFilter(int max, CallBcak callBcak) {
        super(max);
        this.callBcak = callBcak;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        // null 表示输入被完整接受，否则被截断
        if (result != null) {
            // Runs during filtering, before the text changes, once for each edit that does not
            // fit.
            callBcak.call();
        }
        return result;
    }

    public interface CallBcak {
        void call();
    }
}
