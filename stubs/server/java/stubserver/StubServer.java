// Stand-in for the app's backend, which is out of reach: the stub server (see README).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * In-memory stand-in for the app's backend: answers every ApiManager call as BaseResponse JSON
 * {code, message, data}, seeded from seed.json beside this class.
 */
public class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Refused call: code 1 refused input, 2 needs login, 31 not enough coins. */
    static final class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class User {
        int uid;
        String phone;
        String openid;
        String nickname = "";
        String avatar = "";
        String token;
        String invite;
        long coins;
        long lastSignDay = Long.MIN_VALUE;
        int streak;
        /** Sign-in task id -> {day, done, claimed}. */
        final Map<Integer, long[]> sys = new HashMap<>();
    }

    static final class Task {
        long id;
        int uid;
        int platform;
        int type;
        String title;
        String url;
        String urlInfo;
        String qrcode;
        String verifyPic;
        boolean showSysPic;
        String verifyPicInfo;
        int amount;
        int lastAmount;
        int price;
        String password;
        int status;
        int rcmd;
        int createTime;
    }

    /** A user's take on a task: 1 joined, 2 submitted (checking), 3 not passed, 4 passed. */
    static final class Rec {
        long id;
        long taskId;
        int uid;
        int status = 1;
        String pic = "";
        String reason = "";
        int appealed;
        int createTime;
        int submitTime;
    }

    static final class Msg {
        int uid;
        int type;
        String message;
        int status;
        int time;
    }

    static final class Flow {
        int uid;
        long amount;
        String type;
        int time;
    }

    /** One parsed call. */
    final class Req {
        String path;
        String host;
        final Map<String, String> p = new HashMap<>();
        final Map<String, Http.Part> files = new HashMap<>();
        User user;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        long l(String k) {
            return Long.parseLong(s(k).trim());
        }

        int i(String k) {
            return (int) l(k);
        }

        User need() {
            if (user == null) {
                throw new Refuse(2, "请先登录");
            }
            return user;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject seed;
    private final Map<Integer, JsonObject> platforms = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> platTypes = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> sysTasks = new LinkedHashMap<>();
    private final int pageSize;

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Long, Task> tasks = new LinkedHashMap<>();
    private final Map<Long, Rec> recs = new LinkedHashMap<>();
    private final Map<String, Http.Part> uploads = new HashMap<>();
    private final List<Msg> msgs = new ArrayList<>();
    private final List<Flow> flows = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    /** Tasks and records share one id sequence, so an id names either one or the other. */
    private long nextId = 1001;
    private int nextUid = 10001;
    private int nextUpload = 1;

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        pageSize = seed.get("page_size").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("platforms")) {
            JsonObject pf = e.getAsJsonObject();
            platforms.put(pf.get("id").getAsInt(), pf);
            for (JsonElement te : pf.getAsJsonArray("types")) {
                platTypes.put(te.getAsJsonObject().get("id").getAsInt(), te.getAsJsonObject());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("sign_tasks")) {
            sysTasks.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String codeSentTo(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + s.baseUrl());
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod()) && (path.startsWith("uploads/") || path.startsWith("static/"))) {
                serveFile(ex, path);
                return;
            }
            Req r = new Req();
            r.path = path;
            r.host = ex.getRequestHeaders().getFirst("Host");
            byte[] body = Http.readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                Http.parseMultipart(body, type, r.p, r.files);
            } else {
                Http.parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.p);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            synchronized (this) {
                r.user = byToken(ex.getRequestHeaders().getFirst("token"));
                try {
                    Object data = dispatch(r);
                    answer.put("code", 0);
                    answer.put("message", "success");
                    answer.put("data", data);
                } catch (Refuse refused) {
                    answer.put("code", refused.code);
                    answer.put("message", refused.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    "{\"code\":500,\"message\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** An upload as it came, the seed's apk as unsigned bytes, any other seed picture as a plain PNG. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("uploads/")) {
            Http.Part part;
            synchronized (this) {
                part = uploads.get(path.substring("uploads/".length()));
            }
            send(ex, 200, part.contentType, part.bytes);
        } else if (path.endsWith(".apk")) {
            // Sends eight bytes of text rather than a package, so Android's installer cannot open
            // the download.
            send(ex, 200, "application/vnd.android.package-archive", "stub apk".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "image/png", Http.png(240, 160, 0x808080 | (path.hashCode() & 0x7f7f7f)));
        }
    }

    private Object dispatch(Req r) {
        switch (r.path) {
            case "api/user/sendPhoneCode": return sendPhoneCode(r);
            case "api/user/phoneLogin": return phoneLogin(r);
            case "api/user/wxLogin": return wxLogin(r);
            case "api/upload/upload": return upload(r);
            case "api/system/check_version": return checkVersion(r);
            case "api/task/index": return index(r);
            case "api/task/getPlatList": return platList(r);
            case "api/task/getTaskStatusCount": return taskStatusCount(r);
            case "api/message/index": return messages(r);
            case "api/message/newCount": return newCount(r);
            case "api/money/myBank": return myBank(r);
            case "api/pay/payItems": return payItems();
            case "api/pay/wxpay": return wxPay(r);
            case "api/task/myTask": return myTask(r);
            case "api/task/subList": return subList(r);
            case "api/task/info": return taskInfo(r);
            case "api/task/submit": return submit(r);
            case "api/task/report": return report(r);
            case "api/task/platforms": return map("items", platformItems(r));
            case "api/task/platTypes": return platTypes(r);
            case "api/task/publish": return publish(r);
            case "api/task/receive": return receive(r);
            case "api/task/close": return close(r);
            case "api/task/rcmd": return recommend(r);
            case "api/task/giveUp": return giveUp(r);
            case "api/task/freshOneTask": return freshOneTask(r);
            case "api/task/myJoinTask": return myJoinTask(r);
            case "api/task/tgtInfo": return tgtInfo(r);
            case "api/appeal/submit": return appeal(r);
            case "api/task/check": return check(r);
            case "api/user/loadSignInfo": return loadSignInfo(r);
            case "api/systask/index": return sysTaskList(r);
            case "api/systask/opSystask": return opSysTask(r);
            case "api/systask/getTaskGiven": return taskGiven(r);
            case "api/user/doSign": return doSign(r);
            default: throw refuse("接口不存在");
        }
    }

    // ---------------------------------------------------------------- users and login

    private Object sendPhoneCode(Req r) {
        String phone = r.s("phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw refuse("请输入正确的手机号");
        }
        // No SMS leaves the process: the code only goes to standard output and to codes, where
        // phoneLogin and codeSentTo read it.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return new ArrayList<String>();
    }

    private Object phoneLogin(Req r) {
        String phone = r.s("phone").trim();
        if (!r.s("code").trim().equals(codes.get(phone))) {
            throw refuse("验证码错误");
        }
        codes.remove(phone);
        User user = null;
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                user = u;
            }
        }
        User wx = byToken(r.s("token"));
        if (wx != null && wx.phone == null && wx != user) {
            if (user == null) {
                wx.phone = phone;
                user = wx;
            } else if (user.openid == null) {
                user.openid = wx.openid;
                user.nickname = wx.nickname;
                user.avatar = wx.avatar;
                users.remove(wx.uid);
            } else {
                throw refuse("该手机号已绑定其他微信");
            }
        }
        if (user == null) {
            user = newUser();
            user.phone = phone;
            user.nickname = "喵友" + phone.substring(7);
            user.avatar = "static/avatar.png";
        }
        return login(user, r);
    }

    private Object wxLogin(Req r) {
        String openid = r.s("openid");
        User byOpenid = null;
        for (User u : users.values()) {
            if (openid.equals(u.openid)) {
                byOpenid = u;
            }
        }
        User me = byToken(r.s("token"));
        if (me != null && me != byOpenid) {
            if (me.openid != null) {
                throw refuse("该账号已绑定其他微信");
            }
            if (byOpenid != null) {
                if (byOpenid.phone != null) {
                    throw refuse("该微信已绑定其他手机号");
                }
                users.remove(byOpenid.uid);
            }
            bindWx(me, r);
            return login(me, r);
        }
        if (byOpenid == null) {
            byOpenid = newUser();
            bindWx(byOpenid, r);
        }
        return login(byOpenid, r);
    }

    private void bindWx(User u, Req r) {
        u.openid = r.s("openid");
        u.nickname = r.s("nickname");
        u.avatar = r.s("avatar");
    }

    private User newUser() {
        User u = new User();
        u.uid = nextUid++;
        u.token = UUID.randomUUID().toString().replace("-", "");
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(chars.charAt(random.nextInt(chars.length())));
            }
            u.invite = sb.toString();
        } while (byInvite(u.invite) != null);
        users.put(u.uid, u);
        pay(u, seed.get("start_coins").getAsLong(), "新用户奖励");
        return u;
    }

    private Map<String, Object> login(User u, Req r) {
        return map("uid", u.uid, "nickname", u.nickname, "bind_phone", u.phone != null ? 1 : 0,
                "bind_wx", u.openid != null ? 1 : 0, "avatar", abs(r, u.avatar), "invite_code", u.invite, "token", u.token);
    }

    private User byToken(String token) {
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    private User byInvite(String code) {
        for (User u : users.values()) {
            if (u.invite.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> userInfo(Req r, int uid) {
        User u = users.get(uid);
        return map("nickname", u.nickname, "avatar", abs(r, u.avatar));
    }

    // ---------------------------------------------------------------- uploads, version, platforms

    private Object upload(Req r) {
        r.need();
        String id = String.valueOf(nextUpload++);
        uploads.put(id, r.files.get("file"));
        return map("id", id);
    }

    private Object checkVersion(Req r) {
        JsonObject v = seed.getAsJsonObject("version");
        String newest = v.get("version").getAsString();
        return map("update", older(r.s("version"), newest), "version", newest, "url", abs(r, v.get("url").getAsString()));
    }

    /** Whether dotted version a is older than b. */
    private static boolean older(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) {
                return c < 0;
            }
        }
        return false;
    }

    /** The platforms in the seed's order. */
    private List<Object> platformItems(Req r) {
        List<Object> items = new ArrayList<>();
        for (JsonObject pf : platforms.values()) {
            items.add(map("id", pf.get("id").getAsInt(), "name", pf.get("name").getAsString(),
                    "icon", abs(r, pf.get("icon").getAsString()), "show_index", pf.get("show_index").getAsInt()));
        }
        return items;
    }

    private Object platList(Req r) {
        List<Object> banners = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            banners.add(map("title", b.get("title").getAsString(), "pic_url", abs(r, b.get("pic_url").getAsString()),
                    "page_pic_url", abs(r, b.get("page_pic_url").getAsString())));
        }
        return map("items", platformItems(r), "banners", banners);
    }

    private Object platTypes(Req r) {
        int id = r.i("platform");
        JsonObject pf = platforms.get(id);
        List<Object> items = new ArrayList<>();
        for (JsonElement e : pf.getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.get("id").getAsInt());
            m.put("platform", id);
            m.put("type", t.get("type").getAsString());
            m.put("verify_pic", abs(r, t.get("verify_pic").getAsString()));
            m.put("guide_url", abs(r, t.get("guide_url").getAsString()));
            m.put("guide_url2", abs(r, str(t, "guide_url2")));
            m.put("guide_url3", abs(r, str(t, "guide_url3")));
            m.put("submit_type", t.get("submit_type").getAsInt());
            items.add(m);
        }
        return map("guide_url", abs(r, pf.get("guide_url").getAsString()), "items", items);
    }

    // ---------------------------------------------------------------- tasks

    private Object publish(Req r) {
        User u = r.need();
        int amount = r.i("amount");
        int price = r.i("price");
        long cost = (long) amount * price;
        if (u.coins < cost) {
            throw new Refuse(31, "余额不足，请充值");
        }
        Task t = new Task();
        t.id = nextId++;
        t.uid = u.uid;
        t.platform = r.i("platform");
        t.type = r.i("plattype_id");
        t.title = r.s("title");
        t.url = r.s("url");
        t.urlInfo = r.s("url_info");
        t.qrcode = r.s("qrcode");
        t.verifyPic = r.s("verify_pic");
        t.showSysPic = "1".equals(r.s("show_sys_pic").trim());
        t.verifyPicInfo = r.s("verify_pic_info");
        t.amount = amount;
        t.lastAmount = amount;
        t.price = price;
        t.password = r.s("password");
        t.createTime = now();
        tasks.put(t.id, t);
        pay(u, -cost, "发布任务");
        return map();
    }

    /** The task named by the call's id; the caller must be logged in. */
    private Task task(Req r) {
        r.need();
        return tasks.get(r.l("id"));
    }

    /** The user's record on a task, if any. */
    private Rec recOf(Task t, User u) {
        for (Rec rec : recs.values()) {
            if (rec.taskId == t.id && rec.uid == u.uid) {
                return rec;
            }
        }
        return null;
    }

    /** A record named by its own id, or by its task's id. */
    private Rec recFor(Req r) {
        User u = r.need();
        long id = r.l("id");
        Rec rec = recs.get(id);
        if (rec != null && rec.uid == u.uid) {
            return rec;
        }
        Task t = tasks.get(id);
        rec = t == null ? null : recOf(t, u);
        if (rec == null) {
            throw refuse("您还没有报名该任务");
        }
        return rec;
    }

    private int count(Task t, int status) {
        int n = 0;
        for (Rec rec : recs.values()) {
            if (rec.taskId == t.id && (status == 0 || rec.status == status)) {
                n++;
            }
        }
        return n;
    }

    private boolean open(Task t) {
        return t.status == 0 && t.lastAmount > 0;
    }

    private static String uploadUrl(Req r, String id) {
        return id.isEmpty() ? "" : abs(r, "uploads/" + id);
    }

    /** Task fields the list and detail answers share. */
    private Map<String, Object> taskFields(Req r, Task t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("title", t.title);
        m.put("price", t.price);
        m.put("amount", t.amount);
        m.put("last_amount", t.lastAmount);
        m.put("type", t.type);
        m.put("platform", t.platform);
        m.put("plat_name", platforms.get(t.platform).get("name").getAsString());
        m.put("qrcode", uploadUrl(r, t.qrcode));
        m.put("verify_pic_info", t.verifyPicInfo);
        m.put("url", t.url);
        m.put("url_info", t.urlInfo);
        m.put("password", t.password);
        m.put("status", t.status);
        m.put("rcmd", t.rcmd);
        m.put("create_time", t.createTime);
        m.put("user_info", userInfo(r, t.uid));
        return m;
    }

    private Object index(Req r) {
        String platform = r.s("platform").trim();
        boolean rcmd = "1".equals(r.s("rcmd").trim());
        List<Task> list = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (!open(t) || (rcmd && t.rcmd != 1)) {
                continue;
            }
            if ("-1".equals(platform)) {
                if (platforms.get(t.platform).get("show_index").getAsInt() == 1) {
                    continue;
                }
            } else if (!platform.isEmpty() && !platform.equals(String.valueOf(t.platform))) {
                continue;
            }
            list.add(t);
        }
        list.sort((a, b) -> a.rcmd != b.rcmd ? b.rcmd - a.rcmd : Long.compare(b.id, a.id));
        List<Object> items = new ArrayList<>();
        for (Task t : list) {
            items.add(taskFields(r, t));
        }
        return map("plat_items", platformItems(r), "items", items);
    }

    private Object taskStatusCount(Req r) {
        User u = r.need();
        int nosubmit = 0;
        int checking = 0;
        for (Rec rec : recs.values()) {
            if (rec.uid == u.uid && rec.status == 1) {
                nosubmit++;
            }
            if (rec.status == 2 && tasks.get(rec.taskId).uid == u.uid) {
                checking++;
            }
        }
        return map("nosubmit_count", nosubmit, "checking_count", checking);
    }

    /** The task as its viewer sees it: status is the viewer's record status, 0 when not joined. */
    private Object taskInfo(Req r) {
        Task t = task(r);
        Rec mine = recOf(t, r.user);
        Map<String, Object> task = taskFields(r, t);
        task.put("status", mine == null ? 0 : mine.status);
        JsonObject type = platTypes.get(t.type);
        task.put("verify_pic", t.showSysPic || t.verifyPic.isEmpty()
                ? abs(r, type.get("verify_pic").getAsString()) : uploadUrl(r, t.verifyPic));
        return map("task", task);
    }

    private Object receive(Req r) {
        User u = r.need();
        Task t = task(r);
        if (t.uid == u.uid) {
            throw refuse("不能报名自己发布的任务");
        }
        if (t.status != 0) {
            throw refuse("任务已关闭");
        }
        if (recOf(t, u) != null) {
            throw refuse("您已报名过该任务");
        }
        if (t.lastAmount <= 0) {
            throw refuse("任务名额已满");
        }
        Rec rec = new Rec();
        rec.id = nextId++;
        rec.taskId = t.id;
        rec.uid = u.uid;
        rec.createTime = now();
        recs.put(rec.id, rec);
        t.lastAmount--;
        return map();
    }

    private Object giveUp(Req r) {
        Rec rec = recFor(r);
        if (rec.status != 1 && rec.status != 3) {
            throw refuse("当前状态不能放弃任务");
        }
        recs.remove(rec.id);
        Task t = tasks.get(rec.taskId);
        if (t.status == 0) {
            t.lastAmount++;
        } else {
            pay(users.get(t.uid), t.price, "关闭任务退款");
        }
        return new ArrayList<String>();
    }

    private Object freshOneTask(Req r) {
        User u = r.need();
        long current = r.l("id");
        List<Task> candidates = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (t.id != current && open(t) && t.uid != u.uid && recOf(t, u) == null) {
                candidates.add(t);
            }
        }
        if (candidates.isEmpty()) {
            throw refuse("暂无其他任务");
        }
        Task next = candidates.get(0);
        for (Task t : candidates) {
            if (t.id > current) {
                next = t;
                break;
            }
        }
        return map("new_task_id", next.id);
    }

    private Object submit(Req r) {
        Rec rec = recFor(r);
        Task t = tasks.get(rec.taskId);
        if (rec.status == 2) {
            throw refuse("已提交，请等待审核");
        }
        if (rec.status == 4) {
            throw refuse("任务已完成");
        }
        rec.pic = r.s("fid");
        rec.status = 2;
        rec.appealed = 0;
        rec.submitTime = now();
        message(t.uid, 1, "您发布的任务「" + t.title + "」有新的提交，请及时审核");
        return new ArrayList<String>();
    }

    private Object check(Req r) {
        r.need();
        Rec rec = recs.get(r.l("id"));
        Task t = tasks.get(rec.taskId);
        if (rec.status != 2) {
            throw refuse("该提交已审核");
        }
        if (r.i("type") == 1) {
            rec.status = 4;
            pay(users.get(rec.uid), t.price, "任务收入");
            message(rec.uid, 2, "您提交的任务「" + t.title + "」已审核通过，获得" + t.price + "喵币");
        } else {
            rec.status = 3;
            rec.reason = r.s("check_failed_reason");
            message(rec.uid, 2, "您提交的任务「" + t.title + "」未通过审核：" + rec.reason);
        }
        return new ArrayList<String>();
    }

    private Object appeal(Req r) {
        Rec rec = recFor(r);
        if (rec.appealed == 1) {
            throw refuse("已申诉，请等待处理");
        }
        rec.appealed = 1;
        Task t = tasks.get(rec.taskId);
        message(t.uid, 1, "您发布的任务「" + t.title + "」有一条未通过的提交发起了申诉");
        return new ArrayList<String>();
    }

    /** A report goes to the operators, who are not stood in for. */
    private Object report(Req r) {
        task(r);
        return new ArrayList<String>();
    }

    private Object close(Req r) {
        Task t = task(r);
        if (t.status != 0) {
            throw refuse("任务已关闭");
        }
        long refund = (long) t.lastAmount * t.price;
        t.status = 2;
        t.lastAmount = 0;
        if (refund > 0) {
            pay(users.get(t.uid), refund, "关闭任务退款");
        }
        return new ArrayList<String>();
    }

    private Object recommend(Req r) {
        Task t = task(r);
        User u = r.user;
        if (t.status != 0) {
            throw refuse("任务已关闭");
        }
        long price = seed.get("recommend_price").getAsLong();
        if (u.coins < price) {
            throw new Refuse(31, "余额不足，请充值");
        }
        t.rcmd = 1;
        pay(u, -price, "任务推荐");
        return map();
    }

    private Object myTask(Req r) {
        User u = r.need();
        List<Task> mine = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (t.uid == u.uid) {
                mine.add(t);
            }
        }
        Collections.reverse(mine);
        List<Object> items = new ArrayList<>();
        for (Task t : page(mine, r)) {
            Map<String, Object> m = taskFields(r, t);
            int appeals = 0;
            for (Rec rec : recs.values()) {
                if (rec.taskId == t.id && rec.status == 3 && rec.appealed == 1) {
                    appeals++;
                }
            }
            m.put("join_count", count(t, 0));
            m.put("no_submit", count(t, 1));
            m.put("checking_count", count(t, 2));
            m.put("nopass_count", count(t, 3));
            m.put("pass_count", count(t, 4));
            m.put("appeal_count", appeals);
            items.add(m);
        }
        return map("items", items);
    }

    private Object subList(Req r) {
        Task t = task(r);
        int status = r.i("status");
        List<Rec> list = new ArrayList<>();
        for (Rec rec : recs.values()) {
            if (rec.taskId != t.id) {
                continue;
            }
            boolean match = status == 1 ? rec.status == 2
                    : status == 2 ? rec.status == 3
                    : status == 3 ? rec.status == 4
                    : status == 4 && rec.status == 3 && rec.appealed == 1;
            if (match) {
                list.add(rec);
            }
        }
        Collections.reverse(list);
        List<Object> items = new ArrayList<>();
        for (Rec rec : page(list, r)) {
            items.add(map("id", rec.id, "url", uploadUrl(r, rec.pic), "create_time", rec.submitTime,
                    "user_info", userInfo(r, rec.uid)));
        }
        return map("items", items);
    }

    private Object myJoinTask(Req r) {
        User u = r.need();
        int status = r.i("status");
        List<Rec> list = new ArrayList<>();
        for (Rec rec : recs.values()) {
            if (rec.uid == u.uid && (status == 0 || rec.status == status)) {
                list.add(rec);
            }
        }
        Collections.reverse(list);
        List<Object> items = new ArrayList<>();
        for (Rec rec : page(list, r)) {
            Task t = tasks.get(rec.taskId);
            items.add(map("id", t.id, "rid", rec.id, "title", t.title, "price", t.price, "status", rec.status,
                    "create_time", rec.createTime, "user_info", userInfo(r, t.uid)));
        }
        return map("items", items);
    }

    private Object tgtInfo(Req r) {
        Rec rec = recFor(r);
        Map<String, Object> m = taskFields(r, tasks.get(rec.taskId));
        m.put("check_failed_reason", rec.reason);
        return map("task", m);
    }

    // ---------------------------------------------------------------- messages, wallet, pay

    private void message(int uid, int type, String text) {
        Msg m = new Msg();
        m.uid = uid;
        m.type = type;
        m.message = text;
        m.time = now();
        msgs.add(m);
    }

    private void pay(User u, long amount, String type) {
        u.coins += amount;
        Flow f = new Flow();
        f.uid = u.uid;
        f.amount = amount;
        f.type = type;
        f.time = now();
        flows.add(f);
    }

    private Object messages(Req r) {
        User u = r.need();
        int type = r.i("type");
        List<Msg> list = new ArrayList<>();
        for (Msg m : msgs) {
            if (m.uid == u.uid && m.type == type) {
                list.add(m);
            }
        }
        Collections.reverse(list);
        List<Object> items = new ArrayList<>();
        for (Msg m : page(list, r)) {
            items.add(map("message", m.message, "create_time", m.time));
            m.status = 1;
        }
        return map("items", items);
    }

    private Object newCount(Req r) {
        int record = 0;
        int task = 0;
        for (Msg m : msgs) {
            if (r.user != null && m.uid == r.user.uid && m.status == 0) {
                if (m.type == 1) {
                    task++;
                } else {
                    record++;
                }
            }
        }
        return map("record_count", record, "task_count", task);
    }

    private Object myBank(Req r) {
        User u = r.need();
        List<Flow> list = new ArrayList<>();
        long today = 0;
        for (Flow f : flows) {
            if (f.uid == u.uid) {
                list.add(f);
                if (f.amount > 0 && day(f.time) == LocalDate.now().toEpochDay()) {
                    today += f.amount;
                }
            }
        }
        Collections.reverse(list);
        List<Object> items = new ArrayList<>();
        for (Flow f : page(list, r)) {
            items.add(map("amount", f.amount, "type", f.type, "create_time", f.time));
        }
        return map("able_take_money", u.coins, "balance", u.coins, "day_income", today, "flow_items", items);
    }

    private Object payItems() {
        List<Object> items = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("recharge_items")) {
            JsonObject it = e.getAsJsonObject();
            items.add(map("id", it.get("id").getAsInt(), "coin", it.get("coin").getAsInt(),
                    "money", it.get("money").getAsString()));
        }
        return map("items", items);
    }

    private Object wxPay(Req r) {
        r.need();
        JsonObject wx = seed.getAsJsonObject("wx_pay");
        Map<String, Object> req = new LinkedHashMap<>();
        req.put("appid", wx.get("appid").getAsString());
        req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        req.put("package", "Sign=WXPay");
        req.put("partnerid", wx.get("partnerid").getAsString());
        // The prepayid is made up rather than taken from WeChat Pay, and no call here credits
        // coins for a payment.
        req.put("prepayid", "wx" + System.currentTimeMillis() + r.i("id"));
        req.put("timestamp", String.valueOf(now()));
        StringBuilder toSign = new StringBuilder();
        for (Map.Entry<String, Object> e : req.entrySet()) {
            toSign.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        // Signed with the fixed key stub rather than a merchant key, over the fields in their
        // insertion order.
        req.put("sign", md5(toSign.append("key=stub").toString()));
        return req;
    }

    // ---------------------------------------------------------------- sign-in

    private long[] progress(User u, int taskId) {
        long today = LocalDate.now().toEpochDay();
        long[] p = u.sys.get(taskId);
        if (p == null || (taskId != 4 && p[0] != today)) {
            p = new long[]{today, 0, 0};
            u.sys.put(taskId, p);
        }
        return p;
    }

    private int keepTimes(User u) {
        long today = LocalDate.now().toEpochDay();
        if (u.lastSignDay == today || (u.lastSignDay == today - 1 && u.streak < 7)) {
            return u.streak;
        }
        return 0;
    }

    private Object loadSignInfo(Req r) {
        User u = r.need();
        int keep = keepTimes(u);
        JsonArray coins = seed.getAsJsonArray("sign_coins");
        List<Object> items = new ArrayList<>();
        for (int d = 1; d <= coins.size(); d++) {
            items.add(map("signed", d <= keep ? 1 : 0, "day", d, "given_coin", coins.get(d - 1).getAsInt()));
        }
        return map("today_signed", u.lastSignDay == LocalDate.now().toEpochDay() ? 1 : 0,
                "items", items, "keep_times", keep);
    }

    private Object doSign(Req r) {
        User u = r.need();
        long today = LocalDate.now().toEpochDay();
        if (u.lastSignDay == today) {
            throw refuse("今天已经签到过了");
        }
        JsonArray coins = seed.getAsJsonArray("sign_coins");
        u.streak = u.lastSignDay == today - 1 && u.streak < coins.size() ? u.streak + 1 : 1;
        u.lastSignDay = today;
        int coin = coins.get(u.streak - 1).getAsInt();
        pay(u, coin, "签到奖励");
        message(u.uid, 2, "签到成功，获得" + coin + "喵币");
        return map("given_coin", coin);
    }

    private Object sysTaskList(Req r) {
        User u = r.need();
        List<Object> items = new ArrayList<>();
        for (JsonObject st : sysTasks.values()) {
            int id = st.get("id").getAsInt();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("name", st.get("name").getAsString());
            m.put("icon", abs(r, st.get("icon").getAsString()));
            m.put("desp", st.get("desp").getAsString());
            m.put("per_give_coin", st.get("per_give_coin").getAsInt());
            m.put("day_times", st.get("day_times").getAsInt());
            m.put("count", progress(u, id)[1]);
            items.add(m);
        }
        return map("items", items);
    }

    /** Marks a sign-in task done: 2 daily share, 3 publish award, 4 a friend's invite code, which pays the friend. */
    private Object opSysTask(Req r) {
        User u = r.need();
        int id = r.i("id");
        long[] p = progress(u, id);
        if (p[1] >= sysTasks.get(id).get("day_times").getAsInt()) {
            throw refuse(id == 4 ? "已填写过邀请码" : "今日任务已完成");
        }
        if (id == 4) {
            User inviter = byInvite(r.s("code").trim());
            if (inviter == null || inviter == u) {
                throw refuse("邀请码不正确");
            }
            JsonObject invite = sysTasks.get(1);
            long[] ip = progress(inviter, 1);
            ip[1]++;
            ip[2]++;
            pay(inviter, invite.get("per_give_coin").getAsInt(), invite.get("name").getAsString() + "奖励");
        }
        p[1]++;
        return map();
    }

    private Object taskGiven(Req r) {
        User u = r.need();
        int id = r.i("id");
        JsonObject st = sysTasks.get(id);
        long[] p = progress(u, id);
        if (p[2] >= p[1]) {
            throw refuse("暂无可领取的奖励");
        }
        pay(u, (p[1] - p[2]) * st.get("per_give_coin").getAsInt(), st.get("name").getAsString() + "奖励");
        p[2] = p[1];
        return new ArrayList<String>();
    }

    // ---------------------------------------------------------------- helpers

    private static Refuse refuse(String message) {
        return new Refuse(1, message);
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static long day(int seconds) {
        return java.time.Instant.ofEpochSecond(seconds).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toEpochDay();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** A stored path made into a URL on the host the app called. */
    private static String abs(Req r, String path) {
        return path.isEmpty() ? "" : "http://" + r.host + "/" + path;
    }

    private <T> List<T> page(List<T> list, Req r) {
        int from = Math.min(list.size(), (r.i("page") - 1) * pageSize);
        return list.subList(from, Math.min(list.size(), from + pageSize));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
