/*
 * Maps one server session item into a domain Session, filling each null field with a default. isMe
 * becomes false; sessionId, identifier, os and deviceName become ""; androidVersionCode,
 * androidVersionName and appVersion become 0. A session with no isMe value is therefore treated as
 * not the current one.
 */
package com.torletor.memorial.data.mapper;

import org.jetbrains.annotations.NotNull;

import com.torletor.memorial.data.remote.dto.response.SessionItem;
import com.torletor.memorial.domain.model.Session;

public final class SessionKt {
    @NotNull
    public static final Session toSession(@NotNull final SessionItem $this$toSession) {
        return new Session(($this$toSession.isMe() != null) ? $this$toSession.isMe() : false, ($this$toSession.getSessionId() != null) ? $this$toSession.getSessionId() : "", ($this$toSession.getIdentifier() != null) ? $this$toSession.getIdentifier() : "", ($this$toSession.getOs() != null) ? $this$toSession.getOs() : "", ($this$toSession.getDeviceName() != null) ? $this$toSession.getDeviceName() : "", ($this$toSession.getAndroidVersionCode() != null) ? $this$toSession.getAndroidVersionCode() : 0, ($this$toSession.getAndroidVersionName() != null) ? $this$toSession.getAndroidVersionName() : 0, ($this$toSession.getAppVersion() != null) ? $this$toSession.getAppVersion() : 0);
    }
}
