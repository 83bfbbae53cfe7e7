/*
 * Robolectric tests for the shared helpers: BaseActivity.getYoutubeIDFromURL, the SP preference
 * wrapper and NETWORK's transport checks. Each test runs in a fresh application, so the pref file
 * starts empty. Network state is set by replacing the active network's capabilities on the
 * ConnectivityManager shadow.
 */
package service.jgs.my.videoalarm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import service.jgs.my.videoalarm.activity.BaseActivity;
import service.jgs.my.videoalarm.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void youtubeIdComesFromShortAndLongUrls() {
        // HomeActivity serves only as a concrete BaseActivity to call the helper on.
        BaseActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // From a short link the id is whatever follows youtu.be/, underscore and hyphen included.
        assertEquals("_c-7wqa0v2o", activity.getYoutubeIDFromURL("https://youtu.be/_c-7wqa0v2o"));
        assertEquals("abcdefghijk", activity.getYoutubeIDFromURL("https://www.youtube.com/watch?v=abcdefghijk"));
        // Query text after the id, such as &t=30s, is dropped.
        assertEquals("abcdefghijk", activity.getYoutubeIDFromURL("https://www.youtube.com/watch?v=abcdefghijk&t=30s"));
        // Trailing space and newline are trimmed before the id is taken.
        assertEquals("abcdefghijk", activity.getYoutubeIDFromURL("https://youtu.be/abcdefghijk \n"));
        // A bare id comes back unchanged.
        assertEquals("abcdefghijk", activity.getYoutubeIDFromURL("abcdefghijk"));
        // Empty input returns error and shows a toast; null input returns error too.
        assertEquals("error", activity.getYoutubeIDFromURL(""));
        assertEquals("URL이 잘못되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("error", activity.getYoutubeIDFromURL(null));
    }

    @Test
    public void settingsLiveInThePrefFileWithDefaults() {
        // Unset keys read as false, an empty string and 0.
        assertFalse(SP.getBoolean(app, VALUE.SET_ALARM));
        assertEquals("", SP.getString(app, "video_id"));
        assertEquals(0, SP.getInt(app, VALUE.SET_HOUR));

        SP.setString(app, "video_id", "abcdefghijk");
        SP.setBoolean(app, VALUE.SET_ALARM, true);

        // SP writes to the private file named pref, so a plain SharedPreferences read sees the
        // same value.
        assertEquals("abcdefghijk", app.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("video_id", null));
        assertTrue(SP.getBoolean(app, VALUE.SET_ALARM));
    }

    @Test
    public void networkTellsWifiFromMobileData() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifiAndCellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifiAndCellular).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifiAndCellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifiAndCellular);
        // With Wi-Fi and cellular both present, Wi-Fi counts as connected and mobile does not.
        assertTrue(NETWORK.isWIFIConnected(app));
        assertFalse(NETWORK.isMOBILEConnected(app));

        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), cellular);
        assertFalse(NETWORK.isWIFIConnected(app));
        assertTrue(NETWORK.isMOBILEConnected(app));

        // With no transport at all, both checks are false.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        assertFalse(NETWORK.isWIFIConnected(app));
        assertFalse(NETWORK.isMOBILEConnected(app));
    }
}
