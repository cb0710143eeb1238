/*
 * Turns the server's reply to rating a post into a domain RatePost. It carries the rater's id,
 * whether the rating was a ghost one, the post's rate, total rate and rate count, and the profile
 * owner's total rate, rater count and profile rate.
 */
package com.torletor.memorial.data.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.torletor.memorial.data.remote.dto.response.RatePostResponse;
import com.torletor.memorial.domain.model.RatePost;

public final class RateKt {
    
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.RatePost toRatePost(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.RatePostResponse $this$toRatePost) {
        Intrinsics.checkNotNullParameter($this$toRatePost, "<this>");
        Integer userId = $this$toRatePost.getUserId();
        // The rater's user id and the ghost flag are required, and a null in either throws before
        // anything is built. Every other count and rate falls back to 0 or 0.0 when missing.
        Intrinsics.checkNotNull(userId);
        int raterId = userId;
        Boolean ghost = $this$toRatePost.isGhost();
        Intrinsics.checkNotNull(ghost);
        boolean isGhost = ghost;
        Integer postRate = $this$toRatePost.getPostRate();
        int postRateValue = postRate != null ? postRate.intValue() : 0;
        Float postTotalRate = $this$toRatePost.getPostTotalRate();
        float postTotalRateValue = postTotalRate != null ? postTotalRate.floatValue() : 0.0F;
        Integer postRatesCount = $this$toRatePost.getPostRatesCount();
        int postRatesCountValue = postRatesCount != null ? postRatesCount.intValue() : 0;
        Float profileTotalRate = $this$toRatePost.getProfileTotalRate();
        float profileTotalRateValue = profileTotalRate != null ? profileTotalRate.floatValue() : 0.0F;
        Integer profileTotalRaters = $this$toRatePost.getProfileTotalRaters();
        int profileTotalRatersValue = profileTotalRaters != null ? profileTotalRaters.intValue() : 0;
        Integer profileRate = $this$toRatePost.getProfileRate();
        int profileRateValue = profileRate != null ? profileRate.intValue() : 0;
        // The post values (rate, total, count) are passed before the profile values (total,
        // raters, rate). Within each group the integer and float types differ, so some mix-ups
        // between fields would fail to compile.
        return new RatePost(raterId, isGhost, postRateValue, postTotalRateValue, postRatesCountValue,
                profileTotalRateValue, profileTotalRatersValue, profileRateValue);
    }
}
