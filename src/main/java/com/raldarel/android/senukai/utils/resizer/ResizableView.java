package com.raldarel.android.senukai.utils.resizer;

/**
 * Contract for setting a view's width, height, or both together.
 */
public interface ResizableView {

    void setWidth(int dip);

    void setHeight(int dip);

    void setDimensions(int horizontal, int vertical);

}
