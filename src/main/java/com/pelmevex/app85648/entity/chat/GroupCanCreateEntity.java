package com.pelmevex.app85648.entity.chat;

/**
 * Whether the user may create another chat group: the groups they have (now), the most they may have (max), and
 * limit 1 when they have reached it.
 */
public class GroupCanCreateEntity {
    public static class GroupCanCreateData {
        /**
         * All are 0 when absent, so a missing limit reads as not reached.
         */
        public int limit;
        public int max;
        public int now;
    }
}
