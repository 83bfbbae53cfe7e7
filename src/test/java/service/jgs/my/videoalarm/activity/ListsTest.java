/*
 * Robolectric tests for the two list screens. Each test drives MainActivity to a list button and
 * reads the intent and request code it started for a result. It then builds the list activity from
 * that same intent. Rows are read only after the main looper idles. The recommend test also feeds
 * the picked result back into MainActivity to check that the link field takes the id.
 */
package service.jgs.my.videoalarm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import service.jgs.my.videoalarm.R;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Idling the main looper lets the RecyclerView lay out its rows; before that,
     * findViewHolderForAdapterPosition gives null.
     */
    private static RecyclerView rows(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * Reads the id text of a row that is already laid out; a position not laid out would give a
     * null holder.
     */
    private static String rowText(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_text)).getText().toString();
    }

    @Test
    public void recommendListShowsTheSeededIdsAndReturnsThePickedOne() {
        // setup() runs create through resume, so MainActivity has seeded the recommendations and
        // wired its buttons.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_2_recommend).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecyclerViewRecommendActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(MainActivity.REQUEST_RECOMMEND, started.requestCode);

        // Building the list from the started intent mirrors the screen MainActivity asked for.
        RecyclerViewRecommendActivity list = Robolectric.buildActivity(RecyclerViewRecommendActivity.class, started.intent).setup().get();
        RecyclerView recyclerView = rows(list);
        // Ten rows match the seeded recommendations, kept in seed order: the first row shows
        // ylhVwAiUOlE.
        assertEquals(10, recyclerView.getAdapter().getItemCount());
        assertEquals("ylhVwAiUOlE", rowText(recyclerView, 0));
        ImageView thumbnail = recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_image);
        // Glide keeps its pending request under this view tag; only its text is checked, to
        // contain the thumbnail URL.
        assertTrue(String.valueOf(thumbnail.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
                .contains("https://img.youtube.com/vi/ylhVwAiUOlE/sddefault.jpg"));

        // Tapping the second row should finish the screen with RESULT_OK and that row's id under
        // key.
        recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals("iz7wtTO7roQ", picked.getStringExtra("key"));

        // Handing the result back as if returning from the list fills the link field with the id
        // and shows the request toast.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, picked);
        assertEquals("iz7wtTO7roQ", ((EditText) main.findViewById(R.id.layout_2_text)).getText().toString());
        assertEquals(main.getString(R.string.message_request), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyListShowsEverySavedId() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((Switch) main.findViewById(R.id.layout_4_switch)).setChecked(true);
        // The alarm switch is turned on first because, as MainActivityTest shows, a save with the
        // alarm off writes no history.
        EditText field = main.findViewById(R.id.layout_2_text);
        field.setText("first");
        main.findViewById(R.id.btn_start).performClick();
        field.setText("second");
        main.findViewById(R.id.btn_start).performClick();
        main.findViewById(R.id.layout_2_btn_pasturl).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecyclerViewHistoryActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(MainActivity.REQUEST_HISTORY, started.requestCode);

        RecyclerView recyclerView = rows(Robolectric.buildActivity(RecyclerViewHistoryActivity.class, started.intent).setup().get());

        // Two saves give two rows in save order, so the rows follow the store's insertion order.
        assertEquals(2, recyclerView.getAdapter().getItemCount());
        assertEquals("first", rowText(recyclerView, 0));
        assertEquals("second", rowText(recyclerView, 1));
    }
}
