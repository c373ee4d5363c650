// Stand-in for the app's API server (which can't be had), written from the app's requests: the asset catalogue screen's actions.
package api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** active_exchange, get_asset_list_usd_rate and find_ticker_asset, answered from the Market's catalogue. */
final class Catalogue {
  /** The category (the app's folder key) of each type_id: 1 currency, 2 stock, 3 commodity, 4 crypto, 5 index. */
  private static final String[] FOLDERS = {"", "currency", "assets", "commodities", "crypto", "indexes"};
  private static final Map<String, String> SOURCE_NAMES = Map.of(
      "1", "Currencies", "3", "Yahoo Finance", "5", "Yahoo Finance", "8", "NASDAQ", "9", "NYSE", "16", "Bybit", "18", "OKx");

  private Catalogue() {}

  static void register(ApiServer api) {
    api.actions.put("active_exchange", req -> activeExchange(api.market));
    api.actions.put("get_asset_list_usd_rate", req -> {
      Map<String, Object> rates = new LinkedHashMap<>();
      for (Map<String, String> a : api.market.assets) {
        // source -1 (the portfolio's): every asset
        String source = ApiServer.str(req, "source_id");
        if (source.equals("-1") || a.get("source_id").equals(source)) rates.put(a.get("id"), Map.of("usd_rate", Market.rate(a)));
      }
      return ApiServer.ok(rates);
    });
    api.actions.put("find_ticker_asset", req -> findTicker(api, ApiServer.str(req, "user_id"), ApiServer.str(req, "find_ticker")));
  }

  /** Beside the status, each category: its sources, in catalogue order, as {name, type_id, image_url, source, source_abb, source_id}. */
  private static Map<String, Object> activeExchange(Market market) {
    Map<String, Object> folders = new LinkedHashMap<>();
    folders.put("status", "OK");
    for (String f : FOLDERS) if (!f.isEmpty()) folders.put(f, new ArrayList<>());
    List<String> seen = new ArrayList<>();
    for (Map<String, String> a : market.assets) {
      String source = a.get("source_id");
      if (seen.contains(source)) continue;
      seen.add(source);
      String name = SOURCE_NAMES.getOrDefault(source, source);
      Map<String, Object> s = new LinkedHashMap<>();
      s.put("name", name);
      s.put("type_id", a.get("type_id"));
      s.put("image_url", "source_" + source + ".png");
      s.put("source", name);
      // the abbreviation is what the source puts before the asset's name in its mt4_symbol
      s.put("source_abb", a.get("mt4_symbol").substring(0, Math.max(0, a.get("mt4_symbol").indexOf(a.get("name")))));
      s.put("source_id", source);
      @SuppressWarnings("unchecked")
      List<Object> list = (List<Object>) folders.get(FOLDERS[Integer.parseInt(a.get("type_id"))]);
      list.add(s);
    }
    return folders;
  }

  /** The assets whose name, without the "^" and "=F" marks, is the ticker (any case); NO_DATA when none is. */
  private static Map<String, Object> findTicker(ApiServer api, String userId, String ticker) {
    Map<String, String> user = api.users.get(userId);
    List<String> active = user == null ? List.of() : Arrays.asList(user.get("active_assets").split(";"));
    List<Object> found = new ArrayList<>();
    for (Map<String, String> a : api.market.assets) {
      String name = a.get("name").replace("^", "").replace("=F", "");
      if (!ticker.isBlank() && name.toUpperCase(Locale.ROOT).equals(ticker.trim().toUpperCase(Locale.ROOT))) {
        found.add(Market.record(a, active));
      }
    }
    return found.isEmpty() ? Map.of("status", "NO_DATA") : ApiServer.ok(found);
  }
}
