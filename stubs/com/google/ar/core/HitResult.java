// Stand-in for ARCore / Sceneform (not served; AR renderers get a plain stand-in): where a tap met a plane.
package com.google.ar.core;

public class HitResult {

    private final float[] hitPoint;

    public HitResult(float x, float y, float z) {
        this.hitPoint = new float[]{x, y, z};
    }

    public Anchor createAnchor() {
        return new Anchor(hitPoint.clone());
    }
}
