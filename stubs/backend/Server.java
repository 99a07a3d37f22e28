/*
 * Stand-in for the app's own backend (https://api2.backend.example/, http/APIService.kt) and for the Aliyun OSS
 * bucket the app uploads to (utils/OSS.kt). The real services can't be had; this is a small working replacement on
 * the JDK's HTTP server with all data in memory, written from the
 * app's own callers. It serves every endpoint that the app's code calls:
 *   POST /<api path>   form fields (+ the default fields os, ov, dn, av, token, houseId) -> envelope
 *                      {"code","msg","result","version":{"AC"}}
 *   PUT  /<key> (or /<bucket>/<key> from an IP endpoint): the OSS SDK's PutObject. oss-android-sdk 2.9.4 puts the
 *        bucket in the host name only for *.aliyuncs.com-like hosts, uses path style for an IP endpoint but then
 *        fails without a ClientConfiguration ipWithHeader ("value for name Host == null"), and sends /<key> to any
 *        other host name: so point oss.endpoint at http://localhost:<port>
 *   GET  /files/<key>  the stored objects (x-oss-process=video/snapshot answers a JPEG frame stand-in)
 *   GET  /agreement.html  the registration agreement page (Common.registerAgreementUrl)
 * "system" pushes go out through the NIM stand-in's server-side entry com.netease.nimlib.sdk.NimServer.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NimServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class Server {

    /** version.AC and the newest app version offered at the start: the app's version code (offerVersion changes them). */
    static final long APP_VERSION = 1;
    static final String ERROR = "1000", GONE = "8994", TOKEN = "8997", HOUSE_DISMISSED = "9994";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Pattern PHONE = Pattern.compile("1\\d{10}");
    static final long CAPTCHA_LIFE = 10 * 60 * 1000L;

    // ------------------------------------------------------------------ state

    static class Member { long id; String phone, pwd, token = "", accId, accToken, created; long lastHouse;
        final Set<String> avatars = new LinkedHashSet<>(); final Set<String> topCommunities = new HashSet<>(); }
    static class Community { String code, district, name; }
    static class House { long id; String code, room, remark = "", created; long owner; boolean pre, gone; }
    /** A membership: (house, member) with its own nickname, avatar and settings. */
    static class Mem { long house, member, invitedBy, seq, topAt; String nickname, avatar, created;
        boolean top, notice = true, shock = true, ring = true; }
    /** A preset (invitation by phone) from a house; status 1 pending, 2 cancelled, 3 accepted, 4 deleted. */
    static class Pre { long id, house, member; String phone; int type, status = 1; boolean hidden; }
    static class Friend { long a, b, at; int source; }
    /** One side of a friendship: what house `h` keeps about friend house `t`. */
    static class Side { String remark = ""; boolean top; long topAt; }
    static class Post { long id, house, member, toHouse, toMember, postsType = 1, size, width, height, duration, at;
        String source, mime, content, code, nickname, avatar; boolean deleted; }
    static class Black { long id, house, toHouse; }

    private long seq = 1000;
    private final Map<Long, Member> members = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Community> communities = new LinkedHashMap<>();
    private final Map<Long, House> houses = new LinkedHashMap<>();
    private final List<Mem> mems = new ArrayList<>();
    private final List<Pre> pres = new ArrayList<>();
    private final Set<String> requests = new LinkedHashSet<>();          // "fromHouse>toHouse"
    private final Map<String, Friend> friends = new LinkedHashMap<>();   // "min-max"
    private final Map<String, Side> sides = new HashMap<>();             // "house>friendHouse"
    private final List<Post> posts = new ArrayList<>();
    private final Map<String, Long> hiddenUpTo = new HashMap<>();        // "member|conversation" -> last hidden post
    private final List<Black> blacks = new ArrayList<>();
    private final List<long[]> reports = new ArrayList<>();              // {postsId, memberId}
    private final Map<String, String[]> captchas = new HashMap<>();      // "phone|scope" -> {code, time}
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private HttpServer http;
    private ExecutorService executor;
    /** Per request: "http://host:port" the app reached us at (for absolute file URLs) and the pushes to send. */
    private String base = "http://127.0.0.1";
    private List<String[]> outbox = new ArrayList<>();

    // ------------------------------------------------------------------ lifecycle

    public static Server start(int port) {
        Server s = new Server();
        // Without TCP_NODELAY each answer on a kept-alive connection waits ~40 ms for the client's delayed ACK.
        System.setProperty("sun.net.httpserver.nodelay", "true");
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.executor = Executors.newCachedThreadPool();
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::handle);
        s.http.start();
        s.base = "http://127.0.0.1:" + s.port();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.port());
    }

    private long offered = APP_VERSION, offeredMin = APP_VERSION, demanded = APP_VERSION;

    /** The newest app version (ver) offered, the oldest one (minVer) still allowed, and the version.AC every answer
     * demands; a version above the app's own comes with its APK at /files/app/MenPaiEr.apk. */
    public synchronized void offerVersion(long ver, long minVer, long ac) {
        offered = ver;
        offeredMin = minVer;
        demanded = ac;
        byte[] apk = new byte[256 * 1024];
        apk[0] = 'P';
        apk[1] = 'K';
        files.put("app/MenPaiEr.apk", apk);
        fileTypes.put("app/MenPaiEr.apk", "application/vnd.android.package-archive");
    }

    /** The captcha last made for this phone and scope ("1" register/change phone, "2" reset password), or null. */
    public synchronized String captcha(String phone, String scope) {
        String[] c = captchas.get(phone + "|" + scope);
        return c == null ? null : c[0];
    }

    // ------------------------------------------------------------------ transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            byte[] body = readAll(ex.getRequestBody());
            if (method.equals("PUT")) {
                putObject(ex, host, path, body);
            } else if (method.equals("GET") || method.equals("HEAD")) {
                getFile(ex, path, ex.getRequestURI().getRawQuery());
            } else if (method.equals("POST")) {
                Map<String, String> p = new LinkedHashMap<>();
                parseForm(new String(body, StandardCharsets.UTF_8), p);
                parseForm(ex.getRequestURI().getRawQuery(), p);
                String api = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
                List<String[]> pushes;
                JsonObject env;
                synchronized (this) {
                    base = host == null ? "http://127.0.0.1:" + port() : "http://" + host;
                    outbox = new ArrayList<>();
                    env = call(api, p);
                    pushes = outbox;
                }
                for (String[] push : pushes) {
                    try {
                        NimServer.push("system", push[0], push[1]);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                send(ex, 200, "application/json;charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 405, "text/plain", new byte[0]);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        // A HEAD answer tells the length of the GET one (OkDownload reads the file size from it).
        if (head && body.length > 0) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** The first value of a name wins: the call's own fields come before the default ones appended to them. */
    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!into.containsKey(k)) into.put(k, v);
        }
    }

    /** PutObject: the SDK sends path style /<bucket>/<key> to an IP endpoint, /<key> to a host name that isn't OSS's own. */
    private void putObject(HttpExchange ex, String host, String path, byte[] body) throws IOException {
        String key = path.replaceAll("^/+", "");
        String hostName = host == null ? "" : host.replaceAll(":\\d+$", "").replaceAll("^\\[|]$", "");
        // Only an IP host has its first path segment dropped as the bucket name, and the bucket is
        // then forgotten, so objects sent to different buckets share one key space here. OSS keeps
        // each bucket's objects apart.
        if (hostName.matches("[\\d.]+|[0-9a-fA-F:]+") && key.indexOf('/') > 0) key = key.substring(key.indexOf('/') + 1);
        if (key.isEmpty()) { send(ex, 400, "text/plain", new byte[0]); return; }
        // No Authorization header is read, so any PUT is stored. OSS checks the request signature
        // against the account's keys and refuses a mismatch unless the bucket's ACL allows public
        // writes.
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        synchronized (this) {
            files.put(key, body);
            fileTypes.put(key, type == null || type.isEmpty() ? typeOf(key) : type);
        }
        ex.getResponseHeaders().set("ETag", "\"" + md5(body).toUpperCase() + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
        send(ex, 200, "text/plain", new byte[0]);
    }

    private void getFile(HttpExchange ex, String path, String query) throws IOException {
        if (path.equals("/agreement.html")) {
            send(ex, 200, "text/html;charset=utf-8", AGREEMENT.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String key = path.startsWith("/files/") ? path.substring(7) : "";
        byte[] data;
        String type;
        synchronized (this) { data = files.get(key); type = fileTypes.get(key); }
        // A missing key gets a plain-text body here. OSS answers 404 with an XML error document
        // whose Code is NoSuchKey.
        if (data == null) { send(ex, 404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8)); return; }
        String q = query == null ? "" : URLDecoder.decode(query, "UTF-8");
        if (q.contains("x-oss-process=video/snapshot")) {
            // No video decoder here: the first frame is stood in for by a plain frame of the asked width.
            java.util.regex.Matcher m = Pattern.compile(",w_(\\d+)").matcher(q);
            // Only w_ is read from the snapshot parameters; t_, h_ and f_ are ignored. The answer
            // is therefore a JPEG whose height follows from the width: w_480 gives 480 × 361 (480
            // * 3 / 4 + 1), and a missing w_ gives 320 × 241. OSS takes the frame at offset t,
            // uses the asked height and writes the frame as jpg or png.
            int w = m.find() ? Math.max(1, Math.min(2000, Integer.parseInt(m.group(1)))) : 320;
            BufferedImage img = new BufferedImage(w, w * 3 / 4 + 1, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.DARK_GRAY);
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            send(ex, 200, "image/jpeg", out.toByteArray());
            return;
        }
        // Stored bytes go out whole, with status 200 and only a Content-Type header. A Range
        // header and any other x-oss-process value, such as image/resize, are ignored. OSS answers
        // a range with 206 and just the asked bytes, applies the processing, and also sends
        // headers such as ETag and Last-Modified.
        send(ex, 200, type, data);
    }

    private static String typeOf(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".mp4")) return "video/mp4";
        if (k.endsWith(".amr")) return "audio/amr";
        return "application/octet-stream";
    }

    static final String AGREEMENT = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>门牌儿用户注册协议</title></head>"
            + "<body><h3>门牌儿用户注册协议</h3><p>注册即表示你同意以手机号作为账号，按本协议使用门牌儿的家、小区与家好友服务；"
            + "你的昵称、头像与发布的信息仅在你所在的家、家好友与小区内可见。</p></body></html>";

    // ------------------------------------------------------------------ envelope and checks

    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    static Fail fail(String msg) { return new Fail(ERROR, msg); }

    private JsonObject call(String api, Map<String, String> p) {
        String code = "0000", msg;
        JsonElement result = JsonNull.INSTANCE;
        try {
            String[] m = {"成功"};
            result = dispatch(api, p, m);
            msg = m[0];
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = ERROR;
            msg = "请求参数有误";
            outbox.clear();
        }
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("result", result);
        env.add("version", o("AC", demanded));
        return env;
    }

    static String s(Map<String, String> p, String k) { String v = p.get(k); return v == null ? "" : v; }

    static long l(Map<String, String> p, String k) {
        String v = s(p, k).trim();
        if (v.isEmpty()) return 0;
        try { return Long.parseLong(v); } catch (NumberFormatException e) { return (long) Double.parseDouble(v); }
    }

    static boolean b(Map<String, String> p, String k) { String v = s(p, k); return v.equals("true") || v.equals("1"); }

    /** The member of the token; 8997 when it is unknown or replaced by a newer login. */
    private Member auth(Map<String, String> p) {
        Long id = tokens.get(s(p, "token"));
        if (id == null) throw new Fail(TOKEN, "登录已失效，请重新登录");
        return members.get(id);
    }

    /** The acting house (field houseId) or null when 0; 8994 when it is gone or the member is no longer in it. */
    private House acting(Map<String, String> p, Member me) {
        long id = l(p, "houseId");
        if (id == 0) return null;
        House h = houses.get(id);
        if (h == null || h.gone || mem(id, me.id) == null) throw new Fail(GONE, "该家门牌已解散或你已不在该家中");
        me.lastHouse = id;
        return h;
    }

    private House need(House h) {
        if (h == null) throw fail("请先创建或加入一个家门牌");
        return h;
    }

    private House house(long id) {
        House h = houses.get(id);
        if (h == null || h.gone) throw fail("该家门牌不存在或已解散");
        return h;
    }

    private Mem mem(long house, long member) {
        for (Mem m : mems) if (m.house == house && m.member == member) return m;
        return null;
    }

    private List<Mem> memsOf(long house) {
        List<Mem> r = new ArrayList<>();
        for (Mem m : mems) if (m.house == house) r.add(m);
        return r;
    }

    /** The member's houses, pinned first (latest pin first), then in joining order. */
    private List<Mem> housesOf(Member me) {
        List<Mem> r = new ArrayList<>();
        for (Mem m : mems) if (m.member == me.id) r.add(m);
        r.sort(Comparator.comparing((Mem m) -> !m.top).thenComparing(m -> m.top ? -m.topAt : m.seq));
        return r;
    }

    private Member byPhone(String phone) {
        for (Member m : members.values()) if (m.phone.equals(phone)) return m;
        return null;
    }

    private static String fk(long a, long b) { return Math.min(a, b) + "-" + Math.max(a, b); }

    private boolean friends(long a, long b) { return a != b && friends.containsKey(fk(a, b)); }

    private Side side(long h, long t) {
        Side sd = sides.get(h + ">" + t);
        if (sd == null) sides.put(h + ">" + t, sd = new Side());
        return sd;
    }

    private boolean blocked(long house, long toHouse) {
        for (Black k : blacks) if (k.house == house && k.toHouse == toHouse) return true;
        return false;
    }

    private void checkPhone(String phone) {
        if (!PHONE.matcher(phone).matches()) throw fail("请输入正确的手机号");
    }

    private void checkCaptcha(String phone, String scope, String code) {
        String[] c = captchas.get(phone + "|" + scope);
        if (c == null || !c[0].equals(code.trim()) || System.currentTimeMillis() - Long.parseLong(c[1]) > CAPTCHA_LIFE)
            throw fail("验证码错误或已过期");
        captchas.remove(phone + "|" + scope);
    }

    private String url(String key) {
        if (key == null || key.isEmpty()) return "";
        if (key.startsWith("http://") || key.startsWith("https://")) return key;
        return base + "/files/" + key;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String day() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private String newToken() { return md5((UUID.randomUUID() + ":" + random.nextLong()).getBytes(StandardCharsets.UTF_8)); }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], tree(kv[i + 1]));
        return j;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return GSON.toJsonTree(v);
    }

    static JsonObject page(List<? extends JsonElement> all, long pageNumber, long pageSize, JsonElement otherInfo) {
        long size = pageSize <= 0 ? 20 : pageSize, number = Math.max(1, pageNumber);
        JsonArray list = new JsonArray();
        for (long i = (number - 1) * size; i < all.size() && i < number * size; i++) list.add(all.get((int) i));
        return o("pageNumber", number, "pageSize", size, "totalPage", (all.size() + size - 1) / size,
                "totalRows", all.size(), "list", list, "otherInfo", otherInfo);
    }

    static boolean has(String text, String key) { return text != null && text.toLowerCase().contains(key.toLowerCase()); }

    // ------------------------------------------------------------------ JSON of the app's data classes

    private int houseCount(String code) {
        int n = 0;
        for (House h : houses.values()) if (!h.gone && h.code.equals(code)) n++;
        return n;
    }

    private JsonObject communityJ(Community c, Member viewer) {
        return o("district", c.district, "community", c.name, "communityCode", c.code, "houseCount", houseCount(c.code),
                "isVerify", false, "isTop", viewer != null && viewer.topCommunities.contains(c.code));
    }

    private JsonObject houseInfoJ(House h, Member viewer) {
        JsonArray fa = new JsonArray();
        List<Mem> ms = memsOf(h.id);
        for (Mem m : ms) fa.add(o("memberId", m.member, "familyAvatar", url(m.avatar)));
        return o("houseId", h.id, "communityCode", h.code, "community", communityJ(communities.get(h.code), viewer),
                "room", h.room, "remark", h.remark, "members", ms.size(), "familyAvatar", fa, "created", h.created);
    }

    private String inviter(Mem m) {
        Mem by = m.invitedBy == 0 ? null : mem(m.house, m.invitedBy);
        return by == null ? "" : by.nickname;
    }

    /** House: one membership. */
    private JsonObject houseJ(Mem m) {
        House h = houses.get(m.house);
        Member me = members.get(m.member);
        return o("houseId", h.id, "house", houseInfoJ(h, me), "memberId", m.member, "nickname", m.nickname,
                "avatar", url(m.avatar), "status", 1, "hasTop", m.top, "isOwner", h.owner == m.member, "invite", 0,
                "inviteNickname", inviter(m), "notice", m.notice, "isShock", m.shock, "isRing", m.ring, "pre", h.pre,
                "created", m.created, "checked", false);
    }

    private JsonArray housesJ(Member me) {
        JsonArray a = new JsonArray();
        for (Mem m : housesOf(me)) a.add(houseJ(m));
        return a;
    }

    /** The legacy house shape (HouseOld) of house h as seen by viewer. */
    private JsonObject houseOldJ(House h, Member viewer) {
        Community c = communities.get(h.code);
        Mem m = viewer == null ? null : mem(h.id, viewer.id);
        JsonArray fa = new JsonArray();
        for (Mem x : memsOf(h.id)) fa.add(o("avatar", url(x.avatar), "avatarPath", x.avatar));
        return o("houseId", h.id, "communityCode", h.code, "community", c.name, "room", h.room, "status", 1,
                "members", memsOf(h.id).size(), "remark", h.remark, "familyAvatar", fa, "created", h.created,
                "memberId", m == null ? 0 : m.member, "nickname", m == null ? "" : m.nickname,
                "avatar", m == null ? "" : url(m.avatar), "invite", 0, "inviteNickname", m == null ? "" : inviter(m),
                "hasTop", m != null && m.top, "isOwner", viewer != null && h.owner == viewer.id,
                "isShock", m == null || m.shock, "isRing", m == null || m.ring, "notice", m == null || m.notice,
                "pre", h.pre, "district", c.district, "isVerify", false, "checked", false, "phone", "",
                "sendToOut", null, "houseMember", null);
    }

    private Mem current(Member me) {
        Mem m = mem(me.lastHouse, me.id);
        if (m != null && !houses.get(m.house).gone) return m;
        List<Mem> all = housesOf(me);
        return all.isEmpty() ? null : all.get(0);
    }

    private List<Pre> presetsTo(String phone) {
        List<Pre> r = new ArrayList<>();
        for (Pre x : pres) if (x.phone.equals(phone) && !x.hidden) r.add(0, x);
        return r;
    }

    private JsonObject memberJ(Member me) {
        Mem cur = current(me);
        boolean invited = false;
        for (Pre x : presetsTo(me.phone)) invited |= x.status == 1;
        return o("memberId", me.id, "phone", me.phone, "token", me.token, "preHouseMemberId", 0,
                "avatar", cur == null ? "" : url(cur.avatar), "nickname", cur == null ? "" : cur.nickname,
                "inviteNickname", cur == null ? "" : inviter(cur), "invitePhone", "", "created", me.created,
                "inviteInside", false, "hasInvite", invited);
    }

    private JsonObject loginInfoJ(Member me) {
        Mem cur = current(me);
        JsonArray pending = new JsonArray();
        boolean preFriends = false;
        for (Pre x : presetsTo(me.phone)) if (x.status == 1) { pending.add(preHouseJ(x)); preFriends |= x.type != 1; }
        return o("hasHouse", cur != null, "myHouseInfo", cur == null ? null : houseJ(cur),
                "preList", pending.size() == 0 ? null : pending, "member", memberJ(me), "hasPreFriends", preFriends,
                "netease", o("accId", me.accId, "accToken", me.accToken));
    }

    /** PreHouse as the invited person sees it: phone, nickname and avatar are the inviting member's. */
    private JsonObject preHouseJ(Pre x) {
        House h = houses.get(x.house);
        Member by = members.get(x.member);
        Mem m = mem(x.house, x.member);
        String nick = m == null ? "" : m.nickname;
        return o("preId", x.id, "phone", by.phone, "house", houseInfoJ(h, null), "preType", x.type, "nickname", nick,
                "memberId", x.member, "avatar", m == null ? "" : url(m.avatar), "status", x.status, "inviteNickname", nick);
    }

    private JsonObject preInfoJ(Pre x) {
        return o("preInfoId", x.id, "phone", x.phone, "preType", x.type, "status", x.status);
    }

    /** May `me`, acting in house a, see private details of and chat with a member of house t? */
    private boolean related(Member me, House a, House t) {
        if (mem(t.id, me.id) != null) return true;
        return a != null && (friends(a.id, t.id) || a.code.equals(t.code));
    }

    private JsonObject memberInfoJ(Mem target, Member me, House a) {
        House h = houses.get(target.house);
        boolean self = target.member == me.id;
        boolean close = mem(h.id, me.id) != null || (a != null && friends(a.id, h.id));
        return o("memberId", target.member, "phone", close ? members.get(target.member).phone : "",
                "avatar", url(target.avatar), "nickname", target.nickname, "inviteNickname", inviter(target),
                "hasChat", !self && related(me, a, h), "hasShowHouse", true, "hasViewHouse", true,
                "hasModifyNickname", self && a != null && a.id == h.id,
                "hasRemoveMember", !self && h.owner == me.id && a != null && a.id == h.id, "check", false);
    }

    private JsonObject memberRowJ(Mem m) {
        Member x = members.get(m.member);
        Mem by = m.invitedBy == 0 ? null : mem(m.house, m.invitedBy);
        return o("memberId", m.member, "phone", x.phone, "token", "", "preHouseMemberId", 0, "avatar", url(m.avatar),
                "nickname", m.nickname, "inviteNickname", by == null ? "" : by.nickname,
                "invitePhone", by == null ? "" : members.get(by.member).phone, "created", m.created,
                "inviteInside", false, "hasInvite", false);
    }

    private JsonObject searchHouseJ(House h, House a, Member me) {
        boolean fr = a != null && friends(a.id, h.id);
        return o("house", houseInfoJ(h, me), "isChain", fr, "hasFriendsRequest", a != null && requests.contains(h.id + ">" + a.id),
                "isFriends", fr);
    }

    private JsonObject postJ(Post x, long viewerHouse) {
        House h = houses.get(x.house), t = houses.get(x.toHouse);
        Mem sender = mem(x.house, x.member), to = x.toMember == 0 ? null : mem(x.toHouse, x.toMember);
        boolean media = !x.mime.equals("text");
        return o("postsId", x.id, "house", houseInfoJ(h, null), "houseId", x.house, "memberId", x.member,
                "nickname", sender == null ? x.nickname : sender.nickname, "avatar", url(sender == null ? x.avatar : sender.avatar),
                "toHouseId", x.toHouse, "toMemberId", x.toMember, "toAvatar", to == null ? "" : url(to.avatar),
                "toHouse", houseInfoJ(t, null), "source", x.source, "postsType", x.postsType, "status", 1, "mime", x.mime,
                "content", media ? url(x.content) : x.content, "size", x.size, "width", x.width, "height", x.height,
                "duration", x.duration, "created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(x.at)),
                "communityCode", x.code, "cratedTimestamp", x.at / 1000, "hasChain", friends(viewerHouse, x.house),
                "bottomTime", null);
    }

    // ------------------------------------------------------------------ pushes

    private void push(long memberId, long houseId, String type, String title, String content, long from, long postsId, JsonElement data) {
        Member to = members.get(memberId);
        if (to == null) return;
        JsonObject j = o("isBeyond", false, "type", type, "title", title, "content", content, "houseId", houseId,
                "memberId", from, "postsId", postsId, "data", data == null ? "" : data.toString());
        outbox.add(new String[]{to.accId, j.toString()});
    }

    private static String label(House h) { return h.remark.trim().isEmpty() ? h.room.trim() : h.remark.trim(); }

    /** updateHouse (data HouseInfo) to the house's members except `except`. */
    private void pushUpdateHouse(House h, long except) {
        JsonObject info = houseInfoJ(h, null);
        for (Mem m : memsOf(h.id)) if (m.member != except) push(m.member, h.id, "updateHouse", label(h), "家信息已更新", except, 0, info);
    }

    /** friends (data = the other house) to the members of both houses. */
    private void pushFriends(House a, House b, long from) {
        for (Mem m : memsOf(a.id)) push(m.member, a.id, "friends", label(b), "你们已成为家好友", from, 0, houseInfoJ(b, null));
        for (Mem m : memsOf(b.id)) push(m.member, b.id, "friends", label(a), "你们已成为家好友", from, 0, houseInfoJ(a, null));
    }

    private void pushPost(Post x) {
        House h = houses.get(x.house);
        String sender = mem(x.house, x.member).nickname;
        String text = x.mime.equals("image") ? "[图片]" : x.mime.equals("audio") ? "[语音]" : x.mime.equals("video") ? "[视频]" : x.content;
        String content = sender + "：" + text;
        Set<Long> done = new HashSet<>();
        done.add(x.member);
        switch (x.source) {
            case "1":
                for (Mem m : memsOf(x.house)) if (done.add(m.member)) push(m.member, x.house, "in_posts", label(h), content, x.member, x.id, postJ(x, x.house));
                break;
            case "2":
                for (long hid : new long[]{x.toHouse, x.house})
                    for (Mem m : memsOf(hid)) if (done.add(m.member)) push(m.member, hid, "friends_posts", label(h), content, x.member, x.id, postJ(x, hid));
                break;
            case "3":
                push(x.toMember, x.toHouse, "privateChat", sender, text, x.member, x.id, postJ(x, x.toHouse));
                break;
            case "4":
                for (House r : houses.values())
                    if (!r.gone && r.code.equals(x.code) && !blocked(r.id, x.house))
                        for (Mem m : memsOf(r.id)) if (done.add(m.member))
                            push(m.member, r.id, "community_posts", communities.get(x.code).name, label(h) + " " + content, x.member, x.id, postJ(x, r.id));
                break;
        }
    }

    // ------------------------------------------------------------------ endpoints

    private JsonElement dispatch(String api, Map<String, String> p, String[] msg) {
        switch (api) {
            // ---------------------------------------------------------- common
            case "common/getCaptcha": {
                String phone = s(p, "phone").trim(), scope = s(p, "scope");
                checkPhone(phone);
                if (scope.equals("1") && byPhone(phone) != null) throw fail("该手机号已注册");
                if (scope.equals("2") && byPhone(phone) == null) throw fail("该手机号未注册");
                if (!scope.equals("1") && !scope.equals("2")) throw fail("验证码类型有误");
                String code = String.format("%06d", random.nextInt(1000000));
                captchas.put(phone + "|" + scope, new String[]{code, String.valueOf(System.currentTimeMillis())});
                System.out.println("[backend] captcha " + phone + " scope " + scope + ": " + code);
                msg[0] = "验证码已发送";
                return JsonNull.INSTANCE;
            }
            case "common/getCommon":
                return o("registerAgreementUrl", base + "/agreement.html", "shareUrl", base + "/share");
            case "common/getAppLastVersion":
                return o("name", "门牌儿", "info", "当前版本", "url", base + "/files/app/MenPaiEr.apk", "ver", offered, "minVer", offeredMin);
            case "common/getCommunityDetails": {
                Member me = auth(p);
                acting(p, me);
                Community c = communities.get(s(p, "communityCode"));
                if (c == null) throw fail("该小区不存在");
                return communityJ(c, me);
            }
            // ---------------------------------------------------------- member
            case "member/login": {
                Member me = byPhone(s(p, "phone").trim());
                if (me == null) throw fail("该手机号未注册");
                if (!me.pwd.equalsIgnoreCase(s(p, "password"))) throw fail("手机号或密码错误");
                login(me);
                msg[0] = "登录成功";
                return loginInfoJ(me);
            }
            case "member/register": {
                String phone = s(p, "phone").trim(), pwd = s(p, "password");
                checkPhone(phone);
                if (byPhone(phone) != null) throw fail("该手机号已注册");
                if (pwd.isEmpty()) throw fail("请输入密码");
                checkCaptcha(phone, "1", s(p, "captcha"));
                Member me = new Member();
                me.id = ++seq;
                me.phone = phone;
                me.pwd = pwd.toLowerCase();
                me.created = day();
                me.accId = "acc" + me.id;
                me.accToken = newToken();
                members.put(me.id, me);
                login(me);
                msg[0] = "注册成功";
                return loginInfoJ(me);
            }
            case "member/resetPwd": {
                String phone = s(p, "phone").trim();
                Member me = byPhone(phone);
                if (me == null) throw fail("该手机号未注册");
                if (s(p, "password").isEmpty()) throw fail("请输入新密码");
                checkCaptcha(phone, "2", s(p, "captcha"));
                me.pwd = s(p, "password").toLowerCase();
                msg[0] = "密码重置成功，请重新登录";
                return JsonNull.INSTANCE;
            }
            case "member/updatePwd": {
                Member me = auth(p);
                if (!me.pwd.equalsIgnoreCase(s(p, "oldPassword"))) throw fail("原密码错误");
                if (s(p, "password").isEmpty()) throw fail("请输入新密码");
                me.pwd = s(p, "password").toLowerCase();
                msg[0] = "密码修改成功";
                return JsonNull.INSTANCE;
            }
            case "member/updatePhone": {
                Member me = auth(p);
                String phone = s(p, "phone").trim();
                if (!me.pwd.equalsIgnoreCase(s(p, "password"))) throw fail("密码验证失败");
                checkPhone(phone);
                if (byPhone(phone) != null) throw fail("该手机号已被使用");
                checkCaptcha(phone, "1", s(p, "captcha"));
                me.phone = phone;
                msg[0] = "手机号修改成功";
                return JsonNull.INSTANCE;
            }
            case "member/validatePassword": {
                Member me = auth(p);
                return o("validate", me.pwd.equalsIgnoreCase(s(p, "password")));
            }
            default:
                return dispatchHouse(api, p, msg);
        }
    }

    private void login(Member me) {
        if (!me.token.isEmpty()) tokens.remove(me.token);
        me.token = newToken();
        tokens.put(me.token, me.id);
        NimServer.register(me.accId, me.accToken);
    }

    private JsonElement dispatchHouse(String api, Map<String, String> p, String[] msg) {
        Member me = auth(p);
        House a = acting(p, me);
        switch (api) {
            case "house/exit": {
                need(a);
                if (a.owner == me.id) throw fail("创建者不能退出，请解散该家");
                mems.remove(mem(a.id, me.id));
                pushUpdateHouse(a, me.id);
                msg[0] = "已退出该家";
                return loginInfoJ(me);
            }
            case "house/dismiss": {
                need(a);
                if (a.owner != me.id) throw fail("只有创建者可以解散该家");
                a.gone = true;
                for (Mem m : memsOf(a.id)) {
                    mems.remove(m);
                    if (m.member != me.id) push(m.member, a.id, "dismissHouse", label(a), "该家已解散", me.id, 0, null);
                }
                for (Pre x : pres) if (x.house == a.id && x.status == 1) x.status = 4;
                friends.values().removeIf(f -> f.a == a.id || f.b == a.id);
                requests.removeIf(r -> r.startsWith(a.id + ">") || r.endsWith(">" + a.id));
                msg[0] = "该家已解散";
                return loginInfoJ(me);
            }
            case "house/getRelatedAvatarList": {
                JsonArray r = new JsonArray();
                for (String k : me.avatars) r.add(o("avatar", url(k), "avatarPath", k));
                return r;
            }
            case "house/getMyHouseList":
                return housesJ(me);
            case "house/top": {
                Mem m = mem(l(p, "toHouseId"), me.id);
                if (m == null) throw fail("你不在该家中");
                m.top = b(p, "top");
                m.topAt = System.currentTimeMillis();
                msg[0] = m.top ? "已置顶" : "已取消置顶";
                return housesJ(me);
            }
            case "house/create": {
                String district = s(p, "district").trim(), name = s(p, "community").trim();
                for (House h : houses.values()) if (!h.gone && h.owner == me.id) throw fail("一个账号只能创建一个家门牌");
                if (district.isEmpty() || name.isEmpty()) throw fail("请选择家所在的小区");
                long preId = l(p, "preId");
                Pre pre = null;
                if (preId > 0) {
                    pre = presetFor(me, preId);
                    if (pre.type == 1) throw fail("家成员预设请直接加入该家");
                }
                Community c = null;
                for (Community x : communities.values()) if (x.district.equals(district) && x.name.equals(name)) c = x;
                if (c == null) {
                    c = new Community();
                    c.code = String.valueOf(++seq);
                    c.district = district;
                    c.name = name;
                    communities.put(c.code, c);
                }
                House h = new House();
                h.id = ++seq;
                h.code = c.code;
                h.room = s(p, "room").trim();
                h.owner = me.id;
                h.created = day();
                houses.put(h.id, h);
                Mem m = join(h, me, s(p, "nickname").trim(), s(p, "avatar"), 0);
                me.lastHouse = h.id;
                if (pre != null) acceptPreset(pre, h, me);
                msg[0] = "创建成功";
                return houseJ(m);
            }
            case "house/createHouseSearch": {
                String district = s(p, "district").trim(), name = s(p, "community").trim();
                JsonArray list = new JsonArray();
                int count = 0;
                for (Community c : communities.values()) {
                    if (!c.district.equals(district)) continue;
                    count++;
                    if (name.isEmpty() || has(c.name, name) || has(name, c.name)) list.add(communityJ(c, me));
                }
                return o("district", district, "communityCount", count, "communityList", list);
            }
            case "house/joinHouse": {
                House h = house(l(p, "toHouseId"));
                if (mem(h.id, me.id) != null) throw fail("你已是该家成员");
                Pre pre = null;
                for (Pre x : pres) if (x.house == h.id && x.type == 1 && x.status == 1 && x.phone.equals(me.phone)) pre = x;
                if (pre == null) throw fail("需要该家成员预设你才能加入");
                if (s(p, "nickname").trim().isEmpty()) throw fail("请填写昵称");
                pre.status = 3;
                Mem m = join(h, me, s(p, "nickname").trim(), s(p, "avatar"), pre.member);
                pushUpdateHouse(h, me.id);
                msg[0] = "加入成功";
                return houseJ(m);
            }
            case "house/getHouseMemberList": {
                House t = p.containsKey("toHouseId") && l(p, "toHouseId") != 0 ? house(l(p, "toHouseId")) : need(a);
                if (mem(t.id, me.id) == null && (a == null || !friends(a.id, t.id))) throw fail("你无权查看该家的成员");
                JsonArray r = new JsonArray();
                Mem self = mem(t.id, me.id);
                if (self == null && a != null) self = mem(a.id, me.id);
                if (self != null) r.add(memberInfoJ(self, me, a));
                for (Mem m : memsOf(t.id)) if (m.member != me.id) r.add(memberInfoJ(m, me, a));
                return r;
            }
            case "house/getHouseMemberPage": {
                House t = l(p, "toHouseId") != 0 ? house(l(p, "toHouseId")) : need(a);
                if (mem(t.id, me.id) == null) throw fail("你不在该家中");
                List<JsonObject> all = new ArrayList<>();
                String key = s(p, "keyword").trim();
                for (Mem m : memsOf(t.id))
                    if (key.isEmpty() || has(m.nickname, key) || members.get(m.member).phone.contains(key)) all.add(memberRowJ(m));
                return page(all, l(p, "pageNumber"), l(p, "pageSize"), null);
            }
            case "house/getPreHouseMemberPage": {
                House t = l(p, "toHouseId") != 0 ? house(l(p, "toHouseId")) : need(a);
                if (mem(t.id, me.id) == null) throw fail("你不在该家中");
                List<JsonObject> all = new ArrayList<>();
                for (Pre x : pres) {
                    if (x.house != t.id || x.type != 1 || x.status != 1) continue;
                    Mem by = mem(x.house, x.member);
                    all.add(o("memberId", 0, "phone", x.phone, "token", "", "preHouseMemberId", x.id, "avatar", "",
                            "nickname", "", "inviteNickname", by == null ? "" : by.nickname,
                            "invitePhone", members.get(x.member).phone, "created", "", "inviteInside", false, "hasInvite", true));
                }
                return page(all, l(p, "pageNumber"), l(p, "pageSize"), null);
            }
            case "house/updateHouseMemberInfo": {
                Mem m = mem(need(a).id, me.id);
                if (s(p, "nickname").trim().isEmpty()) throw fail("请填写昵称");
                m.nickname = s(p, "nickname").trim();
                if (!s(p, "avatar").isEmpty()) { m.avatar = s(p, "avatar"); me.avatars.add(m.avatar); }
                pushUpdateHouse(a, me.id);
                msg[0] = "修改成功";
                return houseOldJ(a, me);
            }
            case "house/getMemberInfo": {
                Mem t = mem(l(p, "hisHouseId"), l(p, "hisMemberId"));
                if (t == null || houses.get(t.house).gone) throw fail("该成员已不在这个家中");
                return memberInfoJ(t, me, a);
            }
            case "house/updateHouseRoom":
            case "house/updateRoom": {
                House h = need(a);
                String room = s(p, "room").trim();
                if (room.isEmpty()) throw fail("门牌号不能为空");
                h.room = room;
                pushUpdateHouse(h, me.id);
                msg[0] = "修改成功";
                return JsonNull.INSTANCE;
            }
            case "house/updateHouseRemark":
            case "house/updateRemark": {
                House h = need(a);
                h.remark = s(p, "remark").trim();
                pushUpdateHouse(h, me.id);
                msg[0] = h.remark.isEmpty() ? "已清除备注" : "备注成功";
                return JsonNull.INSTANCE;
            }
            case "house/removeMember": {
                House h = need(a);
                if (h.owner != me.id) throw fail("只有创建者可以移除成员");
                long his = l(p, "hisMemberId");
                if (his == me.id) throw fail("不能移除自己");
                Mem t = mem(h.id, his);
                if (t == null) throw fail("该成员已不在这个家中");
                mems.remove(t);
                push(his, h.id, "dismissHouse", label(h), "你已被移出该家", me.id, 0, null);
                pushUpdateHouse(h, me.id);
                msg[0] = "已移除";
                return JsonNull.INSTANCE;
            }
            case "house/accIdListToAvatarAndNicknameList": {
                JsonArray r = new JsonArray();
                for (JsonElement e : new JsonParser().parse(s(p, "accIdList")).getAsJsonArray()) {
                    JsonObject q = e.getAsJsonObject();
                    String acc = q.get("accId").getAsString();
                    long hid = q.has("houseId") ? q.get("houseId").getAsLong() : 0;
                    for (Member x : members.values()) {
                        if (!x.accId.equals(acc)) continue;
                        Mem m = mem(hid, x.id);
                        if (m == null) m = current(x);
                        r.add(accIdJ(x, m));
                    }
                }
                if (r.size() == 0) throw fail("没有找到对方的信息");
                return r;
            }
            case "house/memberIdListToAccIdList": {
                JsonArray r = new JsonArray();
                for (JsonElement e : new JsonParser().parse(s(p, "memberIdList")).getAsJsonArray()) {
                    Member x = members.get(e.getAsLong());
                    if (x == null) continue;
                    Mem m = a == null ? null : mem(a.id, x.id);
                    JsonObject j = accIdJ(x, m == null ? current(x) : m);
                    if (x.id == me.id) { JsonArray t = new JsonArray(); t.add(j); t.addAll(r); r = t; } else r.add(j);
                }
                if (r.size() == 0) throw fail("没有找到对方的信息");
                return r;
            }
            case "house/updateAvatar": {
                Mem m = mem(need(a).id, me.id);
                if (s(p, "avatar").isEmpty()) throw fail("请选择头像");
                m.avatar = s(p, "avatar");
                me.avatars.add(m.avatar);
                pushUpdateHouse(a, me.id);
                msg[0] = "头像修改成功";
                return JsonNull.INSTANCE;
            }
            case "house/updateNickname": {
                Mem m = mem(need(a).id, me.id);
                if (s(p, "nickname").trim().isEmpty()) throw fail("请填写昵称");
                m.nickname = s(p, "nickname").trim();
                msg[0] = "修改成功";
                return JsonNull.INSTANCE;
            }
            case "house/updateNotice": {
                Mem m = mem(need(a).id, me.id);
                m.notice = b(p, "notice");
                m.shock = b(p, "isShock");
                m.ring = b(p, "isRing");
                msg[0] = "设置成功";
                return JsonNull.INSTANCE;
            }
            case "house/searchForHouse":
                return searchHouses(me, a, s(p, "keyword").trim(), s(p, "communityCode"), l(p, "pageNumber"), l(p, "pageSize"));
            case "house/searchForCommunity":
                return searchCommunities(me, s(p, "keyword").trim(), null, l(p, "pageNumber"), l(p, "pageSize"));
            case "house/searchForSameGroup":
                return searchCommunities(me, s(p, "keyword").trim(), communities.get(need(a).code), l(p, "pageNumber"), l(p, "pageSize"));
            case "house/assistantCommunity": {
                String key = s(p, "keyword").trim();
                JsonArray r = new JsonArray();
                if (!key.isEmpty())
                    for (Community c : communities.values())
                        if (has(c.name, key) || has(key, c.name) || has(c.district, key))
                            r.add(o("join", houseCount(c.code) > 0, "district", c.district, "community", c.name));
                return r;
            }
            case "house/search": {
                String key = s(p, "keyword").trim();
                if (key.isEmpty()) throw fail("请输入搜索内容");
                return o("housePage", searchHouses(me, a, key, "", 1, 10), "communityPage", searchCommunities(me, key, null, 1, 10));
            }
            case "community/top": {
                Community c = communities.get(s(p, "communityCode"));
                if (c == null) throw fail("该小区不存在");
                if (b(p, "top")) me.topCommunities.add(c.code); else me.topCommunities.remove(c.code);
                msg[0] = b(p, "top") ? "已置顶" : "已取消置顶";
                return JsonNull.INSTANCE;
            }
            default:
                return dispatchPosts(api, p, msg, me, a);
        }
    }

    private JsonObject accIdJ(Member x, Mem m) {
        return o("houseId", m == null ? 0 : m.house, "memberId", x.id, "accId", x.accId,
                "nickname", m == null ? "" : m.nickname, "avatar", m == null ? "" : url(m.avatar));
    }

    private Mem join(House h, Member me, String nickname, String avatar, long invitedBy) {
        Mem m = new Mem();
        m.house = h.id;
        m.member = me.id;
        m.nickname = nickname;
        m.avatar = avatar;
        m.invitedBy = invitedBy;
        m.created = day();
        m.seq = ++seq;
        mems.add(m);
        if (!avatar.isEmpty()) me.avatars.add(avatar);
        return m;
    }

    private JsonObject searchHouses(Member me, House a, String key, String code, long number, long size) {
        List<JsonObject> all = new ArrayList<>();
        for (House h : houses.values()) {
            if (h.gone || (!code.isEmpty() && !h.code.equals(code))) continue;
            Community c = communities.get(h.code);
            if (key.isEmpty() || has(h.room, key) || has(h.remark, key) || has(c.name, key) || has(c.district, key))
                all.add(searchHouseJ(h, a, me));
        }
        return page(all, number, size, null);
    }

    /** Communities by name or district; with `group`, those of the same district, own first, then pinned ones. */
    private JsonObject searchCommunities(Member me, String key, Community group, long number, long size) {
        List<Community> all = new ArrayList<>();
        for (Community c : communities.values())
            if ((group == null || c.district.equals(group.district)) && (key.isEmpty() || has(c.name, key) || has(c.district, key))) all.add(c);
        if (group != null) all.sort(Comparator.comparing((Community c) -> !c.code.equals(group.code))
                .thenComparing(c -> !me.topCommunities.contains(c.code)));
        List<JsonObject> r = new ArrayList<>();
        for (Community c : all) r.add(communityJ(c, me));
        return page(r, number, size, null);
    }

    /** A preset addressed to this member that may still be accepted. */
    private Pre presetFor(Member me, long preId) {
        for (Pre x : pres) {
            if (x.id != preId || !x.phone.equals(me.phone)) continue;
            if (x.status == 2) throw fail("该预设已被取消");
            if (x.status == 4 || houses.get(x.house).gone) throw fail("该预设已失效");
            return x;
        }
        throw fail("该预设不存在");
    }

    /** Accepting a neighbour (2) or outside-friend (3) preset with house h: the two houses become friends. */
    private void acceptPreset(Pre x, House h, Member me) {
        House from = houses.get(x.house);
        if (from.id == h.id) throw fail("不能与自己的家成为家好友");
        x.status = 3;
        h.pre = true;
        if (!friends(from.id, h.id)) makeFriends(from, h, x.type, me.id);
    }

    private void makeFriends(House a, House b, int source, long by) {
        Friend f = new Friend();
        f.a = a.id;
        f.b = b.id;
        f.source = source;
        f.at = System.currentTimeMillis();
        friends.put(fk(a.id, b.id), f);
        requests.remove(a.id + ">" + b.id);
        requests.remove(b.id + ">" + a.id);
        pushFriends(a, b, by);
    }

    private void unfriend(House a, long toHouseId) {
        if (!friends(a.id, toHouseId)) throw fail("你们还不是家好友");
        friends.remove(fk(a.id, toHouseId));
        sides.remove(a.id + ">" + toHouseId);
        sides.remove(toHouseId + ">" + a.id);
    }

    private void request(Member me, House a, long toHouseId) {
        House t = house(toHouseId);
        if (t.id == a.id) throw fail("不能添加自己的家");
        if (friends(a.id, t.id)) throw fail("你们已是家好友");
        if (requests.contains(t.id + ">" + a.id)) {
            makeFriends(t, a, 1, me.id);
            return;
        }
        requests.add(a.id + ">" + t.id);
        for (Mem m : memsOf(t.id)) push(m.member, t.id, "newFriends", label(a), label(a) + "：请求添加你为家好友", me.id, 0, houseInfoJ(a, null));
    }

    static String sourceStr(int source) {
        return source == 2 ? "小区里的家好友预设" : source == 3 ? "小区外的家好友预设" : "通过搜索添加";
    }

    private JsonElement dispatchPosts(String api, Map<String, String> p, String[] msg, Member me, House a) {
        switch (api) {
            // ---------------------------------------------------------- posts
            case "posts/send":
            case "posts/batchSendImage": {
                String mime = s(p, "mime");
                if (!mime.matches("text|image|audio|video")) throw fail("不支持的消息类型");
                Post t = conversation(me, a, p, true);
                List<Post> made = new ArrayList<>();
                if (api.equals("posts/send")) {
                    String content = s(p, "content");
                    if (content.trim().isEmpty()) throw fail(mime.equals("text") ? "不能发送空白消息" : "文件上传失败");
                    if (content.length() > 6500) throw fail("消息太长了");
                    made.add(post(t, me, mime, content, l(p, "size"), l(p, "width"), l(p, "height"), l(p, "duration")));
                } else {
                    for (JsonElement e : new JsonParser().parse(s(p, "images")).getAsJsonArray()) {
                        JsonObject i = e.getAsJsonObject();
                        String path = i.has("path") ? i.get("path").getAsString() : "";
                        if (path.isEmpty()) throw fail("图片上传失败");
                        made.add(post(t, me, "image", path, files.containsKey(path) ? files.get(path).length : 0,
                                i.has("width") ? i.get("width").getAsLong() : 0, i.has("height") ? i.get("height").getAsLong() : 0, 0));
                    }
                    if (made.isEmpty()) throw fail("请选择图片");
                }
                JsonArray r = new JsonArray();
                for (Post x : made) { posts.add(x); pushPost(x); r.add(postJ(x, x.house)); }
                msg[0] = "发送成功";
                return api.equals("posts/send") ? r.get(0) : r;
            }
            case "posts/getPostsPage":
                // The older feed of PostsOut (CollectionPostsViewModel): nothing posts to it any more, so its pages are empty.
                return page(new ArrayList<JsonObject>(), l(p, "pageNumber"), l(p, "pageSize"), o("voice", false, "video", false));
            case "posts/getPage": {
                Post t = conversation(me, a, p, true);
                Long hidden = hiddenUpTo.get(me.id + "|" + convKey(t));
                List<JsonObject> all = new ArrayList<>();
                for (int i = posts.size() - 1; i >= 0; i--) {
                    Post x = posts.get(i);
                    if (x.deleted || !inConversation(x, t) || (hidden != null && x.id <= hidden)) continue;
                    if (x.source.equals("4") && blocked(t.house, x.house)) continue;
                    all.add(postJ(x, t.house));
                }
                boolean calls = !t.source.equals("4");
                JsonObject page = page(all, l(p, "pageNumber"), l(p, "pageSize"), o("voice", calls, "video", calls));
                JsonArray list = page.getAsJsonArray("list"), asc = new JsonArray();
                for (int i = list.size() - 1; i >= 0; i--) asc.add(list.get(i));
                page.add("list", asc);
                return page;
            }
            case "posts/delete": {
                Post x = null;
                for (Post y : posts) if (y.id == l(p, "postsId") && !y.deleted) x = y;
                if (x == null) throw fail("该消息不存在或已删除");
                boolean owner = x.source.equals("1") && houses.get(x.house).owner == me.id;
                if (x.member != me.id && !owner) throw fail("只能删除自己发送的消息");
                x.deleted = true;
                msg[0] = "删除成功";
                return new JsonObject();
            }
            case "posts/deleteChatItem": {
                Map<String, String> q = new HashMap<>(p);
                q.put("source", l(p, "toMemberId") > 0 ? "3" : "2");
                Post t = conversation(me, a, q, false);
                long last = l(p, "postsId");
                for (Post x : posts) if (inConversation(x, t)) last = Math.max(last, x.id);
                hiddenUpTo.put(me.id + "|" + convKey(t), last);
                msg[0] = "删除成功";
                return JsonNull.INSTANCE;
            }
            case "report/add": {
                boolean found = false;
                for (Post x : posts) found |= x.id == l(p, "postsId") && !x.deleted;
                if (!found) throw fail("该消息不存在或已删除");
                reports.add(new long[]{l(p, "postsId"), me.id});
                msg[0] = "举报成功，我们会尽快处理";
                return JsonNull.INSTANCE;
            }
            // ---------------------------------------------------------- presets
            case "preInfo/pre":
            case "pre/save": {
                House h = need(a);
                int type = (int) l(p, api.equals("pre/save") ? "type" : "preType");
                Pre x = preset(me, h, s(p, "phone").replaceAll("[\\s-]", ""), type);
                msg[0] = "预设成功";
                return preInfoJ(x);
            }
            case "preInfo/cancel":
            case "pre/cancel": {
                Pre x = null;
                for (Pre y : pres) {
                    boolean match = api.equals("pre/cancel")
                            ? a != null && y.house == a.id && y.type == l(p, "type") && y.phone.equals(s(p, "phone").replaceAll("[\\s-]", ""))
                            : y.id == l(p, "preInfoId");
                    if (match && y.status == 1) x = y;
                }
                if (x == null || mem(x.house, me.id) == null) throw fail("该预设不存在或已处理");
                x.status = 2;
                msg[0] = "已取消预设";
                return JsonNull.INSTANCE;
            }
            case "preInfo/delete": {
                Pre x = null;
                for (Pre y : pres) if (y.id == l(p, "preInfoId") && y.phone.equals(me.phone) && !y.hidden) x = y;
                if (x == null) throw fail("该预设不存在");
                x.hidden = true;
                msg[0] = "删除成功";
                return JsonNull.INSTANCE;
            }
            case "preInfo/getMyPreInfoList": {
                JsonArray r = new JsonArray();
                if (a != null) for (int i = pres.size() - 1; i >= 0; i--) if (pres.get(i).house == a.id && pres.get(i).status == 1) r.add(preInfoJ(pres.get(i)));
                return r;
            }
            case "preInfo/getPreMeInfoList": {
                JsonArray r = new JsonArray();
                for (Pre x : presetsTo(me.phone)) r.add(preHouseJ(x));
                return r;
            }
            // ---------------------------------------------------------- friends
            case "friends/addFriendsRequest":
            case "friends/addFriends": {
                request(me, need(a), l(p, "toHouseId"));
                msg[0] = friends(a.id, l(p, "toHouseId")) ? "你们已成为家好友" : "请求发送成功";
                return JsonNull.INSTANCE;
            }
            case "friends/agreeFriendsRequest": {
                House h = need(a);
                if (l(p, "preId") > 0) {
                    Pre x = presetFor(me, l(p, "preId"));
                    if (x.type == 1) throw fail("家成员预设请直接加入该家");
                    if (l(p, "toHouseId") != 0 && l(p, "toHouseId") != x.house) throw fail("该预设不是这个家发出的");
                    acceptPreset(x, h, me);
                    msg[0] = "已同意预设请求";
                    return JsonNull.INSTANCE;
                }
                House t = house(l(p, "toHouseId"));
                if (!requests.contains(t.id + ">" + h.id)) throw fail(friends(h.id, t.id) ? "你们已是家好友" : "该好友请求已失效");
                long type = l(p, "agreeType");
                if (type == 1 || type == 3) {
                    makeFriends(t, h, 1, me.id);
                    msg[0] = "已同意，你们已成为家好友";
                } else {
                    requests.remove(t.id + ">" + h.id);
                    msg[0] = "已拒绝";
                }
                return JsonNull.INSTANCE;
            }
            case "friends/delete":
            case "friends/remove": {
                unfriend(need(a), l(p, "toHouseId"));
                msg[0] = "已删除家好友";
                return JsonNull.INSTANCE;
            }
            case "friends/getFriendsDetails": {
                House t = houses.get(l(p, "toHouseId"));
                if (t == null || t.gone) throw new Fail(HOUSE_DISMISSED, "门牌已解散");
                House h = need(a);
                Friend f = friends.get(fk(h.id, t.id));
                boolean fr = friends(h.id, t.id);
                Side sd = sides.get(h.id + ">" + t.id);
                int source = f == null ? 1 : f.source;
                JsonArray list = new JsonArray();
                for (Mem m : memsOf(t.id)) list.add(memberRowJ(m));
                Community c = communities.get(t.code);
                return o("house", houseInfoJ(t, me), "remark", sd == null || !fr ? "" : sd.remark, "source", source,
                        "sourceStr", sourceStr(source), "isFriends", fr, "isFriendsRequest", requests.contains(t.id + ">" + h.id),
                        "houseId", t.id, "district", c.district, "community", c.name, "communityCode", t.code, "room", t.room,
                        "created", t.created, "memberList", list);
            }
            case "friends/top": {
                House h = need(a);
                if (!friends(h.id, l(p, "toHouseId"))) throw fail("你们还不是家好友");
                Side sd = side(h.id, l(p, "toHouseId"));
                sd.top = b(p, "top");
                sd.topAt = System.currentTimeMillis();
                msg[0] = sd.top ? "已置顶" : "已取消置顶";
                return JsonNull.INSTANCE;
            }
            case "friends/setRemark": {
                House h = need(a);
                long to = l(p, "toHouseId");
                if (!friends(h.id, to)) throw fail("你们还不是家好友");
                side(h.id, to).remark = s(p, "remark").trim();
                for (Mem m : memsOf(h.id))
                    if (m.member != me.id) push(m.member, h.id, "updateFriendsRemark", label(h), "家好友备注已更新", me.id, 0,
                            o("houseId", to, "remark", side(h.id, to).remark));
                msg[0] = "备注成功";
                return JsonNull.INSTANCE;
            }
            case "friends/getFriendsPage": {
                House h = need(a);
                List<Friend> list = new ArrayList<>();
                for (Friend f : friends.values()) if (f.a == h.id || f.b == h.id) list.add(f);
                list.sort(Comparator.comparing((Friend f) -> !side(h.id, other(f, h.id)).top)
                        .thenComparing(f -> side(h.id, other(f, h.id)).top ? -side(h.id, other(f, h.id)).topAt : -f.at));
                List<JsonObject> r = new ArrayList<>();
                for (Friend f : list) {
                    Side sd = side(h.id, other(f, h.id));
                    r.add(o("houseId", h.id, "toHouseId", other(f, h.id), "toHouse", houseInfoJ(houses.get(other(f, h.id)), me),
                            "remark", sd.remark, "source", f.source, "status", 1, "hasTop", sd.top));
                }
                return page(r, l(p, "pageNumber"), l(p, "pageSize"), null);
            }
            // ---------------------------------------------------------- black list
            case "black/add": {
                House h = need(a), t = house(l(p, "toHouseId"));
                if (t.id == h.id) throw fail("不能屏蔽自己的家");
                if (blocked(h.id, t.id)) throw fail("已屏蔽该家");
                Black k = new Black();
                k.id = ++seq;
                k.house = h.id;
                k.toHouse = t.id;
                blacks.add(k);
                msg[0] = "已屏蔽，你将看不到该家的信息";
                return JsonNull.INSTANCE;
            }
            case "black/remove": {
                House h = need(a);
                if (!blacks.removeIf(k -> k.id == l(p, "id") && k.house == h.id)) throw fail("该家不在屏蔽列表中");
                msg[0] = "已取消屏蔽";
                return JsonNull.INSTANCE;
            }
            case "black/getBlackPage": {
                House h = need(a);
                List<JsonObject> r = new ArrayList<>();
                for (Black k : blacks) {
                    if (k.house != h.id) continue;
                    House t = houses.get(k.toHouse);
                    JsonObject old = houseOldJ(t, me);
                    Side sd = sides.get(h.id + ">" + t.id);
                    r.add(o("blackId", k.id, "houseInfo", old, "isFriends", friends(h.id, t.id), "remark", sd == null ? "" : sd.remark,
                            "familyAvatar", old.get("familyAvatar")));
                }
                return page(r, l(p, "pageNumber"), l(p, "pageSize"), null);
            }
            default:
                throw new Fail("404", "接口不存在：" + api);
        }
    }

    private static long other(Friend f, long h) { return f.a == h ? f.b : f.a; }

    private Pre preset(Member me, House h, String phone, int type) {
        checkPhone(phone);
        if (type < 1 || type > 3) throw fail("预设类型有误");
        if (phone.equals(me.phone)) throw fail("不能预设自己");
        Member to = byPhone(phone);
        if (type == 1 && to != null && mem(h.id, to.id) != null) throw fail("该号码已是家成员");
        int neighbours = 0;
        for (Pre x : pres) {
            if (x.house != h.id || x.status != 1) continue;
            if (x.phone.equals(phone) && x.type == type) throw fail("已预设过该号码");
            if (x.type == 2) neighbours++;
        }
        if (type == 2 && neighbours >= 5) throw fail("小区里的家好友最多预设5个");
        Pre x = new Pre();
        x.id = ++seq;
        x.house = h.id;
        x.member = me.id;
        x.phone = phone;
        x.type = type;
        pres.add(x);
        h.pre = true;
        if (to != null) {
            Mem cur = current(to);
            String nick = mem(h.id, me.id).nickname;
            String text = type == 1 ? "邀请你加入Ta的家" : type == 2 ? "邀请你加入“" + communities.get(h.code).name + "”小区" : "想和你成为家庭好友";
            push(to.id, cur == null ? 0 : cur.house, "addPre", label(h), "“" + nick + "”" + text, me.id, 0, preHouseJ(x));
        }
        return x;
    }

    /**
     * The conversation a posts call names, as a template Post (source, house, member, toHouse, toMember, code),
     * after checking the caller may take part in it.
     */
    private Post conversation(Member me, House a, Map<String, String> p, boolean check) {
        Post t = new Post();
        t.source = s(p, "source");
        t.member = me.id;
        long to = l(p, "toHouseId");
        switch (t.source) {
            case "1": {
                House h = to != 0 ? house(to) : need(a);
                if (mem(h.id, me.id) == null) throw fail("你不在这个家中");
                t.house = t.toHouse = h.id;
                break;
            }
            case "2": {
                t.house = need(a).id;
                t.toHouse = to;
                if (check && !friends(a.id, house(to).id)) throw fail("你们还不是家好友");
                break;
            }
            case "3": {
                t.house = need(a).id;
                t.toHouse = to;
                t.toMember = l(p, "toMemberId");
                if (!check) break;
                House o = house(to);
                if (t.toMember == me.id) throw fail("不能和自己聊天");
                if (mem(o.id, t.toMember) == null) throw fail("对方已不在这个家中");
                if (!related(me, a, o)) throw fail("你们还不能私聊");
                break;
            }
            case "4": {
                House h = need(a);
                String code = s(p, "communityCode");
                if (!code.isEmpty() && !code.equals(h.code)) throw fail("只能在自己的小区里聊天");
                t.house = t.toHouse = h.id;
                break;
            }
            default:
                throw fail("消息来源有误");
        }
        t.code = houses.get(t.house).code;
        return t;
    }

    private static String convKey(Post t) {
        switch (t.source) {
            case "2": return "2:" + fk(t.house, t.toHouse);
            case "3": {
                String x = t.house + ":" + t.member, y = t.toHouse + ":" + t.toMember;
                return "3:" + (x.compareTo(y) < 0 ? x + "|" + y : y + "|" + x);
            }
            case "4": return "4:" + t.code;
            default: return "1:" + t.house;
        }
    }

    private static boolean inConversation(Post x, Post t) {
        if (!x.source.equals(t.source)) return false;
        switch (t.source) {
            case "1": return x.house == t.house;
            case "2": return (x.house == t.house && x.toHouse == t.toHouse) || (x.house == t.toHouse && x.toHouse == t.house);
            case "3": return (x.house == t.house && x.member == t.member && x.toHouse == t.toHouse && x.toMember == t.toMember)
                    || (x.house == t.toHouse && x.member == t.toMember && x.toHouse == t.house && x.toMember == t.member);
            default: return x.code.equals(t.code);
        }
    }

    private Post post(Post t, Member me, String mime, String content, long size, long width, long height, long duration) {
        Post x = new Post();
        x.id = ++seq;
        x.source = t.source;
        x.house = t.house;
        x.member = me.id;
        x.toHouse = t.toHouse;
        x.toMember = t.toMember;
        x.code = t.code;
        x.mime = mime;
        x.content = content;
        x.size = size;
        x.width = width;
        x.height = height;
        x.duration = duration;
        x.at = System.currentTimeMillis();
        Mem m = mem(t.house, me.id);
        x.nickname = m == null ? "" : m.nickname;
        x.avatar = m == null ? "" : m.avatar;
        return x;
    }
}
