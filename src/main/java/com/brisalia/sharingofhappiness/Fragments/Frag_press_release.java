/*
 * Shows the press-release images for one event in a vertical list. onCreateView reads the event
 * number from the POSITION argument, sets up the RecyclerView and, when NetworkConnection reports
 * a connection, requests the gallery images of type Press. callGetpress_image builds a fresh
 * BaseRequest whose listener parses the response's user array into Model_eve_image objects and
 * installs a new Ad_Gallery adapter. Pull-to-refresh repeats the same request, so each refresh
 * swaps in a whole new list and adapter instead of updating the old ones.
 */
package com.brisalia.sharingofhappiness.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brisalia.sharingofhappiness.Adapter.Ad_Gallery;
import com.brisalia.sharingofhappiness.Model_class.Model_eve_image;
import com.brisalia.sharingofhappiness.NetworkConnection;
import com.brisalia.sharingofhappiness.R;
import com.brisalia.sharingofhappiness.retrofit.BaseRequest;
import com.brisalia.sharingofhappiness.retrofit.RequestReciever;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Frag_press_release extends Fragment {


    /**
     * Sent as the img_type query value. It is fixed, so this fragment only ever asks for Press
     * images.
     */
    String img_type = "Press";
    RecyclerView rv;
    LinearLayoutManager linearLayoutManager;
    Ad_Gallery adapter;
    ArrayList<Model_eve_image> list;
    /**
     * Event number taken from the POSITION argument and sent as event_no. It stays null when the
     * fragment has no arguments, and the string concatenation in the URL then writes the text
     * null.
     */
    String position;
    private BaseRequest baseRequest;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View myView = inflater.inflate(R.layout.fragment_frag_press_release, container, false);
        if (getArguments() != null) {
            position = getArguments().getString("POSITION");
            Log.d("POSITION2>>>", position);
        }

        // Both ids must exist in fragment_frag_press_release, or the later calls on these views
        // throw.
        mSwipeRefreshLayout = myView.findViewById(R.id.activity_main_swipe_refresh_layout);
        rv = myView.findViewById(R.id.rv_list);
        linearLayoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        // The first load runs only when online. Otherwise the list has no adapter until a refresh
        // succeeds.
        if (NetworkConnection.checkNetworkStatus(getActivity())) {
            callGetpress_image();
        } else {
            Toast.makeText(getActivity(), "Please check internet connection", Toast.LENGTH_SHORT).show();
        }

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (NetworkConnection.checkNetworkStatus(getActivity())) {
                            callGetpress_image();
                            // The spinner is hidden as soon as the request has been issued. In the
                            // offline branch it is left as it is.
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            Toast.makeText(getActivity(), "Please check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
        return myView;
    }


    private void callGetpress_image() {
        // A new BaseRequest is made for every load, and onSuccess also reads this field to call
        // getDataList, so the field must not be replaced before the callback runs.
        baseRequest = new BaseRequest();
        baseRequest.setBaseRequestListner(new RequestReciever() {
            @Override
            public void onSuccess(int callback_code, String response, Object data) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optJSONArray returns null instead of throwing when user is missing or is not
                    // an array, and that null goes straight to getDataList.
                    JSONArray user = jsonObject.optJSONArray("user");
                    list = baseRequest.getDataList(user, Model_eve_image.class);
                    // Replacing the adapter makes refreshed data appear without any notify calls.
                    adapter = new Ad_Gallery(list, getActivity());
                    rv.setAdapter(adapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response body that is not valid JSON ends here with a load_failed toast,
                    // and the list already shown stays as it was.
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

        // For example, position "3" gives
        // /SOH/PHP/Api2.php?apicall=gallery_images&img_type=Press&event_no=3, with both values
        // inserted as-is. Callback code 1 is passed through to the listener methods.
        String URL ="/SOH/PHP/Api2.php?apicall=gallery_images&img_type="+img_type+"&event_no="+position;
        baseRequest.callAPIGETData(1, URL);
    }
}
