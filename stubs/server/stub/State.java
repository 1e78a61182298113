// Part of the backend stand-in (see Server): the server's data, in memory, seeded from stubs/server/seed.json.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Records are JSON objects with the field names of the app's beans, kept in named collections of
 * {@link #db} (arrays or objects, as seed.json has them). Guard changes with {@code synchronized (state)}
 * when touched outside a handler (handlers already run under that lock).
 */
public final class State {
    /** The seed file, relative to the project directory (where Maven and the tests run). */
    public static final Path SEED = Path.of(System.getProperty("stub.seed", "stubs/server/seed.json"));
    private static final SecureRandom RANDOM = new SecureRandom();

    public JsonObject db;
    /** AuthC token -> userId. */
    public final Map<String, Long> tokens = new HashMap<>();
    /** mobile -> the last SMS code sent to it. */
    public final Map<String, String> sms = new HashMap<>();
    /** OSS objects by path ("bucket/key"). */
    public final Map<String, byte[]> objects = new HashMap<>();
    private long ids;

    public State() { reset(); }

    public synchronized void reset() {
        try {
            db = JsonParser.parseString(Files.readString(SEED, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        tokens.clear();
        sms.clear();
        objects.clear();
        ids = 100000;
    }

    public synchronized long nextId() { return ++ids; }

    public JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public JsonObject obj(String name) {
        if (!db.has(name)) db.add(name, new JsonObject());
        return db.getAsJsonObject(name);
    }

    /** The first record of a collection whose field equals the value (compared as text), or null. */
    public JsonObject find(String list, String field, Object value) {
        for (JsonElement e : list(list)) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(String.valueOf(value))) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject userByMobile(String mobile) { return find("users", "mobile", mobile); }

    public JsonObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", "userId", id);
    }

    /** Issues a new login token for the user (kept in the record's "token" too) and returns it. */
    public synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("userId").getAsLong());
        user.addProperty("token", token);
        return token;
    }

    /** Sends (records) a new 6-digit SMS code for the mobile and returns it. */
    public synchronized String sendSms(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        sms.put(mobile, code);
        return code;
    }

    /** The user as the app sees it: the record without its password hash. */
    public static JsonObject view(JsonObject user) {
        JsonObject v = user.deepCopy();
        v.remove("pwd");
        return v;
    }
}
