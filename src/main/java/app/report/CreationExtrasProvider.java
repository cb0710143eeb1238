/*
 * Zero-argument function that resolves the view-model store owner from a shared lazy and returns
 * the creation extras for building a view model. It returns the owner's default extras when the
 * owner offers them, otherwise the empty extras instance.
 */
package app.report;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Object lazy;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {

        // Reading the lazy may create the owner on the first call; a value that is not a
        // ViewModelStoreOwner fails here with ClassCastException.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((Lazy) lazy).getValue();

        HasDefaultViewModelProviderFactory defaultOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            defaultOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            defaultOwner = null;
        }
        
            if (defaultOwner != null) {
                return defaultOwner.getDefaultViewModelCreationExtras();
            } else {
                return CreationExtras.Empty.INSTANCE;
            }
        
    }
}
