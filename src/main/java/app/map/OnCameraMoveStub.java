/*
 * Carries a camera-move listener: the constructor gives the superclass the IOnCameraMoveListener
 * descriptor and keeps the listener.
 */
package app.map;

import delegate.CameraMoveListenerStub;

public final class OnCameraMoveStub extends CameraMoveListenerStub {
    public final MapWrapper.OnCameraMoveListener listener;

    public OnCameraMoveStub(MapWrapper.OnCameraMoveListener onCameraMoveListener) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
        this.listener = onCameraMoveListener;
    }
}
