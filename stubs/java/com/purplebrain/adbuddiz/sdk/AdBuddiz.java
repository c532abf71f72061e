/*
 * Stand-in for the AdBuddiz ad SDK, which no registry serves. It has no ad server, so it never has
 * an ad to show: showAd reports a failure to the delegate.
 */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdBuddiz {
    private static AdBuddizDelegate delegate;

    public static void setLogLevel(AdBuddizLogLevel level) {
    }

    public static void setPublisherKey(String key) {
    }

    public static void cacheAds(Activity activity) {
    }

    /**
     * The failure is posted to the main thread, so a delegate set right after this call gets it.
     */
    public static void showAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("AdBuddiz", "no ad to show");
                if (delegate != null) {
                    delegate.didFailToShowAd(AdBuddizError.NO_AD_AVAILABLE);
                }
            }
        });
    }

    public static void setDelegate(AdBuddizDelegate adBuddizDelegate) {
        delegate = adBuddizDelegate;
    }

    public static void onDestroy() {
        delegate = null;
    }
}
