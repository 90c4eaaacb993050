/*
 * Checks the app's start from the manifest's launch intent: the Application is the app's own class
 * and is handed to SdkController, the launcher registers itself as SplashPermissionActivity's
 * instance, and every ad id and the CSJ app name are read from the ads configuration by the time
 * the launcher is up.
 */
package com.calveno.shooter.jrtt;

import android.app.Activity;

import com.lorvibex.sdk.common.SdkController;
import com.lorvibex.sdk.common.entity.Const;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTestSupport {

    @Test
    public void manifestStartReadsAdsConfigAndRegistersTheLauncher() throws Exception {
        Activity launcher = launch().get();

        assertTrue(app instanceof GameUnityApp);
        assertSame(app, SdkController.app);
        assertSame(launcher, SplashPermissionActivity.getInstance());
        // These expected values must match the configuration the app reads at start.
        assertEquals("1110000001", Const.GDT_APP_ID);
        assertEquals("4000000001", Const.GDT_SPLASH_POSID);
        assertEquals("4000000002", Const.GDT_BANNER_POSID);
        assertEquals("4000000003", Const.GDT_UNIFIED_INTERSTION_ID_LARGE_SMALL);
        assertEquals("5000001", Const.CSJ_APP_ID);
        assertEquals("shooter", Const.CSJ_APP_NAME);
        assertEquals("887000001", Const.CSJ_SPLASH_ID);
        assertEquals("945000001", Const.CSJ_BANNER_ID);
        assertEquals("945000002", Const.CSJ_INTERACTION_ID);
    }
}
