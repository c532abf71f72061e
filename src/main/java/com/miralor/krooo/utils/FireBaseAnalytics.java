/*
 * Reports the given screen name to Firebase Analytics for the activity passed in.
 */
package com.miralor.krooo.utils;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports a screen to Firebase Analytics.
 */
public class FireBaseAnalytics {
    public static void setRequestAnalytics(Activity activity, String screenName) {
        // A null class override leaves the activity's own class as the screen class.
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, screenName, null);
    }
}
