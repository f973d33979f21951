/*
 * On each setData, replaces its children with one text column per hour entry, and the columns sit
 * side by side in a horizontal row.
 */
package com.qianfanyun.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app85648.entity.weather.WeatherDetailEntity;

import java.util.List;

/** The next hours' forecast: one column an hour (hour, weather, temperature). */
public class Weather24HourView extends LinearLayout {

    public Weather24HourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<WeatherDetailEntity.Hour> hours) {
        // The old columns are removed first, so an empty list leaves the row blank.
        removeAllViews();
        for (WeatherDetailEntity.Hour hour : hours) {
            TextView column = new TextView(getContext());
            column.setPadding(12, 8, 12, 8);
            // The three fields are joined with newlines without any check. A null field is printed
            // as the text "null", unlike the 15-day view, which skips empty parts.
            column.setText(hour.hour + "\n" + hour.weather + "\n" + hour.temperature);
            addView(column);
        }
    }
}
