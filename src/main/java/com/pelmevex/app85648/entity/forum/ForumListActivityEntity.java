package com.pelmevex.app85648.entity.forum;

/**
 * A forum's thread list; ThreadEntity is one thread of it.
 */
public class ForumListActivityEntity {
    public static class DataEntity {
        public static class ThreadEntity {
            /**
             * tid is 0 when the key is absent.
             */
            public int tid;
            public String subject;
            public String author;
        }
    }
}
