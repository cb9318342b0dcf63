/*
 * Calls the OpenAPI movie, car-expo and train-order methods against the local server and records
 * which callback fires. A Reply keeps the callback kind, the method name and the message. await
 * polls until the kind is set, because the calls answer asynchronously. Before each test the
 * loading activity is started to supply a context, and the base addresses the calls read are
 * written to SharedPreferences. The tests chain calls, so a film id, waiting number or order code
 * from one reply feeds the next call.
 */
package com.sellatec.citywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ih.impl.base.CallBack;
import com.ih.impl.call.OpenAPI;
import com.ih.impl.constants.Urls;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import localserver.HomeFixture;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

/** The impl OpenAPI movie, car-expo and train-order calls send their request and report the reply. */
public class OpenApiTest extends HomeTestBase {

    /** What a call reported: which callback, the method and the reply. */
    static final class Reply extends CallBack {
        /**
         * Stays null until a callback runs; await uses it as the done flag.
         */
        String kind;
        String method;
        String json;

        @Override
        public void onSuccess(String method, String jsonMessage) {
            set("success", method, jsonMessage);
        }

        @Override
        public void onFailure(String method, String jsonMessage) {
            set("failure", method, jsonMessage);
        }

        /**
         * A transport error is recorded with the kind exception, so an assertion expecting success
         * or failure fails and shows the message.
         */
        @Override
        public void onHTTPException(String method, String message) {
            set("exception", method, message);
        }

        /**
         * Each callback overwrites all three fields, so if more than one fires, the last one is
         * what the test sees.
         */
        private void set(String k, String m, String j) {
            kind = k;
            method = m;
            json = j;
        }
    }

    private Activity app;

    @Before
    public void addresses() {
        // The loading activity only serves as the Activity context that the OpenAPI calls take.
        app = start(AppLoadingAct.class);
        // as the app's start stores them
        SharedPreferencesUtil.setString(app, "url_api", Constantparams.url_api);
        SharedPreferencesUtil.setString(app, "URL_Movie", Urls.MOVIE_URL_API);
    }

    private static Reply await(Reply r) {
        waitFor("the reply", () -> r.kind != null);
        return r;
    }

    @Test
    public void movieCallsReportTheirReply() throws Exception {
        Reply hot = new Reply();
        OpenAPI.movieGetHotFilms(app, hot);
        assertEquals("success", await(hot).kind);
        assertEquals("getHotFilms", hot.method);
        // The hot-films reply carries its list under data; the first film's id is used below.
        JSONArray films = new JSONObject(hot.json).getJSONArray("data");
        assertTrue(hot.json, hot.json.contains("星际归途"));

        // a showing of the first film, one seat locked, then shown as taken
        String film = films.getJSONObject(0).getString("filmId");
        Reply waits = new Reply();
        OpenAPI.movieGetWaitingByFilmAndCinema(app, waits, film, "101");
        // Takes the waiting number of the first showing of that film at cinema 101, for the seat
        // locks.
        String wait = new JSONObject(await(waits).json).getJSONArray("data").getJSONObject(0).getString("waitNo");
        Reply lock = new Reply();
        // Seat 3-5 is locked once, with u1 as the last argument. The same seat requested again
        // with u2 must fail with 座位已被选择.
        OpenAPI.movieLockSeat(app, lock, "3-5", wait, "1", PHONE, "", "u1");
        assertEquals(lock.json, "success", await(lock).kind);
        Reply again = new Reply();
        OpenAPI.movieLockSeat(app, again, "3-5", wait, "1", PHONE, "", "u2");
        assertEquals("failure", await(again).kind);
        assertTrue(again.json.contains("座位已被选择"));

        Reply city = new Reply();
        // The server answers the city 拉萨 with a failure reply.
        OpenAPI.movieGetCityDetail(app, city, "拉萨");
        assertEquals("failure", await(city).kind);
    }

    @Test
    public void carExpoCallsReportTheirReply() {
        Reply news = new Reply();
        OpenAPI.carExpoNewsGetLast(app, news, "", "10");
        assertEquals("success", await(news).kind);
        assertTrue(news.json.contains("长春国际汽车博览会开幕"));

        // publishing needs a login
        Reply anonymous = new Reply();
        // No loggedIn yet, so no session is stored, and publishing fails with the code -112004 in
        // the reply.
        OpenAPI.carExpoTimeLinePublish(app, anonymous, "2", "试驾感受", "动力充沛", "", "");
        assertEquals("failure", await(anonymous).kind);
        assertTrue(anonymous.json.contains("-112004"));

        loggedIn();
        Reply post = new Reply();
        OpenAPI.carExpoTimeLinePublish(app, post, "2", "试驾感受", "动力充沛", "", "");
        // After loggedIn the same publish succeeds, and the post then appears in the latest
        // timeline.
        assertEquals(post.json, "success", await(post).kind);
        Reply timeline = new Reply();
        OpenAPI.carExpoTimeLineGetLast(app, timeline, "", "10");
        assertTrue(await(timeline).json.contains("试驾感受"));
    }

    @Test
    public void aTrainOrderIsDeletedByItsCode() {
        loggedIn();
        // The fixture creates an order for this phone and returns its code, which the delete call
        // takes.
        String code = HomeFixture.trainOrder(PHONE);
        Reply del = new Reply();
        OpenAPI.trainOrderDel(app, del, code);
        assertEquals(del.json, "success", await(del).kind);
        Reply orders = new Reply();
        OpenAPI.trainOrderGet(app, orders);
        // The reply is passed as the message, so a failure shows the whole order list that still
        // holds the code.
        assertFalse(await(orders).json, orders.json.contains(code));
    }
}
