/*
 * Drives the hotel screens end to end against the test server. One test searches a city, opens the
 * result list's map and taps a marker to reach that hotel's detail screen. The other test lets the
 * app's location service locate the phone, then runs a radius search around it. Both tests rely on
 * HotelTestBase's @Before, which resets the search counter and registers MapService for binding;
 * only then can locationServiceStarted create the service later.
 */
package braviria.com.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import braviria.com.cn.act.H_ListDetailAct;
import braviria.com.cn.act.HotelFristAct;
import braviria.com.cn.act.HotelListAct;
import braviria.com.cn.act.HotelListMapAct;
import braviria.com.cn.act.R;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;

import java.lang.reflect.Method;

import org.junit.Test;

/** The list's hotels on the map, and the search around the phone's location. */
public class HotelMapTest extends HotelTestBase {

    @Test
    public void mapMarksTheListsHotels_aTappedMarkOpensItsDetails() throws Exception {
        HotelListAct list = HotelSearchTest.search(start(HotelFristAct.class), "长春");
        waitForText(list, "共24家");
        click(list, R.id.hotel_list_map_btn);
        HotelListMapAct map = follow(HotelListMapAct.class);
        assertTrue(texts(map).contains("长春酒店地图"));
        MapView view = (MapView) map.findViewById(R.id.hotel_list_mapview);
        // The marks are read from the map's first overlay, so the activity has to add its hotel
        // overlay before any other. The map holds 20 marks, while the list reports 24 hotels in
        // all.
        ItemizedOverlay<?> marks = (ItemizedOverlay<?>) view.getOverlays().get(0);
        assertEquals(20, marks.size());

        // the map reports a tap on the fourth mark
        Method onTap = ItemizedOverlay.class.getDeclaredMethod("onTap", int.class);
        onTap.setAccessible(true);
        onTap.invoke(marks, 3);
        String name = marks.getItem(3).getTitle();
        assertTrue(texts(map), texts(map).contains(name));
        click(map, R.id.hotel_list_map_pop_layout);
        H_ListDetailAct detail = follow(H_ListDetailAct.class);
        waitForText(detail, name);
    }

    @Test
    public void nearbySearchFindsTheHotelsAroundTheLocatedCity() {
        HotelFristAct first = start(HotelFristAct.class);
        locationServiceStarted(); // it reports the phone in 长春
        waitFor("the located city", () -> "长春".equals(
                ((TextView) first.findViewById(R.id.left_into_city_tv)).getText().toString()));
        // The center search is started only once the city label shows the located city, because
        // the search is centred on that location.
        click(first, R.id.app_3btn_center);
        click(first, R.id.center_radius_lay);
        tapRow((ListView) dialog().findViewById(R.id.sort_selectorlist), 0); // 5 km
        assertTrue(texts(first).contains("搜索半径：5km"));
        click(first, R.id.center_query_btn);
        HotelListAct list = follow(HotelListAct.class);
        waitFor("the hotels nearby", () -> texts(list).startsWith("共"));
        int near = HotelSearchTest.count(list);
        // A count above 0 and below the city-wide 24 shows the 5 km radius narrowed the result.
        // The row at adapter position 1 must name the city.
        assertTrue(String.valueOf(near), near > 0 && near < 24);
        ListView rows = (ListView) list.findViewById(R.id.hotel_list_xlistview);
        assertTrue(row(rows, 1), row(rows, 1).contains("长春"));
    }
}
