/*
 * Pays one traffic fine of a plate from the fixture card. A wrong password is tried first so the
 * server's error screen shows, then the right one, and the test checks that the plate's other fine
 * is still listed. It also holds clickItem and cardList, which CityFeeTest reuses.
 */
package com.sellatec.citywallet.fee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AppMainForVip;
import com.sellatec.citywallet.act.P_BankCardAct;
import com.sellatec.citywallet.act.P_Fee_CityAct_New;
import com.sellatec.citywallet.act.P_Fee_PayFeeAct;
import com.sellatec.citywallet.zhang_yin_act.ErrorAct;

import android.widget.ExpandableListView;
import android.widget.GridView;

import org.junit.Test;

/**
 * Through the city fee screens: fee kinds from the start-up reply -> traffic fines ->
 * city -> fines of the plate -> detail -> card -> password (a wrong one first: the server's
 * message) -> success; the plate's other fine stays due.
 */
public class TrafficFineTest extends FeeTestBase {

    /**
     * Works on any AdapterView, grid or list. It builds the view at the position from the adapter,
     * clicks it with the position as its id too, and idles so the started screen is queued before
     * follow.
     */
    static void clickItem(android.widget.AdapterView<?> list, int position) {
        View v = list.getAdapter().getView(position, null, list);
        list.performItemClick(v, position, position);
        idle();
    }

    /** The list of the user's cards inside the card screen's card view. */
    static ListView cardList(P_BankCardAct card) {
        // The card view's inner list is read from its field mListView. getDeclaredField finds only
        // fields declared on that exact class, and a failure becomes an AssertionError that fails
        // the test with the cause.
        View v = card.findViewById(R.id.p_bank_card_list);
        try {
            java.lang.reflect.Field f = v.getClass().getDeclaredField("mListView");
            f.setAccessible(true);
            return (ListView) f.get(v);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void fineOfThePlateIsPaidFromTheCardWithItsPassword() {
        loggedIn();
        P_Fee_PayFeeAct fees = start(P_Fee_PayFeeAct.class);
        settle();
        // Position 1 of this grid is the tile this test takes as traffic fines.
        clickItem((GridView) fees.findViewById(R.id.goodslist2), 1);
        P_Fee_CityAct_New cities = follow(P_Fee_CityAct_New.class);
        ExpandableListView cityList = (ExpandableListView) cities.findViewById(R.id.app_listview);
        waitFor("cities", () -> cityList.getExpandableListAdapter() != null);
        assertTrue(screen(cities), screen(cities).contains("长春市"));
        // Group 2's view is clicked with flat position 2 and id 2, as for the gas city in
        // CityFeeTest.
        cityList.performItemClick(cityList.getExpandableListAdapter().getGroupView(2, false, null, cityList), 2, 2);
        idle();

        P_Fee_Traffic_First first = follow(P_Fee_Traffic_First.class);
        type(first, R.id.p_pay_traffic_query_et, "吉A88888");
        click(first, R.id.p_pay_traffic_query_next);
        P_Fee_Traffic_History history = follow(P_Fee_Traffic_History.class);
        clickItem((ListView) history.findViewById(R.id.traffic_historylist), 0);
        P_Fee_Traffic_Detail detail = follow(P_Fee_Traffic_Detail.class);
        assertTrue(screen(detail), screen(detail).contains("吉A88888"));
        // The paid fine's sheet number is kept so the last check can prove the remaining fine is a
        // different one.
        String sheet = ((TextView) detail.findViewById(R.id.fee_money_right_heating_tv00)).getText().toString();
        click(detail, R.id.fee_money_heating_btn);

        P_BankCardAct card = follow(P_BankCardAct.class);
        layout(card);
        ListView cards = cardList(card);
        cards.getChildAt(0).findViewById(R.id.b2_out_money_people_list_card_item_img).performClick();
        idle();
        click(card, R.id.p_bank_card_pay);

        P_Fee_InputPasswordAct pwd = follow(P_Fee_InputPasswordAct.class);
        // "654321" differs from PASSWORD, so the payment is refused with the server's message.
        type(pwd, R.id.fee_input_password_et, "654321");
        click(pwd, R.id.fee_input_password_ok_btn);
        ErrorAct error = follow(ErrorAct.class);
        assertTrue(screen(error), screen(error).contains("交易密码错误"));

        // The password screen is still the one to type into after the error screen.
        type(pwd, R.id.fee_input_password_et, PASSWORD);
        click(pwd, R.id.fee_input_password_ok_btn);
        P_Fee_PaySucceedAct done = follow(P_Fee_PaySucceedAct.class);
        // The success screen must show the card's first four digits, "6222".
        assertTrue(screen(done), screen(done).contains(CARD.substring(0, 4)));
        click(done, R.id.pay_succeed_btn);
        intentFor(AppMainForVip.class);

        // the plate's other fine, a number of its own, is still due
        click(first, R.id.p_pay_traffic_query_next);
        // The first query screen is reused, and after one payment exactly one fine must remain.
        ListView due = (ListView) follow(P_Fee_Traffic_History.class).findViewById(R.id.traffic_historylist);
        assertEquals(1, due.getAdapter().getCount());
        clickItem(due, 0);
        P_Fee_Traffic_Detail other = follow(P_Fee_Traffic_Detail.class);
        assertTrue(screen(other), screen(other).contains("吉A88888") && !screen(other).contains(sheet));
    }
}
