// Stand-in for the app's API server (which can't be had), written from the app's requests.
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * HTTPS server for POST /dev.request.php on the app's API hosts. The body {"data": base64 AES ciphertext,
 * "platform": 1} holds the request JSON; its "action" picks a handler, whose reply goes back encrypted with
 * the same key and IV as {"data": ...}. Any other path answers 404. Run alone:
 * java -cp target/classes api.ApiServer [port]   (data dir: -Dapi.data, keystore: -Dfakeapi.keystore)
 */
public final class ApiServer implements AutoCloseable {
  /** The (key text, salt text) pairs and IV texts the app encrypts with, as it passes them. */
  private static final String[][] SECRETS = {
    {"API_PRIVATE_KEY", "bEUssPMmMgDDzr5muZEtV02="},
    {"API_SECRET_KEY_PLACEHOLDER", "bEUssPMmMgDDzr5muZEtV02="},
    {"API_SECRET_PLACEHOLDER", "bEUssPMmMgDDzr5muZEtV02="},
    {"CHAT_SECRET_KEY_PLACEHOLDER", "bEUssPMmMgDDzr5muZEtV02="},
    {"CHAT_SECRET_PLACEHOLDER", "bEUssPMmMgDDzr5muZEtV02="},
    {"EXRATES_PRIVATE_KEY_1.2", "SECRET_KEY_PLACEHOLDER"},
    {"EXRATES_PRIVATE_KEY_1.2", "bEUssPMmMgDDzr5muZEtV02="},
  };
  private static final String[] IVS = {"dzT9keDSD3bhS9D9p9L0lJ==", "dzQ3bmFBZ1kyS3R4c0R2eQ=="};
  private static final List<String> SETTINGS = List.of(
      "user_id", "email", "active_assets", "amount_main", "asset_main", "reset_amount", "favorite_assets");
  /** A new user's assets: USD, EUR, RUB, JPY, GBP, CNY, BTC, ETH, Apple, Gold. */
  private static final String DEFAULT_ACTIVE = "1;2;3;75;51;35;18269;18287;2726;11774";

  private final HttpsServer server;
  private final List<SecretKeySpec> keys = new ArrayList<>();
  /** Action name -> handler; each area of the app registers its actions in the constructor. */
  final Map<String, Function<Map<String, Object>, Map<String, Object>>> actions = new HashMap<>();
  final Market market;
  final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
  /** User id -> the push token its device sent with open_app (Chats.PUSHES are addressed by it). */
  final Map<String, String> tokens = new ConcurrentHashMap<>();
  private final AtomicLong lastUserId = new AtomicLong();

  private ApiServer(HttpsServer server, Market market) throws Exception {
    this.server = server;
    this.market = market;
    SecretKeyFactory pbkdf2 = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
    for (String[] s : SECRETS) {
      PBEKeySpec spec = new PBEKeySpec(s[0].toCharArray(), s[1].getBytes(StandardCharsets.UTF_8), 10000, 256);
      keys.add(new SecretKeySpec(pbkdf2.generateSecret(spec).getEncoded(), "AES"));
    }
    actions.put("open_app", this::openApp);
    Widgets.register(this);
    Portfolios.register(this);
    Accounts.register(this);
    Catalogue.register(this);
    Home.register(this);
    Chats.register(this);
    Alerts.register(this);
  }

  public static ApiServer start(String host, int port) throws Exception {
    char[] pass = "changeit".toCharArray();
    KeyStore ks = KeyStore.getInstance("PKCS12");
    String keystore = System.getProperty("fakeapi.keystore", "target/test-tls/server.p12");
    try (InputStream in = Files.newInputStream(Paths.get(keystore))) {
      ks.load(in, pass);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, pass);
    // explicit SunJSSE so that a provider added inside a Robolectric JVM (Conscrypt) is not used
    SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
    ssl.init(kmf.getKeyManagers(), null, null);
    HttpsServer server = HttpsServer.create(new InetSocketAddress(host, port), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(ssl));
    Market market = new Market(Paths.get(System.getProperty("api.data", "stubs/api/data"), "assets.tsv"));
    ApiServer api = new ApiServer(server, market);
    server.createContext("/", api::exchange);
    server.start();
    return api;
  }

  @Override
  public void close() {
    server.stop(0);
  }

  /** Takes over the users of a stopped server, as a server that was down comes back with its data. */
  public void keepUsers(ApiServer stopped) {
    users.putAll(stopped.users);
    lastUserId.set(stopped.lastUserId.get());
  }

  /** A copy of a user's settings (the 7 fields of open_app's "user"), or null for an unknown id. */
  public Map<String, String> user(String userId) {
    Map<String, String> u = users.get(userId);
    return u == null ? null : new LinkedHashMap<>(u);
  }

