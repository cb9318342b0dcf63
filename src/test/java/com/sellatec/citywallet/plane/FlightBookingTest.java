/*
 * Robolectric test of the app's flight booking screens, built on the PlaneTestBase helpers and the
 * local PlaneFixture and WalletFixture servers. The main test goes from the flight search and
 * class pages through a login redirect, then passenger selection with two added passengers and the
 * insurance choice. It continues through contact and delivery address picking, order confirmation
 * and the order screen, then pays from a wallet and checks the order state before and after.
 * openClasses and reserve are shared by both tests; the second test reserves under a German
 * default locale and restores the previous locale afterwards.
 */
package com.sellatec.citywallet.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.paywallet.act.PayWallet_PayFinishAct;
import com.ih.paywallet.act.Pay_SelectionAct;
import com.ih.paywallet.act.Payment_EnterPassword;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.plane.act.AT_BuyAirlineAct;
import com.sellatec.citywallet.plane.act.AT_BuyAirlineInfoAct;
import com.sellatec.citywallet.plane.act.AT_BuyAirlineNextAct;
import com.sellatec.citywallet.plane.act.AT_ContactAddAct;
import com.sellatec.citywallet.plane.act.AT_ContactSelectAct;
import com.sellatec.citywallet.plane.act.AT_OrderInfoAAct;
import com.sellatec.citywallet.plane.act.AT_OrderInfoConfirmAct;
import com.sellatec.citywallet.plane.act.AT_PassengerAddAct;
import com.sellatec.citywallet.plane.act.AT_PassengerSelectAct;
import com.sellatec.citywallet.plane.act.AT_QueryAct;
import com.sellatec.citywallet.plane.act.AT_ReservationAct;
import com.sellatec.citywallet.plane.act.AT_ShippingAddAct;
import com.sellatec.citywallet.plane.act.AT_ShippingSelectAct;
import com.sellatec.citywallet.util.ActUtil;

import localserver.PlaneFixture;
import localserver.WalletFixture;

import org.junit.Test;

/**
 * A class (login first), two passengers added, one without insurance, a new contact, a new
 * delivery address, the booking with its time to pay, the order, paid from the wallet.
 */
public class FlightBookingTest extends PlaneTestBase {

    /**
     * Adds one passenger from the selection screen. It fills name, id number and phone on the add
     * form, saves, and waits until the form closes itself. It then brings the selection screen
     * back and asserts the new name is listed, which the caller relies on to tick that row by
     * name.
     */
    private static void addPassenger(AT_PassengerSelectAct select, String name, String idNo, String phone) {
        click(select, R.id.at_selectperson_btn_add);
        AT_PassengerAddAct add = open(AT_PassengerAddAct.class);
        type(add, R.id.at_passenger_add_et_username, name);
        type(add, R.id.at_passenger_add_et_papers_code, idNo);
        type(add, R.id.at_passenger_add_et_phone, phone);
        click(add, R.id.at_passenger_add_btn_add);
        // The add form closes itself after saving, so isFinishing is polled rather than assumed to
        // be true at once.
        waitFor("passenger saved", add::isFinishing);
        resume(select);
        see(select, name);
    }

    @Test
    public void flightIsBookedForTwoPassengersAndPaid() {
        AT_BuyAirlineAct classes = openClasses();
        see(classes, "经济舱(Y)");
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) classes.findViewById(R.id.at_buyairline_viewpager);
        // Moving to page 2 makes the pager create the pages next to it as children; reserve
        // searches only those children for the 公务舱 label.
        pager.setCurrentItem(2);
        idle();
        // not logged in: the login screen
        reserve(pager, "公务舱(C)");
        // The first reservation, made before login, must send an intent for the login screen.
        // After loggedIn, the same reservation goes on to passenger selection.
        intentFor(AppLoginAct.class);
        loggedIn();
        reserve(pager, "公务舱(C)");

        AT_PassengerSelectAct select = open(AT_PassengerSelectAct.class);
        addPassenger(select, "张伟", "220102198501011234", "13600001111");
        addPassenger(select, "李娜", "220102199002021248", "13600002222");
        ListView people = (ListView) select.findViewById(R.id.at_selectperson_list);
        // Both new passengers are ticked, then the right title button confirms the choice.
        clickRow(people, "张伟");
        clickRow(people, "李娜");
        click(select, R.id.app_right_imagebtn);

