/*
 * Turns a pair of prices into the price to show plus an optional struck-through price, where an
 * old price of 0 means nothing is struck out.
 */
package com.talveza.utils;

public class PriceUtils {
    /**
     * 活动价有效（大于0且低于原价）时显示活动价并划掉原价，否则只显示原价
     */
    public static ActivePriceBean getActivePrice(double activityPrice, double price) {
        // Example: activity 80 and price 100 give (80, 100); activity 0 or 120 gives (100, 0).
        if (activityPrice > 0 && activityPrice < price) {
            return new ActivePriceBean(activityPrice, price);
        }
        return new ActivePriceBean(price, 0);
    }

    /**
     * 原价高于现价时才划掉原价
     */
    public static ActivePriceBean getCurPrice(double currentPrice, double originalPrice) {
        // Example: current 50 and original 60 give (50, 60); original 50 or 40 gives (50, 0).
        return new ActivePriceBean(currentPrice, originalPrice > currentPrice ? originalPrice : 0);
    }

    public static class ActivePriceBean {
        private final double newPrice;
        private final double oldPrice;

        public ActivePriceBean(double newPrice, double oldPrice) {
            this.newPrice = newPrice;
            this.oldPrice = oldPrice;
        }

        public double getNewPrice() {
            return newPrice;
        }

        public double getOldPrice() {
            return oldPrice;
        }
    }
}
