package service.jgs.my.videoalarm.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every helper uses the single private "pref" file, the same file AlarmReceiver reads
 * directly.
 */
public class SP {
    //불린값 읽어오기
    public static Boolean getBoolean(Context context, String sp) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
       // A missing key yields false, and the other getters yield "" or 0. Reading a key stored
       // under another type throws ClassCastException.
       return pref.getBoolean(sp, false);
    }
    //불린값 저장하기
    public static void setBoolean(Context context, String sp, boolean pp) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(sp, pp);
        // commit writes to disk synchronously and blocks the caller. Its success result is ignored
        // by every setter.
        edit.commit();
    }//스트링 값 읽어오기
    public static String getString(Context context, String sp) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        return pref.getString(sp, "");
    }
    //스트링 값 저장하기
    public static void setString(Context context, String sp, String pp) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(sp, pp);
        edit.commit();
    }
    //인트 값 읽어오기
    public static int getInt(Context context, String sp) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        return pref.getInt(sp, 0);
    }
    //인트 값 저장하기
    public static void setInt(Context context, String sp, int pp) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(sp, pp);
        edit.commit();
    }
    //롱 값 저장하기
    public static void setLong(Context context, String sp, long pp) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong(sp, pp);
        edit.commit();
    }
    //롱 값 읽어오기
    public static long getlong(Context context, String sp) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        return pref.getLong(sp, 0);
    }
    //플로트 값 저장하기
    public static void setFloat(Context context, String sp, float pp) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putFloat(sp, pp);
        edit.commit();
    }
    //플로트 값 읽어오기
    public static float getfloat(Context context, String sp) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        return pref.getFloat(sp, 0);
    }


}
