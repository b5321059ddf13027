/*
 * Shows one event's press photos, one image per row, loading each through Picasso from the URL in
 * its Model_eve_image. The adapter keeps no state beyond the list and the context.
 */
package com.brisalia.sharingofhappiness.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brisalia.sharingofhappiness.Model_class.Model_eve_image;
import com.brisalia.sharingofhappiness.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The press photos of one event, each loaded from its img_url.
 */
public class Ad_Gallery extends RecyclerView.Adapter<Ad_Gallery.MyViewHolder> {

    ArrayList<Model_eve_image> list;
    Context context;

    public Ad_Gallery(ArrayList<Model_eve_image> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Picasso loads and caches the image off the main thread. When a holder is recycled, a new
        // into() on the same ImageView cancels the earlier request, so an old image does not land
        // in the wrong row.
        Picasso.get().load(list.get(position).getImg_url()).into(holder.iv_image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;

        MyViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }
}
