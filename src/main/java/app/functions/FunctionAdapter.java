/*
 * Gathers many small callbacks into one class: an int kind, fixed at construction, picks the
 * branch taken by test, call, call_2, apply, c and run, while a(JsonReader) and onSuccess act the
 * same for every kind. Kinds a method does not list fall to its default branch. Most branches cast
 * their argument to one expected type, so a wrong type throws ClassCastException. The static
 * fields supply one preset instance per kind, and run() under kind 6 sets the static flag o_2.j.
 */
package app.functions;

import a6.e_2;

import ae.d_2;

import android.text.TextUtils;
import android.util.JsonReader;

import com.google.android.datatransport.c_2;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.c0_2$a;
import com.google.firebase.inappmessaging.internal.e0_2;
import com.google.firebase.inappmessaging.internal.o_2;
import com.raldarel.android.senukai.data.models.response.advert.AdvertItemList;
import com.raldarel.android.senukai.data.models.response.advert.ResourceItem;
import com.raldarel.android.senukai.data.models.response.checkout.ShippingMethod;
import com.raldarel.android.senukai.data.models.response.filters.Filter;
import com.raldarel.android.senukai.data.models.response.filters.Filters;
import com.raldarel.android.senukai.data.models.response.filters.Option;
import com.raldarel.android.senukai.utils.stream.functions.Func1;
import com.raldarel.android.senukai.utils.stream.functions.Func2;

import app.functions.b_2;

import ie.i_2;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

import vd.h_2;

