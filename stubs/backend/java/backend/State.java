// Backend stand-in (stubs/backend): the in-memory state and the rules of the stand-in server. It
// starts from stubs/backend/seed.json and computes every answer from the request and this state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class State {

    /** An answer other than 2xx: HTTP status, error name, extended code (or null) and message. */
    public static final class Fail extends RuntimeException {
        public final int status;
        public final String error;
        public final Integer code;

        Fail(int status, String error, Integer code, String message) {
            super(message);
            this.status = status;
            this.error = error;
            this.code = code;
        }
    }

    /** A 302 answer of the card terminal. */
    public record Redirect(String location) {}

    record Session(String userId, Instant expires, boolean refresh) {}

    record Otp(String email, String code, JsonObject request, Instant expires) {}

    static final class Tx {
        String id, kind, userId, redirectUrl, status = "registered", cardId, processId, maskedPan, expiry, method;
    }

    static final class Fueling {
        String id, userId, siteId, dispenserId, cardId, txId, productCode, state = "payment-registered";
        double maxAmount;
        Instant created, updated, authorized;
        JsonObject note;
    }

    final JsonObject seed;
    final String merchantId;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, Tx> transactions = new HashMap<>();
    final Map<String, Fueling> fuelings = new LinkedHashMap<>();
    public final List<JsonObject> events = new ArrayList<>();
    final JsonArray inbox;
    public boolean underMaintenance;
    public final Map<String, String> minimumVersion = new HashMap<>();
    Instant maintenanceFrom = Instant.now();
    /** Timer of a fueling after the dispenser is authorized: start, pumping, capture (ms). */
    public long startMillis = 3000, fuelMillis = Long.getLong("backend.fuelingMillis", 10000), captureMillis = 2000;
    public Duration accessTtl = Duration.ofHours(1);
    private final SecureRandom random = new SecureRandom();
    private int counter = 1000;

    State(Path seedFile) throws IOException {
        seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        merchantId = seed.get("merchantId").getAsString();
        JsonObject status = seed.getAsJsonObject("status");
        underMaintenance = Boolean.parseBoolean(System.getProperty("backend.maintenance",
                status.get("underMaintenance").getAsString()));
        status.getAsJsonObject("minimumVersion").asMap().forEach((k, v) -> minimumVersion.put(k, v.getAsString()));
        if (System.getProperty("backend.minimumVersion") != null) {
            minimumVersion.replaceAll((k, v) -> System.getProperty("backend.minimumVersion"));
        }
        inbox = seed.getAsJsonArray("inbox").deepCopy();
        for (JsonElement m : inbox) {
            m.getAsJsonObject().addProperty("sendDateUtc", daysAgo(m.getAsJsonObject().remove("daysAgo").getAsInt()));
        }
        JsonObject user = seed.getAsJsonObject("user").deepCopy();
        int tnc = user.remove("tncAcceptedDaysAgo").getAsInt();
        user.addProperty("tncApprovedDateTime", daysAgo(tnc));
        JsonArray receipts = new JsonArray();
        for (JsonElement e : user.remove("receipts").getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            JsonObject station = station(r.get("stationId").getAsString());
            receipts.add(receipt(user, station, grade(station, r.get("productCode").getAsString()),
                    r.get("litres").getAsDouble(), Instant.parse(daysAgo(r.get("daysAgo").getAsInt())),
                    card(user, r.get("cardId").getAsString())));
        }
        user.add("receipts", receipts);
        users.put(user.get("st1UserId").getAsString(), user);
    }

    // ---- helpers ----

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    static String daysAgo(int days) {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).minus(Duration.ofDays(days)).toString();
    }

    static double round(double v, int decimals) {
        double f = Math.pow(10, decimals);
        return Math.round(v * f) / f;
    }

    String id(String prefix) {
        return prefix + "-" + (++counter);
    }

    static Fail fail(int status, String error, Integer code, String message) {
        return new Fail(status, error, code, message);
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A number of the request, null when absent or null. */
    static Double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            String k = (String) pairs[i];
            if (v instanceof JsonElement j) o.add(k, j);
            else if (v instanceof Number n) o.addProperty(k, n);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else if (v == null) o.add(k, JsonNull.INSTANCE);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /** Country from a path or query: "SE", "SWEDEN" (an enum's name) and the like. */
    String country(String s) {
        String c = s == null ? "SE" : s.toUpperCase(Locale.ROOT);
        c = c.equals("SWEDEN") ? "SE" : c.equals("FINLAND") ? "FI" : c;
        if (!seed.getAsJsonObject("countries").has(c)) throw fail(404, "invalid-country-code", null, "Unknown country " + s);
        return c;
    }

    /** Locale "sv-SE" from "sv-SE" or an enum's name "SV_SE". */
    static String locale(String s) {
        String[] p = s.split("[-_]");
        if (p.length != 2) throw fail(404, "invalid-locale", null, "Unknown locale " + s);
        return p[0].toLowerCase(Locale.ROOT) + "-" + p[1].toUpperCase(Locale.ROOT);
    }

    static String absolute(String url, String base) {
        return url == null || url.contains("://") ? url : base + url;
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- status ----

    public JsonObject status(String device, String clientVersion) {
        String min = minimumVersion.getOrDefault(device == null ? "android" : device.toLowerCase(Locale.ROOT),
                minimumVersion.get("android"));
        JsonObject o = obj("updateNeeded", clientVersion != null && compareVersions(clientVersion, min) < 0,
                "minimumVersion", min, "underMaintenance", underMaintenance);
        if (underMaintenance) {
            JsonObject m = seed.getAsJsonObject("status").getAsJsonObject("maintenance");
            Instant from = maintenanceFrom.truncatedTo(ChronoUnit.SECONDS);
            o.add("maintenance", obj("id", str(m, "id"), "start", from.toString(),
                    "end", from.plus(Duration.ofHours(m.get("hours").getAsLong())).toString(), "reason", str(m, "reason")));
        }
        return o;
    }

    public void setMaintenance(boolean on) {
        if (on && !underMaintenance) maintenanceFrom = Instant.now();
        underMaintenance = on;
    }

    /** Compares the leading numbers of two versions such as "3.4.1" and "3.10 (512)". */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("[^0-9]+", -1), y = b.trim().split("[^0-9]+", -1);
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    // ---- stations ----

    JsonObject station(String id) {
        for (JsonElement e : seed.getAsJsonArray("stations")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw fail(404, "site-not-found", 4011, "No station " + id);
    }

    static JsonObject grade(JsonObject station, String code) {
        for (JsonElement g : station.getAsJsonArray("grades")) {
            if (str(g.getAsJsonObject(), "productCode").equals(code)) return g.getAsJsonObject();
        }
        throw fail(409, "no-allowed-grades-found", 4008, "No grade " + code);
    }

    /** Stations of a country, with distances from userPosition; nearby keeps those within range, nearest first. */
    public JsonObject stations(JsonObject request, boolean nearby) {
        String country = request.has("countryCode") ? country(str(request, "countryCode")) : "SE";
        JsonObject pos = request.has("userPosition") && request.get("userPosition").isJsonObject()
                ? request.getAsJsonObject("userPosition") : null;
        if (nearby && pos == null) throw fail(400, "bad-request", null, "userPosition is required");
        Double min = num(request, "minimumDistance"), max = num(request, "maximumDistance");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            if (!country.equals(str(s, "countryCode"))) continue;
            JsonObject st = s.deepCopy();
            st.remove("hours");
            st.remove("grades");
            st.remove("dispensers");
            st.addProperty("address", str(s, "street") + ", " + str(s, "city"));
            st.addProperty("fullAddress", str(s, "street") + ", " + str(s, "postcode") + " " + str(s, "city"));
            JsonArray fuels = new JsonArray();
            s.getAsJsonArray("grades").forEach(g -> fuels.add(str(g.getAsJsonObject(), "name")));
            st.add("fuels", fuels);
            // The app's station carries one price, gasPrice (a text): that of the station's gas grade.
            s.getAsJsonArray("grades").forEach(g -> {
                if ("gas".equals(str(g.getAsJsonObject(), "kind")))
                    st.addProperty("gasPrice", String.format(Locale.ROOT, "%.2f", g.getAsJsonObject().get("price").getAsDouble()));
            });
            st.add("storeOpeningHours", openingHours(s.getAsJsonObject("hours")));
            if (pos != null) {
                JsonObject l = s.getAsJsonObject("location");
                int m = (int) Math.round(distance(pos.get("latitude").getAsDouble(), pos.get("longitude").getAsDouble(),
                        l.get("latitude").getAsDouble(), l.get("longitude").getAsDouble()));
                if (nearby && (min != null && m < min || max != null && m > max)) continue;
                st.addProperty("distance", m);
                st.addProperty("distanceInMeters", m);
            }
            out.add(st);
        }
        if (nearby) out.sort(Comparator.comparingInt(s -> s.get("distanceInMeters").getAsInt()));
        JsonArray list = new JsonArray();
        out.forEach(list::add);
        return obj("stations", list);
    }

    /** Seven days of opening hours from today, from a week plan such as {"mon-fri": "06:00-22:00"}. */
    static JsonArray openingHours(JsonObject plan) {
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate d = LocalDate.now().plusDays(i);
            DayOfWeek w = d.getDayOfWeek();
            String key = plan.has("all") ? "all" : w == DayOfWeek.SATURDAY ? "sat" : w == DayOfWeek.SUNDAY ? "sun" : "mon-fri";
            JsonArray hours = new JsonArray();
            if (plan.has(key)) {
                for (String range : str(plan, key).split(",")) {
                    String[] p = range.trim().split("-");
                    hours.add(obj("startTime", p[0] + ":00", "endTime", p[1] + ":00"));
                }
            }
            days.add(obj("date", d.toString(), "openHours", hours));
        }
        return days;
    }

    // ---- places (the geocode and autocomplete proxies) ----

    JsonObject placeResult(JsonObject p, String language) {
        String name = str(p, "name"), cc = str(p, "country"), countryName = countryName(cc, language);
        double lat = p.get("lat").getAsDouble(), lng = p.get("lng").getAsDouble();
        JsonArray types = new JsonArray();
        types.add("locality");
        types.add("political");
        JsonArray components = new JsonArray();
        components.add(obj("long_name", name, "short_name", name, "types", types));
        JsonArray countryTypes = new JsonArray();
        countryTypes.add("country");
        countryTypes.add("political");
        components.add(obj("long_name", countryName, "short_name", cc, "types", countryTypes));
        // Every result gets the same made-up shape: two address components, location_type
        // APPROXIMATE and a viewport of fixed offsets around the point (±0.1 latitude, ±0.2
        // longitude). The Google Geocoding API fills these fields from the actual place found.
        JsonObject viewport = obj("northeast", obj("lat", lat + 0.1, "lng", lng + 0.2),
                "southwest", obj("lat", lat - 0.1, "lng", lng - 0.2));
        return obj("address_components", components, "formatted_address", name + ", " + countryName,
                "geometry", obj("location", obj("lat", lat, "lng", lng), "location_type", "APPROXIMATE", "viewport", viewport),
                "place_id", str(p, "placeId"), "types", types);
    }

    String countryName(String cc, String language) {
        JsonObject names = seed.getAsJsonObject("countries").getAsJsonObject(cc).getAsJsonObject("names");
        String lang = language == null ? "en" : language.split("[-_]")[0].toLowerCase(Locale.ROOT);
        return str(names, names.has(lang) ? lang : "en");
    }

    /** Forward (address: a name or a place id; or place_id) or reverse (latlng, nearest place within 30 km) geocoding. */
    public JsonObject geocode(String address, String placeId, String latlng, String language) {
        JsonArray results = new JsonArray();
        JsonObject best = null;
        double bestDistance = 30000;
        for (JsonElement e : seed.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if (latlng != null) {
                String[] ll = latlng.split(",");
                double d = distance(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim()),
                        p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
                if (d < bestDistance) {
                    bestDistance = d;
                    best = p;
                }
            } else if (str(p, "placeId").equals(placeId) || str(p, "placeId").equals(address) || address != null
                    && address.split(",")[0].trim().equalsIgnoreCase(str(p, "name"))) {
                results.add(placeResult(p, language));
            }
        }
        // Reverse geocoding here returns at most one result, the nearest seeded place within 30
        // km, or ZERO_RESULTS when none is that close. The Google Geocoding API instead returns a
        // list of address results at several levels for a latitude and longitude.
        if (best != null) results.add(placeResult(best, language));
        return obj("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    /** Places whose name starts with the input, limited by components such as "country:se|country:fi". */
    public JsonObject autocomplete(String input, String components, String language) {
        JsonArray predictions = new JsonArray();
        String in = input == null ? "" : input.trim().toLowerCase(Locale.ROOT);
        for (JsonElement e : seed.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            String name = str(p, "name"), cc = str(p, "country");
            if (in.isEmpty() || !name.toLowerCase(Locale.ROOT).startsWith(in)) continue;
            if (components != null && !components.isBlank()
                    && !components.toLowerCase(Locale.ROOT).contains("country:" + cc.toLowerCase(Locale.ROOT))) continue;
            String countryName = countryName(cc, language);
            JsonArray matched = new JsonArray();
            matched.add(obj("length", in.length(), "offset", 0));
            JsonArray terms = new JsonArray();
            terms.add(obj("offset", 0, "value", name));
            terms.add(obj("offset", name.length() + 2, "value", countryName));
            predictions.add(obj("matched_substring", matched, "place_id", str(p, "placeId"),
                    "description", name + ", " + countryName, "reference", str(p, "placeId"),
                    "structured_formatting", obj("main_text", name, "main_text_matched_substrings", matched,
                            "secondary_text", countryName), "terms", terms));
        }
        return obj("predictions", predictions, "status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    // ---- sign-in and sessions ----

    JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) {
            if (str(u, "emailToken").equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    /** The user of an access token, or 401. */
    public JsonObject user(String accessToken) {
        Session s = accessToken == null ? null : sessions.get(accessToken);
        if (s == null || s.refresh() || s.expires().isBefore(Instant.now()) || !users.containsKey(s.userId())) {
            throw fail(401, "unauthorized", null, "Missing, unknown or expired access token");
        }
        return users.get(s.userId());
    }

    public JsonObject userExists(JsonObject request) {
        return obj("userExists", userByEmail(str(request, "emailToken")) != null);
    }

    /** Generates a one-time code for the e-mail, prints it on the console and returns the process id. */
    public JsonObject requestOtp(JsonObject request) {
        String email = str(request, "emailToken");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw fail(400, "invalid-email", null, "A valid e-mail address is required");
        }
        String processId = id("otp");
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(processId, new Otp(email, code, request, Instant.now().plus(Duration.ofMinutes(10))));
        System.out.println("[backend] one-time code for " + email + ": " + code + " (processId " + processId + ")");
        return obj("processId", processId);
    }

    /** The code last sent to an e-mail address (for tests; a person reads the console). */
    public String lastOtp(String email) {
        return otps.values().stream().filter(o -> o.email().equalsIgnoreCase(email))
                .max(Comparator.comparing(Otp::expires)).map(Otp::code).orElse(null);
    }

    public JsonObject verifyOtp(JsonObject request) {
        Otp otp = otps.get(str(request, "processId"));
        if (otp == null || otp.expires().isBefore(Instant.now())) {
            throw fail(404, "process-not-found", null, "Unknown or expired process");
        }
        if (!otp.code().equals(str(request, "code"))) throw fail(401, "invalid-code", null, "Wrong code");
        otps.remove(str(request, "processId"));
        JsonObject user = userByEmail(otp.email());
        if (user == null) {
            JsonObject r = otp.request();
            user = newUser(otp.email(), str(r, "firstName"), str(r, "lastName"), str(r, "phoneNumber"));
        }
        return tokens(str(user, "st1UserId"));
    }

    /**
     * Sign-in with a Google ID token: a JWT (header.payload.signature, base64url) whose payload holds
     * at least "email" (and optionally given_name, family_name). The signature is not checked: the
     * sign-in stand-in makes the token.
     */
    public JsonObject thirdParty(JsonObject request) {
        String token = str(request, "idToken");
        String[] parts = token == null ? new String[0] : token.split("\\.");
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail(401, "invalid-id-token", null, "The ID token is not a JWT");
        }
        String email = str(claims, "email");
        if (parts.length != 3 || email == null || !"GOOGLE".equals(str(request, "authenticationProvider"))) {
            throw fail(401, "invalid-id-token", null, "The ID token carries no e-mail or the provider is not GOOGLE");
        }
        JsonObject user = userByEmail(email);
        if (user == null) user = newUser(email, str(claims, "given_name"), str(claims, "family_name"), null);
        return tokens(str(user, "st1UserId"));
    }

    JsonObject newUser(String email, String first, String last, String phone) {
        String id = id("u");
        JsonArray updatable = seed.getAsJsonObject("user").getAsJsonArray("updatable").deepCopy();
        JsonObject u = obj("st1UserId", id, "customerNumber", id("C"), "firstName", first == null ? "" : first,
                "lastName", last == null ? "" : last, "emailToken", email, "mobilePhone", phone, "emailOptIn", false,
                "smsOptIn", false, "updatable", updatable, "discounts", new JsonArray(), "cards", new JsonArray(),
                "receipts", new JsonArray());
        users.put(id, u);
        return u;
    }

    JsonObject tokens(String userId) {
        String access = "at-" + Long.toHexString(random.nextLong()), refresh = "rt-" + Long.toHexString(random.nextLong());
        Instant accessExpires = Instant.now().plus(accessTtl).truncatedTo(ChronoUnit.SECONDS);
        Instant refreshExpires = Instant.now().plus(Duration.ofDays(30)).truncatedTo(ChronoUnit.SECONDS);
        sessions.put(access, new Session(userId, accessExpires, false));
        sessions.put(refresh, new Session(userId, refreshExpires, true));
        return obj("accessToken", access, "accessTokenExpiresAt", accessExpires.toString(),
                "refreshToken", refresh, "refreshTokenExpiresAt", refreshExpires.toString());
    }

    /** A new token pair for a valid refresh token; the old refresh token is spent. */
    public JsonObject refresh(JsonObject request) {
        Session s = sessions.get(str(request, "refreshToken"));
        if (s == null || !s.refresh() || s.expires().isBefore(Instant.now()) || !users.containsKey(s.userId())) {
            throw fail(401, "invalid-refresh-token", null, "Unknown or expired refresh token");
        }
        sessions.remove(str(request, "refreshToken"));
        return tokens(s.userId());
    }

    // ---- user ----

    public JsonObject userDetail(JsonObject u) {
        return obj("st1UserId", str(u, "st1UserId"), "firstName", str(u, "firstName"), "lastName", str(u, "lastName"),
                "emailOptIn", u.get("emailOptIn"), "smsOptIn", u.get("smsOptIn"), "mobilePhone", str(u, "mobilePhone"),
                "emailToken", str(u, "emailToken"), "updatable", u.get("updatable"), "discounts", u.get("discounts"));
    }

    /** Applies the non-null fields the user may update; the request names first name "firstname". */
    public JsonObject updateUser(JsonObject u, JsonObject request) {
        String phone = str(request, "mobilePhone");
        if (phone != null && !phone.replace(" ", "").matches("\\+?[0-9]{6,15}")) {
            throw fail(400, "invalid-phone", null, "Invalid phone number " + phone);
        }
        String[][] fields = {{"firstname", "firstName"}, {"lastName", "lastName"}, {"mobilePhone", "mobilePhone"},
                {"emailOptIn", "emailOptIn"}, {"smsOptIn", "smsOptIn"}};
        for (String[] f : fields) {
            JsonElement v = request.get(f[0]);
            if (v != null && !v.isJsonNull() && u.getAsJsonArray("updatable").contains(new JsonPrimitive(f[1]))) {
                u.add(f[1], v);
            }
        }
        return obj("emailOptIn", u.get("emailOptIn"), "firstname", str(u, "firstName"), "lastName", str(u, "lastName"),
                "mobilePhone", str(u, "mobilePhone"), "smsOptIn", u.get("smsOptIn"), "st1UserId", str(u, "st1UserId"));
    }

    public JsonObject terms(JsonObject u) {
        if (!u.has("tncApprovedDateTime")) throw fail(404, "terms-not-accepted", null, "Terms not accepted");
        return obj("st1UserId", str(u, "st1UserId"), "tncApprovedDateTime", str(u, "tncApprovedDateTime"),
                "message", "Terms accepted");
    }

    public void acceptTerms(JsonObject u) {
        u.addProperty("tncApprovedDateTime", now());
    }

    /** Removes the user and their sessions. */
    public void removeAccount(JsonObject u) {
        String id = str(u, "st1UserId");
        users.remove(id);
        sessions.values().removeIf(s -> s.userId().equals(id));
        System.out.println("[backend] account " + id + " (" + str(u, "emailToken") + ") removed");
    }

    // ---- marketing ----

    /** Offers or ads of a country, in the locale's texts (falling back to en-EU). */
    public JsonObject marketing(String kind, String countryArg, String localeArg, String base) {
        String country = country(countryArg), locale = locale(localeArg);
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(kind)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject texts = item.getAsJsonObject("texts");
            if (!country.equals(str(item, "country")) || !texts.has(locale) && !texts.has("en-EU")) continue;
            JsonArray t = texts.getAsJsonArray(texts.has(locale) ? locale : "en-EU");
            item.remove("texts");
            item.remove("country");
            item.addProperty("title", t.get(0).getAsString());
            item.addProperty("description", t.get(1).getAsString());
            item.addProperty("descriptionLong", t.get(2).getAsString());
            for (String k : new String[] {"imageUrl", "imageLargeUrl", "imageBarcode"}) {
                if (str(item, k) != null) item.addProperty(k, absolute(str(item, k), base));
            }
            list.add(item);
        }
        return obj(kind, list);
    }

    public JsonObject event(JsonObject request) {
        if (str(request, "type") == null) throw fail(400, "bad-request", null, "type is required");
        String id = id("ev");
        request.addProperty("id", id);
        events.add(request);
        System.out.println("[backend] activity event " + request);
        return obj("id", id, "message", "Event " + str(request, "type") + " stored");
    }

    /** The food menu of a country; category names in the locale's language (falling back to English). */
    public JsonObject foodMenu(String countryArg, String localeArg, String base) {
        String country = country(countryArg), lang = locale(localeArg).split("-")[0];
        JsonObject menu = seed.getAsJsonObject("foodMenu");
        if (!menu.getAsJsonArray("countries").contains(new JsonPrimitive(country))) {
            throw fail(404, "no-menu", null, "No food menu in " + country);
        }
        JsonArray categories = new JsonArray();
        for (JsonElement e : menu.getAsJsonArray("categories")) {
            JsonObject names = e.getAsJsonObject().getAsJsonObject("categoryName");
            categories.add(obj("categoryId", str(e.getAsJsonObject(), "categoryId"),
                    "categoryName", str(names, names.has(lang) ? lang : "en")));
        }
        JsonArray products = menu.getAsJsonArray("products").deepCopy();
        for (JsonElement p : products) {
            JsonObject o = p.getAsJsonObject();
            o.addProperty("imageUrl", absolute(str(o, "imageUrl"), base));
            o.addProperty("imageLargeUrl", absolute(str(o, "imageLargeUrl"), base));
        }
        return obj("categories", categories, "products", products);
    }

    // ---- payment ----

    public JsonObject merchantId(String category) {
        if (category != null && !seed.getAsJsonArray("merchantCategories").contains(new JsonPrimitive(category))) {
            throw fail(404, "unknown-category", null, "No merchant for " + category);
        }
        return obj("merchantId", merchantId);
    }

    static JsonObject card(JsonObject u, String cardId) {
        for (JsonElement c : u.getAsJsonArray("cards")) {
            if (str(c.getAsJsonObject(), "cardId").equals(cardId)) return c.getAsJsonObject();
        }
        return null;
    }

    static boolean expired(String mmyy) {
        String[] p = mmyy.split("/");
        return YearMonth.of(2000 + Integer.parseInt(p[1]), Integer.parseInt(p[0])).isBefore(YearMonth.now());
    }

    public JsonArray cards(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("expired", expired(str(c, "expiryDate")));
            out.add(c);
        }
        return out;
    }

    Tx newTx(String kind, JsonObject u, String base) {
        Tx tx = new Tx();
        tx.id = id("tx");
        tx.kind = kind;
        tx.userId = str(u, "st1UserId");
        tx.redirectUrl = base + "terminal/return";
        transactions.put(tx.id, tx);
        return tx;
    }

    /** Registers a card-adding transaction at the terminal; currency must be the country's. */
    public JsonObject startAddCard(JsonObject u, JsonObject request, String base) {
        String country = str(request, "country"), currency = str(request, "currencyCode");
        Map<String, String> currencies = Map.of("SE", "SEK", "FI", "EUR", "NO", "NOK");
        if (country == null || !currency.equals(currencies.get(country))) {
            throw fail(400, "bad-request", null, "Currency " + currency + " does not match country " + country);
        }
        Tx tx = newTx("card", u, base);
        return obj("transactionId", tx.id, "redirectUrl", tx.redirectUrl,
                "url", base + "terminal/default.aspx?merchantId=" + merchantId + "&transactionId=" + tx.id);
    }

    /** Saves the card whose data the terminal accepted for this transaction. */
    public JsonObject finishAddCard(JsonObject u, JsonObject request) {
        Tx tx = transactions.get(str(request, "transactionId"));
        if (tx == null || !tx.kind.equals("card") || !tx.userId.equals(str(u, "st1UserId"))) {
            throw fail(404, "transaction-info-not-found", 4022, "Unknown transaction");
        }
        if (!tx.status.equals("authorized")) throw fail(409, "try-again", 5001, "The card was not accepted: " + tx.status);
        tx.status = "finished";
        String cardId = id("card");
        u.getAsJsonArray("cards").add(obj("cardId", cardId, "paymentCardName", null, "expiryDate", tx.expiry,
                "provider", "netaxept", "maskedPAN", tx.maskedPan, "paymentMethod", tx.method));
        return obj("cardId", cardId);
    }

    public void removeCard(JsonObject u, String cardId) {
        JsonObject c = card(u, cardId);
        if (c == null) throw fail(404, "card-not-found", null, "No card " + cardId);
        u.getAsJsonArray("cards").remove(c);
    }

    /** Months with receipts, newest first: {year, month (English name), receipts (count)}. */
    public JsonArray receiptMonths(JsonObject u) {
        Map<YearMonth, Integer> months = new HashMap<>();
        for (JsonElement r : u.getAsJsonArray("receipts")) {
            Instant t = Instant.parse(str(r.getAsJsonObject(), "dateTime"));
            months.merge(YearMonth.from(t.atZone(ZoneOffset.UTC)), 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        months.keySet().stream().sorted(Comparator.reverseOrder()).forEach(m -> out.add(obj("year", m.getYear(),
                "month", m.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH), "receipts", months.get(m))));
        return out;
    }

    /** Receipts between two instants (inclusive), newest first. */
    public JsonObject receipts(JsonObject u, Instant from, Instant to) {
        JsonArray out = new JsonArray();
        for (JsonElement r : u.getAsJsonArray("receipts")) {
            Instant t = Instant.parse(str(r.getAsJsonObject(), "dateTime"));
            if (!t.isBefore(from) && !t.isAfter(to)) out.add(r);
        }
        List<JsonElement> sorted = new ArrayList<>(out.asList());
        sorted.sort(Comparator.comparing((JsonElement r) -> str(r.getAsJsonObject(), "dateTime")).reversed());
        JsonArray list = new JsonArray();
        sorted.forEach(list::add);
        return obj("receipts", list, "totalCount", list.size());
    }

    /** A receipt of one fueling, its amounts computed from the grade's price and the user's fuel discount. */
    JsonObject receipt(JsonObject u, JsonObject station, JsonObject grade, double litres, Instant at, JsonObject card) {
        JsonObject c = seed.getAsJsonObject("countries").getAsJsonObject(str(station, "countryCode"));
        int vat = c.get("vatPercentage").getAsInt();
        double price = grade.get("price").getAsDouble(), discount = round(litres * discountPerLitre(u), 2);
        double gross = round(litres * price - discount, 2), tax = round(gross * vat / (100.0 + vat), 2);
        JsonArray items = new JsonArray();
        items.add(obj("quantity", litres, "unit", "l", "unitPrice", price, "taxPercentage", vat, "totalGrossPrice", gross,
                "totalNetPrice", round(gross - tax, 2), "totalTax", tax, "currency", str(c, "currency"),
                "productName", str(grade, "name"), "productId", str(grade, "productCode"), "categoryName", "Fuel",
                "discount", discount));
        JsonArray payments = new JsonArray();
        payments.add(obj("type", "card", "method", card == null ? null : str(card, "paymentMethod"), "amount", gross));
        JsonObject address = obj("street", str(station, "street"), "postalCode", str(station, "postcode"),
                "municipality", str(station, "municipality"), "postalCodeCity", str(station, "city"));
        return obj("taxPercentage", vat, "totalGrossPrice", gross, "totalNetPrice", round(gross - tax, 2), "totalTax", tax,
                "parentProduct", "fueling", "items", items, "dateTime", at.truncatedTo(ChronoUnit.SECONDS).toString(),
                "maskedPan", card == null ? null : str(card, "maskedPAN"), "receiptNumber", id("R"),
                "station", obj("id", str(station, "id"), "name", str(station, "name"), "address", address,
                        "phoneNumber", str(station, "telephone"), "companyName", str(station, "operator"), "companyId", str(station, "id")),
                "payments", payments);
    }

    static double discountPerLitre(JsonObject u) {
        double d = 0;
        for (JsonElement e : u.getAsJsonArray("discounts")) {
            if ("fuel".equals(str(e.getAsJsonObject(), "group"))) d += Double.parseDouble(str(e.getAsJsonObject(), "amount"));
        }
        return d;
    }

    // ---- card terminal (terminal/default.aspx) ----

    /**
     * One form post of the card terminal. Card data (pan, expiryDate MMyy, securityCode if asked,
     * cardschemeid) is checked: Luhn, Visa or MasterCard matching the scheme, not expired, a 3-4
     * digit code. Without a pan, a transaction with a stored card (a token payment) completes (its
     * code checked when sent); any other transaction is cancelled: token payment and cancel send the
     * same fields, and the app cancels a left fueling through its own endpoint. Outcomes go back as a 302 to the transaction's redirect URL with responseCode
     * OK, Failure or Cancel; an unknown transaction or merchant gets a body with an error parameter.
     */
    public Object terminal(Map<String, String> form, String base) {
        Tx tx = transactions.get(form.get("transactionId"));
        if (tx == null && fuelings.containsKey(form.get("transactionId"))) {
            tx = transactions.get(fuelings.get(form.get("transactionId")).txId);
        }
        if (tx == null || !merchantId.equals(form.get("merchantId")) || !tx.status.equals("registered")) {
            String why = tx == null ? "Unknown transaction" : !merchantId.equals(form.get("merchantId"))
                    ? "Unknown merchant" : "Transaction already " + tx.status;
            return base + "terminal/default.aspx?error=" + URLEncoder.encode(why, StandardCharsets.UTF_8);
        }
        Fueling f = tx.processId == null ? null : fuelings.get(tx.processId);
        String outcome;
        if (form.containsKey("pan")) {
            String pan = form.get("pan").replace(" ", ""), exp = form.getOrDefault("expiryDate", "").replace("/", "");
            String method = pan.startsWith("4") ? "Visa" : pan.matches("(5[1-5]|2[2-7]).*") ? "MasterCard" : null;
            boolean ok = pan.matches("[0-9]{12,19}") && luhn(pan) && method != null && exp.matches("[0-9]{4}")
                    && !expired(exp.substring(0, 2) + "/" + exp.substring(2))
                    && form.getOrDefault("securityCode", "").matches("([0-9]{3,4})?")
                    && (form.get("cardschemeid") == null || method.equals(form.get("cardschemeid")));
            if (ok) {
                tx.maskedPan = pan.substring(0, 6) + "*".repeat(pan.length() - 10) + pan.substring(pan.length() - 4);
                tx.expiry = exp.substring(0, 2) + "/" + exp.substring(2);
                tx.method = method;
            }
            outcome = ok ? "OK" : "Failure";
        } else if (tx.cardId != null) {
            outcome = form.getOrDefault("securityCode", "").matches("([0-9]{3,4})?") ? "OK" : "Failure";
        } else {
            outcome = "Cancel";
        }
        tx.status = outcome.equals("OK") ? "authorized" : outcome.equals("Cancel") ? "canceled" : "registered";
        if (f != null && !outcome.equals("Failure")) {
            f.state = outcome.equals("OK") ? "payment-authorized" : "payment-canceled";
            f.updated = Instant.now();
        }
        return new Redirect(tx.redirectUrl + "?transactionId=" + tx.id + "&responseCode=" + outcome);
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    // ---- fueling ----

    boolean busy(String siteId, String dispenserId) {
        for (Fueling f : fuelings.values()) {
            String s = fuelingState(f);
            if (f.siteId.equals(siteId) && f.dispenserId.equals(dispenserId)
                    && !s.equals("payment-captured") && !s.equals("payment-canceled")) return true;
        }
        return false;
    }

    public JsonArray dispensers(String siteId) {
        JsonObject station = station(siteId);
        JsonArray out = new JsonArray();
        for (JsonElement e : station.getAsJsonArray("dispensers")) {
            JsonObject d = e.getAsJsonObject();
            JsonArray grades = new JsonArray();
            for (JsonElement code : d.getAsJsonArray("grades")) {
                JsonObject g = grade(station, code.getAsString());
                grades.add(obj("availableForPurchase", !g.has("available") || g.get("available").getAsBoolean(),
                        "name", str(g, "name"), "productCode", str(g, "productCode")));
            }
            String status = busy(siteId, str(d, "id")) ? "busy" : d.has("status") ? str(d, "status") : "idle";
            out.add(obj("id", str(d, "id"), "status", status, "grades", grades));
        }
        return out;
    }

    /**
     * Starts a fueling: checks station, dispenser (idle), card (the user's, not expired) and the
     * pre-authorized maxAmount (positive, within the country's limit), picks the grade (the request's
     * gradeId or productCode if it sends one, else the dispenser's first available one) and registers
     * the payment at the terminal.
     */
    public JsonObject initialize(JsonObject u, JsonObject request, String base) {
        String siteId = str(request, "siteId"), dispenserId = str(request, "dispenserId");
        JsonObject station = station(siteId);
        JsonObject dispenser = null;
        for (JsonElement d : dispensers(siteId)) {
            if (str(d.getAsJsonObject(), "id").equals(dispenserId)) dispenser = d.getAsJsonObject();
        }
        if (dispenser == null || !str(dispenser, "status").equals("idle")) {
            throw fail(409, "invalid-dispenser-state", 4003, "Dispenser " + dispenserId + " is not idle");
        }
        String wanted = str(request, "gradeId") != null ? str(request, "gradeId") : str(request, "productCode");
        String code = null;
        for (JsonElement g : dispenser.getAsJsonArray("grades")) {
            JsonObject o = g.getAsJsonObject();
            if (o.get("availableForPurchase").getAsBoolean() && code == null
                    && (wanted == null || wanted.equals(str(o, "productCode")))) code = str(o, "productCode");
        }
        if (code == null) throw fail(409, "no-allowed-grades-found", 4008, "No grade to sell at this dispenser");
        JsonObject card = card(u, str(request, "cardId"));
        if (card == null) throw fail(404, "payment-method-info-not-found", 4021, "Unknown card");
        if (expired(str(card, "expiryDate"))) throw fail(409, "preauthorize-payment-failed", 4002, "The card has expired");
        double max = num(request, "maxAmount") == null ? 0 : num(request, "maxAmount");
        double limit = seed.getAsJsonObject("countries").getAsJsonObject(str(station, "countryCode"))
                .get("preauthorizationLimit").getAsDouble();
        if (max <= 0) throw fail(400, "bad-request", null, "maxAmount must be positive");
        if (max > limit) throw fail(409, "preauthorization-limit-exceeded", 4042, "maxAmount above " + limit);
        Tx tx = newTx("fueling", u, base);
        tx.cardId = str(card, "cardId");
        Fueling f = new Fueling();
        f.id = id("fp");
        f.userId = str(u, "st1UserId");
        f.siteId = siteId;
        f.dispenserId = dispenserId;
        f.cardId = tx.cardId;
        f.txId = tx.id;
        f.productCode = code;
        f.maxAmount = max;
        f.created = f.updated = Instant.now();
        tx.processId = f.id;
        fuelings.put(f.id, f);
        return obj("fuelingProcessId", f.id, "transactionId", tx.id, "redirectUrl", tx.redirectUrl);
    }

    Fueling fueling(JsonObject u, String id) {
        Fueling f = id == null ? null : fuelings.get(id);
        if (f == null || !f.userId.equals(str(u, "st1UserId"))) {
            throw fail(404, "fueling-process-not-found", 4025, "Unknown fueling process " + id);
        }
        return f;
    }

    /** Authorizes the dispenser once the payment is authorized; the timer starts here. */
    public void authorize(JsonObject u, JsonObject request) {
        Fueling f = fueling(u, str(request, "fuelingProcessId"));
        if (!f.state.equals("payment-authorized")) {
            throw fail(409, "authorize-dispenser-failed", 4005, "Payment not authorized (" + fuelingState(f) + ")");
        }
        f.state = "dispenser-authorized";
        f.authorized = f.updated = Instant.now();
    }

    /** Cancels before fuel flows. */
    public void cancel(JsonObject u, JsonObject request) {
        Fueling f = fueling(u, str(request, "fuelingProcessId"));
        String s = fuelingState(f);
        if (!s.equals("payment-registered") && !s.equals("payment-authorized") && !s.equals("dispenser-authorized")) {
            throw fail(409, "fueling-cancel-failed", 4013, "Cannot cancel in state " + s);
        }
        f.state = "payment-canceled";
        f.authorized = null;
        f.updated = Instant.now();
        transactions.get(f.txId).status = "canceled";
    }

    /**
     * The state of a fueling. After dispenser-authorized it follows the timer: fueling-started after
     * startMillis, fueling-ended after fuelMillis more, payment-captured after captureMillis more;
     * the capture computes the amounts once and files a receipt.
     */
    String fuelingState(Fueling f) {
        if (f.authorized == null) return f.state;
        long t = Duration.between(f.authorized, Instant.now()).toMillis();
        if (t < startMillis) return "dispenser-authorized";
        if (t < startMillis + fuelMillis) return "fueling-started";
        if (t < startMillis + fuelMillis + captureMillis) return "fueling-ended";
        if (f.note == null) capture(f, f.authorized.plusMillis(startMillis + fuelMillis + captureMillis));
        return "payment-captured";
    }

    /** Fills up to fillLitres or the pre-authorized amount, whichever comes first. */
    void capture(Fueling f, Instant at) {
        JsonObject u = users.get(f.userId), station = station(f.siteId), grade = grade(station, f.productCode);
        JsonObject country = seed.getAsJsonObject("countries").getAsJsonObject(str(station, "countryCode"));
        double price = grade.get("price").getAsDouble(), perLitre = u == null ? 0 : discountPerLitre(u);
        double litres = Math.floor(100 * Math.min(seed.get("fillLitres").getAsDouble(), f.maxAmount / (price - perLitre))) / 100;
        double amount = round(litres * price, 2), discount = round(litres * perLitre, 2), charge = round(amount - discount, 2);
        int vat = country.get("vatPercentage").getAsInt();
        JsonObject card = u == null ? null : card(u, f.cardId);
        f.note = obj("country", str(station, "countryCode"), "currency", str(country, "currency"), "vatPercentage", vat,
                "vatAmount", round(charge * vat / (100.0 + vat), 2), "chargeAmount", charge, "requestAmount", f.maxAmount,
                "productDetails", obj("id", f.productCode, "unitPrice", price, "amount", amount, "name", str(grade, "name"),
                        "quantity", litres, "discountUnitPrice", round(price - perLitre, 3), "discountAmount", perLitre,
                        "discountTotal", discount),
                "discount", obj("type", "per-litre", "amount", discount),
                "maskedPan", card == null ? null : str(card, "maskedPAN"), "paymentType", "emv", "status", "completed",
                "siteId", f.siteId, "dispenserId", f.dispenserId, "transactionId", f.txId, "userId", f.userId,
                "createdAt", f.created.truncatedTo(ChronoUnit.SECONDS).toString(),
                "updatedAt", at.truncatedTo(ChronoUnit.SECONDS).toString(), "completedAt", at.truncatedTo(ChronoUnit.SECONDS).toString());
        f.updated = at;
        if (u != null) u.getAsJsonArray("receipts").add(receipt(u, station, grade, litres, at, card));
    }

    public JsonObject fuelingStatus(JsonObject u, String id) {
        Fueling f = fueling(u, id);
        String s = fuelingState(f);
        JsonObject note = f.note;
        return obj("id", f.id, "st1UserId", f.userId, "st1CustomerNumber", str(u, "customerNumber"),
                "countryCode", str(station(f.siteId), "countryCode"), "siteId", f.siteId, "dispenserId", f.dispenserId,
                "odometerReading", null, "discountType", note == null ? null : "per-litre",
                "discountAmount", note == null ? null : note.getAsJsonObject("discount").get("amount"), "state", s,
                "transactionId", f.txId, "paymentMethodType", "emv", "paymentMethodId", f.cardId,
                "preauthorizedPaymentAmount", f.maxAmount, "chargedPaymentAmount", note == null ? null : note.get("chargeAmount"),
                "orderId", f.txId, "dateCreated", f.created.truncatedTo(ChronoUnit.SECONDS).toString(),
                "dateUpdated", f.updated.truncatedTo(ChronoUnit.SECONDS).toString(),
                "dateFuelingCompleted", note == null ? null : str(note, "completedAt"));
    }

    /** The delivery note of a captured or canceled fueling. */
    public JsonObject deliveryNote(JsonObject u, String id) {
        Fueling f = fueling(u, id);
        String s = fuelingState(f);
        if (s.equals("payment-canceled")) {
            String t = f.updated.truncatedTo(ChronoUnit.SECONDS).toString();
            JsonObject country = seed.getAsJsonObject("countries").getAsJsonObject(str(station(f.siteId), "countryCode"));
            return obj("country", str(station(f.siteId), "countryCode"), "currency", str(country, "currency"),
                    "vatPercentage", country.get("vatPercentage"), "vatAmount", 0, "chargeAmount", 0, "requestAmount", f.maxAmount,
                    "paymentType", "emv", "status", "CANCELLED", "siteId", f.siteId, "dispenserId", f.dispenserId,
                    "transactionId", f.txId, "userId", f.userId, "createdAt", f.created.truncatedTo(ChronoUnit.SECONDS).toString(),
                    "updatedAt", t, "completedAt", t);
        }
        if (f.note == null) throw fail(409, "fueling-completion-failed", 4026, "Fueling not finished (" + s + ")");
        return f.note;
    }

    // ---- marketing-cloud inbox ----

    public JsonObject inbox() {
        JsonArray list = new JsonArray();
        inbox.forEach(m -> {
            if (!m.getAsJsonObject().has("deleted")) list.add(m);
        });
        return obj("messages", list);
    }

    public void inboxMark(String id, boolean delete) {
        for (JsonElement m : inbox) {
            if (str(m.getAsJsonObject(), "id").equals(id)) {
                m.getAsJsonObject().addProperty(delete ? "deleted" : "read", true);
                return;
            }
        }
        throw fail(404, "message-not-found", null, "No message " + id);
    }
}
