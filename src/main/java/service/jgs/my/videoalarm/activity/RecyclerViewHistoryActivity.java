/*
 * Lists every stored PastURL as a tappable video row. It copies each record's url into a plain
 * string list in the store's order, closes the Realm, and passes the list to VideoAdapter.show,
 * which builds the whole screen.
 */
package service.jgs.my.videoalarm.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import service.jgs.my.videoalarm.adapter.VideoAdapter;
import service.jgs.my.videoalarm.model.PastURL;

public class RecyclerViewHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> videoIds = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        for (PastURL item : realm.where(PastURL.class).findAll()) {
            videoIds.add(item.getUrl());
        }
        realm.close();
        VideoAdapter.show(this, videoIds);
    }
}
