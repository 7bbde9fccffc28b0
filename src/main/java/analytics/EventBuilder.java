/*
 * Fills in an l0_2 value through a fluent builder built on e1_2. Each mutator first runs the same
 * guard: if the inherited flag m is set, it calls j() and clears m. It then passes the l0_2 held
 * in l to one of l0_2's static methods and returns this, so calls can be chained. Getters skip the
 * guard and read l directly, and the two list getters wrap their results so callers cannot change
 * them. Entries come in as ready p0_2 values, as Iterables, or from ParamBuilder and
 * PropertyBuilder, whose n() result is cast before it is stored.
 */
package analytics;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.w0_2;
import java.util.Collections;
import java.util.List;

/**
 * Builder for an l0_2 message. Every mutator first copies the shared message
 * when the builder still points at it, then delegates to the message's static setter.
 */
public final class EventBuilder extends e1_2 {
    /**
     * Seeds the base class with the value from l0_2.y1(). The public constructor at the end of the
     * class passes the same value and does not use its argument.
     */
    private EventBuilder() {
        super(l0_2.y1());
    }

    /**
     * This guard is repeated in every mutator. m is tested and cleared before the static setter
     * runs, so the write goes to whatever l holds after j() returns. The cast throws
     * ClassCastException if l holds any other type.
     */
    public final EventBuilder setTimestampMicros(long value) {
        if (this.m) {
            j();
            // Clearing m here keeps later mutators from calling j() again. If it stayed set, each
            // chained call would repeat j() before its own write.
            this.m = false;
        }
        l0_2.W((l0_2) this.l, value);
        return this;
    }

