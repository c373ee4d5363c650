// Stand-in for the app's API server (which can't be had), written from the app's requests: the portfolios.
package api;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The portfolio actions over an in-memory store: each user's portfolios (name, currency, place), the assets
 * held in a portfolio ("0" = the top level) and their transactions. Quantities, average prices and values
 * follow from the transactions and the market's current USD prices; a custom asset (id above 1000000) is
 * valued at its last transaction price. Deletes are read by the app from the plain envelope, and so is
 * add_portfolios_transaction's "portfolio" array ([0, id, "OK"] or [1, 0, message]).
 */
final class Portfolios {
  private static final long CUSTOM = 1_000_000;
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

  private final Market market;
  /** portfolio_id, user_id, portfolio_name, currency_id, portfolio_sort */
  private final List<Map<String, String>> portfolios = new ArrayList<>();
  /** user_id, portfolio_id, asset_id, custom_asset_name */
  private final List<Map<String, String>> holdings = new ArrayList<>();
  /** the rows of get_portfolios_transaction without the names, plus user_id and portfolio_id */
  private final List<Map<String, String>> trans = new ArrayList<>();
  private long lastId;
  private long lastCustom = CUSTOM;

  private Portfolios(Market market) {
    this.market = market;
  }

  static void register(ApiServer api) {
    Portfolios p = new Portfolios(api.market);
    api.actions.put("get_portfolios_and_assets", p::list);
    api.actions.put("add_portfolio", p::addPortfolio);
    api.actions.put("edit_portfolio_name_portfolio", p::renamePortfolio);
    api.actions.put("delete_portfolio", p::deletePortfolio);
    api.actions.put("add_portfolio_asset", p::addAsset);
    api.actions.put("edit_portfolio_name_asset", p::renameAsset);
    api.actions.put("delete_portfolio_asset", p::deleteAsset);
    api.actions.put("get_portfolios_transaction", p::transactions);
    api.actions.put("add_portfolios_transaction", p::addTransaction);
    api.actions.put("delete_portfolios_transaction", p::deleteTransaction);
  }

  /** Portfolios (at the top level) and the assets of portfolio_id, with the level's totals. */
  private synchronized Map<String, Object> list(Map<String, Object> req) {
    String user = ApiServer.str(req, "user_id");
    String pid = ApiServer.str(req, "portfolio_id");
    List<Object> rows = new ArrayList<>();
    double[] total = new double[3]; // value, cost, count in the level's currency (USD at the top)
    if (pid.equals("0")) {
      for (Map<String, String> p : portfolios) {
        if (!p.get("user_id").equals(user)) continue;
        double[] usd = new double[3];
        double[] cur = new double[3];
        for (Map<String, String> h : held(user, p.get("portfolio_id"))) {
          add(usd, value(h, "1"));
          add(cur, value(h, p.get("currency_id")));
        }
        add(total, usd);
        Map<String, String> c = market.byId.get(p.get("currency_id"));
        Map<String, Object> r = new LinkedHashMap<>(p);
        r.remove("user_id");
        r.put("type_data", "portfolio");
        r.put("portfolio_asset_count", String.valueOf((int) cur[2]));
        r.put("currency_name", c.get("name"));
        r.put("price_usd_avg", n(usd[0]));
        r.put("price_user_currency_avg", n(cur[0]));
        r.put("usd_rate", Market.rate(c));
        r.put("usd_rate_percentage", Market.record(c, List.of()).get("stat_day"));
        r.put("apy", n(pct(cur)));
        r.put("apy_price", n(cur[0] - cur[1]));
        rows.add(r);
      }
    }
    String currency = currencyOf(user, pid);
    for (Map<String, String> h : held(user, pid)) {
      double[] v = value(h, currency);
      add(total, v);
      rows.add(assetRow(h, v));
    }
    if (rows.isEmpty()) return Map.of("status", "NO_DATA");
    Map<String, Object> reply = ApiServer.ok(rows);
    reply.put("result_statistic", statistic(String.valueOf((int) total[2]), total));
    return reply;
  }

  private Map<String, Object> addPortfolio(Map<String, Object> req) {
    String name = ApiServer.str(req, "portfolio_name").trim();
    String currency = ApiServer.str(req, "currency_id");
    if (name.isEmpty() || !market.byId.containsKey(currency)) return error("a name and a known currency are needed");
    synchronized (this) {
      Map<String, String> p = new LinkedHashMap<>();
      p.put("portfolio_id", String.valueOf(++lastId));
      p.put("user_id", ApiServer.str(req, "user_id"));
      p.put("portfolio_name", name);
      p.put("currency_id", currency);
      p.put("portfolio_sort", String.valueOf(portfolios.size() + 1));
      portfolios.add(p);
      return ApiServer.ok(p.get("portfolio_id"));
    }
  }

