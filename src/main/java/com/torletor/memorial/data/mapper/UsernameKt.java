/*
 * Maps a username availability response to the domain model. A null username becomes an empty
 * string and a null availability flag becomes false, so a missing answer reads as not available.
 */
package com.torletor.memorial.data.mapper;

import org.jetbrains.annotations.NotNull;

import com.torletor.memorial.data.remote.dto.response.UsernameAvailabilityResponse;
import com.torletor.memorial.domain.model.UsernameAvailability;

public final class UsernameKt {
    @NotNull
    public static final UsernameAvailability toUsernameAvailability(@NotNull final UsernameAvailabilityResponse $this$toUsernameAvailability) {
        return new UsernameAvailability(($this$toUsernameAvailability.getUsername() != null) ? $this$toUsernameAvailability.getUsername() : "", ($this$toUsernameAvailability.getAvailable() != null) ? $this$toUsernameAvailability.getAvailable() : false);
    }
}
