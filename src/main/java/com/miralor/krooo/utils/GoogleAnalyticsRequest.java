/*
 * Sends one Google Analytics screen view under the given name.
 */
package com.miralor.krooo.utils;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.miralor.krooo.R;

/**
 * Reports a screen view to Google Analytics.
 */
public class GoogleAnalyticsRequest {
    public static void setRequestAnalytics(Activity activity, String screenName) {
        // A new tracker is built on each call from the ga_tracking_id string resource; nothing is
        // kept between calls.
        Tracker tracker = GoogleAnalytics.getInstance(activity).newTracker(activity.getString(R.string.ga_tracking_id));
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
