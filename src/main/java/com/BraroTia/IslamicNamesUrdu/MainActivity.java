/*
 * Runs the app's home screen: six image buttons each record which name list to open in the stored
 * app setting and start CounterActivity, or open the app store. When the device is online,
 * onCreate shows the ad area and starts loading a native ad, placed into a frame layout, and an
 * interstitial, held in a field until onResume shows it once. The back key either toggles an
 * in-layout exit panel or opens a rate dialog, chosen by the showexitdialogstring field. The rate
 * dialog's buttons write their choice back through SettingDataManger.
 */
package com.BraroTia.IslamicNamesUrdu;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.BraroTia.internet.ServiceHandler;
import com.BraroTia.database.SqliteHelper;
import com.BraroTia.objects.BookIndex;
import com.BraroTia.ratesessions.AppSetting;
import com.BraroTia.ratesessions.SettingDataManger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Image views used as buttons; onCreate registers this activity as the click listener of all
     * six, so onClick tells them apart by view id.
     */
    ImageView boyButton, girlButton, favButton, searchButton, moreAppButton, rateAppButton;
    ArrayList<BookIndex> favList;
    private ServiceHandler service_handler;
    public AutoCompleteTextView inputsearchedit;
    private SqliteHelper db;
    public AppSetting appsetting;
    public SettingDataManger datamanager;
    /**
     * Back-key switch read in onBackPressed: while it equals "abc" the exit panel is toggled, and
     * any other value opens the rate dialog. Only the rate dialog's buttons assign it, always to
     * "show".
     */
    public String showexitdialogstring = "abc";
    FrameLayout categoryFaqLayout;
    /**
     * Latest native ad, kept so it can be destroyed when a newer one arrives or the activity is
     * destroyed.
     */
    NativeAd nativeAd;
    RelativeLayout adLayout;
    /**
     * Null until a load succeeds, and set back to null after a failed load or after onResume shows
     * it.
     */
    private InterstitialAd minterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);     //blocks screenshots and screen recording


        // Used only by the favourites button, to check whether any favourite names are stored.
        db = new SqliteHelper(this);                       //only for fav selection
        service_handler = new ServiceHandler(this);        //for internet checking
        boyButton = findViewById(R.id.boy_id);
        girlButton = findViewById(R.id.girl_id);
        favButton = findViewById(R.id.fav_id);
        searchButton = findViewById(R.id.srch_id);
        moreAppButton = findViewById(R.id.moreapp_id);
        rateAppButton = findViewById(R.id.rateapp_id);
        adLayout = findViewById(R.id.ad_layout);
        categoryFaqLayout = findViewById(R.id.fl_category_faq);

        boyButton.setOnClickListener(this);
        girlButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        moreAppButton.setOnClickListener(this);
        rateAppButton.setOnClickListener(this);

        // Loads the stored setting once; onClick and the rate dialog change this same object and
        // store it again after each change.
        datamanager = new SettingDataManger(this);
        appsetting = datamanager.getAppSetting();

        // Ads are requested only when online. The ad area is made visible before the native load
        // finishes, and setNativeAd hides it again if that load fails.
        if (service_handler.isOnline()) {
            adLayout.setVisibility(View.VISIBLE);
            setNativeAd();
            loadInterstitial();
        }
    }

    /**
     * Binds the ad's text and icon to views in the inflated native layout; the setXxxView calls
     * must run first, because the getXxxView calls below return what they registered.
     */
    private void populateUnifiedNativeAdView1(NativeAd nativead, NativeAdView adView) {

        // Set the ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_main));

        // The headline is guaranteed to be in every native ad.
        ((TextView) adView.getHeadlineView()).setText(nativead.getHeadline());

        // These assets aren't guaranteed to be in every native ad, so it's important to
        // check before trying to display them.
        if (nativead.getStore() == null) {
            // INVISIBLE keeps the store line's space in the layout, while a missing icon uses GONE
            // below and collapses it.
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativead.getStore());
        }
        if (nativead.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativead.getCallToAction());
        }

        if (nativead.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativead.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativead);
    }


    /**
     * Toggles the exit panel: a back press shows it if hidden and hides it if shown. Both button
     * listeners are set again on each call, replacing the old ones.
     */
    public void ExitDialog() {


        final LinearLayout backPressLayout = findViewById(R.id.backpress_linear);

        if (backPressLayout.getVisibility() == View.GONE) {
            backPressLayout.setVisibility(View.VISIBLE);
            // Making the panel clickable keeps taps on it from reaching the buttons behind it.
            backPressLayout.setClickable(true);
        } else {
            backPressLayout.setVisibility(View.GONE);
        }

        LinearLayout linear_exit = findViewById(R.id.layout_exit); // the exit layout to animate
        // If a view id is missing from the layout, the resulting NullPointerException is only
        // printed and the panel keeps whatever visibility was set above.
        try {
            Animation slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            linear_exit.startAnimation(slide_up);
            Button exitButton = findViewById(R.id.exit_btn);
            Button cancelButton = findViewById(R.id.cancel_btn);


            exitButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The exit button closes the activity directly, skipping this class's
                    // onBackPressed so the panel does not toggle again.
                    finish();
                    MainActivity.super.onBackPressed();

                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Cancel only hides the panel; the next back press shows it again.
                    backPressLayout.setVisibility(View.GONE);

                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    public void customrateDialog() {
        final Dialog rateDialog = new Dialog(this);
        // Not cancelable, so the back key cannot close it; it closes only through the later and
        // never buttons.
        rateDialog.setCancelable(false);
        rateDialog.setContentView(R.layout.custom_rate);
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        Button later = rateDialog.findViewById(R.id.later);
        Button never = rateDialog.findViewById(R.id.never);
        Button rate = rateDialog.findViewById(R.id.rateapp);


        // rate dialog
        later.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // "Later" stores "ShowDialog" and "never" stores "DontShow", each saved right away
                // through the data manager.
                appsetting.setShowdialog("ShowDialog");
                datamanager.storeAppSetting(appsetting);
                showexitdialogstring = "show";
                rateDialog.cancel();
                rateDialog.dismiss();


            }
        });

        never.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                appsetting.setShowdialog("DontShow");
                appsetting.setFalut("faltu");
                datamanager.storeAppSetting(appsetting);
                showexitdialogstring = "show";
                rateDialog.cancel();
                rateDialog.dismiss();

            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                appsetting.setShowdialog("DontShow");
                appsetting.setFalut("faltu");
                datamanager.storeAppSetting(appsetting);
                // Unlike the other two buttons, rate does not dismiss the dialog; it stays open
                // behind the store page that the market intent opens.
                showexitdialogstring = "show";
                Intent rateappintent = new Intent(Intent.ACTION_VIEW);
                rateappintent.setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(rateappintent);

            }
        });

        rateDialog.show();
    }


    public void hidekeyboards() {      // closes the keyboard
        // Looks the search field up in this activity's layout on each call; its window token tells
        // the input manager which window's keyboard to hide.
        inputsearchedit = findViewById(R.id.inputsearchedit);
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(inputsearchedit.getWindowToken(), 0);
        }
    }

    public void loadInterstitial() {
        AdRequest adRequestAdmobInterstitial = new AdRequest.Builder().build();
        // The ad unit id comes from string resources. The load is asynchronous, so the field stays
        // null until onAdLoaded runs.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial), adRequestAdmobInterstitial,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        minterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("TAG", loadAdError.getMessage());
                        minterstitialAd = null;
                    }


                });
    }

    @Override
    public void onBackPressed() {

        if (showexitdialogstring.equals("abc")) {
            ExitDialog();
        } else {
            customrateDialog();
        }


    }

    @Override
    public void onClick(View view) {

        Intent intent;

        // Each list button stores a different list key in the setting before starting
        // CounterActivity, so the key is saved before that screen starts.
        switch (view.getId()) {

            case R.id.boy_id:
                appsetting.setSetListfor("boysname");
                datamanager.storeAppSetting(appsetting);
                intent = new Intent(this, CounterActivity.class);
                startActivity(intent);

                break;

            case R.id.girl_id:

                appsetting.setSetListfor("girlsname");
                datamanager.storeAppSetting(appsetting);
                intent = new Intent(this, CounterActivity.class);
                startActivity(intent);
                break;

            case R.id.fav_id:

                // The list is loaded only to count it; with zero favourites a toast is shown and
                // no screen opens.
                favList = db.getcompleteFavList("fav");      // check whether the favourites table has any entries
                System.out.println("SizeArray==" + favList.size());
                if (favList.size() > 0) {
                    appsetting.setSetListfor("favname");
                    datamanager.storeAppSetting(appsetting);
                    intent = new Intent(this, CounterActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "Favourite Names list is empty", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.srch_id:

                appsetting.setSetListfor("searchname");
                datamanager.storeAppSetting(appsetting);
                intent = new Intent(this, CounterActivity.class);
                startActivity(intent);
                break;

            case R.id.moreapp_id:


                // Tries the store app's market scheme first and, when no app handles it, falls
                // back to the store's website.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?" +
                            "id=BraroTia+Islamic+Apps"));
                    startActivity(i);

                } catch (ActivityNotFoundException e) {

                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=BraroTia+Islamic+Apps"));
                    startActivity(intent);

                }


                break;


            case R.id.rateapp_id:

                // Opens this app's own store page, built from getPackageName().
                try {
                    Intent rateappintent = new Intent(Intent.ACTION_VIEW);
                    rateappintent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(rateappintent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);

                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // An interstitial is shown whenever a loaded one is held, and then dropped, because an ad
        // shows only once. onResume runs on first start and on every return from another screen.
        // On first start the asynchronous load has usually not finished, so nothing shows.
        if (minterstitialAd != null) {
            // The field is cleared right after show so the same ad is never shown twice.
            minterstitialAd.show(MainActivity.this);
            minterstitialAd = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the native ad's resources when the activity is destroyed.
        if (nativeAd != null) nativeAd.destroy();
        super.onDestroy();
    }

    public void setNativeAd() {
        // Builds one native ad request; the loaded listener places the ad and the ad listener
        // hides the ad area on failure.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id));

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd1) {
                        // If a native ad is already held, it is destroyed before the new one
                        // replaces it, so only the newest is kept.
                        if (nativeAd != null) nativeAd.destroy();
                        nativeAd = nativeAd1;

                        try {
                            NativeAdView adView = (NativeAdView) MainActivity.this.getLayoutInflater()
                                    .inflate(R.layout.admob_nativebanner_layout, null);
                            populateUnifiedNativeAdView1(nativeAd1, adView);

                            // Old children are removed first so the frame holds only the newest ad
                            // view. Any exception while inflating or binding is printed and leaves
                            // the frame unchanged.
                            categoryFaqLayout.removeAllViews();
                            categoryFaqLayout.addView(adView);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        adLayout.setVisibility(View.GONE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build().loadAd(new AdRequest.Builder().build());
    }
}
