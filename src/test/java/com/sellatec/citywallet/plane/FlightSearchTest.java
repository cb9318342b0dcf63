/*
 * Runs one flight search through the screens and checks the result list. Two cities are picked on
 * the city list and a date three days ahead in the calendar picker, then the query is run. The
 * list must be fare-ascending at first, then follow the time-sort button both ways. The date strip
 * is then moved to the next day. Expected flights come from PlaneFixture for the same cities and
 * dates. Rows are read through the adapter with the header row skipped, and the picker's day cell
 * is found by reading its cell descriptor by reflection.
 */
package com.sellatec.citywallet.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.plane.act.AT_CityListAct;
import com.sellatec.citywallet.plane.act.AT_QueryAct;
import com.sellatec.citywallet.plane.act.AT_ReservationAct;
import com.sellatec.citywallet.plane.act.AT_ReservationCalendarAct;
import com.sellatec.citywallet.plane.view.CustomGallery;
import com.squareup.timessquare.CalendarCellView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import localserver.PlaneFixture;

import org.junit.Test;

/** Cities and a date -> the flights of that day; the date strip moves a day; fare and time sort. */
public class FlightSearchTest extends PlaneTestBase {

    /**
     * Today plus the given days, formatted as yyyy-MM-dd. Calendar carries the sum over month and
     * year ends. Locale.US keeps the digits ASCII whatever the default locale is.
     */
    private static String day(int plus) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, plus);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /** The day cell of the date in the picker (its tag is the picker's own cell descriptor). */
    private static View dayCell(View v, String date) throws ReflectiveOperationException {
        // Cells outside their month are skipped, so an overflow day of a neighbouring month is not
        // matched instead of its real cell.
        if (v instanceof CalendarCellView && ((CalendarCellView) v).isCurrentMonth()) {
            // getDate is looked up on the tag's runtime class and made accessible, because it is
            // not reachable otherwise.
            java.lang.reflect.Method m = v.getTag().getClass().getDeclaredMethod("getDate");
            m.setAccessible(true);
            if (new SimpleDateFormat("yyyy-MM-dd", Locale.US).format((Date) m.invoke(v.getTag())).equals(date)) {
                return v;
            }
        }
        // The search is depth-first and returns the first match. It returns null when no cell of
        // the month shows the date.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = dayCell(((ViewGroup) v).getChildAt(i), date);
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    /** A text of each flight row, in list order (the header row left out). */
    private static List<String> column(ListView lv, int id) {
        List<String> out = new ArrayList<String>();
        // Starting at 1 skips the header row. getView with a null convertView builds a fresh row
        // each time, so the texts come from the adapter's data, not only from rows on screen.
        for (int i = 1; i < lv.getAdapter().getCount(); i++) {
            out.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static int fare(String shown) {
        // Drops the first character, the prefix before the number, and parses the rest, so "Y680"
        // would give 680.
        return Integer.parseInt(shown.substring(1));
    }

    @Test
    public void flightsOfTheDayAreListedAndSorted() throws Exception {
        AT_ReservationAct search = openFlights();
        click(search, R.id.at_reservation_layout_cityselect);
        AT_CityListAct cities = open(AT_CityListAct.class);
        // The departure field gets focus first. The next two row clicks then fill departure and
        // destination, in that order.
        cities.findViewById(R.id.at_city_select_edit_from).requestFocus();
        clickRow((ListView) cities.findViewById(R.id.mainlist), "长春");
        clickRow((ListView) cities.findViewById(R.id.mainlist), "北京");
        click(cities, R.id.app_right_imagebtn);
        result(cities, search);
        assertEquals("长春", ((TextView) search.findViewById(R.id.at_reservation_tv_from_city)).getText().toString());
        assertEquals("北京", ((TextView) search.findViewById(R.id.at_reservation_tv_to_city)).getText().toString());

        String date = day(3);
        click(search, R.id.at_reservation_layout_calendar);
        AT_ReservationCalendarAct cal = open(AT_ReservationCalendarAct.class);
        dayCell(cal.getWindow().getDecorView(), date).performClick();
        idle();
        result(cal, search);
        // substring(8) takes the two day digits of yyyy-MM-dd, the part the search screen shows.
        assertEquals(date.substring(8), ((TextView) search.findViewById(R.id.at_reservation_tv_day)).getText().toString());

        click(search, R.id.at_reservation_query_btn);
        AT_QueryAct query = open(AT_QueryAct.class);
        ListView lv = (ListView) query.findViewById(R.id.at_query_list);
        List<String> expected = PlaneFixture.flights("长春", "北京", date);
        // Waits until the list holds one header row plus one row per flight the fixture knows for
        // that day.
        waitFor("the flights", () -> lv.getAdapter().getCount() == expected.size() + 1);
        see(query, "龙嘉机场");
        // the screen asks for the day's flights twice: both answers are in before the sorting
        runAWhile();
        // first shown by fare, lowest first
        List<String> fares = column(lv, R.id.at_query_tv_price);
        // Each fare must be no higher than the next one.
        for (int i = 1; i < fares.size(); i++) {
            assertTrue(fares.toString(), fare(fares.get(i - 1)) <= fare(fares.get(i)));
        }
        // time sort: earliest first, then (tapped again) latest first
        click(query, R.id.at_query_btn_time_order);
        // Sorting the strings matches sorting by time only while the times have a fixed width. The
        // second tap must give the exact reverse of that order.
        List<String> times = column(lv, R.id.at_query_tv_from_time);
        List<String> sorted = new ArrayList<String>(times);
        java.util.Collections.sort(sorted);
        assertEquals(sorted, times);
        click(query, R.id.at_query_btn_time_order);
        java.util.Collections.reverse(sorted);
        assertEquals(sorted, column(lv, R.id.at_query_tv_from_time));

        // the date strip: the next day's flights
        CustomGallery strip = (CustomGallery) query.findViewById(R.id.at_query_gallery);
        // The strip's first item is the chosen date, so position 1 is the next day.
        assertEquals(date, strip.getAdapter().getItem(0));
        strip.setSelection(1);
        List<String> next = PlaneFixture.flights("长春", "北京", day(4));
        waitFor("the next day's flights", () -> {
            List<String> names = column(lv, R.id.at_query_tv_flight_name);
            // Row names are matched with endsWith, so a shown name may carry text before the
            // fixture's flight name.
            return names.size() == next.size() && names.stream().allMatch(n -> next.stream().anyMatch(n::endsWith));
        });
    }
}
