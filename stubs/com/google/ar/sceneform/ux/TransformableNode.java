// Stand-in for ARCore / Sceneform (not served; AR renderers get a plain stand-in): a node the user can select and scale.
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;

public class TransformableNode extends Node {

    private final TransformationSystem transformationSystem;
    private final ScaleController scaleController = new ScaleController();

    public TransformableNode(TransformationSystem transformationSystem) {
        this.transformationSystem = transformationSystem;
    }

    public ScaleController getScaleController() {
        return scaleController;
    }

    public boolean select() {
        transformationSystem.select(this);
        return true;
    }
}
