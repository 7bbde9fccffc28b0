// Stand-in for ARCore / Sceneform (not served; AR renderers get a plain stand-in): a rotation.
package com.google.ar.sceneform.math;

public class Quaternion {

    public final float x;
    public final float y;
    public final float z;
    public final float w;

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /** A turn of the given degrees about the axis. */
    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        double half = Math.toRadians(degrees) / 2;
        double length = Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z);
        float s = (float) (Math.sin(half) / (length == 0 ? 1 : length));
        return new Quaternion(axis.x * s, axis.y * s, axis.z * s, (float) Math.cos(half));
    }
}
