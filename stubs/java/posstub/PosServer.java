// Stand-in for the POS back end (not the real service): a small HTTP server for tests and local runs.
// POST JSON at /pos-mobile/<path>, image files at /pos-fs/<path>; data from pos-data.json, state kept in memory.
package posstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Predicate;

public class PosServer {
    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final Path dir;
    final JsonObject db;
    final JsonObject codes;
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, BiFunction<JsonObject, JsonObject, JsonObject>> api = new HashMap<>();

    /** An answer with a code other than 10200. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Starts a server on 127.0.0.1 (port 0: a free port) with a fresh copy of the data file. */
    public static HttpServer start(int port) {
        try {
            PosServer pos = new PosServer(Path.of(System.getProperty("posstub.dir", "stubs")));
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.createContext("/pos-mobile/", pos::handleApi);
            http.createContext("/pos-fs/", pos::handleFile);
            http.start();
            return http;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        HttpServer http = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("POS stand-in at http://127.0.0.1:" + http.getAddress().getPort() + "/pos-mobile/");
    }

    PosServer(Path dir) throws IOException {
        this.dir = dir;
        db = JsonParser.parseString(Files.readString(dir.resolve("pos-data.json"))).getAsJsonObject();
        codes = db.getAsJsonObject("codes");
        api.put("reportForm/reportList", this::report);
        api.put("admin/store/all", this::stores);
        api.put("check/getListByStoreId", this::checkList);
        api.put("check/getBeanById", (req, acc) -> ok(checkView(check(req, acc))));
        api.put("check/updSureDate", this::checkConfirm);
        api.put("check/batchUp", this::checkUpload);
        api.put("check/getListByCheckId", this::checkResult);
        api.put("goodsInterface/listByCooperationId", this::goodsList);
        api.put("goodsInterface/byId", (req, acc) -> ok(goodsView(byId("goods", s(req, "goodsId")), storeOf(req, acc))));
        api.put("stubbs/getCombox", this::swapTargets);
        api.put("stubbs/add", this::swapAdd);
    }

    // ---- HTTP ----

    synchronized void handleApi(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/pos-mobile/".length());
        JsonObject out;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject req = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            if (path.equals("sys/loginCooper")) {
                out = login(req);
            } else if (!api.containsKey(path)) {
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(env(10404, "No such path: " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            } else {
                String token = s(req, "tokenId").isEmpty() ? ex.getRequestHeaders().getFirst("token") : s(req, "tokenId");
                JsonObject acc = token == null ? null : tokens.get(token);
                if (acc == null) {
                    throw new Fail(999, "Not logged in or the session has expired");
                }
                out = api.get(path).apply(req, acc);
            }
        } catch (Fail f) {
            out = env(f.code, f.getMessage());
        } catch (RuntimeException e) {
            out = env(10500, "Bad request: " + e.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    void handleFile(HttpExchange ex) throws IOException {
        Path root = dir.resolve("pos-fs").toAbsolutePath().normalize();
        Path file = root.resolve(ex.getRequestURI().getPath().substring("/pos-fs/".length())).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, file.toString().endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- envelope, paging, lookups ----

    static JsonObject env(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = env(10200, "success");
        o.add("data", data);
        return o;
    }

    /** One page of rows; pageCount and isNextPage follow PageResponse (isNextPage: this is the last page or beyond). */
    JsonObject page(List<JsonObject> rows, JsonObject req) {
        int index = Math.max(1, i(req, "pageIndex", 1));
        int size = i(req, "pageSize", 0) > 0 ? i(req, "pageSize", 0) : codes.get("defaultPageSize").getAsInt();
        JsonArray data = new JsonArray();
        long from = (long) (index - 1) * size;
        for (long k = from; k < rows.size() && k < from + size; k++) {
            data.add(rows.get((int) k));
        }
        int pageCount = rows.size() % size == 0 ? rows.size() / size : rows.size() / size + 1;
        JsonObject o = ok(data);
        o.addProperty("pageIndex", index);
        o.addProperty("pageSize", size);
        o.addProperty("totalRowCount", rows.size());
        o.addProperty("pageCount", pageCount);
        o.addProperty("isNextPage", index >= pageCount);
        return o;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String key, int otherwise) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? otherwise : e.getAsInt();
    }

    List<JsonObject> all(String table, Predicate<JsonObject> keep) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (keep.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    JsonObject byId(String table, String id) {
        List<JsonObject> rows = all(table, o -> s(o, "id").equals(id));
        if (rows.isEmpty()) {
            throw new Fail(10500, "No " + table + " with id " + id);
        }
        return rows.get(0);
    }

    static boolean sameCoop(JsonObject o, JsonObject acc) {
        return s(o, "cooperationId").equals(s(acc, "cooperationId"));
    }

    /** The store the request names (storeId), else the account's own store; it must belong to the account's cooperation. */
    String storeOf(JsonObject req, JsonObject acc) {
        String id = s(req, "storeId").isEmpty() ? s(acc, "storeId") : s(req, "storeId");
        if (!sameCoop(byId("stores", id), acc)) {
            throw new Fail(10500, "Store " + id + " is not in your cooperation");
        }
        return id;
    }

    static long millis(String time) {
        return time.isEmpty() ? 0 : LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static int inventory(JsonObject goods, String storeId) {
        return i(goods.getAsJsonObject("inventory"), storeId, 0);
    }

    int status(JsonObject check) {
        return codes.getAsJsonObject("checkStatus").get(s(check, "checkStatus")).getAsInt();
    }

    JsonObject goodsView(JsonObject g, String storeId) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "no", "name", "barCode", "price", "imageUrl", "type", "typeId", "typeName", "typeNo",
                "unitId", "unitNme", "specId", "specName", "remark"}) {
            v.add(k, g.get(k));
        }
        v.addProperty("inventory", inventory(g, storeId));
        v.addProperty("createDate", millis(s(g, "createDate")));
        v.addProperty("modifyDate", millis(s(g, "modifyDate")));
        v.addProperty("checkedCount", 0);
        v.addProperty("finished", 0);
        return v;
    }

    JsonObject checkView(JsonObject c) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "no", "name", "staffId", "status"}) {
            v.add(k, c.get(k));
        }
        v.addProperty("checkStatus", status(c));
        v.addProperty("checkDate", millis(s(c, "checkDate")));
        v.addProperty("sureDate", millis(s(c, "sureDate")));
        return v;
    }

    JsonObject check(JsonObject req, JsonObject acc) {
        JsonObject c = byId("checks", s(req, "id").isEmpty() ? s(req, "checkId") : s(req, "id"));
        if (!sameCoop(byId("stores", s(c, "storeId")), acc)) {
            throw new Fail(10500, "No checks with id " + s(c, "id"));
        }
        return c;
    }

    // ---- the paths ----

    JsonObject login(JsonObject req) {
        String password = s(req, "password");
        for (JsonObject acc : all("accounts", o -> s(o, "account").equals(s(req, "account")))) {
            if (!password.isEmpty() && s(acc, "passwordMd5").equalsIgnoreCase(password)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, acc);
                JsonObject e = new JsonObject();
                for (String k : new String[]{"userId", "userName", "account", "cooperationId"}) {
                    e.add(k, acc.get(k));
                }
                e.add("cooperationCode", acc.get("storeId"));
                e.addProperty("token", token);
                return ok(e);
            }
        }
        throw new Fail(10201, "Wrong account or password");
    }

