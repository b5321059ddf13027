/*
 * Wraps a Retrofit ApiInterface so screens can send JSON, query-map and multipart requests and get
 * results back through a RequestReciever listener. Each call method stores its request number in
 * APINumber_, usually shows a loader, picks or builds a Retrofit client and enqueues one of three
 * shared callbacks. responseCallback runs the text through the inherited parseJson and hands the
 * listener a parsed array, object or message. The two custom callbacks pass the raw text instead.
 * The listener, loader view and background flag are read when the loader is shown or the response
 * arrives, and only the Context constructors create the loader dialog and load the bearer token.
 */
package com.brisalia.sharingofhappiness.retrofit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.brisalia.sharingofhappiness.R;
import com.brisalia.sharingofhappiness.SessionParam;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * T is only used by getDataList and getDataListreverse as the Gson target class; the request
 * methods do not depend on it.
 */
public class BaseRequest<T> extends BaseRequestParser {

    private Context mContext;
    /**
     * When true, showLoader and hideLoader both do nothing, so the request runs with no visible
     * progress.
     */
    private boolean runInBackground = false;
    /**
     * When set, this view is shown and hidden instead of the dialog.
     */
    private View loaderView = null;
    /**
     * A single field shared by every callback and read when the response arrives, not when the
     * call is sent. If a second call starts on the same instance before the first returns, both
     * responses report the second number.
     */
    private int APINumber_ = 1;
    private boolean showErrorDialog = true;
    /**
     * Only the Context constructors create this dialog; after the no-arg constructor it stays
     * null.
     */
    private Dialog dialog;
    private ApiInterface apiInterface;
    private RequestReciever requestReciever;
    String token = "";
    SessionParam sessionParam;
    /**
     * Leaves mContext, dialog and sessionParam null, so showLoader and hideLoader skip all their
     * work for such an instance.
     */
    public BaseRequest() {
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
    }
    /**
     * This constructor and the one with a fragment read the session token. Instances made with
     * the no-arg constructor keep token as "", so their calls send the header "Bearer " with
     * nothing after it.
     */
    public BaseRequest(Context context) {
        this.mContext = context;
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The dialog is built once here so that showLoader only has to show it.
        dialog = getProgressesDialog(mContext);
        sessionParam = new SessionParam(mContext);
        token = sessionParam.token;
    }
    /**
     * The fragment argument is not stored; this behaves the same as the Context-only constructor.
     */
    public BaseRequest(Context context, Fragment fragment) {
        this.mContext = context;
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        dialog = getProgressesDialog(mContext);
        sessionParam = new SessionParam(mContext);
        token = sessionParam.token;
    }
    public boolean isRunInBackground() {
        return runInBackground;
    }

    public void setRunInBackground(boolean runInBackground) {
        this.runInBackground = runInBackground;
    }

    public void setLoaderView(View loaderView) {
        this.loaderView = loaderView;
    }

    public void setBaseRequestListner(RequestReciever requestReciever) {
        this.requestReciever = requestReciever;
    }

    /**
     * Callback used by most request methods: it turns the response into text, logs it, parses it
     * and routes the result to the listener by kind.
     */
    public Callback<JsonElement> responseCallback = new Callback<JsonElement>() {
        @Override
        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

            String responsestring = "";
            // The loader is hidden before any parsing, so it goes away whether the request
            // succeeds or fails.
            hideLoader();

            // Retrofit fills body() only for successful status codes; for others the error body is
            // read as text so its message can still be parsed. If neither exists, responsestring
            // stays "".
            if (response.body() != null) {
                responsestring = response.body().toString();
            } else if (response.errorBody() != null) {
                responsestring = readStreamFully(response.errorBody().contentLength(),
                        response.errorBody().byteStream());
            }

            logFullResponse(responsestring, "OUTPUT");

            // On success an array takes priority over an object, and the message string is sent
            // only when neither was set by parseJson.
            if (parseJson(responsestring)) {
                if (requestReciever != null) {

                    if (getDataArray() != null)
                        requestReciever.onSuccess(APINumber_, responsestring, getDataArray());
                    else if (getDataObject() != null)
                        requestReciever.onSuccess(APINumber_, responsestring, getDataObject());
                    else
                        requestReciever.onSuccess(APINumber_, responsestring, message);
                }
            } else {
                // The first argument is always 1 here rather than APINumber_, and the response
                // code is passed as text, so a 401 arrives as "401".
                if (requestReciever != null)
                    requestReciever.onFailure(1, mResponseCode + "", message); // error n1
            }
        }

