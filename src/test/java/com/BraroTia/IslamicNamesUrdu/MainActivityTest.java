/*
 * Tests MainActivity, the menu screen, which is built fresh for each test after the names are
 * stored. The click helper taps a view and returns the intent it started. The setting helper
 * rereads the stored AppSetting through a new SettingDataManger, so assertions see what the
 * activity persisted.
 */
package com.BraroTia.IslamicNamesUrdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.storeNames();
        // setup runs create, start and resume. The controller is kept so a later test can pause
        // and resume the same activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private AppSetting setting() {
        return new SettingDataManger(main).getAppSetting();
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each click sees only what was
     * started since the last one, or null.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void boysGirlsAndSearchOpenTheNamesListInThatMode() {
        // Buttons and modes pair by index: each tap must open CounterActivity and store the
        // matching mode.
        int[] buttons = {R.id.boy_id, R.id.girl_id, R.id.srch_id};
        String[] modes = {"boysname", "girlsname", "searchname"};
        for (int i = 0; i < buttons.length; i++) {
            Intent list = click(buttons[i]);
            assertEquals(CounterActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(modes[i], setting().getSetListfor());
        }
    }

    @Test
    public void favouritesOpenOnlyWhenAFavouriteExists() {
        // With no favourites the tap starts nothing and shows a toast.
        assertNull(click(R.id.fav_id));
        assertEquals("Favourite Names list is empty", ShadowToast.getTextOfLatestToast());

        // Once id 3 is marked, the same tap opens the list in favname mode.
        new SqliteHelper(main).markFavUnfav("3");
        assertEquals(CounterActivity.class.getName(), click(R.id.fav_id).getComponent().getClassName());
        assertEquals("favname", setting().getSetListfor());
    }

    @Test
    public void moreAppsAndRateAppStartTheMarketIntents() {
        assertEquals("market://search?id=BraroTia+Islamic+Apps", click(R.id.moreapp_id).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.BraroTia.IslamicNamesUrdu",
                click(R.id.rateapp_id).getDataString());
    }

    @Test
    public void backTogglesTheExitPanelWhoseButtonsCancelOrExit() {
        View panel = main.findViewById(R.id.backpress_linear);
        // Each back press toggles the exit panel, first to visible and then to gone.
        main.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        main.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());

        // Cancel hides the open panel, and exit finishes the activity.
        main.onBackPressed();
        main.findViewById(R.id.cancel_btn).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        main.onBackPressed();
        main.findViewById(R.id.exit_btn).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theRateDialogStoresLaterNeverAndRateAndRateOpensTheMarket() {
        // customrateDialog is called directly, and each button stores its answer. Later keeps
        // ShowDialog, while never stores DontShow and sets falut to faltu.
        main.customrateDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.later).performClick();
        assertEquals("ShowDialog", setting().getShowdialog());

        main.customrateDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.never).performClick();
        assertEquals("DontShow", setting().getShowdialog());
        assertEquals("faltu", setting().getFalut());

        main.customrateDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.rateapp).performClick();
        // Rate from this dialog uses a market details URI, not the https store page the rate
        // button opens.
        assertEquals("market://details?id=com.BraroTia.IslamicNamesUrdu", shadowOf(main).getNextStartedActivity().getDataString());
        main.onBackPressed();
        // After back, the latest dialog still holds a rateapp button, so a rate dialog is what is
        // showing.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.rateapp) != null);
    }

    @Test
    public void theAdAreaShowsTheNativeAdAndALoadedInterstitialShowsOnResume() {
        // The native ad's headline and call-to-action text are already filled in right after
        // setup.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_layout).getVisibility());
        NativeAdView ad = (NativeAdView) ((FrameLayout) main.findViewById(R.id.fl_category_faq)).getChildAt(0);
        assertEquals("Test ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals("Open", ((TextView) ad.getCallToActionView()).getText().toString());

        // The first resume after creation shows one more dialog, the loaded interstitial, and it
        // stays showing.
        int shown = ShadowDialog.getShownDialogs().size();
        controller.pause().resume();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
