/*
 * Declares the server endpoints as Retrofit calls. Retrofit builds each request from the method's
 * annotations and resolves relative paths against the base URL of the Retrofit instance.
 * @Multipart methods send each @Part as a separate form part, and @Url methods take their path at
 * call time, so one method can reach many API actions. Most methods return Call<JsonElement>,
 * leaving JSON parsing to the caller. downloadImage is the exception: it returns the raw body.
 */
package com.brisalia.sharingofhappiness.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * Java tells this formData apart from the login formData by its parameter list (five parts
     * against one). The password argument goes out under the part name ssecrete.
     */
    @Multipart
    @POST("signup/")
    Call<JsonElement> formData(@Part("email_id_to") RequestBody email_id_to, @Part("app_name") RequestBody app_name, @Part("device_id") RequestBody device_id, @Part("fcm_token") RequestBody fcm_token, @Part("ssecrete") RequestBody password);

    //upload Events Images and Gallery Image

    @Multipart
    @POST("SOH/PHP/Api2.php?apicall=upload_file")
    Call<JsonElement> uploadImage(@Part MultipartBody.Part image, @Part("u_name") RequestBody u_name,@Part("action") RequestBody action, @Part("mobile_no") RequestBody mobNum, @Part("title") RequestBody title, @Part("story_desc") RequestBody story,   @Part("user_id") RequestBody iUserId);

    //login
    @Multipart
    @POST("SOH/PHP/Api2.php?apicall=login")
    Call<JsonElement> formData(@Part("mob_no") RequestBody mobNum);

    //app data.....
    @GET
    Call<JsonElement> getDataWithoutMap(@Url String apiURL);

    /**
     * The single emp_email part is posted to logout/.
     */
    @Multipart
    @POST("logout/")
    Call<JsonElement> tellSidLogout(@Part("emp_email") RequestBody emp_email);

    /**
     * Posts the same five part names as the five-argument formData to signup/, only with the
     * parameters in a different order.
     */
    @Multipart
    @POST("signup/")
    Call<JsonElement> tellSidSignup(@Part("email_id_to") RequestBody email_id_to,
                                    @Part("device_id") RequestBody device_id,
                                    @Part("fcm_token") RequestBody fcm_token,
                                    @Part("app_name") RequestBody app_name,
                                    @Part("ssecrete") RequestBody ssecrete
    );


    @GET
    Call<JsonElement> postDataGET(@Url String apiURL, @QueryMap Map<String, String> maps);

    /**
     * Same as the overload above, plus the token sent as the Authorization header.
     */
    @GET
    Call<JsonElement> postDataGET(@Url String apiURL, @QueryMap Map<String, String> maps, @Header("Authorization") String token);

    /**
     * Sends a DELETE to the given URL with the map's entries as query parameters and the token in
     * the Authorization header.
     */
    @DELETE
    Call<JsonElement> callAPIDELETE(@Url String apiURL, @QueryMap Map<String, String> maps, @Header("Authorization") String token);

    /**
     * Has the same shape as the two-argument postDataGET.
     */
    @GET
    Call<JsonElement> postDataTellSid(@Url String apiURL, @QueryMap Map<String, String> maps);

    /**
     * Shares the path and the four part names with formData2, so either method sends the same
     * request.
     */
    @Multipart
    @POST("getuseranser/")
    Call<JsonElement> getUserAnswer(@Part("email_id") RequestBody email_id, @Part("ques_id") RequestBody ques_id, @Part("reply") RequestBody reply, @Part("app_name") RequestBody app_name);

    @Multipart
    @POST("getuseranser/")
    Call<JsonElement> formData2(@Part("email_id") RequestBody email_id, @Part("ques_id") RequestBody ques_id, @Part("reply") RequestBody reply, @Part("app_name")RequestBody app_name);

    /**
     * All ten values, images included, are sent as RequestBody text parts, not as file parts.
     */
    @Multipart
    @POST("postdetails/")
    Call<JsonElement> getProduct(
            @Part("msg_detail") RequestBody msg_detail,
            @Part("location_detail") RequestBody location_detail,
            @Part("device_id") RequestBody device_id,
            @Part("fcm_token") RequestBody fcm_token,
            @Part("email_id_to") RequestBody email_id_to,
            @Part("images") RequestBody images,
            @Part("latitude") RequestBody latitude,
            @Part("longitude") RequestBody longitude,
            @Part("app_name") RequestBody app_name,
            @Part("ssecrete") RequestBody ssecrete);

    /**
     * Posts item_id, user_id, name and mobile_no to the upload_update action.
     */
    @Multipart
    @POST("SOH/PHP/Api2.php?apicall=upload_update")
    Call<JsonElement> postUploads(@Part("item_id") RequestBody item_id,
                                  @Part("user_id") RequestBody user_id,
                                  @Part("name") RequestBody name,
                                  @Part("mobile_no") RequestBody mobile_no);

    /**
     * The JsonObject is written as the request body by the converter configured on the Retrofit
     * instance, and the token goes in the Authorization header.
     */
    @POST
    Call<JsonElement> postData(@Url String apiURL, @Body JsonObject jsonObject, @Header("Authorization") String token);

    /**
     * Same as postData but without an Authorization header.
     */
    @POST
    Call<JsonElement> postDataCustomURL(@Url String apiURL, @Body JsonObject jsonObject);

    /**
     * Posts name and mob_no to the signup action of Api2.php.
     */
    @Multipart
    @POST("SOH/PHP/Api2.php?apicall=signup")
    Call<JsonElement> postMessage(@Part("name") RequestBody name, @Part("mob_no") RequestBody mob_no);

    /**
     * Sends six text parts to book_item. The action part sets the operation, and the caller
     * chooses its value.
     */
    @Multipart
    @POST("SOH/PHP/Api2.php?apicall=book_item")
    Call<JsonElement> postBook(@Part("mob_no") RequestBody mob_no, @Part("action") RequestBody action, @Part("item_id") RequestBody item_id, @Part("user_id") RequestBody user_id, @Part("description") RequestBody description, @Part("full_name") RequestBody full_name);

    /**
     * Has the same shape as getDataWithoutMap and returns whatever JSON the given URL serves.
     */
    @GET
    Call<JsonElement> getImageUrl(@Url String apiURL);

    @GET
    @Streaming
    Call<ResponseBody> downloadImage(@Url String url);

    /**
     * Sends one file part with text parts for id and description, and the token as the
     * Authorization header.
     */
    @Multipart
    @POST("updateDotEvidence")
    Call<JsonElement> updateEvidence(@Part MultipartBody.Part image, @Part("id") RequestBody id, @Part("description") RequestBody description, @Header("Authorization") String token);

    /**
     * Sends one file part plus the Authorization header, with no other fields.
     */
    @Multipart
    @POST("addUserDirectiveFile")
    Call<JsonElement> testBlueData(@Part MultipartBody.Part image, @Header("Authorization") String token);

    //for send Gift
    @Multipart
    @POST("SOH/PHP/Api2.php?apicall=send_gift")
    Call<JsonElement> sendGift(@Part MultipartBody.Part image, @Part("action") RequestBody action, @Part("item_cost") RequestBody item_cost, @Part("user_id") RequestBody user_id);

    /**
     * Asks the booked_items action for one user, with user_id as the only part.
     */
    @Multipart
    @POST("SOH/PHP/Api2.php?apicall=booked_items")
    Call<JsonElement> bookedItems(@Part("user_id") RequestBody user_id);
}
