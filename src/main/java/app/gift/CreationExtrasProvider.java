package app.gift;

import core.Lazy;

import functions.Function0;

import internal.Lambda;

import app.raltefen.DefaultViewModelOwner;
import app.raltefen.ViewModelStoreOwner;

import viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Object lazyOwner;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        // Owners that are not a DefaultViewModelOwner get the shared empty extras instance instead
        // of default extras.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) lazyOwner).getValue();
        DefaultViewModelOwner defaultOwner = owner instanceof DefaultViewModelOwner ? (DefaultViewModelOwner) owner : null;
        return defaultOwner != null ? defaultOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
