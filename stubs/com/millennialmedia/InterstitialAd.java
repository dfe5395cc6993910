/*
 * Stand-in for the Millennial Media ad SDK's full-screen ad. It fetches and draws nothing: a load
 * request makes it ready and reports onLoaded, and showing a ready ad reports onShown, so the
 * app's own load and show path runs.
 */
package com.millennialmedia;

import android.content.Context;

public class InterstitialAd {

    public interface InterstitialListener {
        void onLoaded(InterstitialAd ad);

        void onLoadFailed(InterstitialAd ad, InterstitialErrorStatus errorStatus);

        void onShown(InterstitialAd ad);

        void onShowFailed(InterstitialAd ad, InterstitialErrorStatus errorStatus);

        void onClosed(InterstitialAd ad);

        void onClicked(InterstitialAd ad);

        void onAdLeftApplication(InterstitialAd ad);

        void onExpired(InterstitialAd ad);
    }

    public static class InterstitialErrorStatus {
    }

    private InterstitialListener listener;
    private boolean ready;

    public static InterstitialAd createInstance(String placementId) throws MMException {
        return new InterstitialAd();
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void load(Context context, Object metadata) {
        ready = true;
        if (listener != null) {
            listener.onLoaded(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Context context) throws MMException {
        if (!ready) {
            throw new MMException("Interstitial ad not loaded");
        }
        ready = false;
        if (listener != null) {
            listener.onShown(this);
        }
    }
}
