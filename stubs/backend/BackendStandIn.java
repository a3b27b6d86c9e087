// Stands in for the app's REST back end behind AppUtils.BASE_URL (https://api.example/api/v1), and the web's documents (/docs/), on this machine.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The back end keeps users and meetings in memory and answers the app's requests under /api/v1.
 * Requests are JSON; a body {"token": aesGcm + "." + rsaOaepWrappedKey} is opened with the
 * server's RSA key and its answer sealed with the same AES key as {"payload": ...}; a plain body
 * gets a plain answer. A run reaches it through settings: -Djdk.net.hosts.file=stubs/backend/hosts
 * (api.example is 127.0.0.1) and the trust store that start() writes for its self-signed certificate.
 */
public final class BackendStandIn {
    private static final String PASS = "standin";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static BackendStandIn running;

    public static final class User {
        public final int id;
        public final String username;
        public String password;
        public final String name;
        public final String image;
        public final String createdAt;
        public final String codeFb;
        public boolean active = true;
        public long expiresAt;
        public String deviceId;

        User(int id, String username, String password, String name, String codeFb, long expiresAt) {
            this.id = id;
            this.username = username;
            this.password = password;
            this.name = name;
            this.image = "";
            this.createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            this.codeFb = codeFb;
            this.expiresAt = expiresAt;
        }
    }

    public static final class Meeting {
        public final int userId;
        public final String meetingId;
        public final String name;
        public final String password;
        public final String createdAt;
        public String hostToken;

        Meeting(int userId, String meetingId, String name, String password) {
            this.userId = userId;
            this.meetingId = meetingId;
            this.name = name;
            this.password = password;
            this.createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
    }

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<Meeting> meetings = new ArrayList<>();
    private final Map<String, byte[]> documents = new LinkedHashMap<>();
    private final Map<String, String> documentKeys = new LinkedHashMap<>();
    private final KeyPair rsa;
    private final HttpsServer server;
    private final SecureRandom random = new SecureRandom();
    private String appVersion = "1.0";
    private int nextUserId = 1;

    private BackendStandIn(KeyPair rsa, HttpsServer server) {
        this.rsa = rsa;
        this.server = server;
    }

