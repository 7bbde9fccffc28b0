/*
 * Captures one call and its arguments so that run() can perform it later: either reporting an
 * error code for a CameraDevice to its StateCallback, or passing a code and message to zza on the
 * object that DynamiteClearcutLogger.zza returns for the stored logger. Each constructor fixes
 * kind, and run() casts the same three fields differently depending on it.
 */
package app.camera.dispatch;

import android.hardware.camera2.CameraDevice;

import com.google.android.gms.internal.vision.p_2;
import com.google.android.gms.vision.clearcut.DynamiteClearcutLogger;

public final class CameraCallbackTask implements Runnable {
    // Selects which of the two tasks run() performs.
    public final int kind;
    public final Object payload;
    public final Object target;
    public final int code;

    public CameraCallbackTask(CameraDevice.StateCallback stateCallback, CameraDevice target, int code) {
        this.kind = 1;
        this.payload = stateCallback;
        this.target = target;
        this.code = code;
    }

    public CameraCallbackTask(DynamiteClearcutLogger logger, int code, p_2 message) {
        this.kind = 0;
        this.target = logger;
        this.code = code;
        this.payload = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DynamiteClearcutLogger logger = (DynamiteClearcutLogger) target;
                int code = this.code;
                p_2 message = (p_2) payload;
                DynamiteClearcutLogger.zza(logger).zza(code, message);
                break;
            default:
                // Any kind other than 0 lands here; only the camera constructor sets kind to 1, so
                // these casts match what it stored.
                CameraDevice.StateCallback stateCallback = (CameraDevice.StateCallback) payload;
                CameraDevice camera = (CameraDevice) target;
                int error = this.code;
                stateCallback.onError(camera, error);
                break;
        }
    }
}
