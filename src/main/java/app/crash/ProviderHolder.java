/*
 * Holds a deferred SessionProvider callback source in a single immutable field.
 */
package app.crash;

import app.callback2.Callbacks;
import app.provider.SessionProvider;

public final class ProviderHolder {
    public final Callbacks<SessionProvider> provider;

    public ProviderHolder(Callbacks<SessionProvider> provider) {
        this.provider = provider;
    }
}
