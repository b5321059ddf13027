/*
 * Shows the stories list inside its host activity. onCreateView inflates the layout, sets up the
 * RecyclerView and starts callGetStories. That method's listener turns the 'user' array into
 * Model_Stories with getDataList and hands them to Ad_Stories. The request starts again every time
 * the view is recreated.
 */
package com.brisalia.sharingofhappiness.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brisalia.sharingofhappiness.Adapter.Ad_Stories;
import com.brisalia.sharingofhappiness.Model_class.Model_Stories;
import com.brisalia.sharingofhappiness.R;
import com.brisalia.sharingofhappiness.retrofit.BaseRequest;
import com.brisalia.sharingofhappiness.retrofit.RequestReciever;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The stories of past events.
 */
public class Frag_Activities extends Fragment {

    RecyclerView rv;
    ArrayList<Model_Stories> list;
    private BaseRequest baseRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_frag_activities, container, false);
        rv = myView.findViewById(R.id.rv_stories);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        callGetStories();
        return myView;
    }

    private void callGetStories() {
        // Built with the no-argument constructor, unlike the activities, which pass a context. The
        // field lets the listener call getDataList on this same request.
        baseRequest = new BaseRequest();
        baseRequest.setBaseRequestListner(new RequestReciever() {
            @Override
            public void onSuccess(int callback_code, String response, Object data) {
                try {
                    // A missing 'user' key gives null from optJSONArray rather than an exception,
                    // so load_failed shows only when the body is not a JSON object.
                    list = baseRequest.getDataList(new JSONObject(response).optJSONArray("user"), Model_Stories.class);
                    rv.setAdapter(new Ad_Stories(list, getActivity()));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Toasts take their context from rv, which exists once onCreateView has run.
                    Toast.makeText(rv.getContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int callback_code, String response, String response_data) {
            }

            @Override
            public void onNetworkFailure(int callback_code, String error_message) {
                Toast.makeText(rv.getContext(), error_message, Toast.LENGTH_SHORT).show();
            }
        });
        baseRequest.callAPIGETData(1, "/SOH/PHP/Api2.php?apicall=stories");
    }
}
