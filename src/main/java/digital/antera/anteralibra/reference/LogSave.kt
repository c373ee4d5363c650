/*
 * Declares LogSave, whose toServer method takes an action, context, request URL and user id.
 */
package digital.antera.anteralibra.reference

import android.content.Context

class LogSave {
    fun toServer(action: String, context: Context?, urlRequests: String, user_id: String) {}
}
