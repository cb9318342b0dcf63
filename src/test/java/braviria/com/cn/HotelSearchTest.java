/*
 * Drives the hotel search from the first screen to the result list on the local server. search()
 * is the shared entry, also used by the detail and error tests: it opens the city picker, types
 * the city, passes the first match back to the first screen, submits the query and returns the
 * list screen. count() reads the total from the title and price() reads a row's price. The tests
 * cover paging, the price and sort dialogs, the star filter, narrowing by district and keyword,
 * the check-out pick in the calendar, and a standalone SelectorView.
 */
package braviria.com.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import braviria.com.cn.act.H_CityListAct;
import braviria.com.cn.act.HotelAreaListAct;
import braviria.com.cn.act.HotelAreaSelectorAct;
import braviria.com.cn.act.HotelFristAct;
import braviria.com.cn.act.HotelListAct;
import braviria.com.cn.act.R;
import braviria.com.cn.calendar.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

/** Searching hotels by city, dates and area, then paging, sorting and filtering the list. */
public class HotelSearchTest extends HotelTestBase {

    /** Picks the city in the city list and sends the search; returns the list screen. */
    static HotelListAct search(HotelFristAct first, String city) {
        click(first, R.id.left_destination_layout);
        H_CityListAct cities = follow(H_CityListAct.class);
        type(cities, R.id.h_city_search_et, city);
        // Row 0 of the filtered city list is taken, so the typed city must be the first match.
        tapRow((ListView) cities.findViewById(R.id.h_city_list_lv), 0);
        // The picked city goes back to the first screen as a result before the query button is
        // pressed.
        returnResult(cities, first);
        click(first, R.id.left_query_btn);
        return follow(HotelListAct.class);
    }

    static int count(HotelListAct list) {
        // The first line of the screen text is the title. For 共24家, removing every non-digit
        // leaves 24. A title without any digit makes parseInt throw.
        String title = texts(list).split("\n")[0];
        return Integer.parseInt(title.replaceAll("\\D", ""));
    }

    @Test
    public void cityAndDatesListTheCitysHotels_moreLoadsTheNextPage() {
        HotelFristAct first = start(HotelFristAct.class);
        // two nights: check-out the day after tomorrow, picked in the calendar
        click(first, R.id.left_leave_time_layout);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 2);
        // Check-out is two days ahead. The day shown on screen is compared with the text from
        // index 8 of yyyy-MM-dd, so a date ending in -04 gives "04".
        String out = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        ((CalendarView) first.findViewById(R.id.linearcal)).ce.grid.pick(out);
        waitFor("the check-out day", () -> ((android.widget.TextView) first.findViewById(R.id.left_leave_day_tv))
                .getText().toString().equals(out.substring(8)));

        HotelListAct list = search(first, "长春");
        waitForText(list, "共24家");
        ListView rows = (ListView) list.findViewById(R.id.hotel_list_xlistview);
        // the pull header, 20 hotels, the "more" footer
        assertEquals(22, rows.getAdapter().getCount());
        assertTrue(row(rows, 1), row(rows, 1).contains("长春"));

