package com.xiaoji.emulator.ui.activity;

import android.app.Activity;

/** A host screen that GameView names as one without a banner. */
public class AppStoreActivity_ extends Activity {
}