public final class FunctionAdapter implements b_2.a_2,
        c_2, m8.c_2.a_2.a_3,
        e_2, ae.a_2, ae.c_2, d_2,
        com.google.android.gms.tasks.b_2,
        lg.b_2,
        Func1, Func2 {

    // Selects which of the merged functions this instance performs.
    public final int kind;

    @Override
    public boolean test(Object object) {
        return switch (kind) {
            case 14 -> {
                boolean candidate = (Boolean) object;
                yield !candidate;
            }
            case 15 -> {
                InstallationIdResult result = (InstallationIdResult) object;
                yield !TextUtils.isEmpty(result.b()) && !TextUtils.isEmpty(result.c().a());
            }
            default -> {
                boolean candidate = (Boolean) object;
                yield !candidate;
            }
        };
    }

    @Override
    public void call(Object object) {
        switch (kind) {
            case 21 -> Timber.e((Throwable) object);
            case 25 -> ((Option) object).clear();
            default -> ((Filter) object).clear();
        }
    }

    @Override
    public Object a(JsonReader reader) {
        return b_2.a(reader);
    }

    @Override
    public Object call_2(Object param) {
        return switch (kind) {
            case 22 -> ((ResourceItem) param).getImageUrl();
            case 23 -> ((AdvertItemList) param).getName();
            case 24 -> ((ShippingMethod) param).isAvailable();
            case 26 -> Filter.convertOption((Option) param);
            case 27 -> Filters.transformFilter((Filter) param);
            default -> Filters.convertFilter((Filter) param);
        };
    }

    @Override
    public void onSuccess(Object object) {
        e0_2.b("Starting InAppMessaging runtime with Installation ID " +
                (String) object);
    }

    @Override
    public com.google.android.gms.tasks.c_2 c(Object object) {
        return switch (kind) {
            case 19 -> {
                com.google.firebase.remoteconfig.internal.b_2 result =
                        (com.google.firebase.remoteconfig.internal.b_2) object;
                yield com.google.android.gms.tasks.d_2.e(null);
            }
            default -> {
                com.google.firebase.remoteconfig.internal.c_2.a_2 result =
                        (com.google.firebase.remoteconfig.internal.c_2.a_2) object;
                yield com.google.android.gms.tasks.d_2.e(null);
            }
        };
    }

    @Override
    public Object apply(Object param) {
        return switch (kind) {
            case 1 -> {
                CrashlyticsReport report = (CrashlyticsReport) param;
                // Serializes the report through g8.a_2.b.h and encodes the resulting string as
                // UTF-8 bytes.
                yield g8.a_2.b.h(report).getBytes(Charset.forName("UTF-8"));
            }
            case 7 -> ((ua.b_2) param).H();
            case 8 -> {
                List list = (List) param;
                int i = ce.b_2.a;
                // Rejects a null list with a NullPointerException carrying "source is null" before
                // it is wrapped in i_2.
                Objects.requireNonNull(list, "source is null");
                yield new i_2(list);
            }
            case 9 -> ((ua.a_2) param).I();
            case 10 -> {
                ta.c_2 message = (ta.c_2) param;
                // The message's K() value is mapped by g.h_2.z to an index into the c0_2$a.a
                // lookup table; entries 1 to 4 wrap the message through h_2.k, and any other entry
                // is logged and replaced by he.d_2.d.
                h_2 filtered = switch (c0_2$a.a[g.h_2.z(message.G().K())]) {
                    case 1, 2, 3, 4 -> h_2.k(message);
                    default -> {
                        e0_2.a("Filtering non-displayable message");
                        yield he.d_2.d;
                    }
                };
                yield filtered;
            }
            case 13 -> {
                Throwable throwable = (Throwable) param;
                // The throwable is discarded; kind 13 always yields fe.b_2.d.
                yield fe.b_2.d;
            }
            // Passes the bytes through unchanged; the cast only checks the type.
            case 17 -> (byte[]) param;
            default -> ((pa.i_2) param).n();
        };
    }

    @Override
    public void run() {
        // Kinds 4, 5 and the default only log; kind 6 instead sets the static o_2.j to true
        // without logging.
        switch (kind) {
            case 4 -> e0_2.a("Impression store write success");
            case 5 -> e0_2.a("Rate limiter client write success");
            case 6 -> o_2.j = true;
            default -> e0_2.a("Wrote to cache");
        }
    }

    /**
     * Any int is accepted; a kind that no switch lists behaves as the default branch in every
     * method that switches on kind.
     */
    public FunctionAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * One preset instance per kind from 0 to 29, each holding only its kind. For example, kind 0
     * through apply calls pa.i_2.n() and through call clears a Filter, both by default branches.
     */
    public static final FunctionAdapter unwrapMessage = new FunctionAdapter(0);
    public static final FunctionAdapter encodeReport = new FunctionAdapter(1);
    public static final FunctionAdapter wrapList = new FunctionAdapter(2);
    public static final FunctionAdapter unwrapPayload = new FunctionAdapter(3);
    public static final FunctionAdapter filterMessage = new FunctionAdapter(4);
    public static final FunctionAdapter logImpression = new FunctionAdapter(5);
    public static final FunctionAdapter logRateLimit = new FunctionAdapter(6);
    public static final FunctionAdapter markRuntimeStarted = new FunctionAdapter(7);
    public static final FunctionAdapter logCacheWrite = new FunctionAdapter(8);
    public static final FunctionAdapter checkEmptyId = new FunctionAdapter(9);
    public static final FunctionAdapter checkDisplayable = new FunctionAdapter(10);
    public static final FunctionAdapter checkBoolean = new FunctionAdapter(11);
    public static final FunctionAdapter checkFalse = new FunctionAdapter(12);
    public static final FunctionAdapter extractImageUrl = new FunctionAdapter(13);
    public static final FunctionAdapter extractName = new FunctionAdapter(14);
    public static final FunctionAdapter extractAvailable = new FunctionAdapter(15);
    public static final FunctionAdapter parseFilter = new FunctionAdapter(16);
    public static final FunctionAdapter parseFilters = new FunctionAdapter(17);
    public static final FunctionAdapter parseFilterOptions = new FunctionAdapter(18);
    public static final FunctionAdapter logThrowable = new FunctionAdapter(19);
    public static final FunctionAdapter clearOption = new FunctionAdapter(20);
    public static final FunctionAdapter clearFilter = new FunctionAdapter(21);
    public static final FunctionAdapter unwrapBytes = new FunctionAdapter(22);
    public static final FunctionAdapter asTask = new FunctionAdapter(23);
    public static final FunctionAdapter ignoreOptionTask = new FunctionAdapter(24);
    public static final FunctionAdapter readJson = new FunctionAdapter(25);
    public static final FunctionAdapter noopTask = new FunctionAdapter(26);
    public static final FunctionAdapter toSuccess = new FunctionAdapter(27);
    public static final FunctionAdapter toFailure = new FunctionAdapter(28);
    public static final FunctionAdapter toEmpty = new FunctionAdapter(29);
}