  private synchronized Map<String, Object> renamePortfolio(Map<String, Object> req) {
    Map<String, String> p = portfolio(req);
    String name = ApiServer.str(req, "portfolio_name").trim();
    if (p == null || name.isEmpty()) return error("no such portfolio or an empty name");
    p.put("portfolio_name", name);
    return ApiServer.ok(p.get("portfolio_id"));
  }

  private synchronized Map<String, Object> deletePortfolio(Map<String, Object> req) {
    Map<String, String> p = portfolio(req);
    if (p == null) return plain(error("no such portfolio"));
    portfolios.remove(p);
    String user = p.get("user_id");
    holdings.removeIf(h -> h.get("user_id").equals(user) && h.get("portfolio_id").equals(p.get("portfolio_id")));
    trans.removeIf(t -> t.get("user_id").equals(user) && t.get("portfolio_id").equals(p.get("portfolio_id")));
    return plain(ApiServer.ok(p.get("portfolio_id")));
  }

  /** asset_id "0" adds a custom asset named custom_asset_name; a catalogue id held already gives ASSET_EXIST. */
  private synchronized Map<String, Object> addAsset(Map<String, Object> req) {
    String user = ApiServer.str(req, "user_id");
    String pid = ApiServer.str(req, "portfolio_id");
    String asset = ApiServer.str(req, "asset_id");
    String custom = ApiServer.str(req, "custom_asset_name").trim();
    if (!pid.equals("0") && portfolio(req) == null) return error("no such portfolio");
    if (asset.equals("0") ? custom.isEmpty() : !market.byId.containsKey(asset)) return error("no such asset");
    if (holding(user, pid, asset) != null) return Map.of("status", "ASSET_EXIST");
    Map<String, String> h = new LinkedHashMap<>();
    h.put("user_id", user);
    h.put("portfolio_id", pid);
    h.put("asset_id", asset.equals("0") ? String.valueOf(++lastCustom) : asset);
    h.put("custom_asset_name", asset.equals("0") ? custom : "");
    holdings.add(h);
    return ApiServer.ok(h.get("asset_id"));
  }

  private synchronized Map<String, Object> renameAsset(Map<String, Object> req) {
    Map<String, String> h = holding(ApiServer.str(req, "user_id"), ApiServer.str(req, "portfolio_id"), ApiServer.str(req, "asset_id"));
    String name = ApiServer.str(req, "custom_asset_name").trim();
    if (h == null || h.get("custom_asset_name").isEmpty() || name.isEmpty()) return error("no such custom asset or an empty name");
    h.put("custom_asset_name", name);
    return ApiServer.ok(h.get("asset_id"));
  }

  private synchronized Map<String, Object> deleteAsset(Map<String, Object> req) {
    Map<String, String> h = holding(ApiServer.str(req, "user_id"), ApiServer.str(req, "portfolio_id"), ApiServer.str(req, "asset_id"));
    if (h == null) return plain(error("no such asset in the portfolio"));
    holdings.remove(h);
    String a = h.get("asset_id");
    trans.removeIf(t -> t.get("user_id").equals(h.get("user_id")) && t.get("portfolio_id").equals(h.get("portfolio_id"))
        && (t.get("base_asset_id").equals(a) || t.get("quote_asset_id").equals(a)));
    return plain(ApiServer.ok(a));
  }

  /** The asset's transactions in the portfolio, newest first, with its quantity ("sum") and totals. */
  private synchronized Map<String, Object> transactions(Map<String, Object> req) {
    String user = ApiServer.str(req, "user_id");
    String pid = ApiServer.str(req, "portfolio_id");
    Map<String, String> h = holding(user, pid, ApiServer.str(req, "asset_id"));
    if (h == null) return error("no such asset in the portfolio");
    List<Map<String, String>> rows = of(user, pid, h.get("asset_id"));
    if (rows.isEmpty()) return Map.of("status", "NO_DATA");
    List<Object> result = new ArrayList<>();
    for (int i = rows.size() - 1; i >= 0; i--) {
      Map<String, Object> r = new LinkedHashMap<>(rows.get(i));
      r.remove("user_id");
      r.remove("portfolio_id");
      for (String side : new String[] {"base", "quote"}) {
        Map<String, String> a = market.byId.get(rows.get(i).get(side + "_asset_id"));
        Map<String, String> custom = holding(user, pid, rows.get(i).get(side + "_asset_id"));
        String customName = custom == null ? "" : custom.get("custom_asset_name");
        r.put(side + "_asset_name", a != null ? a.get("name") : customName);
        r.put(side + "_asset_img", a != null ? a.get("image_id") : "");
        r.put(side + "_custom_asset_name", customName);
      }
      result.add(r);
    }
    double[] v = value(h, currencyOf(user, pid));
    Map<String, Object> reply = ApiServer.ok(result);
    reply.put("result_statistic", statistic(n(v[3]), v));
    reply.put("sum", n(v[3]));
    return reply;
  }

