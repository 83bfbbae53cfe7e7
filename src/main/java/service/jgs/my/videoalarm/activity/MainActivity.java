/*
 * Runs the single settings screen for a daily video alarm. On each create it loads the saved time,
 * video id, Wi-Fi flag and seven day flags into the views, then lets the user replace the video
 * from two list screens, from text shared by another app, or by typing, and previews the thumbnail
 * with Glide. On first launch it seeds a Realm store with ten recommended entries. The save button
 * writes the views back to preferences and, with the alarm switch on, schedules a repeating daily
 * broadcast to AlarmReceiver and adds the video to a Realm history. onCreate must call initView
 * first, because setView, initIntent and setListener all read the view fields it fills.
 */
package service.jgs.my.videoalarm.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import service.jgs.my.videoalarm.R;
import service.jgs.my.videoalarm.model.PastURL;
import service.jgs.my.videoalarm.model.RecommendURL;
import service.jgs.my.videoalarm.receiver.AlarmReceiver;
import service.jgs.my.videoalarm.util.SP;
import service.jgs.my.videoalarm.util.VALUE;

public class MainActivity extends BaseActivity {

    /**
     * Fixed request code for the alarm PendingIntent; with the same code, the same receiver intent
     * and FLAG_UPDATE_CURRENT, each save reuses one PendingIntent, so AlarmManager replaces the
     * earlier schedule instead of adding a second alarm.
     */
    private static final int REQUEST_CODE = 8888;
    private static final String TAG = "MainActivity";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000, which still fits in an int, so the product does not
     * overflow before it is widened to long.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Holds the last "key" extra returned by either list screen in onActivityResult.
     */
    String result = "";
    public static String SET_ALARM = "set_alarm";
    public static String SET_NETWORK = "set_network";
    public static String SET_HOUR = "set_hour";
    /**
     * Written by getTimePickerTime and read afterwards by setAlarm and the alarm switch listener,
     * so those callers must run getTimePickerTime first.
     */
    public static int getHourTimePicker;
    public static String SET_MIN = "set_min";
    public static int getMinuteTimePicker;
    /**
     * Both request codes are handled identically in onActivityResult; they only tell the caller
     * which screen was launched.
     */
    public static final int REQUEST_HISTORY = 20;
    public static final int REQUEST_RECOMMEND = 10;
    Context context;
    AlarmManager alarm_manager;
    TimePicker alarm_timepicker;
    PendingIntent pendingIntent;
    Button btn_exit;
    Button btn_save;
    CheckBox chk_2_btn1;
    CheckBox chk_2_btn2;
    CheckBox chk_2_btn3;
    CheckBox chk_2_btn4;
    CheckBox chk_2_btn5;
    CheckBox chk_2_btn6;
    CheckBox chk_2_btn7;
    public TextView layout_2_btn_recommend;
    public TextView layout_2_btn_pasturl;
    public ImageView layout_6_image;
    public ImageView img_rotate;
    public ImageView layout_2_share;
    public ImageView layout_2_home;
    Switch layout_4_switch;
    Switch layout_8_switch;
    EditText layout_2_text;
    private Realm realm;

    /**
     * Loaded from preferences in setView; the save button writes checkbox state straight to
     * preferences and does not update these fields.
     */
    public Boolean setDay1 = false;
    public Boolean setDay2 = false;
    public Boolean setDay3 = false;
    public Boolean setDay4 = false;
    public Boolean setDay5 = false;
    public Boolean setDay6 = false;
    public Boolean setDay7 = false;

    public String calculateMsg = "";
    /**
     * Epoch milliseconds of the first alarm trigger, computed in setAlarm.
     */
    public long calculateTime = 0;

    private boolean is_init = true;

    /**
     * SET_DAY_n pairs with checkbox chk_2_btnn, for n from 1 to 7, both when loading and when
     * saving.
     */
    public static String SET_DAY_1 = "set_day_1";
    public static String SET_DAY_2 = "set_day_2";
    public static String SET_DAY_3 = "set_day_3";
    public static String SET_DAY_4 = "set_day_4";
    public static String SET_DAY_5 = "set_day_5";
    public static String SET_DAY_6 = "set_day_6";
    public static String SET_DAY_7 = "set_day_7";

