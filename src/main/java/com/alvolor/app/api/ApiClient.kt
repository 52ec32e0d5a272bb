/*
 * Builds one shared Retrofit ApiService whose OkHttp client adds X-Timestamp and X-Signature
 * headers to every request. The interceptor signs each request with hmacSha256, using the secret
 * from CryptoHelper. The instance is created lazily on first access, and at that moment the
 * alvolor.api.url system property is read to override BASE_URL.
 */
package com.alvolor.app.api

import com.alvolor.app.crypto.CryptoHelper
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object ApiClient {

    private const val BASE_URL = "https://api.vpn-service.example/"

    // Signs every request with an HMAC-SHA256 of method, path and Unix timestamp
    private val authInterceptor = Interceptor { chain ->
        val request = chain.request()
        // Whole Unix seconds, so the server must compare timestamps in seconds.
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val method = request.method
        val path = request.url.encodedPath
        // The parts are joined with no separator, e.g. "GET" + "/api/config" + seconds; the query
        // string and body are not covered.
        val signatureData = "$method$path$timestamp"
        val signature = hmacSha256(signatureData, CryptoHelper.getApiSecret())

        val newRequest = request.newBuilder()
            .header("X-Timestamp", timestamp)
            .header("X-Signature", signature)
            .build()
        chain.proceed(newRequest)
    }

    private val certificatePinner = CertificatePinner.Builder()
        .build()

    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .certificatePinner(certificatePinner)
        .connectTimeout(30, TimeUnit.SECONDS)
        .build()

    private fun hmacSha256(message: String, key: String): String {
        val sha256Hmac = Mac.getInstance("HmacSHA256")
        val secretKey = SecretKeySpec(key.toByteArray(), "HmacSHA256")
        sha256Hmac.init(secretKey)
        // The 32 MAC bytes become 64 lowercase hex characters; %02x keeps leading zeros, e.g. 0x0a
        // gives "0a".
        return sha256Hmac.doFinal(message.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    val instance: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("alvolor.api.url", BASE_URL))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
