/*
 * Wraps the single encrypted_link string nested inside VpnConfigResponse.
 */
package com.alvolor.app.api

data class SingboxConfig(val encrypted_link: String)
