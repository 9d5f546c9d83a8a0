package com.BraroTia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.BraroTia.database.SqliteHelper;
import com.BraroTia.internet.JsonParsingClass;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import RenraVel.RetrofitClient;
import publisher.PublisherServer;

/** Sets up under Robolectric what a device and the publisher's servers give the app. */
public final class AppHost {
    public static final File NAMES = new File("stubs/data/names.json");
    private static HttpServer server;

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the publisher's server stand-in once, and points RetrofitClient at it. */
    public static String startServer() throws IOException {
        if (server == null) {
            server = PublisherServer.start(0, NAMES);
        }
        return pointAt(server);
    }

    public static String pointAt(HttpServer to) {
        String url = "http://127.0.0.1:" + to.getAddress().getPort();
        System.setProperty(RetrofitClient.SERVER_PROPERTY, url);
        return url;
    }

    /** A device always has the app's signing certificate; Robolectric has none until set. */
    public static void signApp() {
        PackageManager pm = context().getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(context().getPackageName()).signatures =
                new Signature[]{new Signature("0a0b0c")};
    }

    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Stores the stand-in's names the way the splash stores an answer. */
    public static void storeNames() throws IOException {
        String json = new String(Files.readAllBytes(NAMES.toPath()), "UTF-8");
        new SqliteHelper(context()).addBookIndex(new JsonParsingClass().GetBookIndexJason(json));
    }

    /** Runs the main looper until done, for answers that arrive from other threads. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
