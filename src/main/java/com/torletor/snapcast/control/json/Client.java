// Snapcast client as sent by the server (Server.GetStatus, Client.OnConnect).
package com.torletor.snapcast.control.json;

import org.json.JSONObject;

/**
 * Parsed leniently: missing fields fall back to an empty string, false, 0 or the Volume defaults
 * instead of failing.
 */
public final class Client {
    /** The client's "config" object: name, latency and volume. */
    public static final class Config {
        public String name;
        public int latency;

        Config(JSONObject json) {
            name = json.optString("name", "");
            latency = json.optInt("latency", 0);
        }
    }

    private final String id;
    private boolean connected;
    public final Config config;
    public Volume volume;

    public Client(JSONObject json) {
        id = json.optString("id", "");
        connected = json.optBoolean("connected", false);
        JSONObject configJson = json.optJSONObject("config");
        // A missing config is replaced by an empty object, which gives name "" and latency 0.
        if (configJson == null) configJson = new JSONObject();
        config = new Config(configJson);
        // Volume is read from inside config, not from the client object's top level, and a missing
        // one gives Volume's defaults.
        JSONObject volumeJson = configJson.optJSONObject("volume");
        volume = new Volume(volumeJson != null ? volumeJson : new JSONObject());
    }

    public String getId() {
        return id;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    @Override
    public String toString() {
        return "Client(id=" + id + ", name=" + config.name + ", connected=" + connected + ", " + volume + ")";
    }
}
