/*
 * Builds an activity's whole content in code: a padded vertical LinearLayout with a large title,
 * then one text line per launch extra. The layout is set as the content view and returned, so
 * callers can append views to it, as UnpaidPayment does with its pay button.
 */
package com.pelmevex.app85648.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.TreeSet;

/**
 * The content of a screen in its plainest form: its title, then each extra it was opened with.
 */
public final class PlainScreen {
    private PlainScreen() {
    }

    public static LinearLayout show(Activity activity, String title) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView titleView = new TextView(activity);
        titleView.setTextSize(20);
        titleView.setText(title);
        root.addView(titleView);
        // An activity with no intent, or with no extras, shows only the title.
        Bundle extras = activity.getIntent() == null ? null : activity.getIntent().getExtras();
        if (extras != null) {
            // TreeSet sorts the keys, so lines appear in alphabetical order whatever order the
            // Bundle keeps, e.g. "lat", then "lon", then "poi_title".
            for (String key : new TreeSet<>(extras.keySet())) {
                TextView line = new TextView(activity);
                // String concatenation prints a null value as "null".
                line.setText(key + ": " + extras.get(key));
                root.addView(line);
            }
        }
        activity.setContentView(root);
        return root;
    }
}
