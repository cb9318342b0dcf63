/*
 * Seeds the local server through HomeFixture with news items and a notice. It then checks the news
 * list's paging, the news detail screen, and the notice screen, which reads the stored init reply.
 * The tall-screen qualifier lets the list lay out all rows, so the footer exists as a child view.
 * waitFor and waitForText poll because server replies arrive off the main thread.
 */
package com.sellatec.citywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.zhang_yin_act.AppHomeAct;

import java.util.LinkedHashMap;
import java.util.Map;

import localserver.HomeFixture;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** News list and one news item; the notices of the init reply. */
@Config(qualifiers = "w360dp-h3000dp")
public class NewsTest extends HomeTestBase {

    @Test
    public void newsListPagesAndOpensOne() {
        // 24 items with 20 to a page: the first page holds 第24号 down to 第5号, so 第4号 only appears
        // after loading more.
        for (int i = 1; i <= 24; i++) {
            HomeFixture.news("公交线路调整通知（第" + i + "号）", "<p>第" + i + "号线路调整。</p>");
        }
        NewsAct news = start(NewsAct.class);
        waitForText(news, "公交线路调整通知（第24号）");
        ListView lv = (ListView) news.findViewById(R.id.app_news_lv);
        // 20 a page (plus the pull header and the footer)
        assertEquals(22, lv.getAdapter().getCount());

        // the footer asks for the next, older page
        for (int i = 0; i < lv.getChildCount(); i++) {
            View v = lv.getChildAt(i);
            // The footer is found by its label among the laid-out children, so it must be on
            // screen for the click to happen.
            if (v instanceof TextView && "查看更多".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        // Any count above 22 means the second page was appended to the first.
        waitFor("second page", () -> lv.getAdapter().getCount() > 22);
        waitForText(news, "公交线路调整通知（第4号）");

        // Position 1 is the first news row after the header, the newest item, 第24号.
        lv.performItemClick(null, 1, 1);
        NewsDetailAct detail = follow(NewsDetailAct.class);
        assertTrue(texts(detail), texts(detail).contains("公交线路调整通知（第24号）"));
    }

    @Test
    public void noticesOfTheInitReply() {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("title", "系统升级公告");
        n.put("content", "本周六凌晨系统升级，暂停服务两小时。");
        n.put("date", "2024-05-01");
        // true adds the notice on the server; the finally block removes it again, so later tests
        // don't see it.
        HomeFixture.notice(n, true);
        try {
            // the splash's init stores the reply that the notice screen reads
            start(AppHomeAct.class);
            // The wait ends once the init key holds anything other than the ___no_data___ marker,
            // that is, once the splash screen has stored a reply.
            waitFor("init reply", () -> !"___no_data___".equals(com.sellatec.citywallet.util.SharedPreferencesUtil
                    .getString(org.robolectric.RuntimeEnvironment.getApplication(), "init")));
            NoticeAct notice = start(NoticeAct.class);
            assertTrue(texts(notice), texts(notice).contains("系统升级公告"));
            click(notice, R.id.app_main_group_notic_layout);
            Service_ContentAct content = follow(Service_ContentAct.class);
            assertTrue(texts(content).contains("本周六凌晨系统升级，暂停服务两小时。"));
        } finally {
            HomeFixture.notice(n, false);
        }
    }
}
