/*
 * Pairs a map fragment with the delegate that controls it; the fragment goes through
 * Checks.checkNotNull before being stored, while the delegate is stored unchecked.
 */
package app.map;

import com.google.android.gms.maps.SupportMapFragment;

import checks.Checks;

import delegate.MapFragmentDelegate;

public final class MapFragmentHolder {
    public final SupportMapFragment fragment;
    public final MapFragmentDelegate controller;

    public MapFragmentHolder(SupportMapFragment supportMapFragment, MapFragmentDelegate mapFragmentDelegate) {
        this.controller = mapFragmentDelegate;
        Checks.checkNotNull(supportMapFragment);
        this.fragment = supportMapFragment;
    }
}
