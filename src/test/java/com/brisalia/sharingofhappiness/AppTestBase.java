/*
 * Shared fixture for the Robolectric tests. Before each test it fills answers with two-row success
 * envelopes for each apicall the screens use, starts a MockWebServer whose dispatcher records
 * every request and answers it from that map, and points the JVM's HTTP proxy at that server. It
 * also clears Picasso's cached instance and creates the manifest's providers. Subclasses then open
 * screens and use waitUntil, rowsOf, text and request to wait for answers and check rows and sent
 * requests. stopServer undoes the server and proxy settings after each test.
 */
package com.brisalia.sharingofhappiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays Android's part for the app (the manifest's providers) and the backend's part: a local
 * server, reached through the JVM's proxy settings, answers each apicall from {@link #answers}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected MockWebServer server;
    protected final Map<String, String> answers = new HashMap<>();
    /**
     * Written from the server's dispatcher threads while the test thread reads it, hence a
     * copy-on-write list.
     */
    protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    protected Context context;

    @Before
    public void startHost() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Every answer has exactly two rows, which rowsOf asserts; picture URLs contain
        // "/SOH/img/" so the dispatcher serves them as images.
        answers.put("stories", list("{'id':1,'title':'Smiles','story_desc':'Bags for all','cover_pic':'http://images.example/SOH/img/s1.jpg','u_name':'Team','creation_date':'2018-08-16'}",
                "{'id':2,'title':'Winter','story_desc':'Blankets','cover_pic':'http://images.example/SOH/img/s2.jpg','u_name':'Team','creation_date':'2018-11-03'}"));
        answers.put("items", list("{'id':1,'item_name':'School bag','item_cost':'450','uploaded_by':'Asha'}",
                "{'id':2,'item_name':'Blanket','item_cost':'600','uploaded_by':'Ravi'}"));
        answers.put("events", list("{'id':1,'event_date':'15','event_monthyear':'August 2018','event_no':'1','event_address':'Town Hall','event_city':'Indore'}",
                "{'id':2,'event_date':'02','event_monthyear':'November 2018','event_no':'2','event_address':'City Club','event_city':'Indore'}"));
        answers.put("videos", list("{'video_url':'http://images.example/v1.mp4'}", "{'video_url':'http://images.example/v2.mp4'}"));
        answers.put("gallery_images", list("{'img_url':'http://images.example/SOH/img/p1.jpg'}", "{'img_url':'http://images.example/SOH/img/p2.jpg'}"));
        answers.put("booked_items", list("{'id':1,'item_cost':'600','item_name':'Blanket','uploaded_by':'Ravi','booking_date':'2026-12-15','gift_name':'Asha','gift_user_id':'7'}",
                "{'id':2,'item_cost':'450','item_name':'School bag','uploaded_by':'Asha','booking_date':'2026-12-16','gift_name':'Asha','gift_user_id':'7'}"));
        // The app's own logo supplies real image bytes for every picture request, so Picasso gets
        // something it can decode.
        final byte[] image = Files.readAllBytes(Paths.get("src/main/res/drawable/logo.png"));
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                if (request.getRequestLine().contains("/SOH/img/"))
                    return new MockResponse().setBody(new Buffer().write(image));
                // The regex keeps only the apicall value: a request line with
                // "?apicall=videos&x=1" reduces to "videos", since [a-z_]+ stops at '&'. A line
                // without apicall does not match, stays whole, misses the map and gets a 404.
                String answer = answers.get(request.getRequestLine().replaceAll(".*apicall=([a-z_]+).*", "$1"));
                return answer == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(answer);
            }
        });
        server.start();
        // Plain-HTTP requests from the app go through this proxy, so they reach the local server
        // whatever host they name.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));

        // Picasso keeps a static instance; clearing it by reflection makes the next use build a
        // fresh one for this test's application and server.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        setupProviders(context);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // Cleared so later code in the same JVM no longer routes through a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Robolectric creates no provider that the manifest declares; Android does, and Picasso needs its own.
     */
    @SuppressWarnings("unchecked")
    public static void setupProviders(Context context) throws Exception {
        // Reads the provider entries from the manifest and registers each class under its declared
        // authority.
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers)
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
    }

    /**
     * Answers reach the main looper from OkHttp's threads, and Picasso's a little later.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // At most 300 rounds of 20 ms sleep plus 50 ms of looper time, about 6 s of real time. The
        // final assertion checks the condition once more, so a condition met on the last round
        // still passes.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.call());
    }

    protected static String list(String... rows) {
        // Only the rows have their single quotes turned into double ones: list("{'id':1}") gives
        // {"error":false,"message":"Data found","user":[{"id":1}]}.
        return "{\"error\":false,\"message\":\"Data found\",\"user\":[" + String.join(",", rows).replace('\'', '"') + "]}";
    }

    protected void signIn() throws Exception {
        // Stores user id 7, which matches the gift_user_id in the booked_items rows.
        new SessionParam(context).persistData(context, new JSONObject("{'id':'7','name':'Asha','mob_no':'9999'}"));
    }

    protected RecyclerView rowsOf(Activity activity, int list) throws Exception {
        final RecyclerView rv = activity.findViewById(list);
        // Waits for the first bound row, then checks that the adapter holds both rows of the
        // answer.
        waitUntil(() -> rv.getChildCount() > 0);
        assertEquals(2, rv.getAdapter().getItemCount());
        return rv;
    }

    protected String text(RecyclerView rv, int row, int view) {
        // Row indexes are child positions of the RecyclerView, so they refer to rows currently
        // laid out.
        return ((TextView) rv.getChildAt(row).findViewById(view)).getText().toString();
    }

    protected RecordedRequest request(String part) {
        // Returns the first recorded request, in arrival order, whose request line contains part,
        // or null when none does.
        for (RecordedRequest request : requests)
            if (request.getRequestLine().contains(part)) return request;
        return null;
    }
}
