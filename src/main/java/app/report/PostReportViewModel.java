package app.report;

import Q6.Intrinsics;

import flow.B_2;
import flow.y_2;

import app.network.api.ModerationApi;

import app.raltefen.ViewModel;

public final class PostReportViewModel extends ViewModel {
    public final B_2 mutableState;
    public final y_2 uiState;
    public final ModerationApi reportRepository;

    public PostReportViewModel(ModerationApi reportRepository) {
        super();
        Intrinsics.f("reportRepository", reportRepository);
        this.reportRepository = reportRepository;
        PostReportState defaultState = new PostReportState(0);
        mutableState = new B_2<>(defaultState);
        uiState = new y_2<>(mutableState);
    }

    /**
     * Returns true when the screen may close: a report was sent or no reason is selected.
     * Otherwise the selected reason is cleared and the reason list is shown again.
     */
    public final boolean clearSelectedReason() {
        B_2 mutableStateFlow = mutableState;

        // A sent report always allows closing, even with a reason still selected.
        if (Intrinsics.a(((PostReportState) mutableStateFlow.getValue()).reportSent, Boolean.TRUE)) {
            return true;
        }
        if (((PostReportState) mutableStateFlow.getValue()).selectedReason != null) {
            Object value;
            // The loop repeats until c returns true for the value just read, so each copy is built
            // from the latest state.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.c(value, PostReportState.copy((PostReportState) value, false, true, null, null, null, 123)));
            return false;
        } else {
            return true;
        }
    }
}
