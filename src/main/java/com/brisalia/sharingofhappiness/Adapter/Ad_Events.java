/*
 * Shows EventListActivity's events as rows of date, month-year, address and city using the
 * item_event layout. The rows are read-only: unlike Ad_Event_Gallery, no click listener is set, so
 * the event number in each EventModel is not used here.
 */
package com.brisalia.sharingofhappiness.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisalia.sharingofhappiness.Model_class.EventModel;
import com.brisalia.sharingofhappiness.R;

import java.util.ArrayList;

public class Ad_Events extends RecyclerView.Adapter<Ad_Events.MyViewHolder> {

    ArrayList<EventModel> list;
    Context context;

    /**
     * The list is kept by reference, and EventListActivity fills it before building this adapter,
     * so the rows match that list.
     */
    public Ad_Events(ArrayList<EventModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_event, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        EventModel event = list.get(position);
        holder.tv_date.setText(event.getDate());
        holder.tv_monthyear.setText(event.getYear_mont());
        holder.tv_address.setText(event.getAddress());
        holder.tv_city.setText(event.getCity());
    }

    @Override
    public int getItemCount() {
        // An empty list simply shows no rows.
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
