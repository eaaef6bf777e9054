package com.elriren.dictionnaire.reves.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonUtils {

	public static boolean isNetworkAvailable(Activity activity) {
		ConnectivityManager connectivity = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * GETs the url and returns its body, or null when the request fails.
	 */
	public static String getJSONString(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url)
					.openConnection();
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					body.write(buffer, 0, n);
				}
				return body.toString("UTF-8");
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			Log.e("JsonUtils", "GET " + url + " failed", e);
			return null;
		}
	}
}
