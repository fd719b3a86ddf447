/*
 * Formats and parses numbers for display. Doubles are rounded to two or one decimal places through
 * DecimalFormat, string amounts are compared and subtracted exactly with BigDecimal, and
 * BigDecimal values are rounded up or down to longs.
 */
package com.talveza.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DoubleUtils {
    public static String toTwoDouble(final double value){

        if(value == 0) return "0";
        DecimalFormat df=new DecimalFormat("######0.00");
        // DecimalFormat rounds half-even by default, and whole results then drop the fraction:
        // 3.004 gives "3", 3.456 gives "3.46" and 3.1 gives "3.1".
        double result = Double.parseDouble(df.format(value));
        if(isInteger(result)){
            return ((int)result)+"";
        }
        return result + "";
    }

    public static double toTwoDouble2d(final double value){
        if(value == 0) return 0;
        DecimalFormat df=new DecimalFormat("######0.00");
        return Double.parseDouble(df.format(value));
    }

    public static String toTwoDouble(final String value){
        if(StringUtils.isEmpt(value)) return "0";
        return toTwoDouble(Double.parseDouble(value));
    }

    public static int bdCompareTo(String val1, String val2) {
        // Inputs must be plain numeric strings; anything else makes the BigDecimal constructor
        // throw.
        BigDecimal bNum1 = new BigDecimal(val1);
        BigDecimal bNum2 = new BigDecimal(val2);
        return bNum1.compareTo(bNum2);
    }

    public static String bdDel(String val1, String val2) {
        BigDecimal bNum1 = new BigDecimal(val1);
        BigDecimal bNum2 = new BigDecimal(val2);
        return bNum1.subtract(bNum2).toString();
    }
    public static String toOneDouble(final double value){
        if(value == 0) return "0.0";
        DecimalFormat df=new DecimalFormat("######0.0");
        return df.format(value);
    }

    public static double parseDouble(String temp){
        return (temp == null || temp.equals("") || !isNumeric(temp)) ? 0 : Double.parseDouble(temp);
    }

    public static boolean isInteger(double value){
        return ((int)value)==value;
    }

    public static boolean isNumeric(String str) {
        // Accepts unsigned decimals such as "12", ".5" and "3.25" but not "-1", "5." or exponent
        // forms, so parseDouble returns 0 for those.
        Pattern pattern = Pattern.compile("[0-9]*\\.?[0-9]+");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
    public static long getUpLong(BigDecimal value) {
        // ROUND_UP rounds away from zero, so 2.1 gives 3 and -2.1 gives -3, while ROUND_DOWN below
        // truncates toward zero.
        return value != null ? value.setScale(0, BigDecimal.ROUND_UP).longValue() : 0;
    }

    public static long getDownLong(BigDecimal value) {
        return value != null ? value.setScale(0, BigDecimal.ROUND_DOWN).longValue() : 0;
    }
}
