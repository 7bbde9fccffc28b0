/*
 * Picasso request handler for file URIs whose first path segment is android_asset. It opens the
 * named asset as an Okio source and reports it as loaded from disk. The AssetManager is fetched
 * from the context lazily, once, under the lock.
 */
package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import io.Okio;
import io.Source;

public class AssetRequestHandler extends RequestHandler {
  public final Context context;
  public AssetManager assetManager;
  public final Object lock = new Object();

  public AssetRequestHandler(Context context) {
    this.context = context;
  }

  @Override public boolean canHandleRequest(Request data) {
    Uri uri = data.uri;
    return ("file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0)));
  }

  @Override public Result load(Request request, int networkPolicy) throws IOException {
    // Double-checked lookup: the lock is taken only while the manager is still null, so later
    // loads skip synchronization.
    if (assetManager == null) {
      synchronized (lock) {
        if (assetManager == null) {
          assetManager = context.getAssets();
        }
      }
    }

    // strip the "file:///android_asset/" prefix
    Source source = Okio.source(assetManager.open(request.uri.toString().substring(22)));
    return new Result(source, Picasso.LoadedFrom.DISK);
  }
}
