/*
 * Looks up the string's bucket in an ICU alphabetic index for Locale.CHINA and returns its label.
 * The index is built on the first call and reused afterwards.
 */
package com.talveza.utils;

import android.icu.text.AlphabeticIndex;

import java.util.Locale;

public class ChineseCharToEn {
    private static AlphabeticIndex.ImmutableIndex<?> index;

    /**
     * 首字拼音的大写首字母，如 "北京" 返回 "B"
     */
    public static String getFirstLetter(String str) {
        if (index == null) {
            index = new AlphabeticIndex<>(Locale.CHINA).buildImmutableIndex();
        }
        return index.getBucket(index.getBucketIndex(str)).getLabel();
    }
}
