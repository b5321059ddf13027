/*
 * Shows the items already booked, one read-only row each with name, cost and booking date. The
 * rows have no click handling, and the adapter only reads the list it was given.
 */
package com.brisalia.sharingofhappiness.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisalia.sharingofhappiness.Model_class.BookedItems;
import com.brisalia.sharingofhappiness.R;

import java.util.ArrayList;

public class Ad_Booked_Items extends RecyclerView.Adapter<Ad_Booked_Items.MyViewHolder> {

    ArrayList<BookedItems> list;

    /**
     * Keeps the caller's list itself, so later changes the caller makes appear only once the
     * adapter is notified of them.
     */
    public Ad_Booked_Items(ArrayList<BookedItems> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booked_items, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BookedItems item = list.get(position);
        holder.tv_item_name.setText(item.getItem_name());
        // Cost and date get fixed labels in front; for example, a cost of 500 reads "Cost: 500".
        // String concatenation would turn a null value into "null".
        holder.tv_item_cost.setText("Cost: " + item.getItem_cost());
        holder.tv_booking_date.setText("Booked on: " + item.getBooking_date());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_name, tv_item_cost, tv_booking_date;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_item_name = itemView.findViewById(R.id.tv_item_name);
            tv_item_cost = itemView.findViewById(R.id.tv_item_cost);
            tv_booking_date = itemView.findViewById(R.id.tv_booking_date);
        }
    }
}
