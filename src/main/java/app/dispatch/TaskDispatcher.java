/*
 * Wraps one target object together with an int kind, and lets that single instance stand in for
 * many small callback interfaces. Each constructor stores its argument and fixes the kind. Each
 * interface method casts the target back to the type that kind implies and calls into it. Methods
 * that serve several kinds switch on kind, and the default label shares a branch with one named
 * kind. Methods that serve one kind ignore kind entirely. The largest branch, kind 0 of apply,
 * sends a gzip-compressed JSON POST and turns every outcome into a status response: success,
 * redirect, HTTP error, or connection and encoding failure.
 */
package app.dispatch;

import callbacks.SuccessCallback;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.core.util.Pair;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.k_2;
import com.google.android.datatransport.runtime.scheduling.persistence.l_2;
import com.google.android.datatransport.runtime.scheduling.persistence.n_2;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.j0_2;
import com.google.firebase.crashlytics.internal.common.n0_2;
import com.google.firebase.inappmessaging.internal.f0_2;
import com.google.firebase.inappmessaging.internal.g0_2;
import com.google.firebase.inappmessaging.internal.j_2;
import com.google.firebase.inappmessaging.internal.o_2;
import com.google.firebase.inappmessaging.internal.p0_2;
import com.google.firebase.inappmessaging.internal.r0_2;
import com.google.firebase.inappmessaging.model.h_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.models.response.advert.AdvertBase;
import com.raldarel.android.senukai.data.models.response.ar.ARPromoList;
import com.raldarel.android.senukai.data.models.response.oauth.OAuth;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.data.models.response.search.SearchControl;
import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.data.repository.BaseRepository;
import com.raldarel.android.senukai.data.repository.OrderRepository;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.data.repository.SearchRepository;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.services.MobileOAuth;
import com.raldarel.android.senukai.services.authentication.FacebookAuthenticator;
import com.raldarel.android.senukai.services.authentication.GoogleAuthenticator;
import com.raldarel.android.senukai.services.retry.RetryUnauthorized;
import com.raldarel.android.senukai.ui.account.password.PasswordRemindPresenter;
import com.raldarel.android.senukai.ui.account.profile.PersonalInfoEditPresenter;
import com.raldarel.android.senukai.ui.account.profile.PrivacyFragment;
import com.raldarel.android.senukai.ui.account.registration.RegistrationPresenter;
import com.raldarel.android.senukai.ui.advert.AdvertPresenter;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.stream.functions.Func1;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import rx.RxConsumer;

import reactive.CompletableOnSubscribe;
import reactive.SingleEmitter;

/**
 * Every field is final, so an instance never changes after construction. Passing it where an
 * interface is expected only works if the constructor used matches the branch that method takes;
 * otherwise the cast inside throws ClassCastException.
 */
public final class TaskDispatcher implements retry.Retries.Function, l_2.d_2, inject.Deferred.DeferredHandler, com.google.android.gms.tasks.a_2, com.raldarel.android.senukai.utils.dispatcher.Action, SuccessCallback, functions.Function, CompletableOnSubscribe, g0_2.b_2, callbacks.FailureCallback, com.google.android.gms.tasks.b_2, rx.Consumer, Func1, guard.CriticalSection, BaseRepository.Func, RxConsumer, dialogs.MaterialDialog.SingleButtonCallback {

    // selects which of the wrapped calls runs for the target
    public final int kind;
    /**
     * Typed as Object, so the only link between the value stored here and the cast applied later
     * is the kind recorded beside it.
     */
    public final Object target;

    /**
     * The thirty constructors give thirty distinct kinds, 0 through 29. Kind 17 is read only by
     * callForResult, which passes the Context and an Integer to SearchControl.create.
     */
    public TaskDispatcher(Context target) {
        this.kind = 17;
        this.target = target;
    }

    public TaskDispatcher(Pair target) {
        this.kind = 19;
        this.target = target;
    }

