/*
 * Shows one name at a time from a list chosen by the saved app setting (boys, girls, favourites or
 * popular), and lets the user step forward and back, toggle a favourite and share the name as
 * plain text. onCreate looks up the views and buttons, loads topicArray through
 * ListTypeSelections, then walks the list to the entry whose id matches the "currentPosition"
 * intent extra and displays it. topicArray and currentPosition are the shared state: each display
 * reloads the list, finds the shown id again and saves it as a bookmark for the boy, girl or
 * favourite list. When the device is online, a native ad and an interstitial are requested, and
 * the interstitial is shown on a later resume.
 */
package com.BraroTia.IslamicNamesUrdu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class DetailIndex extends Activity implements View.OnClickListener {
    private SettingDataManger datamanager;
    private AppSetting appsetting;
    private Button nextButton, prevButton, favButton, shareButton;
    private View backgroundboygirl;
    private SqliteHelper db;
    private ServiceHandler service_handler;
    /**
     * Read from the intent extra "currentPosition" in onCreate and compared case-insensitively
     * with getId_index() to pick the first entry shown.
     */
    private String id;
    /**
     * Replaced as a whole by boysName, girlsName or favname; every read of a single entry goes
     * through currentPosition.
     */
    private ArrayList<BookIndex> topicArray;
    private TextView translitrationtext, translationtext, otherlanguage;


    /**
     * Index into topicArray. The next and previous buttons keep it within 0..size-1, but the
     * onCreate search leaves it equal to size when no id matches.
     */
    private int currentPosition = 0;
    /**
     * Set by the load callback, and cleared on load failure or right after it is shown.
     */
    private InterstitialAd minterstitialAd;
    /**
     * Kept so the previous ad can be destroyed when a new one arrives, and again in onDestroy.
     */
    NativeAd nativeAd;
    RelativeLayout adLayout;
    FrameLayout adContainer;


    /**
     * Must run after setContentView, because findViewById searches the inflated detailindex
     * layout.
     */
    private void Accessviews() {
        translitrationtext = findViewById(R.id.translitrationtext);
        translationtext = findViewById(R.id.translationtext);
        otherlanguage = findViewById(R.id.otherlanguage);
        adLayout = findViewById(R.id.ad_layout);
        adContainer = findViewById(R.id.fl_category_faq);
    }

    /**
     * Must run before ListTypeSelections, because boysName, girlsName and favname set backgrounds
     * on these buttons and on backgroundboygirl.
     */
    private void ButtonListners() {
        nextButton = findViewById(R.id.next_btn);
        prevButton = findViewById(R.id.prev_btn);
        favButton = findViewById(R.id.fav_btn_red);
        shareButton = findViewById(R.id.play_btn);
        backgroundboygirl = findViewById(R.id.backgroundboygirl);

        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Compares the setting case-insensitively. Any value other than the four handled here leaves
     * topicArray as it was.
     */
    private void ListTypeSelections() {

        if (appsetting.getSetListfor().equalsIgnoreCase("boysname")) {
            boysName();
        } else if (appsetting.getSetListfor().equalsIgnoreCase("girlsname")) {
            girlsName();
        } else if (appsetting.getSetListfor().equalsIgnoreCase("favname") ||
          appsetting.getSetListfor().equalsIgnoreCase("popular")) {
            favname();
        }
    }


    /**
     * Called only from onCreate, and simply delegates to ListTypeSelections.
     */
    private void OBJectsCreation() {
        ListTypeSelections();
    }

    @Override
    public void onClick(View v) {
        // The play_btn id belongs to the share button, so that case shares the current entry
        // instead of playing anything.
        switch (v.getId()) {
            case R.id.next_btn:
                PrevNextButtonClick(true);

                break;
            case R.id.prev_btn:
                PrevNextButtonClick(false);
                break;
            case R.id.fav_btn_red:
                FavButtonClick();
                break;
            case R.id.play_btn:
                // The translation fills the "Name" line of the shared text and the transliteration
                // fills the "Meanings" line.
                shareMsg(topicArray.get(currentPosition).getTranslation_index(), topicArray.get(currentPosition).getTransliteration_index());
                break;
        }

    }

    /**
     * Wraps the plain-text ACTION_SEND in a chooser so the user picks the app to share with. The
     * subject is left empty.
     */
    private void shareMsg(String name, String meaning) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Name : " + name +
          "\n" + "Meanings : " + meaning +
          "\n" + "Send from: Islamic Urdu Names \nby Bluepine Studio\n");
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * true moves forward. Example with 5 entries: at position 4, forward shows the move_forward
     * toast and nothing changes; at position 0, back shows move_backword. Only an actual move
     * calls SetTextToView.
     */
    private void PrevNextButtonClick(Boolean direction) {


        if (direction) {
            if (currentPosition < topicArray.size() - 1) {
                currentPosition = currentPosition + 1;
                SetTextToView();
            } else {
                Toast.makeText(DetailIndex.this, "" + getResources().getString(R.string.move_forward), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (currentPosition > 0) {
                currentPosition = currentPosition - 1;
                SetTextToView();
            } else {
                Toast.makeText(DetailIndex.this, "" + getResources().getString(R.string.move_backword), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * chechFav returning "0" gets the unfavourite drawable, and any other string gets the
     * favourite one. The Boy branch and the other branch set the same drawables.
     */
    private void SelectionOfFavButton() {
        if (topicArray.get(currentPosition).getArabic_index()
          .equalsIgnoreCase("Boy")) {
            if (db
              .chechFav(
                topicArray.get(currentPosition).getId_index())
              .equalsIgnoreCase("0")) {
                favButton
                  .setBackgroundResource(R.drawable.unfav_btn_new_pressed);
            } else {
                favButton
                  .setBackgroundResource(R.drawable.fav_btn_pressed);
            }
        } else {
            if (db
              .chechFav(
                topicArray.get(currentPosition).getId_index())
              .equalsIgnoreCase("0")) {
                favButton
                  .setBackgroundResource(R.drawable.unfav_btn_new_pressed);
            } else {
                favButton
                  .setBackgroundResource(R.drawable.fav_btn_pressed);
            }
        }
    }

    /**
     * Fills the three text views from the current entry and then updates the favourite button, all
     * before the list is reloaded.
     */
    private void SetTextToView() {
        translationtext.setText(topicArray.get(currentPosition).getTranslation_index());
        translitrationtext.setText(topicArray.get(currentPosition).getTransliteration_index());
        otherlanguage.setText(topicArray.get(currentPosition).getOtherTypeLan());
        SelectionOfFavButton();

        // Reloads topicArray from the database on every display. A name unfavourited here is gone
        // from the reloaded favourites, so currentPosition is moved to the shown name's new place.
        String shownId = topicArray.get(currentPosition).getId_index();
        ListTypeSelections();
        // If no entry matches, currentPosition keeps its old value. If several entries match, the
        // last match wins.
        for (int i = 0; i < topicArray.size(); i++) {
            if (topicArray.get(i).getId_index().equalsIgnoreCase(shownId)) {
                currentPosition = i;
            }
        }

        // The bookmark is stored per list type. Integer.parseInt throws NumberFormatException
        // unless id_index is numeric text. The popular list saves no bookmark.
        if (appsetting.getSetListfor().equalsIgnoreCase(
          "boysname")) {
            datamanager.setTopicBookmark(Integer
              .parseInt(topicArray.get(currentPosition).getId_index()));

        } else if (appsetting.getSetListfor().equalsIgnoreCase(
          "girlsname")) {
            datamanager.setgirlzBookmark(Integer
              .parseInt(topicArray.get(currentPosition).getId_index()));
        } else if (appsetting.getSetListfor().equalsIgnoreCase(
          "favname")) {
            datamanager.setfavBookmark(Integer
              .parseInt(topicArray.get(currentPosition).getId_index()));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.detailindex);

        // FLAG_SECURE stops screenshots of this window and hides it from screen recording.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
          WindowManager.LayoutParams.FLAG_SECURE);
        datamanager = new SettingDataManger(this);
        appsetting = datamanager.getAppSetting();

        db = new SqliteHelper(this);
        service_handler = new ServiceHandler(this);
        id = getIntent().getStringExtra("currentPosition");
        Accessviews();
        ButtonListners();
        OBJectsCreation();

        // A linear search for the requested id. Example: ids "3", "7", "9" with id "7" stop at
        // position 1 and display it. If nothing matches, the loop ends at size and nothing is
        // displayed.
        while (currentPosition < topicArray.size()) {
            if (topicArray.get(currentPosition).getId_index()
              .equalsIgnoreCase(id)) {
                SetTextToView();
                break;
            } else {
                currentPosition = currentPosition + 1;
            }
        }
        // Ads are requested only when online. adLayout is made visible before the native ad
        // arrives, and the failure listener in setNativeAd hides it again.
        if (service_handler.isOnline()) {
            adLayout.setVisibility(View.VISIBLE);
            setNativeAd();
            loadInterstitial();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The interstitial loads asynchronously, so it is shown only on a resume that happens
        // after onAdLoaded has stored it, and then dropped, because an ad shows only once.
        if (minterstitialAd != null) {
            minterstitialAd.show(this);
            minterstitialAd = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the native ad held by this activity before the activity is torn down.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Loads the rows with type "Boy" and applies the shared styling: the detail_bg background, the
     * pressed button drawables and #A2CE2D text.
     */
    private void boysName() {
        topicArray = db.getboyorgirldetail("Boy");
        backgroundboygirl
          .setBackgroundResource(R.drawable.detail_bg);

        nextButton.setBackgroundResource(R.drawable.next_btn_pressed);
        prevButton.setBackgroundResource(R.drawable.prev_btn_new_pressed);
        shareButton
          .setBackgroundResource(R.drawable.share_btn_new_pressed);
        translationtext.setTextColor(Color.parseColor("#A2CE2D"));
        otherlanguage.setTextColor(Color.parseColor("#A2CE2D"));
    }

    /**
     * markFavUnfav toggles the stored state and returns a string: "0" gets the favourite drawable,
     * "fav" gets the unfavourite one, and anything else leaves the button as it is. topicArray is
     * not reloaded here, so an unfavourited name stays in the list until the next SetTextToView.
     */
    private void FavButtonClick() {
        String result = db.markFavUnfav(topicArray.get(currentPosition).getId_index());
        if (topicArray.get(currentPosition).getArabic_index()
          .equalsIgnoreCase("Boy")) {
            if (result.equalsIgnoreCase("0")) {
                favButton
                  .setBackgroundResource(R.drawable.fav_btn_pressed);
            } else if (result.equalsIgnoreCase("fav")) {
                favButton
                  .setBackgroundResource(R.drawable.unfav_btn_new_pressed);
            }
        } else {
            if (result.equalsIgnoreCase("0")) {
                favButton
                  .setBackgroundResource(R.drawable.fav_btn_pressed);
            } else if (result.equalsIgnoreCase("fav")) {

                favButton
                  .setBackgroundResource(R.drawable.unfav_btn_new_pressed);
            }

        }

    }

    /**
     * "favname" loads the rows marked "fav" and "popular" loads GETPOPULARNAMES. Any other value
     * keeps the previous topicArray.
     */
    private void favname() {

        if (appsetting.getSetListfor().equalsIgnoreCase("favname")) {
            topicArray = db.getcompleteFavList("fav");
        } else if (appsetting.getSetListfor().equalsIgnoreCase("popular")) {
            topicArray = db.GETPOPULARNAMES();
        }

        // NullPointerException is caught, for example from a null getArabic_index(), and so is an
        // out-of-range currentPosition in a list that shrank. The styling is picked from the row at
        // currentPosition.
        try {
            if (topicArray.get(currentPosition).getArabic_index().equalsIgnoreCase("Boy")) {
                backgroundboygirl.setBackgroundResource(R.drawable.detail_bg);
                nextButton.setBackgroundResource(R.drawable.next_btn_pressed);
                prevButton.setBackgroundResource(R.drawable.prev_btn_new_pressed);
                shareButton.setBackgroundResource(R.drawable.share_btn_new_pressed);
                translationtext.setTextColor(Color.parseColor("#A2CE2D"));
                otherlanguage.setTextColor(Color.parseColor("#A2CE2D"));
            } else {
                backgroundboygirl.setBackgroundResource(R.drawable.detail_bg);
                nextButton.setBackgroundResource(R.drawable.next_btn_pressed);
                prevButton.setBackgroundResource(R.drawable.prev_btn_new_pressed);
                shareButton.setBackgroundResource(R.drawable.share_btn_new_pressed);
                translationtext.setTextColor(Color.parseColor("#A2CE2D"));
                otherlanguage.setTextColor(Color.parseColor("#A2CE2D"));
            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    private void girlsName() {

        // Same styling as boysName, but loads the rows with type "Girl".
        topicArray = db.getboyorgirldetail("Girl");
        backgroundboygirl
          .setBackgroundResource(R.drawable.detail_bg);
        nextButton.setBackgroundResource(R.drawable.next_btn_pressed);
        prevButton.setBackgroundResource(R.drawable.prev_btn_new_pressed);
        shareButton
          .setBackgroundResource(R.drawable.share_btn_new_pressed);
        translationtext.setTextColor(Color.parseColor("#A2CE2D"));
        otherlanguage.setTextColor(Color.parseColor("#A2CE2D"));
    }

    /**
     * Binds the headline, icon, store and call-to-action views. Store and call-to-action are made
     * INVISIBLE, so they keep their space, while a missing icon is GONE and collapses. setNativeAd
     * runs last, after every asset view is filled.
     */
    private void populateUnifiedNativeAdView1(NativeAd nativeAd,
                                              NativeAdView adView) {
        // Set the ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setCallToActionView(adView
          .findViewById(R.id.ad_call_to_action_main));

        // The headline is guaranteed to be in every native ad.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every native ad, so it's
        // important to
        // check before trying to display them.
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd
              .getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd
              .getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * The unit id comes from R.string.interstitial, and the result arrives later through the
     * callback.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial), adRequest,
          new InterstitialAdLoadCallback() {
              @Override
              public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                  // Handle the error
                  Log.i("TAG", loadAdError.getMessage());
                  // Clearing the field means onResume has nothing to show.
                  minterstitialAd = null;
              }

              @Override
              public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                  // Stored for the next onResume, which shows it once.
                  minterstitialAd = interstitialAd;
                  Log.i("TAG", "onAdLoaded");
              }
          });
    }

    public void setNativeAd() {

        // The unit id comes from R.string.native_ad_unit_id. The builder gets a loaded-ad
        // listener, a failure listener and default options before loading.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id));

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                @Override
                                public void onNativeAdLoaded(NativeAd nativead) {
                                    // Destroys the ad already held before the new one replaces it,
                                    // so each native ad is released.
                                    if (nativeAd != null) {
                                        nativeAd.destroy();
                                    }
                                    nativeAd = nativead;
                                    // Any failure while inflating or casting the layout is only
                                    // logged, so the container keeps whatever it showed before.
                                    try {
                                        NativeAdView adView = (NativeAdView) getLayoutInflater()
                                          .inflate(R.layout.admob_nativebanner_layout, null);

                                        populateUnifiedNativeAdView1(nativead, adView);
                                        // Removes earlier ad views so the container holds only the
                                        // newest one.
                                        adContainer.removeAllViews();
                                        adContainer.addView(adView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
        );

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A native load failure hides the whole ad area that onCreate made visible.
                adLayout.setVisibility(View.GONE);
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        // Starts the asynchronous request. Results come back through the listeners registered
        // above.
        adLoader.loadAd(new AdRequest.Builder().build());

    }
}
