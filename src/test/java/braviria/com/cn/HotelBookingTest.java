/*
 * Drives the hotel booking flow through the app's screens. book() presses the booking button on a
 * room row of a detail screen opened with HotelDetailTest.openFirstHotel. Each test then fills the
 * order form, the guest picker, the arrival-time list and the card guarantee screen in turn, and
 * checks what the next screen or the local HotelFixture server holds. Every step works on the
 * screen returned by the step before, so the order of steps matters. One test builds the
 * VouchSetPayAct intent by hand and reads the sent request from the log instead.
 */
package braviria.com.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import braviria.com.cn.act.H_FillOrderAct;
import braviria.com.cn.act.H_ListDetailAct;
import braviria.com.cn.act.HotelFristAct;
import braviria.com.cn.act.HotelUserInfoAct;
import braviria.com.cn.act.HotelUserInfoOkAct;
import braviria.com.cn.act.HotelVouchSetAct;
import braviria.com.cn.act.Hotel_UserAddAct;
import braviria.com.cn.act.R;
import braviria.com.cn.act.VouchSetPayAct;
import braviria.com.cn.bean.RoomsBean;
import braviria.com.cn.bean.UserInfoBean;
import braviria.com.cn.bean.VouchSetBean;
import braviria.com.cn.view.HotelSelectorNumDialogAct;

import localserver.HotelFixture;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Booking a room: rooms, guests, arrival time, credit-card guarantee, the order submitted. */
public class HotelBookingTest extends HotelTestBase {

    /** Presses 预订 of the room in row position of the detail's room list. */
    static H_FillOrderAct book(H_ListDetailAct detail, int position) {
        ListView rooms = (ListView) detail.findViewById(R.id.hotel_detail_list);
        // getView builds the row straight from the adapter, so the row need not be laid out on
        // screen. The callers use positions 1 and 2 for the first room types.
        View room = rooms.getAdapter().getView(position, null, rooms);
        room.findViewById(R.id.h_hotel_detail_roomtype_yuding_btn).performClick();
        return follow(H_FillOrderAct.class);
    }

    @Test
    public void twoRoomsArrivingAfterSixNeedTheCardAndTheOrderIsSubmitted() {
        loggedIn("13800000301");
        H_ListDetailAct detail = HotelDetailTest.openFirstHotel("长春");
        H_FillOrderAct fill = book(detail, 2); // 大床房
        assertTrue(texts(fill), texts(fill).contains("大床房"));
        // Adds a second room, which adds the 入住人2： guest line checked next.
        click(fill, R.id.h_stayin_info_addone);
        assertTrue(texts(fill).contains("入住人2："));

        // the guests come from the common guests, one of them added there
        click(fill, R.id.h_stayin_con_name_lay);
        Hotel_UserAddAct guests = follow(Hotel_UserAddAct.class);
        for (String name : new String[] {"张三", "李四"}) {
            // Each pass opens the add form, types a name and saves it. The success toast is
            // awaited and then cleared, so the next pass cannot match the toast left by the pass
            // before.
            click(guests, R.id.add_user_lay1);
            type(guests, R.id.at_passenger_add_et_username, name);
            guests.findViewById(R.id.at_passenger_add_btn_save).performClick();
            waitFor("the guest saved", () -> "添加常用联系人成功".equals(toast()));
            ShadowToastReset.reset();
        }
        ListView names = (ListView) guests.findViewById(R.id.add_user_list);
        // The two names just saved are the last two rows, so counting from the end picks them
        // whatever guests the list already held.
        tapRow(names, names.getAdapter().getCount() - 2);
        tapRow(names, names.getAdapter().getCount() - 1);
        click(guests, R.id.at_passenger_add_btn_ok);
        // Hands the picker's result back to the order form, as finishing the picker would.
        returnResult(guests, fill);

        type(fill, R.id.h_stayin_info_selector_name_et, "张三");
        type(fill, R.id.h_stayin_info_selector_phone_et, "13800000301");
        click(fill, R.id.h_stayin_info_selector_time_layout);
        tapRow((ListView) dialog().findViewById(R.id.sort_selectorlist), 1); // 18：00-20：00
        // Two rooms with an arrival after six is the case where the next screen is the card
        // guarantee, followed below.
        click(fill, R.id.h_stayin_info_selector_num_next_btn);

        HotelVouchSetAct card = follow(HotelVouchSetAct.class);
        String money = texts(card);
        // The guarantee amount must show as ￥, digits, a dot and at least one decimal. (?s) lets
        // .* span the line breaks of the joined screen text.
        assertTrue(money, money.matches("(?s).*￥\\d+\\.\\d.*"));
        type(card, R.id.card_num_et, "4111111111111111");
        type(card, R.id.card_vcc_et, "123");
        type(card, R.id.card_name_et, "张三");
        type(card, R.id.card_zhengjNo_et, "220102198001011234");
        click(card, R.id.card_youxiao_line);
        // The expiry year and month are picked by row index, so these indexes depend on the fixed
        // contents of the lists.
        tapRow((ListView) dialog().findViewById(R.id.date_list_year), 13); // 2027年
        tapRow((ListView) dialog().findViewById(R.id.date_list_month), 4); // 5月
        // The confirm button lives in the dialog, so the press goes through the dialog's root view
        // to the View overload of click below.
        click(dialog().findViewById(R.id.date_btn_confirm).getRootView(), R.id.date_btn_confirm);
        click(card, R.id.card_owner_bank_line);
        tapRow((ListView) dialog().findViewById(R.id.sort_selectorlist), 0);
        click(card, R.id.card_zhengjian_line);
        tapRow((ListView) dialog().findViewById(R.id.sort_selectorlist), 1); // 护照
        click(card, R.id.vouch_set_next_btn);

        HotelUserInfoAct check = follow(HotelUserInfoAct.class);
        // the card goes with the ID type picked
        braviria.com.cn.bean.RoomsBean room = (braviria.com.cn.bean.RoomsBean) check.getIntent()
                .getSerializableExtra("社区参数bean");
        // Row 1 of the ID-type list picked above arrives as cardIdType "1" in the RoomsBean extra
        // of the check screen.
        assertEquals("1", room.getcardObj().getcardIdType());
        String summary = texts(check);
        // Guests are listed joined by a comma and a space, in the order they were tapped.
        assertTrue(summary, summary.contains("张三, 李四") && summary.contains("18：00-20：00"));
        check.findViewById(R.id.hotel_user_info_btn).performClick();

        HotelUserInfoOkAct ok = follow(HotelUserInfoOkAct.class);
        String done = texts(ok);
        assertTrue(done, done.contains("预订成功"));
        // Takes the text line that follows 订单号： and its line break as the order number, then asks
        // the local server which guests it stored for that order.
        String orderId = done.split("订单号：\n")[1].split("\n")[0];
        assertEquals(java.util.Arrays.asList("张三", "李四"), HotelFixture.orderGuests(orderId));
    }

