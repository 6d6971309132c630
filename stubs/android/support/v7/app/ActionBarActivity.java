/*
 * Stand-in for appcompat-v7's ActionBarActivity, which no registry here serves in a form that keeps
 * the framework action bar: a plain Activity, so getActionBar() gives the theme's action bar.
 */
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {
}
