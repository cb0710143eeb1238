package app.report;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Supplies this fragment itself as the owner and keeps a strong reference to it.
 */
public final class OwnerProvider extends Lambda implements Function0 {
    public final PostReportFragment fragment;

    public OwnerProvider(PostReportFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
