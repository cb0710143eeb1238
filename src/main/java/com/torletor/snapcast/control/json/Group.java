// Snapcast group: id, muted, stream_id and its clients.
package com.torletor.snapcast.control.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Group {
    private final String id;
    private boolean muted;
    public String streamId;
    /**
     * The list reference is final, but the list itself can change: ServerStatus.updateClient
     * replaces its entries in place.
     */
    public final List<Client> clients = new ArrayList<>();

    public Group(JSONObject json) {
        id = json.optString("id", "");
        muted = json.optBoolean("muted", false);
        // A missing stream_id gives an empty string, as missing id does.
        streamId = json.optString("stream_id", "");
        JSONArray array = json.optJSONArray("clients");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Clients keep the order of the "clients" array. A missing array leaves the list
                // empty.
                clients.add(new Client(array.optJSONObject(i)));
            }
        }
    }

    public String getId() {
        return id;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    public String toString() {
        return "Group(id=" + id + ", muted=" + muted + ", streamId=" + streamId + ", clients=" + clients + ")";
    }
}
