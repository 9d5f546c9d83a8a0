/*
 * Holds one interstitial entry filled by Gson: a numeric id, a title, a link and an image URL. The
 * JSON keys "link" and "image_url" map to the fields gotolink and imageurl, and each field has a
 * plain getter and setter.
 */
package com.BraroTia.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Interstitial 
{
	@SerializedName("id")
	@Expose
	private int id;
	@SerializedName("title")
	@Expose
	private String title;
	@SerializedName("link")
	@Expose
	private String gotolink;
	@SerializedName("image_url")
	@Expose
	private String imageurl;
	public int getId() {
		return id;
	}
	public String getgotolink() {
		return gotolink;
	}
	public String getimageurl() {
		return imageurl;
	}
	public String gettitle() {
		return title;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setgotolink(String link) {
		this.gotolink = link;
	}
	public void setimageurl(String imageurl) {
		this.imageurl = imageurl;
	}
	public void settitle(String title) {
		this.title = title;
	}
	
	
	
}
