/*
 * Function that returns the dialog it was built with; it is the first link in the owner chain used
 * to find the view model.
 */
package app.gift;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final GiftPointsFragment fragment;

    public FragmentProvider(GiftPointsFragment giftPointsFragment) {
        super(0);
        this.fragment = giftPointsFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
