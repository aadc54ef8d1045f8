// Stand-in for the app's own server (https://service.example/), written for this app: answers the
// requests the app sends by computing from school-data.json; logins, codes and comments live in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class SchoolServer {
    private static final String[] FILTERS = {"typeId", "brandId", "level", "site", "money", "videoType"};
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final JsonObject data;
    private final HttpServer http;
    private final Map<String, String> codes = new ConcurrentHashMap<>(); // phone -> unused code
    private final Map<String, String> sent = new ConcurrentHashMap<>();  // phone -> last code issued
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();

    /** An answer whose envelope code is not 200. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public SchoolServer(int port) {
        try (Reader in = new InputStreamReader(SchoolServer.class.getResourceAsStream("/server/school-data.json"),
                StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
        http.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public JsonObject getData() {
        return data;
    }

    public String lastCode(String phone) {
        return sent.get(phone);
    }

    public static void main(String[] args) {
        System.out.println(new SchoolServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.startsWith("files/")) {
            serveFile(ex, path.substring(6));
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            // a token that this server did not give (e.g. before a restart) ends the session
            String token = ex.getRequestHeaders().getFirst("token");
            if (token != null && !tokens.containsKey(token)) throw new Fail(401, "登录已过期");
            JsonElement result = answer(path, query(ex), ex);
            answer.addProperty("code", 200);
            answer.addProperty("msg", "ok");
            answer.add("data", result);
        } catch (Fail f) {
            answer.addProperty("code", f.code);
            answer.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            answer.addProperty("code", 500);
            answer.addProperty("msg", "参数错误");
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        try (InputStream in = SchoolServer.class.getResourceAsStream("/server/files/" + name);
             OutputStream out = ex.getResponseBody()) {
            if (in == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = in.readAllBytes();
            ex.sendResponseHeaders(200, bytes.length);
            out.write(bytes);
        }
    }

    private JsonElement answer(String path, Map<String, String> q, HttpExchange ex) {
        String files = "http://" + ex.getRequestHeaders().getFirst("Host") + "/files/";
        switch (path) {
            case "api/version/checkVersion": {
                JsonObject v = data.getAsJsonObject("version").deepCopy();
                v.addProperty("url", abs(files, v.get("url").getAsString()));
                return v;
            }
            case "login/sendCode": {
                String phone = q.getOrDefault("phone", "");
                if (phone.isEmpty()) throw new Fail(500, "请输入手机号");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                sent.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return JsonNull.INSTANCE;
            }
            case "login/phoneLogin": {
                JsonObject body = body(ex);
                String phone = str(body, "phone"), code = str(body, "code");
                if (phone == null || code == null || !codes.remove(phone, code)) throw new Fail(500, "验证码错误");
                JsonObject user = userByPhone(phone);
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, user);
                JsonObject info = new JsonObject();
                info.add("id", user.get("id"));
                info.addProperty("token", token);
                info.addProperty("phone", phone);
                return info;
            }
            case "home/list": {
                JsonElement items = data.getAsJsonObject("home").get(q.getOrDefault("type", ""));
                JsonArray list = new JsonArray();
                if (items != null) items.getAsJsonArray().forEach(e -> list.add(abs(files, e.getAsString())));
                return list;
            }
            case "home/live":
                return array(objects(data.getAsJsonArray("live")).stream().map(l -> {
                    JsonObject c = course(l.get("course").getAsInt()), o = new JsonObject();
                    o.add("id", c.get("id"));
                    o.add("name", c.get("name"));
                    o.addProperty("courseAddress", abs(files, c.get("pic").getAsString()));
                    o.add("status", l.get("status"));
                    o.add("time", l.get("time"));
                    return o;
                }));
            case "home/course":
                return array(courses().stream().filter(c -> c.get("home").getAsBoolean()).map(c -> courseBean(c, files)));
            case "course/list": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject c : courses()) {
                    boolean keep = true;
                    for (String f : FILTERS) {
                        String v = q.get(f);
                        if (v != null && !v.isEmpty() && !v.equals(c.get(f).getAsString())) keep = false;
                    }
                    if (keep) found.add(c);
                }
                String order = q.get("priceOrder");
                Comparator<JsonObject> by = order == null ? Comparator.comparingInt(c -> c.get("id").getAsInt())
                        : Comparator.comparingDouble(c -> c.get("price").getAsDouble());
                found.sort("asc".equals(order) || order == null ? by : by.reversed());
                return page(found.stream().map(c -> courseBean(c, files)).collect(Collectors.toList()), q);
            }
            case "course/type":
                return data.get("types");
            case "course/brand":
                return data.get("brands");
            case "course": {
                JsonObject c = course(num(q, "id", 0)), teacher = teacher(c), course = new JsonObject();
                for (String f : new String[]{"id", "name", "money", "price", "coursePrice", "videoType", "typeId", "brandId", "level"}) {
                    course.add(f, c.get(f));
                }
                course.addProperty("courseAddress", abs(files, c.get("pic").getAsString()));
                course.addProperty("buyStatus", bought(user(ex), c) ? "1" : "0");
                course.add("tname", teacher.get("tname"));
                course.add("orgName", teacher.get("orgName"));
                JsonObject intro = new JsonObject();
                intro.add("id", c.get("id"));
                intro.add("cid", c.get("id"));
                intro.add("detailsMobile", c.get("intro"));
                JsonObject o = new JsonObject();
                o.add("course", course);
                o.add("courseIntroduce", intro);
                o.add("teacher", teacher);
                o.add("playsNumber", c.get("plays"));
                // other courses, those of the same type first
                o.add("recommend", array(courses().stream().filter(r -> r != c)
                        .sorted(Comparator.comparing(r -> !r.get("typeId").equals(c.get("typeId"))))
                        .limit(3).map(r -> courseBean(r, files))));
                return o;
            }
            case "course/catalog": {
                JsonArray chapters = new JsonArray();
                for (JsonObject ch : objects(course(num(q, "id", 0)).getAsJsonArray("chapters"))) {
                    JsonArray bars = new JsonArray();
                    for (JsonObject b : objects(ch.getAsJsonArray("bars"))) {
                        JsonObject bar = b.deepCopy();
                        bar.remove("video");
                        bar.addProperty("index", bars.size() + 1);
                        bars.add(bar);
                    }
                    JsonObject chapter = new JsonObject();
                    chapter.add("chapter", ch.get("chapter"));
                    chapter.add("bars", bars);
                    chapters.add(chapter);
                }
                JsonObject o = new JsonObject();
                o.add("list", chapters);
                return o;
            }
            case "course/video": {
                int vid = num(q, "vid", 0);
                for (JsonObject c : courses()) {
                    for (JsonObject ch : objects(c.getAsJsonArray("chapters"))) {
                        for (JsonObject b : objects(ch.getAsJsonArray("bars"))) {
                            if (b.get("vid").getAsInt() != vid) continue;
                            if (b.get("free").getAsInt() == 1 || "1".equals(c.get("money").getAsString()) || bought(user(ex), c)) {
                                return new JsonPrimitive(abs(files, b.get("video").getAsString()));
                            }
                            throw new Fail(403, "请先购买该课程");
                        }
                    }
                }
                throw new Fail(500, "课时不存在");
            }
            case "course/comment": {
                int id = num(q, "id", 0);
                return page(objects(data.getAsJsonArray("comments")).stream()
                        .filter(m -> m.get("course").getAsInt() == id)
                        .sorted(Comparator.comparingLong((JsonObject m) -> m.get("createTime").getAsLong()).reversed())
                        .map(m -> {
                            JsonObject o = m.deepCopy();
                            o.remove("course");
                            if (m.has("avatar")) o.addProperty("avatar", abs(files, m.get("avatar").getAsString()));
                            return o;
                        }).collect(Collectors.toList()), q);
            }
            case "course/remark": {
                JsonObject user = user(ex);
                if (user == null) throw new Fail(401, "请先登录");
                JsonObject body = body(ex), m = new JsonObject();
                m.add("course", course(Integer.parseInt(str(body, "micId"))).get("id"));
                if (user.has("avatar")) m.add("avatar", user.get("avatar"));
                m.add("nickName", user.get("nickName"));
                m.addProperty("comment", str(body, "comment"));
                m.addProperty("score", Float.parseFloat(str(body, "score")));
                m.addProperty("createTime", System.currentTimeMillis());
                data.getAsJsonArray("comments").add(m);
                return JsonNull.INSTANCE;
            }
            case "course/download":
                return array(objects(course(num(q, "id", 0)).getAsJsonArray("files")).stream().map(f -> {
                    JsonObject o = new JsonObject();
                    o.add("name", f.get("name"));
                    o.addProperty("url", abs(files, f.get("file").getAsString()));
                    return o;
                }));
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    /** CourseBean shape of a course, as the lists show it. */
    private JsonObject courseBean(JsonObject c, String files) {
        JsonObject o = new JsonObject(), teacher = teacher(c);
        for (String f : new String[]{"id", "name", "money", "price", "coursePrice"}) o.add(f, c.get(f));
        o.add("teacher", teacher.get("tname"));
        o.add("teacherName", teacher.get("tname"));
        o.add("orgName", teacher.get("orgName"));
        String pic = abs(files, c.get("pic").getAsString());
        o.addProperty("courseAddress", pic);
        o.addProperty("pic", pic);
        return o;
    }

    private List<JsonObject> courses() {
        return objects(data.getAsJsonArray("courses"));
    }

    private JsonObject course(int id) {
        return courses().stream().filter(c -> c.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new Fail(500, "课程不存在"));
    }

    private JsonObject teacher(JsonObject c) {
        return objects(data.getAsJsonArray("teachers")).stream()
                .filter(t -> t.get("id").equals(c.get("teacherId"))).findFirst().orElseThrow().deepCopy();
    }

    /** The logged-in user of the request's token, or null. */
    private JsonObject user(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        return token == null ? null : tokens.get(token);
    }

    private JsonObject userByPhone(String phone) {
        JsonArray users = data.getAsJsonArray("users");
        for (JsonObject u : objects(users)) {
            if (phone.equals(u.get("phone").getAsString())) return u;
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", objects(users).stream().mapToInt(o -> o.get("id").getAsInt()).max().orElse(0) + 1);
        u.addProperty("phone", phone);
        u.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.add("bought", new JsonArray());
        users.add(u);
        return u;
    }

    private static boolean bought(JsonObject user, JsonObject course) {
        return user != null && user.getAsJsonArray("bought").contains(course.get("id"));
    }

    /** PageBean {list, total} of one page (1-based, size 10 by default). */
    private static JsonObject page(List<JsonObject> all, Map<String, String> q) {
        int size = num(q, "size", 10), from = Math.min(all.size(), (num(q, "page", 1) - 1) * size);
        JsonObject o = new JsonObject();
        o.add("list", array(all.subList(from, Math.min(all.size(), from + size)).stream()));
        o.addProperty("total", all.size());
        return o;
    }

    private static String abs(String files, String path) {
        return path.contains("://") ? path : files + path;
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        a.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static JsonArray array(Stream<? extends JsonElement> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }

    private static int num(Map<String, String> q, String key, int def) {
        String v = q.get(key);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject body(HttpExchange ex) {
        return JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String p : raw.split("&")) {
                int i = p.indexOf('=');
                q.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }
}
