package com.miralor.krooo.utils;

import android.view.View;

/**
 * Tap and long press on an item at a position of a list.
 */
public interface ClickListener {
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
