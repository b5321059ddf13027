/*
 * Shows the bookable items as rows with name, cost and giver, each with a Book button. The adapter
 * keeps a reference to the Frag_Book_Items that created it, so a button press goes straight back
 * to that fragment's callBookItem with the row's item.
 */
package com.brisalia.sharingofhappiness.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brisalia.sharingofhappiness.Fragments.Frag_Book_Items;
import com.brisalia.sharingofhappiness.Model_class.BookItems;
import com.brisalia.sharingofhappiness.R;

import java.util.ArrayList;

public class Ad_Book_Items extends RecyclerView.Adapter<Ad_Book_Items.MyViewHolder> {

    ArrayList<BookItems> list;
    Frag_Book_Items fragment;

    public Ad_Book_Items(ArrayList<BookItems> list, Frag_Book_Items fragment) {
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_items, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // item is final so the click listener captures the bound item itself. A fresh listener is
        // set on every bind, so a recycled row never books the item it showed before.
        final BookItems item = list.get(position);
        holder.tv_item_name.setText(item.getItem_name());
        holder.tv_item_cost.setText("Cost: " + item.getItem_cost());
        holder.tv_uploaded_by.setText("Given by: " + item.getUploaded_by());
        holder.btn_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.callBookItem(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the one passed in must not be null; a null list throws
        // NullPointerException when the RecyclerView asks for the count.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_name, tv_item_cost, tv_uploaded_by;
        Button btn_book;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_item_name = itemView.findViewById(R.id.tv_item_name);
            tv_item_cost = itemView.findViewById(R.id.tv_item_cost);
            tv_uploaded_by = itemView.findViewById(R.id.tv_uploaded_by);
            btn_book = itemView.findViewById(R.id.btn_book);
        }
    }
}
