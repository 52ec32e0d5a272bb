/*
 * Email and password body sent to the login endpoint.
 */
package com.alvolor.app.api

data class LoginRequest(val email: String, val password: String)
