/*
 * Robolectric tests of the app's ads: the splash page's countdown and exit, the bottom banner
 * added to the current activity and its refresh, the timed interstitial, the per-activity native
 * ad pool that list rows draw from, event reporting, and launcher helpers. Each test moves
 * activities through ActivityController, advances the paused main looper with idle so timers fire
 * without waiting, and checks views, started intents and counts of log lines. AppTestSupport
 * resets static SDK state before each test; several tests blank a Const id to force a failure
 * path.
 */
package com.calveno.shooter.jrtt;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvibex.sdk.common.SdkController;
import com.lorvibex.sdk.common.entity.Const;
import com.lorvibex.sdk.gdt.view.list.GDTListNativeADViews;
import com.lorvibex.sdk.gdt.view.normal.GDTSplashAdsActivity;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.teldavel.game.util.GameCtrl;
import com.xiaoji.emulator.ui.activity.AppStoreActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends AppTestSupport {

    /**
     * Runs every main-looper task due within millis of simulated time, which is how countdowns and
     * refresh timers advance.
     */
    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The bottom container GDTBannerLifeCycle adds to the decor view, or null. */
    private static FrameLayout bannerContainer(Activity activity) {
        // Only the decor view's last child is checked, and only an exact FrameLayout with bottom
        // gravity counts, so a QTFrameLayout or other subclass is not taken for the banner
        // container.
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        View last = decor.getChildAt(decor.getChildCount() - 1);
        if (last.getClass() == FrameLayout.class
                && ((FrameLayout.LayoutParams) last.getLayoutParams()).gravity == Gravity.BOTTOM) {
            return (FrameLayout) last;
        }
        return null;
    }

    private static long interstitialsShown() {
        return logCount("GDTInteractionLifeCycle", "onADOpened");
    }

    /**
     * Each native load logs a 'game native id' line, so this counts loads, retries included.
     */
    private static long nativeLoads() {
        return logCount("GDTListNativeADViews", "game native id");
    }

    @Test
    public void splashPageTicksIgnoresBackAndLeavesOnce() throws Exception {
        ActivityController<? extends Activity> launcher = launch();
        Activity splash = startNext().get();
        assertTrue(splash instanceof GDTSplashAdsActivity);
        TextView skip = splash.findViewById(splash.getResources().getIdentifier("tv_skip", "id", app.getPackageName()));
        // The countdown starts at 5 and drops one per second of looper time.
        assertEquals("点击跳过 5", skip.getText().toString());
        idle(1000);
        assertEquals("点击跳过 4", skip.getText().toString());

        // Back is ignored while the countdown runs.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // The remaining four seconds end the countdown; the splash finishes and clears
        // splashShowing, and resuming the launcher afterwards starts no second splash.
        idle(4000);
        assertTrue(splash.isFinishing());
        assertFalse(SdkController.splashShowing);
        launcher.pause().resume();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void splashLeftDuringItsAdLeavesOnReturnWithoutFetchingAgain() throws Exception {
        launch();
        ActivityController<? extends Activity> splash = startNext();
        // Paused when the countdown ends, the splash waits and finishes only on resume; a single
        // onADPresent shows the ad was not loaded again.
        splash.pause();
        idle(5000);
        assertFalse(splash.get().isFinishing());
        splash.resume();
        assertTrue(splash.get().isFinishing());
        assertEquals(1, logCount("GDTSplashAdsActivity", "onADPresent"));
    }

    @Test
    public void splashWithoutPlacementIdStillLeaves() throws Exception {
        launch();
        // Blanking the placement id after launch makes the splash finish during setup instead of
        // staying on an ad that cannot load.
        Const.GDT_SPLASH_POSID = "";
        Activity splash = startNext().get();
        assertTrue(splash.isFinishing());
        assertFalse(SdkController.splashShowing);
    }

    @Test
    public void bannerSitsAtTheBottomOfTheCurrentActivityAtScreenWidth() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        Activity launcher = controller.get();
        FrameLayout container = bannerContainer(launcher);
        assertNotNull(container);
        // The container is added at setup but stays empty until the ad loads within two seconds.
        assertEquals(0, container.getChildCount());

        idle(2000);
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        assertTrue(banner instanceof UnifiedBannerView);
        assertBannerSize(launcher, banner);

        // A paused activity keeps its banner view for now.
        controller.pause();
        idle(2000);
        assertSame(banner, container.getChildAt(0));

        // By 46 s after setup the banner has been replaced by a new view, still the only child.
        idle(42000);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) != banner);
    }

    @Test
    public void bannerWaitsForItsActivityToBeCurrentAndStopsAtDestroy() throws Exception {
        ActivityController<? extends Activity> launcher = launch();
        FrameLayout container = bannerContainer(launcher.get());
        // With the splash on top the launcher is not current, so no banner loads into its
        // container; resuming and destroying it at once leaves none added later.
        startNext();
        idle(2000);
        assertEquals(0, container.getChildCount());

        launcher.pause().resume();
        launcher.pause().stop().destroy();
        idle(2000);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void listedActivityGetsNoBanner() {
        // AppStoreActivity_ gets no bottom container at all, even after two seconds.
        Activity store = Robolectric.buildActivity(AppStoreActivity_.class).setup().get();
        idle(2000);
        assertNull(bannerContainer(store));
    }

    @Test
    public void timerRefreshSkipsAdScreensAndShowsTheInterstitialOnTheCurrentActivity() throws Exception {
        ActivityController<? extends Activity> launcher = launch();
        startNext();
        // While the splash is current, 42 s pass with no interstitial; once the launcher is
        // current again, 40 more seconds show exactly one.
        idle(42000);
        assertEquals(0, interstitialsShown());

        launcher.pause().resume();
        idle(40000);
        assertEquals(1, interstitialsShown());
    }

    @Test
    public void interstitialIsNotShownAfterDestroy() throws Exception {
        ActivityController<? extends Activity> launcher = launch();
        // The interstitial timer armed on the launcher has run 40 s; after destroy, three more
        // seconds open nothing.
        idle(40000);
        launcher.pause().stop().destroy();
        idle(3000);
        assertEquals(0, interstitialsShown());
    }

    @Test
    public void nativeAdsAreLoadedPerActivityAndHandedOutInBatchesOfSeven() {
        ActivityController<HostListActivity> host = Robolectric.buildActivity(HostListActivity.class).setup();
        GDTListNativeADViews ads = GDTListNativeADViews.getInstance();
        // Setting up the host starts one load; seven rows take seven distinct views, the emptied
        // batch starts a second load once the looper runs, and getAdView then serves a view from
        // the new batch.
        assertEquals(1, nativeLoads());
        Set<NativeExpressADView> first = new HashSet<>();
        for (int i = 0; i < 7; i++) {
            first.add(ads.returnNativeAdView(host.get()));
        }
        assertEquals(7, first.size());
        idle(0);
        assertEquals(2, nativeLoads());
        NativeExpressADView next = ads.getAdView(host.get());
        assertFalse(first.contains(next));

        FrameLayout row = new FrameLayout(host.get());
        row.addView(next);
        // Destroying the host drops its pool, so getAdView returns null, but a view already placed
        // in a row keeps its parent.
        host.pause().stop().destroy();
        assertNull(ads.getAdView(host.get()));
        assertSame(row, next.getParent());
    }

    @Test
    public void nativeNoAdIsRetriedThreeTimes() {
        // An empty app id makes every load fail; the first attempt plus three retries make four
        // loads, and the pool stays empty.
        Const.GDT_APP_ID = "";
        Activity host = Robolectric.buildActivity(HostListActivity.class).setup().get();
        idle(1000);
        assertEquals(4, nativeLoads());
        assertNull(GDTListNativeADViews.getInstance().getAdView(host));
    }

    @Test
    public void adEventsReachAnalyticsOnlyWithAnAppOrContext() throws Exception {
        launch();
        startNext();
        // the launcher's banner and the splash
        assertEquals(2, logCount("SdkController", "统计: ADS_SHOW"));
        assertEquals(1, logCount("SdkController", "统计: ADS_EXPOSURE"));
        // With the application as context the event logs under GameCtrl's tag, and neither
        // reporter logs a failure.
        GameCtrl.onEvent(app, "GAME_EVENT", new HashMap<String, String>());
        assertEquals(1, logCount("GameCtrl", "统计: GAME_EVENT"));
        assertEquals(0, logCount("SdkController", "统计失败") + logCount("GameCtrl", "统计失败"));

        // A null context, or a cleared SdkController.app, drops the event with no log line naming
        // it at all.
        GameCtrl.onEvent(null, "DROPPED", new HashMap<String, String>());
        SdkController.app = null;
        SdkController.onEvent("DROPPED", new HashMap<String, String>());
        assertEquals(0, logCount("GameCtrl", "DROPPED") + logCount("SdkController", "DROPPED"));
    }

    @Test
    public void adsConfigKeepsValuesWithoutItsFileAndPrivateFieldsAreSetByName() throws Exception {
        Activity launcher = launch().get();
        // A missing config file leaves the values already read untouched.
        Const.initJsonConfig(app, "missing.json");
        assertEquals("1110000001", Const.GDT_APP_ID);

        // setStringPrivateField writes a private String field by name; an unknown name is skipped
        // without an exception, so the next line still runs.
        Const.setStringPrivateField(launcher, "app_name", "renamed");
        Const.setStringPrivateField(launcher, "no_such_field", "ignored");
        java.lang.reflect.Field name = SplashPermissionActivity.class.getDeclaredField("app_name");
        name.setAccessible(true);
        assertEquals("renamed", name.get(launcher));
    }

    @Test
    public void unityCallsAnswerOnTheLauncher() throws Exception {
        SplashPermissionActivity launcher = (SplashPermissionActivity) launch().get();
        // The faked task list's base activity is the launcher, and isExsitMianActivity matches
        // class names against it, so the launcher's name matches while the splash's and an unknown
        // name do not.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, SplashPermissionActivity.class);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));

        assertTrue(launcher.isExsitMianActivity(SplashPermissionActivity.class.getName()));
        assertFalse(launcher.isExsitMianActivity(GDTSplashAdsActivity.class.getName()));
        assertFalse(launcher.isExsitMianActivity("com.calveno.shooter.jrtt.NoSuchActivity"));
        // getConfigVersion returns the given default here, onNewIntent replaces the activity's
        // intent, and logEvent is only checked not to throw.
        assertEquals("1.2.0", launcher.getConfigVersion("game", "1.2.0"));
        Intent intent = new Intent("open.level");
        launcher.onNewIntent(intent);
        assertSame(intent, launcher.getIntent());
        launcher.logEvent("LEVEL_UP", "3");
    }
}
