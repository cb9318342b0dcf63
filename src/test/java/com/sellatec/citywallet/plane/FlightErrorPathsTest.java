/*
 * Checks what the flight-booking screens refuse, and where an expired session leads. Screens are
 * started directly with hand-built intents rather than reached through a search. booking builds
 * the extras a booking screen is given: the passenger list, an empty insurance list and a blank
 * order request. Refusals are checked by the exact toast text, plus nextIntent being null where no
 * screen may open. Accepted input is checked with intentFor. Three of the four tests log in first;
 * the city-list test needs no session.
 */
package com.sellatec.citywallet.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.plane.act.AT_BuyAirlineNextAct;
import com.sellatec.citywallet.plane.act.AT_CityListAct;
import com.sellatec.citywallet.plane.act.AT_ContactAddAct;
import com.sellatec.citywallet.plane.act.AT_OrderInfoConfirmAct;
import com.sellatec.citywallet.plane.act.AT_PassengerAddAct;
import com.sellatec.citywallet.plane.act.AT_PassengerSelectAct;
import com.sellatec.citywallet.plane.bean.AT_InsureBean;
import com.sellatec.citywallet.plane.bean.AT_ReqOrderBean;

import java.util.ArrayList;

import localserver.PlaneFixture;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** What the booking screens refuse, and an expired session. */
public class FlightErrorPathsTest extends PlaneTestBase {

    /** The intent a booking screen gets from the one before it: the request and the passengers. */
    private static Intent booking(Class<?> c, UserInfoBean... people) {
        Bundle b = new Bundle();
        // With no people given, the list is empty, which is the state the no-passenger test needs.
        ArrayList<UserInfoBean> list = new ArrayList<UserInfoBean>();
        for (UserInfoBean p : people) {
            list.add(p);
        }
        b.putParcelableArrayList("passenger", list);
        b.putParcelableArrayList("mInsure", new ArrayList<AT_InsureBean>());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtras(b);
        i.putExtra("社区参数bean", new AT_ReqOrderBean());
        // parceled is applied last, so every extra set above goes through it.
        return parceled(i);
    }

    /**
     * Only the name and phone are set. A blank phone here leaves the first passenger's contact
     * data incomplete.
     */
    private static UserInfoBean passenger(String name, String phone) {
        UserInfoBean p = new UserInfoBean();
        p.setUsername(name);
        p.setPhone(phone);
        return p;
    }

    @Test
    public void noPassengerChosen() {
        loggedIn();
        AT_PassengerSelectAct select = start(AT_PassengerSelectAct.class, booking(AT_PassengerSelectAct.class));
        // The list gets its adapter asynchronously. Clicking before it exists would test a screen
        // that has not loaded.
        waitFor("passenger list", () -> select.findViewById(R.id.at_selectperson_list) != null
                && ((ListView) select.findViewById(R.id.at_selectperson_list)).getAdapter() != null);
        // The right image button submits the selection. With no passenger it shows a toast and
        // starts nothing.
        click(select, R.id.app_right_imagebtn);
        assertEquals("请添加乘机人！", toast());
        assertNull(nextIntent());

        // a new passenger needs a name, an ID number and an 11-digit phone
        click(select, R.id.at_selectperson_btn_add);
        AT_PassengerAddAct add = open(AT_PassengerAddAct.class);
        click(add, R.id.at_passenger_add_btn_add);
        assertEquals("请填写乘机人姓名!", toast());
        type(add, R.id.at_passenger_add_et_username, "张伟");
        type(add, R.id.at_passenger_add_et_papers_code, "220102198501011234");
        // The phone has ten digits, so only the phone rule can refuse this entry; the name and ID
        // number are filled.
        type(add, R.id.at_passenger_add_et_phone, "1360000111");
        click(add, R.id.at_passenger_add_btn_add);
        assertEquals("请输入11位手机号", toast());
    }

