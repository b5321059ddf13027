/*
 * Builds the Retrofit instance that the app's calls go through, with JSON converted by Gson and
 * callbacks run on the main thread. textPart wraps plain strings as text parts for multipart
 * forms.
 */
package com.brisalia.sharingofhappiness.retrofit;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static final String BASE_URL = "http://images.example/";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        // Built once on first use and then shared; getClientChatimage hands out the same instance.
        if (retrofit == null)
            retrofit = getCustomClient(BASE_URL);
        return retrofit;
    }

    /**
     * Answers are handed to the main thread, where the screens update their views.
     */
    public static Retrofit getCustomClient(String baseUrl) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }

    public static Retrofit getClientChatimage() {
        return getClient();
    }

    public static RequestBody textPart(String value) {
        // Used for each plain field of a multipart call, such as the item cost and the user id.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
