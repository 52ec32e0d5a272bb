/*
 * Body carrying a single code, used by codeLogin and linkAccount.
 */
package com.alvolor.app.api

data class CodeLoginRequest(val code: String)
