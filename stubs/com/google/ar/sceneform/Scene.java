// Stand-in for ARCore / Sceneform (not served; AR renderers get a plain stand-in): the root of the nodes.
package com.google.ar.sceneform;

public class Scene extends NodeParent {
}
