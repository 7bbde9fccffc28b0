/*
 * Shows the camera preview for barcode scanning and keeps its running or paused mode in an
 * injected view state. Once the activity exists it asks for camera permission; a grant builds the
 * camera source, and a denial asks the presenter to close the screen. The presenter drives start,
 * pause and location updates into this view, and each of start, pause and setCameraState records
 * the mode (1 running, 2 paused) in the view state. onPause stops the camera without touching that
 * record, so onResume can replay whichever mode was active before.
 */
package com.raldarel.android.senukai.ui.scanner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.utils.PermissionHelper;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import dagger.Lazy;
import timber.log.Timber;
import com.google.android.gms.common.GoogleApiAvailability;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

public class ScannerFragment extends BaseViewStateFragment<ScannerView, ScannerPresenter>
        implements ScannerView {

    /**
     * Resolved on the first get() from createPresenter, and the same presenter is returned on
     * later calls.
     */
    public Lazy<ScannerPresenter> presenterProvider;
    public Lazy<ScannerViewState> viewStateProvider;
    /**
     * Injected eagerly, unlike the Lazy fields, so it exists before the presenter or view state is
     * created; the null checks below still guard each use.
     */
    public BarcodeTracker barcodeTracker;
    public Lazy<BarcodeDetector> detectorProvider;
    /**
     * Stays null until camera permission is granted and getCameraSource builds it.
     */
    public CameraSource cameraSource;
    /**
     * Assigned in onCreateView from the inflated layout, so it is null before the view exists.
     */
    public CameraSourcePreview cameraSourcePreview;

    public static ScannerFragment newInstance() {
        return new ScannerFragment();
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return viewStateProvider.get();
    }

    @NonNull
    @Override
    public ScannerPresenter createPresenter() {
        return presenterProvider.get();
    }

    @Override
    public ScannerViewState getViewState() {
        // The cast holds because createViewState returns the injected ScannerViewState.
        return (ScannerViewState) super.getViewState();
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((ScannerInjection.Component) component).inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A grant only builds the camera source; the camera opens when start() runs afterwards,
        // for example from onResume. A denial makes the presenter send its close action.
        getPermissionHelper().requestCameraPermission(
                new PermissionHelper.SinglePermissionRequestListener() {
                    @Override
                    public boolean onShowPermissionRationale(PermissionHelper.RationaleCallbackListener callbackListener) {
                        return false;
                    }

                    @Override
                    public void onResult(int grantResult) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            getCameraSource();
                        } else {
                            presenter.close();
                        }
                    }
                });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131558530, container, false);
        cameraSourcePreview = view.findViewById(R.id.cameraPreview);
        return view;
    }

    @Override
    public void onNewViewStateInstance() {
        // Runs when no earlier view state was restored, so the scanner defaults to mode 1, which
        // calls start().
        setCameraState(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop() halts the tracker and preview but leaves the stored mode, so the next onResume
        // restarts the camera if it was running.
        stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the stored mode: 1 restarts the tracker and camera, 2 pauses them again.
        setCameraState(getViewState().getCameraState());
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        super.onViewStateInstanceRestored(instanceStateRetained);
    }

    /**
     * Builds the camera source lazily and only once. Later calls return the cached source.
     */
    private CameraSource getCameraSource() {
        if (cameraSource == null) {
            Context context = getContext().getApplicationContext();
            BarcodeDetector barcodeDetector = detectorProvider.get();

            // A detector that is not operational still goes into the camera source; the user only
            // sees a message, plus a second one when storage is low.
            if (!barcodeDetector.isOperational()) {
                Snackbar.make(getView(), 2131886281, Snackbar.LENGTH_SHORT).show();
                Timber.e("scanner not operational");
                IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
                // Registering a null receiver only reads the sticky storage-low broadcast; a
                // non-null Intent means the device currently reports low storage.
                boolean hasLowStorage = getActivity().registerReceiver(null, lowStorageFilter) != null;
                if (hasLowStorage) {
                    Snackbar.make(getView(), 2131886280, Snackbar.LENGTH_SHORT).show();
                    Timber.e("low storage for scanner");
                }
            }

            cameraSource =
                    new CameraSource.Builder(context, barcodeDetector)
                            .setFacing(0)
                            .setRequestedPreviewSize(1600, 1024)
                            .setRequestedFps(5.0f)
                            .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                            .build();
        }

        return cameraSource;
    }

    @Override
    public void setLocation(Location location) {
        barcodeTracker.setLocation(location);
    }

    @Override
    public void setCameraState(int cameraState) {
        // The mode is stored before acting, so values other than 1 and 2 are kept but start
        // nothing and pause nothing.
        getViewState().setCameraState(cameraState);
        switch (cameraState) {
            case 1:
                start();
                break;
            case 2:
                pause();
                break;
        }
    }

    @Override
    public void pause() {
        if (barcodeTracker != null) {
            barcodeTracker.pause();
        }
        if (cameraSourcePreview != null) {
            cameraSourcePreview.stop();
        }
        // pause() and start() record their own mode because the presenter calls them directly, not
        // only through setCameraState.
        getViewState().setCameraState(2);
    }

    @Override
    public void start() {
        if (barcodeTracker != null) {
            barcodeTracker.resume();
        }
        // Does nothing while cameraSource is null, for example before permission is granted.
        startCameraSource();
        getViewState().setCameraState(1);
    }

    @Override
    public void stop() {
        if (barcodeTracker != null) {
            barcodeTracker.pause();
        }
        if (cameraSourcePreview != null) {
            cameraSourcePreview.stop();
        }
    }

    @Override
    public void toggleFlash() {
        // Does nothing while cameraSource is null, for example before permission is granted.
        // Torch switches to off, and any other current mode, including null, switches to torch.
        if (cameraSource == null) {
            return;
        }
        cameraSource.setFlashMode("torch".equals(cameraSource.getFlashMode()) ? Camera.Parameters
                .FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
    }

    //==============================================================================================
    // Private
    //==============================================================================================

    private void startCameraSource() throws SecurityException {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext().getApplicationContext());
        if (cameraSource != null) {
            try {
                cameraSourcePreview.start(cameraSource);
            } catch (Exception e) {
                // On any start failure the camera is released but the source kept, so the next
                // start(), as onResume runs it, opens the camera again.
                Timber.e(e);
                cameraSource.stop();
            }
        }
    }
}
