// Hilt base of DirectActivity: registers the listener that injects it once its context is available.
package direct;

import app.click.ActionCallback;

import splash.BaseSplashActivity;

public abstract class DirectActivityBase extends BaseSplashActivity {
    public DirectActivityBase() {
        addOnContextAvailableListener(new ActionCallback(this, 1));
    }
}
