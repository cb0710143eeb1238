// Snapcast volume: {"muted": bool, "percent": int}.
package com.torletor.snapcast.control.json;

import org.json.JSONObject;

/**
 * Defaults to unmuted at 100 percent when fields are missing, so an empty object yields full,
 * audible volume.
 */
public final class Volume {
    public boolean muted;
    public int percent;

    public Volume(JSONObject json) {
        muted = json.optBoolean("muted", false);
        percent = json.optInt("percent", 100);
    }

    @Override
    public String toString() {
        return "Volume(muted=" + muted + ", percent=" + percent + ")";
    }
}
