// Stand-in for ARCore / Sceneform (not served; AR renderers get a plain stand-in): a fixed point in the
// world where a tap hit a plane.
package com.google.ar.core;

public class Anchor {

    public final float[] translation;

    public Anchor(float[] translation) {
        this.translation = translation;
    }
}
