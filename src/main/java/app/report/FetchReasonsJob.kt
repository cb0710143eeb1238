package app.report

class FetchReasonsJob(private val viewModel: PostReportViewModel) {

    suspend fun fetchReasons() {
        viewModel.reportRepository
            .getPostReportReasons()
            .collect(ReasonsCollector(viewModel))
    }
}
