/*
 * Stand-in server for every server the app names (config, download counter, the video sites, the
 * tweet downloader API, the wallpaper API and its images). It runs as its own process on
 * 127.0.0.1 ports 80 (http) and 443 (https), tells the sites apart by the Host header, computes
 * every answer from the plain files under its data folder, and answers 404 to what they do not
 * hold. At start it writes the hosts file (every name of data/hosts.txt -> 127.0.0.1) and a
 * self-signed certificate for those names, with a trust store for the app's JVM.
 *
 * Run: java stubs/server/StandInServer.java <data folder> <work folder>
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    static final String PASSWORD = "changeit";
    static Path data;
    static final Map<String, Integer> launches = new ConcurrentHashMap<>();

    /** One answer: status, content type and body. */
    record Reply(int status, String type, byte[] body) {
        static Reply text(String type, String body) {
            return new Reply(200, type, body.getBytes(StandardCharsets.UTF_8));
        }

        static final Reply NOT_FOUND = new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws Exception {
        data = Paths.get(args[0]);
        Path work = Paths.get(args[1]);
        Files.createDirectories(work);
        List<String> hosts = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve("hosts.txt"))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                hosts.add(line.trim());
            }
        }
        StringBuilder hostsFile = new StringBuilder();
        for (String host : hosts) {
            hostsFile.append("127.0.0.1 ").append(host).append('\n');
        }
        Files.writeString(work.resolve("hosts"), hostsFile);

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 64);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(work, hosts)));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", StandInServer::exchange);
            server.setExecutor(Executors.newFixedThreadPool(8));
            server.start();
        }
        Files.writeString(work.resolve("ready"), "ready\n");
        System.out.println("stand-in server ready on 127.0.0.1:80 and :443 for " + hosts);
    }

    /** Makes the certificate and trust store with keytool when the names changed, then loads them. */
    static SSLContext sslContext(Path work, List<String> hosts) throws Exception {
        Path keyStore = work.resolve("server.p12");
        Path trustStore = work.resolve("truststore.p12");
        Path names = work.resolve("names");
        String san = "SAN=dns:" + String.join(",dns:", hosts);
        if (!Files.exists(keyStore) || !Files.exists(names) || !Files.readString(names).equals(san)) {
            Files.deleteIfExists(keyStore);
            Files.deleteIfExists(trustStore);
            keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=stand-in server", "-ext", san, "-keystore", keyStore.toString(), "-storetype", "PKCS12",
                    "-storepass", PASSWORD, "-keypass", PASSWORD);
            Path certificate = work.resolve("server.pem");
            keytool("-exportcert", "-rfc", "-alias", "standin", "-keystore", keyStore.toString(), "-storepass", PASSWORD,
                    "-file", certificate.toString());
            keytool("-importcert", "-noprompt", "-alias", "standin", "-file", certificate.toString(),
                    "-keystore", trustStore.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
            Files.writeString(names, san);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    static void keytool(String... args) throws Exception {
        List<String> command = new ArrayList<>();
        command.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("keytool failed: " + command);
        }
    }

    static void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").replaceFirst("^www\\.", "");
            String path = exchange.getRequestURI().getPath();
            reply = answer(host, path, form(exchange));
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("stand-in: " + exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host")
                + exchange.getRequestURI() + " -> " + reply.status());
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        exchange.sendResponseHeaders(reply.status(), reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body());
        }
    }

    /** The query and the url-encoded body together. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static Reply answer(String host, String path, Map<String, String> form) throws IOException {
        switch (host) {
            case "api.example":
                if (path.equals("/api.php")) {
                    return file(data.resolve("config").resolve(form.getOrDefault("pkg_name", "") + ".json"), "application/json");
                }
                break;
            case "services.example":
                if (path.equals("/services/update_app_download_service.php") && form.containsKey("packagename")) {
                    return Reply.text("text/plain", String.valueOf(launches.merge(form.get("packagename"), 1, Integer::sum)));
                }
                break;
            case "downloader.example":
                if (path.equals("/v2/index.php")) {
                    return tweet(host, form.getOrDefault("id", ""));
                }
                break;
            default:
                break;
        }
        if (path.startsWith("/media/")) {
            return media(host, path.substring("/media/".length()));
        }
        String[] video = video(host, path.substring(path.lastIndexOf('/', path.length() - 2) + 1).replace("/", ""));
        if (video != null) {
            return page(host, video);
        }
        return file(data.resolve("sites").resolve(host).resolve(path.substring(1)), contentType(path));
    }

    /**
     * The entry of data/videos.txt for that site and id: host, id, page form, media files; or null.
     */
    static String[] video(String host, String id) throws IOException {
        for (String line : Files.readAllLines(data.resolve("videos.txt"))) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length >= 4 && fields[0].replaceFirst("^www\\.", "").equals(host) && fields[1].equals(id)) {
                return fields;
            }
        }
        return null;
    }

    static String mediaUrl(String host, String file) {
        return "https://" + host + "/media/" + file;
    }

    /** The page of a video: its last media file in a meta tag or in the page's __NEXT_DATA__ JSON. */
    static Reply page(String host, String[] video) {
        String form = video[2];
        String url = mediaUrl(host, video[video.length - 1]);
        String head;
        if (form.startsWith("meta:")) {
            head = "<meta property=\"" + form.substring(5) + "\" content=\"" + url + "\">";
        } else if (form.startsWith("next:")) {
            String json = "\"" + url + "\"";
            String[] keys = form.substring(5).split("\\.");
            for (int i = keys.length - 1; i >= 0; i--) {
                json = "{\"" + keys[i] + "\":" + json + "}";
            }
            head = "<script id=\"__NEXT_DATA__\" type=\"application/json\">" + json + "</script>";
        } else {
            return Reply.NOT_FOUND;
        }
        return Reply.text("text/html; charset=utf-8", "<!DOCTYPE html>\n<html><head>\n<title>" + video[1] + "</title>\n" + head
                + "\n</head><body><p>Video " + video[1] + "</p></body></html>\n");
    }

    /** The downloader API's answer for a tweet: each media file with its URL and type. */
    static Reply tweet(String host, String id) throws IOException {
        String[] video = video(host, id);
        if (video == null) {
            return Reply.NOT_FOUND;
        }
        List<String> media = new ArrayList<>();
        for (int i = 3; i < video.length; i++) {
            String type = video[i].endsWith(".jpg") ? "image" : "video";
            media.add("{\"url\":\"" + mediaUrl(host, video[i]) + "\",\"type\":\"" + type + "\"}");
        }
        return Reply.text("application/json", "{\"videos\":[" + String.join(",", media) + "]}");
    }

    /** A media file a video of that site lists: stand-in bytes made from its name. */
    static Reply media(String host, String file) throws IOException {
        for (String line : Files.readAllLines(data.resolve("videos.txt"))) {
            List<String> fields = List.of(line.trim().split("\\s+"));
            if (fields.size() >= 4 && fields.get(0).replaceFirst("^www\\.", "").equals(host) && fields.subList(3, fields.size()).contains(file)) {
                return new Reply(200, contentType(file), ("stand-in media " + file + "\n").repeat(64).getBytes(StandardCharsets.UTF_8));
            }
        }
        return Reply.NOT_FOUND;
    }

    /** A file of the data folder, or 404 when it holds none there. */
    static Reply file(Path file, String type) throws IOException {
        Path normal = file.normalize();
        if (!normal.startsWith(data) || !Files.isRegularFile(normal)) {
            return Reply.NOT_FOUND;
        }
        return new Reply(200, type, Files.readAllBytes(normal));
    }

    static String contentType(String path) {
        if (path.endsWith(".html")) return "text/html; charset=utf-8";
        if (path.endsWith(".json")) return "application/json";
        if (path.endsWith(".mp4")) return "video/mp4";
        if (path.endsWith(".jpg")) return "image/jpeg";
        return "application/octet-stream";
    }
}
