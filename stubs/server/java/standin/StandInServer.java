package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend, which can't be had (README). A JDK-only HTTP server on 127.0.0.1:
 * <ul>
 * <li>POST /{service}/{action} with form fields (what AccessServer sends) answers the file
 * data/{service}/{action}.json, the envelope {"code":1,"message":"","data":{...}} that the app parses;
 * "{{host}}" in it becomes this server's address. An action without a data file answers code 0 with a
 * message naming it. Every request's fields are recorded ({@link #requests()}) and printed.</li>
 * <li>PUT (uploads, e.g. the OSS client's) stores the body under its path; GET answers a stored upload, or
 * the file data/files/{name} for GET /files/{name}.</li>
 * </ul>
 * Run: java -cp target/classes standin.StandInServer [port] [data dir]
 */
public class StandInServer {

    /** One request as the app sent it. */
    public static final class Request {
        public final String path;
        public final Map<String, String> fields;

        Request(String path, Map<String, String> fields) {
            this.path = path;
            this.fields = fields;
        }

        @Override
        public String toString() {
            return path + " " + fields;
        }
    }

    private final HttpServer server;
    private final Path dataDir;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private boolean print;

    public StandInServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public StandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** This server's address, ending in "/". */
    public String host() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request to path ("service/action"), or null. */
    public Request last(String path) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) return all.get(i);
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] body = readAll(exchange.getRequestBody());
        try {
            switch (exchange.getRequestMethod()) {
                case "POST":
                    Map<String, String> fields = parseForm(new String(body, StandardCharsets.UTF_8));
                    Request request = new Request(path, fields);
                    requests.add(request);
                    if (print) System.out.println("stand-in: " + request);
                    send(exchange, 200, "application/json", answer(path));
                    break;
                case "PUT":
                    uploads.put(path, body);
                    requests.add(new Request(path, Collections.singletonMap("bytes", String.valueOf(body.length))));
                    exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(body.length) + "\"");
                    send(exchange, 200, "text/plain", new byte[0]);
                    break;
                default:
                    byte[] upload = uploads.get(path);
                    Path file = dataDir.resolve(path).normalize();
                    if (upload != null) {
                        send(exchange, 200, "application/octet-stream", upload);
                    } else if (path.startsWith("files/") && file.startsWith(dataDir) && Files.isRegularFile(file)) {
                        send(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
                    } else {
                        send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                    }
            }
        } finally {
            exchange.close();
        }
    }

    /** Answers json to path ("service/action") in place of its data file, until stopped. */
    public void answer(String path, String json) {
        answers.put(path, json);
    }

    private byte[] answer(String path) throws IOException {
        Path file = dataDir.resolve(path + ".json").normalize();
        String json;
        if (answers.containsKey(path)) {
            json = answers.get(path).replace("{{host}}", host());
        } else if (file.startsWith(dataDir) && Files.isRegularFile(file)) {
            json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{{host}}", host());
        } else {
            json = "{\"code\":0,\"message\":\"stand-in has no data for " + path + "\",\"data\":\"\"}";
        }
        return json.getBytes(StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String form) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data").toAbsolutePath().normalize();
        StandInServer server = new StandInServer(port, data);
        server.print = true;
        server.start();
        System.out.println("stand-in backend on " + server.host() + " answering from " + data);
    }
}
