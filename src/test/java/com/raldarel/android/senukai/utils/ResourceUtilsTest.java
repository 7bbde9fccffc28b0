/*
 * Checks under Robolectric that ResourceUtils.loadBitmap turns a drawable resource into a bitmap
 * of exactly the requested size.
 */
package com.raldarel.android.senukai.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import androidx.test.core.app.ApplicationProvider;

import com.raldarel.android.senukai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceUtilsTest {

    @Test
    public void aRasterDrawableComesBackAtTheRequestedSize() {
        Bitmap bitmap = ResourceUtils.loadBitmap(ApplicationProvider.getApplicationContext(),
                R.drawable.ic_back, 10, 20);
        // The width and height differ, 10 and 20, so swapping the two arguments would fail the
        // test.
        assertEquals(10, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
    }
}
