/*
 * Keeps settings in Android SharedPreferences. An AppSetting is read from and written to the file
 * "Appsetting_pref", with one string key per stored field. Three int bookmarks each sit alone in a
 * file of their own. Every write clears the file first, so storeAppSetting replaces all of its
 * keys and a bookmark setter leaves only its own key. Writes use commit, which blocks until the
 * data is on disk.
 */
package com.BraroTia.ratesessions;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.BraroTia.IslamicNamesUrdu.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SettingDataManger {
	private Context mContext;
	private SharedPreferences pref;
	private Editor prefEditor;

	public SettingDataManger(Context context) {
		mContext = context;
	}

	/**
	 * Both helpers open the named file in MODE_PRIVATE, so other apps cannot read it.
	 */
	private SharedPreferences getSharedPref(String perfName) {
		return mContext.getSharedPreferences(perfName, Context.MODE_PRIVATE);
	}

	private Editor getSharedPrefEditor(String perfName) {
		return mContext.getSharedPreferences(perfName, Context.MODE_PRIVATE)
				.edit();
	}

	/**
	 * Keys that were never stored come back as defaults. For example, "B" gives "A", "bpos" and
	 * "gpos" give "-1", and "Default-Font" gives the app's default_font string resource.
	 */
	public AppSetting getAppSetting() {
		AppSetting appSetting = new AppSetting();
		pref = getSharedPref("Appsetting_pref");
		appSetting.setShowdialog(pref.getString("SHOW-Dialog", "DontShow"));
		appSetting.setFalut(pref.getString("Faltus", "ullo"));
		// The key names here must match storeAppSetting exactly: the language sits under "arabic"
		// and the list choice under "boysname".
		appSetting.setLanguageSetting(pref.getString("arabic", "arabic"));
		String defaultFont = mContext.getString(R.string.default_font);
		appSetting.setSetListfor(pref.getString("boysname", "boysname"));
		appSetting.setCheckedvalue(pref.getString("Default-Font", defaultFont));
		appSetting.setOpenClosed(pref.getString("close", "close"));
		appSetting.setAboy(pref.getString("A", "A"));
		appSetting.setBgirl(pref.getString("B", "A"));
		appSetting.setBoyposition(pref.getString("bpos", "-1"));
		appSetting.setGirlposition(pref.getString("gpos", "-1"));
		appSetting.setPenQOBJ(pref.getString("penqobj", "0"));

		appSetting.setPenshowornot(pref.getString("pen", "show"));

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		sdf.format(new Date());
		// Returns whatever date string was last stored, or "124" if none was, not the date just
		// formatted above.
		appSetting.setCurrent_date(pref.getString("currentdate", "124"));
		// The shared field is released so this object keeps no link to the file between calls.
		pref = null;
		return appSetting;
	}

	/*
	 * set the bookmark position
	 */
	public void setTopicBookmark(int value) {
		SharedPreferences pref;
		pref = mContext.getSharedPreferences("set_topicbook",
				Context.MODE_PRIVATE);
		Editor edit = pref.edit();
		// The file holds only this one key, so clearing it simply replaces the old bookmark.
		edit.clear();
		edit.putInt("topicbook", value);
		edit.commit();
	}

	/*
	 * get the position bookmark
	 */
	public int getTopicBookMark() {
		int getBookmark = -1;
		SharedPreferences pref;
		pref = mContext.getSharedPreferences("set_topicbook",
				Context.MODE_PRIVATE);
		// Returns -1 when no bookmark has been saved yet.
		getBookmark = pref.getInt("topicbook", -1);
		return getBookmark;

	}

	/*
	 * set the bookmark position
	 */
	public void setfavBookmark(int value) {
		SharedPreferences pref;
		pref = mContext.getSharedPreferences("set_favbook", Context.MODE_PRIVATE);
		Editor edit = pref.edit();
		edit.clear();
		edit.putInt("favbook", value);
		edit.commit();
	}


	/*
	 * get the position bookmark
	 */
	public int getfavBookMark() {
		int getBookmark = -1;
		SharedPreferences pref;
		pref = mContext.getSharedPreferences("set_favbook", Context.MODE_PRIVATE);
		getBookmark = pref.getInt("favbook", -1);
		return getBookmark;

	}



	/*
	 * set the bookmark position
	 */
	public void setgirlzBookmark(int value) {
		SharedPreferences pref;
		pref = mContext.getSharedPreferences("set_girlsbook", Context.MODE_PRIVATE);
		Editor edit = pref.edit();
		edit.clear();
		edit.putInt("girlsbook", value);
		edit.commit();
	}


	/*
	 * get the position bookmark
	 */
	public int getgirlzBookMark() {
		int getBookmark = -1;
		SharedPreferences pref;
		pref = mContext.getSharedPreferences("set_girlsbook", Context.MODE_PRIVATE);
		getBookmark = pref.getInt("girlsbook", -1);
		return getBookmark;

	}

	/**
	 * Writes each stored field under the same key getAppSetting reads. A null getter value makes
	 * putString remove that key, so the next getAppSetting returns its default for it.
	 */
	public void storeAppSetting(AppSetting appSetting) {
		prefEditor = getSharedPrefEditor("Appsetting_pref");
		// Clearing first means any key not rewritten below is removed from the file.
		prefEditor.clear();
		prefEditor.putString("SHOW-Dialog", appSetting.getShowdialog());
		prefEditor.putString("Faltus", appSetting.getFalut());
		prefEditor.putString("arabic", appSetting.getLanguageSetting());
		prefEditor.putString("Default-Font", appSetting.getCheckedvalue());
		prefEditor.putString("close", appSetting.getOpenClosed());
		prefEditor.putString("boysname", appSetting.getSetListfor());
		prefEditor.putString("A", appSetting.getAboy());
		prefEditor.putString("B", appSetting.getBgirl());
		prefEditor.putString("bpos", appSetting.getBoyposition());
		prefEditor.putString("gpos", appSetting.getGirlposition());
		prefEditor.putString("penqobj", appSetting.getPenQOBJ());
		prefEditor.putString("currentdate", appSetting.getCurrent_date());
		prefEditor.putString("pen", appSetting.getPenshowornot());
		prefEditor.commit();
		prefEditor = null;
	}
}
