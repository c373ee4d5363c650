// Stand-in for the app's API server (which can't be had), written from the app's requests: the home tabs' rate refresh and price alerts.
package api;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * get_assets_list: the user's asset list with current prices (every currency plus the user's active and
 * favourite assets, as open_app gives it), after taking the active and favourite sets the app sends.
 * add_notification: a price alert from the home row sheet, kept per user_id in {@link #alerts}
 * (id, user_id, asset_id, asset_main, rate = target, rate_current = rate when set, greater, status, datetime).
 */
public final class Home {
  /** user_id -> that user's alerts, oldest first; the alerts list reads them from here. */
  public static final Map<String, List<Map<String, Object>>> alerts = new ConcurrentHashMap<>();
  private static final AtomicLong lastAlertId = new AtomicLong();

  static void register(ApiServer api) {
    api.actions.put("get_assets_list", req -> {
      Map<String, String> u = api.users.get(ApiServer.str(req, "user_id"));
      if (u == null) return Map.of("status", "NO_USER");
      for (String f : List.of("active_assets", "favorite_assets")) if (req.containsKey(f)) u.put(f, ApiServer.str(req, f));
      List<String> active = Arrays.asList(u.get("active_assets").split(";"));
      List<String> favorite = Arrays.asList(u.get("favorite_assets").split(";"));
      List<Object> list = new ArrayList<>();
      for (Map<String, String> a : api.market.assets) {
        if (a.get("type_id").equals("1") || active.contains(a.get("id")) || favorite.contains(a.get("id"))) {
          list.add(Market.record(a, active));
        }
      }
      return ApiServer.ok(Map.of("assets_list", list));
    });
    api.actions.put("add_notification", req -> {
      String userId = ApiServer.str(req, "user_id");
      double target = Double.parseDouble(ApiServer.str(req, "rate"));
      double now = Double.parseDouble(ApiServer.str(req, "rate_current"));
      if (api.users.get(userId) == null || !api.market.byId.containsKey(ApiServer.str(req, "asset_id")) || target <= 0) {
        return Map.of("status", "ERROR");
      }
      Map<String, Object> alert = new LinkedHashMap<>();
      alert.put("id", lastAlertId.incrementAndGet());
      alert.put("user_id", userId);
      alert.put("asset_id", ApiServer.str(req, "asset_id"));
      alert.put("asset_main", ApiServer.str(req, "asset_main"));
      alert.put("rate", ApiServer.str(req, "rate"));
      alert.put("rate_current", ApiServer.str(req, "rate_current"));
      alert.put("greater", target > now ? 1 : 0);
      alert.put("status", "active");
      alert.put("datetime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
      alerts.computeIfAbsent(userId, k -> new ArrayList<>()).add(alert);
      return ApiServer.ok(alert);
    });
  }
}