    /**
     * Starts the stand-in on 127.0.0.1:443 once per JVM (later calls return it), and makes this
     * JVM trust its certificate. Fails when api.example does not resolve to this machine.
     */
    public static synchronized BackendStandIn start() throws Exception {
        if (running != null) {
            return running;
        }
        InetAddress host = InetAddress.getByName("api.example");
        if (!host.isLoopbackAddress()) {
            throw new IllegalStateException("api.example resolves to " + host + ": run the JVM with -Djdk.net.hosts.file=stubs/backend/hosts");
        }
        Path dir = Files.createTempDirectory("backend-standin");
        Path keyStoreFile = dir.resolve("server.p12");
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "api", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=api.example", "-ext", "SAN=dns:api.example,ip:127.0.0.1",
                "-keystore", keyStoreFile.toString(), "-storetype", "PKCS12", "-storepass", PASS, "-keypass", PASS)
                .redirectErrorStream(true).start();
        byte[] keytoolOut = keytool.getInputStream().readAllBytes();
        if (!keytool.waitFor(60, TimeUnit.SECONDS) || keytool.exitValue() != 0) {
            throw new IllegalStateException("keytool failed: " + new String(keytoolOut, StandardCharsets.UTF_8));
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStoreFile)) {
            keyStore.load(in, PASS.toCharArray());
        }
        Certificate certificate = keyStore.getCertificate("api");
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("api", certificate);
        Path trustFile = dir.resolve("trust.p12");
        try (OutputStream out = Files.newOutputStream(trustFile)) {
            trustStore.store(out, PASS.toCharArray());
        }
        // Clients built from now on (okhttp's platform trust manager, HttpsURLConnection) trust it.
        System.setProperty("javax.net.ssl.trustStore", trustFile.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustStore);
        SSLContext clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(clientContext);
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASS.toCharArray());
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 16);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.setExecutor(Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "backend-standin");
            t.setDaemon(true);
            return t;
        }));
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        BackendStandIn backend = new BackendStandIn(generator.generateKeyPair(), server);
        server.createContext("/api/v1/", backend::handle);
        server.createContext("/docs/", backend::handleDocument);
        server.start();
        running = backend;
        return backend;
    }

    /** Stops the server; the next start() starts a new one with no users. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** Adds a user whose time licence runs for {@code days} more days. */
    public synchronized User addUser(String username, String password, String name, int days) {
        byte[] code = new byte[12];
        random.nextBytes(code);
        User user = new User(nextUserId++, username, password, name,
                Base64.getUrlEncoder().withoutPadding().encodeToString(code), System.currentTimeMillis() + days * DAY_MS);
        users.put(user.id, user);
        return user;
    }

    public synchronized Meeting addMeeting(User user, String meetingId, String name, String password) {
        Meeting meeting = new Meeting(user.id, meetingId, name, password);
        meetings.add(meeting);
        return meeting;
    }

    /** Serves content at https://api.example/docs/{name} to requests whose "zmk" header is zmk. */
    public synchronized void addDocument(String name, byte[] content, String zmk) {
        documents.put(name, content);
        documentKeys.put(name, zmk);
    }

    private void handleDocument(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/docs/".length());
        byte[] content;
        String key;
        synchronized (this) {
            content = documents.get(name);
            key = documentKeys.get(name);
        }
        if (content == null) {
            send(exchange, 404, "");
        } else if (!java.util.Objects.equals(key, exchange.getRequestHeaders().getFirst("zmk"))) {
            send(exchange, 403, "");
        } else {
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        }
    }

    public synchronized void setAppVersion(String version) {
        this.appVersion = version;
    }

    public synchronized User user(String username) {
        for (User user : users.values()) {
            if (user.username.equals(username)) {
                return user;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            String path = exchange.getRequestURI().getPath().substring("/api/v1".length());
            if (path.equals("/public-key")) {
                answer = new JSONObject().put("success", true)
                        .put("public_key", Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded())).toString();
            } else {
                byte[] raw = exchange.getRequestBody().readAllBytes();
                JSONObject request = raw.length == 0 ? new JSONObject() : new JSONObject(new String(raw, StandardCharsets.UTF_8));
                SecretKey key = null;
                if (request.has("token")) {
                    String token = request.getString("token");
                    int dot = token.lastIndexOf('.');
                    try {
                        Cipher unwrap = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
                        unwrap.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
                        key = new SecretKeySpec(unwrap.doFinal(Base64.getDecoder().decode(token.substring(dot + 1))), "AES");
                        byte[] sealed = Base64.getDecoder().decode(token.substring(0, dot));
                        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
                        aes.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, sealed, 0, 12));
                        request = new JSONObject(new String(aes.doFinal(sealed, 12, sealed.length - 12), StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        send(exchange, 400, new JSONObject().put("success", false).put("message", "Invalid token").toString());
                        return;
                    }
                }
                JSONObject result;
                synchronized (this) {
                    result = answer(path, request);
                }
                if (result == null) {
                    status = 404;
                    result = new JSONObject().put("success", false).put("message", "Not found: " + path);
                }
                answer = key == null ? result.toString() : new JSONObject().put("payload", seal(key, result)).toString();
            }
        } catch (Exception e) {
            status = 400;
            answer = "{\"success\":false,\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
        send(exchange, status, answer);
    }

    private String seal(SecretKey key, JSONObject result) throws Exception {
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        byte[] sealed = aes.doFinal(result.toString().getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(iv);
        out.write(sealed);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject failure(String message) throws JSONException {
        return new JSONObject().put("success", false).put("message", message);
    }

    private int daysLeft(User user) {
        long left = user.expiresAt - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + DAY_MS - 1) / DAY_MS);
    }

    private Meeting meeting(User user, String meetingId) {
        for (Meeting meeting : meetings) {
            if (meeting.userId == user.id && meeting.meetingId.equals(meetingId)) {
                return meeting;
            }
        }
        return null;
    }

    private JSONObject answer(String path, JSONObject request) throws JSONException {
        if (path.equals("/version")) {
            return new JSONObject().put("success", true).put("data", appVersion);
        }
        if (path.equals("/login")) {
            User user = user(request.optString("username"));
            if (user == null || !user.password.equals(request.optString("password"))) {
                return failure("Invalid username or password");
            }
            if (!user.active) {
                return failure("Your account is inactive");
            }
            user.deviceId = request.optString("android_id", null);
            JSONObject data = new JSONObject().put("id", user.id).put("username", user.username).put("name", user.name)
                    .put("image", user.image).put("created_at", user.createdAt).put("codeFb", user.codeFb);
            return new JSONObject().put("success", true).put("message", "Login successful").put("user", data);
        }
        User user = users.get(request.optInt("user_id", -1));
        switch (path) {
            case "/session-status":
                if (user == null) {
                    return failure("User not found").put("status_code", "user_not_found");
                }
                if (!user.active) {
                    return failure("Your account is inactive").put("status_code", "user_inactive");
                }
                if (user.deviceId != null && !user.deviceId.equals(request.optString("android_id", null))) {
                    return failure("Logged in on another device").put("status_code", "multi_device_login");
                }
                return new JSONObject().put("success", true).put("message", "Session active");
            case "/change-password": {
                if (user == null) {
                    return failure("User not found");
                }
                if (!user.password.equals(request.optString("old_password"))) {
                    return failure("Old password is incorrect");
                }
                String newPassword = request.optString("new_password");
                if (newPassword.isEmpty()) {
                    return failure("New password is required");
                }
                user.password = newPassword;
                return new JSONObject().put("success", true).put("message", "Password changed successfully");
            }
            case "/meetings":
            case "/join-meeting":
            case "/host-token":
                break;
            default:
                return null;
        }
        if (user == null) {
            return failure("User not found").put("error_code", "user_not_found");
        }
        if (!user.active) {
            return failure("Your account is inactive").put("error_code", "user_inactive");
        }
        if (daysLeft(user) == 0) {
            return failure("Your days have run out").put("error_code", "coins_expired");
        }
        if (path.equals("/meetings")) {
            JSONArray data = new JSONArray();
            for (Meeting meeting : meetings) {
                if (meeting.userId == user.id) {
                    data.put(new JSONObject().put("zoom_meeting_id", meeting.meetingId)
                            .put("meeting_name", meeting.name).put("created_at", meeting.createdAt));
                }
            }
            return new JSONObject().put("success", true).put("data", data).put("balance_coins", daysLeft(user));
        }
        Meeting meeting = meeting(user, request.optString("meeting_id"));
        if (meeting == null) {
            return failure("Meeting not found");
        }
        if (path.equals("/join-meeting")) {
            return new JSONObject().put("success", true).put("message", "Meeting found")
                    .put("data", new JSONObject().put("zoom_meeting_id", meeting.meetingId).put("meeting_password", meeting.password));
        }
        byte[] token = new byte[24];
        random.nextBytes(token);
        meeting.hostToken = Base64.getUrlEncoder().withoutPadding().encodeToString(token);
        return new JSONObject().put("success", true).put("data", meeting.hostToken);
    }
}
