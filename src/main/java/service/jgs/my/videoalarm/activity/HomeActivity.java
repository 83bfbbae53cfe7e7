package service.jgs.my.videoalarm.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import service.jgs.my.videoalarm.R;

public class HomeActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) { //액티비티가 처음 만들어 질 때 호출
        // Android throws if an activity's onCreate skips the superclass call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home); //액티비티가 가져올 xml 을 명시
    }
}
