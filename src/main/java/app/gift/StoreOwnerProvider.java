package app.gift;

import functions.Function0;

import internal.Lambda;

import app.raltefen.ViewModelStoreOwner;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final FragmentProvider provider;

    public StoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException if the fragment is not a ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
