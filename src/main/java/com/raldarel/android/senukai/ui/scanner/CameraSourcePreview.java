/*
 * The two start conditions may arrive in either order: start() stores the source, the surface
 * callback sets surfaceAvailable, and whichever comes second reaches CameraSource.start through
 * startIfReady. Losing the surface only clears the flag; the camera keeps running until stop().
 */
package com.raldarel.android.senukai.ui.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Shows the camera preview; the camera starts once both the source and the surface are there.
 */
public class CameraSourcePreview extends FrameLayout {

    public final SurfaceView surfaceView;
    public CameraSource cameraSource;
    public boolean surfaceAvailable;

    public CameraSourcePreview(Context context) {
        this(context, null);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                try {
                    // Surface callbacks cannot throw IOException, so a failed start here is only
                    // logged.
                    startIfReady();
                } catch (IOException e) {
                    timber.log.Timber.e(e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    /**
     * Throws IOException only if the surface already exists; otherwise starting waits for
     * surfaceCreated, where failures are logged instead.
     */
    public void start(CameraSource cameraSource) throws IOException {
        this.cameraSource = cameraSource;
        startIfReady();
    }

    private void startIfReady() throws IOException {
        if (cameraSource != null && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
        }
    }

    /**
     * The source is kept, so a surface created after this starts the camera again.
     */
    public void stop() {
        if (cameraSource != null) cameraSource.stop();
    }
}
