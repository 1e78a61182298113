// Part of the backend stand-in (see Server): user-center-server, users and their sessions.
package stub;

final class AccountApi {
    static void register(Server s) {
        s.on("user-center-server/driver/user/getUserInfoById", c -> State.view(c.user));
    }
}
