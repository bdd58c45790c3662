package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment, which only Glide 3's Glide.with(Fragment) overload names: javac
 * needs the type to pick Glide.with(Activity). Nothing in the app creates one.
 */
public class Fragment {
}
