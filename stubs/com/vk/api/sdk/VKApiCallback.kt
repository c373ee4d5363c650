// Stand-in for the VK SDK's VKApiCallback (not served here): how a VK request reports its result.
package com.vk.api.sdk

interface VKApiCallback<in T> {
    fun success(result: T)
    fun fail(error: Exception)
}
