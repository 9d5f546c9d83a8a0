/*
 * Owns the local SQLite database behind the book index, the popular list, search suggestions,
 * promoted apps and interstitial entries. onCreate builds all five tables, bulk writers turn lists
 * of model objects into ContentValues rows, and readers run SELECT * and copy each column into a
 * model by position, so those readers depend on the column order fixed in the CREATE TABLE
 * strings. The favourite flag lives in the favinfo column of bookindex, seeded to "0" on load and
 * flipped between "0" and "fav" by markFavUnfav. The bulk writers and both delete methods close
 * the connection when done; readers, addSuggestionstoTable and markFavUnfav leave it open.
 */
package com.BraroTia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.BraroTia.objects.BookIndex;
import com.BraroTia.objects.Interstitial;

import java.util.ArrayList;

public class SqliteHelper extends SQLiteOpenHelper {

	/**
	 * Passed to SQLiteOpenHelper; a device holding a database with a lower number runs onUpgrade
	 * on first open, which here rebuilds only the interstitial table.
	 */
	private static final int DATABASE_VERSION = 2;
	
	// Database Name
	private static final String DATABASE_NAME = "LearnEnglish";
	
	// table name
	private static final String TABLE_BOOK_INDEX = "bookindex";
	private static final String TABLE_SUGGESTIONS = "suggestions";
	private static final String TABLE_PROMOTED_APPS = "promoted_apps";
	private static final String TABLE_INTERSITITIAL_ADD = "addinterstitial";
	
	// common column name
	private static final String KEY_SUGGESTIONS_NAME = "sugges_name";
	private static final String KEY_PROMOTED_APPS_ID = "id";
	private static final String KEY_PROMOTED_APPS_NAME = "app_name";
	private static final String KEY_PROMOTED_APPS_PACKAGE_NAME = "package_name";
	private static final String KEY_PROMOTED_APPS_APP_TYPE = "app_type";
	private static final String KEY_PROMOTED_APPS_APP_PRIORITY = "app_priority";
	private static final String KEY_PROMOTED_APPS_IMAGE_PATH = "image_path";
	private static final String KEY_PROMOTED_APPS_LINK_MORE_APP = "link_more_app";
	private static final String KEY_ADD_ID = "addid";
	private static final String KEY_ADD_TITLE = "title";
	private static final String KEY_ADD_IMAGEURL = "imageurl";
	private static final String KEY_ADD_GOTOLINK = "gotolink";



	
	//language
	
	private static final String KEY_BOOK_ID = "bookindexid";
	private static final String KEY_BOOK_ARABIC = "arabic";
	private static final String KEY_BOOK_TRANSLATION = "translation";
	private static final String KEY_BOOK_OTHERLANGUAGES = "otherlan";
	private static final String KEY_BOOK_TRANSLITRAION = "translitration";
	private static final String KEY_BOOK_REFFRENCE = "refrrence";
	private static final String KEY_FAV_INFO = "favinfo";
	private static final String KEY_FAV_COUNT = "favcount";
	
	/**
	 * Mirrors bookindex column for column with a trailing p on each name, so the same
	 * position-based reading code serves both tables.
	 */
	private static final String TABLE_POPULAR_INDEX = "popularindex";
	private static final String KEY_BOOK_IDP = "bookindexidp";
	private static final String KEY_BOOK_ARABICP = "arabicp";
	private static final String KEY_BOOK_OTHERLANGUAGESP = "otherlanp";
	private static final String KEY_BOOK_TRANSLATIONP = "translationp";
	private static final String KEY_BOOK_TRANSLITRAIONP = "translitrationp";
	private static final String KEY_BOOK_REFFRENCEP = "refrrencep";
	private static final String KEY_FAV_INFOP = "favinfop";
	private static final String KEY_FAV_COUNTP = "favcountp";
	
/**
 * The database file is opened or created lazily on the first getReadableDatabase or
 * getWritableDatabase call, not here.
 */
public SqliteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		
	} 

/**
 * Runs once, when the database file does not yet exist, so every table, addinterstitial included,
 * must be created here; onUpgrade only runs for older existing files.
 */
