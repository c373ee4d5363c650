// Stand-in for the app's API server (which can't be had), written from the app's requests: the JSON it needs.
package api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** JSON text to Map / List / String / Long / Double / Boolean / null, and back. */
final class Json {
  private final String s;
  private int i;

  private Json(String s) {
    this.s = s;
  }

  static Object parse(String text) {
    Json j = new Json(text);
    Object v = j.value();
    j.ws();
    if (j.i != text.length()) throw new IllegalArgumentException("text after the value at " + j.i);
    return v;
  }

  private void ws() {
    while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
  }

  /** Skips the opening bracket; true when the container is empty (closing bracket skipped too). */
  private boolean empty(char close) {
    i++;
    ws();
    if (s.charAt(i) != close) return false;
    i++;
    return true;
  }

  private Object value() {
    ws();
    char c = s.charAt(i);
    if (c == '{') {
      Map<String, Object> m = new LinkedHashMap<>();
      if (empty('}')) return m;
      do {
        ws();
        String k = string();
        ws();
        if (s.charAt(i++) != ':') throw new IllegalArgumentException("':' expected at " + (i - 1));
        m.put(k, value());
        ws();
      } while (s.charAt(i++) == ',');
      if (s.charAt(i - 1) != '}') throw new IllegalArgumentException("'}' expected at " + (i - 1));
      return m;
    }
    if (c == '[') {
      List<Object> l = new ArrayList<>();
      if (empty(']')) return l;
      do {
        l.add(value());
        ws();
      } while (s.charAt(i++) == ',');
      if (s.charAt(i - 1) != ']') throw new IllegalArgumentException("']' expected at " + (i - 1));
      return l;
    }
    if (c == '"') return string();
    for (Object lit : new Object[] {true, false, null}) {
      if (s.startsWith(String.valueOf(lit), i)) {
        i += String.valueOf(lit).length();
        return lit;
      }
    }
    int start = i;
    while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
    String n = s.substring(start, i);
    if (n.isEmpty()) throw new IllegalArgumentException("value expected at " + start);
    // Any run of the characters above counts as a number, so +1, 01 and 1. are read (as 1.0, 1 and
    // 1.0), though the JSON standard rejects them.
    return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
  }

  private String string() {
    if (s.charAt(i++) != '"') throw new IllegalArgumentException("'\"' expected at " + (i - 1));
    StringBuilder b = new StringBuilder();
    for (char c; (c = s.charAt(i++)) != '"'; ) {
      if (c != '\\') {
        // Raw control characters are kept, where the JSON standard requires them escaped.
        b.append(c);
        continue;
      }
      c = s.charAt(i++);
      switch (c) {
        case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
        case 'b': b.append('\b'); break;
        case 'f': b.append('\f'); break;
        case 'n': b.append('\n'); break;
        case 'r': b.append('\r'); break;
        case 't': b.append('\t'); break;
        // Any other escaped character is kept as it is; the JSON standard rejects such escapes.
        default: b.append(c); // " \ /
      }
    }
    return b.toString();
  }

  static String write(Object v) {
    StringBuilder b = new StringBuilder();
    write(v, b);
    return b.toString();
  }

  private static void write(Object v, StringBuilder b) {
    if (v instanceof Map) {
      String sep = "{";
      for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
        b.append(sep);
        sep = ",";
        quote(String.valueOf(e.getKey()), b);
        b.append(':');
        write(e.getValue(), b);
      }
      b.append(sep.equals("{") ? "{}" : "}");
    } else if (v instanceof Collection) {
      String sep = "[";
      for (Object o : (Collection<?>) v) {
        b.append(sep);
        sep = ",";
        write(o, b);
      }
      b.append(sep.equals("[") ? "[]" : "]");
    } else if (v instanceof String) {
      quote((String) v, b);
    } else {
      b.append(v); // Number, Boolean, null
    }
  }

  private static void quote(String s, StringBuilder b) {
    b.append('"');
    for (char c : s.toCharArray()) {
      if (c == '"' || c == '\\') b.append('\\').append(c);
      else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
      else b.append(c);
    }
    b.append('"');
  }
}
