/*
 * Part of the local stand-in server (see LocalServer): stands in for the platform's core calls
 * (users and sessions, SMS codes, system init, fee kinds, version check, user profile). State is
 * kept in memory; users come only from ih.user.auth.register. An SMS code is printed to stdout as
 * "[sms] <phone> <code>", standing in for the phone.
 */
package localserver;

import com.sellatec.citywallet.util.Constantparams;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class CoreApi {

    private CoreApi() {
    }

    /** Users by user name (the phone number); each record is a mutable map other parts may extend. */
    static final Map<String, Map<String, Object>> USERS = new ConcurrentHashMap<>();
    /** Logged-in sessions: sessionid -> user name. */
    static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();
    /** SMS codes sent: uuid -> {phone, code, use_type}. */
    static final Map<String, String[]> SMS = new ConcurrentHashMap<>();
    /** The last code sent to each phone (what the phone would show). */
    static final Map<String, String> LAST_SMS = new ConcurrentHashMap<>();
    /** Tokens given by checkSmsAuthCode: token -> {phone, use_type}. */
    static final Map<String, String[]> TOKENS = new ConcurrentHashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The app's version (version_code sent by the splash screen). */
    public static int latestVersionCode = 16;
    /** Update type offered when latestVersionCode is above the app's: "1" optional, "2" forced, "3" message only. */
    public static String latestUpdateType = "1";
    public static String latestVersion = "1.6";
    public static String latestVersionDesc = "";
    /** Where a newer APK would be fetched (the platform's download address). */
    public static String latestUrl = "http://203.0.113.1:8080/download/citywallet.apk";
    /** System notices sent with ih.base.sys.init: maps of title, content, date. */
    public static final List<Map<String, Object>> NOTICES = Collections.synchronizedList(new ArrayList<>());
    /** Welcome picture names sent with ih.base.sys.init (none configured). */
    public static final List<String> PIC_NAMES = Collections.synchronizedList(new ArrayList<>());

    /** RSA key pair for payment passwords: the public modulus goes out as BANK_PUBLIC_KEY. */
    private static final KeyPair BANK_KEY;

    static {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024, RANDOM);
            BANK_KEY = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** BANK_PUBLIC_KEY of the init reply: the RSA modulus in hex (exponent 65537). */
    public static String bankPublicKey() {
        return ((RSAPublicKey) BANK_KEY.getPublic()).getModulus().toString(16);
    }

    /**
     * The payment password the app sent: decrypts the hex of an RSA-encrypted PIN block
     * (util.Hsmcli: '0', length digit, PIN, padded with F). Null when it cannot be read.
     */
    public static String decryptPin(String hex) {
        if (hex == null || hex.isEmpty()) {
            return null;
        }
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, BANK_KEY.getPrivate());
            byte[] raw = new BigInteger(hex, 16).toByteArray();
            byte[] ct = new byte[128];
            int n = Math.min(raw.length, 128);
            System.arraycopy(raw, raw.length - n, ct, 128 - n, n);
            byte[] block = c.doFinal(ct);
            StringBuilder sb = new StringBuilder();
            for (byte b : block) {
                sb.append(String.format("%02x", b & 0xff));
            }
            int len = Integer.parseInt(sb.substring(1, 2), 16);
            return sb.substring(2, 2 + len);
        } catch (Exception e) {
            return null;
        }
    }

    private static int nextUsercode = 100001;

    /**
     * The record of the user logged in with the request's sessionid; -112004 (session timeout)
     * when the session is unknown.
     */
    public static Map<String, Object> user(LocalServer.Request r) throws LocalServer.ApiException {
        String sid = r.get("sessionid");
        String name = sid == null ? null : SESSIONS.get(sid);
        Map<String, Object> u = name == null ? null : USERS.get(name);
        if (u == null) {
            throw new LocalServer.ApiException(-112004, "会话超时，请重新登录");
        }
        return u;
    }

    public static void register() {
        LocalServer.method(Constantparams.method_getSmsAuthCode, CoreApi::getSmsAuthCode);
        LocalServer.method(Constantparams.method_checkSmsAuthCode, CoreApi::checkSmsAuthCode);
        LocalServer.method(Constantparams.method_register, CoreApi::registerUser);
        LocalServer.method(Constantparams.method_auth, CoreApi::login);
        LocalServer.method(Constantparams.method_logout, CoreApi::logout);
        LocalServer.method(Constantparams.method_setPassword, CoreApi::setPassword);
        LocalServer.method(Constantparams.method_setPasswordEX, CoreApi::setPasswordEx);
        LocalServer.method(Constantparams.method_modifyPassword, CoreApi::modifyPassword);
        LocalServer.method(Constantparams.method_getProfile, CoreApi::getProfile);
        LocalServer.method(Constantparams.method_setProfile, CoreApi::setProfile);
        LocalServer.method(Constantparams.method_modifyProfile, CoreApi::setProfile);
        LocalServer.method(Constantparams.method_init, CoreApi::init);
        LocalServer.method(Constantparams.method_checkVersion, CoreApi::checkVersion);
        LocalServer.method(Constantparams.method_queryFeeKind, CoreApi::queryFeeKind);
    }

    // ---- ih.user.auth ----

    /** use_type 1: registration (the phone must be new); 2: password reset (the phone must be known). */
    private static Object getSmsAuthCode(LocalServer.Request r) throws LocalServer.ApiException {
        String phone = r.need("phone");
        String useType = r.get("use_type") == null ? "1" : r.get("use_type");
        if (!phone.matches("1\\d{10}")) {
            throw new LocalServer.ApiException(-112010, "手机号码格式不正确");
        }
        // A logged-in user verifying a phone (the bank's contract authorization) may use a registered one.
        boolean loggedIn = r.get("sessionid") != null && SESSIONS.containsKey(r.get("sessionid"));
        if ("1".equals(useType) && USERS.containsKey(phone) && !loggedIn) {
            throw new LocalServer.ApiException(-112011, "该手机号已注册");
        }
        if ("2".equals(useType) && !USERS.containsKey(phone)) {
            throw new LocalServer.ApiException(-112012, "该手机号未注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String uuid = UUID.randomUUID().toString();
        SMS.put(uuid, new String[] {phone, code, useType});
        LAST_SMS.put(phone, code);
        System.out.println("[sms] " + phone + " " + code);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("uuid", uuid);
        return d;
    }

    private static Object checkSmsAuthCode(LocalServer.Request r) throws LocalServer.ApiException {
        String[] sent = SMS.get(r.need("uuid"));
        if (sent == null) {
            throw new LocalServer.ApiException(-112013, "请先获取验证码");
        }
        if (!sent[1].equals(r.get("auth_code"))) {
            throw new LocalServer.ApiException(-112014, "验证码错误");
        }
        SMS.remove(r.get("uuid"));
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, new String[] {sent[0], sent[2]});
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("token", token);
        return d;
    }

    /** Registers a phone that passed checkSmsAuthCode for registration. */
    private static Object registerUser(LocalServer.Request r) throws LocalServer.ApiException {
        // The bank's online registration (with a bank card) sends the real name as username and the phone apart.
        boolean bankCard = r.get("account") != null && !r.get("account").isEmpty();
        String phone = bankCard ? r.need("phone") : r.need("username");
        String password = r.need("password");
        String token = null;
        for (Map.Entry<String, String[]> e : TOKENS.entrySet()) {
            if (e.getValue()[0].equals(phone) && "1".equals(e.getValue()[1])) {
                token = e.getKey();
            }
        }
        if (token == null) {
            throw new LocalServer.ApiException(-112015, "手机号未通过验证");
        }
        Map<String, Object> u;
        synchronized (CoreApi.class) {
            if (USERS.containsKey(phone)) {
                throw new LocalServer.ApiException(-112011, "该手机号已注册");
            }
            TOKENS.remove(token);
            u = Collections.synchronizedMap(new LinkedHashMap<>());
            u.put("usercode", String.valueOf(nextUsercode++));
            u.put("username", phone);
            u.put("phone", phone);
            u.put("password", password);
            u.put("is_open_paycard", "0");
            if (bankCard) {
                u.put("realname", r.get("username"));
                u.put("account", r.get("account"));
                u.put("level_no", "2");
            }
            USERS.put(phone, u);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("usercode", u.get("usercode"));
        d.put("username", phone);
        return d;
    }

    private static Object login(LocalServer.Request r) throws LocalServer.ApiException {
        String name = r.need("username");
        String password = r.need("password");
        Map<String, Object> u = USERS.get(name);
        if (u == null || !password.equals(u.get("password"))) {
            throw new LocalServer.ApiException(-112001, "用户名或密码错误");
        }
        String sid = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(sid, name);
        boolean first = !u.containsKey("last_login");
        u.put("last_login", System.currentTimeMillis());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("usercode", u.get("usercode"));
        d.put("username", name);
        d.put("sessionid", sid);
        d.put("status", "1");
        d.put("level_no", u.getOrDefault("level_no", "1"));
        d.put("is_first", first ? "1" : "0");
        d.put("bind_status", u.getOrDefault("bind_status", "0"));
        d.put("remaining_time", "300");
        d.put("is_open_paycard", u.get("is_open_paycard"));
        d.put("totp_key", u.containsKey("totp_key") ? u.get("totp_key") : "");
        Object wallet = u.get("wallet");
        if (wallet != null) {
            d.put("wallet", wallet);
        }
        return d;
    }

    private static Object logout(LocalServer.Request r) throws LocalServer.ApiException {
        user(r);
        SESSIONS.remove(r.get("sessionid"));
        return null;
    }

    /** Sets the password of the session's user (the bank's first login). */
    private static Object setPassword(LocalServer.Request r) throws LocalServer.ApiException {
        user(r).put("password", r.need("password"));
        return null;
    }

    /** Sets a new password with the token of a reset-code check. */
    private static Object setPasswordEx(LocalServer.Request r) throws LocalServer.ApiException {
        String name = r.need("username");
        String[] t = TOKENS.get(r.need("token"));
        if (t == null || !t[0].equals(name) || !"2".equals(t[1])) {
            throw new LocalServer.ApiException(-112016, "验证码校验已失效，请重新获取");
        }
        Map<String, Object> u = USERS.get(name);
        if (u == null) {
            throw new LocalServer.ApiException(-112012, "该手机号未注册");
        }
        TOKENS.remove(r.get("token"));
        u.put("password", r.need("password"));
        return null;
    }

    private static Object modifyPassword(LocalServer.Request r) throws LocalServer.ApiException {
        Map<String, Object> u = user(r);
        if (!r.need("old_password").equals(u.get("password"))) {
            throw new LocalServer.ApiException(-112017, "原密码错误");
        }
        u.put("password", r.need("new_password"));
        return null;
    }

    // ---- ih.base.user ----

    private static final String[] PROFILE_FIELDS = {"name", "address", "email", "avatar", "message"};

    private static Object getProfile(LocalServer.Request r) throws LocalServer.ApiException {
        Map<String, Object> u = user(r);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("usercode", u.get("usercode"));
        d.put("phone", u.get("phone"));
        d.put("username", u.getOrDefault("name", ""));
        d.put("address", u.getOrDefault("address", ""));
        d.put("email", u.getOrDefault("email", ""));
        d.put("avatar", u.getOrDefault("avatar", ""));
        d.put("message", u.getOrDefault("message", ""));
        return d;
    }

    /** Updates the profile fields the request carries (name, address = ID number, email, avatar, message). */
    private static Object setProfile(LocalServer.Request r) throws LocalServer.ApiException {
        Map<String, Object> u = user(r);
        for (String f : PROFILE_FIELDS) {
            String v = r.get(f);
            if (v != null) {
                u.put(f, v);
            }
        }
        return null;
    }

    // ---- ih.base.sys ----

    /** Which modules the home and centre screens offer (MODULE_DISPLAY). */
    private static String moduleDisplay() {
        String[][] modules = {{"1002", "机票"}, {"1006", "门票"}, {"1008", "话费充值"}, {"1010", ""}, {"1020", ""},
                {"1041", ""}, {"1043", ""}, {"1044", ""}, {"1079", "商城"}, {"1080", "商城"}, {"1081", "商城"}};
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < modules.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("product_code", modules[i][0]);
            m.put("product_name", modules[i][1]);
            m.put("display", "1");
            m.put("sort", String.valueOf(i + 1));
            list.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("modules", list);
        return Json.write(d);
    }

    private static Object init(LocalServer.Request r) throws LocalServer.ApiException {
        String base = "http://203.0.113.1:8080/pic";
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("PLANE_PIC_PATH", base + "/plane");
        config.put("GOODS_PIC_URL", base + "/goods");
        config.put("GOODS_CPIC_PATH", base + "/goods/c");
        config.put("GOODS_SPIC_PATH", base + "/goods/s");
        config.put("GOODS_MPIC_PATH", base + "/goods/m");
        config.put("GOODS_QRPIC_PATH", base + "/goods/qr");
        config.put("GOODS_DELIVERYPIC_PATH", base + "/goods/delivery");
        config.put("ALLCMALL_PIC_PATH", base + "/allcmall");
        config.put("COUPON_PIC_IPADDR", base + "/coupon");
        config.put("DINING_PIC_URL", base + "/dining");
        config.put("WELCOME_PIC_PATH", base + "/welcome");
        config.put("DEBIT_CARD_PIC_PATH", base + "/card");
        config.put("BANK_PUBLIC_KEY", bankPublicKey());
        config.put("MBANK_CROSS_BANK_RATE", "0.005");
        config.put("BANK_DATE_LIMITED", "90");
        config.put("BANK_TIME_LIMITED", "300");
        config.put("BANK_DEMANDTOTERM_LEAST", "50");
        config.put("MODULE_DISPLAY", moduleDisplay());
        config.put("JL_SERVICE_PHONE", "4000000000");
        config.put("ZK_SERVICE_PHONE", "4000000000");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user_status", SESSIONS.containsKey(String.valueOf(r.get("sessionid"))) ? "1" : "0");
        d.put("config", config);
        d.put("notice", new ArrayList<>(NOTICES));
        List<Map<String, Object>> pics = new ArrayList<>();
        for (String n : PIC_NAMES) {
            pics.add(new LinkedHashMap<>(Map.of("name", n)));
        }
        d.put("pic_names", pics);
        d.put("remaining_time", "300");
        d.put("update_info", versionInfo(r.get("version_code")));
        return d;
    }

    /** No update (update_type 0) unless latestVersionCode is above the version_code asked about. */
    private static Map<String, Object> versionInfo(String versionCode) {
        int asked;
        try {
            asked = Integer.parseInt(versionCode == null ? "" : versionCode.trim());
        } catch (NumberFormatException e) {
            asked = 0;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        boolean newer = latestVersionCode > asked;
        d.put("update_type", newer ? latestUpdateType : "0");
        d.put("version_code", String.valueOf(newer ? latestVersionCode : asked));
        d.put("version", latestVersion);
        d.put("version_desc", newer ? latestVersionDesc : "");
        d.put("url", newer ? latestUrl : "");
        return d;
    }

    private static Object checkVersion(LocalServer.Request r) throws LocalServer.ApiException {
        return versionInfo(r.need("version_code"));
    }

    /** The fee kinds the platform collects: fee_code as the fee screens know them, all signed (status 1). */
    private static Object queryFeeKind(LocalServer.Request r) throws LocalServer.ApiException {
        String[][] kinds = {{"013", "医疗保险"}, {"001", "中国移动话费"}, {"002", "中国联通话费"}, {"003", "中国联通固话"},
                {"004", "中国电信话费"}, {"005", "中国铁通话费"}, {"007", "电费"}, {"008", "燃气费"}, {"009", "水费"},
                {"010", "有线电视费"}, {"100", "供热费"}, {"012", "农电费"}, {"014", "交通罚款"}, {"015", "社保费"}};
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < kinds.length; i++) {
            Map<String, Object> k = new LinkedHashMap<>();
            k.put("kind_id", String.valueOf(i + 1));
            k.put("name", kinds[i][1]);
            k.put("fee_code", kinds[i][0]);
            k.put("title", kinds[i][1]);
            k.put("status", "1");
            list.add(k);
        }
        return list;
    }
}
