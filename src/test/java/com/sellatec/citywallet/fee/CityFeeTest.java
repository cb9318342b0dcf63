/*
 * Pays a gas bill end to end as a logged-in user. It picks the fee kind and a city, checks that an
 * empty number is not queried, and reads the arrears off the bill screen. It then pays that amount
 * from the one fixture card with the fixture password, and finds the amount in the payment
 * history. Each click's resulting screen is taken with follow, and the grid and card-list helpers
 * come from TrafficFineTest.
 */
package com.sellatec.citywallet.fee;

import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AppMainForVip;
import com.sellatec.citywallet.act.P_BankCardAct;
import com.sellatec.citywallet.act.P_Card_PaySucceedAct;
import com.sellatec.citywallet.act.P_Fee_CityAct_New;
import com.sellatec.citywallet.act.P_Fee_InputPwdAct;
import com.sellatec.citywallet.act.P_Fee_InputQueryAct;
import com.sellatec.citywallet.act.P_Fee_MoneyAct;
import com.sellatec.citywallet.act.P_Fee_PayFeeAct;
import com.sellatec.citywallet.act.P_Notes_PayNotesAct;

import org.junit.Test;

/**
 * A city fee (gas): fee kinds -> city -> the arrears of the number typed -> amount -> card
 * -> password -> success; the payment history lists it.
 */
public class CityFeeTest extends FeeTestBase {

    @Test
    public void gasFeeOfTheNumberTypedIsPaidAndInTheHistory() {
        loggedIn();
        P_Fee_PayFeeAct fees = start(P_Fee_PayFeeAct.class);
        settle();
        // clickItem builds row 0's view from the adapter itself, so the grid need not have laid
        // out children yet.
        TrafficFineTest.clickItem((GridView) fees.findViewById(R.id.goodslist3), 0);
        P_Fee_CityAct_New cities = follow(P_Fee_CityAct_New.class);
        ExpandableListView cityList = (ExpandableListView) cities.findViewById(R.id.app_listview);
        // The city adapter is set later than the screen's start, so the group view is only built
        // once it exists.
        waitFor("cities", () -> cityList.getExpandableListAdapter() != null);
        cityList.performItemClick(cityList.getExpandableListAdapter().getGroupView(2, false, null, cityList), 2, 2);
        idle();

        P_Fee_InputQueryAct query = follow(P_Fee_InputQueryAct.class);
        click(query, R.id.telecom_query_btn);
        // A null next intent means the click started no screen.
        assertTrue("empty number is not queried", nextIntent() == null);
        type(query, R.id.telecom_number_et, "66012345");
        click(query, R.id.telecom_query_btn);

        P_Fee_MoneyAct money = follow(P_Fee_MoneyAct.class);
        String bill = screen(money);
        assertTrue(bill, bill.contains("66012345") && bill.contains("￥-"));
        // The amount is the text after "￥-" up to the line end: for a line "￥-12.50" followed by a
        // newline, indexOf finds the "￥", plus 2 skips "￥-", and the split keeps "12.50".
        String owed = bill.substring(bill.indexOf("￥-") + 2).split("\n")[0];
        type(money, R.id.fee_money_ok_et, owed);
        click(money, R.id.fee_money_btn);

        P_BankCardAct card = follow(P_BankCardAct.class);
        layout(card);
        // The first card row's select image must be ticked before the pay button is pressed.
        TrafficFineTest.cardList(card).getChildAt(0).findViewById(R.id.b2_out_money_people_list_card_item_img).performClick();
        idle();
        click(card, R.id.p_bank_card_pay);

        P_Fee_InputPwdAct pwd = follow(P_Fee_InputPwdAct.class);
        type(pwd, R.id.fee_input_pwd_pwd_et, PASSWORD);
        click(pwd, R.id.fee_input_pwd_ok_btn);
        P_Card_PaySucceedAct done = follow(P_Card_PaySucceedAct.class);
        assertTrue(screen(done), screen(done).contains(owed));
        click(done, R.id.pay_succeed_btn);
        intentFor(AppMainForVip.class);

        P_Notes_PayNotesAct notes = start(P_Notes_PayNotesAct.class);
        settle();
        // The history is polled until its text includes the amount just paid.
        waitFor("today's payment", () -> screen(notes).contains(owed));
    }
}
