/*
 * Drives the car module's two lookups as a logged-in user: from the car main screen a tile opens a
 * query screen, an identifier and a second number are typed and submitted, and the detail screen's
 * text must hold the identifier and the record labels. Each step reaches the next screen through
 * follow.
 */
package com.sellatec.citywallet.fee;

import static org.junit.Assert.assertTrue;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.car.CarMainAct;
import com.sellatec.citywallet.car.Cardetail;
import com.sellatec.citywallet.car.Carquery;
import com.sellatec.citywallet.car.Driverdetail;
import com.sellatec.citywallet.car.Driverquery;

import org.junit.Test;

/** Vehicle and violation lookup, driver licence lookup. */
public class CarTest extends FeeTestBase {

    @Test
    public void vehicleWithItsViolations() {
        // The login state goes into shared preferences before any screen of the module is started.
        loggedIn();
        CarMainAct main = start(CarMainAct.class);
        click(main, R.id.car_layout);
        Carquery query = follow(Carquery.class);
        type(query, R.id.reg3_orderid, "吉A12345");
        type(query, R.id.gjj_cardid, "6789");
        click(query, R.id.queryBtn);
        Cardetail detail = follow(Cardetail.class);
        String s = screen(detail);
        // The whole screen text is the failure message, so a failing run shows what was actually
        // rendered.
        assertTrue(s, s.contains("吉A12345") && s.contains("违法记录") && s.contains("罚款金额"));
    }

    @Test
    public void driverLicence() {
        loggedIn();
        CarMainAct main = start(CarMainAct.class);
        click(main, R.id.person_layout);
        Driverquery query = follow(Driverquery.class);
        type(query, R.id.reg3_orderid, "220102199001011111");
        type(query, R.id.gjj_cardid, "3456");
        click(query, R.id.queryBtn);
        Driverdetail detail = follow(Driverdetail.class);
        String s = screen(detail);
        assertTrue(s, s.contains("220102199001011111") && s.contains("累计积分") && s.contains("C1"));
    }
}
