package com.ixlevo.admin.common;

import java.util.Locale;

/**
 * Formats a price with two decimals and a point, e.g. 12.5 gives "12.50".
 */
public class PriceFormatter {

    public static String format(double price) {
        return String.format(Locale.US, "%.2f", price);
    }
}
