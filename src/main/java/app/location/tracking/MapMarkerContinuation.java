/*
 * Holds the suspended state of MapMarkerManager.loadMarkerInfo between resumptions. The fields
 * keep the label and the values saved across a suspension, and invokeSuspend re-enters that method
 * with this object.
 */
package app.location.tracking;

import android.location.Location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.google.android.gms.maps.GoogleMap;

@DebugMetadata(c = "com.torletor.memorial.util.helpers.MapMarkerHelper", f = "MapMarkerHelper.kt", l = {93}, m = "addUserPointOnMap")
public final class MapMarkerContinuation extends ContinuationImpl {

    public final MapMarkerManager helper;
    public Object result;
    public int label;
    public Location location;
    public MapMarkerManager mapMarkerHelper;
    public GoogleMap googleMap;
    public String currentLocation;

    public MapMarkerContinuation(MapMarkerManager mapMarkerHelper, ContinuationImpl continuation ) {
        super(continuation);
        this.helper = mapMarkerHelper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of label and keeps the lower bits, so 1 becomes -2147483647. The call
        // passes null and zero arguments, with this object carrying the saved fields.
        this.label |= (int)-2147483648;
        return this.helper.loadMarkerInfo(null, null, null, null, 0, this);
    }
}
