/*
 * Feeds raw reply strings to MallStoreJsonUtil and checks what its parsers return for a failed
 * reply, a non-JSON string and a successful order-list reply.
 */
package com.ih.mallstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ih.mallstore.util.MallStoreJsonUtil;
import com.sellatec.citywallet.ticket.OrderListByTypeBean;

import org.junit.Test;

/** The reply checks the mall's screens rest on. */
public class ReplyRulesTest extends MallTestBase {

    @Test
    public void failedRepliesLeaveEmptyResults() {
        String failed = "{\"return_code\":-112004,\"return_message\":\"会话超时，请重新登录\"}";
        OrderListByTypeBean orders = MallStoreJsonUtil.getOrderListByTypeJson(failed);
        // With a nonzero return_code the parsers fall back: no order list, a total of -1, one page
        // and no goods.
        assertNull(orders.getOrderInfoList());
        assertEquals(-1, MallStoreJsonUtil.getTotalNum(failed));
        assertEquals(1, MallStoreJsonUtil.getTotalPage(failed));
        assertTrue(MallStoreJsonUtil.getSublistGoods(failed).isEmpty());
        assertEquals("-112004", MallStoreJsonUtil.getJSONCode(failed));
        // Text that is not JSON yields an empty code instead of an exception.
        assertEquals("", MallStoreJsonUtil.getJSONCode("not json"));
    }

    @Test
    public void orderListReply() {
        String ok = "{\"return_code\":0,\"data\":{\"total\":\"1\",\"page_total\":\"1\",\"current_page\":\"1\","
                + "\"order_info\":[{\"code\":\"A1\",\"amount\":\"12.5\",\"timestamp\":\"2024-03-01 10:00:00\",\"status\":\"11\"}]}}";
        OrderListByTypeBean orders = MallStoreJsonUtil.getOrderListByTypeJson(ok);
        assertEquals("1", orders.getTotal());
        // An amount of 12.5 in the reply comes back padded to two decimals.
        assertEquals("12.50", orders.getOrderInfoList().get(0).getAmount());
    }
}
