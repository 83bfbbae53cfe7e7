/*
 * Backs both list screens. show() swaps the calling activity's content for a RecyclerView with a
 * vertical LinearLayoutManager, and this adapter over the given ids. Each bound row shows its id
 * and asks Glide for a thumbnail built from VALUE's head, the id and VALUE's tail. Tapping a row
 * hands the id back as the activity's result.
 */
package service.jgs.my.videoalarm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import service.jgs.my.videoalarm.R;
import service.jgs.my.videoalarm.util.VALUE;

/**
 * Rows of video ids with their thumbnails, for the recommended and history screens. A tap returns
 * the id to MainActivity under "key" and closes the screen.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    /**
     * This is the host screen. Glide ties thumbnail loads to its lifecycle, and a tap sets its
     * result and finishes it.
     */
    private final Activity activity;
    /**
     * The list is kept as given; RecyclerView positions index straight into it.
     */
    private final List<String> videoIds;

    public VideoAdapter(Activity activity, List<String> videoIds) {
        this.activity = activity;
        this.videoIds = videoIds;
    }

    //목록 화면 설정
    public static void show(Activity activity, List<String> videoIds) {
        // Replaces any content the caller set, so the list activities need no layout of their own.
        activity.setContentView(R.layout.activity_recycler_view);
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new VideoAdapter(activity, videoIds));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String videoId = videoIds.get(position);
        holder.text.setText(videoId);
        Glide.with(activity).load(VALUE.THUMBNAIL_URL_FORM_HEAD + videoId + VALUE.THUMBNAIL_URL_FORM_TAIL).into(holder.image);
        // A fresh listener on each bind replaces the old one, so a recycled row returns the id it
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("key", videoId);
                // The result is set before finish so the caller's onActivityResult sees RESULT_OK
                // and the id under key.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoIds.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            text = itemView.findViewById(R.id.item_text);
        }
    }
}
