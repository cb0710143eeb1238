package app.report;

import C6.Lazy;

import Q6.Lambda;

import P6.Function0;

import app.raltefen.HasDefaultViewModelProviderFactory;
import app.raltefen.ViewModelStoreOwner;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Object lazy;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {

        // Resolving the lazy here triggers the owner lookup if nothing has done so yet.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((Lazy) lazy).getValue();

        HasDefaultViewModelProviderFactory defaultOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            defaultOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            defaultOwner = null;
        }
        
            // Owners without a default factory get a fixed fallback extras object, never null.
            if (defaultOwner != null) {
                return defaultOwner.getDefaultViewModelCreationExtras();
            } else {
                return p0.a_2.a_3.b;
            }
        
    }
}
