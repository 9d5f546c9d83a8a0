/*
 * Launches SplashActivity from the package's launcher intent against the local server. A signing
 * certificate is set and Paper is initialised, so the stored launch counter can be read and
 * written. Tests cover the verify refusal, the offline network dialog with its Try again and exit
 * buttons, fetching names into SQLite, the delayed move to MainActivity, the counter's wrap, and
 * mismatched or failed answers. Main looper idling and clock advances drive the posted and delayed
 * work, and Paper's book is destroyed after each test so the counter does not carry over.
 */
package com.BraroTia.IslamicNamesUrdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.BraroTia.AppHost;
import com.BraroTia.database.SqliteHelper;
import com.BraroTia.objects.BookIndex;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import io.paperdb.Paper;
import RenraVel.RetrofitClient;
import publisher.PublisherServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        AppHost.signApp();
        // Paper must be given a context before any book read or write.
        Paper.init(AppHost.context());
    }

    @After
    public void tearDown() {
        Paper.book().destroy();
    }

    private SplashActivity launch() {
        Intent launcher = AppHost.context().getPackageManager()
                .getLaunchIntentForPackage(AppHost.context().getPackageName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher);
        return controller.setup().get();
    }

    /**
     * Waits up to about ten seconds for a started activity other than Wi-Fi settings, then takes
     * the first queued intent. The wait never ends on a Wi-Fi settings intent, so callers must
     * consume that one first.
     */
    private Intent nextActivity(SplashActivity splash) throws InterruptedException {
        AppHost.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null
                && !Settings.ACTION_WIFI_SETTINGS.equals(shadowOf(splash).peekNextStartedActivity().getAction()));
        return shadowOf(splash).getNextStartedActivity();
    }

    /** A dialog button's handler runs from the main looper. */
    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * idleFor moves the looper clock ahead and runs the tasks that fall due, without real waiting.
     */
    private void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void firstOnlineLaunchIsRefusedByTheVerifyServerAndStaysOnTheSplash() throws Exception {
        SplashActivity splash = launch();
        // clone makes a fresh copy of the activity's verify call, since a Retrofit call runs only
        // once. The copy is executed synchronously to see the 403.
        assertEquals(403, splash.verifyAppCall.clone().execute().code());
        // After about ten seconds of idling and five more seconds of looper clock, still no
        // activity starts and the counter stays 0.
        AppHost.waitFor(() -> false);
        idleFor(5);

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertEquals(0, (int) Paper.book().read("counter", 0));
    }

    @Test
    public void offlineLaunchShowsTheNetworkDialogUntilOnlineAndExitClosesTheApp() {
        AppHost.setOnline(false);
        SplashActivity splash = launch();

        // Offline, the network dialog is already showing when setup returns.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        assertEquals(splash.getString(R.string.network_connection_check), shadowOf(first).getTitle().toString());
        // Try again while still offline shows a new dialog rather than the same one. That dialog's
        // negative button finishes the splash.
        click(first, DialogInterface.BUTTON_POSITIVE);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, dialog);
        assertTrue(dialog.isShowing());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tryAgainOnceOnlineOpensWifiSettingsThenFetchesTheNamesAndOpensTheMenu() throws Exception {
        AppHost.setOnline(false);
        SplashActivity splash = launch();
        AppHost.setOnline(true);
        // Try again once online first starts Wi-Fi settings, then four seconds of looper clock let
        // the fetch run. In the end 30 rows are stored and MainActivity starts.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        idleFor(4);
        Intent main = nextActivity(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(30, new SqliteHelper(splash).getbookindexinfo().size());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anEmptyAnswerShowsTheNetworkDialogAgain() throws Exception {
        // A names file holding an empty JSON array is served by a second server, and pointAt sends
        // the client there.
        File empty = File.createTempFile("names", ".json");
        Files.write(empty.toPath(), "[]".getBytes());
        HttpServer emptyServer = PublisherServer.start(0, empty);
        try {
            AppHost.pointAt(emptyServer);
            AppHost.setOnline(false);
            SplashActivity splash = launch();
            AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
            AppHost.setOnline(true);
            click(first, DialogInterface.BUTTON_POSITIVE);
            idleFor(4);
            // An empty answer brings back a new network dialog and starts only the Wi-Fi settings
            // intent.
            AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first);

            assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            // The property still names the stopped server after this test; the next setUp points
            // it back through startServer.
            emptyServer.stop(0);
        }
    }

    @Test
    public void laterOnlineLaunchWithStoredNamesOpensTheMenuAfterTwoSeconds() throws Exception {
        AppHost.storeNames();
        // A stored 2 marks a later launch, and an online launch raises it to 3 at once.
        Paper.book().write("counter", 2);
        SplashActivity splash = launch();

        assertEquals(3, (int) Paper.book().read("counter", 0));
        // Nothing has started after one second of looper clock. MainActivity starts after two,
        // with Title and Array2 extras.
        idleFor(1);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleFor(1);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.hasExtra("Title") && main.hasExtra("Array2"));
    }

    @Test
    public void laterOnlineLaunchWithNoStoredNamesFetchesThemAndOpensTheMenu() throws Exception {
        Paper.book().write("counter", 2);
        SplashActivity splash = launch();

        Intent main = nextActivity(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(30, new SqliteHelper(splash).getbookindexinfo().size());
    }

    @Test
    public void backingOutOfTheSplashCancelsItsMoveToTheMenu() throws Exception {
        AppHost.storeNames();
        Paper.book().write("counter", 2);
        Intent launcher = AppHost.context().getPackageManager()
                .getLaunchIntentForPackage(AppHost.context().getPackageName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        controller.get().onBackPressed();
        // Back, then pause, stop and destroy. Two more seconds later no activity has started, so
        // the pending move was dropped.
        controller.pause().stop().destroy();
        idleFor(2);

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void theLaunchCounterWrapsAtFiveAndOfflineLaunchesLeaveIt() {
        // Online, a stored 5 becomes 0.
        Paper.book().write("counter", 5);
        launch();
        assertEquals(0, (int) Paper.book().read("counter", 0));

        // Offline, a stored 4 is left unchanged.
        Paper.book().write("counter", 4);
        AppHost.setOnline(false);
        launch();
        assertEquals(4, (int) Paper.book().read("counter", 0));
    }

    @Test
    public void getBabyNamesDataFromABaseLinkStoresTheNamesAndOpensTheMenuWithItsExtras() throws Exception {
        AppHost.setOnline(false);
        SplashActivity splash = launch();
        // Offline, nothing is fetched on its own, so GetBabyNamesData is called directly with an
        // outside URL. The interceptor still routes it to the local server, which stores 30 names
        // and opens the menu.
        splash.GetBabyNamesData("https://names.example/api/islamic_names.php");

        Intent main = nextActivity(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.hasExtra("Title") && main.hasExtra("Array2"));
        ArrayList<BookIndex> stored = new SqliteHelper(splash).getbookindexinfo();
        assertEquals(30, stored.size());
        assertEquals("احمد", stored.get(0).getOtherTypeLan());
    }

    @Test
    public void aStoredCountThatDoesNotMatchTheAnswerOrAFailedCallShowsTheNetworkDialog() throws Exception {
        // One stored row with id 999 leaves a stored count of 1, which does not match the 30 names
        // in the answer.
        BookIndex extra = new BookIndex();
        extra.setId_index("999");
        ArrayList<BookIndex> one = new ArrayList<>();
        one.add(extra);
        new SqliteHelper(AppHost.context()).addBookIndex(one);
        // A counter of 1 makes this a later launch.
        Paper.book().write("counter", 1);
        SplashActivity splash = launch();

        // The mismatch must show a dialog and start nothing.
        splash.GetBabyNamesData("https://names.example/api/");
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog mismatch = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(mismatch.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // With the property now naming a different local address, the next call must also end in a
        // new dialog with no activity started.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:1");
        splash.GetBabyNamesData("https://names.example/api/");
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != mismatch);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
