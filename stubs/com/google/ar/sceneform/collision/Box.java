// Stand-in for ARCore / Sceneform (not served; AR renderers get a plain stand-in): a box-shaped bound.
package com.google.ar.sceneform.collision;

import com.google.ar.sceneform.math.Vector3;

public class Box extends CollisionShape {

    private final Vector3 size;

    public Box(Vector3 size) {
        this.size = size;
    }

    public Vector3 getSize() {
        return size;
    }
}
