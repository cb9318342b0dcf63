/*
 * Covers how the hotel screens handle failures served by the local server: a keyword search with
 * no match, a refused stay, an expired session on two paths, a handler request missing a
 * parameter, and booking while logged out. Each test provokes the failure and waits for the dialog
 * with its message. Where a login follows, the test checks the intent that opened AppLoginAct.
 */
package braviria.com.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import braviria.com.cn.act.H_ListDetailAct;
import braviria.com.cn.act.HotelFristAct;
import braviria.com.cn.act.HotelListAct;
import braviria.com.cn.act.R;
import braviria.com.cn.http.BaseHandler;
import braviria.com.cn.httpadd.http.HotelHandler;

import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import localserver.HotelFixture;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The error paths the hotel screens handle. */
public class HotelErrorTest extends HotelTestBase {

    @Test
    public void aSearchThatFindsNothingSaysSo() {
        HotelListAct list = HotelSearchTest.search(start(HotelFristAct.class), "长春");
        waitForText(list, "共24家");
        View field = list.findViewById(R.id.hotel_list_search);
        // Focus goes to the search field as if the user had tapped it. The Enter key-up sent next
        // submits the keyword.
        org.robolectric.Shadows.shadowOf(list).setCurrentFocus(field);
        type(list, R.id.hotel_list_search, "不存在的酒店");
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP,
                android.view.KeyEvent.KEYCODE_ENTER));
        waitForDialog("已经没有更多的酒店了，请更改条件继续查找！");
        // The failed search leaves the earlier total of 24 on screen.
        assertTrue(texts(list).contains("共24家"));
    }

    @Test
    public void aStayTheServerRefusesShowsItsMessage() {
        H_ListDetailAct detail = HotelDetailTest.openFirstHotel("北京");
        String in = ((android.widget.TextView) detail.findViewById(R.id.h_list_rili_checkin)).getText().toString();
        // the user picks the check-in day again as the check-out day
        click(detail, R.id.h_list_detail_checkout_lay);
        ((braviria.com.cn.calendar.CalendarView) dialog().findViewById(R.id.linearcal)).ce.grid.pick(in);
        waitForDialog("离店日期必须晚于入住日期");
    }

    @Test
    public void anExpiredSessionLeadsToTheLogin() {
        loggedIn("13800000601");
        H_ListDetailAct detail = HotelDetailTest.openFirstHotel("北京");
        // Expires the session on the server only after the detail has loaded, so the first request
        // to meet it is the favourite.
        HotelFixture.expire("13800000601");
        detail.findViewById(R.id.h_list_detail_collect).performClick();
        waitForDialog("会话超时，请重新登录");
        dialog().findViewById(R.id.dialog_button_ok).performClick();
        // Confirming the dialog opens the login with returnCode true and resets the stored session
        // id to the ___no_data___ marker.
        Intent login = intentFor(AppLoginAct.class);
        assertTrue(login.getBooleanExtra("returnCode", false));
        assertEquals("___no_data___", SharedPreferencesUtil.getSessionid(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void anExpiredSessionOnTheFavouritesLeadsToTheLogin() {
        loggedIn("13800000602");
        HotelFristAct first = start(HotelFristAct.class);
        HotelFixture.expire("13800000602");
        // the room types tab adds the hotel to the favourites
        new BaseHandler(first, (method, json) -> { }).addFavoriteHotel("91601001", "长春酒店", "长春市", "长春", "3", "4.5");
        waitForDialog("会话超时，请重新登录");
        // This path's dialog uses a different OK button id from the detail's dialog.
        dialog().findViewById(R.id.pay_dialog_button_ok).performClick();
        assertTrue(intentFor(AppLoginAct.class).getBooleanExtra("returnCode", false));
        // No dialog stays open after OK.
        assertEquals(null, dialog());
    }

    @Test
    public void theHotelHandlersRequestGetsItsAnswerShown() {
        HotelFristAct first = start(HotelFristAct.class);
        // the handler asks without a city; the server's refusal reaches the screen
        new HotelHandler(first, (method, json) -> { }).getCityList();
        waitForDialog("缺少参数: city_code");
    }

    @Test
    public void bookingWithoutLoginOpensTheLogin() {
        H_ListDetailAct detail = HotelDetailTest.openFirstHotel("北京");
        ListView rooms = (ListView) detail.findViewById(R.id.hotel_detail_list);
        rooms.getAdapter().getView(1, null, rooms).findViewById(R.id.h_hotel_detail_roomtype_yuding_btn).performClick();
        // Only the check inside intentFor that the login screen was started is needed here.
        intentFor(AppLoginAct.class);
    }
}