    JsonObject report(JsonObject req, JsonObject acc) {
        LocalDate begin = LocalDate.parse(s(req, "beginDate"));
        LocalDate end = LocalDate.parse(s(req, "endDate"));
        LocalDate today = LocalDate.now();
        Map<String, Double> totals = new LinkedHashMap<>();
        for (JsonObject sale : all("sales", o -> true)) {
            LocalDate day = today.minusDays(i(sale, "daysAgo", 0));
            if (!day.isBefore(begin) && !day.isAfter(end)) {
                totals.merge(s(sale, "storeId"), sale.get("amount").getAsDouble(), Double::sum);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject store : all("stores", o -> sameCoop(o, acc) && totals.containsKey(s(o, "id")))) {
            JsonObject r = new JsonObject();
            r.add("code", store.get("code"));
            r.add("storeName", store.get("name"));
            r.addProperty("total", Math.round(totals.get(s(store, "id")) * 100) / 100.0);
            rows.add(r);
        }
        return page(rows, req);
    }

    JsonObject stores(JsonObject req, JsonObject acc) {
        String account = s(req, "account");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject store : all("stores", o -> sameCoop(o, acc) && (account.isEmpty() || s(o, "account").equals(account)))) {
            JsonObject r = new JsonObject();
            for (String k : new String[]{"id", "account", "name"}) {
                r.add(k, store.get(k));
            }
            rows.add(r);
        }
        return page(rows, req);
    }

