/*
 * Wraps a raw binder so it can stand in as an IInterface; asBinder hands back the binder given to
 * the constructor.
 */
package app.auth;

import android.os.IBinder;
import android.os.IInterface;

public final class AuthBinderProxy implements IInterface {
    public final IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public AuthBinderProxy(IBinder binder) {
        super();
        this.binder = binder;
    }
}
