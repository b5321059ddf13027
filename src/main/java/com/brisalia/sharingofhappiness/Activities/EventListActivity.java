/*
 * Fetches the events once in onCreate and shows each one's date, month-year, address and city
 * through Ad_Events. Unlike the other lists, callGetEvents builds each EventModel by hand from the
 * 'user' array instead of using getDataList, and the rows have no click handling.
 */
package com.brisalia.sharingofhappiness.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.brisalia.sharingofhappiness.Adapter.Ad_Events;
import com.brisalia.sharingofhappiness.Model_class.EventModel;
import com.brisalia.sharingofhappiness.R;
import com.brisalia.sharingofhappiness.retrofit.BaseRequest;
import com.brisalia.sharingofhappiness.retrofit.RequestReciever;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The charity's events: where and when each one is held.
 */
public class EventListActivity extends AppCompatActivity {

    RecyclerView rv;
    /**
     * Created up front and reused: each success clears and refills this list, and the adapter
     * holds this same list.
     */
    ArrayList<EventModel> list = new ArrayList<>();
    private BaseRequest baseRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);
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
                    // getJSONArray throws when 'user' is missing or is not an array, so that case
                    // lands in the catch and shows load_failed.
                    JSONArray user = new JSONObject(response).getJSONArray("user");
                    list.clear();
                    for (int i = 0; i < user.length(); i++) {
                        JSONObject event = user.getJSONObject(i);
                        // optString gives an empty string for a missing key, so an incomplete
                        // event still becomes a row with blank fields. For example,
                        // {"event_date":"12","event_city":"Delhi"} gives date "12", city "Delhi",
                        // and an empty month-year, address and event number.
                        list.add(new EventModel(event.optString("event_date"), event.optString("event_monthyear"),
                                event.optString("event_address"), event.optString("event_city"),
                                event.optString("event_no")));
                    }
                    rv.setAdapter(new Ad_Events(list, EventListActivity.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(EventListActivity.this, R.string.load_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int callback_code, String response, String response_data) {
            }

            @Override
            public void onNetworkFailure(int callback_code, String error_message) {
                Toast.makeText(EventListActivity.this, error_message, Toast.LENGTH_SHORT).show();
            }
        });
        baseRequest.callAPIGETData(1, "/SOH/PHP/Api2.php?apicall=events");
    }
}
