// Stand-in for the app's API server (which can't be had), written from the app's requests: the chats.
package api;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Users' chats: members (status "0" invited, "1" member; the owner is a member), messages (text, or a file's
 * name with its content) and what each member has read. Texts, names and contents come sealed with the chat
 * key and are kept and returned as they came. A new message is pushed to the other members whose device sent a
 * push token (PUSHES).
 */
public final class Chats {
  /** What the server hands to the push service, oldest first: "to" (the user's push token), "title", "body", "data". */
  public static final List<Map<String, Object>> PUSHES = new CopyOnWriteArrayList<>();
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  private static final long INVITE_SECONDS = 86400;

  private final ApiServer api;
  private final Map<String, Chat> chats = new LinkedHashMap<>();
  private long lastId;

  private static final class Chat {
    String id, name, owner;
    long activity;
    final Map<String, Member> members = new LinkedHashMap<>();
    final List<Map<String, String>> messages = new ArrayList<>();
  }

  private static final class Member {
    String status;
    String contact = "";
    long read;

    Member(String status, long read) {
      this.status = status;
      this.read = read;
    }
  }

  /** A refused request: its status is the reply's. */
  private static final class Refused extends RuntimeException {
    Refused(String status) {
      super(status, null, false, false);
    }
  }

  private Chats(ApiServer api) {
    this.api = api;
  }

  static void register(ApiServer api) {
    PUSHES.clear();
    Chats c = new Chats(api);
    c.put("chat_get_all", c::list);
    c.put("chat_add", c::add);
    c.put("chat_rename", c::rename);
    c.put("chat_user_add", c::userAdd);
    c.put("chat_user_invite", c::userInvite);
    c.put("chat_user_join", c::userJoin);
    c.put("chat_user_leave", c::userLeave);
    c.put("chat_user_get_all", c::users);
    c.put("chat_user_rename", c::userRename);
    c.put("chat_user_delete", c::userDelete);
    c.put("chat_message_send", c::send);
    c.put("chat_message_get", c::messages);
    c.put("chat_messages_read", c::read);
    c.put("chat_download_file", c::download);
    c.put("chat_message_delete", c::deleteMessage);
  }

  private void put(String action, Function<Map<String, Object>, Map<String, Object>> f) {
    api.actions.put(action, req -> {
      synchronized (this) {
        try {
          return f.apply(req);
        } catch (Refused r) {
          Map<String, Object> reply = new LinkedHashMap<>();
          reply.put("status", r.getMessage());
          if (action.equals("chat_message_get")) reply.put("count_members_of_chat", "0");
          return reply;
        }
      }
    });
  }

  private static Map<String, Object> ok() {
    return status("OK");
  }

  private static Map<String, Object> status(String status) {
    Map<String, Object> reply = new LinkedHashMap<>();
    reply.put("status", status);
    return reply;
  }

  /** The user's shown name: the e-mail, or "User <id>" before there is one. */
  private String name(String userId) {
    Map<String, String> u = api.users.get(userId);
    return u == null || u.get("email").isEmpty() ? "User " + userId : u.get("email");
  }

  private static String text(Map<String, Object> req, String field) {
    String v = ApiServer.str(req, field).trim();
    if (v.isEmpty()) throw new Refused("NO_DATA");
    return v;
  }

  /** The request's chat, where the user is a member (any status, or "1" when joined is set). */
  private Chat chat(Map<String, Object> req, boolean joined) {
    Chat c = chats.get(ApiServer.str(req, "chat_id"));
    Member m = c == null ? null : c.members.get(ApiServer.str(req, "user_id"));
    if (m == null || (joined && !m.status.equals("1"))) throw new Refused("NO_CHAT");
    return c;
  }

  private Chat owned(Map<String, Object> req) {
    Chat c = chat(req, true);
    if (!c.owner.equals(ApiServer.str(req, "user_id"))) throw new Refused("NO_ACCESS");
    return c;
  }

  private static long lastMessage(Chat c) {
    return c.messages.isEmpty() ? 0 : Long.parseLong(c.messages.get(c.messages.size() - 1).get("id"));
  }

