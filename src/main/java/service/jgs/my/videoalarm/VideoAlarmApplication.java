package service.jgs.my.videoalarm;

import android.app.Application;

import io.realm.Realm;

public class VideoAlarmApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // MainActivity and the list screens call Realm.getDefaultInstance()
        Realm.init(this);
    }
}
