/*
 * Plain holder for the app's settings, which SettingDataManger reads from and writes to
 * SharedPreferences. Nearly every field is a string, even values used as numbers: the boy and girl
 * positions default to "-1" and penQOBJ to "0". arabicFont is the only int. getAppSetting and
 * storeAppSetting do not touch arabicFont, the four arabicFont strings or favname, so those keep
 * only what callers set on this object.
 */
package com.BraroTia.ratesessions;

public class AppSetting {

	/**
	 * SettingDataManger stores these under keys that differ from the field names; for example,
	 * Aboy goes under "A", Bgirl under "B" and setListfor under "boysname".
	 */
	private String falut, OpenClosed, Current_date, showdialog, languageSetting,
			setListfor, checkedvalue, Aboy, Bgirl, boyposition,
			girlposition,penQOBJ,penshowornot;
	/**
	 * None of these fields is written to preferences, so they are null on every object returned by
	 * getAppSetting.
	 */
	private String arabicFontStyle, arabicFontColor, arabicFontColorName,
			arabicFontStyleName,favname;
	/**
	 * Starts at 0 in each new instance, and storage never changes it.
	 */
	private int arabicFont;
	public String getAboy() {
		return Aboy;
	}
	public int getArabicFont() {
		return arabicFont;
	}
	public String getArabicFontColor() {
		return arabicFontColor;
	}
	public String getArabicFontColorName() {
		return arabicFontColorName;
	}
	public String getArabicFontStyle() {
		return arabicFontStyle;
	}
	public String getArabicFontStyleName() {
		return arabicFontStyleName;
	}
	public String getBgirl() {
		return Bgirl;
	}
	public String getBoyposition() {
		return boyposition;
	}
	public String getCheckedvalue() {
		return checkedvalue;
	}
	public String getCurrent_date() {
		return Current_date;
	}
	public String getFalut() {
		return falut;
	}
	public String getFavname() {
		return favname;
	}
	public String getGirlposition() {
		return girlposition;
	}
	public String getLanguageSetting() {
		return languageSetting;
	}
	public String getOpenClosed() {
		return OpenClosed;
	}
	public String getPenQOBJ() {
		return penQOBJ;
	}
	public String getPenshowornot() {
		return penshowornot;
	}
	public String getSetListfor() {
		return setListfor;
	}
	public String getShowdialog() {
		return showdialog;
	}
	public void setAboy(String aboy) {
		Aboy = aboy;
	}
	public void setArabicFont(int arabicFont) {
		this.arabicFont = arabicFont;
	}
	public void setArabicFontColor(String arabicFontColor) {
		this.arabicFontColor = arabicFontColor;
	}
	public void setArabicFontColorName(String arabicFontColorName) {
		this.arabicFontColorName = arabicFontColorName;
	}
	public void setArabicFontStyle(String arabicFontStyle) {
		this.arabicFontStyle = arabicFontStyle;
	}
	public void setArabicFontStyleName(String arabicFontStyleName) {
		this.arabicFontStyleName = arabicFontStyleName;
	}
	public void setBgirl(String bgirl) {
		Bgirl = bgirl;
	}
	public void setBoyposition(String boyposition) {
		this.boyposition = boyposition;
	}
	public void setCheckedvalue(String checkedvalue) {
		this.checkedvalue = checkedvalue;
	}
	public void setCurrent_date(String current_date) {
		Current_date = current_date;
	}
	public void setFalut(String falut) {
		this.falut = falut;
	}
	public void setFavname(String favname) {
		this.favname = favname;
	}
	public void setGirlposition(String girlposition) {
		this.girlposition = girlposition;
	}
	public void setLanguageSetting(String languageSetting) {
		this.languageSetting = languageSetting;
	}
	public void setOpenClosed(String openClosed) {
		OpenClosed = openClosed;
	}
	public void setPenQOBJ(String penQOBJ) {
		this.penQOBJ = penQOBJ;
	}
	public void setPenshowornot(String penshowornot) {
		this.penshowornot = penshowornot;
	}
	public void setSetListfor(String setListfor) {
		this.setListfor = setListfor;
	}
	public void setShowdialog(String showdialog) {
		this.showdialog = showdialog;
	}

}
