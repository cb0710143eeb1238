// Hub "pong" handler: the answer to the keep-alive "ping".
package app.socket;

import android.util.Log;

import com.microsoft.signalr.Action1;

public final class PongHandler implements Action1<Boolean> {
    @Override
    public void invoke(Boolean alive) {
        Log.d("SignalRClient", "pong: " + alive);
    }
}
