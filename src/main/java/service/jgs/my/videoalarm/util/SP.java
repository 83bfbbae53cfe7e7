/*
 * Wraps typed reads and writes of single keys in the app's preference file. Every getter returns a
 * fixed default when the key is absent: false, "", or 0. Each setter opens an editor, puts one
 * value and commits it synchronously. The file is looked up again on every call, so callers hold
 * no preference state of their own.
 */
package service.jgs.my.videoalarm.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every helper uses the single private "pref" file, the same file AlarmReceiver reads
 * directly.
 */
public class SP {
    //불린값 읽어오기
    public static Boolean getBoolean(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
       // A missing key reads as false, so any flag that was never saved counts as off.
       return pref.getBoolean(key, false);
    }
    //불린값 저장하기
    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(key, value);
        // commit writes to disk before returning and reports success as a boolean, which is
        // ignored here; apply would return at once and write in the background.
        edit.commit();
    }//스트링 값 읽어오기
    public static String getString(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // A missing key gives an empty string rather than null.
        return pref.getString(key, "");
    }
    //스트링 값 저장하기
    public static void setString(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(key, value);
        edit.commit();
    }
    //인트 값 읽어오기
    public static int getInt(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // A missing key gives 0, so a stored 0 and an absent key cannot be told apart.
        return pref.getInt(key, 0);
    }
    //인트 값 저장하기
    public static void setInt(Context context, String key, int value) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(key, value);
        // Each setter commits its own editor, so setting several keys means several separate disk
        // writes.
        edit.commit();
    }
    //롱 값 저장하기
    public static void setLong(Context context, String key, long value) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong(key, value);
        edit.commit();
    }
    //롱 값 읽어오기
    public static long getlong(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Uses the same 0 default as getInt.
        return pref.getLong(key, 0);
    }
    //플로트 값 저장하기
    public static void setFloat(Context context, String key, float value) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putFloat(key, value);
        edit.commit();
    }
    //플로트 값 읽어오기
    public static float getfloat(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Likewise 0 when absent; reading a key that holds a value of another type throws
        // ClassCastException.
        return pref.getFloat(key, 0);
    }


}
