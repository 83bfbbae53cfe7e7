/*
 * Robolectric tests for the path from a saved alarm to the video screen. fire() calls
 * AlarmReceiver.onReceive directly and returns the next activity the application started, or null,
 * so the receiver's rules are checked without AlarmManager. The first test instead saves through
 * MainActivity and sends the scheduled PendingIntent. The last test builds YoutubeActivity under
 * set network capabilities.
 */
package service.jgs.my.videoalarm.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import service.jgs.my.videoalarm.R;
import service.jgs.my.videoalarm.activity.MainActivity;
import service.jgs.my.videoalarm.activity.YoutubeActivity;
import service.jgs.my.videoalarm.util.SP;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Calendar numbers days 1 to 7 starting from Sunday. The tests use this value as N in
     * set_day_N and, minus one, as the checkbox index.
     */
    private final int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

    /**
     * Returns null when the receiver started nothing.
     */
    private Intent fire() {
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void savedAlarmOpensTheVideoOnItsDay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((Switch) main.findViewById(R.id.layout_4_switch)).setChecked(true);
        // Checkbox N maps to Calendar day N, so days[today - 1] is today's box: on a Wednesday,
        // day 4, it picks chk_2_btn4.
        int[] days = {R.id.chk_2_btn1, R.id.chk_2_btn2, R.id.chk_2_btn3, R.id.chk_2_btn4, R.id.chk_2_btn5, R.id.chk_2_btn6, R.id.chk_2_btn7};
        ((CheckBox) main.findViewById(days[today - 1])).setChecked(true);
        ((EditText) main.findViewById(R.id.layout_2_text)).setText("abcdefghijk");
        main.findViewById(R.id.btn_start).performClick();

        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Sending the PendingIntent posts the broadcast, and idling the main looper delivers it to
        // AlarmReceiver.
        shadowOf(alarmManager).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("abcdefghijk", video.getStringExtra("videoId"));
    }

    @Test
    public void alarmStartsNothingWhenOffOrNotToday() {
        // With the alarm on but today off, nothing starts. With today on but the alarm off, still
        // nothing starts, so both must hold.
        SP.setBoolean(app, "set_alarm", true);
        assertNull(fire());

        SP.setBoolean(app, "set_day_" + today, true);
        SP.setBoolean(app, "set_alarm", false);
        assertNull(fire());
    }

    @Test
    public void alarmWithoutSavedIdSendsTheFallbackVideo() {
        SP.setBoolean(app, "set_alarm", true);
        SP.setBoolean(app, "set_day_" + today, true);

        // With no video_id stored, the receiver sends this fixed id.
        assertEquals("60ItHLz5WEA", fire().getStringExtra("videoId"));
    }

    /**
     * Builds YoutubeActivity with the raw link as the receiver passes it; the WebView shadow
     * records what was loaded.
     */
    private static WebView open(String videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubeActivity.class).putExtra("videoId", videoId);
        return Robolectric.buildActivity(YoutubeActivity.class, intent).setup().get().findViewById(R.id.web_view);
    }

    /**
     * Replaces the capabilities of the active network, so NETWORK sees only this transport.
     */
    private void connect(int transport) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @Test
    public void videoPlaysOnWifiAndOnlyWifiKeepsItOffMobileData() {
        SP.setBoolean(app, "set_network", true);

        connect(NetworkCapabilities.TRANSPORT_WIFI);
        // On Wi-Fi, the short link becomes an embed URL with autoplay=1. JavaScript is on, and
        // playback needs no user gesture.
        WebView webView = open("https://youtu.be/abcdefghijk");
        assertEquals("https://www.youtube.com/embed/abcdefghijk?autoplay=1", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertFalse(webView.getSettings().getMediaPlaybackRequiresUserGesture());

        connect(NetworkCapabilities.TRANSPORT_CELLULAR);
        // On cellular with only-Wi-Fi set, nothing loads and the no-Wi-Fi toast shows.
        assertNull(shadowOf(open("abcdefghijk")).getLastLoadedUrl());
        assertEquals(app.getString(R.string.message_no_wifi), ShadowToast.getTextOfLatestToast());
    }
}
