// Stand-in for ARCore / Sceneform (not served; AR renderers get a plain stand-in): the scale bounds of a node.
package com.google.ar.sceneform.ux;

public class ScaleController {

    private float minScale = 0.75f;
    private float maxScale = 1.75f;

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /** The scale held within the bounds. */
    public float clamp(float scale) {
        return Math.max(minScale, Math.min(maxScale, scale));
    }
}
