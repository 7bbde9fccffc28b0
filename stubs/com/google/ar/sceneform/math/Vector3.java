// Stand-in for ARCore / Sceneform (not served; AR renderers get a plain stand-in): a 3D vector.
package com.google.ar.sceneform.math;

public class Vector3 {

    public float x;
    public float y;
    public float z;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
