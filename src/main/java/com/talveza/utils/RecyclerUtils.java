/*
 * Builds a horizontal LinearLayoutManager; with reverse layout set to false, items run from left
 * to right.
 */
package com.talveza.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class RecyclerUtils {
    public static LinearLayoutManager getHorizontalLinearLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }
}
