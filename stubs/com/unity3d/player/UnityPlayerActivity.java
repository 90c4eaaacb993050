package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's player activity (the engine is not served by any registry and is
 * not rebuilt here): a plain Activity, nothing is rendered.
 */
public class UnityPlayerActivity extends Activity {
}
