package localserver;

/** Test fixture of the account tests: what the phone would receive, and the server's view of a user. */
public final class CoreFixture {

    private CoreFixture() {
    }

    /** The last SMS code the server sent to the phone ("[sms] phone code" on its log), or null. */
    public static String smsCode(String phone) {
        return CoreApi.LAST_SMS.get(phone);
    }

    /** Whether a code check for the phone has given a token that is not used yet. */
    public static boolean codeChecked(String phone) {
        // A token belongs to the phone when its first element is the phone number.
        for (String[] t : CoreApi.TOKENS.values()) {
            if (t[0].equals(phone)) {
                return true;
            }
        }
        return false;
    }

    /** Makes the platform call fail as a broken server does (HTTP 500) until restore(). */
    public static void failing(String method) {
        // restore() re-registers all core handlers, so it undoes every failing() at once.
        LocalServer.method(method, r -> {
            throw new IllegalStateException("server fault");
        });
    }

    /** The core calls as the server answers them. */
    public static void restore() {
        CoreApi.register();
    }

    public static boolean registered(String phone) {
        // True once the phone has a user record, whether from the app's screens or a fixture's
        // session().
        return CoreApi.USERS.containsKey(phone);
    }

    /** Ends every session of the phone on the server (as a server-side timeout does). */
    public static void expireSessions(String phone) {
        CoreApi.SESSIONS.values().removeIf(phone::equals);
    }
}
