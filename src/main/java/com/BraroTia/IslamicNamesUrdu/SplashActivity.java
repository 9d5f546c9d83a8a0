/*
 * Launch screen that decides whether the app can open its main screen at once or must first verify
 * itself with a server and download the names index into the local SQLite store. onCreate loads
 * the stored index. When online, it either starts the verification request (while the Paper
 * counter is 0) or advances the counter and hands over to decideAndGo. Verification and both index
 * downloads are enqueued Retrofit calls. Their callbacks either start MainActivity after a short
 * Handler delay or fall back to the network retry dialog. The index list, the single progress
 * dialog, the handler and the two pending calls are shared by all these paths, and onDestroy tears
 * them down.
 */
package com.BraroTia.IslamicNamesUrdu;

import RenraVel.APIService;
import RenraVel.ApiUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;

import com.BraroTia.database.PromotedApps;
import com.BraroTia.internet.ServiceHandler;
import com.BraroTia.database.SqliteHelper;
import com.BraroTia.objects.BookIndex;
import com.BraroTia.objects.Novel_Model_Main;
import com.BraroTia.ratesessions.AppSetting;
import com.BraroTia.ratesessions.SettingDataManger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import io.paperdb.Paper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends Activity {

    private ServiceHandler service_handler;
    private AppSetting appsetting;
    private SettingDataManger datamanager;
    private APIService mAPIService;
    /**
     * Created lazily by dialog() and then reused, so every show, cancel and dismiss in the
     * callbacks acts on the same instance.
     */
    private ProgressDialog pDialog;
    private SqliteHelper db;
    /**
     * Rows read from the local index table; the verification callback and decideAndGo branch on
     * whether it is empty, so it must be loaded before either runs.
     */
    private ArrayList<BookIndex> bookindexArray;
    private ArrayList<PromotedApps> promoted_apps_list;
    private View touchtoplay;
    /**
     * Carries every delayed hand-off to MainActivity or to a download, which is what lets
     * onDestroy drop them all with one removeCallbacksAndMessages(null).
     */
    private Handler mHandler;
    /**
     * Kept as a field only so onDestroy can cancel whichever index download is in flight; each
     * download overload overwrites it.
     */
    Call<ArrayList<BookIndex>> bookIndexCall;
    ArrayList<Novel_Model_Main> novelModelList;
    /**
     * Assigned only in the verification callback from the server's base link, and then passed to
     * the second download overload and as the "Title" extra.
     */
    String baseLink;
    SharedPreferences sharedPreferences;
    /**
     * Base64 of the signing-certificate digest, computed in onCreate and sent as the second
     * argument of the verification request.
     */
    String appSignatureHash;
    /**
     * Held, like bookIndexCall, so onDestroy can cancel verification if the user leaves first.
     */
    Call<Novel_Model_Main> verifyAppCall;

    /**
     * Offline always leads to the retry dialog, even when a local index exists. Online,
     * MainActivity opens after 2 seconds if the local index has rows; an empty one is fetched first.
     */
    private void decideAndGo() {

        if (service_handler.isOnline()) {
            if (!bookindexArray.isEmpty()) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        intent.putExtra("Title", baseLink);
                        intent.putExtra("Array2", novelModelList);
                        startActivity(intent);
                        finish();

                    }
                }, 2 * 1000);
            } else {
                GetBabyNamesData();
            }
        } else {
            networkconnectioncheck();
        }
    }

    private void dismissProgressDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @SuppressLint("InlinedApi")
    private void networkconnectioncheck() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog));
        builder.setTitle(R.string.network_connection_check);
        builder.setMessage(R.string.please_check_yournetwork_connection).setCancelable(false)
                .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);

                        // The online check runs right after the settings screen is launched, not
                        // after the user comes back. The 4-second delay gives the connection time
                        // before the fetch; still offline, the dialog is shown again.
                        if (service_handler.isOnline()) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    GetBabyNamesData();
                                }
                            }, 4 * 1000);
                        } else {
                            networkconnectioncheck();
                        }
                    }
                }).setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dialog.cancel();
                finish();
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Non-cancelable prompt shown when verification returns a non-empty store link. The baseLink
     * parameter shadows the field, so Install opens the store link and not the server base path.
     */
    private void newAppLinkDialog(String message, String baseLink) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog));
        builder.setIcon(R.drawable.appicon);
        builder.setTitle(R.string.message);
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.install, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Install only launches the viewer and leaves this activity open behind
                        // it; only Cancel finishes the splash.
                        Intent appmarketviews = new Intent(Intent.ACTION_VIEW, Uri.parse(baseLink));
                        startActivity(appmarketviews);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dialog.cancel();
                finish();
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Downloads the index from the default endpoint of API service 1, saves it to SQLite and moves
     * on to MainActivity only when the saved data checks out; any failure ends in the retry
     * dialog. It is reached from decideAndGo and from the retry dialog.
     */
    public void GetBabyNamesData() {
        // Skips showing the progress dialog when the activity is already closing, because showing
        // a window for a finishing activity can fail.
        if (!isFinishing()) {
            dialog();
        }
        mAPIService = ApiUtils.getAPIService(1);
        bookIndexCall = mAPIService.GetBabyNamesData("IslamicNamesUrdu");
        bookIndexCall.enqueue(new Callback<ArrayList<BookIndex>>() {
            @Override
            public void onFailure(Call<ArrayList<BookIndex>> call, Throwable t) {
                // onDestroy cancels this call, and a cancelled call reports here. Returning early
                // keeps a destroyed activity from touching the dialog or opening the retry prompt.
                if (call.isCanceled()) {
                    return;
                }
                pDialog.cancel();
                pDialog.dismiss();
                networkconnectioncheck();
            }

            @Override
            public void onResponse(Call<ArrayList<BookIndex>> call, Response<ArrayList<BookIndex>> response) {
                if (response.isSuccessful()) {
                    pDialog.cancel();
                    pDialog.dismiss();

                    // The response is written first and the table is then re-read, so the check
                    // below compares what was stored against what was received.
                    db.addBookIndex(response.body());
                    bookindexArray = db.getbookindexinfo();

                    System.out.println("Size==" + bookindexArray.size());
                    System.out.println("jasonSize==" + response.body().size());

                    // Proceeds only when the server sent at least one row and the table holds
                    // exactly that many afterwards. For example, 120 received and 120 read back
                    // opens MainActivity, while 120 received and 240 read back, or 0 received,
                    // shows the retry dialog.
                    if (response.body().size() != 0 && response.body().size() == bookindexArray.size()) {
                        System.out.println("Here2");
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        pDialog.cancel();
                        pDialog.dismiss();
                        networkconnectioncheck();
                    }
                } else {
                    pDialog.cancel();
                    pDialog.dismiss();
                    networkconnectioncheck();
                }
            }
        });
    }

    /**
     * Same download-save-check flow as the no-argument overload. It requests getNewBabyNames with
     * the base link from verification, and on success also passes the "Title" and "Array2" extras
     * to MainActivity.
     */
    public void GetBabyNamesData(String baseLink) {
        if (!isFinishing()) {
            dialog();
        }
        mAPIService = ApiUtils.getAPIService(1);
        bookIndexCall = mAPIService.getNewBabyNames(baseLink, "IslamicNamesUrdu");
        bookIndexCall.enqueue(new Callback<ArrayList<BookIndex>>() {
            @Override
            public void onFailure(Call<ArrayList<BookIndex>> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                pDialog.cancel();
                pDialog.dismiss();
                networkconnectioncheck();
            }

            @Override
            public void onResponse(Call<ArrayList<BookIndex>> call, Response<ArrayList<BookIndex>> response) {
                if (response.isSuccessful()) {
                    pDialog.cancel();
                    pDialog.dismiss();

                    db.addBookIndex(response.body());
                    bookindexArray = db.getbookindexinfo();

                    System.out.println("Size==" + bookindexArray.size());
                    System.out.println("jasonSize==" + response.body().size());

                    if (response.body().size() != 0 && response.body().size() == bookindexArray.size()) {
                        System.out.println("Here2");
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        // SplashActivity.this.baseLink is the field, not the parameter of the same
                        // name; both hold the same value when called from getVerifyApp.
                        intent.putExtra("Title", SplashActivity.this.baseLink);
                        intent.putExtra("Array2", novelModelList);
                        startActivity(intent);
                        finish();
                    } else {
                        pDialog.cancel();
                        pDialog.dismiss();
                        networkconnectioncheck();
                    }
                } else {
                    pDialog.cancel();
                    pDialog.dismiss();
                    networkconnectioncheck();
                }
            }
        });
    }

    /**
     * Creates the progress dialog once, non-cancelable so the back button cannot dismiss it
     * mid-request, and shows it on each call.
     */
    public void dialog() {
        if (pDialog == null) {
            pDialog = new ProgressDialog(SplashActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
        }
        pDialog.show();
    }

    /**
     * Sends the signature hash to API service 3. On success it always stores the server's base
     * link under "basePath" in Paper, then either offers the new store link or continues startup.
     * A failure is only logged, and no dialog or navigation follows.
     */
    public void getVerifyApp() {
        mAPIService = ApiUtils.getAPIService(3);
        verifyAppCall = mAPIService.verifyApp("1", appSignatureHash);
        verifyAppCall.enqueue(new Callback<Novel_Model_Main>() {
            @Override
            public void onFailure(Call<Novel_Model_Main> call, Throwable t) {
                Log.d("error", "message");
            }

            @Override
            public void onResponse(Call<Novel_Model_Main> call, Response<Novel_Model_Main> response) {
                if (response.isSuccessful()) {

                    Paper.book().write("basePath", response.body().getBaseLink());
                    // A non-empty store link stops the normal flow here: the counter is not
                    // advanced and no navigation is scheduled; the install dialog decides what
                    // happens next.
                    if (!response.body().getStoreNewLink().isEmpty()) {
                        newAppLinkDialog(response.body().getMessage(), response.body().getStoreNewLink());
                    } else {
                        // Advancing the counter from 0 to 1 means the next launch skips
                        // verification. Counter values 1 to 4 are incremented in onCreate, and 5
                        // resets to 0. Verification therefore runs on launch 1, launches 2 to 6
                        // skip it, and launch 7 verifies again.
                        int l = Paper.book().read("counter", 0);
                        l++;
                        Paper.book().write("counter", l);

                        baseLink = response.body().getBaseLink();
                        // With a local index, MainActivity opens after 2 seconds without extras.
                        // Otherwise the index is fetched from the new base link after 4 seconds.
                        if (!bookindexArray.isEmpty()) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();

                                }
                            }, 2 * 1000);
                        } else {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    GetBabyNamesData(baseLink);

                                }
                            }, 4 * 1000);

                        }
                    }

                }

            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        // FLAG_SECURE keeps this window out of screenshots and shows it blank in the recent-apps
        // view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // The completion callback is empty, so the splash never waits for the ads SDK before
        // moving on.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // SHA digest of the app's signing certificate, sent along for app verification
        MessageDigest md = null;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);

            for (Signature signature : info.signatures) {
                // A fresh digest is created on each pass, so with several signatures only the last
                // one's bytes end up in the hash.
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());

            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }
        // Base64.DEFAULT wraps lines and appends a trailing newline, and that exact string is what
        // verification sends.
        appSignatureHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);

        // Paper must be initialised before any Paper.book() read or write below and in the
        // verification callback.
        Paper.init(this);
        mHandler = new Handler();

        service_handler = new ServiceHandler(this);
        datamanager = new SettingDataManger(SplashActivity.this);
        appsetting = datamanager.getAppSetting();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String current_date = dateFormat.format(date);

        // Compares the stored date with today's yyyy-MM-dd string. An equal string sets the flag
        // to "1", any other stored date sets "0", and the result is saved straight back.
        if (appsetting.getCurrent_date().equalsIgnoreCase(current_date)) {
            appsetting.setPenQOBJ("1");
        } else {
            appsetting.setPenQOBJ("0");
        }
        datamanager.storeAppSetting(appsetting);

        db = new SqliteHelper(this);

        promoted_apps_list = new ArrayList<>();

        service_handler = new ServiceHandler(this);
        sharedPreferences = getSharedPreferences("my pref", Context.MODE_PRIVATE);
        sharedPreferences.edit();

        // Loaded before the online branch because getVerifyApp's callback reads this list to
        // choose between opening MainActivity and downloading.
        bookindexArray = db.getbookindexinfo();

        // Offline launches leave the counter untouched and go straight to decideAndGo, which shows
        // the retry dialog.
        if (service_handler.isOnline()) {

            // A counter of 0 means verification is due. The return skips decideAndGo, because the
            // verification callback does its own navigation.
            if (Paper.book().read("counter", 0) == 0) {
                getVerifyApp();
                return;
            } else {
                // At 5 the counter resets to 0 and this launch proceeds without verifying, so the
                // following launch verifies.
                if (Paper.book().read("counter", 0) >= 5) {
                    Paper.book().write("counter", 0);
                } else {
                    int l = Paper.book().read("counter", 0);
                    l++;
                    Paper.book().write("counter", l);
                }
            }

        }
        decideAndGo();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a visible progress dialog from outliving its window when the
        // activity is destroyed, and backing out stops the pending delays and requests.
        dismissProgressDialog();
        mHandler.removeCallbacksAndMessages(null);
        if (bookIndexCall != null) {
            // Cancelling makes the callback's isCanceled() check return early, so no dialog is
            // shown for the destroyed activity.
            bookIndexCall.cancel();
        }
        if (verifyAppCall != null) {
            verifyAppCall.cancel();
        }
        super.onDestroy();
    }
}
