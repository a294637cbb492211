package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server, which can't be had here: a small working replacement of
 * /person/check_config. Each user's shifts are read from shifts.tsv beside this file, keyed by the
 * token request header, and held in memory while it runs. GET answers the user's default shift and,
 * as the other shifts, all of the user's shifts; an empty id is sent as null. PUT with
 * to_check_config_id makes that shift the default.
 * Start it from the project's root: java stubs/CheckConfigServer.java [port], port 8080 by default.
 */
public class CheckConfigServer {

    /** token to the user's shifts, each row as in shifts.tsv */
    private final Map<String, List<String[]>> shifts = new HashMap<>();
    /** token to the id of the user's default shift */
    private final Map<String, String> defaults = new HashMap<>();

    public static HttpServer start(int port, String dataFile) throws IOException {
        CheckConfigServer stub = new CheckConfigServer();
        for (String line : Files.readAllLines(Paths.get(dataFile))) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] row = line.split("\t");
            stub.shifts.computeIfAbsent(row[0], k -> new ArrayList<>()).add(row);
            if (row[8].equals("1")) {
                stub.defaults.put(row[0], row[1]);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/person/check_config", stub::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, "stubs/shifts.tsv");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("token");
        List<String[]> rows = shifts.get(token);
        String json;
        if (rows == null) {
            json = answer(1001, "登录已失效，请重新登录", "null");
        } else if (exchange.getRequestMethod().equals("GET")) {
            String defaultShift = "null";
            StringJoiner others = new StringJoiner(",", "[", "]");
            for (String[] row : rows) {
                if (row[1].equals(defaults.get(token))) {
                    defaultShift = shift(row);
                }
                others.add(shift(row));
            }
            json = answer(0, "获取成功", "{\"default_check_config_info\":" + defaultShift
                    + ",\"other_check_config_info\":" + others + "}");
        } else {
            Matcher form = Pattern.compile("(?:^|&)to_check_config_id=([^&]*)")
                    .matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String id = form.find() ? URLDecoder.decode(form.group(1), StandardCharsets.UTF_8) : null;
            if (rows.stream().anyMatch(row -> row[1].equals(id))) {
                defaults.put(token, id);
                json = answer(0, "切换班次成功", "null");
            } else {
                json = answer(1002, "班次不存在", "null");
            }
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String answer(int code, String msg, String data) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}";
    }

    private static String shift(String[] row) {
        return String.format("{\"id\":\"%s\",\"config_name\":\"%s\",\"workon_start_time\":\"%s\",\"workon_end_time\":\"%s\","
                + "\"workoff_start_time\":\"%s\",\"workoff_end_time\":\"%s\",\"work_address\":\"%s\"}",
                (Object[]) Arrays.copyOfRange(row, 1, 8)).replace("\"id\":\"\"", "\"id\":null");
    }
}
