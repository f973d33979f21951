/*
 * Holds one forecast day as five strings in the nested DataEntity, each with its own getter and
 * setter. The outer class has no fields.
 */
package com.qianfanyun.base.entity.weather;

/** One day of a city's 15-day forecast (DataEntity), as the weather server gives it. */
public class Weather15DayEntity {

    public static class DataEntity {
        /**
         * date and week are stored separately, and nothing here checks that they agree.
         */
        private String date;
        private String week;
        private String weather;
        /**
         * Temperature is text rather than a number, so any range or unit stays inside the string
         * as given.
         */
        private String temperature;
        /**
         * Like the other fields it is null until its setter is called.
         */
        private String wind;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getWind() {
            return wind;
        }

        public void setWind(String wind) {
            this.wind = wind;
        }
    }
}
