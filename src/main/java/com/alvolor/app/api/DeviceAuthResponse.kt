/*
 * Result of registerDevice: an access token, its type and a new-user flag.
 */
package com.alvolor.app.api

data class DeviceAuthResponse(val access_token: String, val token_type: String = "bearer", val is_new_user: Boolean)
