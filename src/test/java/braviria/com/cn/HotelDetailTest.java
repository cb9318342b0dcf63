/*
 * Tests a hotel's detail screen against the local server. openFirstHotel searches a city through
 * HotelSearchTest.search, waits for the full list of 24, opens row 1 and waits until the detail
 * shows that hotel's name; the booking and error tests reuse it as their starting point. The tests
 * read the room list, open the intro, picture, gallery and map screens, add a favourite, leave the
 * tabbed detail with Back, and change the stay dates in the calendar dialog.
 */
package braviria.com.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import braviria.com.cn.act.H_ListDetailAct;
import braviria.com.cn.act.HotelDetailIntroAct;
import braviria.com.cn.act.HotelDetailMainAct;
import braviria.com.cn.act.HotelDetailPictureAct;
import braviria.com.cn.act.HotelFristAct;
import braviria.com.cn.act.HotelListAct;
import braviria.com.cn.act.HotelMapAddress;
import braviria.com.cn.act.MoveGallery;
import braviria.com.cn.act.R;
import braviria.com.cn.calendar.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

/** A hotel's details: rooms and rates, introduction, pictures, map address, favourite. */
public class HotelDetailTest extends HotelTestBase {

    /** Searches the city and opens the first hotel of the list. */
    static H_ListDetailAct openFirstHotel(String city) {
        HotelListAct list = HotelSearchTest.search(start(HotelFristAct.class), city);
        waitForText(list, "共24家");
        ListView rows = (ListView) list.findViewById(R.id.hotel_list_xlistview);
        // Rows read as |-separated fields with the name first. Row 0 is the list's header, so row
        // 1 is the first hotel.
        String name = row(rows, 1).split("\\|")[0];
        tapRow(rows, 1);
        H_ListDetailAct detail = follow(H_ListDetailAct.class);
        // Waiting for the name makes sure the tapped hotel's data has loaded, not only its screen.
        waitForText(detail, name);
        return detail;
    }

    @Test
    public void detailShowsRoomsAndRates_introPicturesAddressAndFavourite() {
        loggedIn("13800000201");
        H_ListDetailAct detail = openFirstHotel("长春");
        String screen = texts(detail);
        ListView rooms = (ListView) detail.findViewById(R.id.hotel_detail_list);
        String standard = row(rooms, 1);
        String bigBed = row(rooms, 2);
        // Row 1 must be the standard room without breakfast and row 2 the big-bed room with one
        // breakfast. The next line requires the big-bed room to cost more, using price(), which
        // reads the field after ￥.
        assertTrue(standard, standard.startsWith("标准间") && standard.contains("无早") && standard.contains("预订"));
        assertTrue(bigBed, bigBed.startsWith("大床房") && bigBed.contains("单早") && bigBed.contains("大床"));
        assertTrue(HotelSearchTest.price(bigBed) > HotelSearchTest.price(standard));

        click(detail, R.id.h_list_detail_name_tv);
        HotelDetailIntroAct intro = follow(HotelDetailIntroAct.class);
        assertTrue(texts(intro), texts(intro).contains("距长春火车站"));

        click(detail, R.id.h_list_detail_pic_tv);
        HotelDetailPictureAct pictures = follow(HotelDetailPictureAct.class);
        android.widget.GridView grid = (android.widget.GridView) pictures.findViewById(R.id.gridview);
        // Tile 0 is the all-pictures category and tile 1 the guest-room category opened next.
        assertTrue(row(grid, 0), row(grid, 0).contains("所有"));
        assertTrue(row(grid, 1), row(grid, 1).contains("客房"));
        tapRow(grid, 1);
        MoveGallery gallery = follow(MoveGallery.class);
        assertTrue(texts(gallery).contains("客房"));
        // The guest-room category shows a gallery of exactly one picture.
        assertEquals(1, ((android.widget.Gallery) gallery.findViewById(R.id.hotelgallery)).getAdapter().getCount());

        click(detail, R.id.h_list_detail_address_layout);
        HotelMapAddress address = follow(HotelMapAddress.class);
        // The third line of the address screen must also appear on the detail screen captured
        // earlier, which ties both screens to the same hotel.
        assertTrue(texts(address), texts(address).contains("长春市") && screen.contains(texts(address).split("\n")[2]));

        detail.findViewById(R.id.h_list_detail_collect).performClick();
        waitFor("the favourite added", () -> "收藏至我的酒店".equals(toast()));
    }

    @Test
    public void backLeavesTheTabbedDetail() {
        H_ListDetailAct detail = openFirstHotel("北京");
        // The tabbed detail is started with the same bean extra the detail was opened with.
        HotelDetailMainAct tabs = start(HotelDetailMainAct.class, new android.content.Intent(detail,
                HotelDetailMainAct.class).putExtra("社区参数bean", detail.getIntent().getSerializableExtra("社区参数bean")));
        // Sends a full key press, down and then up, as the system would.
        tabs.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        tabs.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void aStayIntoALaterMonthReloadsTheRooms() {
        H_ListDetailAct detail = openFirstHotel("北京");
        ListView rooms = (ListView) detail.findViewById(R.id.hotel_detail_list);
        double oneNight = HotelSearchTest.price(row(rooms, 1));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        // Check-in is the 25th of next month.
        c.set(Calendar.DAY_OF_MONTH, 25);
        click(detail, R.id.h_list_detail_checkin_lay);
        ((CalendarView) dialog().findViewById(R.id.linearcal)).ce.grid.pick(day.format(c.getTime()));
        // Lets the check-in pick settle before the check-out dialog opens.
        runAWhile();
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, 3); // a smaller day of the month after
        click(detail, R.id.h_list_detail_checkout_lay);
        ((CalendarView) dialog().findViewById(R.id.linearcal)).ce.grid.pick(day.format(c.getTime()));
        // The first room's rate for the new stay must differ from the rate read before the dates
        // changed.
        waitFor("the rates of the stay", () -> HotelSearchTest.price(row(rooms, 1)) != oneNight);
    }
}
