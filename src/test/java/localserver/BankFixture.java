package localserver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Test fixture of the bank tests: a registered user with a server session (as after a login), the
 * bank's view of cards, and what the phone would receive. Each call works on the running server's
 * state, also when that server was started from another Robolectric sandbox.
 */
public final class BankFixture {

    private BankFixture() {
    }

    /** Runs the named method of this class in the server's class loader when that isn't ours. */
    private static Object onServer(String name, Object... args) {
        // System properties are shared by the whole JVM, while each Robolectric sandbox's class
        // loader has its own copy of the static server maps. This property names the loader whose
        // maps the running server uses.
        ClassLoader server = (ClassLoader) System.getProperties().get("localserver.loader");
        try {
            // Methods are matched by name and argument count only, so no two public methods here
            // may share both. Arguments must be JDK types (String, Boolean), since app classes
            // differ per loader.
            for (Method m : Class.forName(BankFixture.class.getName(), true, server).getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    // A null target only works because every method called this way is static.
                    return m.invoke(null, args);
                }
            }
            throw new IllegalStateException(name);
        } catch (ClassNotFoundException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // Rethrows the server-side exception's cause, so the test sees the real failure and
            // not the reflection wrapper.
            throw new IllegalStateException(e.getCause());
        }
    }

    /** Whether the running server was started from another Robolectric sandbox (another class loader). */
    private static boolean remote() {
        Object server = System.getProperties().get("localserver.loader");
        // No loader set means no server has been started from another sandbox, so the local maps
        // are used.
        return server != null && server != BankFixture.class.getClassLoader();
    }

    /** Registers the platform user if new and opens a session; returns its id. */
    public static String session(String phone, String password) {
        if (remote()) {
            return (String) onServer("session", phone, password);
        }
        // An existing user keeps its record; a later call with another password does not change
        // it.
        CoreApi.USERS.computeIfAbsent(phone, p -> {
            Map<String, Object> m = Collections.synchronizedMap(new LinkedHashMap<>());
            // Example: a hash of -123456789 gives -123456789 % 100000 = -56789, abs 56789,
            // usercode "756789". Two phones can share a code. Whichever fixture registers a phone
            // first fixes its code.
            m.put("usercode", "7" + Math.abs(p.hashCode() % 100000));
            m.put("username", p);
            m.put("phone", p);
            m.put("password", password);
            m.put("is_open_paycard", "0");
            return m;
        });
        // A fresh 32-hex-digit id on every call; earlier sessions of the phone stay valid.
        String sid = UUID.randomUUID().toString().replace("-", "");
        CoreApi.SESSIONS.put(sid, phone);
        return sid;
    }

    /** The usercode of the platform user. */
    public static String usercode(String phone) {
        if (remote()) {
            return (String) onServer("usercode", phone);
        }
        // The phone must be registered first (session); otherwise get returns null and this
        // throws.
        return String.valueOf(CoreApi.USERS.get(phone).get("usercode"));
    }

    /** Opens a card in the bank's ledger with its PIN and current balance. */
    public static void card(String number, String holder, String idNo, String pin, String balance) {
        if (remote()) {
            onServer("card", number, holder, idNo, pin, balance);
            return;
        }
        BankApi.openCard(number, "BANK", holder, "A", idNo, "13800000009", pin).current().balance =
                new java.math.BigDecimal(balance);
    }

    /** Opens a community card (社区一卡通) with its water, gas and electricity fee accounts. */
    public static void communityCard(String number, String holder, String idNo, String pin, String balance) {
        if (remote()) {
            onServer("communityCard", number, holder, idNo, pin, balance);
            return;
        }
        BankApi.Card c = BankApi.openCard(number, "COMMUNITY", holder, "A", idNo, "13800000009", pin);
        c.current().balance = new java.math.BigDecimal(balance);
        // Fixed starting balances keyed "01" to "03"; feeBalance reads them by these keys.
        c.fees.put("01", new BankApi.Fee("01", "水费账户", "10.00"));
        c.fees.put("02", new BankApi.Fee("02", "燃气费账户", "20.00"));
        c.fees.put("03", new BankApi.Fee("03", "电费账户", "30.00"));
    }

    /** The balance of a fee account of a community card. */
    public static String feeBalance(String number, String feesType) {
        if (remote()) {
            return (String) onServer("feeBalance", number, feesType);
        }
        return BankApi.money(BankApi.CARDS.get(number).fees.get(feesType).balance);
    }

    /** Relates the card to the user on the bank's side (as 账户管理 > 添加 does). */
    public static void relate(String phone, String number) {
        if (remote()) {
            onServer("relate", phone, number);
            return;
        }
        // The bank client is keyed by usercode, so the phone needs a session() first.
        BankApi.Client cl = BankApi.CLIENTS.computeIfAbsent(usercode(phone), k -> new BankApi.Client());
        BankApi.relate(cl, BankApi.CARDS.get(number));
    }

    /** A saved real-time (other bank) payee of the user at a branch of the bank's list (the first of the bank in the city). */
    public static void realTimePayee(String phone, String name, String account, String bankId, String cityId) {
        if (remote()) {
            onServer("realTimePayee", phone, name, account, bankId, cityId);
            return;
        }
        String[] b = null;
        for (String[] x : BankApi.branches()) {
            // Only the first branch of the bank in the city is kept. bankId and cityId must name a
            // listed branch, or b stays null and b[1] below throws.
            if (b == null && x[4].equals(bankId) && x[5].equals(cityId)) {
                b = x;
            }
        }
        BankApi.Client cl = BankApi.CLIENTS.computeIfAbsent(usercode(phone), k -> new BankApi.Client());
        // Taking the id from the current size and adding the payee happen under one lock for
        // anyone else locking the client.
        synchronized (cl) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("payee_id", String.valueOf(800 + cl.payees.size()));
            p.put("username", name);
            p.put("payee_account", account);
            p.put("phone", "");
            p.put("bank_name", b[1]);
            p.put("branch_name", b[2]);
            p.put("paysno", b[3]);
            cl.payees.computeIfAbsent("realtime", k -> new java.util.ArrayList<>()).add(p);
        }
    }

    /** A saved in-bank payee of the user (as the payee screens leave it). */
    public static void inBankPayee(String phone, String name, String account) {
        if (remote()) {
            onServer("inBankPayee", phone, name, account);
            return;
        }
        BankApi.Client cl = BankApi.CLIENTS.computeIfAbsent(usercode(phone), k -> new BankApi.Client());
        synchronized (cl) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("payee_id", String.valueOf(900 + cl.payees.size()));
            p.put("username", name);
            p.put("payee_account", account);
            p.put("phone", "");
            cl.payees.computeIfAbsent("inter", k -> new java.util.ArrayList<>()).add(p);
        }
    }

    /** The platform user's record field (level_no, bind_status, password ...), or null. */
    public static Object user(String phone, String field) {
        if (remote()) {
            return onServer("user", phone, field);
        }
        Map<String, Object> u = CoreApi.USERS.get(phone);
        return u == null ? null : u.get(field);
    }

    /** Money paid into a card's current account today (a booking the card's details show). */
    public static void paidIn(String number, String money, String resume) {
        if (remote()) {
            onServer("paidIn", number, money, resume);
            return;
        }
        BankApi.Card c = BankApi.CARDS.get(number);
        BankApi.credit(c, c.current(), new java.math.BigDecimal(money), resume);
    }

    /** The card's current account is closed: the bank's account queries list no row of it. */
    public static void currentClosed(String number) {
        if (remote()) {
            onServer("currentClosed", number);
            return;
        }
        BankApi.CARDS.get(number).current().status = 3;
    }

    /** The cards the user has related, default first. */
    public static java.util.List<String> related(String phone) {
        if (remote()) {
            return (java.util.List<String>) onServer("related", phone);
        }
        // The user must already have a bank client (relate or a payee first), or this throws.
        return BankApi.CLIENTS.get(usercode(phone)).cards;
    }

    /** The balance of a card's current account. */
    public static String balance(String number) {
        if (remote()) {
            return (String) onServer("balance", number);
        }
        return BankApi.balance(number);
    }

    /** The last SMS code of the platform (registration, phone check) sent to the phone. */
    public static String platformCode(String phone) {
        if (remote()) {
            return (String) onServer("platformCode", phone);
        }
        return CoreApi.LAST_SMS.get(phone);
    }

    /** The last transaction SMS code sent. */
    public static String smsCode() {
        if (remote()) {
            return (String) onServer("smsCode");
        }
        return BankApi.lastCode();
    }

    /** Whether the card is reported lost. */
    public static boolean lost(String number) {
        if (remote()) {
            return (boolean) onServer("lost", number);
        }
        return BankApi.CARDS.get(number).status == 2;
    }

    /** The bank call answers as a broken server does (HTTP 500) until restore(). */
    public static void failing(String method) {
        if (remote()) {
            onServer("failing", method);
            return;
        }
        // Replaces the method's handler on the server. restore() re-registers all bank handlers,
        // undoing every failing() at once.
        LocalServer.method(method, r -> {
            throw new IllegalStateException("server fault");
        });
    }

    public static void restore() {
        if (remote()) {
            onServer("restore");
            return;
        }
        BankApi.register();
    }

    /** Ends every session of the phone on the server (as a server-side timeout does). */
    public static void expireSessions(String phone) {
        if (remote()) {
            onServer("expireSessions", phone);
            return;
        }
        // Removing from the values view drops the map entries, so sessions opened by any fixture
        // for the phone end.
        CoreApi.SESSIONS.values().removeIf(phone::equals);
    }
}
