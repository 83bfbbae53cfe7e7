package service.jgs.my.videoalarm.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import service.jgs.my.videoalarm.adapter.VideoAdapter;
import service.jgs.my.videoalarm.model.RecommendURL;

public class RecyclerViewRecommendActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> videoIds = new ArrayList<>();
        for (RecommendURL item : Realm.getDefaultInstance().where(RecommendURL.class).findAll()) {
            videoIds.add(item.getUrl());
        }
        VideoAdapter.show(this, videoIds);
    }
}
