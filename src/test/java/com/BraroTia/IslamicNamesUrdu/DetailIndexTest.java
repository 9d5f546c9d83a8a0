/*
 * Exercises DetailIndex, the screen for a single name. It is opened with the name's id in the
 * currentPosition extra, while the stored list mode decides which names next and previous walk
 * through. Tests check the shown fields, stepping and the toasts at either end, the favourite
 * toggle with its background drawable, and the share chooser.
 */
package com.BraroTia.IslamicNamesUrdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.BraroTia.AppHost;
import com.BraroTia.database.SqliteHelper;
import com.BraroTia.ratesessions.AppSetting;
import com.BraroTia.ratesessions.SettingDataManger;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailIndexTest {
    private DetailIndex detail;

    @Before
    public void setUp() throws Exception {
        AppHost.storeNames();
    }

    /**
     * Only the list mode is stored before the activity is built with the id extra. Calling open
     * again builds a new DetailIndex.
     */
    private void open(String listfor, String id) {
        SettingDataManger datamanager = new SettingDataManger(AppHost.context());
        AppSetting setting = datamanager.getAppSetting();
        setting.setSetListfor(listfor);
        datamanager.storeAppSetting(setting);
        Intent intent = new Intent(AppHost.context(), DetailIndex.class).putExtra("currentPosition", id);
        detail = Robolectric.buildActivity(DetailIndex.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        detail.findViewById(id).performClick();
    }

    @Test
    public void showsTheChosenNamesEnglishNameMeaningAndUrduName() {
        // Id 2 is Ali. His English name, meaning and Urdu name fill three separate text views.
        open("boysname", "2");
        assertEquals("Ali", text(R.id.translationtext));
        assertEquals("Exalted, noble", text(R.id.translitrationtext));
        assertEquals("علی", text(R.id.otherlanguage));
        assertTrue(((FrameLayout) detail.findViewById(R.id.fl_category_faq)).getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void nextAndPreviousMoveThroughTheListAndStopAtEitherEnd() {
        // Among girl names, id 18 sits between Aisha and Asma. One step forward shows Asma, and
        // two steps back reach Aisha, the first name.
        open("girlsname", "18");
        click(R.id.next_btn);
        assertEquals("Asma", text(R.id.translationtext));
        click(R.id.prev_btn);
        click(R.id.prev_btn);
        assertEquals("Aisha", text(R.id.translationtext));
        // Past the first name the screen stays on Aisha and shows the move_backword toast.
        click(R.id.prev_btn);
        assertEquals("Aisha", text(R.id.translationtext));
        assertEquals(detail.getString(R.string.move_backword), ShadowToast.getTextOfLatestToast());

        // Id 30 is Zainab, the last girl name, so next keeps her on screen and shows move_forward.
        open("girlsname", "30");
        click(R.id.next_btn);
        assertEquals("Zainab", text(R.id.translationtext));
        assertEquals(detail.getString(R.string.move_forward), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFavouriteButtonTogglesTheNameAndItsLook() {
        open("boysname", "2");
        SqliteHelper db = new SqliteHelper(detail);
        click(R.id.fav_btn_red);
        // The background is identified by the resource id its shadow was created from:
        // fav_btn_pressed after marking, and unfav_btn_new_pressed after unmarking.
        assertEquals(R.drawable.fav_btn_pressed,
                shadowOf(detail.findViewById(R.id.fav_btn_red).getBackground()).getCreatedFromResId());
        assertEquals("Ali", db.getcompleteFavList("fav").get(0).getTranslation_index());

        click(R.id.fav_btn_red);
        assertEquals(R.drawable.unfav_btn_new_pressed,
                shadowOf(detail.findViewById(R.id.fav_btn_red).getBackground()).getCreatedFromResId());
        assertTrue(db.getcompleteFavList("fav").isEmpty());
    }

    @Test
    public void unfavouritingAFavouriteThenMovingOnWalksTheRemainingFavourites() {
        SqliteHelper db = new SqliteHelper(AppHost.context());
        // Ids 1, 2 and 3 are Ahmad, Ali and Adam. Opening Ali in favname mode and unfavouriting
        // him must not break stepping: next lands on Adam, and previous then skips the removed Ali
        // to reach Ahmad.
        for (String id : new String[]{"1", "2", "3"}) {
            db.markFavUnfav(id);
        }
        open("favname", "2");
        click(R.id.fav_btn_red);
        click(R.id.next_btn);
        assertEquals("Adam", text(R.id.translationtext));
        click(R.id.prev_btn);
        assertEquals("Ahmad", text(R.id.translationtext));
    }

    @Test
    public void shareStartsTheChooserWithTheNameAndMeaning() {
        open("boysname", "2");
        // play_btn starts the share chooser, whose text begins with the Name and Meanings lines.
        click(R.id.play_btn);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Name : Ali\nMeanings : Exalted, noble\n"));
    }
}
