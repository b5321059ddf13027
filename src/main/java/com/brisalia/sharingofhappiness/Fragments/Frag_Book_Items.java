/*
 * Lists the items open for booking and books one for the logged-in user. onCreateView starts
 * callGetItems, which fills Ad_Book_Items with BookItems parsed from the 'user' array. The adapter
 * holds this fragment and calls callBookItem when a row's Book button is pressed. Booking uses its
 * own BaseRequest, so it never touches the list request. Its result is shown only as a toast, and
 * the list is not reloaded afterwards.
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

import com.brisalia.sharingofhappiness.Adapter.Ad_Book_Items;
import com.brisalia.sharingofhappiness.Model_class.BookItems;
import com.brisalia.sharingofhappiness.R;
import com.brisalia.sharingofhappiness.SessionParam;
import com.brisalia.sharingofhappiness.retrofit.ApiClient;
import com.brisalia.sharingofhappiness.retrofit.BaseRequest;
import com.brisalia.sharingofhappiness.retrofit.RequestReciever;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The items that can be picked at the next event. Each user may book one.
 */
public class Frag_Book_Items extends Fragment {

    RecyclerView rv;
    ArrayList<BookItems> list;
    private BaseRequest baseRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_frag_book_items, container, false);
        rv = myView.findViewById(R.id.rv_items);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        callGetItems();
        return myView;
    }

    private void callGetItems() {
        baseRequest = new BaseRequest();
        baseRequest.setBaseRequestListner(new RequestReciever() {
            @Override
            public void onSuccess(int callback_code, String response, Object data) {
                try {
                    // optJSONArray returns null when 'user' is missing instead of throwing, so the
                    // catch covers only a body that is not a JSON object.
                    list = baseRequest.getDataList(new JSONObject(response).optJSONArray("user"), BookItems.class);
                    rv.setAdapter(new Ad_Book_Items(list, Frag_Book_Items.this));
                } catch (JSONException e) {
                    e.printStackTrace();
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
        baseRequest.callAPIGETData(1, "/SOH/PHP/Api2.php?apicall=items");
    }

    public void callBookItem(BookItems item) {
        // A new SessionParam is read for each booking, giving the mobile number, user id and name
        // saved at login.
        SessionParam sessionParam = new SessionParam(getActivity());
        // final so the success callback can read bookRequest.message from the same request that
        // made the call.
        final BaseRequest bookRequest = new BaseRequest(getActivity());
        bookRequest.setBaseRequestListner(new RequestReciever() {
            @Override
            public void onSuccess(int callback_code, String response, Object data) {
                // On success the toast shows the request's message field rather than the response
                // text.
                Toast.makeText(rv.getContext(), bookRequest.message, Toast.LENGTH_SHORT).show();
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
        // Callback code 2 sets this call apart from the list load's 1, though neither listener
        // reads it. The second and fifth parts are sent as null, and the item is identified by its
        // getId value.
        bookRequest.callAPIPostBook(2, ApiClient.BASE_URL, ApiClient.textPart(sessionParam.mob_no), null,
                ApiClient.textPart(item.getId()), ApiClient.textPart(sessionParam.user_id), null,
                ApiClient.textPart(sessionParam.name));
    }
}