@Override
public void onCreate(SQLiteDatabase db) {
	String CREATE_PROMOTED_APPS_TABLE = "CREATE TABLE " + TABLE_PROMOTED_APPS + "(" + KEY_PROMOTED_APPS_ID
            + " INTEGER PRIMARY KEY," + KEY_PROMOTED_APPS_NAME + " TEXT," + KEY_PROMOTED_APPS_PACKAGE_NAME
            + " TEXT," + KEY_PROMOTED_APPS_APP_TYPE + " TEXT," + KEY_PROMOTED_APPS_APP_PRIORITY
            + " INTEGER," + KEY_PROMOTED_APPS_IMAGE_PATH + " TEXT," + KEY_PROMOTED_APPS_LINK_MORE_APP + " TEXT" + ")";
	// Column order matters: readers use index 0 bookindexid, 1 arabic, 2 translation, 3
	// translitration, 4 refrrence, 5 favinfo, 6 favcount, 7 otherlan. The text primary key makes a
	// repeated bookindexid a conflict.
	String CREATE_TABLE_BOOK_INDEX = "CREATE TABLE "+TABLE_BOOK_INDEX+"("+KEY_BOOK_ID+" TEXT PRIMARY KEY,"+KEY_BOOK_ARABIC+" TEXT,"+KEY_BOOK_TRANSLATION+" TEXT,"+KEY_BOOK_TRANSLITRAION+" TEXT,"+KEY_BOOK_REFFRENCE+" TEXT,"+KEY_FAV_INFO+" TEXT,"+KEY_FAV_COUNT+" TEXT,"+KEY_BOOK_OTHERLANGUAGES+" TEXT"+")";
	// The name is the primary key, so each suggestion text is stored once.
	String CREATE_TABLE_SUGGESTIONS = "CREATE TABLE "+TABLE_SUGGESTIONS+"("+KEY_SUGGESTIONS_NAME+" TEXT PRIMARY KEY"+")";
	String CREATE_TABLE_POPULAR = "CREATE TABLE "+TABLE_POPULAR_INDEX+"("+KEY_BOOK_IDP+" TEXT PRIMARY KEY,"+KEY_BOOK_ARABICP+" TEXT,"+KEY_BOOK_TRANSLATIONP+" TEXT,"+KEY_BOOK_TRANSLITRAIONP+" TEXT,"+KEY_BOOK_REFFRENCEP+" TEXT,"+KEY_FAV_INFOP+" TEXT,"+KEY_FAV_COUNTP+" TEXT,"+KEY_BOOK_OTHERLANGUAGESP+" TEXT"+")";
	// No primary key here, so repeated addid values are allowed; this string must stay identical
	// to the one built in onUpgrade.
	String CREATE_ADD_INTERSTITIAL = "CREATE TABLE "+TABLE_INTERSITITIAL_ADD+"("+KEY_ADD_ID+" INTEGER,"+KEY_ADD_TITLE+" TEXT,"+KEY_ADD_IMAGEURL+" TEXT,"+KEY_ADD_GOTOLINK+" TEXT"+")";

	db.execSQL(CREATE_PROMOTED_APPS_TABLE);
	db.execSQL(CREATE_TABLE_BOOK_INDEX);
	db.execSQL(CREATE_TABLE_SUGGESTIONS);
	db.execSQL(CREATE_TABLE_POPULAR);
	db.execSQL(CREATE_ADD_INTERSTITIAL);


}


/**
 * Ignores oldVersion and newVersion and leaves every other table and its data untouched, so a
 * change to the other table layouts would not reach existing installs through this method.
 */
@Override
public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	// on upgrade drop and recreate the interstitial table
	if(this.doesTableExist(db, TABLE_INTERSITITIAL_ADD)) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_INTERSITITIAL_ADD);

	}
	// Recreated empty; addDataForIntersititial fills it again.
	String CREATE_ADD_INTERSTITIAL = "CREATE TABLE "+TABLE_INTERSITITIAL_ADD+"("+KEY_ADD_ID+" INTEGER,"+KEY_ADD_TITLE+" TEXT,"+KEY_ADD_IMAGEURL+" TEXT,"+KEY_ADD_GOTOLINK+" TEXT"+")";
	db.execSQL(CREATE_ADD_INTERSTITIAL);
	System.out.println("table_exist");
}

