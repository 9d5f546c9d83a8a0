/*
 * Carries three strings that Gson reads from the keys base_link, store_new_link and message, each
 * with a plain getter and setter. It implements Serializable so an instance can be passed whole
 * through Java serialization.
 */
package com.BraroTia.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * fields makes earlier serialized copies fail to load.
 */
public class Novel_Model_Main implements Serializable{
	@SerializedName("base_link")
	@Expose
    private String baseLink;
	@SerializedName("store_new_link")
	@Expose
    private String storeNewLink;
	@SerializedName("message")
	@Expose
    private String message;
  
    public String getBaseLink() {
        return baseLink;
    }

    /**
     * 
     * @param baseLink
     *     The base_link
     */
    public void setBaseLink(String baseLink) {
        this.baseLink = baseLink;
    }

    /**
     * 
     * @return
     *     The storeNewLink
     */
    public String getStoreNewLink() {
        return storeNewLink;
    }

    /**
     * 
     * @param storeNewLink
     *     The store_new_link
     */
    public void setStoreNewLink(String storeNewLink) {
        this.storeNewLink = storeNewLink;
    }

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    
}
