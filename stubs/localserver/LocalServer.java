/*
 * Stand-in for the platform servers that the app calls and that can't be had here: a small local
 * HTTP server (JDK com.sun.net.httpserver) with state in memory, for runs and tests on this machine.
 *
 * The app's fixed server addresses stay as they are. The setting that points them here is the
 * JVM's own SOCKS proxy setting: -DsocksProxyHost=127.0.0.1 -DsocksProxyPort=<port>. Every socket
 * to an outside address then goes to this server's SOCKS front, which hands the stream to its HTTP
 * side; the Host header and path tell which service was meant. Loopback is never proxied.
 *
 * Platform endpoint (any path ending in /api): form POST, dispatched on the field "method", reply
 * {"return_code":0,"return_message":"...","data":...}. Each part of the app registers its calls in
 * a class of its own in this package (see PARTS).
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class LocalServer {

    /** A platform call: returns the reply's data (Map, List, String, Number, Boolean or null). */
    public interface Method {
        Object call(Request r) throws ApiException;
    }

    /** A raw handler for a non-platform service: returns the whole reply body. */
    public interface Raw {
        String handle(Request r) throws ApiException;
    }

    /** The part classes of this package; each has static void register(). */
    private static final String[] PARTS = {"CoreApi", "HomeApi", "BankApi", "FeeApi", "PlaneApi", "HotelApi",
            "MallApi", "WalletApi", "GrouponApi", "MticketsApi"};

    private static final Map<String, Method> METHODS = new ConcurrentHashMap<>();
    private static final Map<String, Raw> RAW = new ConcurrentHashMap<>();
    private static HttpServer http;
    private static int socksPort;

    private LocalServer() {
    }

    public static void method(String name, Method m) {
        METHODS.put(name, m);
    }

    /** Registers a raw handler for requests whose path starts with prefix (any host). */
    public static void raw(String pathPrefix, Raw r) {
        RAW.put(pathPrefix, r);
    }

    /**
     * Starts the server; the SOCKS front listens on the socksProxyPort setting (or a free port).
     * Each Robolectric sandbox loads this package anew: the server that answers is always the
     * copy of the sandbox that asked last, so a test's fixtures and the app see the same state.
     */
    public static synchronized int start() throws IOException {
        Object owner = System.getProperties().get("localserver.loader");
        if (http != null && owner == LocalServer.class.getClassLoader()) {
            return socksPort;
        }
        Object running = System.getProperties().get("localserver.stop");
        if (running instanceof Runnable) {
            // another sandbox's copy is serving: it stops, this one takes the port
            ((Runnable) running).run();
        }
        if (METHODS.isEmpty()) {
            for (String p : PARTS) {
                try {
                    Class.forName("localserver." + p).getMethod("register").invoke(null);
                } catch (ClassNotFoundException e) {
                    // that part has no calls yet
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(p, e);
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        http.createContext("/", LocalServer::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "localserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        Tls.init();
        int want = Integer.parseInt(System.getProperty("socksProxyPort", "0"));
        ServerSocket ss = new ServerSocket(want, 50, InetAddress.getLoopbackAddress());
        socksPort = ss.getLocalPort();
        Thread t = new Thread(() -> socks(ss), "localserver-socks");
        t.setDaemon(true);
        t.start();
        final HttpServer mine = http;
        System.getProperties().put("localserver.stop", (Runnable) () -> {
            mine.stop(0);
            try {
                ss.close();
            } catch (IOException e) {
                // closed already
            }
        });
        // the class loader whose copy of this package holds the serving state
        System.getProperties().put("localserver.loader", LocalServer.class.getClassLoader());
        return socksPort;
    }

    private static void serve(HttpExchange ex) throws IOException {
        Request r = new Request(ex);
        String body;
        int status = 200;
        String type = "application/json;charset=utf-8";
        try {
            Raw raw = null;
            String best = "";
            for (Map.Entry<String, Raw> e : RAW.entrySet()) {
                if (r.path.startsWith(e.getKey()) && e.getKey().length() > best.length()) {
                    best = e.getKey();
                    raw = e.getValue();
                }
            }
            if (raw != null) {
                body = raw.handle(r);
            } else {
                body = platform(r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e);
            type = "text/plain;charset=utf-8";
        } catch (ApiException e) {
            status = 404;
            body = e.getMessage();
            type = "text/plain;charset=utf-8";
        }
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static String platform(Request r) {
        String name = r.get("method");
        Map<String, Object> reply = new LinkedHashMap<>();
        Method m = name == null ? null : METHODS.get(name);
        try {
            if (m == null) {
                throw new ApiException(-100001, "未知的接口: " + name);
            }
            Object data = m.call(r);
            reply.put("return_code", 0);
            reply.put("return_message", "成功");
            reply.put("data", data == null ? new LinkedHashMap<>() : data);
        } catch (ApiException e) {
            reply.put("return_code", e.code);
            reply.put("return_message", e.getMessage());
        }
        System.out.println("[localserver] " + name + " -> " + reply.get("return_code"));
        return Json.write(reply);
    }

    /** SOCKS5 (no auth, CONNECT) front: every connection is handed to the HTTP side. */
    private static void socks(ServerSocket ss) {
        while (true) {
            try {
                Socket c = ss.accept();
                Thread t = new Thread(() -> relay(c), "localserver-relay");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void relay(Socket c) {
        try (Socket client = c; Socket up = new Socket(Proxy.NO_PROXY)) {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            int ver = in.read();
            int n = in.read();
            in.readNBytes(n);
            if (ver == 4) {
                throw new IOException("SOCKS4 not used");
            }
            out.write(new byte[] {5, 0});
            in.readNBytes(3);
            int atyp = in.read();
            int len = atyp == 1 ? 4 : atyp == 4 ? 16 : in.read();
            in.readNBytes(len + 2);
            up.connect(http.getAddress());
            out.write(new byte[] {5, 0, 0, 1, 127, 0, 0, 1, 0, 0});
            out.flush();
            // an https address: the connection starts with a TLS handshake (0x16), which Tls ends
            int first = in.read();
            Socket from = first == 0x16 ? Tls.accept(client) : client;
            if (first >= 0 && first != 0x16) {
                up.getOutputStream().write(first);
            }
            Thread back = new Thread(() -> pipe(up, from), "localserver-relay-back");
            back.setDaemon(true);
            back.start();
            pipe(from, up);
            back.join();
        } catch (IOException | InterruptedException e) {
            // connection closed
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException | UnsupportedOperationException e) {
            // peer closed
        }
    }

    /** A failed call: the code and message go into the reply envelope. */
    public static class ApiException extends Exception {
        public final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: host, path, and the query and form fields together. */
    public static final class Request {
        public final String host;
        public final String path;
        public final String httpMethod;
        public final Map<String, String> params = new LinkedHashMap<>();

        Request(HttpExchange ex) throws IOException {
            httpMethod = ex.getRequestMethod();
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h;
            path = ex.getRequestURI().getPath();
            parse(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(bo);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            String body = bo.toString(StandardCharsets.UTF_8);
            if (ct == null || ct.contains("form") || body.contains("=")) {
                parse(body);
            }
        }

        private void parse(String q) {
            if (q == null || q.isEmpty()) {
                return;
            }
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i);
                String v = i < 0 ? "" : kv.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        public String get(String k) {
            return params.get(k);
        }

        /** A field that must be there and not empty, else the call fails with -100002. */
        public String need(String k) throws ApiException {
            String v = params.get(k);
            if (v == null || v.isEmpty()) {
                throw new ApiException(-100002, "缺少参数: " + k);
            }
            return v;
        }
    }
}
