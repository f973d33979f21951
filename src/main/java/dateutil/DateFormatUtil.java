package dateutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {
    /** Two chat messages closer than this share one time label. */
    private static final long CHAT_TIME_INTERVAL = 5 * 60 * 1000;
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** Day of each month from which the next sign starts (Jan 20 Aquarius, Feb 19 Pisces, ...). */
    private static final int[] CONSTELLATION_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String getCurrentTime() {
        return formatNow("yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDate(Long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentYear() {
        return currentYear();
    }

    /** Two digits, as the month pickers write it. */
    public static String getCurrentMonth() {
        return formatNow("MM");
    }

    /** mm:ss for a length in seconds. */
    public static String formatDuration(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Whether two message times (ms) are close enough to share a time label. */
    public static boolean isWithinInterval(long time, long previousTime) {
        return Math.abs(time - previousTime) < CHAT_TIME_INTERVAL;
    }

    /** Milliseconds of a date text in the given format, 0 when it does not parse. */
    public static long parseToMillis(String time, SimpleDateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Seconds of a birthday written yyyy/MM/dd or yyyy-MM-dd. */
    public static long parseBirthday(String birthday) {
        return parseToMillis(birthday.replace("-", "/"), new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)) / 1000;
    }

    /** Star sign of a birthday written yyyy-MM-dd or yyyy/MM/dd; empty when it does not parse. */
    public static String getConstellation(String birthday) {
        String[] parts = birthday.split("[-/]");
        try {
            int month = Integer.parseInt(parts[1].trim());
            int day = Integer.parseInt(parts[2].trim());
            return day < CONSTELLATION_START_DAYS[month - 1] ? CONSTELLATIONS[month - 1] : CONSTELLATIONS[month];
        } catch (RuntimeException e) {
            return "";
        }
    }
}
