/*
 * Robolectric tests that walk through the hotel centre screens against a local fixture. The first
 * opens a booked order from the list, checks its details and cancels it. The second adds a
 * favourite hotel, reopens it from the favourites list and logs out. Navigation, row reading,
 * dialogs and waiting come from HotelTestBase helpers, and results are checked both on screen and
 * in fixture or stored state.
 */
package braviria.com.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import braviria.com.cn.act.H_ListDetailAct;
import braviria.com.cn.act.HotelCenterAct;
import braviria.com.cn.act.HotelOrderDetailAct;
import braviria.com.cn.act.HotelOrderListAct;
import braviria.com.cn.act.MyHotelAct;
import braviria.com.cn.act.R;

import com.sellatec.citywallet.util.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import localserver.HotelFixture;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The hotel centre: my orders (detail, cancel), my favourite hotels, logging out. */
public class HotelCentreTest extends HotelTestBase {

    /**
     * Returns today plus the given number of days as yyyy-MM-dd text in the default locale; day(3)
     * and day(4) make a one-night booking that starts three days from now.
     */
    static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void myOrderIsListedShownAndCancelled() throws Exception {
        loggedIn("13800000401");
        // The fixture returns the new order's id, which the list row and the detail screen are
        // then expected to show.
        String orderId = HotelFixture.booked("13800000401", "91601001", day(3), day(4), "赵六");
        HotelCenterAct centre = start(HotelCenterAct.class);
        ListView items = (ListView) centre.findViewById(R.id.hotel_center_lv);
        assertEquals("我的订单", row(items, 0));
        tapRow(items, 0);

        HotelOrderListAct orders = follow(HotelOrderListAct.class);
        ListView list = (ListView) orders.findViewById(R.id.hotel_order_list_lv);
        // The row text doubles as the failure message, so a mismatch prints what the row actually
        // held.
        assertTrue(row(list, 0), row(list, 0).contains(orderId) && row(list, 0).contains("标准间"));
        list.performItemClick(null, 0, 0);

        HotelOrderDetailAct detail = follow(HotelOrderDetailAct.class);
        String screen = texts(detail);
        assertTrue(screen, screen.contains(orderId) && screen.contains("已确认") && screen.contains("赵六"));
        // The cancel only counts once the confirm dialog is accepted and the fixture records the
        // order state as "取消".
        click(detail, R.id.hotel_order_detail_canacl_btn);
        assertTrue(dialogTexts().contains("是否确认取消订单"));
        dialog().findViewById(R.id.dialog_button_ok).performClick();
        waitForDialog("订单取消成功！");
        assertEquals("取消", HotelFixture.orderState(orderId));
    }

    @Test
    public void favouriteHotelOpensItsDetails_logoutEndsTheSession() {
        loggedIn("13800000402");
        H_ListDetailAct detail = HotelDetailTest.openFirstHotel("北京");
        String name = ((android.widget.TextView) detail.findViewById(R.id.h_list_detail_name_tv)).getText().toString();
        // Adds this hotel to the user's favourites; the test waits for the toast before reading
        // the favourites list.
        detail.findViewById(R.id.h_list_detail_collect).performClick();
        waitFor("the favourite added", () -> "收藏至我的酒店".equals(toast()));

        HotelCenterAct centre = start(HotelCenterAct.class);
        // Row 1 of the centre list leads to the favourites screen; row 0 leads to the orders.
        tapRow((ListView) centre.findViewById(R.id.hotel_center_lv), 1);
        MyHotelAct mine = follow(MyHotelAct.class);
        ListView list = (ListView) mine.findViewById(R.id.hotel_area_list_listView);
        assertTrue(row(list, 0), row(list, 0).startsWith(name));
        tapRow(list, 0);
        H_ListDetailAct again = follow(H_ListDetailAct.class);
        waitForText(again, name);

        // Logout is clicked on the centre activity opened earlier, not on the detail screen now in
        // front.
        click(centre, R.id.app_exit_login_imagebtn);
        assertTrue(dialogTexts().contains("您确定要退出登录吗？"));
        dialog().findViewById(R.id.dialog_button_ok).performClick();
        idle();
        // After logging out, the stored session id must read as "___no_data___".
        assertEquals("___no_data___", SharedPreferencesUtil.getSessionid(RuntimeEnvironment.getApplication()));
    }
}
