package com.brisalia.sharingofhappiness;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brisalia.sharingofhappiness.Activities.Act_Home;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeTabsTest extends AppTestBase {

    private Act_Home openTab(int tab) throws Exception {
        signIn();
        Act_Home home = Robolectric.buildActivity(Act_Home.class).setup().get();
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(tab);
        shadowOf(getMainLooper()).idle();
        return home;
    }

    @Test
    public void activitiesTabShowsTheStories() throws Exception {
        RecyclerView rv = rowsOf(openTab(0), R.id.rv_stories);
        assertEquals("Smiles", text(rv, 0, R.id.tv_title));
        assertEquals("Bags for all", text(rv, 0, R.id.tv_desc));
        assertEquals("2018-08-16", text(rv, 0, R.id.tv_date));
        waitUntil(() -> request("/SOH/img/s1.jpg") != null);
    }

    @Test
    public void giftsTabBooksAnItemOncePerPerson() throws Exception {
        RecyclerView rv = rowsOf(openTab(1), R.id.rv_items);
        assertEquals("Blanket", text(rv, 1, R.id.tv_item_name));
        answers.put("book_item", "{\"error\":false,\"message\":\"Item booked successfully\"}");
        rv.getChildAt(1).findViewById(R.id.btn_book).performClick();
        waitUntil(() -> "Item booked successfully".equals(ShadowToast.getTextOfLatestToast()));
        String body = request("apicall=book_item").getBody().readUtf8();
        for (String part : new String[]{"mob_no", "item_id", "user_id", "full_name"})
            assertTrue(part, body.contains("name=\"" + part + "\""));
        assertTrue(body.contains("9999") && body.contains("Asha"));

        answers.put("book_item", "{\"error\":true,\"code\":409,\"message\":\"one item per person\"}");
        rv.getChildAt(0).findViewById(R.id.btn_book).performClick();
        waitUntil(() -> "one item per person".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sendGiftTabChecksItsFieldsThenSendsThePhoto() throws Exception {
        Act_Home home = openTab(2);
        home.findViewById(R.id.btn_send_gift).performClick();
        assertNotNull(((EditText) home.findViewById(R.id.et_item_cost)).getError());
        ((EditText) home.findViewById(R.id.et_item_cost)).setText("250");
        home.findViewById(R.id.btn_send_gift).performClick();
        assertEquals("Choose a photo of the gift", ShadowToast.getTextOfLatestToast());
        assertNull(request("apicall=send_gift"));

        home.findViewById(R.id.btn_choose_photo).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri photo = Uri.parse("content://com.example.photos/1");
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(photo,
                () -> new ByteArrayInputStream("photo-bytes".getBytes()));
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        answers.put("send_gift", "{\"error\":false,\"message\":\"Gift sent successfully\"}");
        home.findViewById(R.id.btn_send_gift).performClick();
        waitUntil(() -> "Gift sent successfully".equals(ShadowToast.getTextOfLatestToast()));
        String body = request("apicall=send_gift").getBody().readUtf8();
        assertTrue(body.contains("filename=\"gift.jpg\"") && body.contains("photo-bytes"));
        assertTrue(body.contains("name=\"item_cost\"") && body.contains("250") && body.contains("name=\"user_id\""));
    }

    @Test
    public void iconTabShowsTheUsersBookings() throws Exception {
        RecyclerView rv = rowsOf(openTab(3), R.id.rv_booked);
        assertEquals("Blanket", text(rv, 0, R.id.tv_item_name));
        assertTrue(text(rv, 1, R.id.tv_booking_date).contains("2026-12-16"));
        assertTrue(request("apicall=booked_items").getBody().readUtf8().contains("7"));
    }
}
