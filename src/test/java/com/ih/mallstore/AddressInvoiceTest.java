/*
 * Exercises the mall's mailing-address and invoice-title screens against the test server. Each
 * test logs in with its own phone number, so the server-side entries of one test do not show up in
 * another. A child screen is started from its list and finishes after saving. returnResult then
 * hands its result back and resumes the list so that it reloads. Assertions read either the screen
 * texts or the shared lists in MallData that the list screens fill.
 */
package com.ih.mallstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ih.mallstore.act.SC_InvoiceAct;
import com.ih.mallstore.act.SC_InvoiceAddAct;
import com.ih.mallstore.act.SC_MailingAddressAct;
import com.ih.mallstore.act.SC_MailingAddressAddAct;
import com.ih.mallstore.bean.MallData;

import org.junit.Test;

/** Addresses and invoice titles: list, add (province, city, district), modify, delete, default. */
public class AddressInvoiceTest extends MallTestBase {

    @Test
    public void addressAddEditDefaultDelete() {
        loggedIn("13700000007");
        SC_MailingAddressAct list = start(SC_MailingAddressAct.class);
        // On the address list, the top-bar button with the back_home id opens the add screen
        // instead of going back.
        click(list, R.id.mallstore_app_back_home_imagebtn);
        SC_MailingAddressAddAct add = follow(SC_MailingAddressAddAct.class);
        type(add, R.id.c_mailing_address_add_name_et, "张伟");
        type(add, R.id.c_mailing_address_add_phone_et, "13912345678");
        type(add, R.id.c_mailing_address_add_address_et, "人民大街100号");
        type(add, R.id.c_mailing_address_add_mail_number_et, "130000");
        // The region picker shows three lists in turn. Each nextSelector click confirms the
        // current level and moves on. After the district, the picked parts appear joined by two
        // spaces, while the saved address on the list shows single spaces.
        click(add, R.id.c_mailing_address_add_city_layout);
        rowWith((ListView) add.findViewById(R.id.c_mailing_address_add_province_lv), "吉林省").performClick();
        click(add, R.id.nextSelector);
        rowWith((ListView) add.findViewById(R.id.c_mailing_address_add_city_lv), "长春市").performClick();
        click(add, R.id.nextSelector);
        rowWith((ListView) add.findViewById(R.id.c_mailing_address_add_district_lv), "朝阳区").performClick();
        click(add, R.id.nextSelector);
        assertTrue(texts(add).contains("吉林省  长春市  朝阳区"));
        click(add, R.id.mallstore_app_back_home_imagebtn);
        waitFor("address added", add::isFinishing);
        // The result is forwarded only once the add screen is finishing, because returnResult
        // reads the result code and intent from that child.
        returnResult(list, add);
        waitForText(list, "人民大街100号");
        ListView rows = (ListView) list.findViewById(R.id.c_app_listview);
        assertTrue(texts(list).contains("吉林省 长春市 朝阳区"));

        // The row is looked up again after each reload instead of being kept, since the list
        // rebuilds its row views.
        clickIn(rowWith(rows, "张伟"), R.id.c_mail_address_item_address_setdefault_layout);
        waitForText(list, "默认地址");

        clickIn(rowWith(rows, "张伟"), R.id.c_mail_address_item_edit_layout);
        SC_MailingAddressAddAct edit = follow(SC_MailingAddressAddAct.class);
        assertTrue(texts(edit).contains("编辑收货地址"));
        type(edit, R.id.c_mailing_address_add_name_et, "李娜");
        click(edit, R.id.mallstore_app_back_home_imagebtn);
        waitFor("address changed", edit::isFinishing);
        returnResult(list, edit);
        waitForText(list, "李娜");
        // After the edit, the default flag set earlier must still hold on the first entry of
        // MallData.addressList.
        assertEquals("1", MallData.addressList.get(0).getIs_default());

        clickIn(rowWith(rows, "李娜"), R.id.c_mail_address_item_del_layout);
        waitFor("address deleted", () -> MallData.addressList.isEmpty());
        assertEquals("删除成功", toast());
    }

    @Test
    public void invoiceAddDefaultDelete() {
        loggedIn("13700000008");
        SC_InvoiceAct list = start(SC_InvoiceAct.class);
        // With no invoice titles yet, starting the invoice list opens the add screen by itself, so
        // follow finds it without a click.
        SC_InvoiceAddAct add = follow(SC_InvoiceAddAct.class);
        type(add, R.id.c_invoice_add_et, "长春某科技有限公司");
        click(add, R.id.mallstore_app_back_home_imagebtn);
        waitFor("invoice added", add::isFinishing);
        returnResult(list, add);
        waitForText(list, "长春某科技有限公司");
        // The first title saved becomes the default title.
        assertTrue(texts(list).contains("默认抬头"));

        click(list, R.id.mallstore_app_back_home_imagebtn);
        SC_InvoiceAddAct add2 = follow(SC_InvoiceAddAct.class);
        type(add2, R.id.c_invoice_add_et, "个人");
        click(add2, R.id.mallstore_app_back_home_imagebtn);
        waitFor("second invoice added", add2::isFinishing);
        returnResult(list, add2);
        ListView rows = (ListView) list.findViewById(R.id.c_app_listview);
        View personal = rowWith(rows, "个人");
        clickIn(personal, R.id.default_click);
        // The second title is checked at index 1 of MallData.addressInvoice, so that list keeps
        // the order in which titles were added.
        waitFor("default changed", () -> "1".equals(MallData.addressInvoice.get(1).getIsDefault()));
        assertEquals("更改成功", toast());

        View company = rowWith(rows, "长春某科技有限公司");
        // The row's delete button is reached only after a horizontal swipe on the row layout.
        swipe(company.findViewById(R.id.c_invoice_item_layout));
        clickIn(company, R.id.c_invoice_item_btn);
        waitFor("invoice deleted", () -> MallData.addressInvoice.size() == 1);
        assertEquals("个人", MallData.addressInvoice.get(0).getContent());
    }

    /**
     * Sends just a down and an up event, moving from x=10 to x=120 (110 px to the right) within
     * 100 ms at the same y. idle then lets the row react before its delete button is clicked.
     */
    private static void swipe(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 120, 10, 0));
        idle();
    }
}