/**
 * Each insert commits on its own because there is no transaction; insertOrThrow raises an
 * SQLException on a duplicate id, and rows inserted before that stay in place. Clearing the table
 * with delete_all_promoted_apps first keeps ids already stored from triggering that exception.
 */
public void addPromotedAppsData(ArrayList<PromotedApps> list){
	SQLiteDatabase data = this.getWritableDatabase();
	ContentValues values = new ContentValues();
	
	// One ContentValues is reused; every key is put again on each pass, so no value carries over
	// from the previous item.
	for(int i=0;i<list.size();i++){
		values.put(KEY_PROMOTED_APPS_ID, list.get(i).getId());
		values.put(KEY_PROMOTED_APPS_NAME, list.get(i).getApp_name());
		values.put(KEY_PROMOTED_APPS_PACKAGE_NAME, list.get(i).getPacakge_name());
		values.put(KEY_PROMOTED_APPS_APP_TYPE,list.get(i).getApp_type());
		values.put(KEY_PROMOTED_APPS_APP_PRIORITY, list.get(i).getApp_priority());
		values.put(KEY_PROMOTED_APPS_IMAGE_PATH, list.get(i).getImage_path());
		values.put(KEY_PROMOTED_APPS_LINK_MORE_APP, list.get(i).getMore_apps_link());
		data.insertOrThrow(TABLE_PROMOTED_APPS, null, values);
		
		
	}
	data.close(); // Closing database connection
}

/**
 * All inserts run inside one transaction, so the whole list commits together at
 * setTransactionSuccessful. insert, unlike insertOrThrow, returns -1 on a duplicate bookindexid
 * and the loop just moves on, so the first copy of an id wins.
 */
public void addBookIndex(ArrayList<BookIndex> list){
	SQLiteDatabase data = this.getWritableDatabase();
	data.beginTransaction();
	ContentValues values = new ContentValues();
	
	for(int i=0;i<list.size();i++){
		values.put(KEY_BOOK_ID, list.get(i).getId_index());
		values.put(KEY_BOOK_ARABIC, list.get(i).getArabic_index());
		values.put(KEY_BOOK_TRANSLATION, list.get(i).getTranslation_index());
		values.put(KEY_BOOK_TRANSLITRAION,list.get(i).getTransliteration_index());
		values.put(KEY_BOOK_REFFRENCE, list.get(i).getReference_index());
		// Every newly loaded entry starts as not favourite, whatever the source object holds.
		values.put(KEY_FAV_INFO,"0");
		values.put(KEY_FAV_COUNT, list.get(i).getFavcounttotal());
		values.put(KEY_BOOK_OTHERLANGUAGES, list.get(i).getOtherTypeLan());
		data.insert(TABLE_BOOK_INDEX, null, values);
		
		
	}
	data.setTransactionSuccessful();
	data.endTransaction();
	data.close();
}
/**
 * Same steps as addBookIndex but against popularindex; it only appends, so delet_all_prev_popular
 * is what empties the table before a fresh list.
 */
public void addpopular(ArrayList<BookIndex> list){
	SQLiteDatabase data = this.getWritableDatabase();
	data.beginTransaction();
	ContentValues values = new ContentValues();
	
	for(int i=0;i<list.size();i++){
		values.put(KEY_BOOK_IDP, list.get(i).getId_index());
		values.put(KEY_BOOK_ARABICP, list.get(i).getArabic_index());
		values.put(KEY_BOOK_TRANSLATIONP, list.get(i).getTranslation_index());
		values.put(KEY_BOOK_TRANSLITRAIONP,list.get(i).getTransliteration_index());
		values.put(KEY_BOOK_REFFRENCEP, list.get(i).getReference_index());
		values.put(KEY_FAV_INFOP,"0");
		values.put(KEY_FAV_COUNTP, list.get(i).getFavcounttotal());
		values.put(KEY_BOOK_OTHERLANGUAGESP, list.get(i).getOtherTypeLan());
		data.insert(TABLE_POPULAR_INDEX, null, values);
		
		
	}
	data.setTransactionSuccessful();
	data.endTransaction();
	data.close();
}

