// Snapcast stream: id and status ("playing", "idle", ...).
package com.torletor.snapcast.control.json;

import org.json.JSONObject;

/**
 * Both fields default to an empty string when absent. status is public and can be changed, while
 * id is fixed at construction.
 */
public final class Stream {
    private final String id;
    public String status;

    public Stream(JSONObject json) {
        id = json.optString("id", "");
        status = json.optString("status", "");
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Stream(id=" + id + ", status=" + status + ")";
    }
}
