/*
 * Robolectric tests of the com.ih.plane library copy of the flight screens; each starts its screen
 * directly by intent and uses that library's R ids throughout. They cover the server's city list
 * and the airport code returned for the destination, the flight list, and the refund rule on the
 * class page. They also cover a booking up to the cashier, a paid order found from the centre
 * screen, swapping cities, and adding an address. The last two check the frame screen's window
 * type and the static login timer that AT_AppFrameAct keeps. PlaneFixture supplies orders and
 * their states on the local server.
 */
package com.sellatec.citywallet.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.ih.paywallet.act.Pay_SelectionAct;
import com.ih.plane.R;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import localserver.PlaneFixture;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The com.ih.plane copy started by intent: the server's city list with airport codes,
 * flights, the fare rule of the class, a booking, the order check before the cashier.
 */
public class IhPlaneTest extends PlaneTestBase {

    @Test
    public void bookingFlowOfTheLibraryCopy() {
        loggedIn();
        com.ih.plane.AT_ReservationAct search = start(com.ih.plane.AT_ReservationAct.class);
        click(search, R.id.at_reservation_layout_cityselect);
        com.ih.plane.AT_CityListAct cities = open(com.ih.plane.AT_CityListAct.class);
        waitFor("cities", () -> ((ListView) cities.findViewById(R.id.mainlist)).getAdapter() != null);
        // The from field is focused before the two row taps; the result then names 鄂尔多斯 as the
        // destination with code DSN.
        cities.findViewById(R.id.at_city_select_edit_from).requestFocus();
        clickRow((ListView) cities.findViewById(R.id.mainlist), "长春");
        clickRow((ListView) cities.findViewById(R.id.mainlist), "鄂尔多斯");
        click(cities, R.id.app_right_imagebtn);
        // The result intent set by the city list is read through its shadow before result hands it
        // to the search screen.
        assertEquals("DSN", shadowResult(cities).getStringExtra("toCityCode"));
        result(cities, search);
        click(search, R.id.at_reservation_query_btn);

        com.ih.plane.AT_QueryAct query = open(com.ih.plane.AT_QueryAct.class);
        // The flight list must show the destination's airport.
        see(query, "伊金霍洛机场");
        ListView flights = (ListView) query.findViewById(R.id.at_query_list);
        flights.performItemClick(flights.getAdapter().getView(1, null, flights), 1, 1);

        com.ih.plane.AT_BuyAirlineAct classes = open(com.ih.plane.AT_BuyAirlineAct.class);
        // the class page shows the refund rule of its class from the server
        see(classes, "起飞前收取票面价20%退票费");
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) classes.findViewById(R.id.at_buyairline_viewpager);
        // Unlike reserve in FlightBookingTest, this loop does not stop at the first match. Every
        // created page whose label starts with 经济舱 has its reserve button clicked, and idle runs
        // once after the loop.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView level = (TextView) pager.getChildAt(i).findViewById(R.id.at_buyairline_item_tv_level);
            if (level != null && level.getText().toString().startsWith("经济舱")) {
                pager.getChildAt(i).findViewById(R.id.at_buyairline_item_btn_reserva).performClick();
            }
        }
        idle();

        com.ih.plane.AT_PassengerSelectAct select = open(com.ih.plane.AT_PassengerSelectAct.class);
        click(select, R.id.at_selectperson_btn_add);
        com.ih.plane.AT_PassengerAddAct add = open(com.ih.plane.AT_PassengerAddAct.class);
        type(add, R.id.at_passenger_add_et_username, "吴昊");
        type(add, R.id.at_passenger_add_et_papers_code, "220102199105051230");
        type(add, R.id.at_passenger_add_et_phone, "13600008888");
        click(add, R.id.at_passenger_add_btn_add);
        waitFor("passenger saved", add::isFinishing);
        resume(select);
        see(select, "吴昊");
        clickRow((ListView) select.findViewById(R.id.at_selectperson_list), "吴昊");
        click(select, R.id.app_right_imagebtn);

        com.ih.plane.AT_BuyAirlineInfoAct info = open(com.ih.plane.AT_BuyAirlineInfoAct.class);
        click(info, R.id.at_buyairline_btn_buy);
        com.ih.plane.AT_BuyAirlineNextAct next = open(com.ih.plane.AT_BuyAirlineNextAct.class);
        // each passenger carries the class picked
        assertEquals("经济舱", next.getIntent().<com.sellatec.citywallet.bean.UserInfoBean>getParcelableArrayListExtra("passenger").get(0).getSpaceType());
        click(next, R.id.at_buy_airline_next_btn_next);
        com.ih.plane.AT_OrderInfoConfirmAct confirm = open(com.ih.plane.AT_OrderInfoConfirmAct.class);
        screen(confirm);
        click(confirm, R.id.at_order_info_btn_cancel_confirm);
        // The notice about 31 minutes is confirmed through its OK button to reach the order
        // screen.
        waitForDialog("未支付订单会在31分钟后自动取消").findViewById(R.id.pay_dialog_button_ok).performClick();
        idle();

        com.ih.plane.AT_OrderInfoAAct order = open(com.ih.plane.AT_OrderInfoAAct.class);
        see(order, "吴昊");
        screen(order);
        String code = ((TextView) order.findViewById(R.id.at_order_info_tv_orderid)).getText().toString();
        // The order is in state 1 before payment, and the cashier must then receive the same order
        // code under the Order extra.
        assertEquals("1", PlaneFixture.orderState(code));
        click(order, R.id.at_order_info_btn_pay);
        Pay_SelectionAct pay = open(Pay_SelectionAct.class);
        assertEquals(code, pay.getIntent().getStringExtra("Order"));
    }

    @Test
    public void paidOrderShowsItsRefundRule() throws Exception {
        // loggedIn returns the session id, which the fixture needs in order to book an order for
        // this user.
        String sid = loggedIn();
        java.util.Calendar c = java.util.Calendar.getInstance();
        // The flight date is seven days ahead, formatted in Locale.US so the digits stay ASCII
        // whatever the default locale is.
        c.add(java.util.Calendar.DAY_OF_YEAR, 7);
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(c.getTime());
        String code = PlaneFixture.book(sid, "北京", "三亚", date, "郑洁", "110101199003031245");
        // Marking the order paid is what the detail screen shows as 已出票.
        PlaneFixture.paid(code);

        // the search screen's person icon opens the centre
        com.ih.plane.AT_ReservationAct search = start(com.ih.plane.AT_ReservationAct.class);
        click(search, R.id.app_back_login_imagebtn);
        com.ih.plane.AT_CenterAct centre = open(com.ih.plane.AT_CenterAct.class);
        click(centre, R.id.at_center_layout_order);
        com.ih.plane.AT_OrderListAct orders = open(com.ih.plane.AT_OrderListAct.class);
        see(orders, code);
        clickRow((ListView) orders.findViewById(R.id.at_order_list_list), code);
        com.ih.plane.AT_OrderInfoBAct detail = open(com.ih.plane.AT_OrderInfoBAct.class);
        see(detail, "郑洁");
        see(detail, "起飞前收取票面价20%退票费");
        assertTrue(screen(detail).contains("已出票"));
    }

    @Test
    public void swappedCitiesAreSearchedTheOtherWay() {
        com.ih.plane.AT_ReservationAct search = start(com.ih.plane.AT_ReservationAct.class);
        // The centre arrow swaps the from and to cities. After the swap, the second flight departs
        // from 虹桥机场, while 首都机场 still appears on the list.
        click(search, R.id.at_reservation_iv_arrow_center);
        click(search, R.id.at_reservation_query_btn);
        com.ih.plane.AT_QueryAct query = open(com.ih.plane.AT_QueryAct.class);
        see(query, "首都机场");
        ListView flights = (ListView) query.findViewById(R.id.at_query_list);
        TextView from = (TextView) flights.getAdapter().getView(1, null, flights).findViewById(R.id.at_query_tv_from_airport);
        assertEquals("虹桥机场", from.getText().toString());
    }

    @Test
    public void addressAddedInTheLibraryCopyIsSaved() {
        loggedIn();
        com.ih.plane.AT_CenterAct centre = start(com.ih.plane.AT_CenterAct.class);
        click(centre, R.id.at_center_layout_shipping);
        com.ih.plane.AT_ShippingManageAct addresses = open(com.ih.plane.AT_ShippingManageAct.class);
        click(addresses, R.id.app_add_imagebtn);
        com.ih.plane.AT_ShippingSelectAddAct address = open(com.ih.plane.AT_ShippingSelectAddAct.class);
        type(address, R.id.at_shipping_add_et_username_value, "周敏");
        type(address, R.id.at_shipping_add_et_phone_value, "13600006666");
        type(address, R.id.at_shipping_add_et_zipcode_value, "310000");
        type(address, R.id.at_shipping_add_et_addr_value, "文二路5号");
        ListView provinces = (ListView) address.findViewById(R.id.c_mailing_address_add_province_lv);
        // The province list's adapter is waited for before the province field is tapped.
        waitFor("provinces", () -> provinces.getAdapter() != null);
        click(address, R.id.c_mailing_address_add_province_tv);
        // The lambda itself performs the tap. It clicks the 浙江省 row once that row is among the
        // list's children and returns what performClick returns; until the row exists it returns
        // false.
        waitFor("row 浙江省", () -> {
            for (int i = 0; i < provinces.getChildCount(); i++) {
                if (texts(provinces.getChildAt(i)).contains("浙江省")) {
                    return provinces.getChildAt(i).performClick();
                }
            }
            return false;
        });
        // Each nextSelector tap advances one level, and the city and district shown are checked in
        // turn. The final text joins province, city and district with two spaces.
        click(address, R.id.nextSelector);
        see(address, "杭州市");
        click(address, R.id.nextSelector);
        see(address, "西湖区");
        click(address, R.id.nextSelector);
        see(address, "浙江省  杭州市  上城区");
        click(address, R.id.at_shipping_add_btn_add);
        waitFor("address saved", address::isFinishing);
    }

    @Test
    public void frameScreenKeepsTheWindowTypeItWasAddedWith() {
        com.ih.plane.AT_ReservationAct search = start(com.ih.plane.AT_ReservationAct.class);
        idle();
        // a device throws when a shown window's type changes
        assertEquals(android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION, search.getWindow().getAttributes().type);
    }

    @Test
    public void closingTheLastScreenStopsTheLoginTimeout() {
        // With the preference code set to true, gaining window focus leaves a timer in the static
        // field of AT_AppFrameAct, which is read here by reflection.
        SharedPreferencesUtil.setValue(RuntimeEnvironment.getApplication(), "code", true);
        com.ih.plane.AT_ReservationAct search = start(com.ih.plane.AT_ReservationAct.class);
        search.onWindowFocusChanged(true);
        assertNotNull(ReflectionHelpers.getStaticField(com.ih.plane.AT_AppFrameAct.class, "timer"));
        // After the last screen finishes, losing focus must clear that static timer back to null.
        search.finish();
        search.onWindowFocusChanged(false);
        assertNull(ReflectionHelpers.getStaticField(com.ih.plane.AT_AppFrameAct.class, "timer"));
    }

    /**
     * The shadow returns the intent the activity passed to setResult.
     */
    private static android.content.Intent shadowResult(android.app.Activity a) {
        return org.robolectric.Shadows.shadowOf(a).getResultIntent();
    }
}
