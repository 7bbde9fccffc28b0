/*
 * Draws a scanner overlay: a dark mask with a clear rectangle near the middle, four corner bitmaps
 * around that rectangle, and a scan-line bitmap across its center. onMeasure stores the view size,
 * and onDraw derives every position from that stored width and height. Before the first measure
 * pass both values are zero, so every shape is drawn at zero size.
 */
package com.raldarel.android.senukai.utils.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.raldarel.android.senukai.R;

public class ScannerFrameView extends View {

    public Bitmap lastBitmap;
    public int viewWidth;
    public int viewHeight;
    public Paint paint;

    public ScannerFrameView(Context context) {
        super(context);
        init();
    }

    public ScannerFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScannerFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ScannerFrameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void initPaint() {
        paint = new Paint();
        // Mask colour used for the four rectangles around the opening.
        paint.setColor(Color.parseColor("#6A000000"));
    }

    public void init() {
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Height is 70% of the width times three quarters, truncated at each step: for a
        // 1080-pixel width, 1080 × 0.7 = 756, then 756 × 3 / 4 = 567.
        double frameHeight = (int) (viewWidth * 0.7);
        frameHeight = (int) frameHeight*3/4;

        // Centred vertically: with a 1920-pixel height, top = 960 − 283 = 677 and bottom = 677 +
        // 567 = 1244.
        int frameTop = viewHeight / 2 - (int) frameHeight / 2;
        int frameBottom = frameTop + (int) frameHeight;

        // The opening spans 15% to 85% of the width, so 162 to 918 for 1080 pixels.
        int frameLeft = (int) (viewWidth * 0.15);
        int frameRight = (int) (viewWidth * 0.85);

        // Draw stuff
        canvas.drawRect(0, 0, viewWidth, frameTop, paint); // TOP
        // The side strips cover only frameTop to frameBottom, so the four mask rectangles tile
        // everything outside the opening without overlapping.
        canvas.drawRect(0, frameTop, frameLeft, frameBottom, paint); // LEFT
        canvas.drawRect(frameRight, frameTop, viewWidth, frameBottom, paint); // RIGHT
        canvas.drawRect(0, frameBottom, viewWidth, viewHeight, paint);

        lastBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.corner_left_up);
        // Each corner sits 8% of the width outside the opening, 86.4 pixels for a 1080-pixel
        // width. The bottom and right corners also subtract the bitmap's height or width, so the
        // bitmap's far edge lands on that offset.
        canvas.drawBitmap(lastBitmap, (float) (frameLeft - viewWidth * 0.08 ), (float) (frameTop - (viewWidth * 0.08 ) ), paint);

        lastBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.corner_left_bot);
        canvas.drawBitmap(lastBitmap, (float) (frameLeft - (viewWidth * 0.08 )), (float) (frameBottom - lastBitmap.getHeight() + (viewWidth * 0.08 )), paint);

        lastBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.corner_right_up);
        canvas.drawBitmap(lastBitmap, (float) (frameRight - lastBitmap.getWidth() + (viewWidth * 0.08 )), (float) (frameTop - (viewWidth * 0.08 )), paint);

        lastBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.corner_right_bot);
        canvas.drawBitmap(lastBitmap, (float) (frameRight - lastBitmap.getWidth() + (viewWidth * 0.08 )), (float) (frameBottom - lastBitmap.getHeight() + viewWidth * 0.08 ), paint);

        // The scan line is stretched to the full width and is 40 pixels tall, centred on the
        // opening. In the example it spans 677 + 283 − 20 = 940 to 980.
        canvas.drawBitmap( BitmapFactory.decodeResource(getResources(), R.drawable.scan_line), null, new Rect(0,frameTop + ( (frameBottom - frameTop)/2) - 20, viewWidth,  frameTop + ( (frameBottom - frameTop)/2) - 20 + 40),  paint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the spec sizes for onDraw; the base class still decides the measured dimensions.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight= MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
