/*
 * Traffic counters in bytes from getUsage; email, expiry and is_linked may be absent.
 */
package com.alvolor.app.api

data class UsageResponse(
    val traffic_used_bytes: Long,
    val traffic_limit_bytes: Long,
    val is_premium: Boolean,
    val remaining_bytes: Long,
    val email: String? = null,
    val expires_at: String? = null,
    val is_linked: Boolean = false
)