/**
 * Replaces the table contents: existing rows are deleted first, outside the transaction, then the
 * new list is inserted in one transaction. An empty list therefore leaves the table empty.
 */
public void addDataForIntersititial(ArrayList<Interstitial> list){
	SQLiteDatabase data = this.getWritableDatabase();
	if(this.doesTableExist(data, TABLE_INTERSITITIAL_ADD)) {
        data.delete(TABLE_INTERSITITIAL_ADD, null, null);
	}
	data.beginTransaction();
	ContentValues values = new ContentValues();


	for(int i=0;i<list.size();i++){
		values.put(KEY_ADD_ID, list.get(i).getId());
		values.put(KEY_ADD_TITLE, list.get(i).gettitle());
		values.put(KEY_ADD_IMAGEURL, list.get(i).getimageurl());
		values.put(KEY_ADD_GOTOLINK,list.get(i).getgotolink());


		data.insert(TABLE_INTERSITITIAL_ADD, null, values);
	}
	data.setTransactionSuccessful();
	data.endTransaction();
	data.close();
	
}

/**
 * Uses the writable handle only to read, and maps positions 0 to 6 in the order of the
 * promoted_apps CREATE statement.
 */
public ArrayList<PromotedApps> getPromotedAppsData(){
	ArrayList<PromotedApps> list = new ArrayList<PromotedApps>();
	
	String selectQuery = "SELECT  * FROM " + TABLE_PROMOTED_APPS;
	SQLiteDatabase db = this.getWritableDatabase();
    Cursor cursor = db.rawQuery(selectQuery, null);
    if (cursor.moveToFirst()) {
        do {
        	PromotedApps promoted = new PromotedApps();
        	// id and priority are INTEGER columns; getString returns their text, e.g. "3", which
        	// parseInt turns back into 3.
        	promoted.setId(Integer.parseInt(cursor.getString(0)));
        	promoted.setApp_name(cursor.getString(1));
        	promoted.setPacakge_name(cursor.getString(2));
        	promoted.setApp_type(cursor.getString(3));
        	promoted.setApp_priority(Integer.parseInt(cursor.getString(4)));
        	promoted.setImage_path(cursor.getString(5));
        	promoted.setMore_apps_link(cursor.getString(6));
        	list.add(promoted);
        } while (cursor.moveToNext());
    }

	
	
	
	cursor.close();
	return list;
}

/**
 * Returns every bookindex row in storage order; an empty table yields an empty list, since
 * moveToFirst is false and the loop never runs.
 */
public ArrayList<BookIndex> getbookindexinfo(){
	ArrayList<BookIndex> list = new ArrayList<BookIndex>();
	
	String selectQuery = "SELECT  * FROM " + TABLE_BOOK_INDEX;
	SQLiteDatabase db = this.getWritableDatabase();
    Cursor cursor = db.rawQuery(selectQuery, null);
    if (cursor.moveToFirst()) {
        do {
        	BookIndex book = new BookIndex();
        	book.setId_index(cursor.getString(0));
        	book.setArabic_index(cursor.getString(1));
        	book.setTranslation_index(cursor.getString(2));
        	book.setTransliteration_index(cursor.getString(3));
        	book.setReference_index(cursor.getString(4));
        	book.setFav_Index_Info(cursor.getString(5));
        	book.setFavcounttotal(cursor.getString(6));
        	book.setOtherTypeLan(cursor.getString(7));
        	list.add(book);
        } while (cursor.moveToNext());
    }

	
	
	
	cursor.close();
	return list;
}

/**
 * Reads popularindex with the same position mapping as bookindex, relying on the two tables having
 * identical column layouts.
 */
