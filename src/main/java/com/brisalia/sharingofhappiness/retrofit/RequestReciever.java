/*
 * Three outcomes of a call; each receives the callback code the call was started with, so one
 * listener can tell its calls apart.
 */
package com.brisalia.sharingofhappiness.retrofit;

public interface RequestReciever {

    void onSuccess(int callback_code, String response, Object data);

    void onFailure(int callback_code, String response, String response_data);

    void onNetworkFailure(int callback_code, String error_message);
}
