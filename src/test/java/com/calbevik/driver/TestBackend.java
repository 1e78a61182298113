package com.calbevik.driver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseArray;

import com.calbevik.hfdlib.M;
import com.google.gson.JsonObject;
import com.luck.picture.lib.utils.DoubleUtils;

import io.rong.imlib.RongIMClient;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import stub.Server;
import stub.State;

/**
 * Shared test helper: the backend stand-in (stub.Server) in-process on a free port, the app pointed at it
 * (driver.baseUrl, driver.ossEndpoint), its state reset before each test, and waiting for Rx results.
 * Extend it, or call its static methods. The server lives as long as the Robolectric sandbox (its class
 * loader holds the app's Retrofit singleton and this class alike), so the port stays fixed for them.
 */
public abstract class TestBackend {
    private static Server server;
    private static String base;

    /** Runs before Robolectric creates the Application, so the app reads these properties from the start. */
    @BeforeClass
    public static void startBackend() { start(); }

    public static synchronized Server start() {
        if (server == null) {
            server = new Server();
            try {
                base = "http://127.0.0.1:" + server.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // the server side of IM hands messages to the IM stand-in's delivery entry
        server.im = io.rong.imlib.RongIMClient::deliver;
        System.setProperty("driver.baseUrl", base + "/");
        System.setProperty("driver.ossEndpoint", base);
        return server;
    }

    @Before
    public void resetBackend() { reset(); }

    /** Restores the seeded state (and re-points the app here, should another sandbox have moved it). */
    public static State reset() {
        start().state.reset();
        return server.state;
    }

    /**
     * Robolectric starts each test with a new Application but keeps static state, unlike a new process: the
     * finished test's EventBus subscribers, IM receive listeners and click debounce times go with it. Replies
     * still on their way are let land first: posted after the test, they would run in the next test's set-up,
     * before its Application exists.
     */
    @After
    public void endProcess() throws ReflectiveOperationException, InterruptedException {
        for (long end = System.currentTimeMillis() + 200; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        field(EventBus.class, "defaultInstance").set(null, null);
        ((List<?>) field(RongIMClient.class, "receiveListeners").get(null)).clear();
        ((SparseArray<?>) field(M.class, "lastClickTimes").get(null)).clear();
        field(DoubleUtils.class, "lastClickTime").setLong(null, 0);
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    public static State state() { return start().state; }

    /** The server's base URL, e.g. http://127.0.0.1:40123 (no trailing "/"). */
    public static String base() {
        start();
        return base;
    }

    /** Logs the seeded user in on the server and returns the user as login answers it (with "token"). */
    public static JsonObject login(String mobile) {
        State st = state();
        synchronized (st) {
            JsonObject user = st.userByMobile(mobile);
            st.login(user);
            return State.view(user);
        }
    }

    public static String token(String mobile) { return login(mobile).get("token").getAsString(); }

    /** Idles the main looper while Rx io threads deliver, until the condition holds (30 s at most: background start-up work may come first). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 30 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
