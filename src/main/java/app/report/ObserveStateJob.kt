package app.report

class ObserveStateJob(private val parent: PostReportBottomSheet) {

    suspend fun observeState() {
        // Suspends while uiState keeps emitting; ObserveStateCollector renders each state.
        parent.viewModel.uiState.collect(ObserveStateCollector(parent = parent))
    }
}
