package dateutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates as the app shows them. */
public class DateFormatUtil {
    public static String getCurrentTime() {
        // A new SimpleDateFormat is made per call because the class is not safe to share between
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * There are thirteen entries; the sign that starts in late December sits at both ends. After
     * its start day, month 12 reads index 12 instead of wrapping to 0.
     */
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** The day of each month on which its second sign starts. */
    private static final int[] SIGN_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentYear() {
        return currentYear();
    }

    /** This month, 1 to 12. */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** The time a text in that format stands for, in milliseconds (0 when unreadable). */
    public static long parseToMillis(String time, SimpleDateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A time in milliseconds in the pattern; a null time throws, as a missing value does. */
    public static String formatDate(Long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** A birthday "yyyy/MM/dd" or "yyyy-MM-dd" as seconds since 1970 (China time), "" when unreadable. */
    public static String parseBirthday(String date) {
        try {
            // "-" becomes "/" so one pattern reads both forms. A null date throws and gives "".
            // Dividing the milliseconds by 1000 gives seconds.
            return String.valueOf(new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).parse(date.replace("-", "/")).getTime() / 1000);
        } catch (ParseException | RuntimeException e) {
            return "";
        }
    }

    /** The star sign of a birthday "yyyy/MM/dd" or "yyyy-MM-dd", "" when unreadable. */
    public static String getConstellation(String date) {
        try {
            String[] parts = date.replace("-", "/").split("/");
            int month = Integer.parseInt(parts[1].trim());
            // Only the first two characters are used, so a trailing time is ignored: "1990-03-25
            // 08:00" gives 25.
            int day = Integer.parseInt(parts[2].trim().substring(0, 2).replaceAll("\\D", ""));
            // For example, March 25 is at or past SIGN_START[2] = 21, so it gives SIGNS[3]; March
            // 10 gives SIGNS[2]. A month outside 1–12 throws and gives "".
            return day < SIGN_START[month - 1] ? SIGNS[month - 1] : SIGNS[month];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Seconds as m:ss, e.g. 75 -> "1:15". */
    public static String formatDuration(int seconds) {
        // Minutes do not roll into hours: 3725 gives "62:05".
        return String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Whether two times (milliseconds) are within five minutes of each other, so that they share one time label. */
    public static boolean isWithinInterval(long time, long other) {
        // The limit is 300000 ms; times exactly five minutes apart do not count as within it.
        return Math.abs(time - other) < 5 * 60 * 1000L;
    }
}
