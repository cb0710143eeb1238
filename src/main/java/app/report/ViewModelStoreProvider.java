/*
 * Zero-argument function that resolves the owner from a shared lazy and returns its
 * ViewModelStore, so the view model lives as long as that owner's store.
 */
package app.report;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Object lazy;
    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) ((Lazy) lazy).getValue()).getViewModelStore();
    }
}
