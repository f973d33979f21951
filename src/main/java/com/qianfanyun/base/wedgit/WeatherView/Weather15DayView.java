/*
 * On each setData, removes the old children and adds one text line per day entry to a vertical
 * stack. Each line joins the date, week, weather, temperature and wind fields with two spaces.
 */
package com.qianfanyun.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.List;

/** The 15-day forecast: one line a day (date, week day, weather, temperature, wind). */
public class Weather15DayView extends LinearLayout {

    public Weather15DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<Weather15DayEntity.DataEntity> days) {
        // Old lines are removed first, so an empty list leaves the view blank.
        removeAllViews();
        for (Weather15DayEntity.DataEntity day : days) {
            TextView line = new TextView(getContext());
            line.setTextSize(16);
            // The padding is in raw pixels, not dp.
            line.setPadding(24, 16, 24, 16);
            StringBuilder text = new StringBuilder();
            for (String part : new String[]{day.getDate(), day.getWeek(), day.getWeather(), day.getTemperature(), day.getWind()}) {
                // Null and empty parts are skipped, so separators never double up. Date D, a null
                // week and weather W give "D  W".
                if (part != null && !part.isEmpty()) {
                    text.append(text.length() == 0 ? "" : "  ").append(part);
                }
            }
            line.setText(text);
            addView(line);
        }
    }
}
