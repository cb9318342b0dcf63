/*
 * Checks the pieces beneath the hotel flows without any screen. It covers how a hotel API request
 * URL is built and signed, when a room needs a card guarantee, and how JsonHotelUtil turns replies
 * of two formats into success or an error with a message. The reply checks show that whether an
 * empty result counts as an error depends on the method name passed with the reply.
 */
package braviria.com.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import braviria.com.cn.bean.JsonHotelMessage;
import braviria.com.cn.bean.VouchSetBean;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.http.JsonReq;
import braviria.com.cn.util.ActUtil;
import braviria.com.cn.util.ConstantUtil;
import braviria.com.cn.util.JsonHotelUtil;
import braviria.com.cn.util.MD5;

import org.json.JSONObject;
import org.junit.Test;

/** The rules the jobs rest on: the signed hotel API request, and the checks of a hotel reply. */
public class HotelRulesTest extends HotelTestBase {

    @Test
    public void theHotelRequestCarriesTheEnvelopeAndItsSignature() throws Exception {
        String request = JsonReq.getHotelDetailJson("91601001", "x", false, "2030-01-02", "2030-01-04", 0);
        Uri url = Uri.parse(ActUtil.getURL(Constantparams.GetHotelDetail, request));
        assertEquals("hotel.detail", url.getQueryParameter("method"));
        // The user comes from ConstantUtil, as do the keys used in the signature below.
        assertEquals(ConstantUtil.user, url.getQueryParameter("user"));
        String data = url.getQueryParameter("data");
        JSONObject envelope = new JSONObject(data);
        assertEquals("1.1", envelope.getString("Version"));
        assertEquals("zh_CN", envelope.getString("Local"));
        assertEquals("91601001", envelope.getJSONObject("Request").getString("HotelIds"));
        // The signature takes two MD5 rounds. The first is over the data JSON followed by appKey.
        // The second is over timestamp, then that digest, then secretKey, all joined as strings.
        String expected = MD5.GetMD5Code(url.getQueryParameter("timestamp")
                + MD5.GetMD5Code(data + ConstantUtil.appKey) + ConstantUtil.secretKey);
        assertEquals(expected, url.getQueryParameter("signature"));
        // Pins MD5.GetMD5Code to the standard lowercase hex MD5 of "abc", so a change of encoding
        // or letter case would fail here.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.GetMD5Code("abc"));
    }

    @Test
    public void aRoomWhoseRuleAsksNoGuaranteeNeedsNoCard() {
        VouchSetBean rule = new VouchSetBean();
        rule.setIsRoomCountVouch("false");
        rule.setIsArriveTimeVouch("false");
        // With neither the room-count nor the arrival-time guarantee on, one room arriving at
        // 18:00 needs no card.
        assertFalse(ActUtil.checkIsNeedVouch(rule, "1", "18:00"));
    }

    @Test
    public void anOrderTheServerRefusesIsAFailureWithItsMessage() throws Exception {
        // The small reply format uses return_code and return_message. A non-zero code becomes
        // IsSucceed "false" and keeps the message.
        braviria.com.cn.bean.GenerateHotelOrderBean order = JsonHotelUtil.jsonGenerateHotelOrderFromSamll(
                "{\"return_code\":14,\"return_message\":\"该房型需信用卡担保\"}");
        assertEquals("false", order.getIsSucceed());
        assertEquals("该房型需信用卡担保", order.getErrorMessage());
    }

    @Test
    public void aReplyIsAnErrorWhenItsCodeIsNotZeroOrItHoldsNothing() {
        // Any Code other than "0" makes the reply an error, and its Result string becomes the
        // message.
        JsonHotelMessage m = JsonHotelUtil.logJson("{\"Code\":\"H000006\",\"Result\":\"离店日期必须晚于入住日期\"}",
                Constantparams.method_GetHotelList);
        assertTrue(m.isError());
        assertEquals("离店日期必须晚于入住日期", m.getMessage());

        // Code "0" with an empty Hotels array is still an error for the hotel list, carrying the
        // app's no-more-hotels text.
        m = JsonHotelUtil.logJson("{\"Code\":\"0\",\"Result\":{\"Count\":0,\"Hotels\":[]}}", Constantparams.method_GetHotelList);
        assertTrue(m.isError());
        assertEquals("已经没有更多的酒店了，请更改条件继续查找！", m.getMessage());
        // an empty order list is no error
        assertFalse(JsonHotelUtil.logJson("{\"Code\":\"0\",\"Result\":{\"Count\":0}}",
                Constantparams.GenerateHotelOrderList).isError());
        // a hotel list without hotels is
        assertTrue(JsonHotelUtil.logJson("{\"Code\":\"0\",\"Result\":{\"Count\":3}}", Constantparams.method_GetHotelList)
                .isError());
        // A single hotel object, even an empty one, is enough for success.
        assertFalse(JsonHotelUtil.logJson("{\"Code\":\"0\",\"Result\":{\"Count\":1,\"Hotels\":[{}]}}",
                Constantparams.method_GetHotelList).isError());

        // The return_code format is read as well: a negative code is an error carrying its
        // message.
        m = JsonHotelUtil.logJson("{\"return_code\":-112004,\"return_message\":\"会话超时，请重新登录\"}",
                Constantparams.method_getFavoriteHotelList);
        assertTrue(m.isError());
        assertEquals("会话超时，请重新登录", m.getMessage());
        // For the geo hotel list, an empty data array gives the no-more-data message.
        m = JsonHotelUtil.logJson("{\"return_code\":0,\"data\":[]}", Constantparams.method_getGeoHotelList);
        assertEquals("已经没有更多的数据了!", m.getMessage());
        // no favourites yet is no error
        assertFalse(JsonHotelUtil.logJson("{\"return_code\":0,\"data\":[]}", Constantparams.method_getFavoriteHotelList)
                .isError());
        // Text that is not JSON yields an error reply rather than an exception.
        assertTrue(JsonHotelUtil.logJson("not json", Constantparams.method_GetHotelList).isError());
        // With an empty method name, the IsError and ErrorMessage fields supply the message.
        assertTrue(JsonHotelUtil.logJson("{\"IsError\":true,\"ErrorMessage\":\"酒店已满房\"}", "").getMessage()
                .equals("酒店已满房"));
    }
}
