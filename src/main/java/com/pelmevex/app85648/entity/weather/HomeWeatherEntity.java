/*
 * Holds the home page's four public weather fields, each with a getter. weather_type is an int
 * code and the rest are text.
 */
package com.pelmevex.app85648.entity.weather;

/** The weather of the home page's city. */
public class HomeWeatherEntity {
    public String weather;
    public String city_name;
    public int weather_type;
    public String weather_pic;

    public String getWeather() {
        return weather;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getWeather_type() {
        return weather_type;
    }

    public String getWeather_pic() {
        return weather_pic;
    }
}
