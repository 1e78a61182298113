// Part of the backend stand-in (see Server): paths for runs and tests, not the app's.
package stub;

final class DebugApi {
    static void register(Server s) {
        s.open("debug/sms", c -> c.st.sms.get(c.need("mobile")));
    }
}
