package com.raldarel.android.senukai.utils.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.raldarel.android.senukai.data.models.response.smartnet.Barcode;

import ee.d_2;

import java.util.Objects;

import je.g_2;

import vd.o_2;
import vd.p_2;
import vd.q_2;

import xa.a_2;
import xa.e_2;

import xd.b_2;

/**
 * Shows barcodeData as a barcode bitmap built at the view's measured size. It is rebuilt whenever
 * the data, the format or the size changes.
 */
public class BarcodeImageView extends AppCompatImageView{

    public b_2 disposable;
    public String barcodeData;
    public a_2 barcodeFormat = a_2.CODE_128;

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
        // The bitmap is created at the measured size, so FIT_XY fills the bounds and only
        // stretches if the view is resized later.
        setScaleType(ScaleType.FIT_XY);
    }

    private p_2<Bitmap> createBarcodeBitmapSingle(@NonNull String data, int width, int height){
        return new je.a_2<>(e -> emitBarcodeBitmap(data, width, height, e));
    }

    private void emitBarcodeBitmap(String data, int width, int height, q_2<Bitmap> emitter) throws Exception {
        ab.b_2 bitMatrix = new e_2().a(data, barcodeFormat, width, height, null);
        // RGB_565 has no alpha and uses 2 bytes per pixel, so a 600x200 view needs 240,000 bytes.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        // Makes one setPixel call per pixel, so the cost grows with width times height.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bmp.setPixel(x, y, bitMatrix.a(x, y) ? Color.BLACK : Color.WHITE);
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
        if (barcodeData == null) return;

        // Before the first measure pass the size is 0. Bitmap.createBitmap rejects a zero width or
        // height.
        if (getMeasuredHeight() == 0 || getMeasuredWidth() == 0) return;

        // The previous render is dropped first, because onMeasure can call this many times in a
        // row.
        if (disposable != null) disposable.dispose();

        // Build the barcode asynchronously and show it once it is ready
        p_2<Bitmap> barcodeSingle = createBarcodeBitmapSingle(barcodeData, getMeasuredWidth(), getMeasuredHeight());
        o_2 workScheduler = qe.a_2.b;
        Objects.requireNonNull(workScheduler, "scheduler is null");
        g_2<Bitmap> subscribedSingle = new g_2<>(barcodeSingle, workScheduler);
        o_2 resultScheduler = wd.a_2.a;
        Objects.requireNonNull(resultScheduler, "scheduler == null");
        p_2<Bitmap> observedSingle = new je.e_2<>(subscribedSingle, resultScheduler);
        d_2<Bitmap> observer = new d_2<>(this::setBarcodeBitmap, this::onCreateBitmapError);
        observedSingle.a(observer);
        // Kept so that a later update or onDetachedFromWindow can dispose it.
        disposable = observer;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateBarcodeImage();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateBarcodeImage();
    }

    /**
     * A null barcode leaves the current image as it is. The data is set before the format, so a
     * render with the old format starts and is then replaced.
     */
    public void setBarcode(@Nullable Barcode barcode) {
        if(barcode != null){
            setBarcode(barcode.getData());
            setBarcodeFormat(barcode.getFormat());
        }
    }

    public void setBarcodeFormat(a_2 barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
        updateBarcodeImage();
    }

    public void setBarcode(String barcodeData) {
        this.barcodeData = barcodeData;
        updateBarcodeImage();
    }
}
