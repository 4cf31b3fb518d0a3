// Backend stand-in (stubs/backend): a small HTTP server on localhost that answers the app's backend
// calls, the Google geocode/autocomplete proxy, the marketing-cloud inbox and the card terminal,
// from the in-memory State. Start it in a test with Backend.start(port), or beside the app with main.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class Backend {

    /** One request: its parts, the matched path groups, and the signed-in user on demand. */
    final class Call {
        final HttpExchange exchange;
        final Matcher path;
        final Map<String, String> query;
        String body;

        Call(HttpExchange exchange, Matcher path) {
            this.exchange = exchange;
            this.path = path;
            this.query = form(exchange.getRequestURI().getRawQuery());
        }

        String group(int i) {
            return URLDecoder.decode(path.group(i), StandardCharsets.UTF_8);
        }

        String query(String name) {
            return query.get(name);
        }

        String body() throws IOException {
            if (body == null) body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            return body;
        }

        JsonObject json() throws IOException {
            return body().isBlank() ? new JsonObject() : JsonParser.parseString(body()).getAsJsonObject();
        }

        JsonObject user() {
            return state.user(exchange.getRequestHeaders().getFirst("x-access-token"));
        }

        /** This server's root as the client reached it, e.g. "http://127.0.0.1:8089/". */
        String base() {
            return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        }
    }

    interface Handler {
        Object handle(Call call) throws IOException;
    }

    record Route(String methods, Pattern path, Handler handler) {}

    public final State state;
    private final HttpServer server;
    private final boolean log;
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private Backend(int port, boolean log) throws IOException {
        this.state = new State(Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json")));
        this.log = log;
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port). */
    public static Backend start(int port) throws IOException {
        return new Backend(port, false);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit uses. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Backend b = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8089, true);
        System.out.println("[backend] stand-in at " + b.baseUrl() + " (card terminal at http://127.0.0.1:" + b.port()
                + "/terminal/default.aspx); seed user " + State.str(b.state.seed.getAsJsonObject("user"), "emailToken"));
    }

    private void on(String methods, String path, Handler handler) {
        routes.add(new Route(methods, Pattern.compile(path), handler));
    }

    private void routes() {
        String v1 = "/api/b2c-mobile-view/v1/", v2 = "/api/b2c-mobile-view/v2/", auth = "/api/auth-v2/v5/authentication/";
        on("GET", v1 + "status", c -> state.status(c.query("device"),
                c.exchange.getRequestHeaders().getFirst("x-st1-client-version")));
        on("POST", v1 + "location/all-stations", c -> state.stations(c.json(), false));
        on("POST", v1 + "location/nearby", c -> state.stations(c.json(), true));
        on("GET", v1 + "user", c -> state.userDetail(c.user()));
        on("PUT|PATCH", v1 + "user", c -> state.updateUser(c.user(), c.json()));
        on("GET", v1 + "user/contact", c -> State.obj("key", State.str(c.user(), "st1UserId")));
        on("GET", v1 + "user/tnc-acceptance", c -> state.terms(c.user()));
        on("POST", v1 + "user/tnc-acceptance", c -> {
            state.acceptTerms(c.user());
            return null;
        });
        on("GET", v1 + "user/request-account-removal", c -> {
            state.removeAccount(c.user());
            return null;
        });
        on("GET", v2 + "(offers|ads)/([^/]+)/([^/]+)", c -> {
            c.user();
            return state.marketing(c.group(1), c.group(2), c.group(3), c.base());
        });
        on("POST", auth + "enroll/otp", c -> state.requestOtp(c.json()));
        on("POST", auth + "enroll/verify", c -> state.verifyOtp(c.json()));
        on("POST", auth + "enroll/third-party", c -> state.thirdParty(c.json()));
        on("POST", auth + "enroll/check-email-token", c -> state.userExists(c.json()));
        on("POST", auth + "refresh", c -> state.refresh(c.json()));
        on("POST", "/api/activityevent/v1/events", c -> state.event(c.json()));
        on("GET", "/api/googleapis/maps/v1/geocode/json", c -> state.geocode(c.query("address"), c.query("place_id"),
                c.query("latlng"), c.query("language")));
        on("GET", "/api/googleapis/maps/v1/place/autocomplete/json", c -> state.autocomplete(c.query("input"),
                c.query("components"), c.query("language")));
        // fueling
        on("GET", v1 + "fueling/dispensers/([^/]+)", c -> {
            c.user();
            return state.dispensers(c.group(1));
        });
        on("POST", v1 + "fueling/initialize", c -> state.initialize(c.user(), c.json(), c.base()));
        on("POST", v1 + "fueling/authorize", c -> {
            state.authorize(c.user(), c.json());
            return null;
        });
        on("POST", v1 + "fueling/cancel", c -> {
            state.cancel(c.user(), c.json());
            return null;
        });
        on("GET", v1 + "fueling/([^/]+)/status", c -> state.fuelingStatus(c.user(), c.group(1)));
        on("GET", v1 + "fueling/([^/]+)/delivery-note", c -> state.deliveryNote(c.user(), c.group(1)));
        // payment
        on("GET", v1 + "payment/merchant-id", c -> {
            c.user();
            return state.merchantId(c.query("category"));
        });
        on("GET", v1 + "payment/cards", c -> state.cards(c.user()));
        on("POST", v1 + "payment/cards/start-add", c -> state.startAddCard(c.user(), c.json(), c.base()));
        on("POST", v1 + "payment/cards/finish-add", c -> state.finishAddCard(c.user(), c.json()));
        on("DELETE", v1 + "payment/cards/([^/]+)", c -> {
            state.removeCard(c.user(), c.group(1));
            return null;
        });
        on("GET", v1 + "payment/receipts/metadata", c -> state.receiptMonths(c.user()));
        on("GET", v1 + "payment/receipts", c -> {
            JsonObject u = c.user();
            if (c.query("year") != null) {
                YearMonth m = YearMonth.of(Integer.parseInt(c.query("year")), monthNumber(c.query("month")));
                return state.receipts(u, m.atDay(1).atStartOfDay().toInstant(ZoneOffset.UTC),
                        m.plusMonths(1).atDay(1).atStartOfDay().toInstant(ZoneOffset.UTC).minusMillis(1));
            }
            return state.receipts(u, Instant.parse(c.query("from")), Instant.parse(c.query("to")));
        });
        on("GET", v1 + "food/menu/([^/]+)/([^/]+)", c -> state.foodMenu(c.group(1), c.group(2), c.base()));
        // marketing-cloud inbox (read by the marketing-cloud SDK stand-in)
        on("GET", "/api/marketing-cloud/v1/inbox", c -> state.inbox());
        on("POST", "/api/marketing-cloud/v1/inbox/([^/]+)/read", c -> {
            state.inboxMark(c.group(1), false);
            return null;
        });
        on("DELETE", "/api/marketing-cloud/v1/inbox/([^/]+)", c -> {
            state.inboxMark(c.group(1), true);
            return null;
        });
        // card terminal: form posts, and the page its redirects lead to
        on("POST", "/terminal/default.aspx", c -> state.terminal(form(c.body()), c.base()));
        on("GET", "/terminal/return", c -> "<html><body>Payment " + c.query("responseCode") + "</body></html>");
        on("GET", "/img/([a-z0-9-]+)\\.png", c -> png(c.group(1)));
        // admin switches for tests and people
        on("POST", "/admin/maintenance", c -> {
            state.setMaintenance(Boolean.parseBoolean(c.query("on")));
            return state.status(null, null);
        });
        on("POST", "/admin/minimum-version", c -> {
            state.minimumVersion.put(c.query("device") == null ? "android" : c.query("device"), c.query("version"));
            return state.status(c.query("device"), null);
        });
    }

    /** Month as a number or an English name ("May"). */
    static int monthNumber(String month) {
        if (month.matches("[0-9]+")) return Integer.parseInt(month);
        for (int m = 1; m <= 12; m++) {
            if (java.time.Month.of(m).getDisplayName(TextStyle.FULL, Locale.ENGLISH).equalsIgnoreCase(month)) return m;
        }
        throw new IllegalArgumentException("Unknown month " + month);
    }

    static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A small square image in a colour taken from its name, for offer, ad and food pictures. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod(), path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] body = new byte[0];
        String type = "application/json; charset=utf-8";
        try {
            Object result = null;
            boolean found = false;
            for (Route r : routes) {
                Matcher m = r.path().matcher(path);
                if (m.matches() && method.matches(r.methods())) {
                    found = true;
                    synchronized (state) {
                        result = r.handler().handle(new Call(exchange, m));
                    }
                    break;
                }
            }
            if (!found) throw new State.Fail(404, "not-found", null, "No route for " + method + " " + path);
            if (result instanceof State.Redirect redirect) {
                status = 302;
                exchange.getResponseHeaders().set("Location", redirect.location());
            } else if (result instanceof String text) {
                type = "text/html; charset=utf-8";
                body = text.getBytes(StandardCharsets.UTF_8);
            } else if (result instanceof byte[] bytes) {
                type = "image/png";
                body = bytes;
            } else if (result instanceof JsonElement json) {
                body = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
            }
        } catch (State.Fail f) {
            status = f.status;
            body = gson.toJson(State.obj("statusCode", f.status, "error", f.error, "extendedErrorCode", f.code,
                    "message", f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            body = gson.toJson(State.obj("statusCode", 400, "error", "bad-request", "message", String.valueOf(e)))
                    .getBytes(StandardCharsets.UTF_8);
        }
        if (log) System.out.println("[backend] " + method + " " + exchange.getRequestURI() + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