    @Test
    public void aRoomWithoutGuestNameIsNotBooked() {
        loggedIn("13800000302");
        H_FillOrderAct fill = book(HotelDetailTest.openFirstHotel("北京"), 1);
        // Two rooms, but a guest name is typed only for the first room.
        click(fill, R.id.h_stayin_info_addone);
        type(fill, R.id.h_stayin_room_et1, "王五");
        type(fill, R.id.h_stayin_info_selector_name_et, "王五");
        type(fill, R.id.h_stayin_info_selector_phone_et, "13800000302");
        click(fill, R.id.h_stayin_info_selector_num_next_btn);
        assertEquals("请填写第2间房的入住人姓名", toast());
        // No next intent means no screen was started, so the form stayed open.
        assertEquals(null, nextIntent());
    }

    @Test
    public void aNewGuestJoinsTheGuestsTheServerHolds() {
        loggedIn("13800000303");
        // Seeds one common guest on the server for this user before the picker loads.
        HotelFixture.guests("13800000303", "周一");
        H_FillOrderAct fill = book(HotelDetailTest.openFirstHotel("北京"), 1);
        click(fill, R.id.h_stayin_con_name_lay);
        Hotel_UserAddAct guests = follow(Hotel_UserAddAct.class);
        ListView names = (ListView) guests.findViewById(R.id.add_user_list);
        // The list is filled from the server after the screen opens, so the test waits for the one
        // seeded guest.
        waitFor("the server's guests", () -> names.getAdapter().getCount() == 1);
        click(guests, R.id.add_user_lay1);
        type(guests, R.id.at_passenger_add_et_username, "吴二");
        click(guests, R.id.at_passenger_add_btn_save);
        // The new guest is appended after the server's guest. No wait is used, because the click
        // helper's idle already let the save finish.
        assertEquals(2, names.getAdapter().getCount());
        assertEquals("周一", row(names, 0));
        assertEquals("吴二", row(names, 1));
    }

    @Test
    public void theGuaranteedOrderIsSentWithThePriceOfAllRooms() {
        RoomsBean room = new RoomsBean();
        room.setHotelId("91601001");
        room.setRoomCount("2");
        room.setTotalPrice("358");
        VouchSetBean vouch = new VouchSetBean();
        // Two rooms at 358 each give the 716 set here as the guarantee amount. The sent TotalPrice
        // must be this 716, written as a double (716.0), not the per-room 358.
        vouch.setVouchMoney("716");
        vouch.setVouchMoneyType("1");
        room.setVouchSetBean(vouch);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VouchSetPayAct.class).putExtra("社区参数bean", room)
                .putParcelableArrayListExtra("guestName", new java.util.ArrayList<UserInfoBean>());
        click(start(VouchSetPayAct.class, i), R.id.vouch_set_pay_btn);
        // the request goes out as logged under ---json---
        waitFor("the order sent", () -> !ShadowLog.getLogsForTag("---json---").isEmpty());
        // Only the first message under the tag is read, so it must be the order request.
        String sent = ShadowLog.getLogsForTag("---json---").get(0).msg;
        assertTrue(sent, sent.contains("\"TotalPrice\":\"716.0\""));
    }

    @Test
    public void aTimeListOfTheCallersOwnGivesTheTappedRow() {
        // The started HotelFristAct serves only as the dialog's context.
        HotelSelectorNumDialogAct times = new HotelSelectorNumDialogAct(start(HotelFristAct.class));
        String[] picked = new String[1];
        // The listener stores the tapped label in a one-slot array, since a lambda cannot assign a
        // local variable.
        times.setListener(label -> picked[0] = label);
        times.show();
        // setData runs after show(), so the list tapped below is the caller's own adapter in the
        // dialog already shown.
        times.setData("到店时间", new ArrayAdapter<>(times.getContext(), android.R.layout.simple_list_item_1,
                new String[] {"14:00", "15:00", "16:00", "17:00", "18:00"}));
        // Row 4 is the fifth label, 18:00.
        tapRow((ListView) times.findViewById(R.id.sort_selectorlist), 4);
        assertEquals("18:00", picked[0]);
    }

    /** Clears the toasts shown so far. */
    static final class ShadowToastReset {
        static void reset() {
            org.robolectric.shadows.ShadowToast.reset();
        }
    }

    /**
     * Overload for a View root, used with the dialog root above. It presses the view found by id,
     * then idles so the press's effects are done before the next lookup.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }
}
