/*
 * Turns a report reason response into a domain ReportReason, replacing a null id with 0 and a null
 * title with an empty string.
 */
package com.torletor.memorial.data.mapper;

import org.jetbrains.annotations.NotNull;

import com.torletor.memorial.data.remote.dto.response.report.ReportResponseItem;
import com.torletor.memorial.domain.model.ReportReason;

public final class ReportKt {
    @NotNull
    public static final ReportReason toReportReasons(@NotNull final ReportResponseItem $this$toReportReasons) {
        return new ReportReason(($this$toReportReasons.getId() != null) ? $this$toReportReasons.getId() : 0, ($this$toReportReasons.getTitle() != null) ? $this$toReportReasons.getTitle() : "");
    }
}
