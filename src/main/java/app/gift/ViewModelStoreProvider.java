package app.gift;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Returns the ViewModelStore of the lazily resolved owner, so the view model is kept in that
 * owner's store and lives as long as that store.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Object lazyOwner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) ((Lazy) lazyOwner).getValue()).getViewModelStore();
    }
}
