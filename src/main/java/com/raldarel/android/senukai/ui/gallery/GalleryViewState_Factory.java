/*
 * A Provider that returns a new GalleryViewState on every get. create hands out one shared factory
 * instance held in a nested holder class, which works because the factory itself has no state.
 */
package com.raldarel.android.senukai.ui.gallery;

import javax.inject.Provider;

public final class GalleryViewState_Factory implements Provider<GalleryViewState> {

    public static final class InstanceHolder {
        public static final GalleryViewState_Factory INSTANCE = new GalleryViewState_Factory();

        private InstanceHolder() {
        }
    }

    @Override
    public GalleryViewState get() {
        return newInstance();
    }

    public static GalleryViewState_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GalleryViewState newInstance() {
        return new GalleryViewState();
    }
}
