/*
 * Part of the local stand-in server (see LocalServer): TLS for the https addresses in the code (the
 * 12306 ticket query, ...). The SOCKS front hands a connection that starts with a TLS handshake to
 * this class, which ends the TLS with a certificate made once by the JDK's keytool for those host
 * names; this JVM's https clients trust that certificate besides the usual ones.
 */
package localserver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class Tls {

    /** The https hosts of the code. */
    private static final String[] HOSTS = {"kyfw.12306.cn", "dynamic.12306.cn", "12306.php10086.com", "api.douban.com",
            "api.elong.com", "mobile.wallet-host.example", "mobile.bank.example", "localhost"};
    private static final char[] PASS = "localserver".toCharArray();

    private static SSLContext server;

    private Tls() {
    }

    /** Makes the certificate and lets this JVM's https clients trust it; once. */
    static synchronized void init() {
        if (server != null) {
            return;
        }
        try {
            File dir = Files.createTempDirectory("localserver-tls").toFile();
            File ks = new File(dir, "localserver.p12");
            StringBuilder san = new StringBuilder("SAN=");
            for (String h : HOSTS) {
                san.append(san.length() > 4 ? "," : "").append("dns:").append(h);
            }
            Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", "localserver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localserver", "-ext", san.toString(), "-storetype", "PKCS12", "-keystore",
                    ks.getPath(), "-storepass", new String(PASS), "-keypass", new String(PASS))
                    .redirectErrorStream(true).start();
            p.getInputStream().transferTo(new java.io.ByteArrayOutputStream());
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) {
                store.load(in, PASS);
            }
            ks.delete();
            dir.delete();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, PASS);
            server = SSLContext.getInstance("TLS");
            server.init(kmf.getKeyManagers(), null, null);

            // clients: this certificate or the JDK's usual ones
            TrustManagerFactory own = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            own.init(store);
            TrustManagerFactory usual = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            usual.init((KeyStore) null);
            List<X509TrustManager> all = new ArrayList<>();
            for (TrustManager tm : own.getTrustManagers()) {
                all.add((X509TrustManager) tm);
            }
            for (TrustManager tm : usual.getTrustManagers()) {
                all.add((X509TrustManager) tm);
            }
            SSLContext client = SSLContext.getInstance("TLS");
            client.init(null, new TrustManager[] {new AnyOf(all)}, null);
            SSLContext.setDefault(client);
            HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
            // The JDK's TLS sets up its curve tables once, with the first provider of EC parameters.
            // Robolectric puts Conscrypt first, which can't give every curve the table names, and then
            // the JDK's TLS fails for good: so set them up with the JDK's own providers here.
            Provider first = Security.getProviders()[0];
            boolean conscrypt = first.getName().startsWith("Conscrypt");
            if (conscrypt) {
                Security.removeProvider(first.getName());
            }
            try {
                client.createSSLEngine();
            } finally {
                if (conscrypt) {
                    Security.insertProviderAt(first, 1);
                }
            }
        } catch (Exception e) {
            // without keytool the http addresses still work; an https one is refused
            System.out.println("[localserver] no TLS: " + e);
        }
    }

    /** Ends the TLS of a client connection whose first byte (0x16, a handshake) was already read. */
    static Socket accept(Socket client) throws IOException {
        if (server == null) {
            throw new IOException("no TLS");
        }
        SSLSocket s = (SSLSocket) server.getSocketFactory().createSocket(client,
                new ByteArrayInputStream(new byte[] {0x16}), true);
        s.setUseClientMode(false);
        s.startHandshake();
        return s;
    }

    /** Trusts a chain that one of the managers trusts. */
    private static final class AnyOf implements X509TrustManager {
        private final List<X509TrustManager> managers;

        AnyOf(List<X509TrustManager> managers) {
            this.managers = managers;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            managers.get(managers.size() - 1).checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            CertificateException last = null;
            for (X509TrustManager m : managers) {
                try {
                    m.checkServerTrusted(chain, authType);
                    return;
                } catch (CertificateException e) {
                    last = e;
                }
            }
            throw last == null ? new CertificateException("not trusted") : last;
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            List<X509Certificate> out = new ArrayList<>();
            for (X509TrustManager m : managers) {
                for (X509Certificate c : m.getAcceptedIssuers()) {
                    out.add(c);
                }
            }
            return out.toArray(new X509Certificate[0]);
        }
    }
}
