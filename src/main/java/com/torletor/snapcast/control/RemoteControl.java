// Snapcast control client: JSON-RPC 2.0 over TCP, one JSON object per line; reports server
// notifications and the Server.GetStatus reply to its listener.
package com.torletor.snapcast.control;

import com.torletor.snapcast.control.json.Client;
import com.torletor.snapcast.control.json.Group;
import com.torletor.snapcast.control.json.ServerStatus;
import com.torletor.snapcast.control.json.Stream;
import com.torletor.snapcast.control.json.Volume;
import com.torletor.snapcast.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one socket at a time. connect starts a thread that opens the socket, parses each received
 * line as JSON-RPC and passes notifications and replies to the listener, so every listener call
 * runs on that thread. Requests are numbered, remembered by id in pendingRequests and written on
 * short-lived threads.
 */
public class RemoteControl {
    /** How an event reached the client: a reply to one of its requests or a server notification. */
    public enum RPCEvent {
        action,
        response,
        notification
    }

    public interface RemoteControlListener {
        void onConnected(RemoteControl remoteControl);

        void onConnecting(RemoteControl remoteControl);

        void onDisconnected(RemoteControl remoteControl, Exception e);

        void onConnect(Client client);

        void onDisconnect(String clientId);

        void onUpdate(Client client);

        void onVolumeChanged(RPCEvent event, String clientId, Volume volume);

        void onLatencyChanged(RPCEvent event, String clientId, long latency);

        void onNameChanged(RPCEvent event, String clientId, String name);

        void onUpdate(Group group);

        void onMute(RPCEvent event, String groupId, boolean mute);

        void onStreamChanged(RPCEvent event, String groupId, String streamId);

        void onUpdate(String streamId, Stream stream);

        void onUpdate(ServerStatus server);
    }

    private static final int CONNECT_TIMEOUT_MS = 5000;

    private final RemoteControlListener listener;
    /**
     * Maps each sent request id to its method name, so a reply, which carries only the id, can be
     * recognised as a Server.GetStatus answer. Cleared on disconnect.
     */
    private final Map<Long, String> pendingRequests = new HashMap<>();
    /**
     * Incremented before use, so the first request has id 1.
     */
    private long messageId = 0;
    private Socket socket;
    private BufferedWriter writer;
    private Thread readerThread;

    public RemoteControl(RemoteControlListener listener) {
        this.listener = listener;
    }

    /** Connects on a background thread; an existing connection is closed first. */
    public synchronized void connect(final String host, final int port) {
        // Closing the old socket makes the blocking read on its thread fail, and that thread then
        // sees it no longer owns the current socket.
        disconnect();
        final Socket newSocket = new Socket();
        // Stored before the thread starts, so run can compare identities and detect that a later
        // connect or disconnect has replaced it.
        socket = newSocket;
        readerThread = new Thread(() -> run(newSocket, host, port), "snapcast-control");
        readerThread.start();
    }

