/*
 * Exercises the home screen's module list in edit mode: removing a tile, adding it back through
 * the add screen's activity result, and dragging a tile. It also opens a module and checks the
 * back-key exit dialog, which clears the login. Gestures are sent as MotionEvents straight to the
 * ListView at coordinates taken from row views. The tall-screen qualifier keeps every row laid out
 * as a list child, so touch can find it. Intents passed between activities go through a Parcel, as
 * the system hands them over. SharedPreferences flags record which modules are shown.
 */
package com.sellatec.citywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.VipModuleBean;
import com.sellatec.citywallet.government.Hallmain;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's module tiles: open, remove, add back, reorder; the exit dialog. */
@Config(qualifiers = "w360dp-h1000dp")
public class HomeModulesTest extends HomeTestBase {

    /** The module names in the list's order. */
    private static List<String> tiles(AppMainForVip home) {
        // Walks the adapter rather than the visible children; the instanceof check drops the
        // header and any other non-module item, so the result follows the data order.
        ListAdapter a = ((ListView) home.findViewById(R.id.vip_list)).getAdapter();
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < a.getCount(); i++) {
            Object o = a.getItem(i);
            if (o instanceof VipModuleBean) {
                out.add(home.getString(((VipModuleBean) o).getStr_res()));
            }
        }
        return out;
    }

    /** A finger down on the view viewId of the list row at position, moved to the row at toPosition, lifted. */
    private static void touch(ListView lv, int position, int viewId, int toPosition) {
        idle();
        // getChildAt takes an index relative to the first visible row, hence the subtraction.
        // Positions count the header, so position 1 is the first tile.
        View row = lv.getChildAt(position - lv.getFirstVisiblePosition());
        View target = row.findViewById(viewId);
        Rect r = new Rect();
        target.getDrawingRect(r);
        // Turns the target's local drawing rect into list coordinates, so the down event lands on
        // the centre of that icon and not elsewhere in the row.
        lv.offsetDescendantRectToMyCoords(target, r);
        View to = lv.getChildAt(toPosition - lv.getFirstVisiblePosition());
        // The move and up events aim at the vertical middle of the destination row, with x
        // unchanged, so the gesture is a straight vertical drag.
        float toY = to.getTop() + to.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // All three events share down time t; the move follows at t+30 ms and the lift at t+60 ms,
        // so the list sees one ordered gesture.
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, r.exactCenterX(), toY, 0));
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, r.exactCenterX(), toY, 0));
        // Idling afterwards lets the list finish handling the gesture and relayout before the
        // caller reads tiles.
        idle();
    }

    /** The intent as another activity gets it: through a parcel, as the system hands it over. */
    private static Intent parceled(Intent i) {
        Parcel p = Parcel.obtain();
        i.writeToParcel(p, 0);
        // Rewinds to the start before reading; without it createFromParcel would read from the end
        // of the written data.
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    @Test
    public void removedModuleIsOfferedAgainAndOpens() {
        AppMainForVip home = start(AppMainForVip.class);
        // The default order of the six tiles; the later steps rely on 旅游通 being fourth.
        assertEquals("[政务大厅, 生活缴费, 长春商城, 旅游通, 车行通, 名医导航]", tiles(home).toString());

        // edit mode: the remove icon of 旅游通 (row 4 after the header) takes it off the home screen
        click(home, R.id.vip_edit);
        ListView lv = (ListView) home.findViewById(R.id.vip_list);
        // From and to are the same row, so this is a tap on the remove icon with no movement.
        touch(lv, 4, R.id.click_remove, 4);
        assertEquals("[政务大厅, 生活缴费, 长春商城, 车行通, 名医导航]", tiles(home).toString());
        // The stored flags follow the module order: 旅游通 is fourth, so index 3 turns to "0" when it
        // is hidden and back to "1" once added again.
        assertEquals("0", SharedPreferencesUtil.getLastVipItems(home)[3]);

        // the add screen offers just the hidden module; a tap adds it back
        click(home, R.id.vip_add);
        Intent addIntent = intentFor(CityWallet_ModuleAddAct.class);
        // The add screen gets a parcelled copy of the intent the home screen asked for, so its
        // extras must survive serialization.
        CityWallet_ModuleAddAct add = start(CityWallet_ModuleAddAct.class, parceled(addIntent));
        GridView grid = (GridView) add.findViewById(R.id.citywallet_module_add_gridview);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("旅游通", add.getString(((VipModuleBean) grid.getAdapter().getItem(0)).getStr_res()));
        // Tapping the single offered module adds it, and the grid empties to 0 items.
        grid.performItemClick(null, 0, 0);
        assertEquals(0, grid.getAdapter().getCount());
        add.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(add.isFinishing());
        // Hands the home screen the add screen's result code and a parcelled copy of its result
        // intent, as onActivityResult would receive them.
        shadowOf(home).receiveResult(addIntent, shadowOf(add).getResultCode(), parceled(shadowOf(add).getResultIntent()));
        idle();
        assertTrue(tiles(home).toString(), tiles(home).contains("旅游通"));
        assertEquals("1", SharedPreferencesUtil.getLastVipItems(home)[3]);

        // the tile opens its module: 政务大厅 is the government hall
        lv.performItemClick(null, 1, 1);
        assertEquals(Hallmain.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void dragHandleMovesTile() {
        AppMainForVip home = start(AppMainForVip.class);
        click(home, R.id.vip_edit);
        // Dragging row 1 (政务大厅) onto row 3 puts it third, and the two tiles below it each move up
        // one place.
        touch((ListView) home.findViewById(R.id.vip_list), 1, R.id.drag_handle, 3);
        assertEquals("[生活缴费, 长春商城, 政务大厅, 旅游通, 车行通, 名医导航]", tiles(home).toString());
    }

    @Test
    public void exitDialogEndsTheSession() {
        // Seeds the login preferences before the screen starts, so isLogin is true at first.
        loggedIn();
        AppMainForVip home = start(AppMainForVip.class);
        assertTrue(ActUtil.isLogin(home));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.dialog_button_ok).performClick();
        // Idling lets the confirm button's exit work run before the checks.
        idle();
        assertTrue(home.isFinishing());
        // Checked on the application context because the home activity is already finishing.
        assertFalse(ActUtil.isLogin(RuntimeEnvironment.getApplication()));
    }
}
