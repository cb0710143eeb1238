// Small callbacks by kind: 1 = hub "userWentOffline" (removes the user's point from the home map),
// 7 = phone number validity of PhoneVerifyActivity's country code picker.
package app.bridge;

import com.hbb20.CountryCodePicker;
import com.microsoft.signalr.Action1;
import com.torletor.memorial.ui.view.register.phone_verify.PhoneVerifyActivity;

import app.services.SignalRClient;
import com.torletor.memorial.ui.view.home.HomeActivity;

public final class TaskRunner implements Action1<Integer>, CountryCodePicker.PhoneNumberValidityChangeListener {
    public final Object target;
    public final int kind;

    public TaskRunner(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void invoke(Integer userId) {
        SignalRClient client = (SignalRClient) target;
        SignalRClient.logMessage(client, "userWentOffline: " + userId);
        // The marker work runs on the main thread, and only while the home screen exists.
        if (client.homeActivity != null) {
            client.handler.post(() -> {
                HomeActivity home = client.homeActivity;
                // Nothing happens while the map is not ready.
                if (home != null && home.isMapInitialized()) home.callbackQueue.removeUserMarker(userId);
            });
        }
    }

    @Override
    public void onValidityChanged(boolean isValid) {
        ((PhoneVerifyActivity) target).getViewModel().phoneValid = isValid;
    }
}
