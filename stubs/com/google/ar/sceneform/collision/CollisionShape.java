// Stand-in for ARCore / Sceneform (not served; AR renderers get a plain stand-in): a node's bounds.
package com.google.ar.sceneform.collision;

public abstract class CollisionShape {
}
