// Hilt base of PhoneVerifyActivity: registers the listener that injects it once its context is available.
package phoneverify;

import app.binding2.ActivityInjectorListener;

import splash.BaseSplashActivity;

public abstract class PhoneVerifyActivityComponent extends BaseSplashActivity {
    public PhoneVerifyActivityComponent() {
        addOnContextAvailableListener(new ActivityInjectorListener(this, 3));
    }
}
