/*
 * Unit checks of the amount helpers the wallet screens use: amounts spelled in capital Chinese
 * numerals, which amount strings pass ActUtil.isNum, yuan strings turned into cents, and the
 * masking of names and phone numbers.
 */
package com.ih.paywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ih.paywallet.util.CashTextWatcher;
import com.sellatec.citywallet.util.ActUtil;

import org.junit.Test;

/** The amount rules the wallet screens rest on: capital amounts, valid amounts, cents sent. */
public class RulesTest extends WalletTestBase {

    @Test
    public void capitalChineseAmounts() {
        assertEquals("壹仟零贰拾叁元伍角", CashTextWatcher.toChinese("1023.5"));
        assertEquals("壹佰元整", CashTextWatcher.toChinese("100"));
        assertEquals("伍分", CashTextWatcher.toChinese("0.05"));
        assertEquals("壹万零壹元零贰分", CashTextWatcher.toChinese("10001.02"));
        // A gap inside the ten-thousands group and before the hundreds both call for the zero
        // sign: 1000100 is one hundred wan, zero, one hundred.
        assertEquals("壹佰万零壹佰元整", CashTextWatcher.toChinese("1000100"));
    }

    @Test
    public void amountsAreCheckedAndSentInCents() {
        assertTrue(ActUtil.isNum("12.5", ctx()));
        // A trailing dot, three decimals, a zero amount and ten digits are all rejected.
        assertFalse(ActUtil.isNum("12.", ctx()));
        assertFalse(ActUtil.isNum("1.234", ctx()));
        assertFalse(ActUtil.isNum("0.00", ctx()));
        assertFalse(ActUtil.isNum("1234567890", ctx()));
        // Yuan strings become whole cents as strings: 12.5 gives 1250, and 0.29 gives 29 with no
        // leading zeros.
        assertEquals("1250", ActUtil.getCashs("12.5"));
        assertEquals("29", ActUtil.getCashs("0.29"));
        // Every character but the last of a name is masked; for a phone, the first three and last
        // four digits stay.
        assertEquals("**六", ActUtil.hideName("蒋十六"));
        assertEquals("139****0402", ActUtil.hidePhone("13900000402"));
    }
}
