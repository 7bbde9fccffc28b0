// Stand-in for ARCore / Sceneform (not served; AR renderers get a plain stand-in): the view the scene
// would be drawn in; this one draws nothing.
package com.google.ar.sceneform;

import android.content.Context;
import android.view.SurfaceView;

public class ArSceneView extends SurfaceView {

    private final Scene scene = new Scene();

    public ArSceneView(Context context) {
        super(context);
    }

    public Scene getScene() {
        return scene;
    }
}