public ArrayList<BookIndex> GETPOPULARNAMES(){
	ArrayList<BookIndex> list = new ArrayList<BookIndex>();
	
	String selectQuery = "SELECT  * FROM " + TABLE_POPULAR_INDEX;
	SQLiteDatabase db = this.getWritableDatabase();
    Cursor cursor = db.rawQuery(selectQuery, null);
    if (cursor.moveToFirst()) {
        do {
        	BookIndex book = new BookIndex();
        	book.setId_index(cursor.getString(0));
        	book.setArabic_index(cursor.getString(1));
        	book.setTranslation_index(cursor.getString(2));
        	book.setTransliteration_index(cursor.getString(3));
        	book.setReference_index(cursor.getString(4));
        	book.setFav_Index_Info(cursor.getString(5));
        	book.setFavcounttotal(cursor.getString(6));
        	book.setOtherTypeLan(cursor.getString(7));

        	list.add(book);
        } while (cursor.moveToNext());
    }
	

	cursor.close();
	 return list;
}

/**
 * Prefix match on translation: "Ad" becomes the pattern "Ad%". SQLite LIKE ignores ASCII case by
 * default, and a % or _ inside name acts as a wildcard. The value is bound through ?, not spliced
 * into the SQL.
 */
public ArrayList<BookIndex> getsearchindexinfo(String name){
	ArrayList<BookIndex> list = new ArrayList<BookIndex>();
	
	String selectQuery = "Select * from bookindex where "+KEY_BOOK_TRANSLATION+" LIKE ?";
	SQLiteDatabase db = this.getReadableDatabase();
    Cursor cursor = db.rawQuery(selectQuery, new String[] { name + "%" });
    if (cursor.moveToFirst()) {
        do {
        	BookIndex book = new BookIndex();
        	book.setId_index(cursor.getString(0));
        	book.setArabic_index(cursor.getString(1));
        	book.setTranslation_index(cursor.getString(2));
        	book.setTransliteration_index(cursor.getString(3));
        	book.setReference_index(cursor.getString(4));
        	book.setFav_Index_Info(cursor.getString(5));
        	book.setFavcounttotal(cursor.getString(6));
        	book.setOtherTypeLan(cursor.getString(7));
			list.add(book);
        } while (cursor.moveToNext());
    }

	
	
	
	cursor.close();
	return list;
}

/**
 * Exact match on favinfo; passing "fav" returns favourited entries and "0" the rest, following the
 * values markFavUnfav writes.
 */
public ArrayList<BookIndex> getcompleteFavList(String favinfo){
	
	ArrayList<BookIndex> list = new ArrayList<BookIndex>();
	String selectQuery = "Select * from bookindex where favinfo=?";
	SQLiteDatabase db = this.getReadableDatabase();
    Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(favinfo) });
    if (cursor.moveToFirst()) {
        do {
        	BookIndex book = new BookIndex();
        	book.setId_index(cursor.getString(0));
        	book.setArabic_index(cursor.getString(1));
        	book.setTranslation_index(cursor.getString(2));
        	book.setTransliteration_index(cursor.getString(3));
        	book.setReference_index(cursor.getString(4));
        	book.setFav_Index_Info(cursor.getString(5));
        	book.setFavcounttotal(cursor.getString(6));
        	book.setOtherTypeLan(cursor.getString(7));
        	list.add(book);
        } while (cursor.moveToNext());
    }
    
    
    
    
	cursor.close();
	return list;
}
/**
 * Exact match on the arabic column; runs the same query as getboyorgirldetail.
 */
public ArrayList<BookIndex> getFavList(String gender){
	
	ArrayList<BookIndex> list = new ArrayList<BookIndex>();
	
	String selectQuery = "Select * from bookindex where arabic=?";
	SQLiteDatabase db = this.getReadableDatabase();
    Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(gender) });
    if (cursor.moveToFirst()) {
        do {
        	BookIndex book = new BookIndex();
        	book.setId_index(cursor.getString(0));
        	book.setArabic_index(cursor.getString(1));
        	book.setTranslation_index(cursor.getString(2));
        	book.setTransliteration_index(cursor.getString(3));
        	book.setReference_index(cursor.getString(4));
        	book.setFav_Index_Info(cursor.getString(5));
        	book.setFavcounttotal(cursor.getString(6));
        	book.setOtherTypeLan(cursor.getString(7));
        	list.add(book);
        } while (cursor.moveToNext());
    }
    
    
	cursor.close();
	return list;
}




