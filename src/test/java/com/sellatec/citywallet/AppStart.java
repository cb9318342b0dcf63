/*
 * Starts the program as the launcher would and follows it through AppFirst and AppHomeAct to the
 * home screen. It prints each screen's visible texts and saves a PNG of each under target/screens.
 * NATIVE graphics mode lets Canvas drawing produce real pixels for those pictures. The home screen
 * counts as reached once one module tile's label is shown.
 */
package com.sellatec.citywallet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sellatec.citywallet.act.AppFirst;
import com.sellatec.citywallet.act.AppMainForVip;
import com.sellatec.citywallet.zhang_yin_act.AppHomeAct;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start, as the launcher starts it: AppFirst -> AppHomeAct (init, fee kinds, version
 * check against the local server) -> the home screen AppMainForVip. Prints each screen's texts and
 * writes its picture to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void launcherReachesHomeWithModuleTiles() throws IOException {
        Activity first = start(AppFirst.class);
        show(first);
        Activity splash = follow(AppHomeAct.class);
        show(splash);
        Activity home = follow(AppMainForVip.class);
        // The tiles need not be in the view when follow returns, so the test waits for one tile's
        // label.
        waitFor("module tiles", () -> texts(home).contains("生活缴费"));
        show(home);
        assertTrue(texts(home).contains("生活缴费"));
    }

    static void show(Activity a) throws IOException {
        View v = a.getWindow().getDecorView();
        System.out.println("=== " + a.getClass().getName() + "\n" + texts(a));
        // Bitmap.createBitmap rejects a zero width or height, so a screen not laid out only gets
        // its texts printed.
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            return;
        }
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File dir = new File("target/screens");
        // mkdirs does nothing if the folder exists; each picture is named by the activity's simple
        // name and overwritten on the next run, for example AppMainForVip.png.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, a.getClass().getSimpleName() + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
