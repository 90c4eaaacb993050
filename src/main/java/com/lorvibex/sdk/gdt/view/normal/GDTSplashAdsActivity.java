/*
 * A full-screen activity that fetches a GDT splash ad, shows it with a countdown on a skip label,
 * and then finishes itself. Its layout and views are looked up by resource name at runtime. The ad
 * is fetched on the first onResume, with this activity as the SplashADListener. Dismissal or
 * failure calls next, which works with onPause and later resumes through the canJump flag, so a
 * callback arriving while the page is paused does not finish it straight away. Finishing also
 * clears SdkController.splashShowing. Present, click and exposure callbacks report ADS_SHOW,
 * ADS_CLICK and ADS_EXPOSURE events tagged GDT and SPLASH.
 */
package com.lorvibex.sdk.gdt.view.normal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.lorvibex.sdk.common.SdkController;
import com.lorvibex.sdk.common.entity.Const;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广点通开屏广告页
 */
public class GDTSplashAdsActivity extends Activity implements SplashADListener {

    private static final String TAG = GDTSplashAdsActivity.class.getSimpleName();
    private static final String SKIP_TEXT = "点击跳过 %d";
    private ViewGroup containerFl;
    private TextView skipTv;
    private SplashAD splashAD;
    private int AD_TIME_OUT = 5000;
    /**
     * canJump表示当前Activity是否可以跳转
     */
    public boolean canJump = false;
    private long fetchSplashADTime = 0;
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // 创建开屏页面
        Resources resources = getResources();
        // getIdentifier returns 0 for a name it cannot find, so the activity_gdt_splash layout and
        // the fl_container and tv_skip ids must exist in the app's resources under exactly these
        // names.
        setContentView(resources.getIdentifier("activity_gdt_splash", "layout", getPackageName()));
        containerFl = findViewById(resources.getIdentifier("fl_container", "id", getPackageName()));
        skipTv = findViewById(resources.getIdentifier("tv_skip", "id", getPackageName()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // The splash is fetched on the first resume only; returning to this page leaves it as
        // soon as its ad is over.
        if (splashAD != null) {
            // Example: the ad is clicked and the user leaves, so onPause clears canJump.
            // onADDismissed then calls next, which only sets canJump. On coming back, this call to
            // next sees canJump true and finishes the page.
            next();
            return;
        }
        // Set before fetching so a dismissal or failure callback that arrives while the page is
        // visible finishes it at once.
        canJump = true;
        fetchSplashAD(this, containerFl, skipTv, this, 0);// 进行广告展示和跳转
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        // Cleared so a callback that arrives while the page is hidden only re-arms canJump instead
        // of finishing.
        canJump = false;
    }

    /**
     * 可以跳转时结束本页，否则只置位canJump，等下次回调时再结束
     */
    private void next() {
        if (canJump) {
            finishSelf();
        }
        // With canJump false, the first call only arms the flag, so it is the next call, from a
        // callback or from onResume, that finishes the page.
        canJump = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
    }

    /**
     * 检查并申请所需权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Collects whichever of the three permissions are not yet granted. If none are missing,
        // the splash is fetched at once; otherwise the missing ones are requested under request
        // code 1024, and the result is only logged.
        List<String> lackedPermission = new ArrayList<>();
        if (!(checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.READ_PHONE_STATE);
        }
        if (!(checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!(checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (lackedPermission.size() == 0) { // 权限都已经有了
            fetchSplashAD(this, containerFl, skipTv, this, 0);
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult");
    }

    /**
     * 结束后重置标识
     */
    private void finishSelf() {
        // Cleared before finish so SdkController no longer sees a splash as showing once this page
        // ends.
        SdkController.splashShowing = false;
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * 权限是否通过
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // Returns false at the first denied entry; an empty array yields true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Consuming KEYCODE_BACK here, together with the empty onBackPressed, keeps the back key from
     * leaving the splash before the ad ends.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // 禁止点击Back键跳过广告
    }

    /**
     * 拉取并展示开屏广告
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer, SplashADListener adListener, int fetchDelay) {
        // Records in fetchSplashADTime when this fetch started.
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, skipContainer, Const.GDT_APP_ID, Const.GDT_SPLASH_POSID, adListener, fetchDelay);
        // fetchAndShowIn both loads the ad and renders it into adContainer. The skip view passed
        // to the constructor is the same label that onADTick rewrites.
        splashAD.fetchAndShowIn(adContainer);
    }

    @Override
    public void onADDismissed() {
        Log.d(TAG, "onADDismissed");
        next();
    }

    /**
     * A failed load takes the same exit as a dismissal, through next, so the page does not stay on
     * an empty container.
     */
    @Override
    public void onNoAD(AdError adError) {
        Log.e(TAG, String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
        next();
    }

    @Override
    public void onADPresent() {
        Log.i(TAG, "onADPresent");
        Map<String, String> map = new HashMap<>();
        map.put("ADS_PLATFORM", "GDT");
        map.put("ADS_TYPE", "SPLASH");
        SdkController.onEvent("ADS_SHOW", map);
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Log.d(TAG, "onADTick " + millisUntilFinished + "ms");
        // Rounds to the nearest second: 4300 ms left gives 4.3 and shows 4, while 4600 ms shows 5.
        skipTv.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADClicked() {
        Log.d(TAG, "onADClicked clickUrl: " + (splashAD.getExt() != null ? splashAD.getExt().get("clickUrl") : ""));
        Map<String, String> map = new HashMap<>();
        map.put("ADS_PLATFORM", "GDT");
        map.put("ADS_TYPE", "SPLASH");
        SdkController.onEvent("ADS_CLICK", map);
    }

    /**
     * 当广告曝光时，会回调该方法，直到广告关闭时，该回调只会触发一次
     */
    @Override
    public void onADExposure() {
        Log.d(TAG, "onADExposure");
        Map<String, String> map = new HashMap<>();
        map.put("ADS_PLATFORM", "GDT");
        map.put("ADS_TYPE", "SPLASH");
        SdkController.onEvent("ADS_EXPOSURE", map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler == null) {
            return;
        }
        // Drops any pending messages and nulls the handler so nothing queued on it runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

}
