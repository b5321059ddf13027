/*
 * Lists the events and lets the user open one event's press photos. onCreate sets up the list and
 * calls callGetEvents, whose listener turns the 'user' array into Gallerymodel items for
 * Ad_Event_Gallery. A tapped row calls back into showPressRelease, which stacks Frag_press_release
 * over the list.
 */
package com.brisalia.sharingofhappiness.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.brisalia.sharingofhappiness.Adapter.Ad_Event_Gallery;
import com.brisalia.sharingofhappiness.Fragments.Frag_press_release;
import com.brisalia.sharingofhappiness.Model_class.Gallerymodel;
import com.brisalia.sharingofhappiness.R;
import com.brisalia.sharingofhappiness.retrofit.BaseRequest;
import com.brisalia.sharingofhappiness.retrofit.RequestReciever;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The events; choosing one shows its press photos in Frag_press_release, and back returns here.
 */
public class Act_gallery extends AppCompatActivity {

    RecyclerView rv;
    ArrayList<Gallerymodel> list;
    private BaseRequest baseRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_gallery);
        rv = findViewById(R.id.rv_events);
        rv.setLayoutManager(new LinearLayoutManager(this));
        callGetEvents();
    }

    private void callGetEvents() {
        baseRequest = new BaseRequest(this);
        baseRequest.setBaseRequestListner(new RequestReciever() {
            @Override
            public void onSuccess(int callback_code, String response, Object data) {
                try {
                    // optJSONArray returns null instead of throwing when 'user' is absent, so the
                    // catch fires only when the body is not a JSON object. Each success replaces
                    // the list rather than appending to it.
                    list = baseRequest.getDataList(new JSONObject(response).optJSONArray("user"), Gallerymodel.class);
                    rv.setAdapter(new Ad_Event_Gallery(list, Act_gallery.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(Act_gallery.this, R.string.load_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int callback_code, String response, String response_data) {
            }

            @Override
            public void onNetworkFailure(int callback_code, String error_message) {
                Toast.makeText(Act_gallery.this, error_message, Toast.LENGTH_SHORT).show();
            }
        });
        baseRequest.callAPIGETData(1, "/SOH/PHP/Api2.php?apicall=events");
    }

    public void showPressRelease(String event_no) {
        Bundle bundle = new Bundle();
        // The event number travels under the key "POSITION" in the fragment's arguments.
        bundle.putString("POSITION", event_no);
        Frag_press_release fragment = new Frag_press_release();
        fragment.setArguments(bundle);
        // add keeps the event list alive underneath, and addToBackStack(null) makes Back pop the
        // fragment and show the list again instead of finishing the activity.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
