/*
 * Extracts page information from a paged server response in two ways. toPaginatedContent wraps
 * data the caller has already converted together with the page numbers. toPagination computes the
 * current page, the total and whether more pages should be requested.
 */
package com.torletor.memorial.data.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.torletor.memorial.data.remote.dto.response.PaginatedContentResponse;
import com.torletor.memorial.domain.model.PaginatedContent;
import com.torletor.memorial.domain.model.Pagination;

import java.util.Collection;
import java.util.List;

public final class PaginatedKt {
    
    @androidx.annotation.NonNull()
    public static final <T, E extends java.lang.Object>com.torletor.memorial.domain.model.PaginatedContent<E> toPaginatedContent(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.PaginatedContentResponse<T> $this$toPaginatedContent, @androidx.annotation.NonNull()
    java.util.List<? extends E> mappedData) {
        Intrinsics.checkNotNullParameter($this$toPaginatedContent, "<this>");
        Intrinsics.checkNotNullParameter(mappedData, "mappedData");
        Integer currentPage = $this$toPaginatedContent.getCurrentPage();
        Integer totalPages = $this$toPaginatedContent.getTotalPages();
        // The response's own data is ignored here. Callers must map it themselves and pass it in
        // as mappedData. Missing page numbers become 0 in this method, while toPagination uses 1.
        return new PaginatedContent<>(currentPage != null ? currentPage.intValue() : 0,
                totalPages != null ? totalPages.intValue() : 0, mappedData);
    }
    
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.Pagination toPagination(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.PaginatedContentResponse<?> $this$toPagination, int pageSize) {
        Intrinsics.checkNotNullParameter($this$toPagination, "<this>");
        Integer currentPage = $this$toPagination.getCurrentPage();
        // A missing current page or total becomes 1, which keeps the page <= 1 test below
        // meaningful.
        int page = currentPage != null ? currentPage.intValue() : 1;
        Integer totalPages = $this$toPagination.getTotalPages();
        int total = totalPages != null ? totalPages.intValue() : 1;
        Collection<?> data = (Collection<?>) $this$toPagination.getData();
        // Last page when nothing came back, or a later page came back shorter than the page size
        boolean isLastPage = !(data != null && !data.isEmpty()
                && (page <= 1 || $this$toPagination.getData().size() >= pageSize));
        return new Pagination(page, total, isLastPage);
    }
}
