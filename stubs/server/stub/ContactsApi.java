// Part of the backend stand-in (see Server): the driver's address book (contacts of registered users, a
// blacklist), regular running lines, the customer-service articles and their pages, and message feedback.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ContactsApi {
    static void register(Server s) {
        String contacter = "order-center-server/app/contacter/";
        s.on(contacter + "list", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject k : contacts(c)) {
                if (k.get("defriend").getAsLong() == c.num("defriend", 0)) list.add(contactView(c, k));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        s.on(contacter + "add", c -> add(c, -1));
        s.on(contacter + "addContacterNew", c -> add(c, (int) c.num("type", -1)));
        s.on(contacter + "delete", c -> {
            c.st.list("contacts").remove(contact(c));
            return "删除成功";
        });
        s.on(contacter + "defriend", c -> {
            long defriend = c.num("defriend", 0);
            contact(c).addProperty("defriend", defriend);
            return defriend == 0 ? "已添加到通讯录" : "已加入黑名单";
        });
        s.on("user-center-server/user/getUserInfoByContacter", c -> State.view(user(c, c.need("userId"))));
        s.on("user-center-server/user/getUserListByContacter", c -> {
            String keyword = c.need("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : c.st.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("userId").getAsLong() == c.userId()) continue;
                if (u.get("mobile").getAsString().contains(keyword) || u.get("name").getAsString().contains(keyword)) {
                    JsonObject r = new JsonObject();
                    for (String k : new String[] {"userId", "name", "mobile", "avatar", "authStatus", "driverAuthStatus", "carOwnerAuthStatus", "brokerAuthStatus"}) r.add(k, u.get(k));
                    r.addProperty("dtype", type(u));
                    found.add(r);
                }
            }
            return found;
        });

        s.on("order-center-server/app/oftenRun/insert", ContactsApi::insertLine);
        s.on("order-center-server/app/oftenRun/delete", c -> {
            if (!c.st.list("regularLines").remove(line(c, c.need("id")))) throw new Server.Fail(500, "线路不存在");
            return null;
        });

        String articles = "base-center-server/cus/articel/";
        s.on(articles + "selectBusinessConsulting", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : c.st.list("serviceCategories")) {
                JsonObject k = e.getAsJsonObject();
                for (JsonElement where : k.getAsJsonArray("locationClassification")) {
                    if (where.getAsLong() == c.num("locationClassification", -1)) out.add(k);
                }
            }
            return out;
        });
        s.on(articles + "selectArticleDetailList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : c.st.list("serviceArticles")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("categoryId").getAsLong() == c.num("rticleListId", -1)) out.add(a);
            }
            return out;
        });
        // the help article page WebViewActivity opens without a URL
        s.open("argument/callCenter.html", c -> {
            JsonObject a = c.st.find("serviceArticles", "id", c.need("rticleId"));
            String html = a == null ? "<html><body><p>文章不存在</p></body></html>"
                    : "<html><head><meta charset=\"utf-8\"><title>" + a.get("title").getAsString() + "</title></head><body><h3>"
                    + a.get("title").getAsString() + "</h3><p>" + a.get("content").getAsString() + "</p></body></html>";
            return new Server.Raw(a == null ? 404 : 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8), Map.of());
        });

        String feedback = "base-center-server/feedback/";
        s.on(feedback + "insert", c -> {
            long type = c.num("feedbackType", -1);
            JsonArray names = c.st.list("feedbackTypes");
            if (type < 0 || type >= names.size()) throw new Server.Fail(500, "请选择反馈类型");
            JsonObject f = new JsonObject();
            f.addProperty("id", c.st.nextId());
            f.addProperty("userId", c.userId());
            f.addProperty("feedbackType", type);
            f.add("feedbackTypeEnum", names.get((int) type));
            f.addProperty("feedbackContent", c.need("feedbackContent"));
            f.addProperty("feedbackImageUrl", c.str("feedbackImageUrl"));
            f.addProperty("callInfo", c.str("callInfo"));
            f.addProperty("replyStatus", 1);
            c.st.list("feedbacks").add(f);
            return null;
        });
        // replies not yet seen; listing the replied feedback marks them seen
        s.on(feedback + "count", c -> {
            int n = 0;
            for (JsonObject f : feedbacks(c, 2)) n += f.has("read") && f.get("read").getAsBoolean() ? 0 : 1;
            return n;
        });
        s.on(feedback + "list", c -> {
            long status = c.num("replyStatus", 1);
            List<JsonObject> mine = feedbacks(c, status);
            int size = (int) c.num("pageSize", 10), from = (int) (c.num("pageNumber", 1) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = Math.max(0, from); i < Math.min(mine.size(), from + size); i++) {
                if (status == 2) mine.get(i).addProperty("read", true);
                list.add(mine.get(i));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("total", mine.size());
            return o;
        });
    }

    private static List<JsonObject> contacts(Server.Call c) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : c.st.list("contacts")) {
            if (e.getAsJsonObject().get("ownerId").getAsLong() == c.userId()) mine.add(e.getAsJsonObject());
        }
        return mine;
    }

    private static JsonObject contact(Server.Call c) {
        String id = c.need("contacterId");
        for (JsonObject k : contacts(c)) {
            if (k.get("id").getAsString().equals(id)) return k;
        }
        throw new Server.Fail(500, "好友不存在");
    }

    private static JsonObject contactView(Server.Call c, JsonObject k) {
        JsonObject u = user(c, k.get("userId").getAsString()), v = new JsonObject();
        v.add("id", k.get("id"));
        v.add("userId", k.get("userId"));
        v.add("type", k.get("type"));
        v.add("name", u.get("name"));
        v.add("mobile", u.get("mobile"));
        v.add("avater", u.get("avatar"));
        v.addProperty("namePinyin", initials(u.get("name").getAsString()));
        return v;
    }

    /** GB2312 level-1 hanzi are ordered by pinyin: the first code of each initial, A to Z (no I, U, V). */
    private static final int[] GB_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8,
            0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /** The pinyin initials of a name (张三 -> ZS); letters and digits are kept, other characters dropped. */
    static String initials(String name) {
        StringBuilder out = new StringBuilder();
        for (char ch : name.toCharArray()) {
            if (ch < 128) {
                if (Character.isLetterOrDigit(ch)) out.append(Character.toUpperCase(ch));
                continue;
            }
            byte[] gb = String.valueOf(ch).getBytes(Charset.forName("GB2312"));
            int code = gb.length == 2 ? (gb[0] & 0xFF) << 8 | gb[1] & 0xFF : 0;
            for (int i = 0; i < GB_LETTERS.length(); i++) {
                if (code >= GB_STARTS[i] && code < GB_STARTS[i + 1]) out.append(GB_LETTERS.charAt(i));
            }
        }
        return out.toString();
    }

    private static JsonObject user(Server.Call c, String userId) {
        JsonObject u = c.st.find("users", "userId", userId);
        if (u == null) throw new Server.Fail(500, "未找到用户");
        return u;
    }

    /** 1 shipper, 2 dispatcher, 3 driver, 4 fleet captain: users of this driver app are drivers unless their record says otherwise. */
    private static int type(JsonObject user) {
        return user.has("dType") ? user.get("dType").getAsInt() : 3;
    }

    private static String add(Server.Call c, int type) {
        JsonObject u = user(c, c.need("userId"));
        long userId = u.get("userId").getAsLong();
        if (userId == c.userId()) throw new Server.Fail(500, "不能添加自己为好友");
        for (JsonObject k : contacts(c)) {
            if (k.get("userId").getAsLong() == userId) throw new Server.Fail(500, "对方已在您的通讯录中");
        }
        JsonObject k = new JsonObject();
        k.addProperty("id", c.st.nextId());
        k.addProperty("ownerId", c.userId());
        k.addProperty("userId", userId);
        k.addProperty("type", type > 0 ? type : type(u));
        k.addProperty("defriend", 0);
        c.st.list("contacts").add(k);
        return "添加成功";
    }

    private static JsonObject line(Server.Call c, String id) {
        for (JsonElement e : c.st.list("regularLines")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("memberRoutesId").getAsString().equals(id) && l.get("userId").getAsLong() == c.userId()) return l;
        }
        return null;
    }

    /** Adds a line, or changes the one named by memberRoutesId; a route the driver already runs is refused. */
    private static Object insertLine(Server.Call c) {
        String from = c.need("deliveryAreaId"), to = c.need("receiveAreaId"), id = c.str("memberRoutesId");
        if (from.equals(to)) throw new Server.Fail(500, "收发货地址不能相同");
        String fromName = areaName(c.st.list("areas"), from), toName = areaName(c.st.list("areas"), to);
        if (fromName == null || toName == null) throw new Server.Fail(500, "地区不存在");
        JsonObject l = id == null || id.isEmpty() ? null : line(c, id);
        if (id != null && !id.isEmpty() && l == null) throw new Server.Fail(500, "线路不存在");
        for (Iterator<JsonElement> it = c.st.list("regularLines").iterator(); it.hasNext(); ) {
            JsonObject o = it.next().getAsJsonObject();
            if (o != l && o.get("userId").getAsLong() == c.userId()
                    && o.get("deliveryAreaId").getAsString().equals(from) && o.get("receiveAreaId").getAsString().equals(to)) {
                throw new Server.Fail(500, "该线路已存在");
            }
        }
        if (l == null) {
            l = new JsonObject();
            long newId = c.st.nextId();
            l.addProperty("id", newId);
            l.addProperty("memberRoutesId", newId);
            l.addProperty("userId", c.userId());
            c.st.list("regularLines").add(l);
        }
        l.addProperty("deliveryAreaId", from);
        l.addProperty("deliveryAreaName", fromName);
        l.addProperty("receiveAreaId", to);
        l.addProperty("receiveAreaName", toName);
        return null;
    }

    /** The names from the province down to the area with this id, joined (e.g. 河北省石家庄市长安区). */
    private static String areaName(JsonArray areas, String id) {
        if (areas == null) return null;
        for (JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject();
            String name = a.get("name").getAsString();
            if (a.get("id").getAsString().equals(id)) return name;
            String below = areaName(a.getAsJsonArray("children"), id);
            if (below != null) return below.startsWith(name) ? below : name + below;
        }
        return null;
    }

    private static List<JsonObject> feedbacks(Server.Call c, long replyStatus) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : c.st.list("feedbacks")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsLong() == c.userId() && f.get("replyStatus").getAsLong() == replyStatus) mine.add(0, f);
        }
        return mine;
    }
}
