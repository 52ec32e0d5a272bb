/*
 * Returns a JVM system property's value, or an empty string when it is unset.
 */
package com.alvolor.app.crypto

object CryptoHelper {
    @JvmStatic
    fun getApiSecret(): String = System.getProperty("alvolor.api.secret") ?: ""
}
