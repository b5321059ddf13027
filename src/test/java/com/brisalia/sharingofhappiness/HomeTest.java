package com.brisalia.sharingofhappiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;

import com.brisalia.sharingofhappiness.Activities.AboutUSActivity;
import com.brisalia.sharingofhappiness.Activities.Act_Home;
import com.brisalia.sharingofhappiness.Activities.Act_Login;
import com.brisalia.sharingofhappiness.Activities.Act_gallery;
import com.brisalia.sharingofhappiness.Activities.Act_videos;
import com.brisalia.sharingofhappiness.Activities.DisclaimerActivity;
import com.brisalia.sharingofhappiness.Activities.EventListActivity;
import com.brisalia.sharingofhappiness.Activities.FollowUsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestBase {

    private Act_Home openHome() throws Exception {
        signIn();
        return Robolectric.buildActivity(Act_Home.class).setup().get();
    }

    @Test
    public void opensWithFourTabsAndTheIntroDialog() throws Exception {
        Act_Home home = openHome();
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Activities", tabs.getTabAt(0).getText());
        assertEquals("Gifts", tabs.getTabAt(1).getText());
        assertEquals("Send gift", tabs.getTabAt(2).getText());
        assertNotNull(tabs.getTabAt(3).getIcon());

        final Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        final ImageView image = intro.findViewById(R.id.iv_image);
        waitUntil(() -> image.getDrawable() != null);
        assertNotNull(request("Invite.jpg"));
        intro.findViewById(R.id.iv_cancel_dialog).performClick();
        assertFalse(intro.isShowing());
    }

    @Test
    public void menusShareAndOpenEachScreen() throws Exception {
        Act_Home home = openHome();
        shadowOf(home).clickMenuItem(R.id.action_share_image);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Sharing Of Happiness"));
        shadowOf(home).clickMenuItem(R.id.action_send_image);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().endsWith("id=com.brisalia.sharingofhappiness"));

        NavigationView nav = home.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_camera, R.id.nav_gallery, R.id.nav_videos, R.id.nav_slideshow, R.id.nav_disclaimer, R.id.nav_manage};
        Class<?>[] screens = {AboutUSActivity.class, Act_gallery.class, Act_videos.class, EventListActivity.class,
                DisclaimerActivity.class, FollowUsActivity.class};
        for (int i = 0; i < items.length; i++) {
            home.onNavigationItemSelected(nav.getMenu().findItem(items[i]));
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_send));
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void logOutClearsTheSessionAndShowsLogin() throws Exception {
        Act_Home home = openHome();
        NavigationView nav = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_logout));
        assertEquals("", new SessionParam(context).user_id);
        assertEquals(Act_Login.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        Act_Login login = Robolectric.buildActivity(Act_Login.class).setup().get();
        assertFalse(login.isFinishing());
        assertNotNull(login.findViewById(R.id.et_mobile));
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        Act_Home home = openHome();
        home.onBackPressed();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(prompt).getMessage());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        Act_Home again = openHome();
        again.onFullyBackPressed();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit ?", shadowOf(second).getMessage());
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(again.isFinishing());
    }
}
