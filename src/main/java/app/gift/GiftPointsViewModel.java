package app.gift;

import internal.Intrinsics;

import app.raltefen.ScopedViewModel;
import app.network.api.GiftCardApi;

import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;

public final class GiftPointsViewModel extends ScopedViewModel {
    public final GiftCardApi financialRepository;
    public final MutableStateFlow state;
    public final ReadOnlyStateFlow uiState;

    public GiftPointsViewModel(GiftCardApi financialRepository) {
        Intrinsics.checkParameter("financialRepository", financialRepository);
        this.financialRepository = financialRepository;
        // Starts from the empty state; the fragment later sets the receiver.
        MutableStateFlow mutableStateFlow = new MutableStateFlow(new GiftPointsState(0));
        this.state = mutableStateFlow;
        // UI observers read uiState, and writes go through state.
        this.uiState = new ReadOnlyStateFlow(mutableStateFlow);
    }
}
