/*
 * Drives the home activity under Robolectric with the storage and network permissions granted,
 * clicking each button and checking the intent it starts or the toast it shows in its place. Each
 * test gets a fresh activity from setUp. The click helper returns whatever intent the click
 * started, and setOnline swaps the active network the connectivity shadow reports, so both only
 * make sense after setUp.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The home screen's buttons and back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Rebuilt for every test by setUp, so no click or back press carries over between tests.
     */
    private Guj_Main_Activity activity;

    @Before
    public void setUp() {
        // Granted before the activity is built, so any permission check made while it is created
        // already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET);
        // setup() takes the activity through create, start and resume, so its buttons are laid out
        // and clickable.
        activity = Robolectric.buildActivity(Guj_Main_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the ads stand-in answers "no fill"
    }

    /**
     * Returns null when the click started no activity, which is how the offline and no-store cases
     * are detected.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A null active network makes the shadow report no connection; online uses a connected Wi-Fi
     * info.
     */
    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void startOpensThePhotoPicker() {
        assertEquals(Guj_Gallery_Activity.class.getName(), click(R.id.btnstart).getComponent().getClassName());
        // The start button also finishes the home screen rather than leaving it on the back stack.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myCreationOpensTheCreationsList() {
        assertEquals(Guj_MyCreation_Activity.class.getName(), click(R.id.btncreation).getComponent().getClassName());
    }

    @Test
    public void shareAppOffersTheShareText() {
        Intent chooser = click(R.id.img_share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, so the text is read from that
        // inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(activity.getString(R.string.app_name)));
        assertTrue(text, text.contains("play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }

    @Test
    public void rateOpensTheStorePage() {
        Intent view = click(R.id.img_rate_app);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), view.getDataString());
        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, so the second click starts nothing and shows the toast instead.
        shadowOf(activity.getApplication()).checkActivities(true); // no store app on the device
        assertNull(click(R.id.img_rate_app));
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsOpensTheDeveloperPageOnlyWhenOnline() {
        setOnline(true);
        // The developer id comes from the publication string resource, so the expected URL changes
        // with it.
        assertEquals("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.publication) + "&hl=en",
                click(R.id.btn_more).getDataString());
        setOnline(false);
        assertNull(click(R.id.btn_more));
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceExits() {
        // The first press only warns, and the second press finishes the activity.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
