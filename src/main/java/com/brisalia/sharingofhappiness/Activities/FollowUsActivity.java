/*
 * Lists the charity's pages by name; tapping a name opens the matching link in whatever app
 * handles it. Both names and links come from string-array resources read in onCreate.
 */
package com.brisalia.sharingofhappiness.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brisalia.sharingofhappiness.R;

/**
 * The charity's pages; follow_us_names and follow_us_links are read side by side.
 */
public class FollowUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_us);
        final String[] links = getResources().getStringArray(R.array.follow_us_links);
        ListView lv_follow_us = findViewById(R.id.lv_follow_us);
        lv_follow_us.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.follow_us_names)));
        lv_follow_us.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes links directly, so both arrays must have the same
                // order and length. A name past the end of links throws
                // ArrayIndexOutOfBoundsException.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links[position])));
            }
        });
    }
}
