/*
 * Turns a JSON array string into a list of BookIndex objects by copying seven string fields from
 * each element. Input that is null or contains "!Error!" (the marker ServiceHandler puts in its
 * failure strings) gives an empty list. A parse failure part way stops the loop but keeps the
 * entries already added.
 */
package com.BraroTia.internet;

import com.BraroTia.objects.BookIndex;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParsingClass
{
	  public ArrayList<BookIndex> GetBookIndexJason(String jsonbookindexresult)
	    {
		  ArrayList<BookIndex> listindexbook=new ArrayList<>();
	    	JSONArray jsonArray;
    		if(jsonbookindexresult != null && !jsonbookindexresult.contains("!Error!"))
    		{
    			try
                {
	    			jsonArray=new JSONArray(jsonbookindexresult);
	    			
	    			for(int j=0;j<jsonArray.length();j++)
	    			{
	    				JSONObject resultobject=jsonArray.getJSONObject(j);
	    					BookIndex inde=new BookIndex();
	    					// getString throws if a key is absent, which ends the loop at this
	    					// element. Each JSON key here matches the @SerializedName on the
	    					// BookIndex field it fills.
	    					inde.setId_index(resultobject.getString("id"));
	    					inde.setArabic_index(resultobject.getString("type"));
	    					inde.setTranslation_index(resultobject.getString("EngName"));
	    					inde.setTransliteration_index(resultobject.getString("meaning"));
	    					inde.setReference_index(resultobject.getString("language"));
	    					inde.setFavcounttotal(resultobject.getString("fav_count"));
	    					inde.setOtherTypeLan(resultobject.getString("name"));
	    					listindexbook.add(inde);
	    			}
                }
                catch (Exception e) {
					e.printStackTrace();
				}
    		}
    		return listindexbook;
	    }
	
	
}
