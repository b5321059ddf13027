/*
 * Turns Model_Stories items into story cards: a cover image loaded through Picasso from its URL,
 * plus title, description, author name and creation date. Frag_Activities builds it after each
 * successful load, and the rows are display-only.
 */
package com.brisalia.sharingofhappiness.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisalia.sharingofhappiness.Model_class.Model_Stories;
import com.brisalia.sharingofhappiness.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Ad_Stories extends RecyclerView.Adapter<Ad_Stories.MyViewHolder> {

    ArrayList<Model_Stories> list;
    Context context;

    /**
     * Stores the list and context as given; the context is used only to inflate rows.
     */
    public Ad_Stories(ArrayList<Model_Stories> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_story, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Model_Stories story = list.get(position);
        holder.tv_title.setText(story.getTitle());
        holder.tv_desc.setText(story.getStory_desc());
        holder.tv_name.setText(story.getU_name());
        holder.tv_date.setText(story.getCreation_date());
        // The text is set at once, but the cover appears later. A new load on a recycled holder's
        // iv_cover replaces the request made for the row it showed before.
        Picasso.get().load(story.getCover_pic()).into(holder.iv_cover);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_title, tv_desc, tv_name, tv_date;

        MyViewHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
