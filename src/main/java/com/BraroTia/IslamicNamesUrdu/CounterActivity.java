/*
 * Shows one of several name lists (boys or girls names filtered by a stored starting letter,
 * favourites, popular names, or search results), chosen by the list type held in the AppSetting
 * that SettingDataManger loads and stores. onCreate builds helpers, views and listeners.
 * ListTypeSelections then reads the list type, fills indexArray from SqliteHelper, and sets the
 * title, the colours and whether the alphabet column and search bar are visible. onResume calls it
 * again with fresh adapters whenever the user returns, taps a letter or picks a menu item. Tapping
 * a name saves a bookmark and opens DetailIndex; when online, a native ad and an interstitial are
 * loaded, and the interstitial is shown at the next onResume.
 */
package com.BraroTia.IslamicNamesUrdu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.BraroTia.adapters.AlphaAdapter;
import com.BraroTia.adapters.TopicAdapter;
import com.BraroTia.database.PromotedApps;
import com.BraroTia.internet.ServiceHandler;
import com.BraroTia.database.SqliteHelper;
import com.BraroTia.objects.BookIndex;
import com.BraroTia.objects.DropDown;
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

public class CounterActivity extends Activity{
	private TextView topbartitle;
	private Thread t;
	private ImageView morebutton;
	
