/*
 * Response of getConfig, nesting the SingboxConfig under the singbox_config key.
 */
package com.alvolor.app.api

data class VpnConfigResponse(val singbox_config: SingboxConfig)
