/*
 * Checks that formatCurrency prints two decimals and a euro sign and prints an unreadable string
 * as 0.00 €, and that formatRoundedCurrency gives 3 € for 2.5.
 */
package com.raldarel.android.senukai.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CurrencyUtilsTest {

    @Test
    public void pricesFormatWithTwoDecimalsAndUnreadableOnesAsZero() {
        assertEquals("3.50 €", CurrencyUtils.formatCurrency(3.5));
        assertEquals("0.00 €", CurrencyUtils.formatCurrency("not a price"));
        assertEquals("3 €", CurrencyUtils.formatRoundedCurrency(2.5));
    }
}