    /**
     * Kind 13 is not switched on anywhere; send always treats the target as this transport.
     */
    public TaskDispatcher(com.google.android.datatransport.d_2 target) {
        this.kind = 13;
        this.target = target;
    }

    public TaskDispatcher(com.google.android.datatransport.runtime.scheduling.jobscheduling.l_2 target) {
        this.kind = 3;
        this.target = target;
    }

    public TaskDispatcher(com.google.android.datatransport.runtime.scheduling.persistence.a_2 target) {
        this.kind = 2;
        this.target = target;
    }

    public TaskDispatcher(com.google.android.datatransport.runtime.scheduling.persistence.b_2 target) {
        this.kind = 1;
        this.target = target;
    }

    public TaskDispatcher(n_2 target) {
        this.kind = 4;
        this.target = target;
    }

    public TaskDispatcher(j0_2 target) {
        this.kind = 6;
        this.target = target;
    }

    public TaskDispatcher(o_2 target) {
        this.kind = 9;
        this.target = target;
    }

    public TaskDispatcher(r0_2 target) {
        this.kind = 11;
        this.target = target;
    }

    public TaskDispatcher(RemoteConfigManager target) {
        this.kind = 14;
        this.target = target;
    }

    public TaskDispatcher(com.google.firebase.remoteconfig.a_2 target) {
        this.kind = 15;
        this.target = target;
    }

    public TaskDispatcher(BaseDispatchPresenter target) {
        this.kind = 16;
        this.target = target;
    }

    public TaskDispatcher(AdvertBase target) {
        this.kind = 29;
        this.target = target;
    }

    public TaskDispatcher(User target) {
        this.kind = 21;
        this.target = target;
    }

    public TaskDispatcher(OrderRepository target) {
        this.kind = 18;
        this.target = target;
    }

    public TaskDispatcher(SearchRepository target) {
        this.kind = 20;
        this.target = target;
    }

    public TaskDispatcher(FacebookAuthenticator target) {
        this.kind = 22;
        this.target = target;
    }

    public TaskDispatcher(GoogleAuthenticator target) {
        this.kind = 23;
        this.target = target;
    }

    public TaskDispatcher(RetryUnauthorized target) {
        this.kind = 24;
        this.target = target;
    }

    public TaskDispatcher(PasswordRemindPresenter target) {
        this.kind = 25;
        this.target = target;
    }

    public TaskDispatcher(PersonalInfoEditPresenter target) {
        this.kind = 26;
        this.target = target;
    }

    public TaskDispatcher(PrivacyFragment target) {
        this.kind = 27;
        this.target = target;
    }

    public TaskDispatcher(RegistrationPresenter target) {
        this.kind = 28;
        this.target = target;
    }

    public TaskDispatcher(CountDownLatch target) {
        this.kind = 7;
        this.target = target;
    }

    public TaskDispatcher(analytics.AnalyticsProxy target) {
        this.kind = 8;
        this.target = target;
    }

    public TaskDispatcher(completable.CompletableSource target) {
        this.kind = 12;
        this.target = target;
    }

    public TaskDispatcher(SingleEmitter target) {
        this.kind = 10;
        this.target = target;
    }

    public TaskDispatcher(CctBackend target) {
        this.kind = 0;
        this.target = target;
    }

    public TaskDispatcher(crashlytics.NativeComponentProxy target) {
        this.kind = 5;
        this.target = target;
    }

    /**
     * Used with kind 12. The emitter is never touched; the body only requires the source's
     * delegate to be non-null and throws NullPointerException otherwise.
     */
    @Override
    public void subscribe(reactive.CompletableEmitter emitter) {
        Objects.requireNonNull(((completable.CompletableSource) this.target).delegate);
    }

