/*
 * Gives the app's Robolectric tests a common reset and common steps: before each test, caches and
 * singletons held in static fields are cleared by reflection; launch and startNext bring up
 * activities the way the system would; and helpers count log lines, check banner size and read or
 * write static fields.
 */
package com.calveno.shooter.jrtt;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;

import android.support.v4.content.FileProvider;

import com.lorvibex.sdk.common.SdkController;
import com.lorvibex.sdk.gdt.view.list.GDTListNativeADViews;
import com.teldavel.game.XjmnqViews;
import com.teldavel.game.download.DownLoadUtil;
import com.teldavel.game.download.FileUtil;
import com.teldavel.game.download.UpdateManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: Robolectric creates the manifest's Application for each test; the
 * app's singletons outlive a test inside one Robolectric sandbox, so they are cleared first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected Application app;

    @Before
    public void clearAppState() throws Exception {
        // Log lines are cleared so logCount sees only this test's lines.
        app = RuntimeEnvironment.getApplication();
        ShadowLog.clear();
        ((Map<?, ?>) getStatic(FileProvider.class, "sCache")).clear();
        ((Map<?, ?>) getStatic(SdkController.class, "sdkMap")).clear();
        // splashShowing starts true; tests that work on rows set it false themselves.
        SdkController.splashShowing = true;
        SdkController.currentActivityClassPath = null;
        // Private statics are written by reflection; a renamed field makes setup throw
        // NoSuchFieldException for every test.
        setStatic(SdkController.class, "currentActivityWeakRef", null);
        setStatic(SdkController.class, "starActivityCount", 0);
        setStatic(GDTListNativeADViews.class, "instance", null);
        setStatic(GDTListNativeADViews.class, "onNoAdTime", 0);
        setStatic(XjmnqViews.class, "instance", null);
        setStatic(DownLoadUtil.class, "instance", null);
        setStatic(FileUtil.class, "sharedPreferences", null);
        setStatic(UpdateManager.class, "receiverRegistered", false);
        setStatic(SplashPermissionActivity.class, "instance", null);
    }

    /** Starts the launcher activity that the manifest names, as the launcher app would. */
    protected ActivityController<? extends Activity> launch() throws Exception {
        // The launcher class comes from the manifest's launch intent, and setup takes it through
        // create, start and resume.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, launch).setup();
    }

    /** Starts the activity that the last startActivity call asked for. */
    protected ActivityController<? extends Activity> startNext() throws Exception {
        // Robolectric hands out each started intent once, so a second call sees the next one; with
        // none pending this throws NullPointerException.
        Intent next = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, next).setup();
    }

    /** A banner spans the screen's width at a 6.4:1 ratio. */
    protected static void assertBannerSize(Activity activity, View banner) {
        // E.g. a 1080-pixel-wide screen expects width 1080 and height round(1080 / 6.4) = 169.
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screen);
        assertEquals(screen.x, banner.getLayoutParams().width);
        assertEquals(Math.round(screen.x / 6.4f), banner.getLayoutParams().height);
    }

    protected static long logCount(String tag, String text) {
        // Counts messages containing text under exactly this tag, so one line can match several
        // texts.
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }

    protected static Object getStatic(Class<?> cls, String name) throws Exception {
        // getDeclaredField sees only fields declared on cls itself, not inherited ones.
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    protected static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
