/*
 * Declares the backend endpoints as Retrofit suspend functions that ApiClient.instance implements.
 * Login and device registration send only a body, while usage, account linking and config also
 * take the full Authorization header value from the caller. Leading slashes resolve each path
 * against the host root.
 */
package com.alvolor.app.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService {
    @POST("/api/auth/code-login")
    suspend fun codeLogin(@Body request: CodeLoginRequest): AuthResponse

    @POST("/api/device/register")
    suspend fun registerDevice(@Body request: DeviceRegisterRequest): DeviceAuthResponse

    @GET("/api/device/usage")
    suspend fun getUsage(@Header("Authorization") token: String): UsageResponse

    @POST("/api/auth/login")
    suspend fun login(@Body request: LoginRequest): AuthResponse

    @POST("/api/device/link-account")
    suspend fun linkAccount(@Header("Authorization") token: String, @Body request: CodeLoginRequest): AuthResponse

    @GET("/api/config")
    suspend fun getConfig(@Header("Authorization") token: String): VpnConfigResponse
}
