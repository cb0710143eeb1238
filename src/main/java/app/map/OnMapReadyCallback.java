/*
 * Callback that receives the map once it is ready.
 */
package app.map;

public interface OnMapReadyCallback {
    void onMapReady(com.google.android.gms.maps.GoogleMap mapWrapper);
}
