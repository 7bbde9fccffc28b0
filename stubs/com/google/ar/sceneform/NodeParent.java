// Stand-in for ARCore / Sceneform (not served; AR renderers get a plain stand-in): what holds nodes.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

public abstract class NodeParent {

    final List<Node> children = new ArrayList<>();

    public List<Node> getChildren() {
        return children;
    }
}
