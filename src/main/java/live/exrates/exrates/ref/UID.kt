package live.exrates.exrates.ref

/**
 * Held by the chat and asset screens; they create it and call nothing on it.
 */
class UID
