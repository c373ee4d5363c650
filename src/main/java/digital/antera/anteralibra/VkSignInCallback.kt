/*
 * Handles the reply to a user request on the VK SDK. For each returned user it builds a JSON
 * profile and passes it to libra.onSignInOnServices with the source "vk". A failure shows the
 * exception text in an error toast.
 */
package digital.antera.anteralibra

import android.content.Context
import android.view.View
import com.vk.api.sdk.VKApiCallback
import com.vk.api.sdk.auth.VKAccessToken
import digital.antera.anteralibra.services.VK.VKUser
import digital.antera.libra.reference.Alert
import org.json.JSONObject

class VkSignInCallback(
    private val token : VKAccessToken,
    private val libra : CoreLibra,
    private val context : Context,
    private val view : View
) : VKApiCallback<List<VKUser>> {
    override fun success(result: List<VKUser>) {
        // The sign-in runs once per user in the list; an empty list starts none.
        for (user in result) {

            // Gender is remapped: VK 2 becomes 1, VK 1 becomes 2, and any other value, including
            // 0, stays 0.
            var gender = 0
            when(user.gender) {
                2 -> gender = 1
                1 -> gender = 2
            }

            val jsonObject = JSONObject()
            // The id and email come from the token rather than from the user, so every user in one
            // result gets the same id and email.
            jsonObject.put("id", token.userId)
            jsonObject.put("email", token.email)
            jsonObject.put("birthday", user.birthday)
            jsonObject.put("name", user.firstName)
            jsonObject.put("surname", user.lastName)
            jsonObject.put("gender", gender)
            jsonObject.put("words","")
            // code is the id read back as a string, so it matches whatever was stored under "id".
            val code = jsonObject.getString("id")
            libra.onSignInOnServices(context, jsonObject, view, "vk", code)
        }
    }
    override fun fail(error: Exception) {
        Alert().ToastError(context, error.toString())
    }
}
