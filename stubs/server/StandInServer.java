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
        System.setProperty("java.awt.headless", "true");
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
            case "api-host.example":
                if (path.equals("/public/api5")) {
                    return wallpaperApi(form);
                }
                break;
            case "hdqwalls.com":
                return wallpaperImage(path);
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
        for (String[] video : videos(host)) {
            if (video[1].equals(id)) {
                return video;
            }
        }
        return null;
    }

    /** The entries of data/videos.txt for that site. */
    static List<String[]> videos(String host) throws IOException {
        List<String[]> videos = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve("videos.txt"))) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length >= 4 && fields[0].replaceFirst("^www\\.", "").equals(host)) {
                videos.add(fields);
            }
        }
        return videos;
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
        for (String[] video : videos(host)) {
            if (List.of(video).subList(3, video.length).contains(file)) {
                return new Reply(200, contentType(file), ("stand-in media " + file + "\n").repeat(64).getBytes(StandardCharsets.UTF_8));
            }
        }
        return Reply.NOT_FOUND;
    }

    /** One wallpaper of data/wallpapers.txt. */
    record Wallpaper(int id, String slug, String category, String date, int views, String colour, List<String> tags) {
        String json() {
            String thumb = "https://hdqwalls.com/walls/thumb/" + slug + ".jpg";
            return "{\"picid\":\"" + id + "\",\"dir\":\"" + category + "\",\"picname\":\"" + slug + "\",\"thumbM\":\"" + thumb
                    + "\",\"thumbD\":\"" + thumb + "\",\"imageP\":\"https://hdqwalls.com/wallpapers/" + slug + ".jpg\"}";
        }
    }

    static List<Wallpaper> wallpapers() throws IOException {
        List<Wallpaper> wallpapers = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve("wallpapers.txt"))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.trim().split("\\s+", 6);
            wallpapers.add(new Wallpaper(wallpapers.size() + 1, f[0], f[1], f[2], Integer.parseInt(f[3]), f[4], List.of(f[5].split(","))));
        }
        return wallpapers;
    }

    /**
     * The wallpaper API: req=categories_list, tags_list, images (category, order_by Latest, Popular
     * or Random) or tags_images (tag), paged by records and page; status 0 when nothing matches.
     */
    static Reply wallpaperApi(Map<String, String> form) throws IOException {
        List<Wallpaper> all = wallpapers();
        List<String> items = new ArrayList<>();
        String list;
        switch (form.getOrDefault("req", "")) {
            case "categories_list":
                list = "categories_list";
                List<String> categories = new ArrayList<>();
                for (Wallpaper wallpaper : all) {
                    if (!categories.contains(wallpaper.category())) {
                        categories.add(wallpaper.category());
                        items.add("{\"CATID\":\"" + categories.size() + "\",\"CATNAME\":\"" + wallpaper.category() + "\"}");
                    }
                }
                break;
            case "tags_list":
                list = "tags_list";
                List<String> tags = new ArrayList<>();
                for (Wallpaper wallpaper : all) {
                    for (String tag : wallpaper.tags()) {
                        if (!tags.contains(tag)) {
                            tags.add(tag);
                            items.add("{\"TAGNAME\":\"" + tag + "\"}");
                        }
                    }
                }
                break;
            case "images":
            case "tags_images":
                list = "images";
                List<Wallpaper> chosen = new ArrayList<>();
                String category = form.get("category");
                String tag = form.get("tag");
                for (Wallpaper wallpaper : all) {
                    boolean inTag = tag == null || wallpaper.tags().stream().anyMatch(t -> t.equalsIgnoreCase(tag.trim()));
                    if ((category == null || wallpaper.category().equalsIgnoreCase(category)) && inTag) {
                        chosen.add(wallpaper);
                    }
                }
                String order = form.getOrDefault("order_by", "Latest");
                if (order.equals("Popular")) {
                    chosen.sort((a, b) -> Integer.compare(b.views(), a.views()));
                } else if (order.equals("Random")) {
                    java.util.Collections.shuffle(chosen, new java.util.Random(chosen.size()));
                } else {
                    chosen.sort((a, b) -> b.date().compareTo(a.date()));
                }
                int records = Integer.parseInt(form.getOrDefault("records", "20"));
                int page = Integer.parseInt(form.getOrDefault("page", "1"));
                if (records < 1 || page < 1) {
                    return Reply.NOT_FOUND;
                }
                for (int i = (page - 1) * records; i < chosen.size() && i < page * records; i++) {
                    items.add(chosen.get(i).json());
                }
                break;
            default:
                return Reply.NOT_FOUND;
        }
        return Reply.text("application/json", "{\"status\":" + (items.isEmpty() ? 0 : 1) + ",\"" + list + "\":[" + String.join(",", items) + "]}");
    }

    /** A wallpaper's image, made as one solid colour: thumb 270x480, download at WxH, original 1080x1920. */
    static Reply wallpaperImage(String path) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/(walls/thumb|download|wallpapers)/([a-z0-9-]+?)(?:-(\\d+)x(\\d+))?\\.jpg").matcher(path);
        if (!m.matches() || (m.group(1).equals("download") != (m.group(3) != null))) {
            return Reply.NOT_FOUND;
        }
        for (Wallpaper wallpaper : wallpapers()) {
            if (wallpaper.slug().equals(m.group(2))) {
                int width = m.group(1).equals("walls/thumb") ? 270 : m.group(3) == null ? 1080 : Math.min(4096, Integer.parseInt(m.group(3)));
                int height = m.group(1).equals("walls/thumb") ? 480 : m.group(4) == null ? 1920 : Math.min(4096, Integer.parseInt(m.group(4)));
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D graphics = image.createGraphics();
                graphics.setColor(java.awt.Color.decode(wallpaper.colour()));
                graphics.fillRect(0, 0, width, height);
                graphics.dispose();
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(image, "jpg", out);
                return new Reply(200, "image/jpeg", out.toByteArray());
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