	private View searchlayout;
	private DropDown menuContainer;
	private View topbaricon;
	private View DropDowncontain;
	private View barline;
	private View Dropbutton;
	private AutoCompleteTextView inputsearchedit;
	// Progress Dialog
	private ProgressDialog pDialog;
	private View titlebar;
	private ListView indexlist;
	private ArrayList<BookIndex> indexArray;
	private TopicAdapter adapter;
	private SettingDataManger datamanager;
	private AppSetting appsetting;
	// letters shown in the alphabet index list
	private String[] alphabetArray = { "A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
	private String type; 
	private SqliteHelper db;
	private ArrayList<String> temp;
	
    private String inputSearchString;
    private View submitt;
    private ListView alphalist;
    private AlphaAdapter alphaAdapter;
    
    private ArrayList<PromotedApps> promoted_apps_list;
	private ServiceHandler serviceHandler;
	private  static String bookindex_responce;
	/**
	 * A second ServiceHandler; onCreate uses this one for the isOnline check that gates its ad
	 * loads.
	 */
	private ServiceHandler service_handler;
	
	private ArrayAdapter<String> suggestionAdapter;
	private Handler mHandler;
	/**
	 * Last tapped row of the name list and of the alphabet list; onResume scrolls both lists back
	 * to these rows after rebuilding their adapters.
	 */
	private int save_list1_pos = 0;
	private int save_list2_pos = 0;
	private InterstitialAd minterstitialAd;
	int adCounter = 0;

	@Override
	public void onBackPressed() {
		// Back starts MainActivity again and finishes this screen, instead of simply popping back
		// to whatever lay beneath it on the stack.
		Intent sub = new Intent(CounterActivity.this, MainActivity.class);
		startActivity(sub);
		finish();
	}

	
	
	/**
	 * Needs OBjectsCreations to have run first, because ListTypeSelections below reads appsetting,
	 * db and indexlist, and it needs searchlayout already found in onCreate.
	 */
	private void AcessViews() {
		 
       
		
		 topbartitle = findViewById(R.id.topbartitle);
         morebutton = findViewById(R.id.morebutton);
         
         
         titlebar=findViewById(R.id.titlebar);
         barline=findViewById(R.id.barline);
         topbaricon=findViewById(R.id.topbaricon);
         
         // the title bar's more button shows and hides the drop-down menu
         DropDowncontain=findViewById(R.id.dropdowncontain);
         menuContainer=new DropDown(CounterActivity.this, DropDowncontain);
         menuContainer.setOnbuttonListener(menuListener);
         morebutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menuContainer.showHideMenu();
			}
		});
         
       
         // alphalist must be found before ListTypeSelections, which sets its visibility and layout
         // weights.
         alphalist=findViewById(R.id.alphalist);
         	
		alphaAdapter = new AlphaAdapter(CounterActivity.this, alphabetArray);
		alphalist.setAdapter(alphaAdapter);
      
		ListTypeSelections();
         
         
    		// In search mode ListTypeSelections does not assign indexArray, so on a first start it
    		// can still be null here and an empty list is used instead.
    		if (indexArray == null) {
    			indexArray = new ArrayList<BookIndex>();
    		}
       
         adapter = new TopicAdapter(CounterActivity.this, indexArray);
		indexlist.setAdapter(adapter);
		 // adLayout is only found here, so onCreate can show it only after this method has run.
		 adLayout = findViewById(R.id.ad_layout);
	     nativeAdContainer = findViewById(R.id.fl_category_faq); 
	}

	
	// layout holding the native ad
	RelativeLayout adLayout;
		 
	// fills the list according to the selected list type
	private void ListTypeSelections()
	{
		
		// The same stored string drives setBookmark and the name-tap handler, so the values
		// boysname, girlsname, favname and popular must match there; any other value, such as
		// searchname from the menu, falls through to the search branch.
		if (appsetting.getSetListfor().equalsIgnoreCase("boysname")) {
			searchlayout.setVisibility(View.GONE);
			alphalist.setVisibility(View.VISIBLE);
			 
			boysName();
			
			topbartitle.setText("Boys Names");
			type = "Boy";
			
			// Both widths are 0, so the weights split the row between names and letters at 0.87 to
			// 0.13; favname and search reset the names list to a full weight of 1.
			indexlist.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,0.87f));
			alphalist.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,0.13f));
		
		} 
	else if (appsetting.getSetListfor().equalsIgnoreCase("girlsname")) {
		searchlayout.setVisibility(View.GONE);
		alphalist.setVisibility(View.VISIBLE);
			
		girlsName();
		
		topbartitle.setText("Girls Names");
		type = "Girl";
		
		
		indexlist.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,0.87f));
		alphalist.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,0.13f));
		alphalist.setSmoothScrollbarEnabled(true);
	} 
	else if (appsetting.getSetListfor().equalsIgnoreCase("favname")) {
		
		 	
		// Favourites leave the search bar's visibility as the previous mode set it.
		favname();	
		
		indexlist.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1f));
		alphalist.setVisibility(View.GONE);
		
		topbartitle.setText("Favorite Names");
		type = "fav";
	
	} 
		else if (appsetting.getSetListfor().equalsIgnoreCase("popular")) {
		    
		
			// Popular changes neither the layout weights nor the search bar, so both keep what the
			// previous mode set.
			popularname();	
			
			alphalist.setVisibility(View.GONE);
			
			topbartitle.setText("Popular Names");
			type = "popular";
		
		}
	
	else {
		
		
		 
		
		// Only recolours the bars; indexArray is not reloaded here, so search mode shows whatever
		// the last search or mode left in it until the submit button replaces it.
		searchedarray();
		
		indexlist.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1f));
		
		alphalist.setVisibility(View.GONE);
		
		searchlayout.setVisibility(View.VISIBLE);
		
		
		topbartitle.setText("Search Results");
		type = "search";
	}
	}
	
	
	
	
	/**
	 * Creates the helpers that ListTypeSelections relies on; appsetting is read once here, then
	 * changed in place by the handlers and stored back by them and by onPause.
	 */
	private void OBjectsCreations() {
	
		serviceHandler = new ServiceHandler(CounterActivity.this);
		mHandler = new Handler();
		datamanager = new SettingDataManger(CounterActivity.this);
		appsetting = datamanager.getAppSetting();
		db = new SqliteHelper(this);
		promoted_apps_list = db.getPromotedAppsData();
		indexlist = findViewById(R.id.indexlist);
		
		
		
	}


	
	
	// sets up the search box and its suggestions
		private void SEARCHWORKING() {

			inputsearchedit = findViewById(R.id.inputsearchedit);
			submitt = findViewById(R.id.submitt);
		
		
		
		// The suggestion dropdown is filled from saved past queries; the submit handler refreshes
		// it after each search.
		temp = db.getSuggestionsArray();
		
		suggestionAdapter = new ArrayAdapter<String>(this,
		  android.R.layout.simple_dropdown_item_1line, temp);
		
		
		inputsearchedit.setAdapter(suggestionAdapter);
		}
	    
		

	// function to create boy list
	private void boysName() {

		
	
		// Loads boy names for the letter in getAboy, so a stored C gives the boys list for C; that
		// letter is set by alphabet taps and by picking a boy from search results.
		indexArray = db.getbookindexinfo("Boy",appsetting.getAboy());
		
		System.out.println("Sizeeee=="+indexArray.size());
		
		
		titlebar.setBackgroundColor(Color.parseColor("#22C8D8"));
		alphalist.setBackgroundColor(Color.parseColor("#65DEED"));
		barline.setBackgroundColor(Color.parseColor("#22C8D8"));
		topbaricon.setBackgroundResource(R.drawable.boy_small_icon);
	}

	// function to create favorites list
	private void favname() {
			
		
		
		 // Favourites are fetched by the fixed key fav, with no letter filter.
		 indexArray = db.getcompleteFavList("fav");
	
			titlebar.setBackgroundColor(Color.parseColor("#22C8D8"));
			alphalist.setBackgroundColor(Color.parseColor("#65DEED"));
			barline.setBackgroundColor(Color.parseColor("#22C8D8"));
			topbaricon.setBackgroundResource(R.drawable.header_icon);
}
	
	// function to create girl list
	private void girlsName() {
		
		
		   // Same as boysName, but for girls with the letter in getBgirl.
		   indexArray = db.getbookindexinfo("Girl",appsetting.getBgirl());
		   
		    titlebar.setBackgroundColor(Color.parseColor("#22C8D8"));
			alphalist.setBackgroundColor(Color.parseColor("#65DEED"));
			barline.setBackgroundColor(Color.parseColor("#22C8D8"));
			topbaricon.setBackgroundResource(R.drawable.girl_small_icon);
			  }
     
	
	 
	 // for hiding keyboards
	private void hidekeyboards() {

		// Looks the search box up again so its window token is available even if SEARCHWORKING has
		// not run; flag 0 hides the keyboard however it was opened.
		inputsearchedit = findViewById(R.id.inputsearchedit);
		
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		imm.hideSoftInputFromWindow(inputsearchedit.getWindowToken(), 0);

	}
	
	
	
	private void popularname() {
		
	
		indexArray = db.GETPOPULARNAMES();
	
		titlebar.setBackgroundColor(Color.parseColor("#22C8D8"));
		alphalist.setBackgroundColor(Color.parseColor("#65DEED"));
		barline.setBackgroundColor(Color.parseColor("#22C8D8"));
		topbaricon.setBackgroundResource(R.drawable.header_icon);
	}
	




	 FrameLayout nativeAdContainer;


    NativeAd loadedNativeAd;
    /**
     * The asset views are registered first so the SDK knows which view shows which asset;
     * setNativeAd comes last so those views are tracked for clicks and impressions.
     */
    private void populateUnifiedNativeAdView1(NativeAd nativeAd, NativeAdView adView) {

             adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
             adView.setIconView(adView.findViewById(R.id.ad_app_icon));
             adView.setStoreView(adView.findViewById(R.id.ad_store));
             adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_main));


        // Some assets are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getStore() == null) {
            // INVISIBLE keeps the space of the store and action slots so the layout does not
            // shift, while a missing icon uses GONE and frees its space.
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        adView.setNativeAd(nativeAd);
    }

    
	
