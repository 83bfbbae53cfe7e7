/*
 * Decides, when an alarm broadcast arrives, whether to start video playback, and if so launches
 * YoutubeActivity with the saved video ID. onReceive holds a Wi-Fi lock and a screen-waking wake
 * lock, reads the master switch and the seven weekday flags from the "pref" file through SP, and
 * matches today's weekday against them. sendAlarm runs only on a match. Both locks are released
 * before onReceive returns.
 */
package service.jgs.my.videoalarm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import java.util.Calendar;

import service.jgs.my.videoalarm.activity.YoutubeActivity;
import service.jgs.my.videoalarm.util.SP;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Static, so they are shared by every receiver instance; a non-null lock means another
     * onReceive is still running.
     */
    private static ConnectivityManager manager;
    private static WifiManager.WifiLock sWifiLock;

    private static PowerManager.WakeLock sCpuWakeLock;

    /**
     * Saved in onReceive so that sendAlarm can reach the preferences and start the activity.
     */
    Context context;

    //요일
    public Boolean setDay1 = false;
    public Boolean setDay2 = false;
    public Boolean setDay3 = false;
    public Boolean setDay4 = false;
    public Boolean setDay5 = false;
    public Boolean setDay6 = false;
    public Boolean setDay7 = false;

    /**
     * Master switch; when false, no weekday flag can trigger playback.
     */
    public Boolean setAlarm = false;


    @Override
    public void onReceive(Context context, Intent intent) {
        // Re-entry guard: a broadcast that arrives while the locks are still held is dropped
        // rather than acquiring a second pair.
        if (sCpuWakeLock != null) {
            return;
        }
        if (sWifiLock != null) {
            return;
        }

        // wake lock
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        sWifiLock = wm.createWifiLock("wifilock");
        // Reference counted, so each acquire needs a matching release; this method acquires once
        // and releases once at the end.
        sWifiLock.setReferenceCounted(true);
        sWifiLock.acquire();

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, and ON_AFTER_RELEASE
        // keeps it lit briefly after release, so the launched video is visible.
        sCpuWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.ON_AFTER_RELEASE, "app:mdjplayer");
        sCpuWakeLock.acquire();


        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        this.context = context;
        //요일
        setDay1 = SP.getBoolean(context, "set_day_1");
        setDay2 = SP.getBoolean(context, "set_day_2");
        setDay3 = SP.getBoolean(context, "set_day_3");
        setDay4 = SP.getBoolean(context, "set_day_4");
        setDay5 = SP.getBoolean(context, "set_day_5");
        setDay6 = SP.getBoolean(context, "set_day_6");
        setDay7 = SP.getBoolean(context, "set_day_7");
        Calendar cal = Calendar.getInstance();
        // Calendar numbers the days from SUNDAY=1 to SATURDAY=7, which matches the set_day_N keys;
        // for example, a Wednesday gives 4 and checks setDay4.
        int week = cal.get(Calendar.DAY_OF_WEEK);


        setAlarm = SP.getBoolean(context, "set_alarm");
        if (setAlarm) {
            if (week == Calendar.SUNDAY) {
                if (setDay1) {
                    sendAlarm();
                }
            } else if (week == Calendar.MONDAY) {
                if (setDay2) {
                    sendAlarm();
                }
            } else if (week == Calendar.TUESDAY) {
                if (setDay3) {
                    sendAlarm();
                }
            } else if (week == Calendar.WEDNESDAY) {
                if (setDay4) {
                    sendAlarm();
                }
            } else if (week == Calendar.THURSDAY) {
                if (setDay5) {
                    sendAlarm();
                }
            } else if (week == Calendar.FRIDAY) {
                if (setDay6) {
                    sendAlarm();
                }
            } else if (week == Calendar.SATURDAY) {
                if (setDay7) {
                    sendAlarm();
                }
            }
        }


        // Both locks are released and nulled even when no alarm fired, which lets the next
        // broadcast past the guard at the top.
        if (sWifiLock != null) {
            sWifiLock.release();
            sWifiLock = null;
        }
        if (sCpuWakeLock != null) {
            sCpuWakeLock.release();
            sCpuWakeLock = null;
        }
    }

    private void sendAlarm() {

        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Falls back to the given ID when no video has been saved under "video_id".
        String videoId = pref.getString("video_id", "60ItHLz5WEA"); //반환해줄때 기본값도 지정 가능

        // setClass makes the intent explicit, so the action string plays no part in choosing the
        // target.
        Intent intent = new Intent("android.intent.action.sec");
        intent.putExtra("videoId", videoId);
        intent.setClass(context, YoutubeActivity.class);
        // A broadcast receiver's context is not an Activity, so starting an activity from it
        // requires NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

}
