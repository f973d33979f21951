package com.wangjing.utilslibrary;

/**
 * Converts a point from the BD-09 system (the app's stored points) to GCJ-02 (the AMap system), as {lat, lng}.
 */
public class CoordinateUtil {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static double[] convert(double lat, double lng) {
        // Latitude comes first. Swapped arguments go through without any error.
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // The result is {lat, lng}, in the same order as the arguments.
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
