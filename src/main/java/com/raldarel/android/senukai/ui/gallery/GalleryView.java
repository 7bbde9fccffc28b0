/*
 * The contract the presenter drives: first set the image list, then select a page within it.
 */
package com.raldarel.android.senukai.ui.gallery;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface GalleryView extends BaseMvpView {

    void setImages(String[] urls);

    void setPosition(int position);
}