  /** An input (base_amount > 0), an output (< 0, not beyond the quantity held) or, with quote_asset_id, an exchange. */
  private synchronized Map<String, Object> addTransaction(Map<String, Object> req) {
    String user = ApiServer.str(req, "user_id");
    String pid = ApiServer.str(req, "portfolio_id");
    String base = ApiServer.str(req, "base_asset_id");
    String quote = ApiServer.str(req, "quote_asset_id").isEmpty() ? "0" : ApiServer.str(req, "quote_asset_id");
    Map<String, String> t = new LinkedHashMap<>();
    try {
      LocalDateTime.parse(ApiServer.str(req, "trans_dt"), TIME);
      for (String f : new String[] {"price_usd", "price_user_currency", "base_amount"}) t.put(f, n(num(req, f)));
      t.put("price_quote", n(quote.equals("0") ? 0 : num(req, "price_quote")));
      t.put("quote_amount", n(quote.equals("0") ? 0 : num(req, "quote_amount")));
    } catch (RuntimeException e) {
      return plain(error("incorrect data"));
    }
    Map<String, String> h = holding(user, pid, base);
    double amount = Double.parseDouble(t.get("base_amount"));
    double quoteAmount = Double.parseDouble(t.get("quote_amount"));
    if (h == null || amount == 0 || (!quote.equals("0") && holding(user, pid, quote) == null)) {
      return plain(error("no such asset in the portfolio"));
    }
    if (amount < 0 && -amount > value(h, "1")[3] + 1e-9) return plain(error("insufficient funds 1"));
    if (quoteAmount < 0 && -quoteAmount > value(holding(user, pid, quote), "1")[3] + 1e-9) {
      return plain(error("insufficient funds 2"));
    }
    t.put("transaction_id", String.valueOf(++lastId));
    t.put("user_id", user);
    t.put("portfolio_id", pid);
    t.put("base_asset_id", base);
    t.put("quote_asset_id", quote);
    t.put("trans_dt", ApiServer.str(req, "trans_dt"));
    t.put("comment", ApiServer.str(req, "comment"));
    trans.add(t);
    trans.sort(Comparator.comparing((Map<String, String> x) -> x.get("trans_dt"))
        .thenComparing(x -> Long.parseLong(x.get("transaction_id"))));
    Map<String, Object> reply = ApiServer.ok(t.get("transaction_id"));
    reply.put("plain", Map.of("portfolio", List.of(0, Long.parseLong(t.get("transaction_id")), "OK")));
    return reply;
  }

  private synchronized Map<String, Object> deleteTransaction(Map<String, Object> req) {
    String user = ApiServer.str(req, "user_id");
    String pid = ApiServer.str(req, "portfolio_id");
    String id = ApiServer.str(req, "transaction_id");
    boolean gone = trans.removeIf(t -> t.get("user_id").equals(user) && t.get("portfolio_id").equals(pid)
        && t.get("transaction_id").equals(id));
    return plain(gone ? ApiServer.ok(id) : error("no such transaction"));
  }

  /** Current USD prices of the source's assets (-1: every asset), keyed by id. */
  private Map<String, Object> assetRow(Map<String, String> h, double[] v) {
    Map<String, String> a = market.byId.getOrDefault(h.get("asset_id"), Map.of());
    boolean custom = a.isEmpty();
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("type_data", "assets");
    r.put("asset_id", h.get("asset_id"));
    r.put("custom_asset_name", h.get("custom_asset_name"));
    r.put("asset_name", custom ? h.get("custom_asset_name") : a.get("name"));
    for (String f : new String[] {"subname", "subname_ru", "type_id", "image_id", "mt4_symbol", "currency_code", "country_code", "source_id"}) {
      r.put("asset_" + f, a.getOrDefault(f, ""));
    }
    r.put("asset_quantity", n(v[3]));
    r.put("price_usd_avg", n(v[4]));
    r.put("price_user_currency_avg", n(v[5]));
    List<Map<String, String>> rows = of(h.get("user_id"), h.get("portfolio_id"), h.get("asset_id"));
    r.put("first_trans_dt", rows.isEmpty() ? "" : rows.get(0).get("trans_dt"));
    r.put("usd_rate", custom ? n(v[6]) : Market.rate(a));
    r.put("usd_rate_percentage", custom ? "" : Market.record(a, List.of()).get("stat_day"));
    r.put("apy", n(pct(v)));
    r.put("apy_price", n(v[0] - v[1]));
    r.put("custom_rate", custom ? n(v[7]) : "0.0");
    return r;
  }

