/*
 * Hosts a three-page ViewPager (categories, latest, favorites) that the user moves through with
 * the bottom tab icons, the drawer items or the back key, while onPageSelected keeps the tab
 * highlight, tint and header title matching the page. onCreate builds the screen in a fixed order:
 * ad setup, progress dialog, view lookups, then, only when isReady() is true, the listeners, the
 * pager adapter, the first tab state, title-service registration, the banner and the first-run
 * popup. The ad state in adsController and adView is shared with the lifecycle methods, which
 * pause, resume and destroy it. As a TitleListener, other code can also change the header text or
 * refresh the favorites page.
 */
package com.belletia.koleksi.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.belletia.koleksi.R;
import com.belletia.koleksi.adapter.MainPagerAdapter;
import com.belletia.koleksi.database.DatabaseHelper;
import com.belletia.koleksi.fragment.CategoryFragment;
import com.belletia.koleksi.fragment.FavoritesFragment;
import com.belletia.koleksi.fragment.LatestFragment;
import com.belletia.koleksi.service.TitleListener;
import com.belletia.koleksi.utils.Constant;
import com.belletia.koleksi.utils.DialogUtils;
import com.startapp.android.publish.adsCommon.c_2;
import com.startapp.android.publish.adsCommon.d_2;
import com.startapp.android.publish.adsCommon.e_2;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener, View.OnClickListener, TitleListener {

    ProgressDialog progressDialog;
    DatabaseHelper database;
    private ViewPager viewPager;
    private ImageView dataTab;
    private ImageView homeTab;
    private ImageView favTab;
    private ImageView searchIcon;
    private TextView titleView;
    /**
     * Kept as a field, unlike the other two fragments, because refreshFavorites needs to reach it
     * after onCreate.
     */
    private FavoritesFragment favoritesFragment;
    /**
     * Both colors are resolved only inside the isReady() block of onCreate and stay 0 otherwise.
     */
    private int accentColor;
    private int inactiveColor;
    private DrawerLayout drawerLayout;

    /**
     * Built during field initialisation, so it exists before onCreate, and onPause/onResume call
     * it whatever the ad type is.
     */
    private d_2 adsController = new d_2(this);
    /**
     * Assigned only on the AdMob path of loadAds and null otherwise, which is why every lifecycle
     * use checks for null first.
     */
    private AdView adView;

    /**
     * Must run after onCreate has assigned progressDialog. The back key can cancel the dialog, but
     * a touch outside it cannot.
     */
    private void initProgressDialog() {
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Loading...");
    }

    /**
     * Chooses the banner by Constant.ADS_TYPE: when it equals ADMOB_TYPE_STRING, an AdMob smart
     * banner is built and loaded into the R.id.adView container; any other value puts an a_2 view
     * into the same container instead.
     */
    private void loadAds() {
        if (Constant.ADS_TYPE.equals(Constant.ADMOB_TYPE_STRING)) {
            LinearLayout adContainer = findViewById(R.id.adView);
            adView = new AdView(this);
            adView.setAdUnitId(Constant.ADMOB_ID_BANNER);
            adView.setAdSize(AdSize.SMART_BANNER);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            LinearLayout adContainer = findViewById(R.id.adView);
            adContainer.addView(new com.startapp.android.publish.ads.c.a_2(this));
        }
    }


    /**
     * The static Constant.firstRun flag is cleared before the dialog is built, so later calls in
     * the same process do nothing while the flag stays false.
     */
    public void showFirstRunMessage(String message) {
        if (Constant.firstRun) {
            Constant.firstRun = false;
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(getString(R.string.app_name));
            alertDialog.setMessage(message);
            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (Constant.INFO_LINK.contains("http")) {
                        Intent browse = new Intent(Intent.ACTION_VIEW);
                        browse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        browse.setData(Uri.parse(Constant.INFO_LINK));
                        startActivity(browse);
                    }
                    dialog.dismiss();
                }
            });
            // Shown 2000 ms later through the inherited handler; the builder is final so that the
            // Runnable can capture it.
            handler.postDelayed(new Runnable() {
                public void run() {
                    alertDialog.show();
                }
            }, 2000);
        }
    }


    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {
        drawerLayout.closeDrawers();

        // Uncheck the item once the drawer has closed
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                menuItem.setChecked(false);
            }
        }, 500);

        switch (menuItem.getItemId()) {

            case R.id.action_cat:
                viewPager.setCurrentItem(0);
                break;
            case R.id.action_all:
                viewPager.setCurrentItem(1);
                break;
            case R.id.action_favorites:
                viewPager.setCurrentItem(2);
                break;
            case R.id.action_about:
                DialogUtils.showMessage(this, "Under Depelovement");
                break;

            default:
                return false;

        }
        return true;
    }

    @Override
    public void setTitle(String titleText) {
        titleView.setText(titleText);

    }

    @Override
    public void refreshFavorites() {
        if (favoritesFragment != null) {
            favoritesFragment.refresh();

        }

    }

    @Override
    public void onBackPressed() {

        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0, true);
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(getString(R.string.app_name));
            alertDialog.setMessage("Are you sure want to exit this application?");
            alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {


                    // Yes clears SplashActivity.isRunning, calls d_2.c only when the ad type is
                    // not AdMob, and then finishes the activity; No only lets the dialog close.
                    SplashActivity.isRunning = false;
                    if (!Constant.ADS_TYPE.equals(Constant.ADMOB_TYPE_STRING)) {
                        d_2.c(getApplicationContext());
                    }
                    finish();

                }
            });

            alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            });

            alertDialog.show();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_data_fragment: {
                viewPager.setCurrentItem(1);


            }
            break;

            case R.id.tv_menu: {
                drawerLayout.openDrawer(GravityCompat.START);

            }
            break;
            case R.id.tv_fav_fragment: {
                viewPager.setCurrentItem(2);
            }
            break;
            case R.id.tv_home_fragment: {
                viewPager.setCurrentItem(0);

            }
            break;
            case R.id.tv_search: {
                startActivity(new Intent(this, SearchActivity.class));

            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        database = new DatabaseHelper(MainActivity.this);

        // Runs on every creation before the ad type is checked; d_2.t() below runs only for the
        // AdMob type.
        e_2.a(this, Constant.STARTAPP_ID, new c_2().a(Constant.STARTAPP_AGE).a(c_2.a_2.MALE), false);
        if (Constant.ADS_TYPE.equals(Constant.ADMOB_TYPE_STRING)) {
            d_2.t();
        }

        progressDialog = new ProgressDialog(MainActivity.this);
        initProgressDialog();

        viewPager = findViewById(R.id.viewpager);
        ImageView menu = findViewById(R.id.tv_menu);


        searchIcon = findViewById(R.id.tv_search);
        dataTab = findViewById(R.id.tv_data_fragment);
        favTab = findViewById(R.id.tv_fav_fragment);
        homeTab = findViewById(R.id.tv_home_fragment);
        titleView = findViewById(R.id.tv_title);

        drawerLayout = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.navigation_view);
        // The order in which these are added to the adapter fixes the page indices (category 0,
        // latest 1, favorites 2) that onPageSelected, onClick and the drawer all rely on.
        LatestFragment latestFragment = new LatestFragment();
        favoritesFragment = new FavoritesFragment();
        CategoryFragment categoryFragment = new CategoryFragment();

        // When isReady() is false the layout is shown with no listeners, adapter, colors, title
        // registration or ads.
        if (isReady()) {

            View v = LayoutInflater.from(this).inflate(R.layout.navigation_header, navigationView, false);
            navigationView.addHeaderView(v);

            dataTab.setOnClickListener(this);
            favTab.setOnClickListener(this);
            homeTab.setOnClickListener(this);
            menu.setOnClickListener(this);
            searchIcon.setOnClickListener(this);


            navigationView.setNavigationItemSelectedListener(this);

            accentColor = ContextCompat.getColor(getApplicationContext(), R.color.colorAccent);
            inactiveColor = ContextCompat.getColor(getApplicationContext(), R.color.translucent_white);

            viewPager.addOnPageChangeListener(this);

            MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());

            pagerAdapter.addFragment(categoryFragment);
            pagerAdapter.addFragment(latestFragment);
            pagerAdapter.addFragment(favoritesFragment);

            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);


            // The pager is already at item 0, so setCurrentItem(0) does not call onPageSelected.
            // The first tab state is therefore applied here by hand.
            dataTab.setSelected(false);
            homeTab.setSelected(true);
            favTab.setSelected(false);

            titleView.setText(getString(R.string.home_title));

            homeTab.setColorFilter(accentColor);
            favTab.setColorFilter(inactiveColor);
            dataTab.setColorFilter(inactiveColor);


            // Registers this activity so that setTitle and refreshFavorites can be called back.
            getTitleService().register(this);


            // An ADS_TYPE of "0" turns the banner off entirely; any other value goes through
            // loadAds.
            if (!Constant.ADS_TYPE.equals("0")) {
                loadAds();
            }

            // Runs last so the popup is scheduled only after the screen is fully set up;
            // showFirstRunMessage itself still checks the first-run flag.
            if (Constant.SHOW_POP_MSG) {
                showFirstRunMessage(Constant.INFO_MESSAGE);

            }


        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    @Override
    public void onPageSelected(int position) {
        switch (position) {

            case 0:
                dataTab.setSelected(false);
                homeTab.setSelected(true);
                favTab.setSelected(false);
                titleView.setText(getString(R.string.home_title));

                dataTab.setColorFilter(inactiveColor);
                homeTab.setColorFilter(accentColor);
                favTab.setColorFilter(inactiveColor);


                break;
            case 1:
                dataTab.setSelected(true);
                favTab.setSelected(false);
                homeTab.setSelected(false);
                titleView.setText(getString(R.string.latest_title));

                dataTab.setColorFilter(accentColor);
                homeTab.setColorFilter(inactiveColor);
                favTab.setColorFilter(inactiveColor);


                break;
            case 2:
                dataTab.setSelected(false);
                homeTab.setSelected(false);
                favTab.setSelected(true);
                titleView.setText(getString(R.string.fav_title));

                dataTab.setColorFilter(inactiveColor);
                homeTab.setColorFilter(inactiveColor);
                favTab.setColorFilter(accentColor);


                break;


        }
    }

    @Override
    public void onPause() {
        adsController.p();
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
        adsController.h();

        if (adView != null)
            adView.resume();

    }

}
