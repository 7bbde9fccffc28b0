// Stand-in for ARCore / Sceneform (not served; AR renderers get a plain stand-in): something a node shows.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.collision.Box;
import com.google.ar.sceneform.collision.CollisionShape;
import com.google.ar.sceneform.math.Vector3;

public abstract class Renderable {

    private boolean shadowCaster = true;
    private CollisionShape collisionShape = new Box(new Vector3(0f, 0f, 0f));

    public void setShadowCaster(boolean shadowCaster) {
        this.shadowCaster = shadowCaster;
    }

    public boolean isShadowCaster() {
        return shadowCaster;
    }

    public CollisionShape getCollisionShape() {
        return collisionShape;
    }

    public void setCollisionShape(CollisionShape collisionShape) {
        this.collisionShape = collisionShape;
    }
}
