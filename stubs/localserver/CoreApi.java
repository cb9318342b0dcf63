/*
 * Part of the local stand-in server (see LocalServer): stands in for the platform's core calls
 * (users and sessions, SMS codes, system init, fee kinds, version check, user profile). State is
 * kept in memory; users come only from ih.user.auth.register. An SMS code is printed to stdout as
 * "[sms] <phone> <code>", standing in for the phone.
 */
package localserver;

import com.sellatec.citywallet.util.Constantparams;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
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
    /** Tokens given by checkSmsAuthCode: token -> {phone, use_type}. */
    static final Map<String, String[]> TOKENS = new ConcurrentHashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();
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
        LocalServer.method(Constantparams.method_setPasswordEX, CoreApi::setPasswordEx);
        LocalServer.method(Constantparams.method_modifyPassword, CoreApi::modifyPassword);
    }

    // ---- ih.user.auth ----

    /** use_type 1: registration (the phone must be new); 2: password reset (the phone must be known). */
    private static Object getSmsAuthCode(LocalServer.Request r) throws LocalServer.ApiException {
        String phone = r.need("phone");
        String useType = r.get("use_type") == null ? "1" : r.get("use_type");
        if (!phone.matches("1\\d{10}")) {
            throw new LocalServer.ApiException(-112010, "手机号码格式不正确");
        }
        if ("1".equals(useType) && USERS.containsKey(phone)) {
            throw new LocalServer.ApiException(-112011, "该手机号已注册");
        }
        if ("2".equals(useType) && !USERS.containsKey(phone)) {
            throw new LocalServer.ApiException(-112012, "该手机号未注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String uuid = UUID.randomUUID().toString();
        SMS.put(uuid, new String[] {phone, code, useType});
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
        String phone = r.need("username");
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
        d.put("level_no", "1");
        d.put("is_first", first ? "1" : "0");
        d.put("bind_status", "0");
        d.put("remaining_time", "300");
        d.put("is_open_paycard", u.get("is_open_paycard"));
        d.put("totp_key", "");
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
}
