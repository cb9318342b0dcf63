package com.sellatec.citywallet.zhang_yin_act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Gallery;

import com.sellatec.citywallet.R;

import localserver.BankFixture;

import org.junit.Test;

/** Job 1: account management. */
public class AccountsTest extends BankTestBase {

    private static final String CARD = "6217990000000101";

    @Test
    public void addRelatedAccountThenQueryBalanceAndSetLimits() {
        startedAndLoggedIn("13811110001");
        BankFixture.card(CARD, "王五", "220102199001011111", "246810", "1200.50");
        B_firstAct hub = hub();
        tapRow(hub.findViewById(R.id.b1_first_act), 0);
        B1_listAccountAct list = open(B1_listAccountAct.class);
        // no card yet: the only tile adds one
        tapCard(list, R.id.b1_list_account_act_card_listview, 0);
        B1_addAccountAct add = open(B1_addAccountAct.class);
        type(add, R.id.add_number_et, "220102199001011111");
        type(add, R.id.add_account_et, CARD);
        type(add, R.id.add_password_et, "246810");
        click(add, R.id.palm_card_inner_account_info_ttd_next_btn);
        B_showSuccessOrFailureAct ok = open(B_showSuccessOrFailureAct.class);
        waitForText(ok, "增加关联卡成功！");
        click(ok, R.id.app_frame_left_button);
        list = open(B1_listAccountAct.class);
        waitForText(list, "6217  9900  0000  0101");

        // the card's functions (the card-out animation ends in refresh()), then 余额查询
        tapCard(list, R.id.b1_list_account_act_card_listview, 0);
        list.refresh();
        Gallery functions = list.findViewById(R.id.b1_list_account_act_card_gallery);
        tapRow(functions, 1);
        B1_selectBalanceQueryAct balance = open(B1_selectBalanceQueryAct.class);
        waitForText(balance, "活期储蓄");
        assertTrue(texts(balance).contains("1,200.50"));

        // 额度设置: the limits the bank keeps, then new ones
        tapRow(functions, 0);
        B1_densitySetAct limits = open(B1_densitySetAct.class);
        waitFor("limits", () -> texts(limits).contains("20000.00"));
        type(limits, R.id.b1_density_set_time_limited, "3000");
        type(limits, R.id.b1_density_set_date_limited, "10000");
        click(limits, R.id.b1_density_set_money_but_act);
        waitFor("limits saved", limits::isFinishing);
        assertEquals("额度设置成功！", toast());
        tapRow(functions, 0);
        B1_densitySetAct again = open(B1_densitySetAct.class);
        waitFor("new limits", () -> texts(again).contains("3000.00"));
        assertEquals("1200.50", BankFixture.balance(CARD));
    }

}
