/*
 * Shows the ringtone layout and keeps no state; the home and belt screens open it.
 */
package com.miralor.krooo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Ringtone screen.
 */
public class RingtoneActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone);
    }
}
