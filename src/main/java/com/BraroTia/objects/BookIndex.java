/*
 * Holds one index entry as strings. It is filled either by JsonParsingClass through its setters or
 * by Gson through the @SerializedName keys, which map JSON names such as "type" and "EngName" to
 * differently named fields. All values are strings, so numeric data such as the favourite count
 * arrive as text.
 */
package com.BraroTia.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookIndex
{
	private String fav_Index_Info;
    
	@SerializedName("id")
	@Expose
    private String id_index;
	@SerializedName("type")
	@Expose
	private String arabic_index;
	@SerializedName("EngName")
	@Expose
	private String Translation_index;
	@SerializedName("meaning")
	@Expose
    private String Transliteration_index;
	@SerializedName("language")
	@Expose
    private String Reference_index;
	/**
	 * Kept as a string because JsonParsingClass reads it with getString; callers must parse it
	 * themselves to count.
	 */
	@SerializedName("fav_count")
	@Expose
    private String favcounttotal;
	/**
	 * The JSON "name" value lands in OtherTypeLan, not in a field called name.
	 */
	@SerializedName("name")
	@Expose
    private String OtherTypeLan;
    
    
   
	public String getArabic_index() {
		return arabic_index;
	}
	public String getFav_Index_Info() {
		return fav_Index_Info;
	}
	public String getFavcounttotal() {
		return favcounttotal;
	}
	  public String getId_index() {
		return id_index;
	}
    public String getOtherTypeLan()
    {
		return OtherTypeLan;
	}
	public String getReference_index() {
		return Reference_index;
	}
	public String getTranslation_index() {
		return Translation_index;
	}
	public String getTransliteration_index() {
		return Transliteration_index;
	}
	public void setArabic_index(String arabic_index) {
		this.arabic_index = arabic_index;
	}
	public void setFav_Index_Info(String fav_Index_Info) {
		this.fav_Index_Info = fav_Index_Info;
	}
	public void setFavcounttotal(String favcounttotal) {
		this.favcounttotal = favcounttotal;
	}
	public void setId_index(String id_index) {
		this.id_index = id_index;
	}
	public void setOtherTypeLan(String otherTypeLan) {
		OtherTypeLan = otherTypeLan;
	}
	public void setReference_index(String reference_index) {
		Reference_index = reference_index;
	}
	public void setTranslation_index(String translation_index) {
		Translation_index = translation_index;
	}
	public void setTransliteration_index(String transliteration_index) {
		Transliteration_index = transliteration_index;
	}
	
   
    
}
