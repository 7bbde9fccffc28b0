// Stand-in for ARCore / Sceneform (not served; AR renderers get a plain stand-in): a 3D model, loaded
// off the main thread from its source stream; it is kept as bytes and drawn nowhere.
package com.google.ar.sceneform.rendering;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

public class ModelRenderable extends Renderable {

    public final byte[] data;

    ModelRenderable(byte[] data) {
        this.data = data;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Callable<InputStream> source;

        public Builder setSource(Context context, Callable<InputStream> source) {
            this.source = source;
            return this;
        }

        /** Fails when the source can't be read or is empty. */
        public CompletableFuture<ModelRenderable> build() {
            return CompletableFuture.supplyAsync(() -> {
                try (InputStream in = source.call()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    if (out.size() == 0) throw new IllegalStateException("empty model");
                    return new ModelRenderable(out.toByteArray());
                } catch (Exception e) {
                    throw new CompletionException(e);
                }
            });
        }
    }
}
