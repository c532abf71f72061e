package com.miralor.krooo;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started on back from the home screen with the task cleared. It closes itself, so the app ends.
 */
public class ExitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
