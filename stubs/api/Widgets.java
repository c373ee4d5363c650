// Stand-in for the app's API server (which can't be had), written from the app's requests: the rate widget's actions.
package api;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Actions of the home-screen rate widget and the widgets list. */
final class Widgets {
  static void register(ApiServer api) {
    // get_asset_list_for_rate_widget: "assets_id" is a comma list of catalogue ids (repeats and unknown ids
    // allowed); result: one {id, name, usd_rate, country_code} per known id, current price, plus the
    // conversion currency of each asset priced in another currency than USD (RateWidget.getValueWidget reads it).
    api.actions.put("get_asset_list_for_rate_widget", req -> {
      Set<String> ids = new LinkedHashSet<>();
      for (String id : ApiServer.str(req, "assets_id").split(",")) {
        Map<String, String> a = api.market.byId.get(id.trim());
        if (a == null) continue;
        ids.add(a.get("id"));
        for (Map<String, String> c : api.market.byId.values())
          if (!"USD".equals(c.get("name")) && "1".equals(c.get("type_id")) && c.get("name").equals(a.get("country_code"))) ids.add(c.get("id"));
      }
      List<Object> result = new ArrayList<>();
      for (String id : ids) {
        Map<String, String> a = api.market.byId.get(id);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", Long.parseLong(id));
        r.put("name", a.get("name"));
        r.put("usd_rate", Double.parseDouble(Market.rate(a)));
        r.put("country_code", a.get("country_code"));
        result.add(r);
      }
      return ApiServer.ok(result);
    });
  }
}
