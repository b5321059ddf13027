/*
 * Home screen that hosts a toolbar, a navigation drawer and a four-tab swipe pager of fragments,
 * and shows an intro image dialog as soon as it is created. Drawer items and toolbar menu items
 * either start other activities, share a fixed text message through a chooser, open a store
 * listing, or log out by clearing the session preferences and moving to the login screen. The
 * intro dialog is built in onCreate and dismissed in onDestroy, so the dialog field is set for the
 * activity's whole life. Back does not leave at once; it asks for confirmation first, and a Yes
 * finishes the activity and brings up the device home screen.
 */
package com.brisalia.sharingofhappiness.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.brisalia.sharingofhappiness.Fragments.Frag_Activities;
import com.brisalia.sharingofhappiness.Fragments.Frag_Book_Items;
import com.brisalia.sharingofhappiness.Fragments.Frag_Send_Gift;
import com.brisalia.sharingofhappiness.Fragments.Frag_additional;
import com.brisalia.sharingofhappiness.R;
import com.brisalia.sharingofhappiness.SessionParam;

import java.util.ArrayList;
import java.util.List;

public class Act_Home extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Both context and activity are set to this activity in onCreate; context is later used to
     * build the intro dialog and to clear the session on logout.
     */
    Context context;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    DrawerLayout drawer;
    NavigationView navigationView;
    /**
     * Session store built on the application context; its only use here is clearing saved
     * preferences when the user logs out from the drawer.
     */
    SessionParam sessionParam;

    AdView adView;

    /**
     * Intro dialog; it is created once in openImage, and onDestroy relies on it being non-null.
     */
    Dialog mDialog;
    /**
     * Remote image that Picasso loads into the intro dialog.
     */
    String image_url = "http://images.example/SOH/img/Invite.jpg";
    Activity activity;
    Boolean doubleBackToExitPressedOnce = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act__home);
        // This local toolbar shadows the field of the same name; it is the one passed to the
        // action bar and to the drawer toggle below.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        activity = this;

        sessionParam = new SessionParam(getApplicationContext());
        navigationView = findViewById(R.id.nav_view);
        // Drawer item clicks are routed to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);

        drawer = findViewById(R.id.drawer_layout);
        viewPager = findViewById(R.id.viewpager);
        // The adapter must be attached before setupWithViewPager, because TabLayout builds its
        // tabs from the adapter's page count and titles at that moment.
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Index 3 is the fourth tab, which exists only because setupViewPager adds four fragments;
        // that tab's title is empty, so this icon is its only label.
        tabLayout.getTabAt(3).setIcon(R.drawable.view_list);

        // The toggle ties the toolbar's navigation button to the drawer: tapping it opens or
        // closes the drawer, and drawer slides animate the icon through the listener added next.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState sets the toggle icon to match whether the drawer is currently open or closed,
        // which it cannot know until the layout is ready.
        toggle.syncState();


        // Starts the screen with the drawer shut even if it would otherwise come up open.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }


        // The intro dialog appears on every creation of this activity, including when it is
        // re-created after a configuration change.
        openImage();
    }

    /**
     * Builds and shows the intro dialog: no title bar, no closing by tapping outside, and a cancel
     * icon that cancels it. Picasso loads the image in the background and fills the ImageView when
     * it arrives, so the dialog is shown at once and the picture may appear a moment later. The
     * Back key can still cancel it, because setCancelable is never set to false here.
     */
    private void openImage() {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.app_intro_screen_dialog);
        mDialog.setCanceledOnTouchOutside(false);
        final ImageView imageView = mDialog.findViewById(R.id.iv_image);
        final ProgressBar progressBar = mDialog.findViewById(R.id.progressbar);
        ImageView iv_cancel_dialog = mDialog.findViewById(R.id.iv_cancel_dialog);


        Picasso.get().load(image_url).into(imageView);
        iv_cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.cancel();
            }
        });

        mDialog.show();
    }

    /**
     * Dismissing before super.onDestroy keeps the dialog's window from outliving the activity that
     * owns it.
     */
    @Override
    protected void onDestroy() {
        mDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Tabs follow the order of addFragment calls: position 0 Activities, 1 Gifts, 2 Send gift, 3
     * an untitled page that gets the icon set in onCreate.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Frag_Activities(), "Activities");
        adapter.addFragment(new Frag_Book_Items(), "Gifts");
        adapter.addFragment(new Frag_Send_Gift(), "Send gift");
        adapter.addFragment(new Frag_additional(), "");
        viewPager.setAdapter(adapter);
    }

    /**
     * Pager adapter backed by two parallel lists in which index i holds both the fragment and its
     * tab title. Every page instance is created up front in setupViewPager rather than on demand.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager has no fragment yet
            // for the position; it hands back the prebuilt instance, and a position at or beyond
            // the list size throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adds to both lists together so they stay the same length and the indexes used by getItem
         * and getPageTitle match; for example, the second call made in setupViewPager puts
         * Frag_Book_Items and the title Gifts at index 1.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * super.onBackPressed is never called, so Back never closes the activity directly; it only
     * opens this confirmation. No dismisses the dialog without any other effect.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit")
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On Yes the activity finishes and then a HOME intent opens the launcher;
                        // FLAG_ACTIVITY_NEW_TASK starts the launcher in its own task, separate
                        // from this app's.
                        finish();

                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                })
                .setNegativeButton("No", null)
                .show();

    }


    final int[] ICONS = new int[]{
            R.drawable.smile,
            R.drawable.smile,
            R.drawable.smile,
            R.drawable.ic_dehaze_white_24dp
    };

    /**
     * Inflates the toolbar menu whose share and store items are handled in onOptionsItemSelected;
     * returning true makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sharing sends a plain-text ACTION_SEND through a chooser titled Share via, so the user
        // picks the target app; the drawer's share item sends the same text.
        if (id == R.id.action_share_image) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Sharing Of Happiness\n\nSharing Of Happiness \u090f\u0915 \u0910\u0938\u093e \u092a\u094d\u0932\u0947\u091f\u092b\u093e\u0930\u094d\u092e \u0939\u0948 \u091c\u093f\u0938\u0915\u093e \u092e\u0941\u0916\u094d\u092f \u0909\u0926\u094d\u0926\u0947\u0936\u094d\u092f \u0932\u094b\u0917\u094b\u0902 \u0915\u094b \u0924\u0928\u093e\u0935\u0917\u094d\u0930\u0938\u094d\u0924 \u0938\u094d\u0925\u093f\u0924\u093f \u0938\u0947 \u092c\u093e\u0939\u0930 \u0928\u093f\u0915\u093e\u0932\u0915\u0930 \u0909\u0928\u0915\u0947 \u091a\u0947\u0939\u0930\u0947 \u092a\u0930 \u092e\u0941\u0938\u094d\u0915\u093e\u0928 \u0932\u093e\u0928\u093e \u0939\u0948 |\n\nSharing Of Happiness \u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u0938\u092e\u092f-\u0938\u092e\u092f \u092a\u0930 \u0936\u0939\u0930 \u092e\u0947\u0902 \u0915\u0908 \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0930\u092e \u0906\u092f\u094b\u091c\u093f\u0924 \u0915\u093f\u092f\u0947 \u091c\u093e\u0924\u0947 \u0939\u0948\u0902 | \u091c\u093f\u0928\u092e\u0947\u0902 \u0938\u0947 \u090f\u0915 15 \u0905\u0917\u0938\u094d\u0924 2018 \u0915\u094b \u0915\u0943\u0937\u094d\u0923\u092a\u0941\u0930\u093e \u091b\u0924\u094d\u0930\u0940, \u0907\u0902\u0926\u094c\u0930 \u090f\u0935\u0902  02 \u0928\u0935\u0902\u092c\u0930 2018 \u0915\u094b \u092f\u0936\u0935\u0902\u0924 \u0915\u094d\u0932\u092c \u092e\u0947\u0902 \u0906\u092f\u094b\u091c\u093f\u0924  \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0930\u092e \u092d\u0940 \u0936\u093e\u092e\u093f\u0932 \u0939\u0948 | \u0907\u0928 \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0930\u092e\u094b\u0902 \u0915\u0947 \u092e\u093e\u0927\u094d\u092f\u092e \u0938\u0947 \u091c\u0930\u0942\u0930\u0924\u092e\u0902\u0926 \u0935 \u0906\u092e \u091c\u0928\u0924\u093e \u0915\u094b \u092e\u0941\u092b\u094d\u0924 \u092e\u0947\u0902 \u0915\u0908 \u092a\u094d\u0930\u0915\u093e\u0930 \u0915\u0940 \u0938\u093e\u092e\u0917\u094d\u0930\u0940 \u092a\u094d\u0930\u0926\u093e\u0928 \u0915\u0940 \u0917\u0908, \u091c\u093f\u0928\u0915\u0940 \u0915\u0940\u092e\u0924 \u0909\u0928\u0915\u0947 \u091a\u0947\u0939\u0930\u0947 \u092a\u0930 \u0906\u0908 \u0938\u093f\u0930\u094d\u092b \u090f\u0915 \u092a\u094d\u092f\u093e\u0930\u0940 \u0938\u0940 \u092e\u0941\u0938\u094d\u0915\u093e\u0928 \u0925\u0940 |\n\n\u0907\u0938\u0940 \u092a\u094d\u0930\u0915\u093e\u0930 27 \u091c\u0928\u0935\u0930\u0940 2019 \u0915\u094b \u092a\u094d\u0930\u0938\u094d\u0924\u093e\u0935\u093f\u0924 \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0930\u092e \u092e\u0947\u0902 \u0915\u0908 \u092a\u094d\u0930\u0915\u093e\u0930 \u0915\u0940 \u0917\u0924\u093f\u0935\u093f\u0927\u093f\u092f\u093e\u0902 \u0906\u092f\u094b\u091c\u093f\u0924 \u0915\u0940 \u091c\u093e \u0930\u0939\u0940 \u0939\u0948\u0902 | \u0907\u0938 \u090f\u092a \u0915\u0947 \u092e\u093e\u0927\u094d\u092f\u092e \u0938\u0947 \u0906\u092a \u0915\u094b\u0908 \u092d\u0940 \u090f\u0915 \u0938\u093e\u092e\u0917\u094d\u0930\u0940 \"BOOK ITEMS\" \u0915\u0947 \u0911\u092a\u094d\u0936\u0928 \u092e\u0947\u0902 \u091c\u093e\u0915\u0930 \u092e\u0941\u092b\u094d\u0924 \u092e\u0947\u0902 \u0932\u0947 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 | \u091a\u0941\u0928\u0940 \u0917\u0908 \u0938\u093e\u092e\u0917\u094d\u0930\u0940 \u0915\u093e \u0935\u093f\u0924\u0930\u0923 \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0930\u092e \u0938\u094d\u0925\u0932 \u092a\u0930 \"\u092a\u0939\u0932\u0947 \u0906\u0913 \u092a\u0939\u0932\u0947 \u092a\u093e\u0913\" \u0915\u0947 \u0906\u0927\u093e\u0930 \u092a\u0930 \u0915\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e |\n\n\u0906\u0936\u093e \u0915\u0930\u0924\u0947 \u0939\u0948\u0902 \u0915\u093f \u0906\u092a \u092d\u0940 \u0939\u092e\u093e\u0930\u0947 \u0938\u093e\u0925 \u091c\u0941\u095c\u0915\u0930 \u0932\u094b\u0917\u094b\u0902 \u0915\u0947 \u091c\u0940\u0935\u0928 \u092e\u0947\u0902 \u0938\u0915\u093e\u0930\u093e\u0924\u094d\u092e\u0915 \u092a\u0939\u0932 \u0932\u093e\u0928\u0947 \u092e\u0947\u0902 \u0905\u092a\u0928\u093e \u092f\u094b\u0917\u0926\u093e\u0928 \u092a\u094d\u0930\u0926\u093e\u0928 \u0915\u0930\u0947\u0902\u0917\u0947 |\n\n\u0927\u0928\u094d\u092f\u0935\u093e\u0926 |\n\n\u091f\u0940\u092e \u0936\u0947\u092f\u0930\u093f\u0902\u0917 \u0911\u095e \u0939\u0948\u092a\u094d\u092a\u0940\u0928\u0947\u0938 |\n\n\u0928\u0940\u091a\u0947 \u0926\u0940 \u0917\u0908 \u0932\u093f\u0902\u0915 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930 \u0906\u091c \u0939\u0940 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947 : \ngoo.gl/tywqmK");

            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        } else if (id == R.id.action_send_image) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.brisalia.sharingofhappiness")));
        }
        // The result comes from the superclass even when one of the branches above has already
        // handled the item.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Maps each drawer item id to an action: six ids start screens of this app, nav_share and
     * nav_send reuse the share and store actions of the toolbar menu, and nav_logout ends the
     * session. Ids that match none of them do nothing except close the drawer.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_camera) {
            startActivity(new Intent(Act_Home.this, AboutUSActivity.class));
        } else if (id == R.id.nav_gallery) {
            startActivity(new Intent(Act_Home.this, Act_gallery.class));
        } else if (id == R.id.nav_videos) {
            startActivity(new Intent(Act_Home.this, Act_videos.class));
        } else if (id == R.id.nav_slideshow) {
            startActivity(new Intent(Act_Home.this, EventListActivity.class));
        } else if (id == R.id.nav_disclaimer) {
            startActivity(new Intent(Act_Home.this, DisclaimerActivity.class));
        } else if (id == R.id.nav_manage) {
            startActivity(new Intent(Act_Home.this, FollowUsActivity.class));
        } else if (id == R.id.nav_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Sharing Of Happiness\n\nSharing Of Happiness \u090f\u0915 \u0910\u0938\u093e \u092a\u094d\u0932\u0947\u091f\u092b\u093e\u0930\u094d\u092e \u0939\u0948 \u091c\u093f\u0938\u0915\u093e \u092e\u0941\u0916\u094d\u092f \u0909\u0926\u094d\u0926\u0947\u0936\u094d\u092f \u0932\u094b\u0917\u094b\u0902 \u0915\u094b \u0924\u0928\u093e\u0935\u0917\u094d\u0930\u0938\u094d\u0924 \u0938\u094d\u0925\u093f\u0924\u093f \u0938\u0947 \u092c\u093e\u0939\u0930 \u0928\u093f\u0915\u093e\u0932\u0915\u0930 \u0909\u0928\u0915\u0947 \u091a\u0947\u0939\u0930\u0947 \u092a\u0930 \u092e\u0941\u0938\u094d\u0915\u093e\u0928 \u0932\u093e\u0928\u093e \u0939\u0948 |\n\nSharing Of Happiness \u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u0938\u092e\u092f-\u0938\u092e\u092f \u092a\u0930 \u0936\u0939\u0930 \u092e\u0947\u0902 \u0915\u0908 \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0930\u092e \u0906\u092f\u094b\u091c\u093f\u0924 \u0915\u093f\u092f\u0947 \u091c\u093e\u0924\u0947 \u0939\u0948\u0902 | \u091c\u093f\u0928\u092e\u0947\u0902 \u0938\u0947 \u090f\u0915 15 \u0905\u0917\u0938\u094d\u0924 2018 \u0915\u094b \u0915\u0943\u0937\u094d\u0923\u092a\u0941\u0930\u093e \u091b\u0924\u094d\u0930\u0940, \u0907\u0902\u0926\u094c\u0930 \u090f\u0935\u0902  02 \u0928\u0935\u0902\u092c\u0930 2018 \u0915\u094b \u092f\u0936\u0935\u0902\u0924 \u0915\u094d\u0932\u092c \u092e\u0947\u0902 \u0906\u092f\u094b\u091c\u093f\u0924  \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0930\u092e \u092d\u0940 \u0936\u093e\u092e\u093f\u0932 \u0939\u0948 | \u0907\u0928 \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0930\u092e\u094b\u0902 \u0915\u0947 \u092e\u093e\u0927\u094d\u092f\u092e \u0938\u0947 \u091c\u0930\u0942\u0930\u0924\u092e\u0902\u0926 \u0935 \u0906\u092e \u091c\u0928\u0924\u093e \u0915\u094b \u092e\u0941\u092b\u094d\u0924 \u092e\u0947\u0902 \u0915\u0908 \u092a\u094d\u0930\u0915\u093e\u0930 \u0915\u0940 \u0938\u093e\u092e\u0917\u094d\u0930\u0940 \u092a\u094d\u0930\u0926\u093e\u0928 \u0915\u0940 \u0917\u0908, \u091c\u093f\u0928\u0915\u0940 \u0915\u0940\u092e\u0924 \u0909\u0928\u0915\u0947 \u091a\u0947\u0939\u0930\u0947 \u092a\u0930 \u0906\u0908 \u0938\u093f\u0930\u094d\u092b \u090f\u0915 \u092a\u094d\u092f\u093e\u0930\u0940 \u0938\u0940 \u092e\u0941\u0938\u094d\u0915\u093e\u0928 \u0925\u0940 |\n\n\u0907\u0938\u0940 \u092a\u094d\u0930\u0915\u093e\u0930 27 \u091c\u0928\u0935\u0930\u0940 2019 \u0915\u094b \u092a\u094d\u0930\u0938\u094d\u0924\u093e\u0935\u093f\u0924 \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0930\u092e \u092e\u0947\u0902 \u0915\u0908 \u092a\u094d\u0930\u0915\u093e\u0930 \u0915\u0940 \u0917\u0924\u093f\u0935\u093f\u0927\u093f\u092f\u093e\u0902 \u0906\u092f\u094b\u091c\u093f\u0924 \u0915\u0940 \u091c\u093e \u0930\u0939\u0940 \u0939\u0948\u0902 | \u0907\u0938 \u090f\u092a \u0915\u0947 \u092e\u093e\u0927\u094d\u092f\u092e \u0938\u0947 \u0906\u092a \u0915\u094b\u0908 \u092d\u0940 \u090f\u0915 \u0938\u093e\u092e\u0917\u094d\u0930\u0940 \"BOOK ITEMS\" \u0915\u0947 \u0911\u092a\u094d\u0936\u0928 \u092e\u0947\u0902 \u091c\u093e\u0915\u0930 \u092e\u0941\u092b\u094d\u0924 \u092e\u0947\u0902 \u0932\u0947 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 | \u091a\u0941\u0928\u0940 \u0917\u0908 \u0938\u093e\u092e\u0917\u094d\u0930\u0940 \u0915\u093e \u0935\u093f\u0924\u0930\u0923 \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0930\u092e \u0938\u094d\u0925\u0932 \u092a\u0930 \"\u092a\u0939\u0932\u0947 \u0906\u0913 \u092a\u0939\u0932\u0947 \u092a\u093e\u0913\" \u0915\u0947 \u0906\u0927\u093e\u0930 \u092a\u0930 \u0915\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e |\n\n\u0906\u0936\u093e \u0915\u0930\u0924\u0947 \u0939\u0948\u0902 \u0915\u093f \u0906\u092a \u092d\u0940 \u0939\u092e\u093e\u0930\u0947 \u0938\u093e\u0925 \u091c\u0941\u095c\u0915\u0930 \u0932\u094b\u0917\u094b\u0902 \u0915\u0947 \u091c\u0940\u0935\u0928 \u092e\u0947\u0902 \u0938\u0915\u093e\u0930\u093e\u0924\u094d\u092e\u0915 \u092a\u0939\u0932 \u0932\u093e\u0928\u0947 \u092e\u0947\u0902 \u0905\u092a\u0928\u093e \u092f\u094b\u0917\u0926\u093e\u0928 \u092a\u094d\u0930\u0926\u093e\u0928 \u0915\u0930\u0947\u0902\u0917\u0947 |\n\n\u0927\u0928\u094d\u092f\u0935\u093e\u0926 |\n\n\u091f\u0940\u092e \u0936\u0947\u092f\u0930\u093f\u0902\u0917 \u0911\u095e \u0939\u0948\u092a\u094d\u092a\u0940\u0928\u0947\u0938 |\n\n\u0928\u0940\u091a\u0947 \u0926\u0940 \u0917\u0908 \u0932\u093f\u0902\u0915 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930 \u0906\u091c \u0939\u0940 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947 : \ngoo.gl/tywqmK");

            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        } else if (id == R.id.nav_send) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.brisalia.sharingofhappiness")));
        } else if (id == R.id.nav_logout) {
            // Preferences are cleared before the login screen starts, so the login activity sees
            // no saved session.
            sessionParam.clearPreferences(context);
            startActivity(new Intent(Act_Home.this, Act_Login.class));
            // Finishing removes the home screen from the back stack, so Back on the login screen
            // does not return here.
            finish();
        }

        // The drawer closes after every item, including those that start another activity, and
        // returning true marks the tapped item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Alternative exit confirmation with the app logo as its icon, and a neutral No button in
     * place of a negative one. No caller in this class invokes it; onBackPressed builds its own
     * dialog.
     */
    public void onFullyBackPressed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                this);
        alertDialog.setTitle("Sharing of Happiness");
        alertDialog.setIcon(R.drawable.logo);

        // This setting is overridden by setCancelable(false) in the chain below, because the last
        // call wins, so only the two buttons can close this dialog.
        alertDialog.setCancelable(true);


        alertDialog
                .setMessage("Are you sure you want to exit ?")
                .setCancelable(false)

                .setNeutralButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling closes the dialog and leaves the activity running.
                        dialog.cancel();
                    }
                })


                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {

                                Intent i = new Intent(
                                        Intent.ACTION_MAIN);
                                i.addCategory(Intent.CATEGORY_HOME);
                                // Here the HOME intent carries FLAG_ACTIVITY_CLEAR_TOP rather than
                                // the NEW_TASK flag used in onBackPressed, and the activity
                                // finishes after the launcher has been started instead of before.
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                finish();


                            }


                        });


        // create builds the dialog from the builder and show displays it; the builder alone shows
        // nothing.
        AlertDialog alert = alertDialog.create();
        alert.show();
    }
}
