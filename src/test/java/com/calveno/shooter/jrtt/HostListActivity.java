package com.calveno.shooter.jrtt;

import android.app.Activity;

/** A host app's list screen: an ad-eligible activity that is not the launcher. */
public class HostListActivity extends Activity {
}
