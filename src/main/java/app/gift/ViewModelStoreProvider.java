package app.gift;

import core.Lazy;

import functions.Function0;

import internal.Lambda;

import app.raltefen.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Object lazyOwner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        // The owner is read through the Lazy when invoked, not at construction.
        return ((ViewModelStoreOwner) ((Lazy) lazyOwner).getValue()).getViewModelStore();
    }
}
