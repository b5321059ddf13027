/*
 * Checks the retrofit layer against the local server of AppTestBase. It covers the parser's
 * success and failure rules and the order in which lists are built. It checks that GET, DELETE and
 * POST calls all carry the session token as a bearer header, and that a failed connection reports
 * through onNetworkFailure and hides the loading dialog. Calls made through request() log each
 * callback as a line in answered, so the tests wait on its size.
 */
package com.brisalia.sharingofhappiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import com.brisalia.sharingofhappiness.Activities.AboutUSActivity;
import com.brisalia.sharingofhappiness.Model_class.ModelVideos;
import com.brisalia.sharingofhappiness.retrofit.ApiClient;
import com.brisalia.sharingofhappiness.retrofit.BaseRequest;
import com.brisalia.sharingofhappiness.retrofit.BaseRequestParser;
import com.brisalia.sharingofhappiness.retrofit.RequestReciever;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BaseRequestTest extends AppTestBase {

    @Test
    public void parseJsonAcceptsOnlyAnAnswerWithErrorFalse() {
        // One parser is reused across answers, which also checks that each parseJson call clears
        // what the previous one left.
        BaseRequestParser parser = new BaseRequestParser();
        assertTrue(parser.parseJson("{\"error\":false,\"message\":\"Data found\",\"user\":[{\"id\":1}]}"));
        assertEquals("Data found", parser.message);
        assertEquals(1, parser.getDataArray().length());
        assertNull(parser.getDataObject());

        // A "user" object fills getDataObject and leaves the array null, so the two never both
        // hold a value.
        assertTrue(parser.parseJson("{\"error\":false,\"message\":\"ok\",\"user\":{\"id\":\"5\"}}"));
        assertEquals("5", parser.getDataObject().optString("id"));
        assertNull(parser.getDataArray());

        assertFalse(parser.parseJson("{\"error\":true,\"code\":409,\"message\":\"one item per person\"}"));
        assertEquals(409, parser.mResponseCode);
        assertEquals("one item per person", parser.message);
        assertNull(parser.getDataObject());

        // A missing error field, a non-JSON body and an empty string all count as failure.
        assertFalse(parser.parseJson("{\"message\":\"no error field\"}"));
        assertFalse(parser.parseJson("<html>Not Found</html>"));
        assertFalse(parser.parseJson(""));
    }

    @Test
    public void getDataListKeepsOrReversesTheOrder() throws Exception {
        JSONArray videos = new JSONArray("[{\"video_url\":\"a\"},{\"video_url\":\"b\"}]");
        BaseRequest<ModelVideos> request = new BaseRequest<>();
        ArrayList<Object> list = request.getDataList(videos, ModelVideos.class);
        assertEquals("a", ((ModelVideos) list.get(0)).getVideo_url());
        // The reversed list puts the first element last: with two videos, "a" moves from index 0
        // to index 1.
        assertEquals("a", ((ModelVideos) request.getDataListreverse(videos, ModelVideos.class).get(1)).getVideo_url());
        // A null array yields an empty list rather than an error.
        assertEquals(0, request.getDataList(null, ModelVideos.class).size());
    }

    private final List<String> answered = new ArrayList<>();

    /**
     * The request is bound to a real activity, and the listener records "code kind data" so each
     * answer can be matched to the callback code of its call.
     */
    private BaseRequest request() {
        BaseRequest request = new BaseRequest(Robolectric.buildActivity(AboutUSActivity.class).setup().get());
        request.setBaseRequestListner(new RequestReciever() {
            public void onSuccess(int callback_code, String response, Object data) {
                answered.add(callback_code + " success " + data);
            }

            public void onFailure(int callback_code, String response, String response_data) {
                answered.add(callback_code + " failure " + response_data);
            }

            public void onNetworkFailure(int callback_code, String error_message) {
                answered.add(callback_code + " " + error_message);
            }
        });
        return request;
    }

    @Test
    public void jsonPostsAndQueryMapCallsCarryTheBearerToken() throws Exception {
        // Writes the token straight into the preferences file that SessionParam reads, since
        // persistData stores no token.
        context.getSharedPreferences("soh_session", Context.MODE_PRIVATE).edit().putString("token", "abc").commit();
        Map<String, String> query = new HashMap<>();
        query.put("apicall", "videos");
        request().callAPIGET(1, query, "SOH/PHP/Api2.php");
        waitUntil(() -> answered.size() == 1);
        assertTrue(answered.get(0).startsWith("1 success [{\"video_url\""));
        // This DELETE uses a second constructor and has no listener, so it adds nothing to
        // answered; the test waits on recorded requests instead.
        new BaseRequest(Robolectric.buildActivity(AboutUSActivity.class).setup().get(), null)
                .callAPIDELETE(2, query, "SOH/PHP/Api2.php", "");
        JsonObject json = new JsonObject();
        json.addProperty("mob_no", "9999");
        request().callAPIPost(3, json, "SOH/PHP/Api2.php?apicall=login");
        // Three requests on the server, not three answers, show that all the calls were sent.
        waitUntil(() -> requests.size() == 3);
        assertEquals("GET DELETE POST", requests.get(0).getMethod() + " " + requests.get(1).getMethod() + " " + requests.get(2).getMethod());
        assertTrue(requests.get(1).getRequestLine().contains("apicall=videos"));
        assertEquals("{\"mob_no\":\"9999\"}", requests.get(2).getBody().readUtf8());
        for (RecordedRequest sent : requests)
            assertEquals("Bearer abc", sent.getHeader("Authorization"));
    }

    @Test
    public void aFailedConnectionHidesTheLoaderAndReportsIt() throws Exception {
        // With the server down, the proxy connection fails, which drives onNetworkFailure.
        server.shutdown();
        request().callAPILogin(3, ApiClient.BASE_URL, ApiClient.textPart("9999"));
        Dialog loader = ShadowDialog.getLatestDialog();
        // The loader dialog is already showing when the call returns, before any answer.
        assertTrue(loader.isShowing());
        waitUntil(() -> !answered.isEmpty());
        assertEquals("3 Check internet connection", answered.get(0));
        assertFalse(loader.isShowing());
        request().callAPIGETData(4, "x");
        loader = ShadowDialog.getLatestDialog();
        waitUntil(() -> answered.size() == 2);
        assertEquals("4 Check internet connection", answered.get(1));
        assertFalse(loader.isShowing());
    }
}
