/*
 * Opens each drawer screen against the canned answers of AppTestBase and checks what the rows show
 * and what taps start. It covers gallery events leading to press photos, videos and follow-us
 * entries opening their links with ACTION_VIEW, event details, and the about and disclaimer texts.
 * Two gallery tests separate the two network failure paths: a missing connection caught before any
 * request, and a refused connection reported after one.
 */
package com.brisalia.sharingofhappiness;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brisalia.sharingofhappiness.Activities.AboutUSActivity;
import com.brisalia.sharingofhappiness.Activities.Act_gallery;
import com.brisalia.sharingofhappiness.Activities.Act_videos;
import com.brisalia.sharingofhappiness.Activities.DisclaimerActivity;
import com.brisalia.sharingofhappiness.Activities.EventListActivity;
import com.brisalia.sharingofhappiness.Activities.FollowUsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DrawerScreensTest extends AppTestBase {

    @Test
    public void galleryShowsAnEventsPressPhotos() throws Exception {
        final Act_gallery gallery = Robolectric.buildActivity(Act_gallery.class).setup().get();
        RecyclerView events = rowsOf(gallery, R.id.rv_events);
        assertEquals("Town Hall", text(events, 0, R.id.tv_address));
        // Tapping the second event, event_no 2, asks for its press photos.
        events.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        waitUntil(() -> gallery.findViewById(R.id.rv_list) != null);
        RecyclerView photos = rowsOf(gallery, R.id.rv_list);
        // The trailing space ends the query in the request line, so the value is exactly 2 and not
        // a longer number starting with 2.
        assertTrue(request("apicall=gallery_images").getRequestLine().contains("img_type=Press&event_no=2 "));
        // Picasso fetching the first photo's file shows that the photo rows were bound.
        waitUntil(() -> request("/SOH/img/p1.jpg") != null);

        gallery.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // Back removes the photo list and returns to the events.
        assertNull(gallery.findViewById(R.id.rv_list));

        // With the server down, the request still goes out, and the failed connection ends in
        // "Check internet connection".
        server.shutdown();
        gallery.showPressRelease("1");
        gallery.onBackPressed();
        waitUntil(() -> "Check internet connection".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pressPhotosNeedTheNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the connectivity check fails before sending, so a different toast
        // text appears and no gallery request is recorded.
        shadowOf(cm).setActiveNetworkInfo(null);
        Act_gallery gallery = Robolectric.buildActivity(Act_gallery.class).setup().get();
        gallery.showPressRelease("1");
        shadowOf(getMainLooper()).idle();
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(request("apicall=gallery_images"));
    }

    @Test
    public void videosOpenTheirUrl() throws Exception {
        Act_videos videos = Robolectric.buildActivity(Act_videos.class).setup().get();
        RecyclerView rv = rowsOf(videos, R.id.rv_videos);
        // Tapping the second row opens the second video's URL with ACTION_VIEW.
        rv.getChildAt(1).performClick();
        Intent open = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://images.example/v2.mp4", open.getDataString());
    }

    @Test
    public void eventsShowDatePlaceAndCity() throws Exception {
        EventListActivity events = Robolectric.buildActivity(EventListActivity.class).setup().get();
        RecyclerView rv = rowsOf(events, R.id.rv_events);
        assertEquals("02", text(rv, 1, R.id.tv_date));
        assertEquals("November 2018", text(rv, 1, R.id.tv_monthyear));
        assertEquals("City Club", text(rv, 1, R.id.tv_address));
        assertEquals("Indore", text(rv, 1, R.id.tv_city));
    }

    @Test
    public void aboutDisclaimerAndFollowUs() {
        Activity about = Robolectric.buildActivity(AboutUSActivity.class).setup().get();
        assertEquals(about.getString(R.string.about_us_text), shownText(about));
        Activity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        assertEquals(disclaimer.getString(R.string.disclaimer_text), shownText(disclaimer));

        FollowUsActivity follow = Robolectric.buildActivity(FollowUsActivity.class).setup().get();
        ListView pages = follow.findViewById(R.id.lv_follow_us);
        // Three follow-us entries; tapping the third must open the third link from the same string
        // array.
        assertEquals(3, pages.getAdapter().getCount());
        shadowOf(pages).performItemClick(2);
        Intent open = shadowOf(follow).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(follow.getResources().getStringArray(R.array.follow_us_links)[2], open.getDataString());
    }

    private String shownText(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the first child of the first child of the content frame, where these screens show
        // their text.
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }
}
