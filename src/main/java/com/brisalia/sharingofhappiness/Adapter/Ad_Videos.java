/*
 * Lists video links as plain text rows and opens a tapped link with an ACTION_VIEW intent, leaving
 * the choice of player or browser to the system.
 */
package com.brisalia.sharingofhappiness.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisalia.sharingofhappiness.Model_class.ModelVideos;
import com.brisalia.sharingofhappiness.R;

import java.util.ArrayList;

public class Ad_Videos extends RecyclerView.Adapter<Ad_Videos.MyViewHolder> {

    ArrayList<ModelVideos> list;
    Context context;

    public Ad_Videos(ArrayList<ModelVideos> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // video_url is final so the click listener captures this row's URL. The listener is
        // replaced on every bind, so recycled rows open their current link.
        final String video_url = list.get(position).getVideo_url();
        holder.tv_video_url.setText(video_url);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting through the stored context needs no extra flags because Act_videos
                // passes itself. If no installed app handles the URI, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video_url)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_video_url;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_video_url = itemView.findViewById(R.id.tv_video_url);
        }
    }
}
