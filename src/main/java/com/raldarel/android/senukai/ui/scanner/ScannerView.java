/*
 * Operations of the scanner screen: accepting location and camera state, toggling the flash, and
 * starting, pausing or stopping.
 */
package com.raldarel.android.senukai.ui.scanner;

import android.location.Location;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface ScannerView extends BaseMvpView {
    void setLocation(Location location);

    void setCameraState(int cameraState);

    void toggleFlash();

    void pause();

    void start();

    void stop();
}
