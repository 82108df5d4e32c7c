// Stand-in for the app's backend: HTTP server, envelope, tokens, accounts, logs, licence and versions.
package com.raltetix.pixpro.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltetix.pixpro.constant.CommonConstant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.symmetric.SM4;

public class BackendServer {

    static final String PREFIX = "/backend/medical/m/";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final int ACCESS_TOKEN_INVALID = 1200001;
    static final int CHECK_RECORD_NOT_EXIST = 2400022;
    static final int CHECK_RECORD_STATE_ERROR = 2400105;

    private static HttpServer server;
    private static OssServer ossServer;
    private static ExecutorService executor;
    static Store store;

    /** A failed call: answered with HTTP 200 and this code and message in the envelope. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One request: its parameters (query and form), JSON body, caller and the address it used. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();
        String token;
        String ip;
        String host;

        String str(String name) {
            String v = params.get(name);
            if (v == null && body.has(name) && !body.get(name).isJsonNull()) {
                v = body.get(name).getAsString();
            }
            return v == null ? "" : v.trim();
        }

        int integer(String name, int def) {
            try {
                String v = str(name);
                return v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The signed-in user of the Bearer token; expired tokens answer 1200001. */
        JsonObject user() {
            if (token == null || token.isEmpty()) {
                throw new Fail(421, "请先登录！");
            }
            Store.Token t = store.tokens.get(token);
            if (t == null || !t.active) {
                throw new Fail(421, "登录已失效，请重新登录！");
            }
            if (System.currentTimeMillis() > t.expiresAt) {
                throw new Fail(ACCESS_TOKEN_INVALID, "访问令牌已过期");
            }
            return store.users.get(t.userCode);
        }

        String userCode() {
            return user().get("userCode").getAsString();
        }

        /** Base of the URLs this server serves, on the host and port the caller used. */
        String baseUrl() {
            return "http://" + host + "/";
        }
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Map<String, Boolean> NO_TOKEN = new HashMap<>();

    static void route(String path, boolean needToken, Handler handler) {
        ROUTES.put(PREFIX + path, handler);
        NO_TOKEN.put(PREFIX + path, !needToken);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("pixpro.backend.port", 8080);
        int bound = start(port);
        System.out.println("[backend] listening on http://localhost:" + bound + "/ (OSS https port " + ossServer.port() + ")");
    }

