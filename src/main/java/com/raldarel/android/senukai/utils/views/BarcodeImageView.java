/*
 * Renders a string as a barcode bitmap sized to the view's measured size and shows it. Setting
 * data or format, attaching, and measuring all call updateBarcodeImage. That method proceeds only
 * once data is non-null and both dimensions are non-zero. It then unsubscribes any pending render,
 * encodes on the computation scheduler and sets the bitmap on the main thread. The one
 * Subscription field is shared between updates and detach. The format is read when encoding runs,
 * not when the render is scheduled.
 */
package com.raldarel.android.senukai.utils.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.raldarel.android.senukai.data.models.response.smartnet.Barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import rx.Single;
import rx.SingleEmitter;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BarcodeImageView extends AppCompatImageView{

    /**
     * Null until the first render is scheduled and not cleared after it completes, so later
     * unsubscribe calls may target a finished subscription.
     */
    public Subscription disposable;
    public String barcodeData;
    /**
     * Read by emitBarcodeBitmap on each encode; setBarcodeFormat replaces it and schedules a new
     * render.
     */
    public BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;

    public BarcodeImageView(@NonNull Context context) {
        super(context);
        init();
    }

    public BarcodeImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarcodeImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // FIT_XY stretches the bitmap to the view bounds, which only shows when the size changes
        // before a fresh render arrives.
        setScaleType(ScaleType.FIT_XY);
    }

    /**
     * Wraps the synchronous encode in a Single so it can run off the main thread; anything thrown
     * while encoding goes to onError instead of escaping the emitter.
     */
    private Single<Bitmap> createBarcodeBitmapSingle(@NonNull String data, int width, int height){
        return Single.fromEmitter(e -> {
            try {
                emitBarcodeBitmap(data, width, height, e);
            } catch (Exception exception) {
                e.onError(exception);
            }
        });
    }

    private void emitBarcodeBitmap(String data, int width, int height, SingleEmitter<Bitmap> emitter) throws Exception {
        // The matrix is requested at exactly width by height, so every coordinate in the loops
        // below is inside it; null hints leave the writer's defaults in place.
        BitMatrix bitMatrix = new MultiFormatWriter().encode(data, barcodeFormat, width, height, null);
        // RGB_565 has no alpha channel, which is enough for pure black and white pixels.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        // Copies the matrix pixel by pixel, so a 600 by 200 view makes 120000 setPixel calls on
        // the background thread.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }

        emitter.onSuccess(bmp);
    }

    private void onCreateBitmapError(Throwable throwable) {
    }

    private void setBarcodeBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
        invalidate();
    }

    private void updateBarcodeImage() {
        // With no data there is nothing to encode; a later setBarcode call retries.
        if (barcodeData == null) return;

        // Before the first measure pass both sizes are zero and no bitmap can be built; onMeasure
        // calls back here once a size is known.
        if (getMeasuredHeight() == 0 || getMeasuredWidth() == 0) return;

        // Cancels the previous render so a stale bitmap cannot replace a newer one.
        if (disposable != null) disposable.unsubscribe();

        // Build the barcode asynchronously and show it once it is ready
        // Kept so that a later update or onDetachedFromWindow can dispose it.
        disposable = createBarcodeBitmapSingle(barcodeData, getMeasuredWidth(), getMeasuredHeight())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setBarcodeBitmap, this::onCreateBitmapError);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateBarcodeImage();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a render still running so its result is not delivered after the view leaves the
        // window.
        if (disposable != null) disposable.unsubscribe();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs on every measure pass, so each pass starts a fresh render at the current measured
        // size.
        updateBarcodeImage();
    }

    /**
     * Null is ignored and the current barcode stays. Otherwise data is set before format, so up to
     * two renders are scheduled, and the second unsubscribes the first.
     */
    public void setBarcode(@Nullable Barcode barcode) {
        if(barcode != null){
            setBarcode(barcode.getData());
            setBarcodeFormat(barcode.getFormat());
        }
    }

    public void setBarcodeFormat(BarcodeFormat barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
        updateBarcodeImage();
    }

    public void setBarcode(String barcodeData) {
        this.barcodeData = barcodeData;
        updateBarcodeImage();
    }
}
