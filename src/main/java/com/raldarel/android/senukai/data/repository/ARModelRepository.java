/*
 * Keeps a disk cache of downloaded model files in one directory, one file per URL, named by
 * Base64Utils.encodeBase64 of the URL bytes. getModel opens the cached file, or first downloads
 * the URL into that file when none can be opened. It hands back a stream over the file.
 * invalidateModel deletes the file, so the next request downloads it again.
 */
package com.raldarel.android.senukai.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;
import util.Base64Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import rx.Single;

public class ARModelRepository {

  public final File directory;

  private ARModelRepository(File directory) {
    this.directory = directory;
  }

  public static ARModelRepository create(File directory) {
    return new ARModelRepository(directory);
  }

  private File getModelFile(String name) {
    return new File(directory.getPath(), name);
  }

  @Nullable
  private InputStream getModelStream(@NonNull String url) {
    try {
      InputStream modelStream;
      // The same URL always maps to the same file name, so getModel and invalidateModel act on the
      // same file.
      File modelFile = getModelFile(Base64Utils.encodeBase64(url.getBytes()));
      modelStream = getStreamFromFile(modelFile);
      // A null stream means no cached file could be opened, which triggers the download. If saving
      // fails the file is deleted, the second open returns null too, and so does this method.
      if (modelStream == null) {
        saveStreamToFile(new URL(url).openStream(), modelFile);
        modelStream = getStreamFromFile(modelFile);
      }
      return modelStream;
    } catch (IOException e) {
      Timber.e(e);
      return null;
    }
  }

  @Nullable
  private InputStream getStreamFromFile(File modelFile) {
    try {
      return new FileInputStream(modelFile);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      return null;
    }
  }

  private void saveStreamToFile(InputStream inputStream, File outputFile) {
    OutputStream output = null;
    try {
      output = new FileOutputStream(outputFile);

      byte[] buffer = new byte[4 * 1024]; // or other buffer size
      int read;

      while ((read = inputStream.read(buffer)) > 0) {
        output.write(buffer, 0, read);
      }
    } catch (Exception e) {
      Timber.e(e);
      //noinspection ResultOfMethodCallIgnored
      outputFile.delete();
    } finally {
      try {
        if (output != null) {
          output.close();
        }
        inputStream.close();
      } catch (IOException e) {
        Timber.e(e);
      }
    }
  }

  public Single<InputStream> getModel(String url) {
    // The caller receives an open FileInputStream, or null, and is responsible for closing it.
    return Single.just(getModelStream(url));
  }

  public boolean invalidateModel(String url) {
    // Returns false when no cached file existed for this URL.
    return getModelFile(Base64Utils.encodeBase64(url.getBytes())).delete();
  }
}
