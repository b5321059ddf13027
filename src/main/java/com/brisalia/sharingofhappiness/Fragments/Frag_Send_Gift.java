/*
 * Lets the user pick a gift photo through the system content picker, keeps its bytes in memory and
 * shows them as a preview. On the send button it checks the cost and the photo, then uploads both
 * as a multipart request together with the signed-in user's id. The pick and the upload are
 * separate steps that share only the image field, so onActivityResult must have succeeded before
 * callSendGift can send anything. Answers arrive through a RequestReciever and are shown as
 * toasts.
 */
package com.brisalia.sharingofhappiness.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.brisalia.sharingofhappiness.R;
import com.brisalia.sharingofhappiness.SessionParam;
import com.brisalia.sharingofhappiness.retrofit.ApiClient;
import com.brisalia.sharingofhappiness.retrofit.BaseRequest;
import com.brisalia.sharingofhappiness.retrofit.RequestReciever;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * Sends a photo of an item that the user gives for the next event, with its cost.
 */
public class Frag_Send_Gift extends Fragment {

    /**
     * Request code that ties the picker started by the choose button to the result handled in
     * onActivityResult.
     */
    static final int PICK_IMAGE = 1;
    ImageView iv_gift;
    EditText et_item_cost;
    /**
     * Bytes of the last photo read successfully; null until a pick succeeds, and the same bytes
     * feed both the preview and the upload.
     */
    byte[] image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_frag_send_gift, container, false);
        iv_gift = myView.findViewById(R.id.iv_gift);
        et_item_cost = myView.findViewById(R.id.et_item_cost);
        Button btn_choose_photo = myView.findViewById(R.id.btn_choose_photo);
        Button btn_send_gift = myView.findViewById(R.id.btn_send_gift);

        btn_choose_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_GET_CONTENT with an image type lets any app that offers images serve the
                // pick; the answer comes back through onActivityResult with PICK_IMAGE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
        btn_send_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callSendGift();
            }
        });
        return myView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, a cancelled picker or an answer without data leave the
        // current photo untouched.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null)
            return;
        Uri uri = data.getData();
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            // The whole stream is read into memory; if reading fails the exception skips this
            // assignment, so a photo chosen earlier stays in place.
            image = Okio.buffer(Okio.source(in)).readByteArray();
            iv_gift.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        } catch (IOException e) {
            Toast.makeText(getActivity(), "Could not read the photo", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks run in order and stop at the first gap: an empty or whitespace-only cost marks the
     * field with an error, then a missing photo shows a toast; a request is built only when both
     * are present.
     */
    private void callSendGift() {
        String item_cost = et_item_cost.getText().toString().trim();
        if (item_cost.isEmpty()) {
            et_item_cost.setError("Enter the item cost");
            return;
        }
        if (image == null) {
            Toast.makeText(getActivity(), "Choose a photo of the gift", Toast.LENGTH_SHORT).show();
            return;
        }
        final BaseRequest baseRequest = new BaseRequest(getActivity());
        baseRequest.setBaseRequestListner(new RequestReciever() {
            @Override
            public void onSuccess(int callback_code, String response, Object data) {
                Toast.makeText(iv_gift.getContext(), baseRequest.message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int callback_code, String response, String response_data) {
                Toast.makeText(iv_gift.getContext(), response_data, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetworkFailure(int callback_code, String error_message) {
                Toast.makeText(iv_gift.getContext(), error_message, Toast.LENGTH_SHORT).show();
            }
        });
        // The photo goes as a form part named "image" with a fixed file name, whatever format the
        // picked file had.
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", "gift.jpg",
                RequestBody.create(MediaType.parse("image/*"), image));
        // Callback code 1 comes back in each listener method; the cost and the session user id
        // travel as plain-text parts, and the user id is empty when nobody is signed in.
        baseRequest.callAPISendGift(1, ApiClient.BASE_URL, imagePart, null,
                ApiClient.textPart(item_cost), ApiClient.textPart(new SessionParam(getActivity()).user_id));
    }
}
