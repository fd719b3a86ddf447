/*
 * Small string and string-list helpers; null input is treated as an empty string everywhere except
 * in the list comparison.
 */
package com.talveza.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtils {
    public static boolean isEmpt(String str) {
        return str == null || str.length() == 0;
    }

    public static String getStr(String str) {
        return str == null ? "" : str;
    }

    /**
     * 手机号中间四位打码 138****5678
     */
    public static String encodePhone(String phone) {
        // Strings shorter than 7 characters are returned unmasked (null as ""), because the
        // 3-character head and 4-character tail would overlap.
        if (phone == null || phone.length() < 7) return getStr(phone);
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String getFirstStr(String str, int count) {
        if (str == null) return "";
        return str.length() <= count ? str : str.substring(0, count);
    }

    /**
     * 两组属性id相同（不计顺序）时返回true
     */
    public static boolean checkDiffrent(List<String> list1, List<String> list2) {
        // The lists are compared as sets plus a size check, so with duplicates [a, a, b] and [a,
        // b, b] count as equal; a null list throws.
        return list1.size() == list2.size() && list1.containsAll(list2) && list2.containsAll(list1);
    }

    public static List<String> string2List(String str, String split) {
        if (isEmpt(str)) return new ArrayList<>();
        // split takes a regex, so separators such as "." or "|" need escaping; trailing empty
        // pieces are dropped.
        return new ArrayList<>(Arrays.asList(str.split(split)));
    }
}
