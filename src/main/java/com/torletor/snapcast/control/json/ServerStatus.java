// Local mirror of the snapcast server state: groups (with their clients) and streams.
package com.torletor.snapcast.control.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ServerStatus {
    public final List<Group> groups = new ArrayList<>();
    public final List<Stream> streams = new ArrayList<>();

    public ServerStatus() {
    }

    /** json is the "server" object of Server.GetStatus / Server.OnUpdate. */
    public ServerStatus(JSONObject json) {
        JSONArray groupArray = json.optJSONArray("groups");
        if (groupArray != null) {
            for (int i = 0; i < groupArray.length(); i++) {
                groups.add(new Group(groupArray.optJSONObject(i)));
            }
        }
        JSONArray streamArray = json.optJSONArray("streams");
        if (streamArray != null) {
            for (int i = 0; i < streamArray.length(); i++) {
                streams.add(new Stream(streamArray.optJSONObject(i)));
            }
        }
    }

    public synchronized Client getClient(String id) {
        if (id == null) return null;
        for (Group group : groups) {
            for (Client client : group.clients) {
                if (id.equals(client.getId())) return client;
            }
        }
        return null;
    }

    public synchronized Group getGroup(String id) {
        if (id == null) return null;
        for (Group group : groups) {
            if (id.equals(group.getId())) return group;
        }
        return null;
    }

    /** Replaces the client with the same id in whichever group holds it. */
    public synchronized void updateClient(Client client) {
        if (client == null) return;
        for (Group group : groups) {
            for (int i = 0; i < group.clients.size(); i++) {
                if (client.getId().equals(group.clients.get(i).getId())) {
                    group.clients.set(i, client);
                    return;
                }
            }
        }
    }

    /** Replaces the group with the same id, or adds it. */
    public synchronized void updateGroup(Group group) {
        if (group == null) return;
        for (int i = 0; i < groups.size(); i++) {
            if (group.getId().equals(groups.get(i).getId())) {
                groups.set(i, group);
                return;
            }
        }
        groups.add(group);
    }

    /** Replaces the stream with the same id, or adds it. */
    public synchronized void updateStream(Stream stream) {
        if (stream == null) return;
        for (int i = 0; i < streams.size(); i++) {
            if (stream.getId().equals(streams.get(i).getId())) {
                streams.set(i, stream);
                return;
            }
        }
        streams.add(stream);
    }
}