  /** chat_get_all: the user's chats, latest activity first, each with its last message and unread count. */
  private Map<String, Object> list(Map<String, Object> req) {
    String user = ApiServer.str(req, "user_id");
    List<Chat> mine = new ArrayList<>();
    for (Chat c : chats.values()) if (c.members.containsKey(user)) mine.add(c);
    mine.sort((a, b) -> Long.compare(b.activity, a.activity));
    List<Object> rows = new ArrayList<>();
    for (Chat c : mine) {
      Member m = c.members.get(user);
      long unread = 0;
      if (m.status.equals("1")) {
        for (Map<String, String> msg : c.messages) {
          if (Long.parseLong(msg.get("id")) > m.read && !msg.get("sender_user_id").equals(user)) unread++;
        }
      }
      Map<String, String> last = c.messages.isEmpty() || !m.status.equals("1") ? Map.of() : c.messages.get(c.messages.size() - 1);
      Map<String, Object> row = new LinkedHashMap<>();
      row.put("id", c.id);
      row.put("title", c.name);
      row.put("subtitle", last.isEmpty() ? "" : name(last.get("sender_user_id")));
      row.put("last_message", last.getOrDefault("message", ""));
      row.put("dt", last.getOrDefault("dt_create", ""));
      row.put("count_no_read", String.valueOf(unread));
      row.put("user_status", m.status);
      row.put("unread_messages", String.valueOf(unread));
      row.put("owner_id", c.owner);
      row.put("type", last.getOrDefault("type", ""));
      rows.add(row);
    }
    return ApiServer.ok(rows);
  }

  /** chat_add: a new chat named name, owned by the user. */
  private Map<String, Object> add(Map<String, Object> req) {
    String user = ApiServer.str(req, "user_id");
    if (!api.users.containsKey(user)) throw new Refused("NO_USER");
    Chat c = new Chat();
    c.id = String.valueOf(++lastId);
    c.name = text(req, "name");
    c.owner = user;
    c.activity = lastId;
    c.members.put(user, new Member("1", 0));
    chats.put(c.id, c);
    return ApiServer.ok(Map.of("chat_id", c.id));
  }

  private Map<String, Object> rename(Map<String, Object> req) {
    owned(req).name = text(req, "name");
    return ok();
  }

  /** chat_user_add: invites the user whose e-mail (or id) is user_add_login. */
  private Map<String, Object> userAdd(Map<String, Object> req) {
    Chat c = owned(req);
    String login = text(req, "user_add_login");
    for (Map<String, String> u : api.users.values()) {
      if (u.get("user_id").equals(login) || u.get("email").equalsIgnoreCase(login)) {
        if (c.members.containsKey(u.get("user_id"))) return status("USER_EXIST");
        c.members.put(u.get("user_id"), new Member("0", 0));
        return ok();
      }
    }
    return status("NO_USER");
  }

  /** chat_user_invite: an invited user accepts ("true") or declines. */
  private Map<String, Object> userInvite(Map<String, Object> req) {
    Chat c = chat(req, false);
    String user = ApiServer.str(req, "user_id");
    if (!c.members.get(user).status.equals("0")) return status("USER_EXIST");
    if (ApiServer.str(req, "accept").equals("true")) c.members.put(user, new Member("1", lastMessage(c)));
    else c.members.remove(user);
    return ok();
  }

