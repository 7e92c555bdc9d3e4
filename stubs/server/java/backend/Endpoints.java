/*
 * The endpoints of the backend replacement (see BackendServer) and the state they work on, kept in
 * memory as JSON in the app's field names: the seed's tables (users, brands, categories, products,
 * articles, comments, posts, promotions, VIP levels, notifications, ...) plus what calls add (SMS
 * sessions, cart lines, orders, leases, coupons taken). Likes, nices, collects and follows are
 * marks: kind and target to the ids of the users who set them. Keys starting with x_ are the
 * server's own and never reach the app.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

final class Endpoints {

    private static final String[][] CART_KINDS = {{"leased", "subscribed", "订阅"}, {"purchased", "purchased", "购买"},
            {"washing", "washing", "洗衣"}};
    private final BackendServer server;
    private final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Set<String>> marks = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private int sequence = 1000;

    Endpoints(BackendServer server, JsonObject seed) {
        this.server = server;
        this.seed = seed;
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : entry.getValue().getAsJsonArray()) {
                    if (row.isJsonObject()) {
                        rows.add(row.getAsJsonObject());
                    }
                }
                tables.put(entry.getKey(), rows);
            }
        }
        for (JsonObject user : t("users")) {
            welcome(user);
            for (String followed : strings(user, "x_follows")) {
                mark("follow", followed, id(user), true);
            }
        }
        routes();
    }

    // ---- plumbing ----

    private List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, name -> new ArrayList<>());
    }

    private static String id(JsonObject row) {
        for (String key : new String[]{"id", "_id", "lease_id", "uuid"}) {
            if (row.has(key)) {
                return row.get(key).getAsString();
            }
        }
        return null;
    }

    private JsonObject find(String table, String id) {
        for (JsonObject row : t(table)) {
            if (id != null && id.equals(id(row))) {
                return row;
            }
        }
        return null;
    }

    private JsonObject need(String table, String id, String message) {
        JsonObject row = find(table, id);
        if (row == null) {
            throw new Fail(400, message);
        }
        return row;
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return t(table).stream().filter(test).collect(Collectors.toList());
    }

    private List<JsonObject> mine(String table, JsonObject me) {
        return where(table, row -> id(me).equals(str(row, "x_user")));
    }

    private static String str(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static double num(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static boolean flag(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    private static List<String> strings(JsonObject row, String key) {
        List<String> values = new ArrayList<>();
        if (row != null && row.has(key) && row.get(key).isJsonArray()) {
            row.getAsJsonArray(key).forEach(value -> values.add(value.getAsString()));
        }
        return values;
    }

    private static JsonObject put(JsonObject row, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            row.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value : BackendServer.GSON.toJsonTree(value));
        }
        return row;
    }

    private static JsonObject obj(Object... pairs) {
        return put(new JsonObject(), pairs);
    }

    private static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static <T> List<T> page(List<T> items, Call call) {
        int size = call.qi("pageSize", 20);
        int from = Math.min(items.size(), call.qi("pageIndex", 0) * size);
        return items.subList(from, Math.min(items.size(), from + size));
    }

    private static boolean contains(String text, String key) {
        return key == null || text != null && text.contains(key);
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static final Comparator<JsonObject> NEWEST = (a, b) -> String.valueOf(str(b, "createdAt")).compareTo(String.valueOf(str(a, "createdAt")));

    private String next(String prefix) {
        return prefix + (++sequence);
    }

    private boolean has(String kind, String target, JsonObject user) {
        return user != null && marks.getOrDefault(kind + " " + target, new LinkedHashSet<>()).contains(id(user));
    }

    private int count(String kind, String target) {
        return marks.getOrDefault(kind + " " + target, new LinkedHashSet<>()).size();
    }

    private void mark(String kind, String target, String userId, boolean on) {
        Set<String> users = marks.computeIfAbsent(kind + " " + target, key -> new LinkedHashSet<>());
        if (on) {
            users.add(userId);
        } else {
            users.remove(userId);
        }
    }

    // ---- sessions and users ----

    /** The session's user: 401 without a session, the app's invalid-token answers otherwise. */
    private JsonObject me(Call call) {
        if (call.token == null) {
            throw new Fail(401, "请重新登录");
        }
        JsonObject user = viewer(call);
        if (user == null) {
            throw new Fail(400, "无效Token");
        }
        if (flag(user, "x_disabled")) {
            throw new Fail(400, "您已被禁用");
        }
        return user;
    }

    private JsonObject viewer(Call call) {
        return call.token == null ? null : find("users", sessions.get(call.token));
    }

    private JsonElement login(Call call, JsonObject user) {
        if (flag(user, "x_disabled")) {
            throw new Fail(400, "您已被禁用");
        }
        return obj("user", user, "token", session(call, user));
    }

    private String session(Call call, JsonObject user) {
        sessions.remove(call.token);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, id(user));
        call.setCookie = "token=" + token + "; Path=/; Max-Age=2592000; HttpOnly";
        return token;
    }

    private JsonObject newUser(Object... pairs) {
        String id = next("u");
        JsonObject user = put(obj("id", id, "nickName", "新用户" + id.substring(1), "title", "", "sex", "女",
                "photo", server.url() + "images/user.png", "certified", false, "styles", new JsonArray(),
                "addresses", new JsonArray(), "x_cover", server.url() + "images/cover.png"), pairs);
        t("users").add(user);
        welcome(user);
        return user;
    }

    /** Every user gets the notifications meant for everybody. */
    private void welcome(JsonObject user) {
        for (JsonObject message : t("broadcasts")) {
            t("notifications").add(put(message.deepCopy(), "id", next("n"), "x_user", id(user)));
        }
    }

    private void notify(JsonObject user, String type, String title, String content, String orderId) {
        t("notifications").add(obj("id", next("n"), "type", type, "title", title, "summary", content, "content", content,
                "createdAt", now(), "read", false, "data", obj("orderId", orderId), "x_user", id(user)));
    }

    private JsonObject userByPhone(String phone) {
        return where("users", user -> phone.equals(str(user, "phone"))).stream().findFirst().orElse(null);
    }

    private JsonObject owner(JsonObject user, JsonObject me) {
        return obj("_id", id(user), "nickName", str(user, "nickName"), "photo", str(user, "photo"),
                "title", str(user, "title"), "subscribed", has("follow", id(user), me));
    }

    private JsonObject vipLevel(JsonObject me) {
        return str(me, "x_expire") == null || str(me, "x_expire").compareTo(now()) < 0 ? null
                : where("vipLevels", level -> str(me, "x_level").equals(str(level, "uuid"))).stream().findFirst().orElse(null);
    }

    // ---- catalogue ----

    private JsonObject brand(JsonObject brand, JsonObject me, List<JsonObject> products) {
        if (brand == null) {
            return null;
        }
        JsonObject view = put(brand.deepCopy(), "collected", has("collect", id(brand), me));
        if (products != null) {
            view.add("products", arr(products.stream().map(p -> product(p, me, true)).collect(Collectors.toList())));
        }
        return view;
    }

    /** The products of the brand. */
    private List<JsonObject> productsOf(JsonObject brand) {
        return where("products", p -> id(brand).equals(str(p, "x_brand")));
    }

    /** A Product, or without its category a ProductCategoryString. */
    private JsonObject product(JsonObject product, JsonObject me, boolean withCategory) {
        JsonObject view = put(product.deepCopy(), "brand", brand(find("brands", str(product, "x_brand")), me, null),
                "likeCount", (int) num(product, "likeCount") + count("like", id(product)),
                "liked", has("like", id(product), me), "collected", has("collect", id(product), me));
        if (withCategory) {
            view.add("category", find("categories", str(product, "x_category")));
        }
        return view;
    }

    private JsonArray products(List<JsonObject> products, JsonObject me, boolean withCategory) {
        return arr(products.stream().map(p -> product(p, me, withCategory)).collect(Collectors.toList()));
    }

    private List<JsonObject> filtered(Call call, Predicate<JsonObject> test) {
        String purchased = call.q("can_be_purchased");
        String leased = call.q("can_be_leased");
        return where("products", p -> test.test(p)
                && (call.q("color") == null || call.q("color").equals(str(p, "x_color")))
                && (call.q("label_id") == null || strings(p, "x_labels").contains(call.q("label_id")))
                && (call.q("style_id") == null || strings(p, "x_styles").contains(call.q("style_id")))
                && (call.q("category_id") == null || call.q("category_id").equals(str(p, "x_category")))
                && (call.q("brand_id") == null || call.q("brand_id").equals(str(p, "x_brand")))
                && (call.q("sex") == null || str(p, "x_sex") == null || call.q("sex").equals(str(p, "x_sex")))
                && (call.q("key") == null || contains(str(p, "name"), call.q("key"))
                        || contains(str(find("brands", str(p, "x_brand")), "name"), call.q("key")))
                && (purchased == null || Boolean.parseBoolean(purchased) == flag(p, "can_be_purchased"))
                && (leased == null || Boolean.parseBoolean(leased) == flag(p, "can_be_leased")));
    }

    private JsonObject productOfSize(String sizeId) {
        for (JsonObject product : t("products")) {
            for (JsonElement size : product.getAsJsonArray("sizes")) {
                if (size.getAsJsonObject().get("id").getAsString().equals(sizeId)) {
                    return product;
                }
            }
        }
        throw new Fail(400, "服饰不存在");
    }

    private static JsonObject sizeOf(JsonObject product, String sizeId) {
        for (JsonElement size : product.getAsJsonArray("sizes")) {
            if (size.getAsJsonObject().get("id").getAsString().equals(sizeId)) {
                return size.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> categories(Call call, Predicate<JsonObject> test) {
        return where("categories", c -> test.test(c) && (call.q("sex") == null || str(c, "x_sex") == null
                || call.q("sex").equals(str(c, "x_sex"))));
    }

    // ---- articles, posts, comments ----

    private JsonObject article(JsonObject article, JsonObject me) {
        String id = id(article);
        return put(article.deepCopy(), "owner", owner(find("users", str(article, "x_user")), me),
                "commentCount", where("comments", c -> id.equals(str(c, "x_on"))).size(),
                "likeCount", (int) num(article, "likeCount") + count("collect", id),
                "collectedCount", (int) num(article, "collectedCount") + count("like", id),
                "niced", (int) num(article, "niced") + count("nice", id), "collected", has("collect", id, me));
    }

    private JsonArray articles(List<JsonObject> articles, JsonObject me) {
        return arr(articles.stream().map(a -> article(a, me)).collect(Collectors.toList()));
    }

    private JsonObject post(JsonObject post, JsonObject me) {
        String id = id(post);
        return put(post.deepCopy(), "owner", owner(find("users", str(post, "x_user")), me),
                "nice_count", (int) num(post, "nice_count") + count("nice", id), "niced_by_self", has("nice", id, me),
                "comments_count", where("comments", c -> id.equals(str(c, "x_on"))).size());
    }

    private JsonArray posts(List<JsonObject> posts, JsonObject me) {
        return arr(posts.stream().map(p -> post(p, me)).collect(Collectors.toList()));
    }

    private JsonObject comment(JsonObject comment, JsonObject me) {
        return put(comment.deepCopy(), "owner", owner(find("users", str(comment, "x_user")), me),
                "niceCount", (int) num(comment, "niceCount") + count("nice", id(comment)));
    }

    private JsonElement comments(String on, Call call, boolean hot) {
        JsonObject me = viewer(call);
        List<JsonObject> list = where("comments", c -> on != null && on.equals(str(c, "x_on")));
        list.sort(hot ? Comparator.comparingInt((JsonObject c) -> -comment(c, me).get("niceCount").getAsInt()) : NEWEST);
        list = hot ? list.subList(0, Math.min(3, list.size())) : page(list, call);
        return arr(list.stream().map(c -> comment(c, me)).collect(Collectors.toList()));
    }

    private JsonElement addComment(Call call, String table, String on, String missing) {
        JsonObject me = me(call);
        need(table, on, missing);
        if (call.s("content") == null || call.s("content").trim().isEmpty()) {
            throw new Fail(400, "评论内容不能为空");
        }
        JsonObject comment = obj("id", next("cm"), "content", call.s("content"), "createdAt", now(), "niceCount", 0,
                "x_user", id(me), "x_on", on);
        t("comments").add(comment);
        return obj("comment", comment(comment, me));
    }

    private JsonElement nice(Call call, String table, String id, String missing) {
        mark("nice", id(need(table, id, missing)), id(me(call)), true);
        return new JsonObject();
    }

    private JsonElement collect(Call call, String table, String id, String missing) {
        mark("collect", id(need(table, id, missing)), id(me(call)), call.b("collect"));
        return new JsonObject();
    }

    private List<JsonObject> people(Collection<String> ids, String name) {
        return ids.stream().map(id -> find("users", id))
                .filter(user -> user != null && contains(str(user, "nickName"), name)).collect(Collectors.toList());
    }

    // ---- cart and orders ----

    /** A checked line of the cart or of an order: a size to lease or buy, or a category to wash. */
    private JsonObject line(String kind, String object, int count) {
        if (count < 1) {
            throw new Fail(400, "数量不能小于1");
        }
        if (kind.equals("washing")) {
            need("categories", object, "洗衣类别不存在");
        } else {
            JsonObject product = productOfSize(object);
            if (flag(sizeOf(product, object), "stockout")) {
                throw new Fail(400, "库存不足");
            }
            if (!flag(product, kind.equals("leased") ? "can_be_leased" : "can_be_purchased")) {
                throw new Fail(400, kind.equals("leased") ? "该服饰不可订阅" : "该服饰不可购买");
            }
        }
        return obj("_id", next("cl"), "x_kind", kind, "x_object", object, "count", count);
    }

    private JsonObject cartItem(JsonObject line) {
        JsonObject item = obj("_id", id(line), "count", line.get("count").getAsInt());
        String object = str(line, "x_object");
        if (str(line, "x_kind").equals("washing")) {
            JsonObject category = find("categories", object);
            return put(item, "name", str(category, "name"), "image", str(category, "icon"), "category_id", object,
                    "wash_price", num(category, "washPrice"));
        }
        JsonObject product = productOfSize(object);
        return put(item, "name", str(product, "name"), "image", strings(product, "snapshots").get(0),
                "size", str(sizeOf(product, object), "size"), "size_id", object, "serial_number", str(product, "x_serial"),
                "discount_price", num(product, "discount_price"), "lease_price", num(product, "lease_price"),
                "sales_price", num(product, "sales_price"), "stockout", flag(sizeOf(product, object), "stockout"));
    }

    /** An order of the lines in CreateOrderDto's three lists (SizeDto: size_id or category_id, count). */
    private JsonObject newOrder(JsonObject me, JsonObject dto) {
        JsonObject order = obj("_id", next("o"), "order_id", "DH" + now().substring(0, 10).replace("-", "") + sequence,
                "status", "待确认", "owner", id(me), "need_fast", false, "createdAt", now(), "logistics", new JsonArray(),
                "x_user", id(me));
        JsonArray products = new JsonArray();
        for (String[] kind : CART_KINDS) {
            JsonArray items = new JsonArray();
            if (dto.has(kind[1]) && dto.get(kind[1]).isJsonArray()) {
                for (JsonElement size : dto.getAsJsonArray(kind[1])) {
                    JsonObject item = cartItem(line(kind[0], str(size.getAsJsonObject(), kind[0].equals("washing") ? "category_id" : "size_id"),
                            size.getAsJsonObject().get("count").getAsInt()));
                    items.add(item);
                    products.add(obj("image", str(item, "image"), "type", kind[2]));
                }
            }
            order.add(kind[1], items);
        }
        if (products.size() == 0) {
            throw new Fail(400, "请至少选中一件服饰");
        }
        order.add("products", products);
        t("orders").add(order);
        return order;
    }

    private static double sum(JsonObject order, String list, String price) {
        double total = 0;
        for (JsonElement item : order.getAsJsonArray(list)) {
            total += num(item.getAsJsonObject(), price) * num(item.getAsJsonObject(), "count");
        }
        return total;
    }

    private JsonArray costs(JsonObject order, boolean withCoupon) {
        JsonArray costs = new JsonArray();
        Object[] parts = {"订阅费用", sum(order, "subscribed", "lease_price"), "购买费用", sum(order, "purchased", "discount_price"),
                "洗衣费用", sum(order, "washing", "wash_price"), "6小时达服务", flag(order, "need_fast") ? 100.0 : 0.0,
                "满减优惠", withCoupon ? -num(find("coupons", str(order, "x_coupon")), "discount") : 0.0};
        for (int i = 0; i < parts.length; i += 2) {
            if ((Double) parts[i + 1] != 0) {
                costs.add(obj("key", parts[i], "value", parts[i + 1]));
            }
        }
        return costs;
    }

    private static double total(JsonArray costs) {
        double total = 0;
        for (JsonElement cost : costs) {
            total += cost.getAsJsonObject().get("value").getAsDouble();
        }
        return total;
    }

    private JsonObject order(JsonObject order) {
        JsonObject coupon = find("coupons", str(order, "x_coupon"));
        return put(order.deepCopy(), "cost", costs(order, true),
                "coupons", coupon == null ? new JsonArray() : arr(java.util.Collections.singletonList(coupon)));
    }

    private JsonObject myOrder(Call call, String orderId) {
        JsonObject order = need("orders", orderId, "订单不存在");
        if (!id(me(call)).equals(str(order, "x_user"))) {
            throw new Fail(400, "订单不存在");
        }
        return order;
    }

    private JsonObject editable(Call call) {
        JsonObject order = myOrder(call, call.s("order_id"));
        if (!"待确认".equals(str(order, "status")) && !"待支付".equals(str(order, "status"))) {
            throw new Fail(400, "订单已支付，不能修改");
        }
        return order;
    }

    private void confirm(JsonObject me, JsonObject order) {
        if (!"待确认".equals(str(order, "status"))) {
            return;
        }
        double total = total(costs(order, true));
        put(order, "status", total > 0 ? "待支付" : "待收货");
        order.getAsJsonArray("logistics").add(obj("state", total > 0 ? "订单已提交，等待支付" : "订单已提交，等待发货"));
        for (String[] kind : CART_KINDS) {
            for (JsonElement item : order.getAsJsonArray(kind[1])) {
                String object = str(item.getAsJsonObject(), kind[0].equals("washing") ? "category_id" : "size_id");
                t("cart").removeIf(line -> id(me).equals(str(line, "x_user")) && kind[0].equals(str(line, "x_kind"))
                        && object.equals(str(line, "x_object")));
            }
        }
        if (total <= 0) {
            lease(me, order);
        }
        if (order.has("x_coupon")) {
            put(find("coupons", str(order, "x_coupon")), "x_used", true);
        }
        notify(me, "订单信息", "订单已提交", "您的订单" + str(order, "order_id") + (total > 0 ? "已提交，请尽快支付" : "已提交，我们会尽快发货"),
                id(order));
    }

    private JsonObject consignee(Call call) {
        return obj("contact", call.s("contact"), "phone", call.s("phone"), "province", call.s("province"), "city", call.s("city"),
                "district", call.s("district"), "address", call.s("address"), "accurate", call.s("accurate"),
                "order_id", call.s("order_id"));
    }

    private JsonObject cartOrder(JsonObject me) {
        JsonArray leased = new JsonArray();
        for (JsonObject line : mine("cart", me)) {
            if ("leased".equals(str(line, "x_kind"))) {
                leased.add(obj("size_id", str(line, "x_object"), "count", line.get("count").getAsInt()));
            }
        }
        return newOrder(me, obj("subscribed", leased));
    }

    private void subscribe(JsonObject me, JsonObject level) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        put(me, "x_level", str(level, "uuid"), "x_begin", now(), "x_deposit", Math.max(num(level, "deposit"), num(me, "x_deposit")),
                "x_expire", format.format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)));
    }

    private void lease(JsonObject me, JsonObject order) {
        for (JsonElement item : order.getAsJsonArray("subscribed")) {
            JsonObject lease = item.getAsJsonObject();
            t("leases").add(obj("lease_id", next("le"), "name", str(lease, "name"), "image", str(lease, "image"),
                    "size", str(lease, "size"), "serial_number", str(lease, "serial_number"), "status", "待归还",
                    "createdAt", now(), "price", num(lease, "lease_price"), "x_user", id(me)));
        }
    }

    /** The payment service's notice that the bill of a payment type (ORDER, VIP, COMPENSATE) and id was paid. */
    void paid(String paymentType, String id) {
        if ("ORDER".equals(paymentType)) {
            JsonObject order = need("orders", id, "订单不存在");
            if ("待支付".equals(str(order, "status"))) {
                put(order, "status", "待收货");
                order.getAsJsonArray("logistics").add(obj("state", "支付成功，等待发货"));
                lease(find("users", str(order, "x_user")), order);
            }
        } else if ("VIP".equals(paymentType)) {
            JsonObject subscription = need("subscriptions", id, "会员订单不存在");
            subscribe(find("users", str(subscription, "x_user")),
                    where("vipLevels", level -> str(subscription, "x_level").equals(str(level, "uuid"))).get(0));
        } else {
            where("leases", l -> l.has("compensate") && id.equals(str(l.getAsJsonObject("compensate"), "compensate_id")))
                    .forEach(l -> put(l, "status", "已归还"));
        }
    }

    private int left(JsonObject me, String levelKey, String usedKey) {
        return Math.max(0, (int) num(vipLevel(me), levelKey) - (int) num(me, usedKey));
    }

    private JsonElement book(Call call, String levelKey, String usedKey, String none) {
        JsonObject me = me(call);
        if (left(me, levelKey, usedKey) <= 0) {
            throw new Fail(400, none);
        }
        put(me, usedKey, (int) num(me, usedKey) + 1);
        t("bookings").add(put(call.body.deepCopy(), "x_user", id(me), "x_kind", levelKey, "x_at", now()));
        return new JsonObject();
    }

    private JsonObject myCoupon(JsonObject me, String couponId) {
        JsonObject coupon = find("coupons", couponId);
        if (coupon == null || !id(me).equals(str(coupon, "x_user")) || flag(coupon, "x_used")) {
            throw new Fail(400, "优惠券不可用");
        }
        return coupon;
    }

    // ---- the endpoints of RemoteService ----

    private void routes() {
        BackendServer s = server;
        // 登录与账号
        s.on("GET smscode", c -> {
            if (c.q("phone") == null) {
                throw new Fail(400, "请输入正确的手机号");
            }
            server.sendSmsCode(c.q("phone"), c.q("nationcode") == null ? "86" : c.q("nationcode"));
            return new JsonObject();
        });
        s.on("POST user/smscode/login", c -> {
            server.checkSmsCode(c.s("phone"), c.s("code"));
            JsonObject user = userByPhone(c.s("phone"));
            return login(c, user != null ? user : newUser("phone", c.s("phone"), "realPhone", c.s("phone")));
        });
        s.on("POST user/wechat/login", c -> {
            if (c.s("open_id") == null || c.s("access_token") == null) {
                throw new Fail(400, "微信授权失败");
            }
            JsonObject user = where("users", u -> c.s("open_id").equals(str(u, "x_openid"))).stream().findFirst().orElse(null);
            return login(c, user != null ? user : newUser("x_openid", c.s("open_id")));
        });
        s.on("GET user/logout", c -> {
            sessions.remove(c.token);
            c.setCookie = "token=; Path=/; Max-Age=0";
            return new JsonObject();
        });
        s.on("POST user/supplement/phone", c -> {
            JsonObject me = me(c);
            server.checkSmsCode(c.s("phone"), c.s("smscode"));
            JsonObject other = userByPhone(c.s("phone"));
            if (other != null && other != me) {
                throw new Fail(400, "该手机号已绑定其他账号");
            }
            put(me, "phone", c.s("phone"), "realPhone", c.s("phone"));
            return obj("token", session(c, me));
        });
        s.on("POST user/phone/modify", c -> {
            JsonObject me = me(c);
            if (!String.valueOf(c.s("old_phone")).equals(str(me, "phone"))) {
                throw new Fail(400, "原手机号不正确");
            }
            // the code goes to the phone the account has now
            server.checkSmsCode(c.s("old_phone"), c.s("smscode"));
            if (userByPhone(c.s("new_phone")) != null) {
                throw new Fail(400, "该手机号已绑定其他账号");
            }
            put(me, "phone", c.s("new_phone"), "realPhone", c.s("new_phone"));
            return new JsonObject();
        });
        // 个人资料
        s.on("GET user/basicInfo", c -> obj("user", me(c)));
        s.on("POST user/body", c -> {
            put(me(c), "weight", c.i("weight"), "height", c.i("height"), "age", c.i("age"));
            return new JsonObject();
        });
        s.on("POST user/sex", c -> {
            if (!"男".equals(c.s("sex")) && !"女".equals(c.s("sex"))) {
                throw new Fail(400, "性别不正确");
            }
            put(me(c), "sex", c.s("sex"));
            return new JsonObject();
        });
        s.on("POST user/styles", c -> {
            JsonObject me = me(c);
            JsonArray styles = new JsonArray();
            c.body.getAsJsonArray("styles").forEach(id -> styles.add(put(need("styles", id.getAsString(), "风格不存在").deepCopy(), "checked", true)));
            put(me, "styles", styles);
            return new JsonObject();
        });
        s.on("POST user/cover", c -> {
            put(me(c), "x_cover", c.s("cover"));
            return new JsonObject();
        });
        s.on("POST user/photo", c -> {
            put(me(c), "photo", c.s("photo"));
            return new JsonObject();
        });
        s.on("POST user/nickname", c -> {
            JsonObject me = me(c);
            if (c.s("nickname") != null) {
                put(me, "nickName", c.s("nickname"));
            }
            if (c.s("title") != null) {
                put(me, "title", c.s("title"));
            }
            return new JsonObject();
        });
        s.on("POST user/real/auth", c -> {
            JsonObject me = me(c);
            if (flag(me, "certified")) {
                throw new Fail(400, "您已完成实名认证");
            }
            if (c.s("real_name") == null || c.s("id_no") == null || !c.s("id_no").matches("\\d{15}|\\d{17}[\\dXx]")) {
                throw new Fail(400, "身份证号码格式不正确");
            }
            put(me, "realName", c.s("real_name"), "certified", true);
            return new JsonObject();
        });
        // 地址
        s.on("GET user/addresses", c -> obj("addresses", me(c).get("addresses")));
        s.on("POST user/address/create", c -> {
            JsonObject address = put(c.body.deepCopy(), "id", next("ad"));
            me(c).getAsJsonArray("addresses").add(address);
            return address;
        });
        s.on("POST user/address/modify", c -> {
            for (JsonElement address : me(c).getAsJsonArray("addresses")) {
                if (String.valueOf(c.s("address_id")).equals(id(address.getAsJsonObject()))) {
                    c.body.entrySet().forEach(e -> address.getAsJsonObject().add(e.getKey(), e.getValue()));
                    address.getAsJsonObject().remove("address_id");
                    return new JsonObject();
                }
            }
            throw new Fail(400, "地址不存在");
        });
        s.on("POST user/address/delete", c -> {
            JsonArray addresses = me(c).getAsJsonArray("addresses");
            for (int i = 0; i < addresses.size(); i++) {
                if (String.valueOf(c.s("address_id")).equals(id(addresses.get(i).getAsJsonObject()))) {
                    addresses.remove(i);
                    return new JsonObject();
                }
            }
            throw new Fail(400, "地址不存在");
        });
        s.on("GET user/address/recent", c -> {
            JsonObject me = me(c);
            JsonArray addresses = me.getAsJsonArray("addresses");
            JsonObject recent = me.has("x_recent") ? me.getAsJsonObject("x_recent") : addresses.size() == 0 ? new JsonObject()
                    : addresses.get(addresses.size() - 1).getAsJsonObject();
            return obj("address", obj("contact", str(recent, "contact"), "phone", str(recent, "phone"), "province", str(recent, "province"),
                    "city", str(recent, "city"), "district", str(recent, "district"), "address", str(recent, "address"),
                    "accurate", str(recent, "accurate")));
        });
        // 会员
        s.on("GET user/vip/levels", c -> obj("vips", arr(t("vipLevels"))));
        s.on("GET user/vip", c -> {
            JsonObject me = me(c);
            JsonObject level = vipLevel(me);
            return obj("subscription", level == null ? obj("vip", false)
                    : obj("vip", true, "level", level, "begin", str(me, "x_begin"), "expire", str(me, "x_expire")));
        });
        s.on("GET user/vip/promotion", c -> obj("coupon", where("promotions", p -> flag(p, "x_vip")).get(0)));
        s.on("POST user/vip/purchase", c -> {
            JsonObject me = me(c);
            JsonObject level = where("vipLevels", l -> String.valueOf(c.s("uuid")).equals(str(l, "uuid"))).stream().findFirst()
                    .orElseThrow(() -> new Fail(400, "会员等级不存在"));
            JsonObject coupon = c.s("coupon_id") == null ? null : find("promotions", c.s("coupon_id")) != null
                    ? find("promotions", c.s("coupon_id")) : myCoupon(me, c.s("coupon_id"));
            double couponPrice = num(coupon, "discount");
            // the member price is the level's price at its discount (VipLevel.getDiscountPrice), in cents
            double total = Math.max(0, Math.round((num(level, "price") * num(level, "discount")
                    + Math.max(0, num(level, "deposit") - num(me, "x_deposit")) - couponPrice) * 100) / 100.0);
            JsonObject subscription = obj("_id", next("vp"), "totalPrice", total, "couponPrice", couponPrice);
            t("subscriptions").add(put(subscription.deepCopy(), "x_user", id(me), "x_level", str(level, "uuid")));
            if (total <= 0) {
                subscribe(me, level);
            }
            return obj("subscription", subscription);
        });
        s.on("GET user/consult/last", c -> obj("count", left(me(c), "modelling", "x_consults")));
        s.on("POST consult", c -> book(c, "modelling", "x_consults", "您当月剩余预约次数为0"));
        s.on("GET user/measure/last", c -> obj("count", left(me(c), "measure", "x_measures")));
        s.on("POST user/measure", c -> book(c, "measure", "x_measures", "您当月剩余上门量体次数为0"));
        s.on("GET user/lease/last", c -> {
            JsonObject me = me(c);
            return obj("last", Math.max(0, (int) num(vipLevel(me), "x_leases") - where("leases",
                    l -> id(me).equals(str(l, "x_user")) && !"已归还".equals(str(l, "status"))).size()));
        });
        // 押金、归还与赔偿
        // the app reads the deposit in fen (分) and shows it divided by 100
        s.on("GET user/deposit", c -> obj("deposit", num(me(c), "x_deposit") * 100));
        s.on("POST user/deposit/refund", c -> {
            JsonObject me = me(c);
            if (mine("leases", me).stream().anyMatch(l -> !"已归还".equals(str(l, "status")))) {
                throw new Fail(400, "您还有未归还的服饰，暂不能退还押金");
            }
            if (num(me, "x_deposit") <= 0) {
                throw new Fail(400, "您没有可退还的押金");
            }
            notify(me, "服务信息", "押金退还", "您的押金" + num(me, "x_deposit") + "元已退还", null);
            put(me, "x_deposit", 0);
            return new JsonObject();
        });
        s.on("GET user/products/return", c -> obj("items", arr(mine("leases", me(c)))));
        s.on("POST order/apply/return", c -> {
            JsonObject me = me(c);
            if (!c.body.has("pickup") || str(c.body.getAsJsonObject("pickup"), "contact") == null) {
                throw new Fail(400, "请填写取件地址");
            }
            List<JsonObject> leases = new ArrayList<>();
            for (JsonElement id : c.body.getAsJsonArray("lease_ids")) {
                JsonObject lease = find("leases", id.getAsString());
                if (lease == null || !id(me).equals(str(lease, "x_user")) || !"待归还".equals(str(lease, "status"))) {
                    throw new Fail(400, "只有待归还的服饰可以申请归还");
                }
                leases.add(lease);
            }
            leases.forEach(lease -> put(lease, "status", "归还中", "x_pickup", c.body.get("pickup")));
            return new JsonObject();
        });
        s.on("POST order/lease/status", c -> obj("status", str(need("leases", c.q("lease_id"), "订阅记录不存在"), "status")));
        s.on("GET order/compensate/status", c -> obj("status", str(where("leases", l -> l.has("compensate")
                && String.valueOf(c.q("compensate_id")).equals(str(l.getAsJsonObject("compensate"), "compensate_id"))).stream()
                .findFirst().orElseThrow(() -> new Fail(400, "赔偿单不存在")), "status")));
        // 优惠券与优惠码
        s.on("GET promotions", c -> obj("coupons", arr(where("promotions", p -> !flag(p, "x_vip")))));
        s.on("GET coupons/take", c -> {
            JsonObject me = me(c);
            JsonObject promotion = need("promotions", c.q("promotion_id"), "优惠券不存在");
            if (mine("coupons", me).stream().anyMatch(coupon -> id(promotion).equals(str(coupon, "x_promotion")))) {
                throw new Fail(400, "您已领取过该优惠券");
            }
            t("coupons").add(put(promotion.deepCopy(), "_id", next("cp"), "x_user", id(me), "x_promotion", id(promotion), "x_used", false));
            return new JsonObject();
        });
        s.on("GET coupons", c -> {
            List<JsonObject> coupons = mine("coupons", me(c));
            if (c.q("used") == null) {
                return obj("count", coupons.stream().filter(coupon -> !flag(coupon, "x_used") && String.valueOf(c.q("type")).equals(str(coupon, "type"))
                        && num(coupon, "condition") <= Double.parseDouble(c.q("amount")) && str(coupon, "expire").compareTo(now()) > 0).count());
            }
            return obj("coupons", arr(page(coupons.stream().filter(coupon -> flag(coupon, "x_used") == Boolean.parseBoolean(c.q("used")))
                    .collect(Collectors.toList()), c)));
        });
        s.on("GET user/promocodes", c -> obj("promocodes", arr(mine("promocodes", me(c)))));
        s.on("GET user/promocodes/types", c -> obj("types", arr(t("promoCodeTypes"))));
        s.on("GET user/promocodes/ranges", c -> obj("ranges", arr(t("promoCodeRanges"))));
        // 购物车
        s.on("POST user/cart/add", c -> {
            JsonObject me = me(c);
            String kind = "租赁".equals(c.s("type")) || "订阅".equals(c.s("type")) ? "leased" : "购买".equals(c.s("type")) ? "purchased"
                    : "洗衣".equals(c.s("type")) ? "washing" : null;
            if (kind == null) {
                throw new Fail(400, "类型不正确");
            }
            JsonObject line = line(kind, c.s("object"), c.i("count"));
            JsonObject same = mine("cart", me).stream().filter(l -> kind.equals(str(l, "x_kind")) && str(line, "x_object").equals(str(l, "x_object")))
                    .findFirst().orElse(null);
            if (same != null) {
                put(same, "count", same.get("count").getAsInt() + c.i("count"));
            } else {
                t("cart").add(put(line, "x_user", id(me)));
            }
            return new JsonObject();
        });
        s.on("POST user/cart/modify/count", c -> {
            JsonObject line = need("cart", c.s("cart_id"), "购物车中没有该服饰");
            if (!id(me(c)).equals(str(line, "x_user"))) {
                throw new Fail(400, "购物车中没有该服饰");
            }
            put(line, "count", line(str(line, "x_kind"), str(line, "x_object"), c.i("count")).get("count"));
            return new JsonObject();
        });
        s.on("POST user/cart/delete", c -> {
            JsonObject me = me(c);
            List<String> ids = strings(c.body, "cart_ids");
            t("cart").removeIf(line -> id(me).equals(str(line, "x_user")) && ids.contains(id(line)));
            return new JsonObject();
        });
        s.on("GET user/cart", c -> {
            List<JsonObject> lines = mine("cart", me(c));
            JsonObject cart = new JsonObject();
            for (String[] kind : CART_KINDS) {
                cart.add(kind[0], arr(lines.stream().filter(l -> kind[0].equals(str(l, "x_kind"))).map(this::cartItem).collect(Collectors.toList())));
            }
            return cart;
        });
        s.on("GET user/cart/count", c -> obj("count", mine("cart", me(c)).stream().mapToInt(l -> l.get("count").getAsInt()).sum()));
        // 订单
        s.on("POST order/precreate", c -> obj("order", order(newOrder(me(c), c.body))));
        s.on("POST user/orders/create", c -> {
            JsonObject me = me(c);
            JsonObject order = cartOrder(me);
            if (c.body.has("consignee") && c.body.get("consignee").isJsonObject()) {
                order.add("receiver", c.body.get("consignee"));
            }
            confirm(me, order);
            return obj("orders", arr(java.util.Collections.singletonList(order(order))));
        });
        s.on("POST user/orders/valid", c -> {
            JsonObject order = cartOrder(me(c));
            t("orders").remove(order);
            return obj("costs", costs(order, false));
        });
        s.on("GET order/detail", c -> obj("order", order(myOrder(c, c.q("order_id")))));
        s.on("POST order/express", c -> {
            put(editable(c), "need_fast", c.b("need_fast"));
            return new JsonObject();
        });
        s.on("POST order/coupon", c -> {
            JsonObject order = editable(c);
            JsonObject coupon = myCoupon(me(c), c.s("coupon_id"));
            if (total(costs(order, false)) < num(coupon, "condition")) {
                throw new Fail(400, "未达到优惠券使用条件");
            }
            put(order, "x_coupon", id(coupon));
            return new JsonObject();
        });
        s.on("POST order/receiver", c -> {
            put(editable(c), "receiver", consignee(c));
            put(me(c), "x_recent", consignee(c));
            return new JsonObject();
        });
        s.on("POST order/washing/return", c -> {
            put(editable(c), "washing_return", consignee(c));
            return new JsonObject();
        });
        s.on("POST order/confirm", c -> {
            JsonObject order = editable(c);
            if (!order.has("receiver")) {
                throw new Fail(400, "请先补全地址信息");
            }
            if (order.getAsJsonArray("washing").size() > 0 && !order.has("washing_return")) {
                throw new Fail(400, "请先补全归还地址信息");
            }
            confirm(me(c), order);
            return new JsonObject();
        });
        s.on("POST order/status", c -> obj("status", str(myOrder(c, c.s("order_id")), "status")));
        s.on("GET order/status", c -> obj("status", str(myOrder(c, c.q("order_id")), "status")));
        s.on("GET orders", c -> {
            List<JsonObject> orders = mine("orders", me(c)).stream().filter(o -> c.q("status") == null
                    ? !"待确认".equals(str(o, "status")) : c.q("status").equals(str(o, "status"))).sorted(NEWEST).collect(Collectors.toList());
            return obj("orders", arr(page(orders, c).stream().map(this::order).collect(Collectors.toList())));
        });
        // 通知
        s.on("GET user/notification/types", c -> obj("types", seed.get("notificationTypes")));
        s.on("GET user/notifications", c -> obj("notifications", arr(page(mine("notifications", me(c)).stream()
                .filter(n -> c.q("type") == null || c.q("type").equals(str(n, "type"))).sorted(NEWEST).collect(Collectors.toList()), c))));
        s.on("GET user/notifications/count/unread", c -> obj("unread", mine("notifications", me(c)).stream().filter(n -> !flag(n, "read")).count()));
        s.on("POST user/notifications/read", c -> {
            JsonObject me = me(c);
            put(mine("notifications", me).stream().filter(n -> String.valueOf(c.s("notification_id")).equals(id(n))).findFirst()
                    .orElseThrow(() -> new Fail(400, "消息不存在")), "read", true);
            return new JsonObject();
        });
        s.on("POST user/notifications/readall", c -> {
            mine("notifications", me(c)).forEach(n -> put(n, "read", true));
            return new JsonObject();
        });
        s.on("POST user/notifications/delete", c -> {
            JsonObject me = me(c);
            if (!t("notifications").removeIf(n -> id(me).equals(str(n, "x_user")) && String.valueOf(c.s("notification_id")).equals(id(n)))) {
                throw new Fail(400, "消息不存在");
            }
            return new JsonObject();
        });
        // 分类、品牌、标签与其他目录
        s.on("GET categories", c -> obj("categories", arr(categories(c, x -> true))));
        s.on("GET user/categories", c -> obj("categories", arr(categories(c, x -> true))));
        s.on("GET home/categories/hot", c -> obj("categories", arr(categories(c, x -> flag(x, "x_hot")))));
        s.on("GET category/sizes/name", c -> obj("sizes", need("categories", c.q("category_id"), "分类不存在").get("x_sizes")));
        s.on("GET styles", c -> {
            JsonObject me = viewer(c);
            List<String> chosen = new ArrayList<>();
            if (me != null) {
                me.getAsJsonArray("styles").forEach(style -> chosen.add(id(style.getAsJsonObject())));
            }
            return obj("styles", arr(t("styles").stream().map(style -> put(style.deepCopy(), "checked", chosen.contains(id(style))))
                    .collect(Collectors.toList())));
        });
        s.on("GET user/scenes", c -> obj("scenes", arr(t("scenes"))));
        s.on("GET colors", c -> obj("colors", arr(t("colors"))));
        s.on("GET labels", c -> obj("labels", arr(where("labels", l -> c.qi("hot", 0) == 0 || flag(l, "x_hot")))));
        s.on("GET supportCities", c -> obj("cities", seed.get("cities")));
        s.on("GET logistics", c -> obj("logistics", arr(t("logistics"))));
        s.on("GET campaigns", c -> obj("campaigns", arr(t("campaigns"))));
        s.on("GET user/ads", c -> obj("ads", arr(t("ads"))));
        s.on("GET version", c -> obj("version", seed.get("version")));
        s.on("GET brands", c -> obj("brands", arr(t("brands").stream().map(b -> brand(b, viewer(c), null)).collect(Collectors.toList()))));
        s.on("GET user/brands", c -> obj("brands", arr(t("brands").stream().map(b -> brand(b, viewer(c), null)).collect(Collectors.toList()))));
        s.on("GET brands/hot", c -> obj("brands", arr(where("brands", b -> flag(b, "x_hot")).stream().map(b -> brand(b, viewer(c), null))
                .collect(Collectors.toList()))));
        s.on("GET brands/recommend/designers", c -> obj("brands", arr(where("brands", b -> flag(b, "x_designer")).stream()
                .map(b -> brand(b, viewer(c), null)).collect(Collectors.toList()))));
        s.on("GET brands/recommends", c -> obj("recommends", arr(where("brands", b -> flag(b, "x_recommend")).stream()
                .map(b -> brand(b, viewer(c), productsOf(b))).collect(Collectors.toList()))));
        s.on("GET brand/detail", c -> {
            JsonObject brand = need("brands", c.q("brand_id"), "品牌不存在");
            return obj("brand", brand(brand, viewer(c), productsOf(brand)));
        });
        s.on("GET brand/content/count", c -> obj("count", where("products", p -> String.valueOf(c.q("brand_id")).equals(str(p, "x_brand"))).size()));
        s.on("POST brand/collect", c -> collect(c, "brands", c.s("brand_id"), "品牌不存在"));
        // 服饰
        s.on("GET products", c -> obj("products", products(page(filtered(c, p -> true), c), viewer(c), true)));
        s.on("GET products/limited", c -> obj("products", products(filtered(c, p -> flag(p, "x_limited")), viewer(c), true)));
        s.on("GET products/discounts", c -> obj("products", products(page(filtered(c,
                p -> num(p, "discount_price") < num(p, "sales_price")), c), viewer(c), true)));
        s.on("GET products/goodshops", c -> obj("goodshops", arr(where("brands", b -> flag(b, "x_shop")).stream()
                .map(b -> brand(b, viewer(c), filtered(c, p -> id(b).equals(str(p, "x_brand"))))).collect(Collectors.toList()))));
        s.on("GET products/dresshere", c -> {
            JsonObject self = where("brands", b -> flag(b, "x_self")).get(0);
            return obj("dresshere", brand(self, viewer(c), filtered(c, p -> id(self).equals(str(p, "x_brand")))));
        });
        s.on("GET products/dresshere/hybird", c -> {
            JsonObject self = where("brands", b -> flag(b, "x_self")).get(0);
            return obj("dresshere", products(page(filtered(c, p -> id(self).equals(str(p, "x_brand"))), c), viewer(c), true));
        });
        s.on("GET home/products/dresshere", c -> {
            JsonObject self = where("brands", b -> flag(b, "x_self")).get(0);
            return obj("products", products(productsOf(self), viewer(c), false));
        });
        s.on("GET products/detail", c -> obj("detail", need("products", c.q("product_id"), "服饰不存在").get("x_detail")));
        s.on("GET products/sizes", c -> obj("sizes", need("products", c.q("product_id"), "服饰不存在").get("sizes")));
        s.on("GET products/related", c -> {
            JsonObject product = need("products", c.q("product_id"), "服饰不存在");
            return obj("related", products(where("products", p -> p != product && (str(product, "x_category").equals(str(p, "x_category"))
                    || str(product, "x_brand").equals(str(p, "x_brand")))), viewer(c), false));
        });
        s.on("GET products/related/witharticle", c -> obj("related", products(strings(need("articles", c.q("article_id"), "文章不存在"),
                "x_products").stream().map(id -> find("products", id)).collect(Collectors.toList()), viewer(c), false)));
        s.on("GET products/collected/count", c -> obj("count", count("collect", id(need("products", c.q("product_id"), "服饰不存在")))));
        s.on("GET user/products/likes/count", c -> obj("count", product(need("products", c.q("_id"), "服饰不存在"), null, false).get("likeCount")));
        s.on("GET user/products/highValue", c -> BackendServer.GSON.toJsonTree(t("products").stream().mapToDouble(p -> num(p, "sales_price")).max().orElse(0)));
        s.on("POST product/collect", c -> collect(c, "products", c.s("product_id"), "服饰不存在"));
        s.on("POST user/like", c -> {
            JsonObject me = me(c);
            String origin = c.s("origin");
            if (find("products", origin) == null && find("articles", origin) == null) {
                throw new Fail(400, "内容不存在");
            }
            mark("like", origin, id(me), !has("like", origin, me));
            return new JsonObject();
        });
        s.on("GET user/products/comments", c -> obj("comments", arr(page(where("productComments",
                pc -> String.valueOf(c.q("product_id")).equals(str(pc, "x_product"))), c).stream()
                .map(pc -> put(pc.deepCopy(), "nice", (int) num(pc, "nice") + count("nice", id(pc)))).collect(Collectors.toList()))));
        s.on("POST user/products/comment/nice", c -> nice(c, "productComments", c.s("comment_id"), "评论不存在"));
        s.on("GET products/guessyoulike", c -> {
            JsonObject me = viewer(c);
            List<JsonObject> list = where("products", p -> !has("collect", id(p), me));
            list.sort(Comparator.comparingInt(p -> -product(p, null, false).get("likeCount").getAsInt()));
            return obj("products", products(page(list, c), me, false));
        });
        s.on("GET recommend/products", c -> {
            c.query.put("pageIndex", "0");
            c.query.put("pageSize", "6");
            return recommended(c);
        });
        s.on("GET recommend/products/more", this::recommended);
        // 搜索
        s.on("GET app/search", c -> {
            JsonObject me = viewer(c);
            String type = c.q("type") == null ? "全部" : c.q("type");
            String key = c.q("key");
            JsonObject result = new JsonObject();
            if (type.equals("全部") || type.equals("用户")) {
                result.add("users", arr(page(where("users", u -> str(u, "nickName") != null && contains(str(u, "nickName"), key)), c)
                        .stream().map(u -> owner(u, me)).collect(Collectors.toList())));
            }
            if (type.equals("全部") || type.equals("商品")) {
                result.add("products", products(page(filtered(c, p -> true), c), me, true));
            }
            if (type.equals("全部") || type.equals("品牌")) {
                result.add("brands", arr(page(where("brands", b -> contains(str(b, "name"), key)), c).stream()
                        .map(b -> brand(b, me, productsOf(b))).collect(Collectors.toList())));
            }
            if (type.equals("全部") || type.equals("资讯")) {
                result.add("articles", articles(page(where("articles", a -> contains(str(a, "title"), key)
                        || contains(str(a, "summary"), key)), c), me));
            }
            if (type.equals("全部") || type.equals("社区")) {
                result.add("posts", posts(page(where("posts", p -> contains(str(p, "content"), key)), c), me));
            }
            return obj("result", result);
        });
        // 资讯
        s.on("GET articles", c -> obj("articles", articles(page(where("articles", a -> c.q("type") == null
                || c.q("type").equals(str(a, "x_type"))).stream().sorted(NEWEST).collect(Collectors.toList()), c), viewer(c))));
        s.on("GET home/articles", c -> obj("articles", articles(t("articles").stream().sorted(NEWEST).limit(4).collect(Collectors.toList()), viewer(c))));
        s.on("GET specials", c -> obj("articles", articles(where("articles", a -> flag(a, "x_special")), viewer(c))));
        s.on("GET home/dianping", c -> obj("dianpings", articles(where("articles", a -> flag(a, "x_dianping")), viewer(c))));
        s.on("GET articles/detail", c -> obj("article", article(need("articles", c.q("_id"), "文章不存在"), viewer(c))));
        s.on("GET articles/comments", c -> obj("comments", comments(c.q("_id"), c, false)));
        s.on("GET articles/comments/simple", c -> obj("comments", comments(c.q("_id"), c, true)));
        s.on("POST articles/comment", c -> {
            addComment(c, "articles", c.s("article_id"), "文章不存在");
            return new JsonObject();
        });
        s.on("POST articles/comment/nice", c -> {
            if (find("posts", str(need("comments", c.s("comment_id"), "评论不存在"), "x_on")) != null) {
                throw new Fail(400, "评论不存在");
            }
            return nice(c, "comments", c.s("comment_id"), "评论不存在");
        });
        s.on("POST articles/nice", c -> nice(c, "articles", c.s("article_id"), "文章不存在"));
        s.on("POST articles/collect", c -> collect(c, "articles", c.s("article_id"), "文章不存在"));
        s.on("GET articles/brand/remark", c -> obj("remarks", comments(c.q("brand_id"), c, false)));
        s.on("GET collects", c -> {
            JsonObject me = me(c);
            String table = "BRAND".equals(c.q("type")) ? "brands" : "ARTICLE".equals(c.q("type")) ? "articles" : "products";
            List<JsonObject> rows = page(where(table, row -> has("collect", id(row), me)
                    && (contains(str(row, "name"), c.q("key")) || contains(str(row, "title"), c.q("key")))), c);
            return obj("collects", arr(rows.stream().map(row -> table.equals("brands") ? brand(row, me, null)
                    : table.equals("articles") ? article(row, me) : product(row, me, true)).collect(Collectors.toList())));
        });
        // 社区
        s.on("GET social/post/types", c -> obj("types", seed.get("postTypes")));
        s.on("GET social/posts/squares", c -> {
            String type = c.q("type");
            List<JsonObject> list = where("posts", p -> type == null || "最新".equals(type) || "热门".equals(type) || type.equals(str(p, "x_type")));
            list.sort("热门".equals(type) ? Comparator.comparingInt((JsonObject p) -> -post(p, null).get("nice_count").getAsInt()) : NEWEST);
            return obj("posts", posts(page(list, c), viewer(c)));
        });
        s.on("GET social/posts", c -> obj("posts", posts(page(where("posts", p -> String.valueOf(c.q("user_id")).equals(str(p, "x_user")))
                .stream().sorted(NEWEST).collect(Collectors.toList()), c), viewer(c))));
        s.on("GET home/social/rank", c -> {
            List<JsonObject> list = new ArrayList<>(t("posts"));
            list.sort(Comparator.comparingInt((JsonObject p) -> -post(p, null).get("nice_count").getAsInt()));
            return obj("posts", posts(list.subList(0, Math.min(10, list.size())), viewer(c)));
        });
        s.on("POST social/publish", c -> {
            JsonObject me = me(c);
            if ((c.s("content") == null || c.s("content").trim().isEmpty()) && strings(c.body, "images").isEmpty()) {
                throw new Fail(400, "请输入内容");
            }
            t("posts").add(obj("_id", next("po"), "content", c.s("content"), "images", c.body.has("images") ? c.body.get("images") : new JsonArray(),
                    "createdAt", now(), "nice_count", 0, "x_user", id(me)));
            return new JsonObject();
        });
        s.on("POST social/post/modify", c -> {
            put(ownPost(c, "只能修改自己的动态"), "content", c.s("content"), "images", c.body.has("images") ? c.body.get("images") : new JsonArray());
            return new JsonObject();
        });
        s.on("POST social/post/delete", c -> {
            JsonObject post = ownPost(c, "只能删除自己的动态");
            t("posts").remove(post);
            t("comments").removeIf(comment -> id(post).equals(str(comment, "x_on")));
            return new JsonObject();
        });
        s.on("POST social/post/nice", c -> nice(c, "posts", c.s("post_id"), "动态不存在"));
        s.on("POST social/post/comment", c -> addComment(c, "posts", c.s("post_id"), "动态不存在"));
        s.on("POST social/post/comments/nice", c -> nice(c, "comments", c.s("comment_id"), "评论不存在"));
        s.on("GET social/post/comments/simple", c -> obj("comments", comments(c.q("post_id"), c, true)));
        s.on("GET social/posts/comments", c -> obj("comments", comments(c.q("post_id"), c, false)));
        s.on("POST app/social/delete/comment", c -> {
            JsonObject comment = need("comments", c.s("comment_id"), "评论不存在");
            if (!id(me(c)).equals(str(comment, "x_user"))) {
                throw new Fail(400, "只能删除自己的评论");
            }
            t("comments").remove(comment);
            return new JsonObject();
        });
        s.on("GET social/user/info", c -> {
            JsonObject user = need("users", c.q("user_id"), "找不到该用户");
            return obj("info", obj("cover", str(user, "x_cover"), "nickname", str(user, "nickName"), "title", str(user, "title")));
        });
        s.on("POST social/subscribe", c -> {
            JsonObject me = me(c);
            JsonObject user = need("users", c.s("user_id"), "找不到该用户");
            if (user == me) {
                throw new Fail(400, "不能关注自己");
            }
            mark("follow", id(user), id(me), c.b("subscribe"));
            return new JsonObject();
        });
        s.on("GET social/fans", c -> {
            JsonObject me = me(c);
            return obj("fans", arr(page(people(marks.getOrDefault("follow " + id(me), new LinkedHashSet<>()), c.q("name")), c).stream()
                    .map(u -> obj("_id", id(u), "nickname", str(u, "nickName"), "photo", str(u, "photo"), "title", str(u, "title"),
                            "subscribed", has("follow", id(u), me))).collect(Collectors.toList())));
        });
        s.on("GET social/subscribed", c -> {
            JsonObject me = me(c);
            List<String> followed = t("users").stream().map(Endpoints::id).filter(id -> has("follow", id, me)).collect(Collectors.toList());
            return obj("subscribed", arr(page(people(followed, c.q("name")), c).stream()
                    .map(u -> obj("user_id", id(u), "nickname", str(u, "nickName"), "photo", str(u, "photo"), "title", str(u, "title")))
                    .collect(Collectors.toList())));
        });
    }

    private JsonElement recommended(Call call) {
        JsonObject me = viewer(call);
        List<String> styles = new ArrayList<>();
        if (me != null) {
            me.getAsJsonArray("styles").forEach(style -> styles.add(id(style.getAsJsonObject())));
        }
        List<JsonObject> list = new ArrayList<>(t("products"));
        list.sort(Comparator.comparingInt(p -> strings(p, "x_styles").stream().anyMatch(styles::contains) ? 0 : 1));
        return products(page(list, call), me, false);
    }

    private JsonObject ownPost(Call call, String notOwn) {
        JsonObject post = need("posts", call.s("post_id"), "动态不存在");
        if (!id(me(call)).equals(str(post, "x_user"))) {
            throw new Fail(400, notOwn);
        }
        return post;
    }
}