        // Position 21 is the footer.
        android.view.View more = rows.getAdapter().getView(21, null, rows);
        assertEquals("查看更多", ((android.widget.TextView) more).getText().toString());
        assertEquals(android.view.View.VISIBLE, more.getVisibility());
        more.performClick();
        // The second page adds the remaining 4 hotels: 22 + 4 = 26.
        waitFor("the next page", () -> rows.getAdapter().getCount() == 26);
    }

    @Test
    public void thePriceRowOpensThePrices() {
        HotelFristAct first = start(HotelFristAct.class);
        click(first, R.id.left_any_price_layout);
        tapRow((ListView) dialog().findViewById(R.id.sort_selectorlist), 2); // 150-300
        assertEquals("150-300", ((android.widget.TextView) first.findViewById(R.id.left_hotel_price_tv)).getText().toString());
    }

    @Test
    public void priceAndSortChangeTheList() {
        HotelListAct list = search(start(HotelFristAct.class), "北京");
        waitForText(list, "共24家");
        ListView rows = (ListView) list.findViewById(R.id.hotel_list_xlistview);

        click(list, R.id.hotel_list_price_btn);
        tapRow((ListView) dialog().findViewById(R.id.sort_selectorlist), 4); // 600以上
        // The total leaves 24 once the filtered reply has arrived.
        waitFor("the dearer hotels", () -> !texts(list).contains("共24家"));
        int dear = count(list);
        assertTrue(dear > 0 && dear < 24);
        // Rows 1 to dear are the hotels, with row 0 the header, and each must cost at least 600.
        for (int i = 1; i <= dear; i++) {
            assertTrue(row(rows, i), price(row(rows, i)) >= 600);
        }

        click(list, R.id.hotel_list_sort_btn);
        tapRow((ListView) dialog().findViewById(R.id.sort_selectorlist), 1); // 价格从低到高
        // The order is checked on the first two rows and the last hotel row. The unchanged count
        // afterwards shows that sorting keeps the price filter.
        waitFor("the list by price", () -> price(row(rows, 1)) <= price(row(rows, 2))
                && price(row(rows, 2)) <= price(row(rows, dear)));
        assertEquals(dear, count(list));
    }

    @Test
    public void theStarFilterKeepsTheFiveStarHotels() {
        HotelListAct list = search(start(HotelFristAct.class), "上海");
        waitForText(list, "共24家");
        list.findViewById(R.id.hotel_list_filter_btn).performClick();
        // The filter dialog appears after the click, so the test waits until it exists and holds
        // the star tab.
        waitFor("the filter", () -> dialog() != null && dialog().findViewById(R.id.filter_main_star) != null);
        // Keeps this dialog instance so the same one is used after its content changes.
        android.app.Dialog filter = dialog();
        filter.findViewById(R.id.filter_main_star).performClick();
        idle();
        ListView choices = (ListView) filter.findViewById(R.id.filter_selectorlist);
        // Row 1 of the star choices must be the five-star option.
        assertEquals("五星/豪华", row(choices, 1));
        tapRow(choices, 1);
        filter.findViewById(R.id.hotel_filter_btnOK).performClick();
        // Only 8 of the 24 hotels remain.
        waitForText(list, "共8家");
        ListView rows = (ListView) list.findViewById(R.id.hotel_list_xlistview);
        assertTrue(row(rows, 1), row(rows, 1).contains("5星"));
    }

    @Test
    public void areaAndKeywordNarrowTheSearch() {
        HotelFristAct first = start(HotelFristAct.class);
        click(first, R.id.left_area_layout);
        HotelAreaSelectorAct areas = follow(HotelAreaSelectorAct.class);
        click(areas, R.id.area_selector_layout01); // 行政区
        HotelAreaListAct districts = follow(HotelAreaListAct.class);
        waitForText(districts, "朝阳区");
        // Row 2 of the district list is expected to be 朝阳区, which the first screen must show once
        // both results are passed back.
        tapRow((ListView) districts.findViewById(R.id.hotel_area_list_listView), 2);
        // Results go back in the reverse order of opening: the districts to the area selector,
        // then the selector to the first screen.
        returnResult(districts, areas);
        returnResult(areas, first);
        assertTrue(texts(first).contains("朝阳区"));

        click(first, R.id.left_query_btn);
        HotelListAct list = follow(HotelListAct.class);
        // The title starts with 共 once the district's results have loaded.
        waitFor("hotels of the district", () -> texts(list).startsWith("共"));
        int inDistrict = count(list);
        assertTrue(inDistrict > 0 && inDistrict < 24);

        android.view.View field = list.findViewById(R.id.hotel_list_search);
        org.robolectric.Shadows.shadowOf(list).setCurrentFocus(field); // the user tapped the field
        type(list, R.id.hotel_list_search, "如家");
        list.findViewById(R.id.hotel_list_search).dispatchKeyEvent(
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        // The keyword narrows the search within the district: a 如家 hotel shows and no 汉庭 one does.
        waitFor("hotels named 如家", () -> texts(list).contains("如家快捷酒店") && !texts(list).contains("汉庭"));
    }

    @Test
    public void theSelectorPanelListsItsChoices() {
        HotelFristAct first = start(HotelFristAct.class);
        braviria.com.cn.view.SelectorView selector = new braviria.com.cn.view.SelectorView(first);
        selector.setData("搜索半径", new android.widget.ArrayAdapter<String>(first,
                android.R.layout.simple_list_item_1, new String[] {"5km", "10km"}));
        // The selector is added over the screen's content before DialogPopup, and idle lets the
        // popup lay out before its title and rows are read.
        first.addContentView(selector, new android.view.ViewGroup.LayoutParams(-1, -1));
        selector.DialogPopup();
        idle();
        assertTrue(texts(first).contains("搜索半径"));
        assertEquals("10km", row((ListView) selector.findViewById(R.id.selector_list), 1));
    }

    /**
     * Splits the row text on | and returns the number in the field after the field that is exactly
     * ￥, so "A|￥|199|B" gives 199.0. A row with no such field fails the test and shows the row.
     */
    static double price(String row) {
        String[] parts = row.split("\\|");
        // The loop stops one field short so that parts[i + 1] always exists; a ￥ in the last field
        // is never read as a price.
        for (int i = 0; i < parts.length - 1; i++) {
            if (parts[i].equals("￥")) {
                return Double.parseDouble(parts[i + 1]);
            }
        }
        throw new AssertionError("no price in " + row);
    }
}
