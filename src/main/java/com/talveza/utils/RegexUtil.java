/*
 * Validates phone strings with a whole-string regex match; null returns false.
 */
package com.talveza.utils;

public class RegexUtil {
    /**
     * 大陆11位手机号
     */
    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
