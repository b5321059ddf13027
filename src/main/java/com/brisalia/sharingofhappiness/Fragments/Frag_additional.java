/*
 * Shows the signed-in user's booked items. Each time the view is created it asks the server for
 * them, and when the answer arrives the success callback turns its data array into BookedItems and
 * installs a new adapter on the RecyclerView. Failures of either kind only show a toast and leave
 * the list empty.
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

import com.brisalia.sharingofhappiness.Adapter.Ad_Booked_Items;
import com.brisalia.sharingofhappiness.Model_class.BookedItems;
import com.brisalia.sharingofhappiness.R;
import com.brisalia.sharingofhappiness.SessionParam;
import com.brisalia.sharingofhappiness.retrofit.ApiClient;
import com.brisalia.sharingofhappiness.retrofit.BaseRequest;
import com.brisalia.sharingofhappiness.retrofit.RequestReciever;

import java.util.ArrayList;

/**
 * The items the signed-in user has booked.
 */
public class Frag_additional extends Fragment {

    RecyclerView rv;
    ArrayList<BookedItems> list;
    /**
     * Kept in a field because the success callback reads the parsed array back from the same
     * request object.
     */
    private BaseRequest baseRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_frag_additional, container, false);
        rv = myView.findViewById(R.id.rv_booked);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        callGetBookedItems();
        return myView;
    }

    private void callGetBookedItems() {
        baseRequest = new BaseRequest();
        baseRequest.setBaseRequestListner(new RequestReciever() {
            @Override
            public void onSuccess(int callback_code, String response, Object data) {
                // getDataList keeps the server's order and yields an empty list when the answer
                // has no data array, so a success without rows shows an empty list.
                list = baseRequest.getDataList(baseRequest.getDataArray(), BookedItems.class);
                rv.setAdapter(new Ad_Booked_Items(list));
            }

            @Override
            public void onFailure(int callback_code, String response, String response_data) {
                Toast.makeText(rv.getContext(), response_data, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetworkFailure(int callback_code, String error_message) {
                Toast.makeText(rv.getContext(), error_message, Toast.LENGTH_SHORT).show();
            }
        });
        // The session's user id, empty when nobody is signed in, selects whose bookings are
        // returned.
        String user_id = new SessionParam(getActivity()).user_id;
        baseRequest.callAPIBookedItems(1, ApiClient.BASE_URL, ApiClient.textPart(user_id));
    }
}
