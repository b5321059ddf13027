/*
 * Fills Act_gallery's event rows from Gallerymodel items, reusing the item_event layout that
 * Ad_Events also uses. It is typed to Act_gallery rather than a plain Context because a tapped row
 * calls that activity's showPressRelease with the event's number, which opens the press photos.
 */
package com.brisalia.sharingofhappiness.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisalia.sharingofhappiness.Activities.Act_gallery;
import com.brisalia.sharingofhappiness.Model_class.Gallerymodel;
import com.brisalia.sharingofhappiness.R;

import java.util.ArrayList;

public class Ad_Event_Gallery extends RecyclerView.Adapter<Ad_Event_Gallery.MyViewHolder> {

    ArrayList<Gallerymodel> list;
    Act_gallery activity;

    public Ad_Event_Gallery(ArrayList<Gallerymodel> list, Act_gallery activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_event, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // event is final so each row's listener captures its own Gallerymodel. The listener is set
        // again on every bind, so a recycled row opens the event it now shows.
        final Gallerymodel event = list.get(position);
        holder.tv_date.setText(event.getEvent_date());
        holder.tv_monthyear.setText(event.getEvent_monthyear());
        holder.tv_address.setText(event.getEvent_address());
        holder.tv_city.setText(event.getEvent_city());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only event_no leaves the adapter; date, month-year, address and city are for
                // display only.
                activity.showPressRelease(event.getEvent_no());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date, tv_monthyear, tv_address, tv_city;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_monthyear = itemView.findViewById(R.id.tv_monthyear);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_city = itemView.findViewById(R.id.tv_city);
        }
    }
}