    JsonObject checkList(JsonObject req, JsonObject acc) {
        String store = storeOf(req, acc);
        String no = s(req, "no");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : all("checks", o -> s(o, "storeId").equals(store) && s(o, "no").contains(no))) {
            rows.add(checkView(c));
        }
        return page(rows, req);
    }

    JsonObject checkConfirm(JsonObject req, JsonObject acc) {
        JsonObject c = check(req, acc);
        if (!s(c, "checkStatus").equals("NO")) {
            throw new Fail(10500, "Check " + s(c, "no") + " is already confirmed");
        }
        c.addProperty("sureDate", LocalDateTime.now().format(TIME));
        c.addProperty("checkStatus", "YES");
        return ok(null);
    }

    JsonObject checkUpload(JsonObject req, JsonObject acc) {
        JsonObject c = check(req, acc);
        if (!s(c, "checkStatus").equals("YES")) {
            throw new Fail(10500, "Check " + s(c, "no") + " does not take counts now");
        }
        JsonArray lines = new JsonArray();
        for (JsonElement e : req.has("list") ? req.getAsJsonArray("list") : new JsonArray()) {
            JsonObject up = e.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", s(up, "goodsId"));
            line.addProperty("checkCount", i(up, "checkCount", 0));
            line.addProperty("inventory", inventory(byId("goods", s(up, "goodsId")), s(c, "storeId")));
            lines.add(line);
        }
        c.add("lines", lines);
        c.addProperty("checkStatus", "SAVE");
        return ok(null);
    }

    JsonObject checkResult(JsonObject req, JsonObject acc) {
        JsonObject c = check(req, acc);
        int type = i(req, "resultType", -1);
        JsonObject types = codes.getAsJsonObject("checkType");
        int want = type == types.get("ENTER").getAsInt() ? 1 : type == types.get("OUT").getAsInt() ? -1
                : type == types.get("NORMAL").getAsInt() ? 0 : 2;
        if (want == 2) {
            throw new Fail(10500, "Unknown resultType " + type);
        }
        List<JsonObject> rows = new ArrayList<>();
        if (s(c, "checkStatus").equals("AUDIT") || s(c, "checkStatus").equals("OVER")) {
            for (JsonElement e : c.getAsJsonArray("lines")) {
                JsonObject line = e.getAsJsonObject();
                if (Integer.signum(i(line, "checkCount", 0) - i(line, "inventory", 0)) == want) {
                    JsonObject g = byId("goods", s(line, "goodsId"));
                    JsonObject r = new JsonObject();
                    for (String k : new String[]{"name", "imageUrl", "price"}) {
                        r.add(k, g.get(k));
                    }
                    r.add("result", line.get("checkCount"));
                    rows.add(r);
                }
            }
        }
        return page(rows, req);
    }

    JsonObject goodsList(JsonObject req, JsonObject acc) {
        String store = storeOf(req, acc);
        String name = s(req, "goodsName").toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : all("goods", o -> sameCoop(o, acc) && s(o, "name").toLowerCase().contains(name))) {
            rows.add(goodsView(g, store));
        }
        return page(rows, req);
    }

    JsonObject swapTargets(JsonObject req, JsonObject acc) {
        boolean toStock = i(req, "type", 0) == codes.get("swapToStock").getAsInt();
        JsonArray data = new JsonArray();
        for (JsonObject o : all(toStock ? "stockRooms" : "stores", o -> sameCoop(o, acc) && !s(o, "id").equals(s(acc, "storeId")))) {
            JsonObject r = new JsonObject();
            r.add("id", o.get("id"));
            r.add("name", o.get("name"));
            data.add(r);
        }
        return ok(data);
    }

    JsonObject swapAdd(JsonObject req, JsonObject acc) {
        String store = storeOf(req, acc);
        String target = s(req, "warin");
        if (all("stockRooms", o -> s(o, "id").equals(target) && sameCoop(o, acc)).isEmpty()
                && all("stores", o -> s(o, "id").equals(target) && sameCoop(o, acc)).isEmpty()) {
            throw new Fail(10500, "Unknown swap target " + target);
        }
        JsonArray lines = req.has("list") ? req.getAsJsonArray("list") : new JsonArray();
        for (JsonElement e : lines) {
            JsonObject g = byId("goods", s(e.getAsJsonObject(), "goodsId"));
            int count = i(e.getAsJsonObject(), "count", 0);
            if (count < 0 || count > inventory(g, store)) {
                throw new Fail(10500, "Cannot move " + count + " of " + s(g, "name") + " (in stock: " + inventory(g, store) + ")");
            }
        }
        for (JsonElement e : lines) {
            JsonObject g = byId("goods", s(e.getAsJsonObject(), "goodsId"));
            g.getAsJsonObject("inventory").addProperty(store, inventory(g, store) - i(e.getAsJsonObject(), "count", 0));
        }
        JsonObject swap = req.deepCopy();
        swap.remove("tokenId");
        swap.addProperty("id", "SW" + (db.getAsJsonArray("swaps").size() + 1));
        swap.addProperty("storeId", store);
        swap.addProperty("createDate", LocalDateTime.now().format(TIME));
        db.getAsJsonArray("swaps").add(swap);
        return ok(null);
    }
}
