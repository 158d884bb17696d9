/*
 * STAND-IN for the college's web server (college.example), which can't be had here: a small working
 * replacement, not the real server, for the app's tests and tries. It listens on 127.0.0.1 port 80;
 * the hosts file beside it (given to the JVM as -Djdk.net.hosts.file) points college.example here.
 *   GET /<name>.php             answers with data/<name>.json (the course, faculty, gallery, notice,
 *                               result and video lists)
 *   GET /<path>                 answers with the file data/<path> (the images those lists name)
 *   POST /onlineregistration.php reads the app's {"onlinereg":[{...}]} body, stores each registration in
 *                               `registrations` and answers with a text made from it; a registration
 *                               missing one of the form's fields is refused, naming that field.
 * Run alone: java stubs/college/CollegeServer.java [data folder, default stubs/data]
 */
package college;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CollegeServer {
    static final String[] FIELDS = {"name_of_candidate", "date_of_birth", "mobile_1", "mobile_2", "address",
            "religion", "category", "course", "admission_details", "last_institute"};

    /** Every registration accepted so far, as field name to value. */
    public final List<Map<String, Object>> registrations = new CopyOnWriteArrayList<>();
    private final Path data;
    private final HttpServer server;

    private CollegeServer(Path data) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
    }

    public static CollegeServer start(Path data) throws IOException {
        return new CollegeServer(data);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(Paths.get(args.length > 0 ? args[0] : "stubs/data"));
        System.out.println("college.example stand-in on http://127.0.0.1:80/");
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("POST") && path.equals("/onlineregistration.php")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String reply;
            int status = 200;
            try {
                reply = register(body);
            } catch (RuntimeException e) {
                reply = "Registration refused: " + e.getMessage();
                status = 400;
            }
            send(exchange, status, "text/plain; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Path file = data.resolve(path.substring(1).replaceAll("\\.php$", ".json")).normalize();
        if (!exchange.getRequestMethod().equals("GET") || !file.startsWith(data) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, file.toString().endsWith(".json") ? "application/json" : "image/png", Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Checks every registration of the body, then stores them all; answers with their names and courses. */
    @SuppressWarnings("unchecked")
    String register(String body) {
        Object list = ((Map<String, Object>) new Json(body).value()).get("onlinereg");
        if (!(list instanceof List) || ((List<?>) list).isEmpty()) {
            throw new IllegalArgumentException("onlinereg is missing");
        }
        for (Object registration : (List<?>) list) {
            for (String field : FIELDS) {
                Object value = ((Map<String, Object>) registration).get(field);
                if (value == null || value.toString().trim().isEmpty()) {
                    return "Registration refused: " + field + " is missing";
                }
            }
        }
        StringBuilder reply = new StringBuilder();
        for (Object registration : (List<?>) list) {
            Map<String, Object> r = (Map<String, Object>) registration;
            registrations.add(r);
            reply.append("Thank you ").append(r.get("name_of_candidate")).append(", your registration for ")
                    .append(r.get("course")).append(" is received.");
        }
        return reply.toString();
    }

    /** Reads JSON text: objects as maps, arrays as lists, strings as strings, other values as their text. */
    static class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            if (i >= s.length()) throw new IllegalArgumentException("JSON ends early");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') { i++; return map; }
                do {
                    skip();
                    String key = string();
                    skip();
                    expect(':');
                    map.put(key, value());
                    skip();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') throw new IllegalArgumentException("} expected at " + (i - 1));
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') { i++; return list; }
                do {
                    list.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') throw new IllegalArgumentException("] expected at " + (i - 1));
                return list;
            }
            if (c == '"') return string();
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            return s.substring(start, i);
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            char c;
            while ((c = s.charAt(i++)) != '"') {
                if (c == '\\') {
                    c = s.charAt(i++);
                    switch (c) {
                        case 'n': b.append('\n'); break;
                        case 't': b.append('\t'); break;
                        case 'r': b.append('\r'); break;
                        case 'b': b.append('\b'); break;
                        case 'f': b.append('\f'); break;
                        case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: b.append(c);
                    }
                } else {
                    b.append(c);
                }
            }
            return b.toString();
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException(c + " expected at " + i);
            i++;
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
