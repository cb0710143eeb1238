// Kotlin copy() for the Java PostReportState: every named argument defaults to the current value.
package app.report

import com.torletor.memorial.domain.model.ReportReason

fun PostReportState.copy(
    messageId: Int? = this.messageId,
    isLoading: Boolean = this.isLoading,
    showReasons: Boolean = this.showReasons,
    reasons: List<ReportReason>? = this.reasons,
    failedToFetchReasons: Boolean? = this.failedToFetchReasons,
    failedToSendReport: Boolean? = this.failedToSendReport,
    reportSent: Boolean? = this.reportSent,
    selectedReason: ReportReason? = this.selectedReason
): PostReportState = PostReportState(
    messageId, isLoading, showReasons, reasons, failedToFetchReasons, failedToSendReport, reportSent, selectedReason
)