  private void exchange(HttpExchange ex) throws IOException {
    try (ex) {
      if (!ex.getRequestMethod().equals("POST") || !ex.getRequestURI().getPath().equals("/dev.request.php")) {
        send(ex, 404, "");
        return;
      }
      String answer;
      try {
        answer = answer(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      } catch (Exception e) {
        send(ex, 400, Json.write(Map.of("error", String.valueOf(e))));
        return;
      }
      send(ex, 200, answer);
    }
  }

  /**
   * Opens the envelope with the first (key, IV) whose plaintext is a JSON object; seals the reply with it. A
   * reply's "plain" map is also set beside "data", for the app's readers of unencrypted fields.
   */
  private String answer(String body) throws Exception {
    String data = String.valueOf(((Map<?, ?>) Json.parse(body)).get("data"));
    for (SecretKeySpec key : keys) {
      for (String iv : IVS) {
        Object request;
        try {
          request = Json.parse(crypt(Cipher.DECRYPT_MODE, key, iv, data));
        } catch (Exception wrongKey) {
          continue;
        }
        if (request instanceof Map) {
          @SuppressWarnings("unchecked")
          Map<String, Object> reply = dispatch((Map<String, Object>) request);
          Map<String, Object> envelope = new LinkedHashMap<>();
          if (reply.get("plain") instanceof Map) envelope.putAll((Map<String, ?>) reply.get("plain"));
          envelope.put("data", crypt(Cipher.ENCRYPT_MODE, key, iv, Json.write(reply)));
          return Json.write(envelope);
        }
      }
    }
    throw new IllegalArgumentException("no key opens the data");
  }

  private Map<String, Object> dispatch(Map<String, Object> request) {
    Function<Map<String, Object>, Map<String, Object>> action = actions.get(str(request, "action"));
    if (action == null) return Map.of("status", "ERROR", "message", "unknown action " + str(request, "action"));
    try {
      return action.apply(request);
    } catch (RuntimeException e) {
      return Map.of("status", "ERROR", "message", String.valueOf(e));
    }
  }

  /**
   * open_app: the start screen sends the stored settings. An empty or unknown user_id gets a new user with
   * default settings; a known one stores the non-empty fields sent. Result: the user's settings and the asset
   * list (every currency plus the user's active and favourite assets) with current prices.
   */
  private Map<String, Object> openApp(Map<String, Object> req) {
    Map<String, String> u = users.get(str(req, "user_id"));
    if (u == null) {
      // a new user, or one this server has not seen since its start: defaults, then what the app sent
      u = new LinkedHashMap<>();
      for (String f : SETTINGS) u.put(f, "");
      u.put("user_id", str(req, "user_id").isEmpty() ? String.valueOf(lastUserId.incrementAndGet()) : str(req, "user_id"));
      u.put("active_assets", DEFAULT_ACTIVE);
      u.put("amount_main", "1");
      u.put("asset_main", "1");
      u.put("reset_amount", "1");
      users.put(u.get("user_id"), u);
    }
    for (String f : SETTINGS.subList(1, SETTINGS.size())) if (!str(req, f).isEmpty()) u.put(f, str(req, f));
    if (!str(req, "token").isEmpty()) tokens.put(u.get("user_id"), str(req, "token"));
    List<String> active = Arrays.asList(u.get("active_assets").split(";"));
    List<String> favorite = Arrays.asList(u.get("favorite_assets").split(";"));
    List<Object> list = new ArrayList<>();
    for (Map<String, String> a : market.assets) {
      if (a.get("type_id").equals("1") || active.contains(a.get("id")) || favorite.contains(a.get("id"))) {
        list.add(Market.record(a, active));
      }
    }
    Map<String, Object> result = new LinkedHashMap<>();
    result.put("user", new LinkedHashMap<>(u));
    result.put("assets_list", list);
    return ok(result);
  }

  static Map<String, Object> ok(Object result) {
    Map<String, Object> reply = new LinkedHashMap<>();
    reply.put("status", "OK");
    reply.put("result", result);
    return reply;
  }

  /** A request field as text ("" when absent or null). */
  static String str(Map<String, Object> req, String field) {
    Object v = req.get(field);
    return v == null ? "" : String.valueOf(v);
  }

  private static String crypt(int mode, SecretKeySpec key, String iv, String text) throws Exception {
    Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
    c.init(mode, key, new IvParameterSpec(Base64.getDecoder().decode(iv)));
    if (mode == Cipher.ENCRYPT_MODE) {
      return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
    return new String(c.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
  }

  private static void send(HttpExchange ex, int code, String body) throws IOException {
    byte[] b = body.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json");
    ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(b);
    }
  }

  public static void main(String[] args) throws Exception {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
    start("127.0.0.1", port);
    System.out.println("API stand-in on https://127.0.0.1:" + port + " (map the app's API hosts to 127.0.0.1)");
    Thread.currentThread().join();
  }
}
