package app.gift;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Passes on the fragment from FragmentProvider as the ViewModelStoreOwner; the cast fails if the
 * provided object is not a store owner.
 */
public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final FragmentProvider provider;

    public StoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