        AT_BuyAirlineInfoAct info = open(AT_BuyAirlineInfoAct.class);
        screen(info);
        LinearLayout rows = (LinearLayout) info.findViewById(R.id.at_buyairline_passenger_layout);
        // 李娜 without insurance
        rows.getChildAt(1).findViewById(R.id.at_buy_airline_passenger_item_layout).performClick();
        screen(info);
        click(info, R.id.at_buyairline_btn_buy);

        AT_BuyAirlineNextAct next = open(AT_BuyAirlineNextAct.class);
        // each passenger carries the class picked
        assertEquals("公务舱", next.getIntent().<com.sellatec.citywallet.bean.UserInfoBean>getParcelableArrayListExtra("passenger").get(1).getSpaceType());
        // The delivery fee is filled in after the screen opens, so the test waits for 15元 before
        // reading the contact. The contact defaults to the first passenger.
        waitFor("the delivery fee", () -> ((TextView) next.findViewById(R.id.at_buy_airline_next_tv_shipping_fee)).getText().toString().contains("15元"));
        assertEquals("张伟", ((TextView) next.findViewById(R.id.at_buy_airline_next_tv_contact_name_value)).getText().toString());
        click(next, R.id.at_buy_airline_next_iv_contact);
        AT_ContactSelectAct contacts = open(AT_ContactSelectAct.class);
        click(contacts, R.id.at_contact_select_btn_add);
        AT_ContactAddAct contact = open(AT_ContactAddAct.class);
        type(contact, R.id.at_contact_add_et_name_value, "王芳");
        type(contact, R.id.at_contact_add_et_phone_value, "13600003333");
        click(contact, R.id.at_contact_add_btn_add);
        waitFor("contact saved", contact::isFinishing);
        // The add form's result is handed back to the contact list so the new contact appears
        // there before its row is tapped. The same hand-back is then done from the list to the
        // booking screen.
        result(contact, contacts);
        clickRow((ListView) contacts.findViewById(R.id.at_contact_select_list), "王芳");
        click(contacts, R.id.app_right_imagebtn);
        result(contacts, next);
        assertEquals("王芳", ((TextView) next.findViewById(R.id.at_buy_airline_next_tv_contact_name_value)).getText().toString());

        // delivery of the itinerary to a new address
        click(next, R.id.at_buy_airline_next_tv_shipping_layout);
        click(next, R.id.at_buy_airline_next_iv_shipping);
        AT_ShippingSelectAct addresses = open(AT_ShippingSelectAct.class);
        click(addresses, R.id.at_shipping_select_btn_add);
        AT_ShippingAddAct address = open(AT_ShippingAddAct.class);
        type(address, R.id.at_shipping_add_et_username_value, "王芳");
        type(address, R.id.at_shipping_add_et_phone_value, "13600003333");
        type(address, R.id.at_shipping_add_et_zipcode_value, "130021");
        type(address, R.id.at_shipping_add_et_addr_value, "人民大街100号");
        click(address, R.id.c_mailing_address_add_province_tv);
        clickRow((ListView) address.findViewById(R.id.c_mailing_address_add_province_lv), "吉林省");
        // Each lower level of the region picker gets an adapter only after the level above is
        // chosen, so city and district each wait for theirs.
        waitFor("cities", () -> ((ListView) address.findViewById(R.id.c_mailing_address_add_city_lv)).getAdapter() != null);
        clickRow((ListView) address.findViewById(R.id.c_mailing_address_add_city_lv), "长春市");
        waitFor("districts", () -> ((ListView) address.findViewById(R.id.c_mailing_address_add_district_lv)).getAdapter() != null);
        clickRow((ListView) address.findViewById(R.id.c_mailing_address_add_district_lv), "朝阳区");
        // The picked region is shown with two spaces between its parts, while the booking screen
        // later joins region and street with no spaces.
        see(address, "吉林省  长春市  朝阳区");
        click(address, R.id.at_shipping_add_btn_add);
        waitFor("address saved", address::isFinishing);
        result(address, addresses);
        clickRow((ListView) addresses.findViewById(R.id.at_shipping_select_list), "人民大街100号");
        click(addresses, R.id.app_right_imagebtn);
        result(addresses, next);
        assertEquals("吉林省长春市朝阳区人民大街100号",
                ((TextView) next.findViewById(R.id.at_buy_airline_next_tv_shipping_addr_value)).getText().toString());
        screen(next);
        click(next, R.id.at_buy_airline_next_btn_next);

