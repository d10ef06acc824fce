package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the company's API server, which can't be had here: serves the paths that
 * RetrofitApiInterface names, computed from each request and from stubs/data.json (each section's
 * items, the users with their token and whether they are blocked, the blocked device ids).
 */
public class ApiServer extends Dispatcher {
    private final JsonObject data;
    // Each user's live session token, by user uuid; logout ends it.
    private final Map<String, String> sessions = new HashMap<>();
    // The push token saved for each user, or for a device when no user is given.
    public final Map<String, String> pushTokens = new HashMap<>();

    public ApiServer() throws IOException {
        try (Reader reader = new FileReader("stubs/data.json")) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        for (JsonElement user : data.getAsJsonArray("users")) {
            sessions.put(field(user, "uuid"), field(user, "token"));
        }
    }

    /**
     * Starts a server on loopback at the given port.
     */
    public static MockWebServer start(int port) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new ApiServer());
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return server;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().substring(1);
        Map<String, String> form = form(request.getBody().readUtf8());
        MockResponse response;
        switch (path) {
            case "home":
                response = home(url.queryParameter("token"), url.queryParameter("device_id"));
                break;
            case "logout":
                String token = form.get("token");
                boolean live = token != null && token.equals(sessions.get(form.get("user_id")));
                if (live) {
                    sessions.remove(form.get("user_id"));
                }
                response = message(live ? 201 : 401, live ? "Logged out" : "No such session");
                break;
            case "push_token":
                response = savePushToken(form.get("user_id"), form.get("device_id"), form.get("token_fcm"));
                break;
            case "push_token_service":
                response = savePushToken(form.get("uuid"), form.get("device_id"), form.get("push_token"));
                break;
            default:
                response = section(path, url);
        }
        System.out.println("api: " + request.getMethod() + " /" + path + " -> " + response.getStatus());
        return response;
    }

    private MockResponse home(String token, String device_id) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (field(user, "token").equals(token) && user.getAsJsonObject().get("blocked").getAsBoolean()) {
                return message(401, "This user is blocked");
            }
        }
        for (JsonElement device : data.getAsJsonArray("blocked_devices")) {
            if (device.getAsString().equals(device_id)) {
                return message(409, "This device is blocked");
            }
        }
        return list(data.getAsJsonArray("home"));
    }

    /**
     * A section's items from offset on, count of them at most; free files only of the type asked for.
     */
    private MockResponse section(String path, HttpUrl url) {
        JsonArray items = data.getAsJsonArray(path);
        if (items == null || path.equals("users") || path.equals("blocked_devices")) {
            return message(404, "No such path");
        }
        String type = url.queryParameter("type");
        int offset = Integer.parseInt(url.queryParameter("offset"));
        int count = Integer.parseInt(url.queryParameter("count"));
        JsonArray slice = new JsonArray();
        for (JsonElement item : items) {
            if (type == null || field(item, "type").equals(type)) {
                if (offset-- <= 0 && slice.size() < count) {
                    slice.add(item);
                }
            }
        }
        return list(slice);
    }

    private MockResponse savePushToken(String user, String device_id, String pushToken) {
        pushTokens.put(user == null || user.isEmpty() ? device_id : user, pushToken);
        return message(200, "Push token saved");
    }

    private static MockResponse list(JsonArray items) {
        JsonObject body = new JsonObject();
        body.add("data", items);
        return new MockResponse().setBody(body.toString());
    }

    private static MockResponse message(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return new MockResponse().setResponseCode(code).setBody(body.toString());
    }

    private static String field(JsonElement element, String name) {
        return element.getAsJsonObject().get(name).getAsString();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
