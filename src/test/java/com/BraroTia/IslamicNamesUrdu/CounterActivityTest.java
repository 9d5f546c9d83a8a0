/*
 * Drives CounterActivity, the names list screen, under Robolectric, with the names file stored in
 * SQLite before each test. Each test writes the list mode and letters into the stored AppSetting
 * and only then builds the activity. Opening again replaces both controller and counter.
 * Assertions read the list adapters' rows and row text colours, the intents started, and what the
 * settings and database hold after taps.
 */
package com.BraroTia.IslamicNamesUrdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.BraroTia.AppHost;
import com.BraroTia.database.SqliteHelper;
import com.BraroTia.objects.BookIndex;
import com.BraroTia.ratesessions.AppSetting;
import com.BraroTia.ratesessions.SettingDataManger;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CounterActivityTest {
    /**
     * Reads and writes the same stored AppSetting the activity uses, so tests can preset the mode
     * and later check what the activity saved.
     */
    private SettingDataManger datamanager;
    private SqliteHelper db;
    private ActivityController<CounterActivity> controller;
    private CounterActivity counter;

    @Before
    public void setUp() throws Exception {
        AppHost.storeNames();
        datamanager = new SettingDataManger(AppHost.context());
        db = new SqliteHelper(AppHost.context());
    }

    /**
     * Puts one letter in both the boy and the girl slot, so the same call works for either mode.
     * The setting is stored before setup runs create, start and resume, because the list shown
     * follows the stored setting.
     */
    private void open(String listfor, String letter) {
        AppSetting setting = datamanager.getAppSetting();
        setting.setSetListfor(listfor);
        setting.setAboy(letter);
        setting.setBgirl(letter);
        datamanager.storeAppSetting(setting);
        controller = Robolectric.buildActivity(CounterActivity.class).setup();
        counter = controller.get();
    }

    private ListView list(int id) {
        return (ListView) counter.findViewById(id);
    }

    /**
     * Joins each adapter item's translation_index with single spaces, for example "Bilal Bashir".
     * An empty adapter gives the empty string after trim.
     */
    private String rows() {
        ListView names = list(R.id.indexlist);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < names.getAdapter().getCount(); i++) {
            shown.append(((BookIndex) names.getAdapter().getItem(i)).getTranslation_index()).append(' ');
        }
        return shown.toString().trim();
    }

    /**
     * Asks the adapter for a fresh row view at that position and reads the text colour of its
     * child textId. The result reflects the adapter's current state, not a view on screen.
     */
    private int colour(int listId, int textId, int position) {
        ListView view = list(listId);
        return ((TextView) view.getAdapter().getView(position, null, view).findViewById(textId)).getCurrentTextColor();
    }

    private String title() {
        return ((TextView) counter.findViewById(R.id.topbartitle)).getText().toString();
    }

    @Test
    public void boysAndGirlsListTheChosenLetterAndALetterTapReloadsAndHighlightsIt() {
        open("boysname", "A");
        assertEquals("Boys Names", title());
        assertEquals("Ahmad Ali Adam", rows());
        // The check runs straight after setup with no looper idling, so the native ad view must
        // already be attached by then.
        assertTrue(((FrameLayout) counter.findViewById(R.id.fl_category_faq)).getChildAt(0) instanceof NativeAdView);

        // Position 1 is the second letter, B. The rows switch from the A names to the B names, the
        // tapped letter turns black, and position 0 shows #837373.
        list(R.id.alphalist).performItemClick(null, 1, 0);
        assertEquals("Bilal Bashir", rows());
        assertEquals(Color.BLACK, colour(R.id.alphalist, R.id.alphaids, 1));
        assertEquals(Color.parseColor("#837373"), colour(R.id.alphalist, R.id.alphaids, 0));

        // Opening again with girlsname and F builds a new activity, which reads the newly stored
        // setting.
        open("girlsname", "F");
        assertEquals("Girls Names", title());
        assertEquals("Fatima Farah", rows());
    }

    @Test
    public void favouritesListTheMarkedNames() {
        // Ids 3 and 20 become the favourites, and the list shows them as Adam and Bushra.
        db.markFavUnfav("3");
        db.markFavUnfav("20");
        open("favname", "A");
        assertEquals("Favorite Names", title());
        assertEquals("Adam Bushra", rows());
    }

    @Test
    public void searchListsThePrefixMatchesAndKeepsTheQueryAsASuggestion() {
        open("searchname", "A");
        assertEquals(View.VISIBLE, counter.findViewById(R.id.searchlayout).getVisibility());
        TextView query = (TextView) counter.findViewById(R.id.inputsearchedit);
        query.setText("Fa");
        // The query Fa matches names that start with Fa across both genders. The query itself is
        // saved among the search suggestions.
        counter.findViewById(R.id.submitt).performClick();
        assertEquals("Faisal Farhan Fatima Farah", rows());
        assertTrue(db.getSuggestionsArray().contains("Fa"));

        // An empty query leaves the list empty and shows the no_result_found toast.
        query.setText("");
        counter.findViewById(R.id.submitt).performClick();
        assertEquals("", rows());
        assertEquals(counter.getString(R.string.no_result_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowTapBookmarksTheNameAndOpensItsDetailHighlightedOnReturn() {
        open("boysname", "A");
        // Row 1 is Ali. The tap starts DetailIndex with id "2" as a string and type Boy, and
        // stores 2 as the topic bookmark.
        list(R.id.indexlist).performItemClick(null, 1, 0);

        Intent detail = shadowOf(counter).getNextStartedActivity();
        assertEquals(DetailIndex.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("currentPosition"));
        assertEquals("Boy", detail.getStringExtra("type"));
        assertEquals(2, datamanager.getTopicBookMark());

        // After pause and resume the bookmarked row is drawn in #22C8D8, while row 0 stays black.
        controller.pause().resume();
        assertEquals(Color.parseColor("#22C8D8"), colour(R.id.indexlist, R.id.chapterortitlename, 1));
        assertEquals(Color.BLACK, colour(R.id.indexlist, R.id.chapterortitlename, 0));
    }

    @Test
    public void aSearchResultTapMovesToThatNamesGenderAndLetter() {
        open("searchname", "A");
        ((TextView) counter.findViewById(R.id.inputsearchedit)).setText("Hi");
        counter.findViewById(R.id.submitt).performClick();
        // Searching Hi and tapping the first result opens id 23.
        list(R.id.indexlist).performItemClick(null, 0, 0);

        assertEquals("23", shadowOf(counter).getNextStartedActivity().getStringExtra("currentPosition"));
        // The setting is read only after pause, where the test expects girlsname and the girl
        // letter H to have been stored.
        controller.pause();
        AppSetting setting = datamanager.getAppSetting();
        assertEquals("girlsname", setting.getSetListfor());
        assertEquals("H", setting.getBgirl());
    }

    @Test
    public void aLoadedInterstitialShowsOnTheNextResumeOnly() {
        open("boysname", "A");
        // Dialogs shown so far are counted first, so only the resumes are measured. The first
        // resume after setup shows one more dialog, the loaded interstitial, and the second resume
        // shows none.
        int shown = ShadowDialog.getShownDialogs().size();
        controller.pause().resume();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        controller.pause().resume();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backReturnsToTheMainMenu() {
        open("boysname", "A");
        counter.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(counter).getNextStartedActivity().getComponent().getClassName());
        assertTrue(counter.isFinishing());
    }

    @Test
    public void theMoreButtonOpensTheMenuWhosePopularItemListsThePopularNames() {
        // The first two girl names are marked popular, so the Popular item lists Aisha and Amina
        // even though the screen was opened in boys mode.
        ArrayList<BookIndex> popular = new ArrayList<>(db.getboyorgirldetail("Girl").subList(0, 2));
        db.addpopular(popular);
        open("boysname", "A");
        View menu = counter.findViewById(R.id.dropdowncontain);
        counter.findViewById(R.id.morebutton).performClick();
        // The more button shows the dropdown, and choosing an item from it hides the dropdown
        // again.
        assertEquals(View.VISIBLE, menu.getVisibility());

        menu.findViewById(R.id.popularlay).performClick();
        assertEquals("Popular Names", title());
        assertEquals("Aisha Amina", rows());
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void eachMenuItemReachesItsCallback() {
        // Id 1 is marked so that the favourites list reached from the menu is not empty.
        db.markFavUnfav("1");
        open("popular", "A");
        View menu = counter.findViewById(R.id.dropdowncontain);
        // The two arrays pair by index, each menu item id with the title it must set. The menu is
        // reopened before every click.
        int[] lists = {R.id.boysname, R.id.girlsname, R.id.favname, R.id.searchlayout};
        String[] titles = {"Boys Names", "Girls Names", "Favorite Names", "Search Results"};
        for (int i = 0; i < lists.length; i++) {
            counter.findViewById(R.id.morebutton).performClick();
            menu.findViewById(lists[i]).performClick();
            assertEquals(titles[i], title());
        }
        // The last choice, search, is the mode left in the stored setting.
        assertEquals("searchname", datamanager.getAppSetting().getSetListfor());

        // The remaining items are clicked without reopening the menu. Each started intent is taken
        // off the queue in order, and most of them carry this store page URL.
        String store = "https://play.google.com/store/apps/details?id=com.BraroTia.IslamicNamesUrdu";
        menu.findViewById(R.id.rateus).performClick();
        assertEquals(store, shadowOf(counter).getNextStartedActivity().getDataString());
        menu.findViewById(R.id.moreapp).performClick();
        assertEquals("market://search?id=BraroTia+Islamic+Apps", shadowOf(counter).getNextStartedActivity().getDataString());
        menu.findViewById(R.id.facebooklike).performClick();
        // The share link must end with the URI-encoded store URL after sharer.php?u=.
        assertTrue(shadowOf(counter).getNextStartedActivity().getDataString().endsWith("sharer.php?u=" + android.net.Uri.encode(store)));
        menu.findViewById(R.id.invitefriends).performClick();
        Intent chooser = shadowOf(counter).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The invite intent is nested in the chooser's EXTRA_INTENT, and its text begins with the
        // store URL.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(store));
    }
}
