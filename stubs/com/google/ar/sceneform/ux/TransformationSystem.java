// Stand-in for ARCore / Sceneform (not served; AR renderers get a plain stand-in): keeps which node is selected.
package com.google.ar.sceneform.ux;

public class TransformationSystem {

    private TransformableNode selected;

    public TransformableNode getSelectedNode() {
        return selected;
    }

    void select(TransformableNode node) {
        selected = node;
    }
}
