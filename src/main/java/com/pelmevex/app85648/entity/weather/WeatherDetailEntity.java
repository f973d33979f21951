package com.pelmevex.app85648.entity.weather;

import java.util.List;

/** A city's weather now, its next hours, the next three days and the day's advice, as the weather server gives it. */
public class WeatherDetailEntity {
    public String city;
    public String temperature;
    public String weather;
    public String lunar;
    public String wind;
    /**
     * Each reading comes as a name and a _value text pair, shown as given.
     */
    public String wind_value;
    public String ray;
    public String ray_value;
    public String index;
    public String index_value;
    /**
     * hours, days and advice have no starting value and may be null; nothing here makes them
     * empty.
     */
    public List<Hour> hours;
    public List<Day> days;
    public List<Advice> advice;

    public static class Hour {
        public String hour;
        public String weather;
        public String temperature;
    }

    public static class Day {
        public String day;
        public String weather;
        public String index;
        public String temperature;
    }

    public static class Advice {
        public String title;
        public String detail;
    }
}
