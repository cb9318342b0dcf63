/*
 * Drives the payee-management screens end to end. payees(kind) walks from the hub to the payee
 * list of one kind. done(...) checks the result screen and returns to that same list, so each next
 * step starts from the list the server refilled. The first test adds a real-time payee by choosing
 * a bank and a branch from lists loaded through the fixture, then adds, renames and deletes a
 * phone payee, and each step comes back through done. The second test starts the cross-bank entry
 * screen directly and walks bank, province, city, branch-name search and branch to the success
 * screen.
 */
package com.sellatec.citywallet.zhang_yin_act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.sellatec.citywallet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Payees: add a real-time (cross-bank) payee with its bank and branch; add, modify, delete a phone payee. */
public class PayeesTest extends BankTestBase {

    /** 收款人管理 > a kind of payee > its list. */
    private static B25_inMoneyPeopleListAct payees(int kind) {
        B_firstAct hub = hub();
        // Row 4 of the hub's list leads to payee management. The kind index then picks the list:
        // the tests below use 2 for real-time payees and 0 for phone payees.
        tapRow(hub.findViewById(R.id.b1_first_act), 4);
        B25_firstAct first = open(B25_firstAct.class);
        tapRow(first.findViewById(R.id.app_listview), kind);
        return open(B25_inMoneyPeopleListAct.class);
    }

    /** The result screen, then back to 收款人管理 and the list of the kind of payee. */
    private static B25_inMoneyPeopleListAct done(String message, int kind) {
        B_showSuccessOrFailureAct ok = open(B_showSuccessOrFailureAct.class);
        assertTrue(texts(ok).contains(message));
        // The result screen's left frame button goes back to payee management, not to the list.
        // That is why the kind row has to be tapped again here.
        click(ok, R.id.app_frame_left_button);
        B25_firstAct first = open(B25_firstAct.class);
        tapRow(first.findViewById(R.id.app_listview), kind);
        B25_inMoneyPeopleListAct list = open(B25_inMoneyPeopleListAct.class);
        // The list is filled after it opens, so callers can read its rows only once an adapter is
        // set.
        waitFor("payees", () -> ((ListView) list.findViewById(R.id.app_listview)).getAdapter() != null);
        return list;
    }

    @Test
    public void realTimePayeeWithBankAndBranchThenPhonePayeeAddedModifiedDeleted() {
        startedAndLoggedIn("13811110011");
        B25_inMoneyPeopleListAct list = payees(2);
        // On a payee list, the left frame button starts adding a payee of that kind.
        click(list, R.id.app_frame_left_button);
        B2_rapidTransferAct add = open(B2_rapidTransferAct.class);
        type(add, R.id.username_et, "冯十三");
        type(add, R.id.account_et, "6222020200112233");
        type(add, R.id.phone_et, "13933334444");
        click(add, R.id.b25_bank2_input_account_next_btn);
        B2_rapidBankListAct banks = open(B2_rapidBankListAct.class);
        ListView bankList = banks.findViewById(R.id.app_listview);
        // Exactly six banks are expected. Row 3 is then chosen, so the branch list that follows
        // must contain a branch of that bank.
        waitFor("banks", () -> bankList.getAdapter() != null && bankList.getAdapter().getCount() == 6);
        assertTrue(rows(bankList).contains("中国建设银行"));
        tapRow(bankList, 3);
        B2_rapidTransferBranchListAct branches = open(B2_rapidTransferBranchListAct.class);
        ListView branchList = branches.findViewById(R.id.app_listview);
        waitFor("branches", () -> branchList.getAdapter() != null && branchList.getAdapter().getCount() > 0);
        assertTrue(rows(branchList).contains("中国建设银行长春朝阳支行"));
        tapRow(branchList, 0);
        list = done("添加跨行实时转账收款人成功", 2);
        ListView realTime = list.findViewById(R.id.app_listview);
        waitFor("the new payee", () -> rows(realTime).contains("冯十三"));
        // The real-time list is finished before the walk to the phone list starts over from the
        // hub.
        list.finish();

        // phone payees
        list = payees(0);
        click(list, R.id.app_frame_left_button);
        B25_phoneInputAccountDetailAct phone = open(B25_phoneInputAccountDetailAct.class);
        type(phone, R.id.username_et, "陈十四");
        type(phone, R.id.phone_et, "13955556666");
        click(phone, R.id.next_btn);
        list = done("收款人信息操作成功！", 0);
        ListView rows = list.findViewById(R.id.app_listview);
        waitFor("the new payee", () -> rows(rows).contains("陈十四"));

        // At this point row 0 is the only phone payee, so tapping it opens that payee's detail
        // screen.
        tapRow(rows, 0);
        B25_phoneInputAccountDetailAct edit = open(B25_phoneInputAccountDetailAct.class);
        // The name field is looked up inside update_panel rather than on the whole screen. It is
        // then set directly instead of through type.
        android.view.View update = edit.findViewById(R.id.update_panel);
        ((android.widget.EditText) update.findViewById(R.id.username_et)).setText("陈十五");
        click(edit, R.id.b25_phone_input_account_detail_update);
        list = done("收款人信息操作成功！", 0);
        ListView changed = list.findViewById(R.id.app_listview);
        waitFor("the changed payee", () -> rows(changed).contains("陈十五"));

        tapRow(changed, 0);
        edit = open(B25_phoneInputAccountDetailAct.class);
        click(edit, R.id.b25_phone_input_account_detail_delete);
        // Deleting asks for confirmation, and the latest dialog's OK button gives it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        list = done("收款人已删除！", 0);
        ListView none = list.findViewById(R.id.app_listview);
        // No row can be waited for after a delete, so frames() runs and then the list must hold
        // zero rows.
        frames();
        assertEquals(0, none.getAdapter().getCount());
    }

