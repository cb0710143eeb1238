/*
 * Holds the report screen state in a MutableStateFlow seeded with the empty PostReportState and
 * exposes it read-only as uiState. clearSelectedReason makes the back-press decision that
 * PostReportFragment acts on.
 */
package app.report;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.network.api.ModerationApi;

import androidx.lifecycle.ViewModel;

public final class PostReportViewModel extends ViewModel {
    public final MutableStateFlow<PostReportState> mutableUiState;
    public final StateFlow<PostReportState> uiState;
    public final ModerationApi reportRepository;

    public PostReportViewModel(ModerationApi reportRepository) {
        super();
        Intrinsics.checkNotNullParameter(reportRepository, "reportRepository");
        this.reportRepository = reportRepository;
        PostReportState defaultState = new PostReportState(0);
        mutableUiState = StateFlowKt.MutableStateFlow(defaultState);
        uiState = FlowKt.asStateFlow(mutableUiState);
    }

    /**
     * Returns true when the screen may close: a report was sent or no reason is selected.
     * Otherwise the selected reason is cleared and the reason list is shown again.
     */
    public final boolean clearSelectedReason() {
        MutableStateFlow<PostReportState> mutableStateFlow = mutableUiState;

        // Once a report is sent, the sheet may close whatever the selection.
        if (Intrinsics.areEqual(((PostReportState) mutableStateFlow.getValue()).reportSent, Boolean.TRUE)) {
            return true;
        }
        if (((PostReportState) mutableStateFlow.getValue()).selectedReason != null) {
            PostReportState value;
            // Compare-and-set loop: if another update replaces the state between the read and the
            // write, compareAndSet fails and the copy is rebuilt from the newer value. Mask 123
            // keeps every field except showReasons, which is set to true, and selectedReason,
            // which is set to null.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, PostReportState.copy((PostReportState) value, false, true, null, null, null, 123)));
            return false;
        } else {
            return true;
        }
    }
}
