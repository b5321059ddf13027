/*
 * Loads the event videos once in onCreate and shows each one as its URL in a RecyclerView.
 * callGetVideos keeps the BaseRequest in a field so its listener can call getDataList, which turns
 * the 'user' array into ModelVideos for Ad_Videos. Taps on a row are handled by the adapter, not
 * here.
 */
package com.brisalia.sharingofhappiness.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.brisalia.sharingofhappiness.Adapter.Ad_Videos;
import com.brisalia.sharingofhappiness.Model_class.ModelVideos;
import com.brisalia.sharingofhappiness.R;
import com.brisalia.sharingofhappiness.retrofit.BaseRequest;
import com.brisalia.sharingofhappiness.retrofit.RequestReciever;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The videos of past events; choosing one opens it in a player or browser.
 */
public class Act_videos extends AppCompatActivity {

    RecyclerView rv;
    ArrayList<ModelVideos> list;
    private BaseRequest baseRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_videos);
        rv = findViewById(R.id.rv_videos);
        rv.setLayoutManager(new LinearLayoutManager(this));
        callGetVideos();
    }

    private void callGetVideos() {
        // The listener is attached before callAPIGETData is called at the end, so it is already in
        // place when the response comes back.
        baseRequest = new BaseRequest(this);
        baseRequest.setBaseRequestListner(new RequestReciever() {
            @Override
            public void onSuccess(int callback_code, String response, Object data) {
                try {
                    // A missing 'user' key gives null from optJSONArray rather than an exception.
                    // JSONException here only means the response body is not a JSON object, and it
                    // is reported with the load_failed toast.
                    list = baseRequest.getDataList(new JSONObject(response).optJSONArray("user"), ModelVideos.class);
                    rv.setAdapter(new Ad_Videos(list, Act_videos.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(Act_videos.this, R.string.load_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int callback_code, String response, String response_data) {
            }

            @Override
            public void onNetworkFailure(int callback_code, String error_message) {
                Toast.makeText(Act_videos.this, error_message, Toast.LENGTH_SHORT).show();
            }
        });
        baseRequest.callAPIGETData(1, "/SOH/PHP/Api2.php?apicall=videos");
    }
}
