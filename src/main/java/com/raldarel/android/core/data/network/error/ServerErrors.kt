package com.raldarel.android.core.data.network.error

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import retrofit2.HttpException

/** One error the shop names: what it is about (a form field, or null) and its text. */
data class ServerError(val context: String?, val message: String)

/** Runs a shop call; an answer with an error status is thrown as FromServerErrors. */
suspend fun <T> fromServer(call: suspend () -> T): T =
    try {
        call()
    } catch (e: HttpException) {
        throw e.toServerErrors()
    }

/**
 * The shop answers errors as {"error": "text"}, {"error": {"field": ["text", ...]}} or
 * {"error_message": "text"}; the first text is the message.
 */
fun HttpException.toServerErrors(): FromServerErrors {
    val body = runCatching { JsonParser.parseString(response()?.errorBody()?.string()) as JsonObject }.getOrNull()
    val error = body?.get("error")
    val errors = ArrayList<ServerError>()
    when {
        error is JsonObject -> error.entrySet().forEach { (field, texts) ->
            (if (texts.isJsonArray) texts.asJsonArray.toList() else listOf(texts)).forEach { errors += ServerError(field, it.asString) }
        }
        error?.isJsonPrimitive == true -> errors += ServerError(null, error.asString)
        body?.get("error_message")?.isJsonPrimitive == true -> errors += ServerError(null, body["error_message"].asString)
    }
    return FromServerErrors(code(), errors.firstOrNull()?.message ?: message(), errors)
}
