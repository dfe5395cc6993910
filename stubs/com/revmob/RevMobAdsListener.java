/*
 * Stand-in for the RevMob ad service's listener: the one callback the app overrides.
 */
package com.revmob;

public abstract class RevMobAdsListener {

    public void onRevMobSessionIsStarted() {
    }
}
