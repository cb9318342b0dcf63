package com.sellatec.groupon;

import static org.junit.Assert.assertEquals;

import com.sellatec.citywallet.util.StringUtils;

import org.junit.Test;

/** The price rules the group-buy screens rest on: server amounts in fen shown in yuan. */
public class PriceRulesTest {

    @Test
    public void fenToYuan() {
        // Amounts arrive in fen: 5990 becomes 59.90 and 5 becomes 0.05, always with two decimals.
        assertEquals("59.90", StringUtils.fenToYuan("5990"));
        assertEquals("0.05", StringUtils.fenToYuan("5"));
        // Empty and non-numeric values pass through unchanged.
        assertEquals("", StringUtils.fenToYuan(""));
        assertEquals("免费", StringUtils.fenToYuan("免费"));
    }

    /**
     * toFloat keeps two decimals, so 119.70000457 becomes 119.70.
     */
    @Test
    public void totalsLoseTheFloatError() {
        // 3 x 39.9 as a float is 119.70000457...
        assertEquals("119.70", StringUtils.toFloat(Float.parseFloat("39.90") * 3 + ""));
    }
}
