/*
 * Plain stand-in for the ad service's AdRequest (the ad service is not rebuilt, and its package
 * is not served). It carries nothing and fetches no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
