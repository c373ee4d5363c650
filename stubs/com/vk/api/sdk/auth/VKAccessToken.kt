// Stand-in for the VK SDK's VKAccessToken (not served here): the signed-in user's id and e-mail that the sign-in callback reads.
package com.vk.api.sdk.auth

class VKAccessToken(val userId: Int, val email: String?)
