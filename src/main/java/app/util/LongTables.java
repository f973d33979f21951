/*
 * Exposes four shared static long arrays to any caller; each has length zero.
 */
package app.util;

public final class LongTables {
    public static final long[] firstTable  = {

    };
    public static final long[] secondTable = {

    };
    public static final long[] thirdTable  = {

    };
    public static final long[] fourthTable = {

    };
}
