/*
 * Told when a map view is ready and when its center moves.
 */
package mapbase;

public interface MapEventListener {
    void onMapReady();

    void onMapCenterChanged(double latitude, double longitude);
}
