/*
 * Shows the support layout and keeps no state; the home screen's support button opens it.
 */
package com.miralor.krooo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Support screen.
 */
public class SupportActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
    }
}