        AT_OrderInfoConfirmAct confirm = open(AT_OrderInfoConfirmAct.class);
        screen(confirm);
        click(confirm, R.id.at_order_info_btn_cancel_confirm);
        // Confirming raises a notice that unpaid orders are cancelled after 31 minutes. Its OK
        // button id comes from the com.ih.plane resources, and pressing it leads to the order
        // screen.
        android.app.Dialog notice = waitForDialog("未支付订单会在31分钟后自动取消");
        notice.findViewById(com.ih.plane.R.id.pay_dialog_button_ok).performClick();
        idle();

        AT_OrderInfoAAct order = open(AT_OrderInfoAAct.class);
        see(order, "王芳");
        screen(order);
        String code = ((TextView) order.findViewById(R.id.at_order_info_tv_orderid)).getText().toString();
        // The fixture reports state 1 for the order before payment; after the wallet payment, the
        // same code must be in state 0.
        assertEquals("1", PlaneFixture.orderState(code));

        // paid from the wallet
        WalletFixture.wallet(PHONE, "张伟", "220102198501011234", ActUtil.encryptForMD5("246810"), 1000000);
        click(order, R.id.at_order_info_btn_pay);
        Pay_SelectionAct pay = open(Pay_SelectionAct.class);
        // The cashier is opened with product code 1002 and offers payment by another person.
        assertEquals("1002", pay.getIntent().getStringExtra("Produce_code"));
        see(pay, "找人代付");
        ((LinearLayout) pay.findViewById(R.id.actionlayout)).getChildAt(0).performClick();
        Payment_EnterPassword pwd = open(Payment_EnterPassword.class);
        type(pwd, R.id.passwordEt, "246810");
        click(pwd, R.id.confirmPayment);
        open(PayWallet_PayFinishAct.class);
        assertEquals("0", PlaneFixture.orderState(code));
    }

    /** A device whose locale writes decimals with a comma reserves a class too. */
    @Test
    public void classIsReservedUnderACommaLocale() {
        // The default locale is switched to one that writes decimals with a comma. It is put back
        // in finally, so a failure here does not leave later tests running under it.
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            loggedIn();
            AT_BuyAirlineAct classes = openClasses();
            reserve((android.support.v4.view.ViewPager) classes.findViewById(R.id.at_buyairline_viewpager), "经济舱(Y)");
            open(AT_PassengerSelectAct.class);
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    /** Searches the flights, opens the second one's classes and waits for its insurance offers. */
    private static AT_BuyAirlineAct openClasses() {
        AT_ReservationAct search = openFlights();
        click(search, R.id.at_reservation_query_btn);
        AT_QueryAct query = open(AT_QueryAct.class);
        see(query, "首都机场");
        ListView flights = (ListView) query.findViewById(R.id.at_query_list);
        // Opens the second flight by clicking position 1 with a view built by the list's adapter.
        flights.performItemClick(flights.getAdapter().getView(1, null, flights), 1, 1);
        AT_BuyAirlineAct classes = open(AT_BuyAirlineAct.class);
        // the insurance offers come in their own call; 预订 needs them
        waitFor("insurance", () -> !((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(classes, "mInsureList")).isEmpty());
        return classes;
    }

    /** Taps 预订 on the class page showing the class. */
    private static void reserve(android.support.v4.view.ViewPager pager, String klass) {
        // Only pages the pager has created are its children, so a class on a page not yet created
        // is not found. In that case the loop ends and the method throws with the class named.
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View page = pager.getChildAt(i);
            TextView level = (TextView) page.findViewById(R.id.at_buyairline_item_tv_level);
            // A child without the level label is skipped instead of failing.
            if (level != null && level.getText().toString().equals(klass)) {
                page.findViewById(R.id.at_buyairline_item_btn_reserva).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no page " + klass);
    }
}
