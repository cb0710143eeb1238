// Hilt base of SetUserInfoActivity: registers the listener that injects it once its context is available.
package setuserinfo;

import app.newpost.ActivityAction;

import splash.BaseSplashActivity;

public abstract class SetUserInfoActivityBase extends BaseSplashActivity {
    public SetUserInfoActivityBase() {
        addOnContextAvailableListener(new ActivityAction(this, 1));
    }
}
