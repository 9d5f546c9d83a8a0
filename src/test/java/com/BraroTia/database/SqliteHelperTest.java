/*
 * Exercises SqliteHelper under Robolectric on a database seeded with 30 names, 16 boys and 14
 * girls. setUp seeds the rows before making the helper, so each test starts from the same data.
 * The tests read names back by gender, letter and search text, toggle favourites, and store and
 * reload suggestions, popular names, promoted apps and interstitial rows. The last test builds a
 * version-1 file by hand to check the upgrade to version 2.
 */
package com.BraroTia.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.BraroTia.AppHost;
import com.BraroTia.objects.BookIndex;
import com.BraroTia.objects.Interstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SqliteHelperTest {
    private SqliteHelper db;

    @Before
    public void setUp() throws Exception {
        AppHost.storeNames();
        db = new SqliteHelper(AppHost.context());
    }

    /**
     * Joins the English names, which are held in the translation-index field. An empty list gives
     * "".
     */
    private static String names(ArrayList<BookIndex> list) {
        StringBuilder names = new StringBuilder();
        for (BookIndex book : list) {
            names.append(book.getTranslation_index()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void namesAreStoredOnceAndReadBackByGenderLetterAndPrefix() throws Exception {
        // Seeding a second time is expected to add no rows, so the count stays at 30.
        AppHost.storeNames();
        ArrayList<BookIndex> all = db.getbookindexinfo();
        assertEquals(30, all.size());
        BookIndex first = all.get(0);
        // Columns land in fields whose names don't match them: gender goes in the Arabic index,
        // meaning in the transliteration index, language in the reference index, and "0" is the
        // not-favourite flag.
        assertEquals("Boy", first.getArabic_index());
        assertEquals("Most praised", first.getTransliteration_index());
        assertEquals("Arabic", first.getReference_index());
        assertEquals("0", first.getFav_Index_Info());
        assertEquals("احمد", first.getOtherTypeLan());

        assertEquals(16, db.getboyorgirldetail("Boy").size());
        assertEquals(14, db.getFavList("Girl").size());
        assertEquals("Hamza Hassan", names(db.getbookindexinfo("Boy", "H")));
        // A lower-case letter finds the same girls, so the letter match ignores case.
        assertEquals("Hina Hafsa", names(db.getbookindexinfo("Girl", "h")));
        // Zainab contains a b but is not returned, so search matches only the start of a name,
        // across both genders.
        assertEquals("Bilal Bashir Bushra", names(db.getsearchindexinfo("b")));
        assertEquals("", names(db.getsearchindexinfo("Zz")));
    }

    @Test
    public void searchLeavesNoCursorOpen() {
        db.getsearchindexinfo("A");
        // Any CloseGuard report that names a Cursor means the search left one unclosed.
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            assertFalse(open.getMessage(), open.getMessage().contains("Cursor"));
        }
    }

    @Test
    public void markFavUnfavTogglesAndReportsThePreviousState() {
        // Each call returns the flag held before the toggle. Id 5 is Bashir, and the other 29
        // names stay "0".
        assertEquals("0", db.markFavUnfav("5"));
        assertEquals("fav", db.chechFav("5"));
        assertEquals("Bashir", names(db.getcompleteFavList("fav")));
        assertEquals(29, db.getcompleteFavList("0").size());
        assertEquals("fav", db.markFavUnfav("5"));
        assertEquals("0", db.chechFav("5"));
        // An id with no row gives null from both calls.
        assertNull(db.markFavUnfav("404"));
        assertNull(db.chechFav("404"));
    }

    @Test
    public void suggestionsKeepEachQueryOnce() {
        db.addSuggestionstoTable("Ah");
        db.addSuggestionstoTable("Ah");
        db.addSuggestionstoTable("Fa");
        assertEquals("[Ah, Fa]", db.getSuggestionsArray().toString());
    }

    @Test
    public void popularNamesAreReplacedByDeletingFirst() {
        db.addpopular(db.getbookindexinfo("Girl", "Z"));
        // Each addpopular is expected to clear the earlier rows first, so two loads of the same
        // list leave one Zainab.
        db.addpopular(db.getbookindexinfo("Girl", "Z"));
        assertEquals("Zainab", names(db.GETPOPULARNAMES()));
        db.delet_all_prev_popular();
        assertTrue(db.GETPOPULARNAMES().isEmpty());
    }

    @Test
    public void promotedAppsRoundTripAndADuplicateIdThrows() {
        PromotedApps app = new PromotedApps();
        app.setId(7);
        app.setApp_name("Daily Duas");
        app.setPacakge_name("com.example.duas");
        app.setApp_type("islamic");
        app.setApp_priority(2);
        app.setImage_path("duas.png");
        app.setMore_apps_link("market://details?id=com.example.duas");
        ArrayList<PromotedApps> apps = new ArrayList<>();
        apps.add(app);
        db.addPromotedAppsData(apps);

        PromotedApps read = db.getPromotedAppsData().get(0);
        assertEquals(7, read.getId());
        assertEquals(2, read.getApp_priority());
        assertEquals("com.example.duas", read.getPacakge_name());
        assertEquals("market://details?id=com.example.duas", read.getMore_apps_link());
        // The AssertionError is not a SQLiteException, so it escapes the catch and fails the test
        // if the duplicate id is stored.
        try {
            db.addPromotedAppsData(apps);
            throw new AssertionError("duplicate id stored");
        } catch (SQLiteException expected) {
        }
        db.delete_all_promoted_apps();
        assertTrue(db.getPromotedAppsData().isEmpty());
    }

    @Test
    public void interstitialRowsAreReplacedOnEachLoad() {
        Interstitial ad = new Interstitial();
        ad.setId(3);
        ad.settitle("Prayer Times");
        ad.setimageurl("prayer.png");
        ad.setgotolink("market://details?id=com.example.prayertimes");
        ArrayList<Interstitial> ads = new ArrayList<>();
        ads.add(ad);
        db.addDataForIntersititial(ads);
        // The second load is expected to replace the first rather than add to it, leaving one row.
        db.addDataForIntersititial(ads);

        ArrayList<Interstitial> read = db.getinterstitialData();
        assertEquals(1, read.size());
        assertEquals(3, read.get(0).getId());
        assertEquals("Prayer Times", read.get(0).gettitle());
        assertEquals("market://details?id=com.example.prayertimes", read.get(0).getgotolink());
    }

    @Test
    public void alphaClickFindsTheFirstNameOfALetterOrNull() {
        BookIndex first = db.alphaClick("K");
        assertEquals("14", first.getId_index());
        assertEquals("Kamran", first.getTranslation_index());
        // No name starts with X, so the result is null instead of an index.
        assertNull(db.alphaClick("X"));
    }

    @Test
    public void upgradeFromVersionOneAddsTheInterstitialTable() {
        // Drops the database that setUp's seeding left, then builds a version-1 file that holds
        // only a bookindex table.
        AppHost.context().deleteDatabase("LearnEnglish");
        SQLiteDatabase old = AppHost.context().openOrCreateDatabase("LearnEnglish", 0, null);
        old.execSQL("CREATE TABLE bookindex(bookindexid TEXT PRIMARY KEY)");
        old.setVersion(1);
        assertFalse(new SqliteHelper(AppHost.context()).doesTableExist(old, "addinterstitial"));
        // The hand-made connection is closed before a new helper opens the same file.
        old.close();

        SqliteHelper upgraded = new SqliteHelper(AppHost.context());
        // The first read finds stored version 1 and is expected to upgrade it, creating the empty
        // interstitial table.
        assertTrue(upgraded.getinterstitialData().isEmpty());
        assertTrue(upgraded.doesTableExist(upgraded.getReadableDatabase(), "addinterstitial"));
        assertEquals(2, upgraded.getReadableDatabase().getVersion());
    }
}
