/*
 * Checks that ExceptionParseInterceptor, installed alone in a bare OkHttpClient, throws a typed
 * AbstractException subclass when a ShopServer answers with an error. A missing product gives a
 * NotFoundException that is not retryable. A request to /v1/me.json with no token gives an
 * UnauthorizedException. An invalid registration POST gives an UnprocessableException whose field
 * errors reach onMapArrayError. The call helper executes a request and returns the thrown
 * exception, failing the test if a response comes back instead.
 */
package com.raldarel.android.senukai.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Application;

import com.raldarel.android.senukai.services.error.exceptions.AbstractException;
import com.raldarel.android.senukai.services.error.exceptions.NotFoundException;
import com.raldarel.android.senukai.services.error.exceptions.UnauthorizedException;
import com.raldarel.android.senukai.services.error.exceptions.UnprocessableException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;

/** The stand-in shop's error answers become the typed exceptions the repositories handle. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionParseInterceptorTest {
    private ShopServer server;
    private OkHttpClient client;

    @Before public void setUp() throws IOException {
        server = ShopServer.start(0);
        // Only this interceptor is added, so any exception comes from it and not from the header
        // or retry interceptors in the app's graph.
        client = new OkHttpClient.Builder().addInterceptor(new ExceptionParseInterceptor()).build();
    }

    @After public void tearDown() {
        server.stop();
    }

    /**
     * fail throws an AssertionError, which the catch does not take, so the return after it is
     * never reached; only an AbstractException thrown by execute() is returned.
     */
    private AbstractException call(Request request) throws IOException {
        // try-with-resources closes the response if one arrives before the test fails.
        try (Response response = client.newCall(request).execute()) {
            fail("expected an error, got " + response.code());
            return null;
        } catch (AbstractException e) {
            return e;
        }
    }

    @Test public void unknownProductIsNotFound() throws IOException {
        AbstractException e = call(new Request.Builder().url(server.url() + "v2/products/999999.json").build());
        assertEquals(NotFoundException.class, e.getClass());
        assertFalse(e.isRetryable());
    }

    @Test public void meWithoutTokenIsUnauthorized() throws IOException {
        AbstractException e = call(new Request.Builder().url(server.url() + "v1/me.json").build());
        assertEquals(UnauthorizedException.class, e.getClass());
    }

    @Test public void invalidRegistrationMapsFieldErrors() throws IOException {
        // The malformed address is what should draw a field error under the key email.
        FormBody body = new FormBody.Builder().add("client_id", "YOUR_CLIENT_ID")
                .add("email", "not-an-email").build();
        AbstractException e = call(new Request.Builder().url(server.url() + "v1/users.json").post(body).build());
        assertEquals(UnprocessableException.class, e.getClass());
        Map<String, String[]> errors = new HashMap<>();
        // parseError hands the parsed error to the listener; only onMapArrayError keeps anything,
        // copying the field-to-messages map.
        e.parseError(new com.raldarel.android.senukai.services.error.ErrorMapper.ErrorMapListener() {
            @Override public void onMapArrayError(Map<String, String[]> map) { errors.putAll(map); }
            @Override public void onMapObjectError(Map<String, String> map) { }
            @Override public void onSimpleError(com.raldarel.android.senukai.services.error.Error error) { }
            @Override public void onUnknownError(Object object) { }
        });
        assertFalse(errors.isEmpty());
        // Exactly one message is expected under email; a missing key would make get return null
        // and throw here.
        assertEquals(1, errors.get("email").length);
    }
}