public ArrayList<BookIndex> getboyorgirldetail(String arabic){
	
	ArrayList<BookIndex> list = new ArrayList<BookIndex>();
	
	String selectQuery = "Select * from bookindex where arabic=?";
	SQLiteDatabase db = this.getReadableDatabase();
    Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(arabic) });
    if (cursor.moveToFirst()) {
        do {
        	BookIndex book = new BookIndex();
        	book.setId_index(cursor.getString(0));
        	book.setArabic_index(cursor.getString(1));
        	book.setTranslation_index(cursor.getString(2));
        	book.setTransliteration_index(cursor.getString(3));
        	book.setReference_index(cursor.getString(4));
        	book.setFav_Index_Info(cursor.getString(5));
        	book.setFavcounttotal(cursor.getString(6));
        	book.setOtherTypeLan(cursor.getString(7));
        	list.add(book);
        } while (cursor.moveToNext());
    }
    
    
	cursor.close();
	return list;
}





/**
 * Combines an exact arabic match with a translation prefix: arguments ("x", "B") bind "x" and
 * "B%". Unlike the other readers, column 7 is not copied into the result objects.
 */
public ArrayList<BookIndex> getbookindexinfo(String gender,String alphabet){
	ArrayList<BookIndex> list = new ArrayList<BookIndex>();
	
	String selectQuery = "Select * from bookindex where arabic=? AND translation LIKE ?";
	SQLiteDatabase db = this.getReadableDatabase();
    Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(gender), alphabet + "%" });
    if (cursor.moveToFirst()) {
        do {
        	BookIndex book = new BookIndex();
        	book.setId_index(cursor.getString(0));
        	book.setArabic_index(cursor.getString(1));
        	book.setTranslation_index(cursor.getString(2));
        	book.setTransliteration_index(cursor.getString(3));
        	book.setReference_index(cursor.getString(4));
        	book.setFav_Index_Info(cursor.getString(5));
        	book.setFavcounttotal(cursor.getString(6));
			list.add(book);
        } while (cursor.moveToNext());
    }

	
	
	
	cursor.close();
	return list;
}

/**
 * Only column 0, the suggestion text, is read; rows come back in storage order.
 */
public ArrayList<String> getSuggestionsArray(){
	ArrayList<String> list = new ArrayList<String>();
	String select_query = "Select * from suggestions";
	SQLiteDatabase database = this.getReadableDatabase();
	Cursor cursor = database.rawQuery(select_query, null);
	
	if(cursor.moveToFirst()){
		do{
			String suggestion_value = cursor.getString(0);
			list.add(suggestion_value);
			
		}while(cursor.moveToNext());
	}
	
	
	cursor.close();
	return list;
	
}

/**
 * Checks sqlite_master first, so a missing table yields an empty list instead of a query error.
 * The cursor exists, and is closed, only inside that branch.
 */
public ArrayList<Interstitial> getinterstitialData(){
	ArrayList<Interstitial> list = new ArrayList<Interstitial>();
	SQLiteDatabase database = this.getReadableDatabase();
	if(this.doesTableExist(database, TABLE_INTERSITITIAL_ADD)) {
		String select_query = "Select * from addinterstitial";
		Cursor cursor = database.rawQuery(select_query, null);
	
		if(cursor.moveToFirst()) {
			do {
				Interstitial interstitial = new Interstitial();
				interstitial.setId(cursor.getInt(0));
				interstitial.settitle(cursor.getString(1));
				interstitial.setimageurl(cursor.getString(2));
				interstitial.setgotolink(cursor.getString(3));
				list.add(interstitial);
			} while (cursor.moveToNext());
		}
		cursor.close();
	}


	return list;

}

