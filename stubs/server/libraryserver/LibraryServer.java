package libraryserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * Stand-in for the app's own server, which cannot be had. It listens on 127.0.0.1 at the port of
 * stubs/settings.properties, takes every path and key name from the same settings that the native
 * stand-in hands the app, and answers from the data files in stubs/data: courses, subjects with
 * their documents, descriptions, units and books, old syllabi and users. Device reports and
 * deletion requests are recorded; sign-ups add accounts, which later answers see. Tests start it
 * with {@link #start()}; its state lives in memory until {@link #reset()} reads the files again.
 */
public final class LibraryServer {
    private static LibraryServer running;

    private final Properties settings = new Properties();
    private final File dataDir;
    private HttpServer http;

    private JSONObject state;
    private JSONArray courses;
    private JSONArray subjects;
    private JSONArray oldSyllabus;
    private JSONArray users;
    private final List<JSONObject> deviceReports = new ArrayList<>();
    private final List<JSONObject> deletionRequests = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();

    private LibraryServer() throws IOException {
        File file = new File(System.getenv("PRIRITRO_SETTINGS"));
        try (InputStream in = new FileInputStream(file)) {
            settings.load(in);
        }
        dataDir = new File(file.getParentFile(), settings.getProperty("server.data"));
    }

    /** Starts the server once for this class loader and returns it. */
    public static synchronized LibraryServer start() throws IOException, JSONException {
        if (running == null) {
            LibraryServer server = new LibraryServer();
            server.reset();
            server.listen();
            running = server;
        }
        return running;
    }

    /** Stops answering, as a host that is down; the next {@link #start()} starts it again. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** Reads the data files again and forgets everything the app has sent. */
    public synchronized void reset() throws IOException, JSONException {
        state = new JSONObject(read("state.json"));
        courses = new JSONArray(read("courses.json"));
        subjects = new JSONArray(read("subjects.json"));
        oldSyllabus = new JSONArray(read("old-syllabus.json"));
        users = new JSONArray(read("users.json"));
        deviceReports.clear();
        deletionRequests.clear();
        requests.clear();
    }

    /** Sets the version number that the launch check receives. */
    public synchronized void setVersion(int version) throws JSONException {
        state.put("version", version);
    }

    /** Sets the status word of "signup", "activation" or "deletion". */
    public synchronized void setStatus(String service, String word) throws JSONException {
        state.put(service, word);
    }

    public synchronized List<JSONObject> deviceReports() {
        return new ArrayList<>(deviceReports);
    }

    /** Every request so far, as "METHOD /path". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized List<JSONObject> deletionRequests() {
        return new ArrayList<>(deletionRequests);
    }

    /** The user with this email, or null. */
    public synchronized JSONObject user(String email) throws JSONException {
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("email").equalsIgnoreCase(email)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    public String setting(String name) {
        return settings.getProperty(name);
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    private void listen() throws IOException {
        int port = Integer.parseInt(setting("server.port"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("MainActivity.getLolUrl", body -> reply(200, String.valueOf(state.getInt("version"))));
        route("HostAliveCheck.getHostUrl", body -> reply(200, "alive"));
        route("SecondActivity.getLolUrl", this::deviceReport);
        route("SecondActivity.getSyCouUrl", body -> encryptedList("name", "SecondActivity.getParAK"));
        route("SecondActivity.getSyPdfUrl", body -> encryptedList("document", "SecondActivity.getParBK"));
        route("FourthActivity.getSyCouUrl", body -> encryptedList("name", "FourthActivity.getParAK"));
        route("FourthActivity.getSyPdfUrl", body -> encryptedList("document", "FourthActivity.getParBK"));
        route("SecondActivity.getOldSyUrl", body -> oldSyllabusList());
        route("ThirdActivity.getLogin", this::login);
        route("FourthActivity.getLolUrl", this::session);
        route("FifthActivity.getDescrUrl", this::description);
        route("FifthActivity.getTempUrlA", null);
        route("SixthActivity.getInUrl", this::books);
        route("SixthActivity.getThumbPart", null);
        route("SignUpA.getLolUrl", body -> reply(200, state.getString("signup")));
        route("ActivateAccLink.getLolUrl", body -> reply(200, state.getString("activation")));
        route("AccDeleteA.getLolUrl", body -> reply(200, state.getString("deletion")));
        route("SignUp.getSyCouUrl", body -> reply(200, courses.toString()));
        route("SignUp.getLolUrl", this::signUp);
        route("ActivateAccB.getLolUrl", this::activation);
        route("AccDeleteB.getLolUrl", this::deletion);
        for (String page : new String[]{"SecondActivity.getSyPdfMain", "SecondActivity.getLolUrlB",
                "PUCalendar.getCalURL", "GetHelpPDF.getCalURL", "SixthActivity.getQ", "SixthActivity.getF"}) {
            route(page, null);
        }
        http.start();
    }

    /** An answer: status, body and content type. */
    private static final class Reply {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private interface Endpoint {
        Reply answer(String body) throws IOException, JSONException;
    }

    private static Reply reply(int status, String text) {
        return new Reply(status, text.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
    }

    private static Reply json(Object value) {
        return new Reply(200, value.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    /**
     * Binds the path of a setting's URL. With no endpoint the path is a folder: what follows it is
     * served by {@link #resource}.
     */
    private void route(String setting, Endpoint endpoint) {
        String context = URI.create(setting(setting)).getPath();
        HttpHandler handler = exchange -> {
            Reply reply;
            try {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                synchronized (this) {
                    requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
                    if (endpoint != null) {
                        reply = endpoint.answer(body);
                    } else {
                        String rest = exchange.getRequestURI().getPath().substring(context.length());
                        reply = resource(setting, URLDecoder.decode(rest, "UTF-8"));
                    }
                }
            } catch (JSONException | IllegalArgumentException e) {
                reply = reply(400, "bad request: " + e.getMessage());
            }
            send(exchange, reply);
        };
        http.createContext(context, handler);
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    // Device report: kept; a blocked install key gets a non-empty answer, which closes the screen.
    private Reply deviceReport(String body) throws JSONException {
        JSONObject report = new JSONObject(body);
        deviceReports.add(report);
        String key = report.optString(setting("SecondActivity.getSenB"));
        JSONArray blocked = state.getJSONArray("blockedInstallKeys");
        for (int i = 0; i < blocked.length(); i++) {
            if (blocked.getString(i).equals(key)) {
                return reply(200, "blocked");
            }
        }
        return reply(200, "");
    }

    /** Base64(XOR(text, key)) of one field of every subject, in order. */
    private Reply encryptedList(String field, String keySetting) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = 0; i < subjects.length(); i++) {
            list.put(encrypt(subjects.getJSONObject(i).getString(field), setting(keySetting)));
        }
        return json(list);
    }

    private static String xor(String text, String key) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            out.append((char) (text.charAt(i) ^ key.charAt(i % key.length())));
        }
        return out.toString();
    }

    private static String encrypt(String text, String key) {
        return Base64.getEncoder().encodeToString(xor(text, key).getBytes(StandardCharsets.UTF_8));
    }

    private static String decrypt(String base64, String key) {
        return xor(new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8), key);
    }

    private Reply oldSyllabusList() throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = 0; i < oldSyllabus.length(); i++) {
            JSONObject entry = oldSyllabus.getJSONObject(i);
            list.put(new JSONObject()
                    .put(setting("SecondActivity.getNA"), entry.getString("name"))
                    .put(setting("SecondActivity.getNB"), entry.getString("path")));
        }
        return json(list);
    }

    /** The user whose email and registration number both match, or null. */
    private JSONObject account(String email, String regno) throws JSONException {
        JSONObject user = user(email);
        return user != null && user.getString("regno").equals(regno) ? user : null;
    }

    private Reply login(String body) throws IOException, JSONException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JSONObject user = account(fields.get(setting("ThirdActivity.getSomeMoreH")),
                fields.get(setting("ThirdActivity.getSomeMoreI")));
        String error = setting("ThirdActivity.getSomeMoreB");
        String message = setting("ThirdActivity.getSomeMoreC");
        if (user == null) {
            return json(new JSONObject().put(error, true).put(message, "Invalid email or registration number"));
        }
        // The account's details come with every reply that is not an error, unverified or not.
        JSONObject details = new JSONObject()
                .put(setting("ThirdActivity.getSomeMoreF"), user.getInt("id"))
                .put(setting("ThirdActivity.getSomeMoreG"), user.getString("name"))
                .put(setting("ThirdActivity.getSomeMoreH"), user.getString("email"))
                .put(setting("ThirdActivity.getSomeMoreI"), user.getString("regno"));
        String said = user.getBoolean("verified") ? "Login successful" : setting("ThirdActivity.getSomeMoreD");
        return json(new JSONObject().put(error, false).put(message, said)
                .put(setting("ThirdActivity.getSomeMoreE"), details));
    }

    // Session check: empty while the account is valid and verified, a reason otherwise.
    private Reply session(String body) throws JSONException {
        JSONObject request = new JSONObject(body);
        JSONObject user = account(request.optString(setting("FourthActivity.getSenB")),
                request.optString(setting("FourthActivity.getSenC")));
        if (user == null || !user.getBoolean("verified")) {
            return reply(200, "session ended");
        }
        return reply(200, "");
    }

    private JSONObject subjectOf(String document) throws JSONException {
        for (int i = 0; i < subjects.length(); i++) {
            if (subjects.getJSONObject(i).getString("document").equals(document)) {
                return subjects.getJSONObject(i);
            }
        }
        return null;
    }

    private Reply description(String body) throws JSONException {
        String encrypted = new JSONObject(body).getString(setting("FifthActivity.getSomeMoreA"));
        JSONObject subject = subjectOf(decrypt(encrypted, setting("FifthActivity.getParAK")));
        if (subject == null || !subject.has("description")) {
            return reply(404, "no such document");
        }
        return new Reply(200, subject.getString("description").getBytes(StandardCharsets.UTF_8),
                "text/html; charset=utf-8");
    }

    private Reply units(String document) throws JSONException {
        JSONObject subject = subjectOf(document);
        if (subject == null) {
            return reply(404, "no such document");
        }
        JSONArray units = subject.optJSONArray("units");
        JSONArray list = new JSONArray();
        for (int i = 0; units != null && i < units.length(); i++) {
            list.put(new JSONObject()
                    .put(setting("FifthActivity.getSenA"), units.getJSONObject(i).getString("label"))
                    .put(setting("FifthActivity.getSenB"), units.getJSONObject(i).getString("key")));
        }
        return json(list);
    }

    /** Every book of every unit, each with its unit key. */
    private List<JSONObject> allBooks() throws JSONException {
        List<JSONObject> books = new ArrayList<>();
        for (int i = 0; i < subjects.length(); i++) {
            JSONArray units = subjects.getJSONObject(i).optJSONArray("units");
            for (int u = 0; units != null && u < units.length(); u++) {
                JSONArray unitBooks = units.getJSONObject(u).getJSONArray("books");
                for (int b = 0; b < unitBooks.length(); b++) {
                    books.add(new JSONObject(unitBooks.getJSONObject(b).toString())
                            .put("unit", units.getJSONObject(u).getString("key")));
                }
            }
        }
        return books;
    }

    private Reply books(String body) throws JSONException {
        String unit = new JSONObject(body).optString(setting("SixthActivity.getSenA"));
        JSONArray list = new JSONArray();
        for (JSONObject book : allBooks()) {
            if (book.getString("unit").equals(unit)) {
                list.put(new JSONObject()
                        .put(setting("SixthActivity.getSenB"), book.getString("image"))
                        .put(setting("SixthActivity.getSenC"), book.getString("title"))
                        .put(setting("SixthActivity.getSenD"), book.getString("author"))
                        .put(setting("SixthActivity.getSenE"), book.getString("preview"))
                        .put(setting("SixthActivity.getSenF"), book.getString("full")));
            }
        }
        return json(list);
    }

    /** What lies under a folder path: units, thumbnails and the pages that the viewers open. */
    private Reply resource(String setting, String name) throws IOException, JSONException {
        switch (setting) {
            case "FifthActivity.getTempUrlA":
                return units(name);
            case "SixthActivity.getThumbPart":
                File image = new File(dataDir, "thumbs/" + new File(name).getName());
                return image.isFile() ? new Reply(200, Files.readAllBytes(image.toPath()), "image/png")
                        : reply(404, "no such image");
            case "SecondActivity.getSyPdfMain":
                return subjectOf(name) != null ? page("Syllabus: " + name) : reply(404, "no such document");
            case "SecondActivity.getLolUrlB":
                for (int i = 0; i < oldSyllabus.length(); i++) {
                    if (oldSyllabus.getJSONObject(i).getString("path").equals(name)) {
                        return page("Old syllabus: " + oldSyllabus.getJSONObject(i).getString("name"));
                    }
                }
                return reply(404, "no such document");
            case "SixthActivity.getQ":
            case "SixthActivity.getF":
                for (JSONObject book : allBooks()) {
                    if (name.equals(book.getString("preview")) || name.equals(book.getString("full"))) {
                        return page(book.getString("title") + " by " + book.getString("author"));
                    }
                }
                return reply(404, "no such book");
            default:
                return page(setting.startsWith("PUCalendar") ? "University calendar" : "Help with opening books");
        }
    }

    private static Reply page(String title) {
        String html = "<html><body><h1>" + title + "</h1></body></html>";
        return new Reply(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    // Sign-up: a new account, the same unverified account again, or a refusal.
    private Reply signUp(String body) throws JSONException {
        JSONObject form = new JSONObject(body);
        String email = form.getString(setting("SignUp.getSenB"));
        String regno = form.getString(setting("SignUp.getSenC"));
        JSONObject known = user(email);
        for (int i = 0; known == null && i < users.length(); i++) {
            if (users.getJSONObject(i).getString("regno").equals(regno)) {
                known = users.getJSONObject(i);
            }
        }
        boolean offered = false;
        for (int i = 0; i < courses.length(); i++) {
            offered |= courses.getString(i).equals(form.getString(setting("SignUp.getSenF")));
        }
        String result;
        String token = "";
        if (!offered) {
            result = "refused";
        } else if (known == null) {
            token = UUID.randomUUID().toString();
            String[] session = form.getString(setting("SignUp.getSenG")).split("-");
            users.put(new JSONObject()
                    .put("id", users.length() + 1)
                    .put("name", form.getString(setting("SignUp.getSenA")))
                    .put("email", email)
                    .put("regno", regno)
                    .put("dob", form.getString(setting("SignUp.getSenD")))
                    .put("mobile", form.getString(setting("SignUp.getSenE")))
                    .put("course", form.getString(setting("SignUp.getSenF")))
                    .put("session", session[0] + "-" + session[session.length - 1])
                    .put("gender", form.getString(setting("SignUp.getSenH")))
                    .put("verified", false)
                    .put("token", token));
            result = "created";
        } else if (!known.getBoolean("verified") && known.getString("email").equalsIgnoreCase(email)
                && known.getString("regno").equals(regno)) {
            token = known.getString("token");
            result = "exists";
        } else {
            result = "refused";
        }
        boolean accepted = !result.equals("refused");
        return json(new JSONObject()
                .put(setting("SignUp.getPullA"), result)
                .put(setting("SignUp.getPullB"), accepted ? setting("SignUp.getSomeMoreA") : "refused")
                .put(setting("SignUp.getPullC"), token)
                .put(setting("SignUp.getPullD"), accepted ? state.getString("whatsapp") : ""));
    }

    // Activation: the token of a registered account and the number to send documents to.
    private Reply activation(String body) throws JSONException {
        JSONObject request = new JSONObject(body);
        JSONObject user = account(request.optString(setting("ActivateAccB.getSenA")),
                request.optString(setting("ActivateAccB.getSenB")));
        if (user == null) {
            return json(new JSONObject());
        }
        return json(new JSONObject()
                .put(setting("ActivateAccB.getPullA"), user.getString("token"))
                .put(setting("ActivateAccB.getPullB"), state.getString("whatsapp")));
    }

    // Deletion: every detail must match one account; it then gets a ticket.
    private Reply deletion(String body) throws JSONException {
        JSONObject request = new JSONObject(body);
        JSONObject user = account(request.optString(setting("AccDeleteB.getSenB")),
                request.optString(setting("AccDeleteB.getSenC")));
        boolean matches = user != null
                && user.getString("mobile").equals(request.optString(setting("AccDeleteB.getSenE")))
                && user.getString("course").equals(request.optString(setting("AccDeleteB.getSenF")))
                && user.getString("gender").equals(request.optString(setting("AccDeleteB.getSenH")));
        if (!matches) {
            return json(new JSONObject()
                    .put(setting("AccDeleteB.getPullA"), "rejected")
                    .put(setting("AccDeleteB.getPullB"), "")
                    .put(setting("AccDeleteB.getPullC"), ""));
        }
        String ticket = "DEL-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        deletionRequests.add(new JSONObject().put("email", user.getString("email")).put("ticket", ticket));
        return json(new JSONObject()
                .put(setting("AccDeleteB.getPullA"), setting("AccDeleteB.getSomeMoreA"))
                .put(setting("AccDeleteB.getPullB"), ticket)
                .put(setting("AccDeleteB.getPullC"), state.getString("whatsapp")));
    }
}
