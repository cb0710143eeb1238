package app.gift;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import app.network.api.GiftCardApi;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the dialog's state in a MutableStateFlow that starts at the empty state and exposes it
 * read-only as uiState. The dialog also writes the mutable flow directly with compare-and-set, and
 * a null GiftCardApi is rejected at construction.
 */
public final class GiftPointsViewModel extends ViewModel {
    public final GiftCardApi financialRepository;
    public final MutableStateFlow<GiftPointsState> state;
    public final StateFlow<GiftPointsState> uiState;

    public GiftPointsViewModel(GiftCardApi financialRepository) {
        Intrinsics.checkNotNullParameter(financialRepository, "financialRepository");
        this.financialRepository = financialRepository;
        MutableStateFlow<GiftPointsState> mutableStateFlow = StateFlowKt.MutableStateFlow(new GiftPointsState(0));
        this.state = mutableStateFlow;
        this.uiState = FlowKt.asStateFlow(mutableStateFlow);

    }
}