    public synchronized void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        writer = null;
        readerThread = null;
        // Once the map is cleared, replies to requests sent on the closed connection are no longer
        // matched.
        pendingRequests.clear();
    }

    public synchronized boolean isConnected() {
        // False while the background connect is still in progress, since Socket.isConnected()
        // turns true only after connect succeeds.
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    public void getServerStatus() {
        // Only sends the request. The answer arrives later as listener.onUpdate(ServerStatus) from
        // onMessage, and nothing is sent before the writer exists.
        sendRequest("Server.GetStatus", null);
    }

    private void run(Socket s, String host, int port) {
        Exception error = null;
        try {
            listener.onConnecting(this);
            // Waits up to 5 seconds to establish the connection. A timeout or refusal lands in the
            // IOException branch below.
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            synchronized (this) {
                // If connect or disconnect ran during the blocking connect, this socket is stale
                // and the thread stops without installing a writer.
                if (socket != s) return;
                // Only from here on can sendRequest write, so requests issued while still
                // connecting are dropped.
                writer = new BufferedWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8));
            }
            listener.onConnected(this);
            String line;
            // readLine returns null when the server closes the stream, which ends the loop
            // normally with error still null.
            while ((line = reader.readLine()) != null) {
                onMessage(line);
            }
        } catch (IOException e) {
            error = e;
        }
        boolean current;
        synchronized (this) {
            // Clears the shared fields only if this thread still owns the current socket, so a
            // newer connection set up by connect is left untouched.
            current = socket == s;
            if (current) {
                socket = null;
                writer = null;
            }
        }
        try {
            s.close();
        } catch (IOException ignored) {
        }
        Logger.log("RemoteControl - disconnected: " + error);
        // Called with a null error on a clean end of stream, and also when the socket was closed
        // by disconnect or a new connect.
        listener.onDisconnected(this, error);
    }

    private void sendRequest(String method, JSONObject params) {
        BufferedWriter w;
        String message;
        synchronized (this) {
            // The writer is read under the lock, but the write itself happens on another thread,
            // so a slow socket does not hold up callers of the synchronized methods.
            w = writer;
            if (w == null) {
                Logger.log("RemoteControl - not connected, dropping " + method);
                return;
            }
            long id = ++messageId;
            try {
                JSONObject request = new JSONObject();
                request.put("jsonrpc", "2.0");
                request.put("id", id);
                request.put("method", method);
                if (params != null) request.put("params", params);
                message = request.toString();
            } catch (JSONException e) {
                Logger.log("RemoteControl - cannot build " + method + ": " + e);
                return;
            }
            // Registered before the write, so even a fast reply finds its method.
            pendingRequests.put(id, method);
        }
        // Written off the caller's thread: callers include the main thread.
        new Thread(() -> {
            try {
                // Locking on the writer keeps messages from concurrent send threads from
                // interleaving. CRLF ends each message as one line.
                synchronized (w) {
                    w.write(message);
                    w.write("\r\n");
                    w.flush();
                }
            } catch (IOException e) {
                Logger.log("RemoteControl - send failed: " + e);
            }
        }, "snapcast-send").start();
    }

    private void onMessage(String line) {
        try {
            JSONObject json = new JSONObject(line);
            // Messages with "method" are server notifications, and those with only "id" are
            // replies to requests.
            if (json.has("method")) {
                onNotification(json.getString("method"), json.optJSONObject("params"));
            } else if (json.has("id")) {
                String method;
                synchronized (this) {
                    // A missing id reads as 0, which is never issued because ids start at 1, so
                    // such a reply matches nothing. A second reply with the same id finds its
                    // entry already removed.
                    method = pendingRequests.remove(json.optLong("id"));
                }
                JSONObject result = json.optJSONObject("result");
                // A reply without a result object is treated as an error reply and only logged.
                if (result == null) {
                    Logger.log("RemoteControl - error reply to " + method + ": " + json.opt("error"));
                } else if ("Server.GetStatus".equals(method)) {
                    // Replies to any other method are matched but otherwise ignored.
                    listener.onUpdate(new ServerStatus(result.getJSONObject("server")));
                }
            }
        } catch (JSONException e) {
            // Malformed lines and notifications missing required fields are logged and skipped,
            // without closing the connection.
            Logger.log("RemoteControl - bad message: " + line + " (" + e + ")");
        }
    }

    private void onNotification(String method, JSONObject params) throws JSONException {
        // An absent params object becomes an empty one, so the get calls below throw
        // JSONException, which onMessage catches.
        if (params == null) params = new JSONObject();
        // Every notification is reported with RPCEvent.notification.
        RPCEvent event = RPCEvent.notification;
        switch (method) {
            case "Client.OnConnect":
                listener.onConnect(new Client(params.getJSONObject("client")));
                break;
            case "Client.OnDisconnect":
                listener.onDisconnect(params.getString("id"));
                break;
            case "Client.OnVolumeChanged":
                listener.onVolumeChanged(event, params.getString("id"), new Volume(params.getJSONObject("volume")));
                break;
            case "Client.OnLatencyChanged":
                listener.onLatencyChanged(event, params.getString("id"), params.getLong("latency"));
                break;
            case "Client.OnNameChanged":
                listener.onNameChanged(event, params.getString("id"), params.getString("name"));
                break;
            case "Group.OnMute":
                listener.onMute(event, params.getString("id"), params.getBoolean("mute"));
                break;
            case "Group.OnStreamChanged":
                listener.onStreamChanged(event, params.getString("id"), params.getString("stream_id"));
                break;
            case "Stream.OnUpdate":
                listener.onUpdate(params.getString("id"), new Stream(params.getJSONObject("stream")));
                break;
            case "Server.OnUpdate":
                listener.onUpdate(new ServerStatus(params.getJSONObject("server")));
                break;
            default:
                Logger.log("RemoteControl - unhandled notification " + method);
                break;
        }
    }
}
