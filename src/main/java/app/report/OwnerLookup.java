package app.report;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerLookup extends Lambda implements Function0 {
    public final OwnerProvider ownerProvider;

    public OwnerLookup(OwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the supplied fragment is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) ownerProvider.invoke();
    }
}