    /**
     * These three hold the values setView last read from the "pref" preferences.
     */
    private String isSetUrl = "";
    private boolean isSet = false;
    private boolean isWIFISet = true;

    private Intent my_intent;
    private Calendar calendar;

    public AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_main);

        context = this;

        // Requests and shows the banner ad as soon as the view exists.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The permission request is asynchronous, so onCreate continues without waiting for the
        // user's answer.
        getPermission();

        // One Realm instance serves both the first-run seed and the history insert on save;
        // onDestroy closes it.
        realm = Realm.getDefaultInstance();

        // Seeds only while "init_complete" reads false. executeTransaction runs the body
        // synchronously on this thread and commits when it returns, so the flag set inside it
        // stops later launches from inserting the list again.
        if (!SP.getBoolean(this, "init_complete")) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    // Ten fixed entries, inserted in this order.
                    List<String> list = new ArrayList<>();
                    list.add("ylhVwAiUOlE");
                    list.add("iz7wtTO7roQ");
                    list.add("MCOwX1hP8cM");
                    list.add("vplX-qr4AIE");
                    list.add("UXGylHwr7t8");
                    list.add("2R2gb0MKJlo");
                    list.add("IvJQTWGP5Fg");
                    list.add("XNABH3UEcIg");
                    list.add("EVR4A6y2X80");
                    list.add("8s5H76F3SIs");

                    for (String item : list) {
                        // Each entry becomes a new managed RecommendURL, and all of them share the
                        // sort value "sort".
                        RecommendURL recommendURL = bgRealm.createObject(RecommendURL.class);
                        recommendURL.setSort("sort");
                        recommendURL.setUrl(item);
                        Log.d(TAG, recommendURL.toString());
                        Log.d(TAG, "new save -> realm transaction 완료");
                    }

                    // Set only after all ten inserts. If an insert throws, the transaction is
                    // cancelled and the flag stays unset, so the next launch tries the seed again.
                    SP.setBoolean(MainActivity.this, "init_complete", true);
                }
            });
        }

        // initIntent runs after setView, so shared text overrides the saved video in both the text
        // field and the thumbnail.
        initView();
        setView();
        initIntent();

        // 리스너 설정
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with Realm.getDefaultInstance in onCreate.
        realm.close();
    }

    /**
     * Other App 에서 Intent 받기
     */

    private void initIntent() {
        // Get intent, action and MIME type
        Intent intent = getIntent();
        // Only an ACTION_SEND with type text/plain changes anything; a normal launch keeps what
        // setView loaded.
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String intentResult = intent.getStringExtra(Intent.EXTRA_TEXT);
                layout_2_text.setText(getYoutubeIDFromURL(intentResult));

                // The thumbnail URL is the head form, the extracted id and the tail form. The same
                // pattern is repeated in onActivityResult, setView and the editor listener.
                String thumbnail = VALUE.THUMBNAIL_URL_FORM_HEAD + getYoutubeIDFromURL(intentResult) + VALUE.THUMBNAIL_URL_FORM_TAIL;
                Glide.with(this).load(thumbnail).into(layout_6_image);
                Toast.makeText(context, getString(R.string.message_share_otherapp), Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void getPermission() {
        // Requests four permissions under code 1000; nothing later in this class depends on the
        // result.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
        }, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK changes the screen; a cancelled or back-pressed list screen leaves the
        // text and thumbnail as they were.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_HISTORY:
                    case REQUEST_RECOMMEND:
                        // Both screens return their choice under the extra "key". The raw value
                        // goes into the text field, while the thumbnail uses the id extracted from
                        // it.
                        result = data.getStringExtra("key");
                        layout_2_text.setText(result);

                        String thumbnail = VALUE.THUMBNAIL_URL_FORM_HEAD + getYoutubeIDFromURL(result) + VALUE.THUMBNAIL_URL_FORM_TAIL;
                        Glide.with(this).load(thumbnail).into(layout_6_image);
                        Toast.makeText(context, getString(R.string.message_request), Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
                break;
            case RESULT_CANCELED:
                break;
            default:
                break;
        }
    }

    private void setView() {
        // With nothing saved yet: alarm off, Wi-Fi only on, 06:00, and the fixed fallback video
        // id.
        SharedPreferences pre = getSharedPreferences("pref", MODE_PRIVATE);

        // Alarm 상태, URL, Hour, Minute
        isSet = pre.getBoolean(SET_ALARM, false);
        isSetUrl = pre.getString("video_id", "q76bMs-NwRk");
        isWIFISet = pre.getBoolean(SET_NETWORK, true);
        int hour = pre.getInt(SET_HOUR, 6);
        int minute = pre.getInt(SET_MIN, 0);
        // TimePicker.setHour/setMinute exist only from API 23 (M), as the getters do.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            alarm_timepicker.setCurrentHour(hour);
            alarm_timepicker.setCurrentMinute(minute);
        } else {
            alarm_timepicker.setHour(hour);
            alarm_timepicker.setMinute(minute);
        }


        // The field shows the extracted id rather than the stored string, so a saved full link
        // appears here as just its id.
        layout_2_text.setText(getYoutubeIDFromURL(isSetUrl));
        String thumbnail = VALUE.THUMBNAIL_URL_FORM_HEAD + getYoutubeIDFromURL(isSetUrl) + VALUE.THUMBNAIL_URL_FORM_TAIL;
        Glide.with(this).load(thumbnail).into(layout_6_image);

        // setView also runs from the rotate button after the listeners exist. A change in checked
        // state then fires the switch listeners and their toasts. At startup it runs before
        // setListener, so no toast appears.
        if (isSet) {
            layout_4_switch.setChecked(true);
        } else {
            layout_4_switch.setChecked(false);
        }

        // 와이파이
        if (isWIFISet) {
            layout_8_switch.setChecked(true);
        } else {
            layout_8_switch.setChecked(false);
        }


        // 초기값 가져오기 false
        setDay1 = SP.getBoolean(this, SET_DAY_1);
        setDay2 = SP.getBoolean(this, SET_DAY_2);
        setDay3 = SP.getBoolean(this, SET_DAY_3);
        setDay4 = SP.getBoolean(this, SET_DAY_4);
        setDay5 = SP.getBoolean(this, SET_DAY_5);
        setDay6 = SP.getBoolean(this, SET_DAY_6);
        setDay7 = SP.getBoolean(this, SET_DAY_7);

        // Each checkbox mirrors its day flag, so the rotate button also discards unsaved checkbox
        // edits.
        if (setDay1) {
            chk_2_btn1.setChecked(true);
        } else {
            chk_2_btn1.setChecked(false);
        }

        if (setDay2) {
            chk_2_btn2.setChecked(true);
        } else {
            chk_2_btn2.setChecked(false);
        }

        if (setDay3) {
            chk_2_btn3.setChecked(true);
        } else {
            chk_2_btn3.setChecked(false);
        }

        if (setDay4) {
            chk_2_btn4.setChecked(true);
        } else {
            chk_2_btn4.setChecked(false);
        }

        if (setDay5) {
            chk_2_btn5.setChecked(true);
        } else {
            chk_2_btn5.setChecked(false);
        }

        if (setDay6) {
            chk_2_btn6.setChecked(true);
        } else {
            chk_2_btn6.setChecked(false);
        }

        if (setDay7) {
            chk_2_btn7.setChecked(true);
        } else {
            chk_2_btn7.setChecked(false);
        }
    }


    //View id 찾기
    public void initView() {
        // Some field names differ from their ids: the recommend button is bound to
        // layout_2_recommend, btn_save to btn_start and btn_exit to btn_finish.
        layout_2_btn_recommend = findViewById(R.id.layout_2_recommend);
        layout_2_btn_pasturl = findViewById(R.id.layout_2_btn_pasturl);
        layout_2_share = findViewById(R.id.layout_2_share);
        layout_2_home = findViewById(R.id.layout_2_home);
        img_rotate = findViewById(R.id.img_rotate);
        layout_6_image = findViewById(R.id.layout_6_image);
        layout_4_switch = findViewById(R.id.layout_4_switch);
        layout_8_switch = findViewById(R.id.layout_8_switch);
        layout_2_text = findViewById(R.id.layout_2_text);
        btn_save = findViewById(R.id.btn_start);
        btn_exit = findViewById(R.id.btn_finish);
        alarm_timepicker = findViewById(R.id.time_picker);

        chk_2_btn1 = findViewById(R.id.chk_2_btn1);
        chk_2_btn2 = findViewById(R.id.chk_2_btn2);
        chk_2_btn3 = findViewById(R.id.chk_2_btn3);
        chk_2_btn4 = findViewById(R.id.chk_2_btn4);
        chk_2_btn5 = findViewById(R.id.chk_2_btn5);
        chk_2_btn6 = findViewById(R.id.chk_2_btn6);
        chk_2_btn7 = findViewById(R.id.chk_2_btn7);
    }

    /**
     * Refreshes alarm_manager, calendar and my_intent as well as the two static picker values, and
     * setAlarm relies on all of them. The calendar keeps today's date and the current
     * milliseconds; only hour, minute and second are replaced.
     */
    public void getTimePickerTime() {
        // 알람매니저 설정, calendar 설정
        alarm_manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        calendar = Calendar.getInstance();
        my_intent = new Intent(this, AlarmReceiver.class);
        // Below API 23 only getCurrentHour/getCurrentMinute exist, matching the setter split in
        // setView.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            calendar.set(Calendar.HOUR_OF_DAY, alarm_timepicker.getCurrentHour());
            calendar.set(Calendar.MINUTE, alarm_timepicker.getCurrentMinute());
            calendar.set(Calendar.SECOND, 0);
            getHourTimePicker = alarm_timepicker.getCurrentHour();
            getMinuteTimePicker = alarm_timepicker.getCurrentMinute();
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, alarm_timepicker.getHour());
            calendar.set(Calendar.MINUTE, alarm_timepicker.getMinute());
            calendar.set(Calendar.SECOND, 0);
            getHourTimePicker = alarm_timepicker.getHour();
            getMinuteTimePicker = alarm_timepicker.getMinute();

        }
    }


    /**
     * Persists the picked time, then moves the trigger into the future. At 14:30 with the picker
     * on 07:00, today's 07:00 is already past, so one day is added and the alarm starts tomorrow
     * at 07:00. With 18:00 the loop does not run and the alarm is today at 18:00.
     */
    public void setAlarm() {
        getTimePickerTime();
        // Saved before scheduling so setView restores this time on the next launch.
        SP.setInt(this, SET_HOUR, getHourTimePicker);
        SP.setInt(this, SET_MIN, getMinuteTimePicker);

        calculateTime = calendar.getTimeInMillis();
        long currentTime = System.currentTimeMillis(); // 이해를 돕기 위한 변수, 없어도 코딩 상관 없습니다.
        while (currentTime > calculateTime) {
            calculateTime += ONE_DAY_MILLIS;
        }

        // Matches any earlier PendingIntent with the same code and target, so the call below
        // replaces the earlier schedule.
        pendingIntent = PendingIntent.getBroadcast(MainActivity.this, REQUEST_CODE, my_intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Every branch makes the same call: RTC_WAKEUP fires at wall-clock time even while the
        // device sleeps, and inexact repeating lets the system shift each delivery within its
        // daily period.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarm_manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calculateTime, ONE_DAY_MILLIS, pendingIntent);
            } else {
                alarm_manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calculateTime, ONE_DAY_MILLIS, pendingIntent);
            }
        } else {
            alarm_manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calculateTime, ONE_DAY_MILLIS, pendingIntent);
        }
    }

    public void setListener() {
        layout_2_btn_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen entry comes back through onActivityResult under REQUEST_RECOMMEND.
                Intent intent = new Intent(MainActivity.this, RecyclerViewRecommendActivity.class);
                startActivityForResult(intent, REQUEST_RECOMMEND);
                Toast.makeText(context, getString(R.string.message_recommend), Toast.LENGTH_SHORT).show();
            }
        });

        layout_2_btn_pasturl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns through onActivityResult under REQUEST_HISTORY, and is handled like the
                // recommend screen.
                Intent intent = new Intent(MainActivity.this, RecyclerViewHistoryActivity.class);
                startActivityForResult(intent, REQUEST_HISTORY);
                Toast.makeText(context, getString(R.string.message_history), Toast.LENGTH_SHORT).show();
            }
        });

        layout_2_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, getString(R.string.message_btn_home), Toast.LENGTH_SHORT).show();
                // Opens the YouTube home page in whatever app handles the link.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/"));
                startActivity(browserIntent);
            }
        });

        layout_2_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.addCategory(Intent.CATEGORY_DEFAULT);

                // The link is DEFAULT_URL_FORM plus the id extracted from the current text,
                // whether or not that text has been saved.
                intent.putExtra(Intent.EXTRA_TEXT, "Share the Alarm Video based on Youtube :\n" +
                        "\n" +
                        "Link : " + VALUE.DEFAULT_URL_FORM + getYoutubeIDFromURL(layout_2_text.getText().toString()));
                intent.putExtra(Intent.EXTRA_TITLE, "Share");
                intent.setType("text/plain");
                // The chooser makes Android show the app picker every time instead of using a
                // default share target.
                Intent chooser = Intent.createChooser(intent, "Share");
                startActivity(chooser);

                Toast.makeText(context, getString(R.string.message_share), Toast.LENGTH_SHORT).show();
            }
        });

        // 회전버튼 클릭 시 이미지 초기값 설정
        img_rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads everything from preferences, which throws away unsaved edits in the
                // text, picker, switches and checkboxes.
                setView();

            }
        });

        // 텍스트뷰 엔터
        layout_2_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // 빈 문자열 입력시 액션
                if (v.getText().toString().isEmpty()) {
                    Toast.makeText(MainActivity.this, getString(R.string.message_empty_alarm), Toast.LENGTH_SHORT).show();
                    // clearFocus and setFocusable(false) take focus off the field; turning
                    // focusable back on lets a later tap focus it again.
                    v.clearFocus();
                    v.setFocusable(false);
                    v.setFocusableInTouchMode(true);
                    v.setFocusable(true);

                    return true;
                }

                // 키보드 버튼 클릭 시 액션
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    v.clearFocus();
                    v.setFocusable(false);
                    v.setText("");
                    v.setFocusableInTouchMode(true);
                    v.setFocusable(true);

                    return true;
                } else {
                    String thumbnail = VALUE.THUMBNAIL_URL_FORM_HEAD + getYoutubeIDFromURL(layout_2_text.getText().toString()) + VALUE.THUMBNAIL_URL_FORM_TAIL;
                    Glide.with(v.getContext()).load(thumbnail).into(layout_6_image);
                }

                return false;
            }
        });


        // 이미지 클릭 시, 재생
        layout_6_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the video page built from the id extracted from the current text.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(VALUE.DEFAULT_URL_FORM + getYoutubeIDFromURL(layout_2_text.getText().toString())));
                startActivity(browserIntent);
            }
        });

        // 와이파이 설정 시 토스트 메세지
        layout_8_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Toast.makeText(MainActivity.this.context, getString(R.string.message_on_onlywifi), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MainActivity.this.context, getString(R.string.message_off_onlywifi), Toast.LENGTH_SHORT).show();
                }

                if (is_init) {
                    is_init = false;
                    return;
                }
            }
        });

        // 알람 설정시 토스트 메세지
        layout_4_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                String contentText = "";
                // Reads the picker only to build the toast, but also refreshes the alarm fields as
                // a side effect. Minutes are not zero-padded, so 7:05 shows as "7:5".
                getTimePickerTime();

                String strHour = String.valueOf(getHourTimePicker);
                String strMin = String.valueOf(getMinuteTimePicker);
                if (isChecked) {

                    contentText = strHour + ":" + strMin;
                    contentText = contentText + ", " + getString(R.string.message_on_alarm);


                    Toast.makeText(MainActivity.this.context, contentText, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MainActivity.this.context, getString(R.string.message_off_alarm), Toast.LENGTH_SHORT).show();
                }

                if (is_init) {
                    is_init = false;
                    return;
                }
            }
        });

        // 저장버튼 클릭 리스너
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 온리 와이파이
                if (layout_8_switch.isChecked()) {
                    SP.setBoolean(MainActivity.this.context, SET_NETWORK, true);
                } else {
                    SP.setBoolean(MainActivity.this.context, SET_NETWORK, false);
                }

                // 알람 설정 버튼
                if (layout_4_switch.isChecked()) {
                    // The alarm flag is written before setAlarm schedules the broadcast; the raw
                    // text is then stored as video_id, which setView passes through
                    // getYoutubeIDFromURL when it reloads.
                    SP.setBoolean(MainActivity.this.context, SET_ALARM, true);
                    setAlarm();
                    SP.setString(MainActivity.this.context, "video_id", "" + layout_2_text.getText().toString());

                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm bgRealm) {
                            // The duplicate check compares the exact text, so saving the same text
                            // twice adds one history row. A full link and its bare id still count
                            // as different entries.
                            PastURL past_dup = bgRealm.where(PastURL.class).equalTo("url", layout_2_text.getText().toString()).findFirst();
                            if (past_dup == null) {
                                PastURL pastURL = bgRealm.createObject(PastURL.class);
                                pastURL.setSort("sort");
                                pastURL.setUrl(layout_2_text.getText().toString());
                                Log.d(TAG, pastURL.toString());
                                Log.d(TAG, "new save -> realm transaction 완료");

                                Toast.makeText(MainActivity.this.context, "생성되었습니다.", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });

                    // Shown after executeTransaction returns, that is, after the history insert
                    // has committed.
                    Toast.makeText(MainActivity.this.context, getString(R.string.msg_btn_ok), Toast.LENGTH_SHORT).show();
                } else {
                    SP.setBoolean(MainActivity.this.context, SET_ALARM, false);
                    Toast.makeText(MainActivity.this.context, getString(R.string.msg_btn_cancel), Toast.LENGTH_SHORT).show();
                }


                // 초기값 저장하기
                if (chk_2_btn1.isChecked()) {
                    // Day flags are saved whatever the alarm switch shows; each checkbox writes
                    // its own SET_DAY_n key, so the next setView restores it.
                    SP.setBoolean(MainActivity.this.context, SET_DAY_1, true);
                } else {
                    SP.setBoolean(MainActivity.this.context, SET_DAY_1, false);
                }

                if (chk_2_btn2.isChecked()) {
                    SP.setBoolean(MainActivity.this.context, SET_DAY_2, true);
                } else {
                    SP.setBoolean(MainActivity.this.context, SET_DAY_2, false);
                }

                if (chk_2_btn3.isChecked()) {
                    SP.setBoolean(MainActivity.this.context, SET_DAY_3, true);
                } else {
                    SP.setBoolean(MainActivity.this.context, SET_DAY_3, false);
                }

                if (chk_2_btn4.isChecked()) {
                    SP.setBoolean(MainActivity.this.context, SET_DAY_4, true);
                } else {
                    SP.setBoolean(MainActivity.this.context, SET_DAY_4, false);
                }

                if (chk_2_btn5.isChecked()) {
                    SP.setBoolean(MainActivity.this.context, SET_DAY_5, true);
                } else {
                    SP.setBoolean(MainActivity.this.context, SET_DAY_5, false);
                }

                if (chk_2_btn6.isChecked()) {
                    SP.setBoolean(MainActivity.this.context, SET_DAY_6, true);
                } else {
                    SP.setBoolean(MainActivity.this.context, SET_DAY_6, false);
                }

                if (chk_2_btn7.isChecked()) {
                    SP.setBoolean(MainActivity.this.context, SET_DAY_7, true);
                } else {
                    SP.setBoolean(MainActivity.this.context, SET_DAY_7, false);
                }
            }
        });


        // 종료버튼 클릭 리스너
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes only this screen; an alarm already registered with AlarmManager
                // stays scheduled.
                Toast.makeText(MainActivity.this.context, getString(R.string.msg_btn_exit), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
