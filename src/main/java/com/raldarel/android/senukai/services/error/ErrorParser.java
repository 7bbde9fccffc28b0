/*
 * Turns an AbstractException into a ResponseError whose payload shape ErrorMapper later dispatches
 * on. Four client-error subclasses have their saved response body parsed with the shared Gson
 * instance. A 500 keeps the exception itself as payload, and any other type gets
 * UnknownException.CODE with no payload.
 */
package com.raldarel.android.senukai.services.error;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.raldarel.android.senukai.services.error.exceptions.AbstractException;
import com.raldarel.android.senukai.services.error.exceptions.ForbiddenException;
import com.raldarel.android.senukai.services.error.exceptions.InternalServerException;
import com.raldarel.android.senukai.services.error.exceptions.NotFoundException;
import com.raldarel.android.senukai.services.error.exceptions.UnauthorizedException;
import com.raldarel.android.senukai.services.error.exceptions.UnknownException;
import com.raldarel.android.senukai.services.error.exceptions.UnprocessableException;

import java.lang.reflect.Type;
import java.util.Map;

public class ErrorParser {
    public static Gson gson = new Gson();

    private ErrorParser() {
    }

    private static ResponseError handleInternalServerException(AbstractException ex) {
        return new ResponseError(InternalServerException.CODE, ex);
    }

    /**
     * An UnknownException matches no branch, so it and any other subclass yield code 666 with a
     * null payload.
     */
    @NonNull
    public static ResponseError parse(AbstractException ex) {
        if (ex instanceof UnauthorizedException) {
            return parseErrorBody(ex);
        } else if (ex instanceof ForbiddenException) {
            return parseErrorBody(ex);
        } else if (ex instanceof NotFoundException) {
            return parseErrorBody(ex);
        } else if (ex instanceof UnprocessableException) {
            return parseErrorBody(ex);
        } else if (ex instanceof InternalServerException) {
            return handleInternalServerException(ex);
        } else {
            return new ResponseError(UnknownException.CODE, null);
        }
    }

    /**
     * Tries four readings in turn and returns the first non-null one, keeping the exception's own
     * code; a reading that throws is skipped.
     */
    private static ResponseError parseErrorBody(AbstractException ex) {
        String bodyAsString = ex.getResponseBody();
        // An empty body gives null here, so every getAsJsonObject below throws and is swallowed. A
        // body that is not valid JSON leaves it null as well.
        JsonElement body = null;
        try {
            body = gson.fromJson(bodyAsString, JsonElement.class);
        } catch (Exception ignore) {
        }

        Type mapArrayObject = new TypeToken<Map<String, String[]>>() {
        }.getType();
        Type mapObject = new TypeToken<Map<String, String>>() {
        }.getType();
        Type object = new TypeToken<String>() {
        }.getType();

        Object error = null;

        // Example: {"error":{"email":["taken"]}} stops here, while {"error":{"email":"taken"}}
        // throws because a string is not an array, and moves on to the next attempt.
        try {
            error = gson.fromJson(body.getAsJsonObject().getAsJsonObject("error"), mapArrayObject);
            if (error != null) {
                return new ResponseError(ex.getErrorCode(), error);
            }
        } catch (Exception ignore) {
        }

        try {
            error = gson.fromJson(body.getAsJsonObject().getAsJsonObject("error"), mapObject);
            if (error != null) {
                return new ResponseError(ex.getErrorCode(), error);
            }
        } catch (Exception ignore) {
        }

        // A missing "error" member yields null in both tries above, so {"error_message":"Bad"} is
        // read here as the string Bad.
        try {
            error = gson.fromJson(body.getAsJsonObject().getAsJsonPrimitive("error_message"), object);
            if (error != null) {
                return new ResponseError(ex.getErrorCode(), error);
            }
        } catch (Exception ignore) {
        }

        // Reads the whole body as an Error by its type and error fields; this result is returned
        // even when Gson gives null.
        try {
            Error mappedError = gson.fromJson(bodyAsString, Error.class);
            return new ResponseError(ex.getErrorCode(), mappedError);
        } catch (Exception ignore) {
        }

        return new ResponseError(ex.getErrorCode(), null);
    }

}
