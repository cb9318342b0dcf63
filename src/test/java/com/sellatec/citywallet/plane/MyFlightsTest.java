/*
 * Covers the flight centre's own lists, with orders seeded through PlaneFixture under the
 * logged-in session rather than booked on screen. One order with two passengers is booked, and the
 * fixture must report it paid. A second order is booked and cancelled from its detail screen. The
 * cancellation is checked both in the fixture's order state and in the list after it is resumed.
 * The other test adds, edits and deletes passengers, adds and edits a contact, and adds an address
 * through the region picker before deleting it by swipe. rowWith and tapRow find rows by the texts
 * they collect.
 */
package com.sellatec.citywallet.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AppMainForVip;
import com.sellatec.citywallet.plane.act.AT_CenterAct;
import com.sellatec.citywallet.plane.act.AT_ContactAddCenterAct;
import com.sellatec.citywallet.plane.act.AT_ContactManageAct;
import com.sellatec.citywallet.plane.act.AT_OrderInfoAAct;
import com.sellatec.citywallet.plane.act.AT_OrderInfoBAct;
import com.sellatec.citywallet.plane.act.AT_OrderListAct;
import com.sellatec.citywallet.plane.act.AT_PassengerAddAct;
import com.sellatec.citywallet.plane.act.AT_PassengerManageAct;
import com.sellatec.citywallet.plane.act.AT_ShippingManageAct;
import com.sellatec.citywallet.plane.act.AT_ShippingSelectAddAct;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import localserver.PlaneFixture;

import org.junit.Test;

/**
 * My flights (the personal centre's plane entry opens AT_CenterAct): the orders, a paid
 * one's tickets, an unpaid one cancelled; passengers, contacts and addresses added, changed and
 * deleted.
 */
public class MyFlightsTest extends PlaneTestBase {

    /**
     * Today plus n days as yyyy-MM-dd, so the seeded flights lie in the future.
     */
    private static String inDays(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, n);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    @Test
    public void ordersAreListedShownAndCancelled() throws Exception {
        String sid = loggedIn();
        // book returns the order number, which is then used as the text that finds each order's
        // row.
        String paid = PlaneFixture.book(sid, "长春", "上海", inDays(5), "赵磊", "220102198003031234", "钱芳", "220102198204041248");
        String open = PlaneFixture.book(sid, "长春", "广州", inDays(6), "赵磊", "220102198003031234");
        assertTrue(PlaneFixture.paid(paid));

        AT_CenterAct centre = start(AT_CenterAct.class);
        click(centre, R.id.at_center_layout_order);
        AT_OrderListAct orders = open(AT_OrderListAct.class);
        // Waits until the unpaid order is listed before the whole screen text is checked for both
        // orders and both states.
        see(orders, open);
        String s = screen(orders);
        assertTrue(s, s.contains(paid) && s.contains("已支付") && s.contains("待支付") && s.contains("广州"));

        // the paid order: its issued tickets
        clickRow((ListView) orders.findViewById(R.id.at_order_list_list), paid);
        AT_OrderInfoBAct tickets = open(AT_OrderInfoBAct.class);
        see(tickets, "钱芳");
        s = screen(tickets);
        assertTrue(s, s.contains("已出票") && s.contains("781-"));

        // the unpaid one: cancelled
        clickRow((ListView) orders.findViewById(R.id.at_order_list_list), open);
        AT_OrderInfoAAct order = open(AT_OrderInfoAAct.class);
        see(order, "赵磊");
        click(order, R.id.at_order_info_btn_cancel);
        waitForDialog("您确定要取消订单吗？").findViewById(R.id.dialog_button_ok).performClick();
        idle();
        // Confirming the cancel leads to the main screen. The fixture state is polled because the
        // cancel reaches the server asynchronously.
        intentFor(AppMainForVip.class);
        waitFor("order cancelled", () -> "3".equals(PlaneFixture.orderState(open)));
        // The list is brought back to the front and must now show the cancelled state.
        resume(orders);
        see(orders, "已取消");
    }

