/*
 * Fetches a URL with Apache HttpClient over GET or POST and returns the response body as a string.
 * Failures come back as strings containing "!Error!" rather than as exceptions, and
 * JsonParsingClass checks for that marker. The two-argument call first checks connectivity through
 * the Context's ConnectivityManager, then delegates to the three-argument call with no parameters.
 * Each body received is also kept in a static field shared by all instances.
 */
package com.BraroTia.internet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class ServiceHandler {

	private Context mContext;
	/**
	 * Holds the last body received by any instance; a failed call leaves the previous value in
	 * place.
	 */
	static String lastResponse;
	public final static int GET = 1;
	public final static int POST = 2;

	public ServiceHandler(Context context) {
		mContext = context;
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	public String makeServiceCall(String url, int method) {
		if (isOnline()) {
			return this.makeServiceCall(url, method, null);
		} else {
			// When offline no request is attempted, and the marker in this string lets callers
			// treat it like any other failure.
			return "Network Connection !Error!";
		}

	}

	/*
	 * Making service call
	 * @url - url to make request
	 * @method - http request method
	 * @params - http request params
	 * @return String
	 */
	public String makeServiceCall(String url, int method,
			List<NameValuePair> params) {
		String response = null;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			HttpParams htparams = httpClient.getParams();
			// Both limits are 15000 ms, or 15 seconds: one for opening the connection and one for
			// waiting between reads.
			HttpConnectionParams.setConnectionTimeout(htparams, 15000);
			HttpConnectionParams.setSoTimeout(htparams, 15000);
			// Stays null unless method equals GET or POST.
			HttpResponse httpResponse = null;
			// Checking http request method type
			if (method == POST) {
				HttpPost httpPost = new HttpPost(url);
				// adding post params
				if (params != null) {
					httpPost.setEntity(new UrlEncodedFormEntity(params));
				}
				httpResponse = httpClient.execute(httpPost);
			} else if (method == GET) {
				// appending params to url
				if (params != null) {
					// Parameters are UTF-8 form-encoded and added as a query string; for example,
					// a pair name=Ali turns url into url?name=Ali.
					String paramString = URLEncodedUtils.format(params, "utf-8");
					url += "?" + paramString;
				}
				HttpGet httpGet = new HttpGet(url);
				httpResponse = httpClient.execute(httpGet);
			}
			response = EntityUtils.toString(httpResponse.getEntity());
			lastResponse = response;
		} catch (UnsupportedEncodingException e) {
			// Every error string embeds "!Error!" plus the exception text, so a plain contains
			// check finds any of them.
			response = "unsuporrtedEncoding !Error! " + e.toString();
		} catch (ClientProtocolException e) {
			response = "ClientProtocol !Error! " + e.toString();
		} catch (SocketTimeoutException e) {
			// This catch must come before the IOException one because SocketTimeoutException is a
			// subclass of IOException.
			response = "SocketTimeout !Error! " + e.toString();
		} catch (IOException e) {
			response = "I/O !Error! " + e.toString();
		} finally {
			// Each call makes its own client, so its connections are shut down here.
			httpClient.getConnectionManager().shutdown();
		}
		return response;
	}

}