    public final EventBuilder setSequenceIndex(int i) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.x0((l0_2) this.l, i);
        return this;
    }

    public final EventBuilder setOrigin(String str) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.H0((l0_2) this.l, str);
        return this;
    }

    public final EventBuilder setName(String str) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.L((l0_2) this.l, str);
        return this;
    }

    public final EventBuilder clearReserved() {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2 message = (l0_2) this.l;
        int fieldNumber = l0_2.zza;
        // Not supported: always fails with a NullPointerException.
        throw null;
    }

    public final EventBuilder setDurationMicros(long value) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.H((l0_2) this.l, value);
        return this;
    }

    public final EventBuilder setPreviousTimestamp(long value) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.O((l0_2) this.l, value);
        return this;
    }

    public final EventBuilder setGapMicros(long value) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.A0((l0_2) this.l, value);
        return this;
    }

    /**
     * Replaces the entry at index i with builder.n() cast to g0_2. The cast throws
     * ClassCastException if n() returns another type. This method does no bounds check on i; that
     * is left to l0_2.K.
     */
    public final EventBuilder setParamAt(int i, ParamBuilder builder) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.K((l0_2) this.l, i, (g0_2) builder.n());
        return this;
    }

    public final EventBuilder setPlatform(String str) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.e0((l0_2) this.l, str);
        return this;
    }

    public final EventBuilder setOsVersion(String str) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.a0((l0_2) this.l, str);
        return this;
    }

    public final EventBuilder setStartTimestamp(long value) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.N0((l0_2) this.l, value);
        return this;
    }

    public final EventBuilder setDeviceModel(String str) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.Y((l0_2) this.l, str);
        return this;
    }

    /**
     * The boolean is passed to l0_2.S unchanged.
     */
    public final EventBuilder setTrackingLimited(boolean value) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.S((l0_2) this.l, value);
        return this;
    }

    public final EventBuilder setLanguage(String str) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.G0((l0_2) this.l, str);
        return this;
    }

    /**
     * Goes through the guard like the setters, so a clear also triggers j() when m is set.
     */
    public final EventBuilder clearParams() {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.F0((l0_2) this.l);
        return this;
    }

    public final EventBuilder setEndTimestamp(long value) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.D0((l0_2) this.l, value);
        return this;
    }

    public final EventBuilder setUploadTimestamp(long value) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.B0((l0_2) this.l, value);
        return this;
    }

    public final EventBuilder clearProperties() {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.g0((l0_2) this.l);
        return this;
    }

    /**
     * Reads l without the guard, so it reports the held value as it is, whether or not m is still
     * set.
     */
    public final int getParamCount() {
        return ((l0_2) this.l).g1();
    }

    public final EventBuilder setAppId(String str) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.P0((l0_2) this.l, str);
        return this;
    }

    public final EventBuilder setRetryCount(int i) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.J((l0_2) this.l, i);
        return this;
    }

    public final EventBuilder setDebugEnabled(boolean value) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.b0((l0_2) this.l, value);
        return this;
    }

    public final EventBuilder setConfigTimestamp(long value) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.z0((l0_2) this.l, value);
        return this;
    }

    public final EventBuilder setSdkVersion(int i) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.J0((l0_2) this.l, i);
        return this;
    }

    public final EventBuilder setSessionStart(long value) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.y0((l0_2) this.l, value);
        return this;
    }

    public final EventBuilder clearPlatform() {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.O0((l0_2) this.l);
        return this;
    }

    /**
     * Unlike setParamAt, this takes a finished p0_2 rather than a builder, so no n() call or cast
     * happens here.
     */
    public final EventBuilder setPropertyAt(int i, p0_2 property) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.v0((l0_2) this.l, i, property);
        return this;
    }

    public final EventBuilder setAppVersion(String str) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.I0((l0_2) this.l, str);
        return this;
    }

    /**
     * Returns a p0_2 from z1(i), which is the type setPropertyAt and addProperty accept. getParam
     * below returns a g0_2 from w1(i) instead.
     */
    public final p0_2 getParamAt(int i) {
        return ((l0_2) this.l).z1(i);
    }

    public final String getName() {
        return ((l0_2) this.l).B1();
    }

    public final String getOrigin() {
        return ((l0_2) this.l).y();
    }

    /**
     * The wrapper makes the list read-only for callers: add, remove or set throws
     * UnsupportedOperationException. Changes must therefore go through the mutators, which run the
     * guard first.
     */
    public final List getParams() {
        return Collections.unmodifiableList(((l0_2) this.l).F());
    }

    /**
     * Read-only in the same way as getParams. Use addProperty, setPropertyAt or clearProperties to
     * change it.
     */
    public final List getProperties() {
        return Collections.unmodifiableList(((l0_2) this.l).G());
    }

    /**
     * Reads k1() without the guard, like the other getters.
     */
    public final int getRecordCount() {
        return ((l0_2) this.l).k1();
    }

    public final long getTimestampMicros() {
        return ((l0_2) this.l).p1();
    }

    public final long getLastTimestamp() {
        return ((l0_2) this.l).t1();
    }

    /**
     * Returns a g0_2 from w1(i), the type that setParamAt and addParam store.
     */
    public final g0_2 getParam(int i) {
        return ((l0_2) this.l).w1(i);
    }

    /**
     * The Iterable is raw, so its element type is not checked here. It goes as-is to l0_2.c0, and
     * any mismatch shows up only inside that call.
     */
    public final EventBuilder addAllParams(Iterable iterable) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.c0((l0_2) this.l, iterable);
        return this;
    }

    public final EventBuilder addAllProperties(Iterable iterable) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.s0((l0_2) this.l, iterable);
        return this;
    }

    /**
     * Passes the Iterable to l0_2.M. clearRecords further down goes through l0_2.h0.
     */
    public final EventBuilder addAllRecords(Iterable iterable) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.M((l0_2) this.l, iterable);
        return this;
    }

    /**
     * Appends builder.n() cast to g0_2. A builder whose n() returns another type fails with
     * ClassCastException before anything is written.
     */
    public final EventBuilder addParam(ParamBuilder builder) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.N((l0_2) this.l, (g0_2) builder.n());
        return this;
    }

    /**
     * Casts n() to p0_2 and stores it through l0_2.w0. The overload below skips the builder and
     * gives w0 the p0_2 directly.
     */
    public final EventBuilder addProperty(PropertyBuilder builder) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.w0((l0_2) this.l, (p0_2) builder.n());
        return this;
    }

    /**
     * Lets a caller add a property already taken from getParamAt or another message without
     * wrapping it in a PropertyBuilder.
     */
    public final EventBuilder addProperty(p0_2 property) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.w0((l0_2) this.l, property);
        return this;
    }

    public final EventBuilder setInstanceId(String str) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.L0((l0_2) this.l, str);
        return this;
    }

    public final EventBuilder clearOsVersion() {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.V((l0_2) this.l);
        return this;
    }

    public final EventBuilder setStoreName(String str) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.U((l0_2) this.l, str);
        return this;
    }

    public final EventBuilder clearDeviceModel() {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.d0((l0_2) this.l);
        return this;
    }

    public final EventBuilder clearLanguage() {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.I((l0_2) this.l);
        return this;
    }

    public final EventBuilder setSessionId(String str) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.K0((l0_2) this.l, str);
        return this;
    }

    public final EventBuilder clearAppId() {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.t0((l0_2) this.l);
        return this;
    }

    public final EventBuilder setAccountId(String str) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.M0((l0_2) this.l, str);
        return this;
    }

    public final EventBuilder clearAppVersion() {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.Z((l0_2) this.l);
        return this;
    }

    /**
     * i goes to l0_2.f0 unchanged; this method does no range check.
     */
    public final EventBuilder setTimezoneOffset(int i) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.f0((l0_2) this.l, i);
        return this;
    }

    public final EventBuilder clearInstanceId() {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.T((l0_2) this.l);
        return this;
    }

    public final EventBuilder setAppVersionCode(int i) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.X((l0_2) this.l, i);
        return this;
    }

    public final EventBuilder clearSessionId() {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.E0((l0_2) this.l);
        return this;
    }

    /**
     * The long is passed through unchanged. As with the other timestamp setters, no unit
     * conversion happens here.
     */
    public final EventBuilder setInstallTimestamp(long value) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.P((l0_2) this.l, value);
        return this;
    }

    public final EventBuilder clearStartTimestamp() {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.C0((l0_2) this.l);
        return this;
    }

    public final EventBuilder setElapsedMicros(long value) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.i0((l0_2) this.l, value);
        return this;
    }

    public final EventBuilder clearEndTimestamp() {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.Q0((l0_2) this.l);
        return this;
    }

    /**
     * Pairs with addAllRecords. It runs the guard before calling l0_2.h0.
     */
    public final EventBuilder clearRecords() {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.h0((l0_2) this.l);
        return this;
    }

    public final EventBuilder setConfigVersion(String str) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.Q((l0_2) this.l, str);
        return this;
    }

    /**
     * The int is forwarded to l0_2.u0 unchanged; negative values are not rejected here.
     */
    public final EventBuilder setBundleIndex(int i) {
        if (this.m) {
            j();
            this.m = false;
        }
        l0_2.u0((l0_2) this.l, i);
        return this;
    }

    /**
     * The w0_2 argument is never read; only its type picks this constructor. The base class gets
     * l0_2.y1() exactly as in the private constructor.
     */
    public EventBuilder(w0_2 marker) {
        super(l0_2.y1());
    }
}