    @Test
    public void contactAndDeliveryMustBeComplete() {
        loggedIn();
        // One passenger with a name and an empty phone.
        AT_BuyAirlineNextAct next = start(AT_BuyAirlineNextAct.class, booking(AT_BuyAirlineNextAct.class, passenger("张伟", "")));
        // the first passenger has no phone: the contact is incomplete
        click(next, R.id.at_buy_airline_next_btn_next);
        assertEquals("请完整输入信息！", toast());
        // The phone is filled but the name is cleared, so the contact is still incomplete.
        type(next, R.id.at_buy_airline_next_tv_contact_num_value, "13600001111");
        type(next, R.id.at_buy_airline_next_tv_contact_name_value, "");
        click(next, R.id.at_buy_airline_next_btn_next);
        assertEquals("请完整输入信息！", toast());
        type(next, R.id.at_buy_airline_next_tv_contact_name_value, "张伟");

        // delivery asked for: name, zip code and address are needed
        click(next, R.id.at_buy_airline_next_tv_shipping_layout);
        // The delivery form is shown once its price text appears. The name and address are then
        // filled but the zip code is left out.
        waitForText(next, "全国统一配送价格");
        type(next, R.id.at_buy_airline_next_tv_shipping_name_value, "张伟");
        type(next, R.id.at_buy_airline_next_tv_shipping_addr_value, "人民大街100号");
        click(next, R.id.at_buy_airline_next_btn_next);
        assertEquals("请完整输入信息！", toast());
        assertNull(nextIntent());
        // Adding the zip code completes the form, and the next step is the order-confirmation
        // screen.
        type(next, R.id.at_buy_airline_next_tv_shipping_zipcode_value, "130021");
        click(next, R.id.at_buy_airline_next_btn_next);
        intentFor(AT_OrderInfoConfirmAct.class);

        // a new contact needs a name and a phone
        click(next, R.id.at_buy_airline_next_iv_contact);
        com.sellatec.citywallet.plane.act.AT_ContactSelectAct contacts = open(com.sellatec.citywallet.plane.act.AT_ContactSelectAct.class);
        click(contacts, R.id.at_contact_select_btn_add);
        AT_ContactAddAct add = open(AT_ContactAddAct.class);
        // Name and phone are checked in that order, each with its own toast, so the phone message
        // appears only once a name is given.
        click(add, R.id.at_contact_add_btn_add);
        assertEquals("请输入联系人姓名!", toast());
        type(add, R.id.at_contact_add_et_name_value, "王芳");
        click(add, R.id.at_contact_add_btn_add);
        assertEquals("请输入联系人手机号码!", toast());
    }

    @Test
    public void sameCityTwiceIsRefused() {
        // The screen starts with both cities set, so typing the departure city as the destination
        // makes them equal.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AT_CityListAct.class)
                .putExtra("departure", "北京").putExtra("destination", "上海");
        AT_CityListAct cities = start(AT_CityListAct.class, i);
        type(cities, R.id.at_city_select_edit_to, "北京");
        click(cities, R.id.app_right_imagebtn);
        assertEquals("出发城市与到达城市相同", toast());
        // An empty destination gets its own message, separate from the same-city one.
        type(cities, R.id.at_city_select_edit_to, "");
        click(cities, R.id.app_right_imagebtn);
        assertEquals("请选择到达城市！", toast());
    }

    @Test
    public void expiredSessionLeadsToLogin() {
        loggedIn();
        // The session is expired before the screen loads, so its first request meets the timeout
        // dialog. That dialog's OK button leads to the login.
        PlaneFixture.expireSessions(PHONE);
        AT_PassengerSelectAct select = start(AT_PassengerSelectAct.class, booking(AT_PassengerSelectAct.class));
        waitForDialog("会话超时，请重新登录").findViewById(R.id.pay_dialog_button_ok).performClick();
        idle();
        intentFor(AppLoginAct.class);
    }
}
