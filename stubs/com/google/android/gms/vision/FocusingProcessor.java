// Stand-in for Google Play services Vision (play-services-vision is not served; barcode devices get
// a plain stand-in): follows one chosen item
// with its tracker until it leaves the frames, then lets a new one be chosen.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class FocusingProcessor<T> implements Detector.Processor<T> {

    private final Tracker<T> tracker;
    private boolean focused;
    private int focusId;

    public FocusingProcessor(Detector<T> detector, Tracker<T> tracker) {
        this.tracker = tracker;
    }

    /** The id, among the detected items, of the one to follow. */
    public abstract int selectFocus(Detector.Detections<T> detections);

    @Override
    public void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        if (focused) {
            T item = items.get(focusId);
            if (item != null) {
                tracker.onUpdate(detections, item);
                return;
            }
            tracker.onMissing(detections);
            tracker.onDone();
            focused = false;
        }
        if (items.size() == 0) return;
        int id = selectFocus(detections);
        T item = items.get(id);
        if (item == null) return;
        focused = true;
        focusId = id;
        tracker.onNewItem(id, item);
    }

    @Override
    public void release() {
        if (focused) tracker.onDone();
        focused = false;
    }
}
