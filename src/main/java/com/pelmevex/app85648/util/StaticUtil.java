package com.pelmevex.app85648.util;

/**
 * Where a page was opened from, passed as its "type" argument.
 */
public class StaticUtil {
    public static class Pai_WeekorMonthHotWithChooseFragment {
        public static class TYPE {
            /**
             * Both pages use the same value, 1, for being opened as a home tab.
             */
            public static final int HOME_TAB = 1;
        }
    }

    public static class ShortVideoFragment {
        public static class TYPE {
            public static final int HOME_TAB = 1;
        }
    }
}