    /** Starts the server on the port (0 = a free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        store = new Store();
        registerRoutes();
        CheckService.registerRoutes();
        executor = Executors.newCachedThreadPool();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::serve);
        server.setExecutor(executor);
        server.start();
        ossServer = new OssServer(store, executor);
        ossServer.start(Integer.getInteger("pixpro.oss.port", 0));
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            ossServer.stop();
            executor.shutdownNow();
            server = null;
        }
    }

    static int ossPort() {
        return ossServer.port();
    }

    /** The SMS code last issued for a phone (also printed in the log), or null. */
    public static String smsCode(String phone) {
        Store.Code c = store == null ? null : store.smsCodes.get(phone);
        return c == null ? null : c.code;
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Req req = new Req();
            req.ip = ex.getRemoteAddress().getAddress().getHostAddress();
            req.host = ex.getRequestHeaders().getFirst("Host");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                req.token = auth.substring("Bearer ".length()).trim();
            }
            parseParams(ex.getRequestURI().getRawQuery(), req.params);
            String bodyText = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseParams(bodyText, req.params);
            } else if (bodyText.trim().startsWith("{")) {
                req.body = JsonParser.parseString(bodyText).getAsJsonObject();
            }
            Handler handler = ROUTES.get(path);
            JsonObject envelope = new JsonObject();
            try {
                if (handler == null) {
                    throw new Fail(404, "接口不存在：" + path);
                }
                if (!NO_TOKEN.get(path)) {
                    req.user();
                }
                Object data;
                synchronized (store) {
                    data = handler.handle(req);
                }
                envelope.addProperty("code", 0);
                envelope.addProperty("msg", "success");
                envelope.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
            } catch (Fail f) {
                envelope.addProperty("code", f.code);
                envelope.addProperty("msg", f.getMessage());
                envelope.add("data", JsonNull.INSTANCE);
            }
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + envelope.get("code"));
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", "服务器内部错误：" + e);
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void serveFile(HttpExchange ex, String key) throws IOException {
        Store.Obj obj = store.objects.get(URLDecoder.decode(key, "UTF-8"));
        if (obj == null && key.startsWith("video/")
                && data("questions.json").toString().contains("\"video\":\"" + key.substring("video/".length()) + "\"")) {
            serveVideo(ex, key);
        } else if (obj == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, obj.contentType, obj.bytes);
        }
    }

    /** A tip video the questionnaire names: a small MP4-typed placeholder, sent in slices as over a slow link. */
    private static void serveVideo(HttpExchange ex, String key) throws IOException {
        byte[] bytes = new byte[128 * 1024];
        byte[] head = "\0\0\0\30ftypisom\0\0\2\0isommp41".getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(head, 0, bytes, 0, head.length);
        int mdat = bytes.length - head.length;
        byte[] box = {(byte) (mdat >>> 24), (byte) (mdat >>> 16), (byte) (mdat >>> 8), (byte) mdat, 'm', 'd', 'a', 't'};
        System.arraycopy(box, 0, bytes, head.length, box.length);
        for (int k = head.length + box.length; k < bytes.length; k++) {
            bytes[k] = (byte) (k * 31 + key.hashCode());
        }
        ex.getResponseHeaders().set("Content-Type", "video/mp4");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            for (int k = 0; k < bytes.length; k += 8192) {
                out.write(bytes, k, 8192);
                out.flush();
                Thread.sleep(30);
            }
        } catch (IOException | InterruptedException e) {
            System.out.println("[backend] video " + key + " transfer ended by the client");
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseParams(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    // ---------------------------------------------------------------- shared helpers

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(new Date(millis));
    }

    static String dateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String s(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String name, int def) {
        JsonElement e = o == null ? null : o.get(name);
        try {
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : (int) e.getAsDouble();
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    /** A copy for the app without the server's own fields (names starting with "_"). */
    static JsonObject pub(JsonObject o) {
        if (o == null) {
            return null;
        }
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                copy.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return copy;
    }

    /** Page {rows, total} of the 1-based page of the list. */
    static JsonObject page(List<? extends JsonElement> all, Req req) {
        int size = Math.max(1, req.integer("pageSize", 10));
        int index = Math.max(1, req.integer("pageIndex", 1));
        JsonArray rows = new JsonArray();
        for (int k = (index - 1) * size; k < Math.min(all.size(), index * size); k++) {
            rows.add(all.get(k));
        }
        JsonObject page = new JsonObject();
        page.add("rows", rows);
        page.addProperty("total", all.size());
        return page;
    }

    static <T> List<T> filter(Iterable<T> items, Predicate<T> keep) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            if (keep.test(item)) {
                list.add(item);
            }
        }
        return list;
    }

    /** Reads a data file beside these classes (on the class path, else under stubs/backend). */
    static JsonObject data(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            if (in != null) {
                return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            File file = new File("stubs/backend/src/main/resources/com/raltetix/pixpro/backend/" + name);
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("missing data file " + name, e);
        }
    }

    private static SM4 sm4() {
        return SmUtil.sm4(CommonConstant.SM4_KEY);
    }

    private static JsonObject decrypt(String hex) {
        try {
            return JsonParser.parseString(sm4().decryptStr(hex)).getAsJsonObject();
        } catch (Exception e) {
            throw new Fail(400, "请求数据解密失败");
        }
    }

    static void log(String userCode, int type, String content, Req req) {
        JsonObject log = new JsonObject();
        log.addProperty("id", store.logs.size() + 1);
        log.addProperty("operationContent", content);
        log.addProperty("operationTime", dateTime(System.currentTimeMillis()));
        log.addProperty("userIp", req.ip);
        log.addProperty("_userCode", userCode);
        log.addProperty("_type", type);
        store.logs.add(log);
    }

    private static void checkSmsCode(String phone, String code) {
        Store.Code c = store.smsCodes.get(phone);
        if (c == null || System.currentTimeMillis() > c.expiresAt || !c.code.equals(code)) {
            throw new Fail(2, "验证码错误或已过期");
        }
        store.smsCodes.remove(phone);
    }

    private static JsonObject issueToken(String userCode) {
        long ttl = Long.getLong("pixpro.backend.tokenTtlSeconds", 7200L);
        String token = UUID.randomUUID().toString().replace("-", "");
        Store.Token t = new Store.Token();
        t.userCode = userCode;
        t.expiresAt = System.currentTimeMillis() + ttl * 1000;
        t.active = true;
        store.tokens.put(token, t);
        store.signedIn.put(userCode, true);
        JsonObject accessToken = new JsonObject();
        accessToken.addProperty("access_token", token);
        accessToken.addProperty("token_type", "bearer");
        accessToken.addProperty("expires_in", ttl);
        accessToken.addProperty("userCode", userCode);
        return accessToken;
    }

    private static JsonObject userByLoginName(String loginName) {
        for (JsonObject u : store.users.values()) {
            if (s(u, "loginName").equals(loginName)) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject userByPhone(String phone) {
        for (JsonObject u : store.users.values()) {
            if (s(u, "phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject medicalExtra(JsonObject user) {
        String json = s(user, "medicalExtraJson");
        return json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
    }

    // ---------------------------------------------------------------- routes

    private static void registerRoutes() {
        // licence: a stand-in never activates a device
        route("device/licenseVerify", false, req -> {
            throw new Fail(2400301, "设备未激活，请联系软件公司获取激活码！");
        });
        route("device/deviceRegister", false, req -> {
            throw new Fail(2400302, "激活码无效，设备激活失败！");
        });

        route("login/valiCode", false, req -> {
            String phone = req.str("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(2, "手机号格式不正确");
            }
            Store.Code c = new Store.Code();
            c.code = String.format("%06d", new SecureRandom().nextInt(1000000));
            c.expiresAt = System.currentTimeMillis() + 5 * 60 * 1000;
            store.smsCodes.put(phone, c);
            System.out.println("[backend] SMS code for " + phone + ": " + c.code);
            return null;
        });
        route("login/secretRegister", false, req -> {
            JsonObject form = decrypt(req.str("secret"));
            String loginName = s(form, "loginName");
            String phone = s(form, "phone");
            if (loginName.isEmpty() || s(form, "loginPassword").isEmpty() || s(form, "userName").isEmpty()) {
                throw new Fail(2, "注册信息不完整");
            }
            checkSmsCode(phone, s(form, "validCode"));
            if (userByLoginName(loginName) != null) {
                throw new Fail(2, "登录名已存在");
            }
            if (userByPhone(phone) != null) {
                throw new Fail(2, "该手机号已注册");
            }
            String userCode = String.format("U%06d", store.users.size() + 1);
            JsonObject user = new JsonObject();
            user.addProperty("userCode", userCode);
            user.addProperty("memberName", s(form, "userName"));
            user.addProperty("loginName", loginName);
            user.addProperty("phone", phone);
            user.addProperty("sex", 1);
            user.addProperty("province", "");
            user.addProperty("city", "");
            user.addProperty("district", "");
            user.addProperty("medicalExtraJson", "{}");
            user.addProperty("_password", s(form, "loginPassword"));
            store.users.put(userCode, user);
            log(userCode, 1, loginName + "注册账号", req);
            return userCode;
        });
        route("login/secretSignIn", false, req -> {
            JsonObject form = decrypt(req.str("secret"));
            JsonObject user = userByLoginName(s(form, "loginName"));
            if (user == null || !s(user, "_password").equalsIgnoreCase(s(form, "loginPassword"))) {
                throw new Fail(2, "账号或密码错误");
            }
            log(s(user, "userCode"), 1, s(user, "loginName") + "账号密码登录", req);
            return issueToken(s(user, "userCode"));
        });
        route("login/secretSignInPhone", false, req -> {
            JsonObject form = decrypt(req.str("secret"));
            String phone = s(form, "phone");
            JsonObject user = userByPhone(phone);
            if (user == null) {
                throw new Fail(2, "该手机号未注册");
            }
            checkSmsCode(phone, s(form, "validCode"));
            log(s(user, "userCode"), 1, s(user, "loginName") + "手机验证码登录", req);
            return issueToken(s(user, "userCode"));
        });
        route("login/getOAuth2AccessToken", false, req -> {
            String ticket = "";
            for (Map.Entry<String, JsonElement> e : req.body.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    ticket = e.getValue().getAsString();
                }
            }
            JsonObject form = decrypt(ticket);
            String userCode = s(form, "userCode");
            long stamp = form.has("nowTimeStamp") ? form.get("nowTimeStamp").getAsLong() : 0;
            if (!store.users.containsKey(userCode) || !Boolean.TRUE.equals(store.signedIn.get(userCode))) {
                throw new Fail(421, "请重新登录！");
            }
            if (Math.abs(System.currentTimeMillis() - stamp) > 5 * 60 * 1000) {
                throw new Fail(421, "令牌刷新凭证已过期，请重新登录！");
            }
            log(userCode, 2, "刷新访问令牌", req);
            return issueToken(userCode);
        });
        route("login/updatePassword", true, req -> {
            JsonObject user = req.user();
            if (!s(user, "_password").equalsIgnoreCase(req.str("oldPassword"))) {
                throw new Fail(2, "原密码错误");
            }
            user.addProperty("_password", req.str("newPassword"));
            log(s(user, "userCode"), 1, s(user, "loginName") + "修改密码", req);
            return null;
        });
        route("login/updatePasswordByPhone", true, req -> {
            JsonObject user = req.user();
            if (!s(user, "phone").equals(req.str("phone"))) {
                throw new Fail(2, "手机号与账号不符");
            }
            checkSmsCode(req.str("phone"), req.str("validCode"));
            user.addProperty("_password", req.str("newPassword"));
            log(s(user, "userCode"), 1, s(user, "loginName") + "通过手机验证码重置密码", req);
            return null;
        });
        route("login/loginOutAndLogging", true, req -> {
            String userCode = req.userCode();
            store.tokens.get(req.token).active = false;
            store.signedIn.put(userCode, false);
            log(userCode, "medical_system".equals(req.str("logType")) ? 2 : 1, req.str("logText"), req);
            return null;
        });

        route("member/getUserInfo", true, req -> pub(req.user()));
        route("member/updateMemberVersion", true, req -> {
            JsonObject user = req.user();
            JsonObject extra = medicalExtra(user);
            extra.addProperty("versionCode", i(req.body, "versionCode", 0));
            extra.addProperty("versionName", req.str("versionName"));
            user.addProperty("medicalExtraJson", extra.toString());
            return null;
        });
        route("member/updateInfo", true, req -> {
            JsonObject user = req.user();
            if (!req.str("userCode").isEmpty() && !req.str("userCode").equals(s(user, "userCode"))) {
                throw new Fail(2, "只能修改当前登录账号的信息");
            }
            String loginName = req.str("loginName");
            JsonObject other = userByLoginName(loginName);
            if (loginName.isEmpty() || (other != null && other != user)) {
                throw new Fail(2, "登录名为空或已存在");
            }
            String phone = req.str("phone");
            if (!phone.equals(s(user, "phone"))) {
                other = userByPhone(phone);
                if (other != null && other != user) {
                    throw new Fail(2, "该手机号已被其他账号使用");
                }
                checkSmsCode(phone, req.str("validCode"));
                user.addProperty("phone", phone);
            }
            user.addProperty("memberName", req.str("userName"));
            user.addProperty("loginName", loginName);
            user.addProperty("sex", req.integer("sex", 1));
            user.addProperty("province", req.str("province"));
            user.addProperty("city", req.str("city"));
            user.addProperty("district", req.str("district"));
            JsonObject extra = medicalExtra(user);
            extra.addProperty("workUnit", req.str("workUnit"));
            extra.addProperty("department", req.str("department"));
            extra.addProperty("contactNumber", req.str("contactNumber"));
            user.addProperty("medicalExtraJson", extra.toString());
            log(s(user, "userCode"), 1, loginName + "修改账号信息", req);
            return null;
        });

        route("device/updateDeviceInfo", false, req -> {
            JsonObject user = store.users.get(req.str("userCode"));
            if (user == null) {
                throw new Fail(2, "账号不存在");
            }
            JsonObject extra = medicalExtra(user);
            extra.addProperty("deviceId", req.str("deviceId"));
            extra.addProperty("versionCode", req.integer("appVersionCode", 0));
            extra.addProperty("versionName", req.str("appVersionName"));
            user.addProperty("medicalExtraJson", extra.toString());
            log(s(user, "userCode"), 2, "设备" + req.str("deviceId") + "绑定账号" + s(user, "loginName"), req);
            return null;
        });
        route("operation/logRecordList", true, req -> {
            String userCode = req.userCode();
            int type = req.integer("searchType", 1);
            String content = req.str("searchContent");
            List<JsonObject> rows = filter(store.logs, l -> s(l, "_userCode").equals(userCode)
                    && i(l, "_type", 1) == type && s(l, "operationContent").contains(content));
            Collections.reverse(rows);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : rows) {
                out.add(pub(l));
            }
            return page(out, req);
        });
        route("version/recordList", true, req -> versions(req));
        route("version/findNewestVersion", true, req -> {
            List<JsonObject> list = versions(req);
            if (list.isEmpty()) {
                throw new Fail(2, "没有版本记录");
            }
            JsonObject newest = list.get(0);
            newest.addProperty("createTime", dateTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                    .parse(s(newest, "publishTime")).getTime()));
            return newest;
        });
    }

    private static List<JsonObject> versions(Req req) {
        JsonArray all = data("versions.json").getAsJsonArray(req.str("applicationId"));
        List<JsonObject> list = new ArrayList<>();
        if (all != null) {
            for (JsonElement e : all) {
                JsonObject v = e.getAsJsonObject();
                v.addProperty("apkUrl", req.baseUrl() + "files/apk/" + s(v, "apkName"));
                list.add(v);
            }
        }
        return list;
    }

    /** All the state, in memory. */
    static class Store {
        static class Token {
            String userCode;
            long expiresAt;
            boolean active;
        }

        static class Code {
            String code;
            long expiresAt;
        }

        static class Obj {
            byte[] bytes;
            String contentType;
        }

        static class Sts {
            String bucket;
            String accessKeyId;
            String userCode;
            long expiresAt;
        }

        final Map<String, JsonObject> users = new LinkedHashMap<>();
        final Map<String, Token> tokens = new HashMap<>();
        final Map<String, Boolean> signedIn = new HashMap<>();
        final Map<String, Code> smsCodes = new HashMap<>();
        final List<JsonObject> logs = new ArrayList<>();
        /** Uploaded objects by "bucket/key". */
        final Map<String, Obj> objects = new ConcurrentHashMap<>();
        /** Issued OSS STS credentials by security token. */
        final Map<String, Sts> sts = new ConcurrentHashMap<>();
        final Map<String, JsonObject> files = new HashMap<>();
        final Map<Integer, JsonObject> persons = new LinkedHashMap<>();
        final Map<Integer, JsonObject> records = new LinkedHashMap<>();
        final Map<Integer, JsonObject> results = new LinkedHashMap<>();
    }
}
