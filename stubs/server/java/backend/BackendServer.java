/*
 * A replacement for the app's REST backend, which can't be had: a small HTTP server (JDK httpserver
 * plus Gson) that serves every endpoint of org.jy.dresshere.network.RemoteService in the restful
 * format the app's converter reads (a 2xx body is the answer itself; errors are 400 with
 * {"error": message} or 401), keeping its state in memory (Endpoints) from the seed data in
 * stubs/server/seed.json. The session is the "token" cookie set at login, as the app's cookie jar
 * carries it. Every answer is read into the type RemoteService declares for it and written back
 * from that object, and an answer key that the type lacks is a fault of this server: so the names
 * agree with the app's models by construction. It also serves plain placeholder PNGs that it draws
 * itself (/images/<kind>.png) and the files the UpYun upload stand-in stores (/files/<name>, from
 * the folder in the system property dresshere.files). It listens on 127.0.0.1 only.
 *
 * On its own: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.BackendServer
 * (port from -Ddresshere.port, default 8090). In tests: BackendServer.start(0), then point the app at url().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.jy.dresshere.network.RemoteService;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import retrofit2.http.GET;
import retrofit2.http.POST;

public class BackendServer {

    /** An answer to one call: the JSON the type of the endpoint is read from. */
    interface Handler {
        JsonElement handle(Call call);
    }

    /** A refused call: the status and the message the app shows. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its query, its JSON body and its session. */
    static final class Call {
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        final String token;
        String setCookie;

        Call(HttpExchange exchange, JsonObject body) throws IOException {
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int at = pair.indexOf('=');
                    if (at > 0) {
                        query.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"),
                                URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
                    }
                }
            }
            this.body = body;
            String token = null;
            String cookies = exchange.getRequestHeaders().getFirst("Cookie");
            if (cookies != null) {
                for (String cookie : cookies.split(";")) {
                    if (cookie.trim().startsWith("token=") && cookie.trim().length() > 6) {
                        token = cookie.trim().substring(6);
                    }
                }
            }
            this.token = token;
        }

        String q(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        int qi(String name, int fallback) {
            String value = q(name);
            return value == null ? fallback : (int) Double.parseDouble(value);
        }

        String s(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        int i(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? 0 : value.getAsInt();
        }

        boolean b(String name) {
            JsonElement value = body.get(name);
            return value != null && !value.isJsonNull() && value.getAsBoolean();
        }
    }

    static final Gson GSON = new GsonBuilder().create();

    private final HttpServer http;
    private final String url;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, List<Type>> types = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Endpoints endpoints;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        for (Method method : RemoteService.class.getMethods()) {
            GET get = method.getAnnotation(GET.class);
            POST post = method.getAnnotation(POST.class);
            String key = get != null ? "GET " + get.value() : "POST " + post.value();
            types.computeIfAbsent(key.replace(" /", " "), k -> new ArrayList<>())
                    .add(((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]);
        }
        String seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            seed = new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", url);
        }
        endpoints = new Endpoints(this, new JsonParser().parse(seed).getAsJsonObject());
        TreeSet<String> missing = new TreeSet<>(types.keySet());
        missing.removeAll(handlers.keySet());
        TreeSet<String> unknown = new TreeSet<>(handlers.keySet());
        unknown.removeAll(types.keySet());
        if (!missing.isEmpty() || !unknown.isEmpty()) {
            throw new IllegalStateException("not served: " + missing + ", not in RemoteService: " + unknown);
        }
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server with fresh state on 127.0.0.1 at the port (0: any free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        log("serving " + start(Integer.getInteger("dresshere.port", 8090)).url());
    }

    /** The base URL, e.g. http://127.0.0.1:8090/, for AppCookie.setHost. */
    public String url() {
        return url;
    }

    /** The last SMS code sent to the phone and not used yet, or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * The payment service's notice that a bill was paid, with the payment_type and id the app gave
     * it (ORDER and order_id, VIP and subscription_id, COMPENSATE and compensate_id). The billing
     * stand-in answers unpaid, so only a test that sets it to paid sends this notice.
     */
    public void paid(String paymentType, String id) {
        endpoints.paid(paymentType, id);
    }

    public void stop() {
        http.stop(0);
    }

    static void log(String message) {
        System.out.println("backend: " + message);
    }

    void on(String key, Handler handler) {
        handlers.put(key, handler);
    }

    /** Makes, logs and keeps an SMS code for the phone. */
    void sendSmsCode(String phone, String nationCode) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        smsCodes.put(phone, code);
        log("SMS code " + code + " to +" + nationCode + " " + phone);
    }

    /** Uses up the SMS code sent to the phone, refusing a wrong one. */
    void checkSmsCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            throw new Fail(400, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String key = exchange.getRequestMethod() + " " + path;
        try {
            if (path.startsWith("images/") || path.startsWith("files/")) {
                serveFile(exchange, path);
                return;
            }
            Handler handler = handlers.get(key);
            if (handler == null) {
                throw new Fail(404, "接口不存在");
            }
            byte[] raw = readAll(exchange.getRequestBody());
            JsonElement body = raw.length == 0 ? null : new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
            Call call = new Call(exchange, body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
            JsonElement answer = fit(key, handler.handle(call));
            if (call.setCookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", call.setCookie);
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Fail fail) {
            JsonObject error = new JsonObject();
            error.addProperty("error", fail.getMessage());
            send(exchange, fail.status, "application/json; charset=utf-8", error.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log(key + " failed: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Reads the answer into the first type RemoteService declares for the call that holds all of
     * it, and returns that object written back. Keys starting with x_ are the server's own.
     */
    private JsonElement fit(String key, JsonElement answer) {
        for (Type type : types.get(key)) {
            try {
                JsonElement written = GSON.toJsonTree(GSON.fromJson(answer, type), type);
                if (holds(written, answer)) {
                    return written;
                }
            } catch (RuntimeException ignored) {
                // another type of the same path may hold it
            }
        }
        throw new IllegalStateException("answer of " + key + " does not fit " + types.get(key) + ": " + answer);
    }

    private static boolean holds(JsonElement written, JsonElement answer) {
        if (answer.isJsonObject()) {
            if (!written.isJsonObject()) {
                return false;
            }
            for (Map.Entry<String, JsonElement> entry : answer.getAsJsonObject().entrySet()) {
                JsonElement value = written.getAsJsonObject().get(entry.getKey());
                if (!entry.getKey().startsWith("x_") && !entry.getValue().isJsonNull()
                        && (value == null || !holds(value, entry.getValue()))) {
                    return false;
                }
            }
        } else if (answer.isJsonArray()) {
            if (!written.isJsonArray() || written.getAsJsonArray().size() != answer.getAsJsonArray().size()) {
                return false;
            }
            for (int i = 0; i < answer.getAsJsonArray().size(); i++) {
                if (!holds(written.getAsJsonArray().get(i), answer.getAsJsonArray().get(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** One solid colour per kind of picture. */
    private static final Object[][] IMAGE_KINDS = {
            {"product", 0xE57399, 300, 400}, {"brand", 0x2F4F7F, 300, 300}, {"article", 0x2E8B87, 640, 360},
            {"post", 0xE0A030, 400, 400}, {"user", 0x8096B0, 200, 200}, {"ad", 0x7B4FA0, 360, 640}, {"ad-vip", 0x2E6FA0, 360, 640},
            {"category", 0x4C9A55, 200, 200}, {"style", 0xE07B39, 200, 200}, {"label", 0x8B5A3C, 120, 120},
            {"campaign", 0xC0392B, 640, 300}, {"cover", 0x4A5568, 640, 320}};

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        if (path.startsWith("images/")) {
            byte[] png = images.computeIfAbsent(name, this::drawImage);
            send(exchange, png.length == 0 ? 404 : 200, "image/png", png);
            return;
        }
        File file = new File(System.getProperty("dresshere.files",
                System.getProperty("java.io.tmpdir") + File.separator + "dresshere-files"), name);
        if (name.isEmpty() || name.contains("/") || name.contains("..") || !file.isFile()) {
            throw new Fail(404, "文件不存在");
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    private byte[] drawImage(String name) {
        for (Object[] kind : IMAGE_KINDS) {
            if (name.equals(kind[0] + ".png")) {
                BufferedImage image = new BufferedImage((Integer) kind[2], (Integer) kind[3], BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D graphics = image.createGraphics();
                graphics.setColor(new Color((Integer) kind[1]));
                graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
                graphics.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    ImageIO.write(image, "png", out);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                return out.toByteArray();
            }
        }
        return new byte[0];
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
