package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity, which only Glide 3's Glide.with(FragmentActivity) overload
 * names: javac needs the type to pick Glide.with(Activity). Nothing in the app creates one.
 */
public class FragmentActivity extends Activity {
}
