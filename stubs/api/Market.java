// Stand-in for the app's API server (which can't be had), written from the app's requests: its asset catalogue and prices.
package api;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SplittableRandom;
import java.util.StringJoiner;

/**
 * The catalogue (data/assets.tsv: a '#' comment, a header, one asset a line: catalogue fields plus a base
 * usd_rate) and the prices: each asset's USD price moves hour by hour in a seeded walk around its base rate,
 * so any hour's price is a function of time.
 */
final class Market {
  static final int HOURS = 168; // one week of hourly history before the current hour
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

  /** Catalogue rows in file order; each maps every column of the file (usd_rate = base rate) to its text. */
  final List<Map<String, String>> assets = new ArrayList<>();
  final Map<String, Map<String, String>> byId = new HashMap<>();

  Market(Path tsv) throws IOException {
    List<String> lines = Files.readAllLines(tsv, StandardCharsets.UTF_8);
    lines.removeIf(line -> line.startsWith("#"));
    String[] head = lines.get(0).split("\t");
    for (String line : lines.subList(1, lines.size())) {
      String[] cells = line.split("\t", -1);
      Map<String, String> a = new LinkedHashMap<>();
      for (int c = 0; c < head.length; c++) a.put(head[c], cells[c]);
      assets.add(a);
      byId.put(a.get("id"), a);
    }
  }

  /** USD prices for the hours now-168 .. now (last index = this hour). USD itself is the unit and stays 1. */
  static double[] history(Map<String, String> a, long hourNow) {
    double base = Double.parseDouble(a.get("usd_rate"));
    double[] p = new double[HOURS + 1];
    if (a.get("id").equals("1")) {
      Arrays.fill(p, base);
      return p;
    }
    // hourly volatility by type_id: 1 currency, 2 stock, 3 commodity, 4 crypto, 5 index
    double vol = new double[] {0, 0.0008, 0.003, 0.003, 0.006, 0.002}[Integer.parseInt(a.get("type_id")) % 6];
    long id = Long.parseLong(a.get("id"));
    double x = 0;
    for (long h = hourNow - HOURS - 100; h <= hourNow; h++) { // 100 hours of warm-up, then the kept week
      x = 0.97 * x + vol * new SplittableRandom(id * 1_000_003L + h).nextGaussian();
      if (h >= hourNow - HOURS) p[(int) (h - hourNow + HOURS)] = base * Math.exp(x);
    }
    return p;
  }

  /** Current USD price of an asset as the app reads it: text with a decimal point. */
  static String rate(Map<String, String> a) {
    return num(history(a, hourNow())[HOURS]);
  }

  /**
   * The asset as the app's ASSETS_LIST holds it: catalogue fields, usd_rate, stat_hour / stat_day / stat_week
   * (percent changes), tick (the last 24 hourly prices), updated, active_asset and sort (1-based place in
   * the user's active list, 0 when not active).
   */
  static Map<String, Object> record(Map<String, String> a, List<String> active) {
    double[] p = history(a, hourNow());
    Map<String, Object> r = new LinkedHashMap<>(a);
    r.put("usd_rate", num(p[HOURS]));
    r.put("stat_hour", pct(p[HOURS], p[HOURS - 1]));
    r.put("stat_day", pct(p[HOURS], p[HOURS - 24]));
    r.put("stat_week", pct(p[HOURS], p[0]));
    StringJoiner tick = new StringJoiner(",", "[", "]");
    for (int h = HOURS - 23; h <= HOURS; h++) tick.add(num(p[h]));
    r.put("tick", tick.toString());
    r.put("updated", LocalDateTime.now().format(TIME));
    int place = active.indexOf(a.get("id")) + 1;
    r.put("active_asset", place > 0 ? 1 : 0);
    r.put("sort", place);
    return r;
  }

  static long hourNow() {
    return System.currentTimeMillis() / 3_600_000L;
  }

  static String num(double v) {
    String s = new BigDecimal(v).round(new MathContext(6)).stripTrailingZeros().toPlainString();
    return s.contains(".") ? s : s + ".0";
  }

  private static String pct(double now, double then) {
    return String.format(Locale.US, "%.2f", (now / then - 1) * 100);
  }
}