/**
 * A duplicate value hits the primary key, so insert returns -1 and nothing is added; the
 * connection stays open afterwards.
 */
public void addSuggestionstoTable(String value){
	SQLiteDatabase data = this.getWritableDatabase();
	ContentValues values = new ContentValues();
	values.put(KEY_SUGGESTIONS_NAME, value);
	data.insert(TABLE_SUGGESTIONS, null, values);
	
}

// Toggles the favourite flag and returns the state it had before the toggle
public String markFavUnfav(String index){
	// Stays null when no row has that bookindexid, and nothing is written in that case.
	String fav_status=null;
	SQLiteDatabase dB = this.getWritableDatabase();
	ContentValues val = new ContentValues();
	String selectStatement = "Select * from bookindex where bookindexid=?";
	Cursor cursor = dB.rawQuery(selectStatement, new String[] { String.valueOf(index) });
	if(cursor.moveToFirst()){
		String fav_val = cursor.getString(5);
		// "0" flips to "fav"; any other stored value flips to "0". Example: a row holding "fav" is
		// written back as "0" and the method returns "fav".
		if(fav_val.equalsIgnoreCase("0")){
			val.put(KEY_FAV_INFO, "fav");
			fav_status = "0";
		}else{
			val.put(KEY_FAV_INFO, "0");
			fav_status = "fav";
		}
		// Updates through a second getWritableDatabase call, which SQLiteOpenHelper answers with
		// the same open database as dB while it stays open.
		this.getWritableDatabase().update(TABLE_BOOK_INDEX, val, KEY_BOOK_ID+"= ?", new String[] { index });
		
	}
	
	
	cursor.close();
	return fav_status;
	
}
/**
 * Reads favinfo without changing it; returns null if the id is absent.
 */
public String chechFav(String index){
	
	String fav_val = null;
	SQLiteDatabase dB = this.getWritableDatabase();
	String selectStatement = "Select * from bookindex where bookindexid=?";
	Cursor cursor = dB.rawQuery(selectStatement, new String[] { String.valueOf(index) });
	if(cursor.moveToFirst()){
		fav_val = cursor.getString(5);
		
	}
	cursor.close();
	return fav_val;

}

/**
 * Empties promoted_apps so a new list can go through addPromotedAppsData without id conflicts.
 */
public void delete_all_promoted_apps() {
	SQLiteDatabase db = this.getWritableDatabase();
	db.delete(TABLE_PROMOTED_APPS, null, null);
	db.close();
}

/**
 * Removes every popularindex row, since addpopular only appends.
 */
public void delet_all_prev_popular(){
	SQLiteDatabase db = this.getWritableDatabase();
	db.delete(TABLE_POPULAR_INDEX, null, null);
	db.close();
}

/**
 * Returns only the first row whose translation starts with alphabet, with just the id and
 * translation set, or null when none match. Without ORDER BY, which row is first is whatever
 * SQLite returns.
 */
public BookIndex alphaClick(String alphabet){
	BookIndex book = null;
	SQLiteDatabase db = this.getReadableDatabase();
	String selectQuery = "Select * from bookindex where translation LIKE ?";
    Cursor cursor = db.rawQuery(selectQuery, new String[] { alphabet + "%" });
    if (cursor.moveToFirst()) {
    	book = new BookIndex();
    	book.setId_index(cursor.getString(0));
    	book.setTranslation_index(cursor.getString(2));
    	
    }
    cursor.close();
    return book;
    
    
    
    
}

/**
 * Looks for an entry naming the table in sqlite_master; any match counts as present. The name is
 * placed into the SQL text between single quotes, so it must not itself contain a quote.
 */
public boolean doesTableExist(SQLiteDatabase database, String table) {

	// query the database for a reference to your table, then close it

	Cursor cursor = database.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" + table + "'", null);

	if (cursor != null) {

	// A count above zero means at least one entry names the table; the cursor is closed on both
	// paths before returning.
	if (cursor.getCount() > 0) {

	cursor.close();

	return true;
	}

	cursor.close();

	}

	// Also reached when rawQuery returns null.
	return false;

	}
}
