/*
 * Shows the static disclaimer screen; everything it displays comes from the activity_disclaimer
 * layout, with no data loading or input.
 */
package com.brisalia.sharingofhappiness.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brisalia.sharingofhappiness.R;

public class DisclaimerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
    }
}
