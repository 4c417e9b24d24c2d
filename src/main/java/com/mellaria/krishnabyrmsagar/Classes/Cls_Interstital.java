/*
 * Loads an interstitial ad into a static field shared by every instance and shows it on demand.
 * AdLoad builds the ad with the unit id held by ActRecycler_MainList and requests a fresh ad each
 * time one is closed. DisplayAd reads the field that AdLoad creates and shows the ad only once it
 * has loaded.
 */
package com.mellaria.krishnabyrmsagar.Classes;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mellaria.krishnabyrmsagar.ActRecycler_MainList;

public class Cls_Interstital {

    public void AdLoad(final Context ad_context)
    {
        ad_contxt = ad_context.getApplicationContext();

        ad_inter = new InterstitialAd(ad_contxt);
        ad_inter.setAdUnitId(ActRecycler_MainList.interstitialAdUnitId);
        AdRequest ad_request = new AdRequest.Builder().build();
        ad_inter.loadAd(ad_request);

        ad_inter.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest ad_request = new AdRequest.Builder().build();
                ad_inter.loadAd(ad_request);

            }

        });
    }

    static InterstitialAd ad_inter;
    Context ad_contxt;

    public static void DisplayAd() {
        if (ad_inter.isLoaded()) {
            ad_inter.show();
        }
    }
}