    /** The cross-bank payee screens (bank, province, city, branch name, branch), opened as the payee list would. */
    @Test
    public void crossBankPayeeWithBankProvinceCityAndBranch() {
        startedAndLoggedIn("13811110016");
        // The request is built with 3 and its flag set to false. It is passed in the intent below.
        com.sellatec.citywallet.bean.TransferHttpRequest request = new com.sellatec.citywallet.bean.TransferHttpRequest(3);
        request.setFlag(false);
        android.content.Intent i = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                B25_bank2InputAccountDetailAct.class);
        // The two extras carry the parameters sent to the server and the screen that the final
        // confirm button returns to.
        i.putExtra("转账时，发往服务器的参数集", request);
        i.putExtra("跑完一个业务操作流程后，点击确认按钮应该回到的界面", B25_firstAct.class);
        B25_bank2InputAccountDetailAct add = start(B25_bank2InputAccountDetailAct.class, i);
        frames();
        type(add, R.id.username_et, "杨二一");
        type(add, R.id.account_et, "6214830011112222");
        click(add, R.id.b25_bank2_input_account_next_btn);
        B25_bank2SelectBankAct banks = open(B25_bank2SelectBankAct.class);
        ListView bankList = banks.findViewById(R.id.app_listview);
        waitFor("banks", () -> bankList.getAdapter() != null && bankList.getAdapter().getCount() == 6);
        // Row 5 of the six banks is picked. The province list then has three entries, of which row
        // 2 is chosen, and the city list has two, of which row 1 is chosen.
        tapRow(bankList, 5);
        B25_bank2SelectProvinceAct provinces = open(B25_bank2SelectProvinceAct.class);
        ListView provinceList = provinces.findViewById(R.id.app_listview);
        waitFor("provinces", () -> provinceList.getAdapter() != null && provinceList.getAdapter().getCount() == 3);
        assertTrue(rows(provinceList).contains("辽宁省"));
        tapRow(provinceList, 2);
        B25_bank2SelectCityAct cities = open(B25_bank2SelectCityAct.class);
        ListView cityList = cities.findViewById(R.id.app_listview);
        waitFor("cities", () -> cityList.getAdapter() != null && cityList.getAdapter().getCount() == 2);
        assertTrue(rows(cityList).contains("大连市"));
        tapRow(cityList, 1);
        B25_bank2InputBranchnameAct name = open(B25_bank2InputBranchnameAct.class);
        type(name, R.id.bank_search_et, "南关");
        // Here the left frame button submits the branch-name search. With the text typed above,
        // the branch list narrows to exactly one row.
        click(name, R.id.app_frame_left_button);
        B25_bank2SelectBranchAct branches = open(B25_bank2SelectBranchAct.class);
        ListView branchList = branches.findViewById(R.id.app_listview);
        waitFor("branches", () -> branchList.getAdapter() != null && branchList.getAdapter().getCount() == 1);
        assertTrue(rows(branchList).contains("招商银行大连南关支行"));
        tapRow(branchList, 0);
        B_showSuccessOrFailureAct ok = open(B_showSuccessOrFailureAct.class);
        assertTrue(texts(ok).contains("跨行实时转账收款人信息操作成功！"));
    }
}
