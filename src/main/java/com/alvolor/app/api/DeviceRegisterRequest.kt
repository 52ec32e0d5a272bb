/*
 * Body for registerDevice; os_type defaults to "Android" unless given explicitly.
 */
package com.alvolor.app.api

data class DeviceRegisterRequest(val device_id: String, val os_type: String = "Android")
