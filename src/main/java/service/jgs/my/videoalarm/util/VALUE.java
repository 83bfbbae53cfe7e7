package service.jgs.my.videoalarm.util;

public class VALUE {
    //알람 설정 키
    public static String SET_ALARM = "set_alarm";

    /**
     * Numbering follows Calendar.DAY_OF_WEEK with 1 as Sunday, which AlarmReceiver relies on when
     * matching today.
     */
    public static String SET_DAY_1 = "set_day_1"; //일요일
    public static String SET_DAY_2 = "set_day_2"; //월요일
    public static String SET_DAY_3 = "set_day_3"; //화요일
    public static String SET_DAY_4 = "set_day_4"; //수요일
    public static String SET_DAY_5 = "set_day_5"; //목요일
    public static String SET_DAY_6 = "set_day_6"; //금요일
    public static String SET_DAY_7 = "set_day_7"; //토요일

    public static String SET_HOUR = "set_hour"; //시간
    public static String SET_MIN = "set_min"; //분

    public static String SET_NETWORK = "set_network";


    //유튜브 관련 값
    public static String DEFAULT_URL_FORM = "https://youtu.be/";
    /**
     * A thumbnail URL is HEAD + video id + TAIL.
     */
    public static String THUMBNAIL_URL_FORM_HEAD = "https://img.youtube.com/vi/";

    public static String THUMBNAIL_URL_FORM_TAIL = "/sddefault.jpg"; //유튜브 썸네일 이미지 형태
}
