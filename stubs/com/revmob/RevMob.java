/*
 * Stand-in for the RevMob ad service, which this build can't reach. No ad session ever starts,
 * so the listener is never told of one; banners are empty views.
 */
package com.revmob;

import android.app.Activity;

import com.revmob.ads.banner.RevMobBanner;

public class RevMob {

    public static RevMob startWithListener(Activity activity, RevMobAdsListener listener) {
        return new RevMob();
    }

    public RevMobBanner createBanner(Activity activity, RevMobAdsListener listener) {
        return new RevMobBanner(activity);
    }
}
