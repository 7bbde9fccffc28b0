/*
 * Keeps URLSpan's click handling and link coloring but removes the underline.
 */
package com.raldarel.android.senukai.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

import androidx.annotation.NonNull;

public class URLSpanNoUnderline extends URLSpan {
    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The parent runs first and turns the underline on, so the flag has to be cleared after
        // it.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