private void searchedarray() {
		
		
		
			titlebar.setBackgroundColor(Color.parseColor("#22C8D8"));
			alphalist.setBackgroundColor(Color.parseColor("#65DEED"));
			barline.setBackgroundColor(Color.parseColor("#22C8D8"));
	topbaricon.setBackgroundResource(R.drawable.header_icon);
		
		
		
	
	}
	
	//BookmarkWorking
	
	private void setBookmark(int pos) {
		
		// Each list keeps its own bookmark, an int parsed from the tapped item's id, so the id
		// must be numeric or parseInt throws; taps in popular and search modes store nothing.
		if (appsetting.getSetListfor().equalsIgnoreCase("boysname")) {
			datamanager.setTopicBookmark(Integer.parseInt(indexArray.get(pos).getId_index()));
			
		} else if (appsetting.getSetListfor().equalsIgnoreCase("girlsname")) {
			
			datamanager.setgirlzBookmark(Integer.parseInt(indexArray.get(pos).getId_index()));
			
		} 
		else if (appsetting.getSetListfor().equalsIgnoreCase("favname")) {
			
			datamanager.setfavBookmark(Integer.parseInt(indexArray.get(pos).getId_index()));
			
		} 
	}
	
	
	
	
	private void shareMsg(String toShare) {

		// The subject is empty; the text is the given message followed by the app name, and the
		// chooser offers every app that accepts plain text.
		String shareBody = "";
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, toShare
				+ "\nSend from:\n" + getResources().getString(R.string.app_name) + " by SampleSoft");
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	
	// drop-down menu items: the list items switch the stored list type and rebuild the list as a
	// letter tap does
	private final DropDown.OndropDownButtonListener menuListener = new DropDown.OndropDownButtonListener() {
		
		// The new type is stored before onResume is called directly, because onResume runs
		// ListTypeSelections, which reads the type to rebuild the list; like any resume, this also
		// shows a pending interstitial.
		private void switchList(String listfor) {
			menuContainer.hideMenu();
			appsetting.setSetListfor(listfor);
			datamanager.storeAppSetting(appsetting);
			onResume();
		}
		
		@Override
		public void boyznameselection() {
			switchList("boysname");
		}
		
		@Override
		public void girlznameselection() {
			switchList("girlsname");
		}
		
		@Override
		public void favname() {
			switchList("favname");
		}
		
		@Override
		public void popularname() {
			switchList("popular");
		}
		
		@Override
		public void SearchNames() {
			switchList("searchname");
		}
		
		@Override
		public void onRatusClick() {
			// Opens this app's Play Store page, built from the package name.
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
		}
		
		@Override
		public void onMoreAppClick() {
			// market: links need a store app to handle them; without one, the
			// ActivityNotFoundException falls back to the developer page on the web.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?id=BraroTia+Islamic+Apps")));
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=BraroTia+Islamic+Apps")));
			}
		}
		
		@Override
		public void onInviteFriendsClick() {
			shareMsg("https://play.google.com/store/apps/details?id=" + getPackageName());
		}
		
		@Override
		public void onFblikeClick() {
			// The store link is URL-encoded so it passes intact as the u parameter of the Facebook
			// share link.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sharer/sharer.php?u="
					+ Uri.encode("https://play.google.com/store/apps/details?id=" + getPackageName()))));
		}
	};
    
    public void loadInterstitial() {

        // The ad arrives asynchronously; until it does, and after a failure, minterstitialAd stays
        // null, so onResume has nothing to show.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getResources().getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                minterstitialAd = interstitialAd;
                Log.i("TAG", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("TAG", loadAdError.getMessage());
                minterstitialAd = null;
            }
        });
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// searchlayout must be found before AcessViews, because ListTypeSelections sets its
		// visibility.
		setContentView(R.layout.mainscreen);
		//initiaize search bar
		searchlayout=findViewById(R.id.searchlayout);
		
		service_handler = new ServiceHandler(this);
		
		
		
		// Order matters: first the objects, then the views, then the search setup, whose
		// suggestion adapter the submit handler later clears and refills.
		OBjectsCreations();
		AcessViews();
		SEARCHWORKING();
		// Ads load only when online; otherwise adLayout keeps the visibility set in the layout
		// file.
		if (service_handler.isOnline()) {
			adLayout.setVisibility(View.VISIBLE);
			setNativeAd();
			loadInterstitial();
		}
	
		
		indexlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	 

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int pos,
					long arg3) {
		

				save_list1_pos = pos;
				
				
				 System.out.println("poss=="+save_list1_pos);
				 
				// The bookmark is taken from the tapped row before any mode switch below changes
				// the stored type.
				setBookmark(pos);
				
				 // A tapped search result moves the stored mode to the result's own list, boy or
				 // girl by its getArabic_index value, with the first char of getTranslation_index
				 // as the letter; a boy result whose translation starts with A sets boysname and
				 // A. charAt(0) needs a non-empty translation.
				 if (appsetting.getSetListfor().equalsIgnoreCase("searchname")) 
				 
				 {
					 
					 if(indexArray.get(pos).getArabic_index().equalsIgnoreCase("Boy"))
					 {
						appsetting.setSetListfor("boysname");
					
						appsetting.setAboy(String.valueOf(indexArray.get(pos).getTranslation_index().charAt(0)));
						appsetting.setBoyposition(String.valueOf(pos));
						datamanager.storeAppSetting(appsetting);
					 }
					 else
					 {
						 appsetting.setSetListfor("girlsname");
						 // The girl letter and position set after this store are saved later, by
						 // onPause when DetailIndex opens.
						 datamanager.storeAppSetting(appsetting);
						 appsetting.setBgirl(String.valueOf(indexArray.get(pos).getTranslation_index().charAt(0)));
							appsetting.setGirlposition(String.valueOf(pos));
					 }
					searchlayout.setVisibility(View.VISIBLE);
					alphalist.setVisibility(View.GONE);
				 }
				
				 
				// DetailIndex receives the item's id, and its getArabic_index value as the type.
				Intent m = new Intent(CounterActivity.this, DetailIndex.class);
                Bundle extras = new Bundle();
				extras.putString("currentPosition", indexArray.get(pos).getId_index());
				 extras.putString("type", indexArray.get(pos).getArabic_index());
				m.putExtras(extras);
			
			startActivity(m);
		
			}
		});
        
		
	 
		
		alphalist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		 

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int pos,
					long arg3) {
				
				// pos indexes alphabetArray (0 to 25), e.g. pos 2 selects "C".
				save_list2_pos = pos;
				 System.out.println("poss2=="+save_list2_pos);
				
				// type comes from the last ListTypeSelections run; any value other than Boy writes
				// the girl letter and position.
				if(type.equalsIgnoreCase("Boy"))
				{
					appsetting.setAboy(alphabetArray[pos]);
					appsetting.setBoyposition(String.valueOf(pos));
				}
				
				else
				{
					appsetting.setBgirl(alphabetArray[pos]);
					appsetting.setGirlposition(String.valueOf(pos));
				
				}
				// Stored before onResume, which reloads the list for the new letter through
				// ListTypeSelections.
				datamanager.storeAppSetting(appsetting);
				
				// Posting waits for the list's next layout pass, so the selection lands after the
				// adapter refresh.
				alphalist.post(new Runnable() {
				    @Override
				    public void run() {
				    	alphalist.setSelection(save_list2_pos);
				    }
				});
				
				alphaAdapter.notifyDataSetChanged();
				onResume();
	 

			}
		});
        
		
		
		//search button
		
		submitt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				inputSearchString = inputsearchedit.getText().toString();
		        if (inputSearchString.length() > 0) {

					indexArray = db.getsearchindexinfo(inputSearchString);
                    
                    // ListTypeSelections runs after this and sets visibility again for the current
                    // mode, so in search mode the alphabet ends up hidden anyway.
                    if(indexArray.size()>0)
                    {
                 	   indexlist.setVisibility(View.VISIBLE);
                 	   alphalist.setVisibility(View.VISIBLE);
                 	   
                    
                    }
		        	
		        	// In search mode ListTypeSelections keeps indexArray, so the results survive;
		        	// in the other modes it reloads the list and replaces them.
		        	ListTypeSelections();
		        	db.addSuggestionstoTable(inputSearchString);
				        } 
				else
				{
				// An empty query still replaces indexArray, using a fixed literal as the search
				// text, and the toast below fires if that returns nothing.
				indexArray = db.getsearchindexinfo("hhhhhhhh");
					
				}
				
	      

				
				
				// A new adapter is needed because indexArray now refers to a different list
				// object.
				adapter = new TopicAdapter(CounterActivity.this, indexArray);
				indexlist.setAdapter(adapter);

				if (indexArray.size() == 0) {
					Toast.makeText(CounterActivity.this,
							getResources().getString(R.string.no_result_found),
							Toast.LENGTH_LONG).show();
					
				}
				
				
				InputMethodManager imm = (InputMethodManager) CounterActivity.this
						.getSystemService(Context.INPUT_METHOD_SERVICE);

				// toggleSoftInput flips the keyboard's current state, so it can open the keyboard
				// as well as close it.
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
				
				
				
			   temp = db.getSuggestionsArray();
			
			   // The adapter holds the list it was built with, so reassigning temp alone would not
			   // reach it; instead its contents are cleared and refilled from the fresh query.
			   suggestionAdapter.clear();
			   suggestionAdapter.addAll(temp);
				adapter.notifyDataSetChanged();
			}
		});
			}
	
	
	@Override
    protected void onPause()
    {
          super.onPause();
          // Saves appsetting as changed in place whenever the screen leaves the foreground, for
          // example when DetailIndex opens.
          datamanager.storeAppSetting(appsetting);                
    	
    }
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
        // The selections are posted so they run after the new adapters below are set and laid out,
        // restoring both scroll positions.
        alphalist.post(new Runnable() {
            @Override
            public void run() {
            	alphalist.setSelection(save_list2_pos);
            }
        });
        
		indexlist.post(new Runnable() {
            @Override
            public void run() {
            	indexlist.setSelection(save_list1_pos);
            	
            }
        });
        
        // Reloads indexArray for the stored mode on every resume, so the list reflects the
        // database again, except in search mode, where indexArray is kept.
        ListTypeSelections();
		
		if (indexArray == null) {
			indexArray = new ArrayList<BookIndex>();
		}
	 
		adapter = new TopicAdapter(CounterActivity.this, indexArray);
		indexlist.setAdapter(adapter);
		
		alphaAdapter = new AlphaAdapter(CounterActivity.this, alphabetArray);
		alphalist.setAdapter(alphaAdapter);
		adapter.notifyDataSetChanged();
		alphaAdapter.notifyDataSetChanged();
		System.out.println("counter_ad=="+adCounter);
		
		// A loaded interstitial is shown on the next resume and then dropped, because an ad shows
		// only once.
		if (minterstitialAd != null) {
			minterstitialAd.show(this);
			minterstitialAd = null;
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the native ad's resources before the activity goes.
		if (loadedNativeAd != null) {
			loadedNativeAd.destroy();
		}
		super.onDestroy();
	}

	// loads a native ad into the container on top of the list
	public void setNativeAd()  
    {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id));
        builder.forNativeAd(  
                new NativeAd.OnNativeAdLoadedListener()  
                {
                   @Override  
                   public void onNativeAdLoaded(NativeAd nativead)  
                   {  
                       // release the previously shown ad
                       if(loadedNativeAd!=null){  
                           loadedNativeAd.destroy();  
                       }  
                       loadedNativeAd = nativead;
                       try
                       {
						   // Inflated without a parent, then added as the container's only child,
						   // so a later ad replaces the old view; an error during inflating or
						   // populating is printed and leaves the container unchanged.
						   NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_nativebanner_layout, null);
						   populateUnifiedNativeAdView1(nativead,adView);
						   nativeAdContainer.removeAllViews();
						   nativeAdContainer.addView(adView);
                       }catch (Exception e) {
						   e.printStackTrace();
					   }
                  
                   }
                 
                });  
        AdLoader adLoader = builder.withAdListener(  
                new AdListener()  
                {  
                   @Override  
                   public void onAdFailedToLoad(LoadAdError errCode)  
                   {
                	   Log.d("admob error messsage",errCode.getMessage());
                	  // On failure the whole ad area is hidden, so no empty ad space remains.
                	  adLayout.setVisibility(View.GONE);
                   }
                  
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
      
    }
}
