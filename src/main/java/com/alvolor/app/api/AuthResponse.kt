/*
 * Token pair returned by both login endpoints and by account linking.
 */
package com.alvolor.app.api

data class AuthResponse(val access_token: String, val token_type: String)
