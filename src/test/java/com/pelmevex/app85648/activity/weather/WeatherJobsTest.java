/*
 * Fills a stub server's WeatherArea with one city: current temperature, weather, two daily
 * summaries and sixteen forecast days. The test then checks that WeatherDetailActivity shows them.
 * Tapping its fifteen-day link must start Weather15DayActivity with the city name. That screen
 * shows exactly fifteen rows, starting with the first day held.
 */
package com.pelmevex.app85648.activity.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app85648.net.TestServer;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;
import stubserver.WeatherArea;

@RunWith(RobolectricTestRunner.class)
public class WeatherJobsTest {
    /**
     * A fresh server per test, started in setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        WeatherArea.City city = server.area(WeatherArea.class).city("合肥");
        city.detail.put("temperature", "21°");
        city.detail.put("weather", "多云");
        // The second entry's weather is what the detail screen shows for the next day.
        city.detail.put("days", List.of(Map.of("day", "今天", "weather", "多云", "temperature", "15~23°"),
                Map.of("day", "明天", "weather", "小雨", "temperature", "14~19°")));
        // Sixteen days, one more than the screen shows, so the row count proves the list is cut to
        // fifteen. Odd days get one weather and even days the other. Day 1 is odd, with
        // temperature "1°".
        for (int i = 1; i <= 16; i++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("date", "12/" + i);
            day.put("weather", i % 2 == 0 ? "晴" : "阴");
            day.put("temperature", i + "°");
            city.forecast.add(day);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void weatherDetailShowsTheCityAndOpensItsFifteenDayForecast() {
        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class).setup().get();
        // Waits until the header city matches, since the detail screen fills its views after the
        // server replies.
        TestServer.await(() -> "合肥".contentEquals(detail.tvHeaderCity.getText()));
        assertEquals("21°", detail.tvHeaderTemperature.getText().toString());
        assertEquals("小雨", detail.tvSecondDayWeather.getText().toString());

        detail.tvSee15Day.performClick();
        // The fifteen-day screen is then built from the very intent the tap started, so the city
        // name passes through its extras.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(Weather15DayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("合肥", next.getStringExtra("city_name"));
        Weather15DayActivity forecast = Robolectric.buildActivity(Weather15DayActivity.class, next).setup().get();
        Weather15DayView days = forecast.findViewById(com.pelmevex.app85648.R.id.weather15DayView);
        // Sixteen days held, fifteen shown.
        TestServer.await(() -> days.getChildCount() > 0);
        assertEquals(15, days.getChildCount());
        // Each row reads date, two spaces, weather, two spaces, temperature. For day 1 that gives
        // the odd-day weather and "1°".
        assertEquals("12/1  阴  1°", ((TextView) days.getChildAt(0)).getText().toString());
    }
}
