// Stand-in for the app's API server (which can't be had), written from the app's requests: the price alerts list.
package api;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The alerts set by add_notification (kept in {@link Home#alerts}).
 * get_notifications: the user's alerts, newest first, each with the fields of the app's NotificationsItem: the
 * alert (status 0 active, 1 done), rate_current (the rate now; for a done alert the rate when it was reached,
 * at datetime_sending) and the catalogue fields of its asset and, as main_*, of its main asset. An active alert
 * whose rate has crossed the target (greater 1: risen to it, 0: fallen to it) turns done first.
 * delete_notification: removes the user's alert "id".
 * The rate of an alert is the one its row showed: a currency's in units of the main asset, any other asset's
 * USD price.
 */
final class Alerts {
  private static final List<String> FIELDS = List.of(
      "type_id", "name", "subname", "subname_ru", "image_id", "currency_code", "country_code");

  static void register(ApiServer api) {
    api.actions.put("get_notifications", req -> {
      List<Object> list = new ArrayList<>();
      for (Map<String, Object> a : Home.alerts.getOrDefault(ApiServer.str(req, "user_id"), List.of())) {
        Map<String, String> asset = api.market.byId.get(a.get("asset_id").toString());
        Map<String, String> main = api.market.byId.getOrDefault(a.get("asset_main").toString(), api.market.byId.get("1"));
        double now = Double.parseDouble(Market.rate(asset));
        if (asset.get("type_id").equals("1")) now = Double.parseDouble(Market.rate(main)) / now;
        double target = Double.parseDouble(a.get("rate").toString());
        if (a.get("status").equals("active") && (a.get("greater").equals(1) ? now >= target : now <= target)) {
          a.put("status", "done");
          a.put("rate_reached", Market.num(now));
          a.put("datetime_sending", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        }
        Map<String, Object> item = new LinkedHashMap<>(a);
        boolean done = a.get("status").equals("done");
        item.put("status", done ? 1 : 0);
        item.put("rate_current", done ? a.get("rate_reached") : Market.num(now));
        item.putIfAbsent("datetime_sending", "");
        for (String f : FIELDS) {
          item.put(f, asset.get(f));
          if (!f.equals("type_id")) item.put("main_" + f, main.get(f));
        }
        list.add(0, item);
      }
      return ApiServer.ok(Map.of("notifications", list));
    });
    api.actions.put("delete_notification", req -> {
      List<Map<String, Object>> mine = Home.alerts.getOrDefault(ApiServer.str(req, "user_id"), new ArrayList<>());
      return mine.removeIf(a -> a.get("id").toString().equals(ApiServer.str(req, "id"))) ? ApiServer.ok(Map.of()) : Map.of("status", "ERROR");
    });
  }
}