        // Called when no HTTP response arrives; the listener gets the fixed network_error_message
        // instead of the Throwable's details.
        @Override
        public void onFailure(Call<JsonElement> call, Throwable t) {
            hideLoader();
            if (requestReciever != null)
                requestReciever.onNetworkFailure(APINumber_, network_error_message);
        }
    };


    /**
     * Skips parseJson: the listener always gets onSuccess with the raw text and null data,
     * whatever the status code, so it must inspect the text itself. It is called without a null
     * check, so a listener must be set before the response arrives.
     */
    public Callback<JsonElement> responseCallbackCustom = new Callback<JsonElement>() {
        @Override
        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

            String responsestring = "";
            hideLoader();

            if (response.body() != null) {
                responsestring = response.body().toString();
            } else if (response.errorBody() != null) {
                responsestring = readStreamFully(response.errorBody().contentLength(),
                        response.errorBody().byteStream());
            }

            logFullResponse(responsestring, "OUTPUT");

            requestReciever.onSuccess(APINumber_, responsestring, null);

        }

        @Override
        public void onFailure(Call<JsonElement> call, Throwable t) {
            hideLoader();
            if (requestReciever != null)
                requestReciever.onNetworkFailure(APINumber_, network_error_message);
        }
    };
    /**
     * Same as responseCallbackCustom but never touches the loader, matching callAPIGETChat, which
     * never shows it.
     */
    public Callback<JsonElement> responseCallbackCustomchat = new Callback<JsonElement>() {
        @Override
        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

            String responsestring = "";

            if (response.body() != null) {
                responsestring = response.body().toString();
            } else if (response.errorBody() != null) {
                responsestring = readStreamFully(response.errorBody().contentLength(),
                        response.errorBody().byteStream());
            }

            logFullResponse(responsestring, "OUTPUT");

            requestReciever.onSuccess(APINumber_, responsestring, null);

        }

        @Override
        public void onFailure(Call<JsonElement> call, Throwable t) {
            if (requestReciever != null)
                requestReciever.onNetworkFailure(APINumber_, network_error_message);
        }
    };

    /**
     * Deserializes each element with a new Gson into classs, keeping order; a null array gives an
     * empty list. Each element must be a JSON object, since optJSONObject returns null for
     * anything else.
     */
    public ArrayList<Object> getDataList(JSONArray dataList, Class<T> classs) {

        ArrayList<Object> list = new ArrayList<>();

        if (dataList != null) {
            for (int i = 0; i < dataList.length(); i++) {
                list.add(new Gson().fromJson(dataList.optJSONObject(i).toString(), classs));
            }
        }
        return list;
    }



    /**
     * Same as getDataList but walks from the last index down, so [a, b, c] becomes [c, b, a].
     */
    public ArrayList<Object> getDataListreverse(JSONArray dataList, Class<T> classs) {

        ArrayList<Object> list = new ArrayList<>();

        if (dataList != null) {
            for (int i = (dataList.length()-1); i>=0  ; i--) {
                list.add(new Gson().fromJson(dataList.optJSONObject(i).toString(), classs));
            }
        }
        return list;
    }


    private RequestType requestType = null;

    public enum RequestType {
        Post, Get
    }

    /**
     * fullUrl is used exactly as given, and no Authorization header is passed. A null input
     * becomes an empty object, so "{}" is sent and logged.
     */
    public void callAPIPostCustomURL(int APINumber, JsonObject inputJsonObject, String fullUrl) {  //BaseURL is apended manually

        requestType = RequestType.Post;
        APINumber_ = APINumber;
        showLoader();

        if (inputJsonObject == null)
            inputJsonObject = new JsonObject();


        Log.i("BaseReq", "Url : " + fullUrl);
        logFullResponse(inputJsonObject.toString(), "INPUT");

        apiInterface.postDataCustomURL(fullUrl, inputJsonObject).enqueue(responseCallback);
    }

    /**
     * Retrofit resolves subUrl against the client's base URL; fullUrl is rebuilt here only for the
     * log line.
     */
    public void callAPIPost(int APINumber, JsonObject inputJsonObject, String subUrl) {

        requestType = RequestType.Post;
        APINumber_ = APINumber;
        showLoader();
        String fullUrl;

        if (inputJsonObject == null)
            inputJsonObject = new JsonObject();

        fullUrl = ApiClient.getClient().baseUrl().toString() + subUrl;

        Log.i("BaseReq", "Url : " + fullUrl);
        logFullResponse(inputJsonObject.toString(), "INPUT");
        // The session token is sent as "Bearer " followed by the token.
        Call<JsonElement> call =apiInterface.postData(subUrl,inputJsonObject,"Bearer " + token);
        call.enqueue(responseCallback);
    }
    /**
     * Same request as callAPIPost without showing the loader. responseCallback still calls
     * hideLoader, so a loader shown by another call on this instance is hidden when this response
     * arrives.
     */
    public void callAPIPostWOLoader(int APINumber, JsonObject inputJsonObject, String subUrl) {

        requestType = RequestType.Post;
        APINumber_ = APINumber;
        String fullUrl;

        if (inputJsonObject == null)
            inputJsonObject = new JsonObject();

        fullUrl = ApiClient.getClient().baseUrl().toString() + subUrl;

        Log.i("BaseReq", "Url : " + fullUrl);
        logFullResponse(inputJsonObject.toString(), "INPUT");
        Call<JsonElement> call =apiInterface.postData(subUrl,inputJsonObject,"Bearer " + token);
        call.enqueue(responseCallback);
    }
    /**
     * inputJsonObject and subUrl only appear in the log; the request itself is the multipart file,
     * id and description sent to the endpoint fixed in ApiInterface.
     */
    public void callAPIPostUpdateEvidence(int APINumber, JsonObject inputJsonObject, String subUrl, MultipartBody.Part file, RequestBody id, RequestBody description) {

        APINumber_ = APINumber;
        showLoader();
        String fullUrl;

        if (inputJsonObject == null)
            inputJsonObject = new JsonObject();

        fullUrl = ApiClient.getClient().baseUrl().toString() + subUrl;

        Log.i("BaseReq", "Url : " + fullUrl);
        logFullResponse(inputJsonObject.toString(), "INPUT");
        Call<JsonElement> call =apiInterface.updateEvidence(file ,id,description,"Bearer " + token);
        call.enqueue(responseCallback);
    }
    /**
     * Builds a query string only for logging; Retrofit receives mapData separately. With subUrl
     * "items" and {page=2}, the log shows the base URL followed by "items?page=2&". mapData must
     * not be null, because its entry set is read.
     */
    public void callAPIGET(int APINumber, Map<String, String> mapData, String subUrl) {

        APINumber_ = APINumber;
        requestType = RequestType.Post;
        showLoader();
        String fullUrl = ApiClient.getClient().baseUrl().toString() + subUrl;

        // Adds the "?" separator only when it is missing, so a subUrl already ending in "?" is not
        // doubled.
        if (!fullUrl.endsWith("?"))
            fullUrl = fullUrl + "?";

        for (Map.Entry<String, String> entry : mapData.entrySet()) {
            fullUrl = fullUrl + entry.getKey() + "=" + entry.getValue() + "&";
        }

        System.out.println("BaseReq INPUT URL : " + fullUrl);
        apiInterface.postDataGET(subUrl, mapData,"Bearer " + token).enqueue(responseCallback);
    }
    /**
     * getCustomClient(subUrl) makes subUrl the base of a new client; the ten parts are passed in
     * this order to getProduct, with no bearer token.
     */
    public void callAPIGetProduct(int APINumber,String subUrl,
                                  RequestBody msg_detail,
                                  RequestBody location_detail,
                                  RequestBody device_id,
                                  RequestBody fcm_token,
                                  RequestBody email_id_to,
                                  RequestBody images,
                                  RequestBody latitude,
                                  RequestBody longitude,
                                  RequestBody app_name,
                                  RequestBody ssecrete){
        APINumber_ = APINumber;
        requestType = RequestType.Post;
        showLoader();
        System.out.println("BaseReq INPUT URL : " + subUrl);
        ApiInterface api = ApiClient.getCustomClient(subUrl).create(ApiInterface.class);
        api.getProduct(msg_detail,location_detail,device_id,fcm_token,email_id_to,images,latitude,longitude,app_name,ssecrete).enqueue(responseCallback);
    }
    /**
     * Like the other custom-client methods, this sends no bearer token; the endpoint comes from
     * the client built on subUrl.
     */
    public void callPostSignup(int APINumber,String subUrl, RequestBody name, RequestBody mob_no){
        APINumber_ = APINumber;
        requestType = RequestType.Post;
        showLoader();
        System.out.println("BaseReq INPUT URL : " + subUrl);
        ApiInterface api = ApiClient.getCustomClient(subUrl).create(ApiInterface.class);
        api.postMessage(name,mob_no).enqueue(responseCallback);
    }

    public void callAPILogin(int APINumber, String subUrl,
                             RequestBody mob_no) {

        APINumber_ = APINumber;
        requestType = RequestType.Post;
        showLoader();
        System.out.println("BaseReq INPUT URL : " + subUrl);
        ApiInterface api = ApiClient.getCustomClient(subUrl).create(ApiInterface.class);
        api.formData(mob_no).enqueue(responseCallback);
    }
    /**
     * The five form parts must be given in the same order as ApiInterface.formData declares them,
     * since they are passed positionally.
     */
    public void callAPILogin2(int APINumber, String subUrl,
                              RequestBody email_id_to, RequestBody app_name,
                              RequestBody device_id,RequestBody fcm_token, RequestBody password) {

        APINumber_ = APINumber;
        requestType = RequestType.Post;
        showLoader();
        System.out.println("BaseReq INPUT URL : " + subUrl);
        ApiInterface api = ApiClient.getCustomClient(subUrl).create(ApiInterface.class);
        api.formData(email_id_to,app_name,device_id,fcm_token,password).enqueue(responseCallback);
    }
    public void callAPIBookedItems(int APINumber, String subUrl, RequestBody user_id) {
        APINumber_ = APINumber;
        requestType = RequestType.Post;
        showLoader();
        ApiInterface api = ApiClient.getCustomClient(subUrl).create(ApiInterface.class);
        api.bookedItems(user_id).enqueue(responseCallback);
    }
    /**
     * Parts are passed positionally to postBook, so their order here must match that method.
     */
    public void callAPIPostBook(int APINumber, String subUrl,RequestBody mob_no,RequestBody action,RequestBody item_id,RequestBody user_id,RequestBody description,RequestBody full_name) {
        APINumber_ = APINumber;
        requestType = RequestType.Post;
        showLoader();
        System.out.println("BaseReq INPUT URL : " + subUrl);
        ApiInterface api = ApiClient.getCustomClient(subUrl).create(ApiInterface.class);
        api.postBook(mob_no,action,item_id,user_id,description,full_name).enqueue(responseCallback);
    }
    public void callAPIpostinterested(int APINumber, String subUrl,RequestBody item_id,RequestBody user_id,RequestBody name,RequestBody mobile_no) {
        APINumber_ = APINumber;
        requestType = RequestType.Post;
        showLoader();
        System.out.println("BaseReq INPUT URL : " + subUrl);
        ApiInterface api = ApiClient.getCustomClient(subUrl).create(ApiInterface.class);
        api.postUploads(item_id,user_id,name,mobile_no).enqueue(responseCallback);
    }

    /**
     * Sends the image part and six text parts as one multipart upload through a client based on
     * subUrl.
     */
    public void callAPIPostStories(int APINumber, String subUrl, MultipartBody.Part image,
                                   RequestBody u_name, RequestBody action,
                                   RequestBody mobile_no, RequestBody title,
                                   RequestBody story_desc, RequestBody user_id) {
    APINumber_ = APINumber;
    requestType = RequestType.Post;
    showLoader();
    ApiInterface api = ApiClient.getCustomClient(subUrl).create(ApiInterface.class);
    api.uploadImage(image, u_name, action, mobile_no, title, story_desc, user_id).enqueue(responseCallback);
    }
    /**
     * Multipart upload of one image plus the action, cost and user id, using the parsed
     * responseCallback.
     */
    public void callAPISendGift(int APINumber, String subUrl, MultipartBody.Part image,
                                   RequestBody action, RequestBody item_cost,
                                   RequestBody user_id) {
        APINumber_ = APINumber;
        requestType = RequestType.Post;
        showLoader();
        ApiInterface api = ApiClient.getCustomClient(subUrl).create(ApiInterface.class);
        api.sendGift(image, action, item_cost, user_id).enqueue(responseCallback);
    }

    public void callAPIFeedAns(int APINumber, String subUrl,
                              RequestBody email_id, RequestBody ques_id,
                              RequestBody reply,RequestBody app_name) {

        APINumber_ = APINumber;
        requestType = RequestType.Post;
        showLoader();
        System.out.println("BaseReq INPUT URL : " + subUrl);
        ApiInterface api = ApiClient.getCustomClient(subUrl).create(ApiInterface.class);
        api.formData2(email_id,ques_id,reply,app_name).enqueue(responseCallback);
    }

    /**
     * No loader is shown for this call, but responseCallback still calls hideLoader when the
     * response arrives.
     */
    public void callAPIgetUserAnswer(int APINumber, String subUrl,
                               RequestBody email_id, RequestBody ques_id,
                               RequestBody reply, RequestBody app_name) {

        APINumber_ = APINumber;
        requestType = RequestType.Post;
        System.out.println("BaseReq INPUT URL : " + subUrl);
        ApiInterface api = ApiClient.getCustomClient(subUrl).create(ApiInterface.class);
        api.getUserAnswer(email_id,ques_id,reply,app_name).enqueue(responseCallback);
    }

    /**
     * Like callAPIgetUserAnswer, this skips showLoader while the shared callback still hides it.
     */
    public void callAPITellSidSignup(int APINumber, String subUrl,
                                     RequestBody email_id_to,RequestBody device_id,
                                     RequestBody fcm_token, RequestBody app_name,
                                     RequestBody ssecrete) {

        APINumber_ = APINumber;
        requestType = RequestType.Post;
        System.out.println("BaseReq INPUT URL : " + subUrl);
        ApiInterface api = ApiClient.getCustomClient(subUrl).create(ApiInterface.class);
        api.tellSidSignup(email_id_to,device_id,fcm_token,app_name,ssecrete).enqueue(responseCallback);
    }

    public void callAPITellSid_Logout(int APINumber, String subUrl, RequestBody emp_email) {

        APINumber_ = APINumber;
        requestType = RequestType.Post;
        System.out.println("BaseReq INPUT URL : " + subUrl);
        ApiInterface api = ApiClient.getCustomClient(subUrl).create(ApiInterface.class);
        api.tellSidLogout(emp_email).enqueue(responseCallback);
    }

    /**
     * id is appended straight to subUrl, so subUrl must end with its own separator: "items/" plus
     * "7" gives "items/7". The map and token go to ApiInterface.callAPIDELETE.
     */
    public void callAPIDELETE(int APINumber, Map<String, String> mapData, String subUrl,String id) {

        APINumber_ = APINumber;
        requestType = RequestType.Post;
        showLoader();
        String fullUrl = ApiClient.getClient().baseUrl().toString() + subUrl;

        if (!fullUrl.endsWith("?"))
            fullUrl = fullUrl + "?";

        for (Map.Entry<String, String> entry : mapData.entrySet()) {
        }

        System.out.println("BaseReq INPUT URL : " + fullUrl);
        apiInterface.callAPIDELETE(subUrl+id, mapData,"Bearer " + token).enqueue(responseCallback);
    }

    /**
     * The "?" form is only logged; subUrl is sent unchanged, and the raw text goes to the listener
     * through responseCallbackCustom.
     */
    public void callAPIGETData(int APINumber, String subUrl) {

        APINumber_ = APINumber;
        showLoader();
        String fullUrl;

        if (!subUrl.endsWith("?"))
            fullUrl = subUrl + "?";
        else
            fullUrl = subUrl;

        System.out.println("BaseReq INPUT URL : " + fullUrl);
        ApiClient.getClient().create(ApiInterface.class).getDataWithoutMap(subUrl).enqueue(responseCallbackCustom);
    }
    /**
     * Shows no loader, and its callback hides none, so it can run alongside a visible loader
     * without affecting it.
     */
    public void callAPIGETChat(int APINumber, String subUrl) {

        APINumber_ = APINumber;
        String fullUrl;

        if (!subUrl.endsWith("?"))
            fullUrl = subUrl + "?";
        else
            fullUrl = subUrl;

        System.out.println("BaseReq INPUT URL : " + fullUrl);
        ApiClient.getClient().create(ApiInterface.class).getDataWithoutMap(subUrl).enqueue(responseCallbackCustomchat);
    }
    /**
     * Uses the separate getClientChatimage client and its getImageUrl call. No loader is shown,
     * though responseCallbackCustom still hides one.
     */
    public void callAPIGETData2(int APINumber, String subUrl) {

        APINumber_ = APINumber;
        String fullUrl;

        if (!subUrl.endsWith("?"))
            fullUrl = subUrl + "?";
        else
            fullUrl = subUrl;

        System.out.println("BaseReq INPUT URL : " + fullUrl);
        ApiClient.getClientChatimage().create(ApiInterface.class).getImageUrl(subUrl).enqueue(responseCallbackCustom);
    }

    /**
     * Unlike the "?" methods, the slash-ended URL built here is the one actually sent: "feedback"
     * becomes "feedback/", while "feedback/" is left unchanged.
     */
    public void callAPIGETFeedback(int APINumber, String subUrl) {

        APINumber_ = APINumber;
        showLoader();
        String fullUrl;

        if (!subUrl.endsWith("/"))
            fullUrl = subUrl + "/";
        else
            fullUrl = subUrl;

        System.out.println("BaseReq INPUT URL : " + fullUrl);
        ApiClient.getClient().create(ApiInterface.class).getDataWithoutMap(fullUrl).enqueue(responseCallbackCustom);
    }


    /**
     * A client is built with fullURL as its base, and the empty relative path sends the request to
     * that base with mapData as the query plus the bearer token. The listener gets the raw text.
     */
    public void callAPIGETCustomURL(int APINumber, Map<String, String> mapData, String fullURL){

        APINumber_ = APINumber;
        showLoader();
        String logUrl;

        if (!fullURL.endsWith("?"))
            logUrl = fullURL + "?";
        else
            logUrl = fullURL;

        for (Map.Entry<String, String> entry : mapData.entrySet()) {
            logUrl = logUrl + entry.getKey() + "=" + entry.getValue() + "&";
        }

        System.out.println("BaseReq INPUT URL : " + logUrl);
        ApiInterface apiInterface = ApiClient.getCustomClient(fullURL).create(ApiInterface.class);
        apiInterface.postDataGET("", mapData,"Bearer " + token).enqueue(responseCallbackCustom);

    }
    /**
     * Passes fullURL as both the client base and the path, sends no Authorization header, and
     * parses the response with responseCallback.
     */
    public void callAPIGETCustomURLTellSid(int APINumber, Map<String, String> mapData, String fullURL){

        APINumber_ = APINumber;
        showLoader();
        String logUrl;

        if (!fullURL.endsWith("?"))
            logUrl = fullURL + "?";
        else
            logUrl = fullURL;

        for (Map.Entry<String, String> entry : mapData.entrySet()) {
            logUrl = logUrl + entry.getKey() + "=" + entry.getValue() + "&";
        }

        System.out.println("BaseReq INPUT URL : " + logUrl);
        ApiInterface apiInterface = ApiClient.getCustomClient(fullURL).create(ApiInterface.class);
        apiInterface.postDataGET(fullURL, mapData).enqueue(responseCallback);

    }

    /**
     * Texts longer than 3000 characters are logged in pieces of 3000 so each fits in one log
     * entry; shorter ones are pretty-printed when they parse as a JSON object.
     */
    public void logFullResponse(String response, String type) {


        if(response != null && response.length() > 3000){
            // For 7000 characters, ceil(7000 / 3000.0) = 3 pieces: 0–3000, 3000–6000 and
            // 6000–7000.
            int chunkCount = (int) Math.ceil(response.length() / (double)3000);

            for (int i = 1; i <= chunkCount; i++) {
                int max = 3000 * i;
                // The last piece ends at the string's length so substring does not run past it.
                if (max >= response.length()) {

                    Log.i("BaseReq", type + " : " + response.substring(3000 * (i - 1), response.length()));
                } else {
                    Log.i("BaseReq", type + " : " + response.substring(3000 * (i - 1), max));
                }
            }
        } else {
            try {
                // The indent equals the number of top-level keys, so an object with 3 keys is
                // printed with 3-space indentation.
                JSONObject jsonObject = new JSONObject(response);
                Log.d("BaseReq", type + " : " + jsonObject.toString(jsonObject.length()));

            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("BaseReq"," logFullResponse=>  "+response);
            }

        }
    }

    /**
     * Returns null for a null stream; otherwise returns the text read, ending each line with "\n".
     */
    private String readStreamFully(long contentLength, InputStream inputStream) {
        if (inputStream == null) {
            return null;

        }

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line = null;
        StringBuilder builder = new StringBuilder();
        try {
            // readLine drops every line terminator, so "a\r\nb" becomes "a\nb\n", including a
            // newline after the last line.
            while ((line = reader.readLine()) != null) {
                builder.append(line + "\n");
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally on both the normal and the error path.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return builder.toString();
    }

    /**
     * Builds a titleless dialog from progress_dialog_loader that spans the screen width and fits
     * its content height.
     */
    public Dialog getProgressesDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_dialog_loader);
        // Touches outside the dialog do not close it, so it normally stays until hideLoader
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copying the current attributes first keeps the window's other settings while only the
        // width and height are overridden.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;       // Explicitly set layout parameters
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    /**
     * Shows msg with a single Retry button. Its listener takes no action, so pressing it only
     * closes the dialog.
     */
    public void showErrorDialog(final Context context, String msg, int errorCode, JsonObject dataObject, String errorTitle) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage(msg);
        alertDialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * mContext must be an Activity, since it is cast without a check. A destroyed Activity is
     * skipped because a dialog cannot be shown on it. When a loaderView is set it takes priority
     * over the dialog.
     */
    public void showLoader() {
        if (mContext != null && !((Activity) mContext).isDestroyed() && runInBackground == false) {
            if (loaderView != null)
                loaderView.setVisibility(View.VISIBLE);
            else if (dialog != null)
                dialog.show();
        }
    }

    /**
     * Uses the same conditions as showLoader, so if runInBackground is turned on after the loader
     * appeared, the loader is left showing.
     */
    public void hideLoader() {
        if (mContext != null && !((Activity) mContext).isDestroyed() && runInBackground == false) {
            if (loaderView != null)
                loaderView.setVisibility(View.GONE);
            else if (dialog != null)
                dialog.dismiss();
        }
    }

    /**
     * The fixed text passed to onNetworkFailure by all three callbacks.
     */
    String network_error_message = "Check internet connection";
    /**
     * The values returned by getConnectivityStatus.
     */
    public int TYPE_NOT_CONNECTED = 0, TYPE_WIFI = 1, TYPE_MOBILE = 2;

    /**
     * A null context or no active network gives 0. A connected Wi-Fi network gives 1 and a
     * connected mobile network gives 2.
     */
    public int getConnectivityStatus(Context context) {
        if (context == null)
            return TYPE_NOT_CONNECTED;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnected()) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                    return TYPE_WIFI;

                // A connected network of any other type, such as Ethernet, falls through and also
                // returns TYPE_NOT_CONNECTED.
                if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                    return TYPE_MOBILE;
            }
        }
        return TYPE_NOT_CONNECTED;
    }

}
