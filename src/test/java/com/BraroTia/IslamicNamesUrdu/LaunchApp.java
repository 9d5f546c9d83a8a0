/*
 * launch prepares the device state through AppHost, builds the splash from the launcher intent,
 * lets the main looper run, then dumps the screen it reached. In the offline run it also presses
 * Try again and dumps whichever activity follows. The print overloads share the work: the activity
 * overload walks the window's decor view through the view overload, then adds the latest alert
 * dialog.
 */
package com.BraroTia.IslamicNamesUrdu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.BraroTia.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import io.paperdb.Paper;

/**
 * Starts the app under Robolectric as a user would: the publisher's server stand-in up, the app
 * pointed at it, SplashActivity launched from the manifest's launcher intent, and each screen it
 * lands on printed. With -Doffline=true the launch is offline, and Try again is pressed once the
 * network is back. Not part of the test run; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        System.out.println("Publisher server stand-in: " + AppHost.startServer());
        AppHost.signApp();
        // Boolean.getBoolean reads the system property offline, so only -Doffline=true gives an
        // offline launch.
        boolean offline = Boolean.getBoolean("offline");
        AppHost.setOnline(!offline);
        Intent launcher = AppHost.context().getPackageManager()
                .getLaunchIntentForPackage(AppHost.context().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // A condition that never holds makes waitFor run all 200 rounds of idling plus a 50 ms
        // sleep, about ten seconds, so network answers can reach the main looper.
        AppHost.waitFor(() -> false);
        print(splash);
        if (offline) {
            AppHost.setOnline(true);
            System.out.println("-> network back, pressing Try again");
            // The latest alert dialog is taken to be the network dialog, and its positive button
            // is pressed.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("-> started " + shadowOf(splash).getNextStartedActivity());
            // Four seconds of looper clock let delayed posts run, then waitFor allows up to about
            // ten seconds for an activity to start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            AppHost.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("-> started " + next);
            // With nothing started, the splash is dumped again; otherwise the started intent is
            // used to build and set up MainActivity.
            print(next == null ? splash : Robolectric.buildActivity(MainActivity.class, next).setup().get());
        }
        // The launch counter Paper keeps, or 0 if it was never written.
        System.out.println("Paper counter: " + Paper.book().read("counter", 0));
    }

    private static void print(Activity activity) {
        // Finishing activities are marked, since the splash may finish itself while handing over.
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        // Only the most recent alert dialog is printed, and only while it shows, with its title,
        // message and both button labels.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog] " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
            for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                System.out.println("    (" + dialog.getButton(which).getText() + ")");
            }
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews, buttons included, print their text, and empty ones print nothing. ImageViews
        // with an id print the id's entry name in brackets, such as [fav_btn_red]. Children keep
        // the same indent, so the tree comes out flat.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getId() != View.NO_ID) {
            System.out.println(indent + "[" + view.getResources().getResourceEntryName(view.getId()) + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
