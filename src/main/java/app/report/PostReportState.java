/*
 * Immutable snapshot of the report screen's UI state: a message id, loading and list-visibility
 * flags, the reason list, three nullable result flags and the selected reason. copy builds a
 * changed state from a bit mask that chooses which fields to keep. equals, hashCode and toString
 * cover all eight fields, so states with equal values compare equal, which StateFlow uses to skip
 * duplicate emissions.
 */
package app.report;

import kotlin.jvm.internal.Intrinsics;

import com.torletor.memorial.domain.model.ReportReason;

import java.util.List;

public final class PostReportState {
    public final Integer messageId;
    public final boolean isLoading;
    public final boolean showReasons;
    public final List<ReportReason> reasons;
    public final Boolean failedToFetchReasons;
    public final Boolean failedToSendReport;
    public final Boolean reportSent;
    public final ReportReason selectedReason;

    /**
     * The no-argument and int constructors both produce the empty state: all reference fields null
     * and both booleans false.
     */
    public PostReportState() {
        this(0);
    }

    public PostReportState(Integer messageId, boolean isLoading, boolean showReasons, List<ReportReason> reasons, Boolean failedToFetchReasons, Boolean failedToSendReport, Boolean reportSent, ReportReason selectedReason) {
        this.messageId = messageId;
        this.isLoading = isLoading;
        this.showReasons = showReasons;
        this.reasons = reasons;
        this.failedToFetchReasons = failedToFetchReasons;
        this.failedToSendReport = failedToSendReport;
        this.reportSent = reportSent;
        this.selectedReason = selectedReason;
    }

    /**
     * Each set bit keeps the old field, and each clear bit takes the argument or a fixed value: 1
     * messageId (else null), 2 isLoading (z), 4 showReasons (z2), 8 reasons (list), 16
     * failedToFetchReasons (else TRUE), 32 failedToSendReport (else TRUE), 64 reportSent (bool),
     * 128 selectedReason (reportReason). Example: mask 123 sets every bit except 4 and 128, so
     * only showReasons and selectedReason take the arguments.
     */
    public static PostReportState copy(PostReportState postReportState, boolean z, boolean z2, List list, Boolean bool, ReportReason reportReason, int i) {
        Boolean bool2 = Boolean.TRUE;
        Integer num = (i & 1) != 0 ? postReportState.messageId : null;
        boolean z3 = (i & 2) != 0 ? postReportState.isLoading : z;
        boolean z4 = (i & 4) != 0 ? postReportState.showReasons : z2;
        List list2 = (i & 8) != 0 ? postReportState.reasons : list;
        Boolean bool3 = (i & 16) != 0 ? postReportState.failedToFetchReasons : bool2;
        Boolean bool4 = (i & 32) != 0 ? postReportState.failedToSendReport : bool2;

        return new PostReportState(num, z3, z4, list2, bool3, bool4, (i & 64) != 0 ? postReportState.reportSent : bool, (i & 128) != 0 ? postReportState.selectedReason : reportReason);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostReportState)) {
            return false;
        }

        PostReportState postReportState = (PostReportState) obj;
        return Intrinsics.areEqual(messageId, postReportState.messageId) && isLoading == postReportState.isLoading && showReasons == postReportState.showReasons && Intrinsics.areEqual(reasons, postReportState.reasons) && Intrinsics.areEqual(failedToFetchReasons, postReportState.failedToFetchReasons) && Intrinsics.areEqual(failedToSendReport, postReportState.failedToSendReport) && Intrinsics.areEqual(reportSent, postReportState.reportSent) && Intrinsics.areEqual(selectedReason, postReportState.selectedReason);
    }

    @Override
    public final int hashCode() {
        Integer num = messageId;
        int i = 0;

        int hashCode = num == null ? 0 : num.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false. Each field is
        // folded in with multiplier 31 in declaration order, and a null field counts as 0.
        int i2 = isLoading ? 1231 : 1237;

        int i3 = ((((((((((((hashCode * 31) + i2) * 31) + (showReasons ? 1231 : 1237)) * 31) + (reasons == null ? 0 : reasons.hashCode())) * 31) + (failedToFetchReasons == null ? 0 : failedToFetchReasons.hashCode())) * 31) + (failedToSendReport == null ? 0 : failedToSendReport.hashCode())) * 31) + (reportSent == null ? 0 : reportSent.hashCode())) * 31;
        if (selectedReason != null) {
            i = selectedReason.hashCode();
        }
        return i3 + i;
    }

    @Override
    public final String toString() {
        return "PostReportState(messageId=" + messageId + ", isLoading=" + isLoading + ", showReasons=" + showReasons + ", reasons=" + reasons + ", failedToFetchReasons=" + failedToFetchReasons + ", failedToSendReport=" + failedToSendReport + ", reportSent=" + reportSent + ", selectedReason=" + selectedReason + ")";
    }

    /**
     * The int argument is ignored.
     */
    public PostReportState(int i) {
        this(null, false, false, null, null, null, null, null);
    }
}
