/*
 * Built only through Builder, which fills in facing, requested size, frame-rate cap and focus mode
 * on one instance. start opens the first camera whose facing matches, sets the closest supported
 * preview size, NV21 format and any supported focus and flash modes, then starts the preview. Each
 * preview callback goes through onPreviewFrame, which throttles by wall-clock time and wraps the
 * bytes as a Frame. start, stop and the flash accessors lock the instance and share the camera
 * field, which is null while stopped.
 */
package com.raldarel.android.senukai.ui.scanner;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Runs the camera preview into a surface and hands preview frames to the detector, at most the
 * requested number a second.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

    public final Context context;
    public final Detector<?> detector;
    public int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    public int previewWidth = 1024;
    public int previewHeight = 768;
    /**
     * Caps only what reaches the detector, not the camera's own rate. With fps 0 the required gap
     * becomes infinite and no frame is ever sent.
     */
    public float fps = 30f;
    public String focusMode;
    public String flashMode;
    public Camera camera;
    /**
     * Milliseconds of the last frame sent to the detector; written from the preview callback.
     */
    public long lastFrameTime;

    private CameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    /**
     * Opens the camera and starts its preview into the holder's surface. Needs the camera
     * permission; throws IOException when the camera can't be opened.
     */
    public synchronized CameraSource start(SurfaceHolder holder) throws IOException {
        // A second start while running keeps the current camera and ignores the new holder.
        if (camera != null) return this;
        camera = openCamera();
        if (camera == null) throw new IOException("Could not open the camera");
        Camera.Parameters parameters = camera.getParameters();
        // Example: for a 1024x768 request and supported 1280x720 and 960x720, the differences are
        // 256+48=304 and 64+48=112, so 960x720 is used.
        Camera.Size size = closestSize(parameters.getSupportedPreviewSizes());
        if (size != null) parameters.setPreviewSize(size.width, size.height);
        parameters.setPreviewFormat(ImageFormat.NV21);
        if (focusMode != null && parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        if (flashMode != null && parameters.getSupportedFlashModes() != null
                && parameters.getSupportedFlashModes().contains(flashMode)) {
            parameters.setFlashMode(flashMode);
        }
        camera.setParameters(parameters);
        // Read back after setParameters so frames are labelled with the size the camera accepted;
        // the callback keeps this size until the next start.
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        camera.setPreviewCallback((data, c) -> onPreviewFrame(data, previewSize));
        // If setPreviewDisplay throws, camera stays assigned, so stop() still releases it.
        camera.setPreviewDisplay(holder);
        camera.startPreview();
        return this;
    }

    private void onPreviewFrame(byte[] data, Camera.Size size) {
        long now = System.currentTimeMillis();
        // Example: at fps 30 the minimum gap is 1000/30, about 33 ms, so a frame 20 ms after the
        // last is dropped and one 40 ms after is sent.
        if (data == null || now - lastFrameTime < 1000f / fps) return;
        lastFrameTime = now;
        detector.receiveFrame(new Frame.Builder()
                .setImageData(ByteBuffer.wrap(data), size.width, size.height, ImageFormat.NV21)
                .build());
    }

    private Camera openCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return Camera.open(i);
        }
        return null;
    }

    private Camera.Size closestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (sizes == null) return null;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - previewWidth) + Math.abs(size.height - previewHeight);
            // Strict comparison keeps the earlier size on a tie; a null or empty list yields null
            // and the camera keeps its default size.
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public synchronized void stop() {
        if (camera == null) return;
        camera.stopPreview();
        camera.setPreviewCallback(null);
        camera.release();
        // Cleared so a later start opens the camera again rather than returning early.
        camera = null;
    }

    /**
     * Stops the camera and releases the detector.
     */
    public void release() {
        stop();
        detector.release();
    }

    public synchronized String getFlashMode() {
        return flashMode;
    }

    public synchronized void setFlashMode(String mode) {
        flashMode = mode;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    public static class Builder {
        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new CameraSource(context, detector);
        }

        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.previewWidth = width;
            source.previewHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            source.fps = fps;
            return this;
        }

        public Builder setFocusMode(String focusMode) {
            source.focusMode = focusMode;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }
}
