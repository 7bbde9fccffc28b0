// Stand-in for ARCore / Sceneform (not served; AR renderers get a plain stand-in): a detected surface.
package com.google.ar.core;

public class Plane {

    public enum Type {HORIZONTAL_UPWARD_FACING, HORIZONTAL_DOWNWARD_FACING, VERTICAL}

    private final Type type;

    public Plane(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
