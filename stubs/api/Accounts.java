// Stand-in for the account library's sign-in service (which can't be had), written from CoreLibra's requests.
package api;

import static api.ApiServer.ok;
import static api.ApiServer.str;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Accounts (login = e-mail or phone, password) that own a user of api.users, and the six-digit codes "sent" to a
 * login: they are kept in {@link #codes}, where a test or a try reads them instead of a mailbox. A reply that signs
 * in carries the account's fields, a new session key and the user's settings; the profile's actions need that key.
 * Refusals answer a plain status (WRONG_PASSWORD, WRONG_CODE, USER_EXISTS, USER_NOT_FOUND, NOT_SIGNED_IN).
 */
public final class Accounts {
  /** login -> the last code issued for it. */
  public static final Map<String, String> codes = new ConcurrentHashMap<>();
  private static final SecureRandom random = new SecureRandom();
  private static final List<String> FIELDS = List.of("email", "phone", "name", "surname", "gender", "birthday", "country");

  private Accounts() {}

  static void register(ApiServer api) {
    Map<String, Map<String, String>> accounts = new ConcurrentHashMap<>(); // user_id -> account
    Function<String, Map<String, String>> byLogin = login -> login.isEmpty() ? null : accounts.values().stream()
        .filter(a -> login.equals(a.get("email")) || login.equals(a.get("phone"))).findFirst().orElse(null);
    Function<Map<String, Object>, Map<String, String>> signedIn = req -> {
      Map<String, String> a = accounts.get(str(req, "user_id"));
      return a != null && str(req, "key").equals(a.get("key")) ? a : null;
    };

    // codes: to a new login (registration), to an account's login (sign-in by code, forgotten password)
    api.actions.put("reg_code", req -> byLogin.apply(str(req, "login")) != null ? status("USER_EXISTS") : issue(str(req, "login")));
    api.actions.put("send_code", req -> byLogin.apply(str(req, "login")) == null ? status("USER_NOT_FOUND") : issue(str(req, "login")));
    api.actions.put("check_code", req -> codeOk(req, str(req, "login")) ? ok(Map.of()) : status("WRONG_CODE"));

    api.actions.put("registration", req -> {
      String login = str(req, "email").isEmpty() ? str(req, "phone") : str(req, "email");
      if (byLogin.apply(login) != null) return status("USER_EXISTS");
      if (!codeOk(req, login)) return status("WRONG_CODE");
      codes.remove(login);
      Map<String, String> a = new HashMap<>();
      for (String f : FIELDS) a.put(f, str(req, f));
      a.put("password", str(req, "password"));
      a.put("user_id", deviceUser(api, accounts, req));
      accounts.put(a.get("user_id"), a);
      return session(api, a);
    });
    // with the password, or with the code sent to the login
    api.actions.put("sign_in", req -> {
      Map<String, String> a = byLogin.apply(str(req, "login"));
      boolean byCode = !str(req, "code").isEmpty();
      if (byCode ? !codeOk(req, str(req, "login"))
          : a == null || a.get("password").isEmpty() || !a.get("password").equals(str(req, "password"))) {
        return status(byCode ? "WRONG_CODE" : "WRONG_PASSWORD");
      }
      if (a == null) return status("USER_NOT_FOUND");
      codes.remove(str(req, "login"));
      return session(api, a);
    });
    // another service's user (service, its id as code): its account, made on the first sign-in
    api.actions.put("sign_in_service", req -> {
      String id = str(req, "service") + ":" + str(req, "code");
      Map<String, String> a = accounts.values().stream().filter(x -> id.equals(x.get("service"))).findFirst().orElse(null);
      if (a == null) {
        a = new HashMap<>();
        for (String f : FIELDS) a.put(f, str(req, f));
        a.put("password", "");
        a.put("service", id);
        a.put("user_id", deviceUser(api, accounts, req));
        accounts.put(a.get("user_id"), a);
      }
      return session(api, a);
    });
    api.actions.put("forgot_password", req -> {
      Map<String, String> a = byLogin.apply(str(req, "login"));
      if (a == null) return status("USER_NOT_FOUND");
      if (!codeOk(req, str(req, "login"))) return status("WRONG_CODE");
      codes.remove(str(req, "login"));
      a.put("password", str(req, "password"));
      return ok(Map.of());
    });

    // profile: name, surname, gender at once; a new e-mail / phone waits for the code sent to it
    api.actions.put("profile_save", req -> {
      Map<String, String> a = signedIn.apply(req);
      if (a == null) return status("NOT_SIGNED_IN");
      String code = String.format("%06d", random.nextInt(1_000_000));
      boolean confirm = false;
      for (String f : List.of("email", "phone")) {
        String v = str(req, f);
        if (v.equals(a.get(f))) continue;
        if (byLogin.apply(v) != null) return status("USER_EXISTS");
        a.put("new_" + f, v);
        codes.put(v, code);
        confirm = true;
      }
      for (String f : List.of("name", "surname", "gender")) a.put(f, str(req, f));
      Map<String, Object> result = new LinkedHashMap<>();
      result.put("user", user(api, a));
      result.put("confirm", confirm ? "1" : "0");
      return ok(result);
    });
    api.actions.put("profile_confirm", req -> {
      Map<String, String> a = signedIn.apply(req);
      if (a == null) return status("NOT_SIGNED_IN");
      List<String> changed = List.of("email", "phone").stream().filter(f -> a.containsKey("new_" + f)).toList();
      if (changed.isEmpty() || !codeOk(req, a.get("new_" + changed.get(0)))) return status("WRONG_CODE");
      for (String f : changed) {
        codes.remove(a.get("new_" + f));
        a.put(f, a.remove("new_" + f));
      }
      return ok(user(api, a));
    });
    api.actions.put("profile_password", req -> {
      Map<String, String> a = signedIn.apply(req);
      if (a == null) return status("NOT_SIGNED_IN");
      if (!a.get("password").isEmpty() && !a.get("password").equals(str(req, "password"))) return status("WRONG_PASSWORD");
      a.put("password", str(req, "new_password"));
      return ok(user(api, a));
    });
    // ends the session; the device goes on as a new guest user (open_app's answer for an unknown user)
    api.actions.put("sign_out", req -> {
      Map<String, String> a = signedIn.apply(req);
      if (a != null) a.remove("key");
      return api.actions.get("open_app").apply(new HashMap<>(Map.of("action", "open_app")));
    });
  }

  private static Map<String, Object> status(String status) {
    return Map.of("status", status);
  }

  private static Map<String, Object> issue(String login) {
    codes.put(login, String.format("%06d", random.nextInt(1_000_000)));
    return ok(Map.of("login", login));
  }

  private static boolean codeOk(Map<String, Object> req, String login) {
    return !login.isEmpty() && str(req, "code").equals(codes.get(login));
  }

  /** The device's user (request's user_id) if it is known and owned by no account, else a new guest user. */
  @SuppressWarnings("unchecked")
  private static String deviceUser(ApiServer api, Map<String, Map<String, String>> accounts, Map<String, Object> req) {
    String id = str(req, "user_id");
    if (api.users.containsKey(id) && !accounts.containsKey(id)) return id;
    Map<String, Object> result = (Map<String, Object>) api.actions.get("open_app").apply(new HashMap<>(Map.of("action", "open_app"))).get("result");
    return String.valueOf(((Map<String, Object>) result.get("user")).get("user_id"));
  }

  private static Map<String, Object> session(ApiServer api, Map<String, String> a) {
    a.put("key", Long.toHexString(random.nextLong()));
    return ok(user(api, a));
  }

  /** What the app stores of a signed-in user: the account (no password), its session key and the user's settings. */
  private static Map<String, Object> user(ApiServer api, Map<String, String> a) {
    Map<String, Object> u = new LinkedHashMap<>(api.users.get(a.get("user_id")));
    for (String f : FIELDS) u.put(f, a.get(f));
    u.put("user_id", a.get("user_id"));
    u.put("key", a.get("key"));
    u.put("password_status", a.get("password").isEmpty() ? "0" : "1");
    u.put("country_list", List.of());
    u.put("currency_list", List.of());
    return u;
  }
}