    /**
     * Kind 0 performs an HTTP request and kind 11 chains a call. Every other kind, including 19,
     * merges the Pair with the Map through ProductRepository. Any throwable, including checked
     * IOException from the network code, leaves through sneakyThrow unchanged, so the method needs
     * no throws clause.
     */
    @Override
    public Object apply(Object object) {
        try {
            switch (kind) {
                default:
                case 19:
                    return ProductRepository.combineWithPair((Pair) this.target, (Map) object);
                case 0:
                    CctBackend cctBackend = (CctBackend) this.target;
                    CctBackend.Request request = (CctBackend.Request) object;
                    Objects.requireNonNull(cctBackend);
                    logging.Logging.debug("CctTransportBackend", "Making request to: %s", request.url);
                    // Opening the connection sits outside the inner try, so an IOException here is
                    // not mapped to 400 or 500 and propagates to the caller instead.
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend instance.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(cctBackend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically; a 3xx answer is handed back with
                    // its Location so the caller decides whether to retry elsewhere.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.2"));
                    // The body is sent gzip-compressed as JSON, and a gzip-encoded reply is
                    // accepted and unwrapped below.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The key header is added only when the request carries a non-null key;
                    // otherwise the request goes out without it.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Streams are layered as connection output, then gzip, then writer, and closed
                    // innermost first. When an error is already in flight, a failure while closing
                    // is attached to it as suppressed instead of replacing it.
                    try {
                        OutputStream gzipStream;
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            // If wrapping in gzip fails, the raw connection stream is closed
                            // before rethrowing, so it is not left open.
                            gzipStream = new GZIPOutputStream(outputStream);
                        } catch (Throwable openError) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    openError.addSuppressed(closeError);
                                }
                            }
                            throw openError;
                        }
                        try {
                            try {
                                ((json.JsonDataEncoder) cctBackend.dataEncoder).encode(request.body, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                            } catch (Throwable writeError) {
                                try {
                                    gzipStream.close();
                                } catch (Throwable closeError) {
                                    writeError.addSuppressed(closeError);
                                }
                                throw writeError;
                            }
                            // Closing the gzip stream writes the gzip trailer. This has to happen
                            // before the response code is requested, or the server would receive
                            // an incomplete compressed body.
                            gzipStream.close();
                        } catch (Throwable streamError) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    streamError.addSuppressed(closeError);
                                }
                            }
                            throw streamError;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException connectError) {
                        logging.Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
                        return new CctBackend.Response(500, null, 0L);
                    } catch (encoders.EncodingException | IOException encodeError) {
                        logging.Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
                        return new CctBackend.Response(400, null, 0L);
                    }
                    // Reading the status is what makes the request complete; the headers logged
                    // next belong to that response.
                    int statusCode = connection.getResponseCode();
                    logging.Logging.info("CctTransportBackend", "Status Code: " + statusCode);
                    logging.Logging.info("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                    logging.Logging.info("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // Only 301, 302 and 307 count as redirects. For example, a 307 with a Location
                    // header yields a response of (307, that URL, 0), while a 303 falls through to
                    // the non-200 branch.
                    if (statusCode == HttpURLConnection.HTTP_MOVED_PERM || statusCode == HttpURLConnection.HTTP_MOVED_TEMP || statusCode == 307) {
                        String field = connection.getHeaderField("Location");
                        return new CctBackend.Response(statusCode, new URL(field), 0L);
                    } else if (statusCode != HttpURLConnection.HTTP_OK) {
                        return new CctBackend.Response(statusCode, null, 0L);
                    } else {
                        // Decompression applies only when the reply's Content-Encoding is exactly
                        // "gzip"; a missing or different header reads the stream as-is. The
                        // try-with-resources closes the raw stream even if the wrapper was already
                        // closed.
                        try (InputStream inputStream = connection.getInputStream()) {
                            InputStream reader = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                    ? new GZIPInputStream(inputStream)
                                    : inputStream;
                            CctBackend.Response response;
                            try {
                                // On success the response carries status 200, no redirect URL, and
                                // the value b() gives from the parsed LogResponse.
                                long logResponseValue = LogResponse.a(new BufferedReader(new InputStreamReader(reader))).b();
                                response = new CctBackend.Response(statusCode, null, logResponseValue);
                            } catch (Throwable readError) {
                                if (reader != null) {
                                    try {
                                        reader.close();
                                    } catch (Throwable closeError) {
                                        readError.addSuppressed(closeError);
                                    }
                                }
                                throw readError;
                            }
                            if (reader != null) {
                                reader.close();
                            }
                            return response;
                        }
                    }
                // For kind 11, apply yields the value returned by d, not the one returned by b.
                case 11:
                    r0_2 handler = (r0_2) this.target;
                    p0_2 cloudClientResult = (p0_2) object;
                    return handler.a.b(cloudClientResult)
                            .d(new com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2(handler, cloudClientResult));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 5 logs at debug level (3) when the tag allows it, then stores the provided component in
     * the proxy. Every other kind, including 8, stores the provided value into the analytics
     * proxy's connector. In both cases provider.get() is called exactly once.
     */
    @Override
    public void handle(inject.Provider provider) {
        switch (kind) {
            default:
                ((analytics.AnalyticsProxy) this.target).connector.set((analyticsconnector.AnalyticsConnector) provider.get());
                return;
            case 5:
                crashlytics.NativeComponentProxy proxy = (crashlytics.NativeComponentProxy) this.target;
                crashlytics.MissingNativeComponent missing = crashlytics.NativeComponentProxy.missingComponent;
                Objects.requireNonNull(proxy);
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                proxy.component.set((crashlytics.NativeComponent) provider.get());
        }
    }

    /**
     * Used with kind 15; the Void argument is ignored. b() is started on both d and e before they
     * are combined. The continuation receives both original tasks as well, so it can read each
     * result separately.
     */
    @Override
    public com.google.android.gms.tasks.c_2 c(Object object) {
        com.google.firebase.remoteconfig.a_2 remoteConfig = (com.google.firebase.remoteconfig.a_2) this.target;
        Void ignored = (Void) object;
        com.google.android.gms.tasks.c_2<com.google.firebase.remoteconfig.internal.b_2> firstTask = remoteConfig.d.b();
        com.google.android.gms.tasks.c_2<com.google.firebase.remoteconfig.internal.b_2> secondTask = remoteConfig.e.b();
        return com.google.android.gms.tasks.d_2.h(firstTask, secondTask).j(remoteConfig.c, new continuation.ConfigTasksContinuation(remoteConfig, firstTask, secondTask));
    }

    /**
     * Used with kind 20. The cursor is passed through unchanged; this method neither moves nor
     * closes it.
     */
    @Override
    public Object call(Cursor cursor) {
        return SearchRepository.readCursor((SearchRepository) this.target, cursor);
    }

    /**
     * Kinds 21 and 17 have their own branches. Kind 29 and every unmatched kind share the advert
     * branch, so an unmatched target fails on the AdvertBase cast.
     */
    @Override
    public Object callForResult(Object object) {
        switch (kind) {
            default:
            case 29:
                return AdvertPresenter.withPromoList((AdvertBase) this.target, (ARPromoList) object);
            case 21:
                return UserRepository.withOAuth((User) this.target, (MobileOAuth) object);
            case 17:
                return SearchControl.create((Context) this.target, (Integer) object);
        }
    }

    /**
     * Routes one callback value to a static handler chosen by kind. Kinds 28, 26 and 25 treat the
     * value as a Throwable, 24 as OAuth, 23 and 22 as User, 18 as Order, and 16 as Action. Any
     * other kind falls into the 28 branch.
     */
    @Override
    public void call(Object object) {
        switch (kind) {
            default:
            case 28:
                RegistrationPresenter.onError((RegistrationPresenter) this.target, (Throwable) object);
                return;
            case 26:
                PersonalInfoEditPresenter.onError((PersonalInfoEditPresenter) this.target, (Throwable) object);
                return;
            case 25:
                PasswordRemindPresenter.onError((PasswordRemindPresenter) this.target, (Throwable) object);
                return;
            case 24:
                RetryUnauthorized.onOAuth((RetryUnauthorized) this.target, (OAuth) object);
                return;
            case 23:
                GoogleAuthenticator.onUser((GoogleAuthenticator) this.target, (User) object);
                return;
            case 22:
                FacebookAuthenticator.onUser((FacebookAuthenticator) this.target, (User) object);
                return;
            case 18:
                OrderRepository.onOrder((OrderRepository) this.target, (Order) object);
                return;
            case 16:
                ((BaseDispatchPresenter) this.target).onDispatchAction((Action) object);
                return;
        }
    }

    /**
     * Used with kind 4. Each call asks the target for its writable database again; nothing is
     * cached here.
     */
    @Override
    public Object d() {
        return ((n_2) this.target).getWritableDatabase();
    }

    /**
     * Used with kind 14; the manager and the failure are both handed to the static b.
     */
    @Override
    public void onFailure(Exception exception) {
        RemoteConfigManager.b((RemoteConfigManager) this.target, exception);
    }

    /**
     * Kind 3 and unmatched kinds call c.a with the value 1 once for every TransportContext
     * returned by initializer.b.W(), then return null. With three contexts, for example, a runs
     * three times. Kinds 2 and 1 return their targets' results directly.
     */
    @Override
    public Object execute() {
        switch (kind) {
            default:
            case 3:
                com.google.android.datatransport.runtime.scheduling.jobscheduling.l_2 initializer = (com.google.android.datatransport.runtime.scheduling.jobscheduling.l_2) this.target;
                for (TransportContext context : initializer.b.W()) {
                    initializer.c.a(context, 1);
                }
                return null;
            case 2:
                return ((com.google.android.datatransport.runtime.scheduling.persistence.a_2) this.target).c();
            case 1:
                return ((com.google.android.datatransport.runtime.scheduling.persistence.b_2) this.target).v();
        }
    }

    /**
     * Used with kind 27; both the dialog and the pressed action are forwarded unchanged.
     */
    @Override
    public void onClick(dialogs.MaterialDialog dialog, dialogs.DialogAction action) {
        PrivacyFragment.onDialogClick((PrivacyFragment) this.target, dialog, action);
    }

    /**
     * Kind 7 and unmatched kinds count the latch down once whatever the task's state, so a thread
     * waiting on it is released when the count reaches zero.
     */
    @Override
    public Object g(com.google.android.gms.tasks.c_2 task) {
        switch (kind) {
            default:
            case 7:
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                ExecutorService executorService = n0_2.a;
                countDownLatch.countDown();
                return null;
            case 6:
                // Kind 6: when task.p() is true, task.l() is read as the report, its file is
                // deleted, and TRUE is returned. Otherwise the Throwable from task.k() is logged
                // as a warning and FALSE is returned.
                j0_2 reportSender = (j0_2) this.target;
                Objects.requireNonNull(reportSender);
                if (task.p()) {
                    CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.l();
                    crashlytics.Logger logger = crashlytics.Logger.instance;
                    logger.debug(android.support.v4.media.c_2.a("Crashlytics report successfully enqueued to DataTransport: ")
                            .append(report.d()).toString());
                    File reportFile = report.c();
                    // A failed delete only logs a warning. TRUE is still returned, because the
                    // report was already enqueued, as the debug message states.
                    if (reportFile.delete()) {
                        logger.debug(android.support.v4.media.c_2.a("Deleted report file: ").append(reportFile.getPath())
                                .toString());
                    } else {
                        logger.warning(android.support.v4.media.c_2.a("Crashlytics could not delete report file: ")
                                .append(reportFile.getPath()).toString());
                    }
                    return Boolean.TRUE;
                }
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.k());
                return Boolean.FALSE;
        }
    }

    /**
     * Used with kind 13. The bytes are wrapped via Event.d and passed on with a fixed second
     * argument. The target must also be a k_2 at runtime, or the cast throws.
     */
    public void send(byte[] bytes) {
        com.google.android.datatransport.d_2 transport = (com.google.android.datatransport.d_2) this.target;
        Event event = Event.d(bytes);
        ((k_2) transport).a(event, androidx.constraintlayout.core.state.a_2.s);
    }

    /**
     * Used with kind 10. The target must be the SingleCreate emitter implementation, not just any
     * SingleEmitter.
     */
    @Override
    public void onSuccess(Object obj) {
        single.SingleCreate.Emitter emitter = (single.SingleCreate.Emitter) (SingleEmitter) this.target;
        // Emits at most once. The slot is swapped to DISPOSED, so a later call, or a call after
        // disposal, emits nothing. The second check covers another call that set DISPOSED between
        // get and getAndSet.
        if (emitter.get() != disposal.DisposableHelper.DISPOSED) {
            disposables.Disposable previous = (disposables.Disposable) emitter.getAndSet(disposal.DisposableHelper.DISPOSED);
            disposal.DisposableHelper disposed = disposal.DisposableHelper.DISPOSED;
            if (previous != disposed) {
                try {
                    // A null value is turned into a NullPointerException sent downstream as an
                    // error instead of a success.
                    if (obj == null) {
                        emitter.downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        emitter.downstream.onSuccess(obj);
                    }
                } finally {
                    // The previous disposable is released in finally, so it is disposed even if
                    // downstream throws.
                    if (previous != null) {
                        previous.dispose();
                    }
                }
            }
        }
        // afterSuccess runs on every call, including calls that emitted nothing.
        emitter.afterSuccess();
    }

    /**
     * Used with kind 9. When inAppMessage.b.c is set, the whole logging block is skipped and only
     * the listeners are notified.
     */
    @Override
    public void run() {
        o_2 impressionTask = (o_2) this.target;
        g0_2 loggerClient = impressionTask.f;
        h_2 inAppMessage = impressionTask.h;
        Objects.requireNonNull(loggerClient);
        if (!inAppMessage.b.c) {
            com.google.android.gms.tasks.c_2 id = loggerClient.c.getId();
            id.f(new f0_2(loggerClient, inAppMessage, 1));
            boolean conversion = false;
            // A CARD counts as a conversion only when b returns false for both g and h; b(g) false
            // and b(h) true gives false. MODAL, BANNER and IMAGE_ONLY negate b on their single
            // field. Other types log an error and leave conversion false.
            switch (inAppMessage.a) {
                case CARD:
                    com.google.firebase.inappmessaging.model.e_2 card = (com.google.firebase.inappmessaging.model.e_2) inAppMessage;
                    boolean primaryFails = !loggerClient.b(card.g);
                    boolean secondaryFails = !loggerClient.b(card.h);
                    if (primaryFails && secondaryFails) {
                        conversion = true;
                    }
                    break;
                case MODAL:
                    conversion = !loggerClient.b(((com.google.firebase.inappmessaging.model.i_2) inAppMessage).g);
                    break;
                case BANNER:
                    conversion = !loggerClient.b(((com.google.firebase.inappmessaging.model.b_2) inAppMessage).g);
                    break;
                case IMAGE_ONLY:
                    conversion = !loggerClient.b(((com.google.firebase.inappmessaging.model.g_2) inAppMessage).e);
                    break;
                default:
                    Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
                    break;
            }
            loggerClient.c(inAppMessage, "fiam_impression", conversion);
        }
        // Listeners are notified on every run, whether or not the impression was logged. Each
        // notification is submitted to the j_2.f executor instead of running inline.
        for (j_2.f_2 listener : loggerClient.f.d.values()) {
            j_2.f.execute(new androidx.browser.trusted.c_2(listener, inAppMessage));
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...) and
        // the compiler sees that the branch ends.
        throw (T) thrown;
    }
}