    @Test
    public void passengersContactsAndAddressesAreKept() {
        loggedIn();
        AT_CenterAct centre = start(AT_CenterAct.class);

        // passengers: add, change, delete
        click(centre, R.id.at_center_layout_embarkation);
        AT_PassengerManageAct passengers = open(AT_PassengerManageAct.class);
        click(passengers, R.id.app_add_imagebtn);
        AT_PassengerAddAct add = open(AT_PassengerAddAct.class);
        type(add, R.id.at_passenger_add_et_username, "孙强");
        type(add, R.id.at_passenger_add_et_papers_code, "220102197707071236");
        type(add, R.id.at_passenger_add_et_phone, "13600004444");
        click(add, R.id.at_passenger_add_btn_add);
        // The add screen finishing marks the save. The manage screen is resumed so that it shows
        // the new passenger.
        waitFor("passenger saved", add::isFinishing);
        resume(passengers);
        see(passengers, "孙强");
        assertTrue(texts(passengers).contains("身份证"));
        View row = rowWith(passengers.findViewById(R.id.at_passenger_manage_layout), "孙强");
        // Rows are edited in place: the edit button opens the row's fields, the texts are set
        // directly, and the right button submits them.
        row.findViewById(R.id.at_passenger_manage_ib_edit).performClick();
        ((EditText) row.findViewById(R.id.at_passenger_manage_et_phone)).setText("13600005555");
        ((EditText) row.findViewById(R.id.at_passenger_manage_et_email)).setText("sunqiang@example.com");
        row.findViewById(R.id.at_passenger_manage_ib_right).performClick();
        idle();
        see(passengers, "sunqiang@example.com");
        // The row is looked up again after the save instead of reusing the view found before it.
        row = rowWith(passengers.findViewById(R.id.at_passenger_manage_layout), "孙强");
        row.findViewById(R.id.at_passenger_manage_ib_edit).performClick();
        // The delete button is pressed after edit mode is switched on again, and it asks for
        // confirmation.
        row.findViewById(R.id.at_passenger_manage_ib_delete).performClick();
        waitForDialog("您确定要删除吗?").findViewById(R.id.dialog_button_ok).performClick();
        idle();
        waitFor("passenger deleted", () -> !texts(passengers).contains("孙强"));

        // contacts
        click(centre, R.id.at_center_layout_contact);
        AT_ContactManageAct contacts = open(AT_ContactManageAct.class);
        click(contacts, R.id.app_add_imagebtn);
        AT_ContactAddCenterAct contact = open(AT_ContactAddCenterAct.class);
        type(contact, R.id.at_contact_add_et_name_value, "周敏");
        type(contact, R.id.at_contact_add_et_phone_value, "13600006666");
        click(contact, R.id.at_contact_add_btn_add);
        waitFor("contact saved", contact::isFinishing);
        resume(contacts);
        see(contacts, "周敏");
        row = rowWith(contacts.findViewById(R.id.at_contact_manage_layout), "周敏");
        row.findViewById(R.id.at_contact_manage_ib_edit).performClick();
        ((EditText) row.findViewById(R.id.at_contact_manage_et_phone)).setText("13600007777");
        // Same in-place edit for a contact; only the phone is changed.
        row.findViewById(R.id.at_contact_manage_ib_right).performClick();
        idle();
        see(contacts, "13600007777");

        // addresses: add with the region picker, delete by swiping the row
        click(centre, R.id.at_center_layout_shipping);
        AT_ShippingManageAct addresses = open(AT_ShippingManageAct.class);
        ListView list = (ListView) addresses.findViewById(R.id.at_shipping_select_list);
        waitFor("address list", () -> list.getAdapter() != null);
        click(addresses, R.id.at_shipping_select_btn_add);
        AT_ShippingSelectAddAct address = open(AT_ShippingSelectAddAct.class);
        type(address, R.id.at_shipping_add_et_username_value, "周敏");
        type(address, R.id.at_shipping_add_et_phone_value, "13600006666");
        type(address, R.id.at_shipping_add_et_zipcode_value, "310000");
        type(address, R.id.at_shipping_add_et_addr_value, "文三路8号");
        // Waits for the provinces to load before the picker is opened.
        waitFor("provinces", () -> ((ListView) address.findViewById(R.id.c_mailing_address_add_province_lv)).getAdapter() != null);
        click(address, R.id.c_mailing_address_add_province_tv);
        // The province is tapped, and then nextSelector steps to the city and to the district. No
        // city row is tapped; the test only checks that the city is shown.
        tapRow((ListView) address.findViewById(R.id.c_mailing_address_add_province_lv), "浙江省");
        click(address, R.id.nextSelector);
        see(address, "杭州市");
        click(address, R.id.nextSelector);
        see(address, "西湖区");
        tapRow((ListView) address.findViewById(R.id.c_mailing_address_add_district_lv), "西湖区");
        click(address, R.id.nextSelector);
        // The picker shows the chosen regions with separators between them, while the saved
        // address in the list shows them joined.
        see(address, "浙江省  杭州市  西湖区");
        click(address, R.id.at_shipping_add_btn_add);
        waitFor("address saved", address::isFinishing);
        resume(addresses);
        see(addresses, "文三路8号");
        assertTrue(texts(addresses).contains("浙江省杭州市西湖区"));
        View item = rowWith(list, "文三路8号");
        // The swipe exposes the row's delete button, which is then pressed.
        swipe(item.findViewById(R.id.at_shipping_manage_item_layout));
        item.findViewById(R.id.at_shipping_manage_item_btn).performClick();
        idle();
        waitFor("address deleted", () -> !texts(addresses).contains("文三路8号"));
    }

    /** The row (child of the list or container) showing the text. */
    private static View rowWith(View container, String text) {
        // container must be a ViewGroup, and only its direct children are searched, which for a
        // list means rows currently laid out. An AssertionError names the text when no row holds
        // it.
        ViewGroup g = (ViewGroup) container;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (texts(g.getChildAt(i)).contains(text)) {
                return g.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the row (the picker's rows answer their own clicks). */
    private static void tapRow(ListView lv, String text) {
        // Retried until a laid-out row holds the text. That row is clicked directly and true is
        // returned, so the wait stops after a single click.
        waitFor("row " + text, () -> {
            for (int i = 0; i < lv.getChildCount(); i++) {
                if (texts(lv.getChildAt(i)).contains(text)) {
                    lv.getChildAt(i).performClick();
                    return true;
                }
            }
            return false;
        });
        idle();
    }
}
