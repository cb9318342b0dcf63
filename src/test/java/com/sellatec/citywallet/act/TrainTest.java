/*
 * Runs the train ticket screens end to end against the local server. The tall screen lets the
 * expandable list and forms lay out fully. open starts a new activity with a parcelled copy of the
 * intent the app asked for, and result passes results back the same way, so extras must survive
 * serialization. The booking test runs query, seat, buy, passenger select and add, order detail,
 * payment intent, and then the order list. Other tests cover editing a passenger, the two-day
 * sales limit and an unknown station.
 */
package com.sellatec.citywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;

import com.ih.paywallet.act.Pay_SelectionAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.view.CalendarDialog;
import com.sellatec.citywallet.view.Pay_DialogAct;
import com.sellatec.citywallet.view.calendar.Grid;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import localserver.HomeFixture;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Train tickets: stations and date -> the trains the server has -> a seat -> a new passenger
 * -> the order -> payment; the order list.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class TrainTest extends HomeTestBase {

    private static Intent parceled(Intent i) {
        Parcel p = Parcel.obtain();
        i.writeToParcel(p, 0);
        p.setDataPosition(0);
        // Rewinds before reading; without it createFromParcel would start at the end of the
        // written data.
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    /** Starts the activity the app asked for, its intent handed over through a parcel. */
    private static <T extends Activity> T open(Class<T> c) {
        // intentFor gives the intent the app asked for with this class. Starting from its
        // parcelled copy mimics the system's handover.
        return start(c, parceled(intentFor(c)));
    }

    private static void result(Activity from, Activity to, Intent request) {
        // Delivers the finished screen's result code and a parcelled copy of its result intent to
        // the waiting screen, as the reply to request; idle lets it update.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), parceled(shadowOf(from).getResultIntent()));
        idle();
    }

    @Test
    public void ticketIsBookedForANewPassengerAndPaid() {
        loggedIn();
        Train_MainAct main = start(Train_MainAct.class);
        Calendar c = Calendar.getInstance();
        // The main screen's default date is two days ahead. The weekday that
        // CalendarDialog.getWeek gives for that date must be shown.
        c.add(Calendar.DAY_OF_YEAR, 2);
        // Locale.US keeps the yyyy-MM-dd digits plain, whatever the default locale is.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
        assertTrue(texts(main).contains(CalendarDialog.getWeek(date)));
        click(main, R.id.at_reservation_query_btn);

        // the trains between 长春 and 北京 on that date
        Train_QueryAct query = open(Train_QueryAct.class);
        ExpandableListView list = (ExpandableListView) query.findViewById(R.id.at_query_list);
        // the list is filled when the loading dialogs are gone (the date strip asks again on its first layout)
        waitFor("the trains", () -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() >= 3
                && ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        waitForText(query, "长春");
        // Group 0 is the first train; its label must appear on screen and later on the order.
        String train = (String) list.getExpandableListAdapter().getGroup(0);
        assertTrue(texts(query).contains(train));
        list.expandGroup(0);
        // Child rows exist only after the expanded group is laid out; a seat row is recognized by
        // its train_query_list_child_tv_02 view.
        waitFor("the seats", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.train_query_list_child_tv_02) != null) {
                    return true;
                }
            }
            return false;
        });
        // The first seat of that train, trimmed so it matches the text on the order detail.
        String seat = ((String) list.getExpandableListAdapter().getChild(0, 0)).trim();
        // the first seat row of the train: a tap books it
        android.view.View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (list.getChildAt(i).findViewById(R.id.train_query_list_child_tv_02) != null) {
                row = list.getChildAt(i);
            }
        }
        // performItemClick needs the flat list position and id, so both are taken from the row
        // view itself.
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));

        Train_BuyTicketAct buy = open(Train_BuyTicketAct.class);
        assertTrue(texts(buy).contains(train));

        // no passenger yet: refused
        type(buy, R.id.train_buy_ticket_tv_contact_name, "王芳");
        type(buy, R.id.train_buy_ticket_tv_contact_phone, "13900001111");
        click(buy, R.id.train_buy_ticket_btn_pay);
        assertEquals("请填写乘车人信息!", toast());

        // a new passenger, added and selected
        click(buy, R.id.train_buy_ticket_iv_passenger_info_layout);
        Intent selectIntent = intentFor(Train_PassengerSelectAct.class);
        Train_PassengerSelectAct select = start(Train_PassengerSelectAct.class, parceled(selectIntent));
        // The add button's listener is set once the passenger list has loaded, so clicking earlier
        // would do nothing.
        waitFor("passenger list", () -> select.findViewById(R.id.train_selectperson_btn_add).hasOnClickListeners());
        click(select, R.id.train_selectperson_btn_add);
        Intent addIntent = intentFor(Train_PassengerAddAct.class);
        Train_PassengerAddAct add = start(Train_PassengerAddAct.class, parceled(addIntent));
        type(add, R.id.at_passenger_add_et_username, "李明");
        type(add, R.id.at_passenger_add_et_papers_code, "220102199001011234");
        type(add, R.id.at_passenger_add_et_phone, "13900002222");
        ((Spinner) add.findViewById(R.id.at_passenger_add_spinner_idcard)).setSelection(0);
        click(add, R.id.at_passenger_add_btn_add);
        // The add screen finishes after the server saves the passenger; only then is its result
        // sent back to the select screen.
        waitFor("passenger saved", add::isFinishing);
        result(add, select, addIntent);
        ListView people = (ListView) select.findViewById(R.id.train_selectperson_list);
        // A count of 1 holds only while this phone's user has no other passengers, which is why
        // the edit test switches to its own user.
        assertEquals(1, people.getAdapter().getCount());
        people.performItemClick(null, 0, 0);
        // The right image button confirms the choice and finishes with a result, which result
        // hands back to the buy screen.
        click(select, R.id.app_right_imagebtn);
        result(select, buy, selectIntent);
        assertTrue(texts(buy).contains("李明"));

        click(buy, R.id.train_buy_ticket_btn_pay);
        Train_OrderDetailAAct order = open(Train_OrderDetailAAct.class);
        // The passenger's document number shows once the order detail reply has arrived.
        waitForText(order, "220102199001011234");
        String s = texts(order);
        assertTrue(s, s.contains(train) && s.contains(seat) && s.contains("王芳"));

        click(order, R.id.train_order_detail_btn_pay);
        Intent pay = intentFor(Pay_SelectionAct.class);
        // Train orders go to payment with product code 1008, and their order codes start with T.
        assertEquals("1008", pay.getStringExtra("Produce_code"));
        String orderCode = pay.getStringExtra("Order");
        assertTrue(orderCode, orderCode.startsWith("T"));

        // the order list shows it, waiting for payment
        Train_OrderListAct orders = start(Train_OrderListAct.class);
        waitForText(orders, orderCode);
    }

    /** The row of the passenger manage screen that shows this document number. */
    private static android.view.View passengerRow(Trian_PassengerManageAct manage, String papersId) {
        // Passenger rows are direct children of this layout, not list items, so the children are
        // scanned one by one.
        android.view.ViewGroup rows = (android.view.ViewGroup) manage.findViewById(R.id.at_passenger_manage_layout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.view.View row = rows.getChildAt(i);
            if (papersId.equals(((android.widget.TextView) row.findViewById(R.id.at_passenger_manage_tv_papers_num)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static String shown(android.view.View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void passengerEditedWithoutTouchingTheTypeKeepsIt() {
        loggedIn();
        // a user of its own: the booking test counts its user's passengers
        SharedPreferencesUtil.setSessionid(RuntimeEnvironment.getApplication(), HomeFixture.session("13800000012", PASSWORD));
        Train_PassengerAddAct add = start(Train_PassengerAddAct.class);
        type(add, R.id.at_passenger_add_et_username, "赵敏");
        type(add, R.id.at_passenger_add_et_papers_code, "G12345678");
        type(add, R.id.at_passenger_add_et_phone, "13900003333");
        ((Spinner) add.findViewById(R.id.at_passenger_add_spinner_idcard)).setSelection(1);
        // Idling lets the spinner's selection take effect before the add button reads it.
        idle();
        click(add, R.id.at_passenger_add_btn_add);
        waitFor("passenger saved", add::isFinishing);

        Trian_PassengerManageAct manage = start(Trian_PassengerManageAct.class);
        waitFor("the passenger", () -> passengerRow(manage, "G12345678") != null);
        android.view.View row = passengerRow(manage, "G12345678");
        assertEquals("护照", shown(row, R.id.at_passenger_manage_tv_papers_type));
        // a new phone number, the document type left as it is
        row.findViewById(R.id.at_passenger_manage_ib_edit).performClick();
        ((android.widget.EditText) row.findViewById(R.id.at_passenger_manage_et_phone)).setText("13900004444");
        ((android.widget.EditText) row.findViewById(R.id.at_passenger_manage_et_email)).setText("zm@example.com");
        // The right button saves the edit. The wait ends when the row shows the new phone, since
        // the rows are rebuilt from the reply.
        row.findViewById(R.id.at_passenger_manage_ib_right).performClick();
        waitFor("the saved passenger", () -> passengerRow(manage, "G12345678") != null
                && "13900004444".equals(shown(passengerRow(manage, "G12345678"), R.id.at_passenger_manage_tv_phone)));
        // Only the phone and email were changed, so the document type must still read 护照.
        assertEquals("护照", shown(passengerRow(manage, "G12345678"), R.id.at_passenger_manage_tv_papers_type));
    }

    @Test
    public void ticketsOfTheNextTwoDaysAreNotSold() {
        Train_MainAct main = start(Train_MainAct.class);
        click(main, R.id.at_reservation_layout_calendar);
        CalendarDialog d = (CalendarDialog) ShadowDialog.getLatestDialog();
        // Picking today puts the date inside the two-day window, so the query is refused with the
        // toast and no intent is started.
        d.getCalendarView().ce.grid.pick(Grid.today());
        idle();
        click(main, R.id.at_reservation_query_btn);
        assertEquals("暂不支持购买俩日内的车票", toast());
        assertNull(nextIntent());
    }

    @Test
    public void unknownStationFindsNoTrain() {
        Train_MainAct main = start(Train_MainAct.class);
        ((android.widget.TextView) main.findViewById(R.id.at_reservation_tv_to_city)).setText("火星");
        click(main, R.id.at_reservation_query_btn);
        Train_QueryAct query = open(Train_QueryAct.class);
        // The no-ticket message comes in a Pay_DialogAct, so the wait needs both that type and a
        // showing dialog.
        waitFor("no-ticket message", () -> ShadowDialog.getLatestDialog() instanceof Pay_DialogAct
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您所选择的城市暂未开通或已无票"));
    }

    /**
     * Gathers the text of any view tree. Here it reads the dialog's decor view, which is not an
     * activity.
     */
    private static String texts(android.view.View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(android.view.View v, StringBuilder sb) {
        if (v instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
