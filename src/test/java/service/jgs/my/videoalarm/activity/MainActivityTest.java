/*
 * Robolectric tests for MainActivity's start, save, exit, share, reset, editor-action and switch
 * handling. Each test runs in a fresh application, so SharedPreferences and the Realm store begin
 * empty, and Realm.init runs again. Tests set values through SP or widget setters and press
 * buttons with performClick. They then read back SP keys, Realm rows, toasts, started intents and
 * the AlarmManager shadow.
 */
package service.jgs.my.videoalarm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.util.Calendar;

import service.jgs.my.videoalarm.R;
import service.jgs.my.videoalarm.model.PastURL;
import service.jgs.my.videoalarm.model.RecommendURL;
import service.jgs.my.videoalarm.receiver.AlarmReceiver;
import service.jgs.my.videoalarm.util.SP;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * This is the same context the activity saves through, so SP reads here see its writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start and resume, so stored values are already on the widgets when this
     * returns.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity activity) {
        return ((EditText) activity.findViewById(R.id.layout_2_text)).getText().toString();
    }

    /**
     * Glide keeps the target's request under this tag; the tests only look for the thumbnail URL
     * inside its text.
     */
    private static String thumbnailRequest(ImageView image) {
        return String.valueOf(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void startSeedsRecommendationsOnceAndShowsDefaults() {
        MainActivity activity = start();
        // A second start must not seed again, so the count stays at ten.
        start();

        assertEquals(10, Realm.getDefaultInstance().where(RecommendURL.class).findAll().size());
        TimePicker picker = activity.findViewById(R.id.time_picker);
        // With nothing stored, the picker shows 6:00 and the field holds the default id
        // q76bMs-NwRk.
        assertEquals(6, picker.getHour());
        assertEquals(0, picker.getMinute());
        assertEquals("q76bMs-NwRk", text(activity));
        assertTrue(thumbnailRequest(activity.findViewById(R.id.layout_6_image)).contains("https://img.youtube.com/vi/q76bMs-NwRk/sddefault.jpg"));
        assertFalse(((Switch) activity.findViewById(R.id.layout_4_switch)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.chk_2_btn1)).isChecked());
    }

    @Test
    public void startShowsStoredValues() {
        // Day keys follow set_day_N for checkbox chk_2_btnN: set_day_2 turns on chk_2_btn2 and
        // leaves chk_2_btn3 off.
        SP.setBoolean(app, "set_alarm", true);
        SP.setString(app, "video_id", "abcdefghijk");
        SP.setInt(app, "set_hour", 7);
        SP.setInt(app, "set_min", 30);
        SP.setBoolean(app, "set_day_2", true);

        MainActivity activity = start();

        TimePicker picker = activity.findViewById(R.id.time_picker);
        assertEquals(7, picker.getHour());
        assertEquals(30, picker.getMinute());
        assertEquals("abcdefghijk", text(activity));
        assertTrue(((Switch) activity.findViewById(R.id.layout_4_switch)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.chk_2_btn2)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.chk_2_btn3)).isChecked());
    }

    @Test
    public void saveWithAlarmOnStoresSchedulesAndRecordsHistoryOnce() {
        MainActivity activity = start();
        TimePicker picker = activity.findViewById(R.id.time_picker);
        picker.setHour(7);
        picker.setMinute(30);
        ((Switch) activity.findViewById(R.id.layout_4_switch)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.chk_2_btn3)).setChecked(true);
        ((EditText) activity.findViewById(R.id.layout_2_text)).setText("abcdefghijk");

        // Saving twice checks that history keeps one PastURL for the link rather than one per
        // save.
        activity.findViewById(R.id.btn_start).performClick();
        activity.findViewById(R.id.btn_start).performClick();

        assertEquals(app.getString(R.string.msg_btn_ok), ShadowToast.getTextOfLatestToast());
        assertTrue(SP.getBoolean(app, "set_alarm"));
        // The only-Wi-Fi switch was never touched, yet set_network saves as true, so that switch
        // starts checked when nothing is stored.
        assertTrue(SP.getBoolean(app, "set_network"));
        assertTrue(SP.getBoolean(app, "set_day_3"));
        assertFalse(SP.getBoolean(app, "set_day_1"));
        assertEquals("abcdefghijk", SP.getString(app, "video_id"));
        assertEquals(7, SP.getInt(app, "set_hour"));
        assertEquals(1, Realm.getDefaultInstance().where(PastURL.class).equalTo("url", "abcdefghijk").findAll().size());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(MainActivity.ONE_DAY_MILLIS, alarm.getIntervalMs());
        // The trigger must be the next 7:30, not a later one. At 08:00 it lies 23.5 hours ahead,
        // inside one day. The window also accepts a trigger up to a minute in the past.
        long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(ahead > -60_000 && ahead <= MainActivity.ONE_DAY_MILLIS);
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, trigger.get(Calendar.MINUTE));
        // The repeating alarm's PendingIntent must target AlarmReceiver, which then checks the day
        // and the alarm flag.
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void saveWithAlarmOffStoresOffAndSchedulesNothing() {
        // set_network starts true, so the later false proves the switch is saved even when the
        // alarm is off.
        SP.setBoolean(app, "set_network", true);
        MainActivity activity = start();
        ((Switch) activity.findViewById(R.id.layout_8_switch)).setChecked(false);

        activity.findViewById(R.id.btn_start).performClick();

        assertEquals(app.getString(R.string.msg_btn_cancel), ShadowToast.getTextOfLatestToast());
        assertFalse(SP.getBoolean(app, "set_alarm"));
        // With the alarm off, nothing is scheduled and no history row is written.
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertTrue(Realm.getDefaultInstance().where(PastURL.class).findAll().isEmpty());
        assertFalse(SP.getBoolean(app, "set_network"));
        // A new start reads set_network back, so the switch comes up unchecked.
        assertFalse(((Switch) start().findViewById(R.id.layout_8_switch)).isChecked());
    }

    @Test
    public void exitClosesTheScreen() {
        MainActivity activity = start();

        activity.findViewById(R.id.btn_finish).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.msg_btn_exit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareHomeAndPreviewOpenTheirIntents() {
        MainActivity activity = start();

        // Share wraps an ACTION_SEND of plain text in a chooser, and the text ends with the short
        // link of the current id.
        activity.findViewById(R.id.layout_2_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("Link : https://youtu.be/q76bMs-NwRk"));

        activity.findViewById(R.id.layout_2_home).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, home.getAction());
        assertEquals("https://www.youtube.com/", home.getDataString());

        // Tapping the thumbnail opens the short link of the id in the field.
        activity.findViewById(R.id.layout_6_image).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals("https://youtu.be/q76bMs-NwRk", preview.getDataString());
    }

    @Test
    public void resetShowsTheStoredValuesAgain() {
        MainActivity activity = start();
        EditText field = activity.findViewById(R.id.layout_2_text);
        field.setText("other");
        ((CheckBox) activity.findViewById(R.id.chk_2_btn5)).setChecked(true);

        // The rotate image reloads the stored values, dropping the unsaved text and the checked
        // box.
        activity.findViewById(R.id.img_rotate).performClick();

        assertEquals("q76bMs-NwRk", field.getText().toString());
        assertFalse(((CheckBox) activity.findViewById(R.id.chk_2_btn5)).isChecked());
    }

    @Test
    public void editorActionHandlesEmptySearchAndOtherActions() {
        MainActivity activity = start();
        EditText field = activity.findViewById(R.id.layout_2_text);

        // Empty text with DONE only shows the empty-alarm toast.
        field.setText("");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(app.getString(R.string.message_empty_alarm), ShadowToast.getTextOfLatestToast());

        field.setText("abc");
        // SEARCH, an action other than DONE, clears the field.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("", field.getText().toString());

        // A full watch URL with DONE loads the thumbnail of the id taken from it.
        field.setText("https://www.youtube.com/watch?v=abcdefghijk");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(thumbnailRequest(activity.findViewById(R.id.layout_6_image)).contains("https://img.youtube.com/vi/abcdefghijk/sddefault.jpg"));
    }

    @Test
    public void switchesToastTheirState() {
        MainActivity activity = start();
        ((TimePicker) activity.findViewById(R.id.time_picker)).setMinute(5);
        Switch alarm = activity.findViewById(R.id.layout_4_switch);
        Switch onlyWifi = activity.findViewById(R.id.layout_8_switch);

        alarm.setChecked(true);
        // The on toast prints hour:minute with no padding: hour 6 and minute 5 give 6:5.
        assertEquals("6:5, " + app.getString(R.string.message_on_alarm), ShadowToast.getTextOfLatestToast());
        alarm.setChecked(false);
        assertEquals(app.getString(R.string.message_off_alarm), ShadowToast.getTextOfLatestToast());
        // Unchecking only-Wi-Fi fires its off toast, which requires the switch to start checked.
        onlyWifi.setChecked(false);
        assertEquals(app.getString(R.string.message_off_onlywifi), ShadowToast.getTextOfLatestToast());
        onlyWifi.setChecked(true);
        assertEquals(app.getString(R.string.message_on_onlywifi), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkSharedFromAnotherAppFillsTheField() {
        Intent shared = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://youtu.be/abcdefghijk");

        // An ACTION_SEND start intent whose EXTRA_TEXT holds a link fills the field with just the
        // link's id.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shared).setup().get();

        assertEquals("abcdefghijk", text(activity));
        assertEquals(app.getString(R.string.message_share_otherapp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeActivityOpensItsScreen() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // HomeActivity sets exactly one root view as its content.
        assertEquals(1, content.getChildCount());
    }
}
