package com.pelmevex.app85648.common;

/** Constants the screens share. */
public class AppConstants {
    /** Where the map address picker was opened from. */
    public static class Location {
        public static class From {
            public static final int FORUM_PUBLISH = 1;
        }
    }
}
