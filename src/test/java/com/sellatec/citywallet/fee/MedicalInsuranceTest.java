/*
 * Robolectric UI tests of the fee module's medical insurance screens, driven through the
 * FeeTestBase helpers. The first test walks from the fee grid through the city list, the id query,
 * bill, confirmation, card choice, password and success screens. It then checks that the history
 * screen reports the amount read from the bill. The second test starts the query copy directly
 * with a bean holding an empty FeeInfoBean, and checks the branch number in the bean handed to the
 * next screen.
 */
package com.sellatec.citywallet.fee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.P_BankCardAct;
import com.sellatec.citywallet.act.P_Fee_CityAct_New;
import com.sellatec.citywallet.act.P_Fee_PayFeeAct;
import com.sellatec.citywallet.bean.FeeInfoBean;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

/**
 * Personal medical insurance of the id typed: bill -> confirm -> card -> password -> success;
 * then the insurance history of that number shows the year paid with the amount paid.
 */
public class MedicalInsuranceTest extends FeeTestBase {

    @Test
    public void personalInsuranceIsPaidAndItsHistoryShown() {
        loggedIn();
        P_Fee_PayFeeAct fees = start(P_Fee_PayFeeAct.class);
        settle();
        TrafficFineTest.clickItem((GridView) fees.findViewById(R.id.goodslist2), 0);
        P_Fee_CityAct_New cities = follow(P_Fee_CityAct_New.class);
        ExpandableListView cityList = (ExpandableListView) cities.findViewById(R.id.app_listview);
        // The city list gets its adapter only after the screen starts, so the test waits for it.
        // The click on the next line reads that adapter and would hit null without the wait.
        waitFor("cities", () -> cityList.getExpandableListAdapter() != null);
        // Clicks group 2 of the city list, passing that group's own view together with position 2
        // and id 2.
        cityList.performItemClick(cityList.getExpandableListAdapter().getGroupView(2, false, null, cityList), 2, 2);
        idle();

        P_Fee_QueryAct query = follow(P_Fee_QueryAct.class);
        settle();
        click(query, R.id.p_pay_ybao_query_next);
        // With the id field still empty, the next button must not start any screen.
        assertTrue("empty id is not queried", nextIntent() == null);
        type(query, R.id.p_pay_ybao_query_et, "220102198001011234");
        click(query, R.id.p_pay_ybao_query_next);

        P_FeeYBao_QuickFirstAct bill = follow(P_FeeYBao_QuickFirstAct.class);
        assertTrue(screen(bill), screen(bill).contains("个人医保"));
        // The due amount is kept so that the history check at the end can look for the same text.
        String due = ((TextView) bill.findViewById(R.id.p_pay_quick_first_jiaofei)).getText().toString();
        click(bill, R.id.p_pay_quick_first_next_btn);
        P_FeeYBao_QuickTwoAct confirm = follow(P_FeeYBao_QuickTwoAct.class);
        click(confirm, R.id.p_pay_quick_two_next_btn);

        P_BankCardAct card = follow(P_BankCardAct.class);
        layout(card);
        TrafficFineTest.cardList(card).getChildAt(0).findViewById(R.id.b2_out_money_people_list_card_item_img).performClick();
        idle();
        click(card, R.id.p_bank_card_pay);
        P_Fee_InputPasswordAct pwd = follow(P_Fee_InputPasswordAct.class);
        type(pwd, R.id.fee_input_password_et, PASSWORD);
        click(pwd, R.id.fee_input_password_ok_btn);
        P_Fee_PaySucceedAct done = follow(P_Fee_PaySucceedAct.class);
        assertTrue(screen(done), screen(done).contains("个人医保"));

        click(bill, R.id.pay_walletz_transfer_result_next);
        P_FeeYB_HistoryQuery history = follow(P_FeeYB_HistoryQuery.class);
        String years = screen(history);
        // The history must show full payment, must not show arrears, and must contain the amount
        // read from the bill.
        assertTrue(years, years.contains("足额缴费") && !years.contains("欠缴") && years.contains(due));
    }

    @Test
    public void organisationBillCarriesTheBranchNumberOfItsOwnResult() {
        loggedIn();
        P_PayRequiredFeeBean bean = new P_PayRequiredFeeBean();
        bean.setFeeInfoBean(new FeeInfoBean());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Copy_3_of_P_Fee_QueryAct.class);
        i.putExtra("社区参数bean", bean);
        Copy_3_of_P_Fee_QueryAct query = start(Copy_3_of_P_Fee_QueryAct.class, i);
        ((Spinner) query.findViewById(R.id.p_pay_ybao_query_spinner)).setSelection(2);
        layout(query);
        type(query, R.id.p_pay_ybao_query_et, "22010088");
        click(query, R.id.p_pay_ybao_query_next);

        // The query result, not the empty FeeInfoBean put in above, supplies the branch number.
        // YB0431 in the sent bean therefore shows that the query wrote its own result into the
        // bean before starting the bill screen.
        Intent bill = intentFor(P_FeeYBao_StuFirstAct.class);
        P_PayRequiredFeeBean sent = (P_PayRequiredFeeBean) bill.getSerializableExtra("社区参数bean");
        assertEquals("YB0431", sent.getFeeInfoBean().getBrc_no());
    }
}
