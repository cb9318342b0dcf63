/*
 * Drives the city picker, started straight by an intent with empty departure and destination, by
 * tapping city labels on its panel and confirming with the title bar's right button. The test
 * checks that two equal cities are refused with a toast. It then checks that a different
 * destination finishes the picker with result code 1 and both cities as extras.
 */
package com.sellatec.citywallet.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.plane.act.AT_StationInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The city picker AT_StationInfo started by intent: two taps on the panel, then confirm. */
public class StationPickerTest extends PlaneTestBase {

    /**
     * Looks only at the panel's direct TextView children and needs the whole label to match, so a
     * city nested deeper, or with extra text, ends in the AssertionError below.
     */
    private static void tap(View panel, String city) {
        for (int i = 0; i < ((ViewGroup) panel).getChildCount(); i++) {
            View v = ((ViewGroup) panel).getChildAt(i);
            if (v instanceof TextView && city.equals(((TextView) v).getText().toString())) {
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + city + " on the panel");
    }

    @Test
    public void twoCitiesArePickedFromThePanel() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AT_StationInfo.class)
                .putExtra("departure", "").putExtra("destination", "");
        AT_StationInfo picker = start(AT_StationInfo.class, i);
        String s = screen(picker);
        assertTrue(s, s.contains("长春") && s.contains("哈尔滨"));
        View panel = picker.findViewById(R.id.station_panel);
        // Focus goes to the departure field first; going by the results below, the first tap sets
        // 长春 as departure and later taps set the destination.
        picker.findViewById(R.id.at_city_select_edit_from).requestFocus();
        tap(panel, "长春");
        tap(panel, "长春");
        click(picker, R.id.app_right_imagebtn);
        // Same departure and destination: the picker stays open and answers with this toast.
        assertEquals("出发城市与到达城市相同", toast());
        tap(panel, "北京");
        click(picker, R.id.app_right_imagebtn);
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("长春", shadowOf(picker).getResultIntent().getStringExtra("fromCity"));
        assertEquals("北京", shadowOf(picker).getResultIntent().getStringExtra("toCity"));
        assertTrue(picker.isFinishing());
    }
}
