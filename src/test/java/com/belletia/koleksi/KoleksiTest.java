/*
 * Robolectric tests that launch the app through the splash and check pages, titles, tab tinting,
 * the drawer, back handling, the first-run message, the banner and the item lists. start() stores
 * the main activity and pager that the helpers read. idle advances the main looper's fake clock so
 * posted and timed work runs. Constant fields are set before start().
 */
package com.belletia.koleksi;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.belletia.koleksi.activity.MainActivity;
import com.belletia.koleksi.activity.SearchActivity;
import com.belletia.koleksi.activity.SplashActivity;
import com.belletia.koleksi.adapter.MainPagerAdapter;
import com.belletia.koleksi.utils.Constant;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.c.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KoleksiTest {

    private static final int[] TABS = {R.id.tv_home_fragment, R.id.tv_data_fragment, R.id.tv_fav_fragment};
    private static final String[] TITLES = {"Categories", "Latest", "Favorites"};
    private MainActivity main;
    private ViewPager pager;

    /**
     * Launches MainActivity with the intent the splash started, so the splash flag is set as in a
     * real launch; each call replaces main and pager with fresh activities.
     */
    private MainActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        pager = main.findViewById(R.id.viewpager);
        return main;
    }

    private static void idle(long millis) {
        // Runs main-looper tasks that fall due within millis of fake time; zero runs only what is
        // due now.
        idleMainLooper(millis, MILLISECONDS);
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.tv_title)).getText().toString();
    }

    private ListView list(int page) {
        // Each page's fragment view is the ItemAdapter ListView that LatestFragment.onCreateView
        // returns.
        return (ListView) ((MainPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Column 1 is title in every cursor DatabaseHelper returns, so this reads names on
            // every page.
            rows.add(((Cursor) list.getItemAtPosition(i)).getString(1));
        }
        return rows;
    }

    private static void tap(ListView list, int position) {
        // Passes the row's _id as the click id, which the click handlers use.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }

    private CharSequence answer(int button) {
        // Returns the message of the latest dialog, read after the click and idle(0).
        getLatestAlertDialog().getButton(button).performClick();
        idle(0);
        return shadowOf(getLatestAlertDialog()).getMessage();
    }

    private void assertPage(int page, String title) {
        assertEquals(page, pager.getCurrentItem());
        assertEquals(title, title());
        // Only the page's own tab must be selected and tinted colorAccent with SRC_ATOP; the other
        // tabs are translucent white.
        for (int i = 0; i < 3; i++) {
            ImageView tab = main.findViewById(TABS[i]);
            int color = main.getColor(i == page ? R.color.colorAccent : R.color.translucent_white);
            assertEquals(i == page, tab.isSelected());
            assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), tab.getColorFilter());
        }
    }

    @Test
    public void launchShowsCategories() {
        start();
        System.out.println("Title: " + title() + "\nTab: " + TITLES[pager.getCurrentItem()] + "\nRows: " + rows(list(0)));
        assertPage(0, TITLES[0]);
        // Categories come back sorted by name, one row each.
        assertEquals(asList("Books", "Films", "Music"), rows(list(0)));
    }

    @Test
    public void tabsSelectPages() {
        start();
        // The order 2, 0, 1 makes every click move away from the current page.
        for (int page : new int[]{2, 0, 1}) {
            main.findViewById(TABS[page]).performClick();
            assertPage(page, TITLES[page]);
        }
    }

    @Test
    public void drawerSelectsPagesAndShowsAbout() {
        DrawerLayout drawer = start().findViewById(R.id.drawer_layout);
        NavigationView menu = main.findViewById(R.id.navigation_view);
        main.findViewById(R.id.tv_menu).performClick();
        // 900 ms lets the drawer animation run, and computeScroll then settles it before the open
        // check.
        idle(900);
        drawer.computeScroll();
        idle(0);
        assertTrue(drawer.isDrawerOpen(menu));
        int[] items = {R.id.action_cat, R.id.action_all, R.id.action_favorites};
        for (int page : new int[]{2, 1, 0}) {
            menu.getMenu().performIdentifierAction(items[page], 0);
            assertPage(page, TITLES[page]);
        }
        idle(900);
        drawer.computeScroll();
        idle(0);
        assertFalse(drawer.isDrawerOpen(menu));
        menu.getMenu().performIdentifierAction(R.id.action_about, 0);
        assertEquals("Under Depelovement", answer(BUTTON_POSITIVE));
    }

    @Test
    public void backReturnsToFirstPageThenAsksToExit() {
        start();
        pager.setCurrentItem(2);
        // From a later page, back first returns to page 0. Only on page 0 does it ask to exit: the
        // negative button keeps the activity, and the positive button finishes it and clears the
        // splash flag.
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        main.onBackPressed();
        assertEquals("Are you sure want to exit this application?", answer(BUTTON_NEGATIVE));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        answer(BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        assertFalse(SplashActivity.isRunning);
    }

    @Test
    public void firstRunMessageShowsOnceAndOpensOnlyHttpLinks() {
        Constant.SHOW_POP_MSG = Constant.firstRun = true;
        Constant.INFO_MESSAGE = "Welcome";
        Constant.INFO_LINK = "none";
        start();
        // The message must not appear at 1900 ms but must appear by 2000 ms; a link that is not
        // http opens nothing.
        idle(1900);
        assertNull(getLatestAlertDialog());
        idle(100);
        assertEquals("Welcome", answer(BUTTON_POSITIVE));
        assertNull(shadowOf(main).getNextStartedActivity());
        Constant.firstRun = true;
        Constant.INFO_LINK = "http://localhost/info";
        start();
        idle(2000);
        answer(BUTTON_POSITIVE);
        // Once OK is pressed, an http link is opened as the data of the next started activity.
        assertEquals(Constant.INFO_LINK, shadowOf(main).getNextStartedActivity().getDataString());
        // firstRun is not reset before this start, so no new dialog appears and the latest dialog
        // is still the dismissed one.
        start();
        idle(2000);
        assertFalse(getLatestAlertDialog().isShowing());
    }

    private View banner() {
        // The banner is the adView container's first child, or null when nothing was added.
        return ((ViewGroup) start().findViewById(R.id.adView)).getChildAt(0);
    }

    @Test
    public void bannerFollowsAdsType() {
        Constant.ADS_TYPE = Constant.ADMOB_TYPE_STRING;
        assertTrue(banner() instanceof AdView);
        Constant.ADS_TYPE = "startapp";
        assertTrue(banner() instanceof a_2);
        // An ADS_TYPE other than admob or startapp leaves the container empty.
        Constant.ADS_TYPE = "0";
        assertNull(banner());
    }

    @Test
    public void categoryListsItsItemsUntilShownAgain() {
        start();
        // Tapping Books replaces the categories with its items and sets the title; leaving page 0
        // and returning restores the categories.
        tap(list(0), 0);
        assertEquals("Books", title());
        assertEquals(asList("Moby Dick", "Walden"), rows(list(0)));
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        assertEquals(asList("Books", "Films", "Music"), rows(list(0)));
    }

    @Test
    public void latestListsNewestFirst() {
        start();
        assertEquals(asList("Casablanca", "Abbey Road", "Walden", "Metropolis", "Kind of Blue", "Moby Dick"), rows(list(1)));
    }

    @Test
    public void tappingAnItemTogglesItOnFavorites() {
        start();
        pager.setCurrentItem(1);
        // Row 1 of Latest is Abbey Road. The favorites page is expected to update without being
        // shown, and tapping the row there removes it.
        tap(list(1), 1);
        assertEquals(asList("Abbey Road"), rows(list(2)));
        tap(list(2), 0);
        assertEquals(asList(), rows(list(2)));
    }

    @Test
    public void searchListsMatchingTitles() {
        // The search icon starts SearchActivity, whose vertical layout holds the SearchView at
        // index 0 and the result list at index 1.
        start().findViewById(R.id.tv_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        ((SearchView) layout.getChildAt(0)).setQuery("ROAD", false);
        assertEquals(asList("Abbey Road"), rows((ListView) layout.getChildAt(1)));
        ((SearchView) layout.getChildAt(0)).setQuery(" ", false);
        assertEquals(asList(), rows((ListView) layout.getChildAt(1)));
    }
}
