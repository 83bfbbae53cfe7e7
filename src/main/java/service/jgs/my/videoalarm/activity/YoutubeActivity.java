package service.jgs.my.videoalarm.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import service.jgs.my.videoalarm.R;
import service.jgs.my.videoalarm.util.NETWORK;
import service.jgs.my.videoalarm.util.SP;
import service.jgs.my.videoalarm.util.VALUE;

/**
 * Plays the alarm video that AlarmReceiver names under "videoId". With only-Wi-Fi set and no Wi-Fi
 * connection, it loads nothing.
 */
public class YoutubeActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);

        if (SP.getBoolean(this, VALUE.SET_NETWORK) && !NETWORK.isWIFIConnected(this)) {
            Toast.makeText(this, getString(R.string.message_no_wifi), Toast.LENGTH_LONG).show();
            return;
        }

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // 알람이 사용자 조작 없이 바로 재생되도록
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.loadUrl("https://www.youtube.com/embed/" + getYoutubeIDFromURL(getIntent().getStringExtra("videoId")) + "?autoplay=1");
    }
}