  /** chat_user_join: the invitation QR's chat, code (MD5 hex of "invite_<chat>_<d>") and d (seconds, a day valid). */
  private Map<String, Object> userJoin(Map<String, Object> req) {
    Chat c = chats.get(ApiServer.str(req, "chat_id"));
    if (c == null) throw new Refused("NO_CHAT");
    String d = text(req, "d");
    String code;
    try {
      byte[] md5 = MessageDigest.getInstance("MD5").digest(("invite_" + c.id + "_" + d).getBytes(StandardCharsets.UTF_8));
      code = new BigInteger(1, md5).toString(16);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    long age = System.currentTimeMillis() / 1000 - Long.parseLong(d);
    if (!code.equals(ApiServer.str(req, "code")) || age < -60 || age > INVITE_SECONDS) return status("WRONG_CODE");
    String user = ApiServer.str(req, "user_id");
    if (!api.users.containsKey(user)) throw new Refused("NO_USER");
    Member m = c.members.get(user);
    if (m != null && m.status.equals("1")) return status("USER_EXIST");
    c.members.put(user, new Member("1", lastMessage(c)));
    return ok();
  }

  /** chat_user_leave: the owner deletes the chat; anyone else leaves it. */
  private Map<String, Object> userLeave(Map<String, Object> req) {
    Chat c = chat(req, false);
    String user = ApiServer.str(req, "user_id");
    if (c.owner.equals(user)) chats.remove(c.id);
    else c.members.remove(user);
    return ok();
  }

  private Map<String, Object> users(Map<String, Object> req) {
    Chat c = chat(req, true);
    List<Object> rows = new ArrayList<>();
    for (Map.Entry<String, Member> e : c.members.entrySet()) {
      Map<String, String> u = api.users.get(e.getKey());
      Map<String, Object> row = new LinkedHashMap<>();
      row.put("id", e.getKey());
      row.put("username", name(e.getKey()));
      row.put("email", u == null ? "" : u.get("email"));
      row.put("status", e.getValue().status);
      row.put("username_contact", e.getValue().contact);
      rows.add(row);
    }
    return ApiServer.ok(rows);
  }

  /** chat_user_rename: the name members see for chat_user_id. */
  private Map<String, Object> userRename(Map<String, Object> req) {
    Member m = chat(req, true).members.get(ApiServer.str(req, "chat_user_id"));
    if (m == null) throw new Refused("NO_USER");
    m.contact = text(req, "name");
    return ok();
  }

  /** chat_user_delete: the owner removes a member (not the owner). */
  private Map<String, Object> userDelete(Map<String, Object> req) {
    Chat c = owned(req);
    String target = ApiServer.str(req, "chat_user_id");
    if (target.equals(c.owner) || c.members.remove(target) == null) throw new Refused("NO_USER");
    return ok();
  }

  /** chat_message_send: a text ("msg"), or an image's / file's name with its content; pushed to the others. */
  private Map<String, Object> send(Map<String, Object> req) {
    Chat c = chat(req, true);
    String user = ApiServer.str(req, "user_id");
    String type = ApiServer.str(req, "type").isEmpty() ? "msg" : ApiServer.str(req, "type");
    if (!List.of("msg", "image", "file").contains(type)) throw new Refused("NO_DATA");
    Map<String, String> msg = new LinkedHashMap<>();
    msg.put("id", String.valueOf(++lastId));
    msg.put("sender_user_id", user);
    msg.put("message", text(req, "message"));
    msg.put("type", type);
    msg.put("file", type.equals("msg") ? "" : text(req, "file"));
    msg.put("dt_create", LocalDateTime.now().format(TIME));
    c.messages.add(msg);
    c.activity = lastId;
    c.members.get(user).read = lastId;
    for (Map.Entry<String, Member> e : c.members.entrySet()) {
      String token = api.tokens.get(e.getKey());
      if (e.getKey().equals(user) || !e.getValue().status.equals("1") || token == null) continue;
      Map<String, String> data = new LinkedHashMap<>();
      data.put("type_notif", "CHAT_NEW_MESSAGE");
      data.put("message_id", msg.get("id"));
      data.put("type", type);
      data.put("sender_id", user);
      data.put("chat_id", c.id);
      data.put("sender_date", msg.get("dt_create"));
      data.put("sender_name", name(user));
      data.put("sender_message", msg.get("message"));
      Map<String, Object> push = new LinkedHashMap<>();
      push.put("to", token);
      push.put("title", c.name);
      push.put("body", name(user));
      push.put("data", data);
      PUSHES.add(push);
    }
    Map<String, Object> reply = ok();
    reply.put("message_id", msg.get("id"));
    return reply;
  }

  /** chat_message_get: the messages, newest first (without file contents), and the member count; all read. */
  private Map<String, Object> messages(Map<String, Object> req) {
    Chat c = chat(req, true);
    c.members.get(ApiServer.str(req, "user_id")).read = lastMessage(c);
    List<Object> rows = new ArrayList<>();
    for (int i = c.messages.size() - 1; i >= 0; i--) {
      Map<String, String> msg = c.messages.get(i);
      Map<String, Object> row = new LinkedHashMap<>();
      row.put("id", msg.get("id"));
      row.put("sender_user_id", msg.get("sender_user_id"));
      row.put("login", name(msg.get("sender_user_id")));
      Map<String, String> u = api.users.get(msg.get("sender_user_id"));
      row.put("email", u == null ? "" : u.get("email"));
      row.put("message", msg.get("message"));
      row.put("dt_create", msg.get("dt_create"));
      row.put("type", msg.get("type"));
      rows.add(row);
    }
    long joined = c.members.values().stream().filter(m -> m.status.equals("1")).count();
    Map<String, Object> reply = ApiServer.ok(rows);
    reply.put("count_members_of_chat", String.valueOf(joined));
    return reply;
  }

  private Map<String, Object> read(Map<String, Object> req) {
    Chat c = chat(req, true);
    c.members.get(ApiServer.str(req, "user_id")).read = lastMessage(c);
    return ok();
  }

  private Map<String, String> message(Chat c, Map<String, Object> req) {
    for (Map<String, String> msg : c.messages) if (msg.get("id").equals(ApiServer.str(req, "message_id"))) return msg;
    throw new Refused("NO_MESSAGE");
  }

  private Map<String, Object> download(Map<String, Object> req) {
    Map<String, String> msg = message(chat(req, true), req);
    if (msg.get("file").isEmpty()) throw new Refused("NO_FILE");
    Map<String, Object> reply = ok();
    reply.put("file", msg.get("file"));
    return reply;
  }

  /** chat_message_delete: the sender deletes a message of theirs. */
  private Map<String, Object> deleteMessage(Map<String, Object> req) {
    Chat c = chat(req, true);
    Map<String, String> msg = message(c, req);
    if (!msg.get("sender_user_id").equals(ApiServer.str(req, "user_id"))) throw new Refused("NO_ACCESS");
    c.messages.remove(msg);
    return ok();
  }
}