  /**
   * An asset held in a portfolio, in the given currency: {value, cost, 1, quantity, average buy price in
   * USD, average buy price in the portfolio's currency, current USD price, current price in the currency}.
   */
  private double[] value(Map<String, String> h, String currency) {
    String asset = h.get("asset_id");
    double qty = 0, bought = 0, usd = 0, cur = 0, lastUsd = 0, lastCur = 0;
    for (Map<String, String> t : of(h.get("user_id"), h.get("portfolio_id"), asset)) {
      if (t.get("quote_asset_id").equals(asset)) {
        qty += Double.parseDouble(t.get("quote_amount"));
        continue;
      }
      double amount = Double.parseDouble(t.get("base_amount"));
      qty += amount;
      lastUsd = Double.parseDouble(t.get("price_usd"));
      lastCur = Double.parseDouble(t.get("price_user_currency"));
      if (amount > 0) {
        bought += amount;
        usd += amount * lastUsd;
        cur += amount * lastCur;
      }
    }
    double avgUsd = bought == 0 ? 0 : usd / bought;
    double avgCur = bought == 0 ? 0 : cur / bought;
    boolean custom = !market.byId.containsKey(asset);
    double priceUsd = custom ? lastUsd : Double.parseDouble(Market.rate(market.byId.get(asset)));
    double rate = Double.parseDouble(Market.rate(market.byId.get(currency)));
    double price = custom ? (currency.equals("1") ? lastUsd : lastCur) : priceUsd / rate;
    double avg = currency.equals("1") ? avgUsd : avgCur;
    return new double[] {qty * price, qty * avg, 1, qty, avgUsd, avgCur, priceUsd, price};
  }

  private Map<String, Object> statistic(String quantity, double[] v) {
    Map<String, Object> s = new LinkedHashMap<>();
    s.put("statistic_quantity", quantity);
    s.put("statistic_rate", n(v[0]));
    s.put("statistic_rate_change", n(v[0] - v[1]));
    s.put("statistic_rate_change_percent", n(pct(v)));
    return s;
  }

  private Map<String, String> portfolio(Map<String, Object> req) {
    for (Map<String, String> p : portfolios) {
      if (p.get("user_id").equals(ApiServer.str(req, "user_id")) && p.get("portfolio_id").equals(ApiServer.str(req, "portfolio_id"))) return p;
    }
    return null;
  }

  /** The currency a level is counted in: the portfolio's, or USD at the top level. */
  private String currencyOf(String user, String pid) {
    for (Map<String, String> p : portfolios) {
      if (p.get("user_id").equals(user) && p.get("portfolio_id").equals(pid)) return p.get("currency_id");
    }
    return "1";
  }

  private List<Map<String, String>> held(String user, String pid) {
    List<Map<String, String>> list = new ArrayList<>();
    for (Map<String, String> h : holdings) if (h.get("user_id").equals(user) && h.get("portfolio_id").equals(pid)) list.add(h);
    return list;
  }

  private Map<String, String> holding(String user, String pid, String asset) {
    for (Map<String, String> h : held(user, pid)) if (h.get("asset_id").equals(asset)) return h;
    return null;
  }

  /** The transactions of an asset in a portfolio, oldest first. */
  private List<Map<String, String>> of(String user, String pid, String asset) {
    List<Map<String, String>> list = new ArrayList<>();
    for (Map<String, String> t : trans) {
      if (t.get("user_id").equals(user) && t.get("portfolio_id").equals(pid)
          && (t.get("base_asset_id").equals(asset) || t.get("quote_asset_id").equals(asset))) list.add(t);
    }
    return list;
  }

  private static void add(double[] total, double[] v) {
    total[0] += v[0];
    total[1] += v[1];
    total[2] += v[2];
  }

  private static double pct(double[] v) {
    return v[1] == 0 ? 0 : (v[0] - v[1]) / v[1] * 100;
  }

  private static double num(Map<String, Object> req, String field) {
    return Double.parseDouble(ApiServer.str(req, field).replace(",", "").replace(" ", ""));
  }

  /** A number as the app reads it: plain text with a decimal point. */
  private static String n(double v) {
    String s = BigDecimal.valueOf(v).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    return s.contains(".") ? s : s + ".0";
  }

  private static Map<String, Object> error(String message) {
    Map<String, Object> reply = new LinkedHashMap<>();
    reply.put("status", "ERROR");
    reply.put("message", message);
    return reply;
  }

  /** The reply is also read outside the encrypted data: its status and message, or the "portfolio" array. */
  private static Map<String, Object> plain(Map<String, Object> reply) {
    Map<String, Object> outer = new LinkedHashMap<>(reply);
    outer.remove("result");
    if (reply.get("status").equals("ERROR")) outer.put("portfolio", List.of(1, 0, reply.get("message")));
    reply.put("plain", outer);
    return reply;
  }
}
