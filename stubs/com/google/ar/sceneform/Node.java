// Stand-in for ARCore / Sceneform (not served; AR renderers get a plain stand-in): a placed thing in the
// scene tree.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

public class Node extends NodeParent {

    private NodeParent parent;
    private Renderable renderable;
    private Vector3 localPosition = new Vector3(0f, 0f, 0f);
    private Quaternion localRotation = new Quaternion(0f, 0f, 0f, 1f);
    private boolean enabled = true;

    /** Moves the node under the new parent; null detaches it. */
    public void setParent(NodeParent newParent) {
        if (parent != null) parent.children.remove(this);
        parent = newParent;
        if (newParent != null) newParent.children.add(this);
    }

    public NodeParent getParent() {
        return parent;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setLocalPosition(Vector3 position) {
        this.localPosition = position;
    }

    public Vector3 getLocalPosition() {
        return localPosition;
    }

    public void setLocalRotation(Quaternion rotation) {
        this.localRotation = rotation;
    }

    public Quaternion getLocalRotation() {
        return localRotation;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
