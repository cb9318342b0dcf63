package com.sellatec.mtickets;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.CityWallet_ModuleSecondListAct;
import com.sellatec.citywallet.bean.CityWallet_ModuleItemBean;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.groupon.GrouponTestBase;
import com.sellatec.mtickets.act.MTickets_MerchantListAct;
import com.sellatec.mtickets.util.PromptUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the e-ticket tests. */
public abstract class MTicketsTestBase extends GrouponTestBase {

    /** The app keeps one prompt dialog at a time: one left open by a test must not hide the next test's. */
    @After
    public void closePrompt() {
        PromptUtil.dialogClose();
    }

    /** The 票务 tile's module list (as the home screen builds it), then its entry 电子票. */
    protected static MTickets_MerchantListAct merchants() {
        // Order matters: performItemClick below uses position 2, the third bean (电子票); inserting
        // or reordering beans opens another module.
        ArrayList<CityWallet_ModuleItemBean> beans = new ArrayList<CityWallet_ModuleItemBean>();
        beans.add(new CityWallet_ModuleItemBean("飞机票", R.drawable.citywallet_homepage_icon_plane));
        beans.add(new CityWallet_ModuleItemBean("火车票", R.drawable.citywallet_homepage_icon_train));
        beans.add(new CityWallet_ModuleItemBean("电子票", R.drawable.citywallet_homepage_icon_mticket));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CityWallet_ModuleSecondListAct.class);
        i.putExtra("bean", beans);
        CityWallet_ModuleSecondListAct list = start(CityWallet_ModuleSecondListAct.class, i);
        ((ListView) list.findViewById(R.id.citywallet_modulelst_listview)).performItemClick(null, 2, 2);
        MTickets_MerchantListAct m = follow(MTickets_MerchantListAct.class);
        // Returns only once the merchant list from the server shows "售票中", so callers never see
        // the screen before its rows have loaded.
        waitFor("merchants", () -> texts(m).contains("售票中"));
        return m;
    }

    /** The city chosen earlier in the e-ticket menu (as MTicket_CityListAct stores it). */
    protected static void chosenCity(String id, String name) {
        SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), "city_id", id);
        SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), "city_name", name);
    }

    /**
     * Clicks the view id that belongs with text inside the list's shown rows: of the views with the
     * id, the one with the nearest enclosing group that shows the text.
     */
    protected static void clickInRow(ListView lv, String text, int id) {
        List<View> found = new ArrayList<View>();
        // Only the list's current children are searched, so rows scrolled out of view cannot be
        // found.
        for (int i = 0; i < lv.getChildCount(); i++) {
            collect(lv.getChildAt(i), id, found);
        }
        View best = null;
        int bestDepth = Integer.MAX_VALUE;
        for (View v : found) {
            int depth = 0;
            // Walks up from the view towards the list and stops at the first group whose texts
            // contain the text. The view with the fewest steps wins, so a view in the matching row
            // beats one whose only match is a wider group spanning several rows.
            for (ViewParent p = v.getParent(); p instanceof View && p != lv; p = p.getParent(), depth++) {
                if (texts((View) p).contains(text)) {
                    // Strict less-than: on equal depth the view found first stays chosen.
                    if (depth < bestDepth) {
                        best = v;
                        bestDepth = depth;
                    }
                    break;
                }
            }
        }
        if (best == null) {
            throw new AssertionError("no row " + text);
        }
        best.performClick();
        // Lets the work the click posted run before the caller checks the result.
        idle();
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The texts of the app's own dialog on top (PromptUtil), or "" when none shows. */
    protected static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog is still returned after it is dismissed, hence the isShowing check.
        return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : "";
    }

    /** Presses the view id (dialog_button_ok ...) on the dialog on top. */
    protected static void pressOnDialog(int id) {
        // A dialog with this id must be showing; otherwise findViewById gives null and the click
        // throws.
        View v = ShadowDialog.getLatestDialog().findViewById(id);
        v.performClick();
        idle();
    }
}
