/*
 * Base for the app's activities: it forwards lifecycle callbacks to a lazily created
 * BaseActivityDelegate, exposes that delegate's PermissionHelper and downloads files through the
 * system DownloadManager. A download starts in downloadPdfWithCheck, which asks for storage
 * permission, then downloadFile registers downloadReceiver and enqueues the request. When the
 * completion broadcast arrives, the receiver unregisters itself, looks the download up by id and
 * opens the local file in a viewer. Subclasses supply the Dagger component, which onCreate injects
 * before anything else.
 */
package com.raldarel.android.senukai.base.view;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.raldarel.android.senukai.ui.SenukaiApplication;
import com.raldarel.android.senukai.utils.PermissionHelper;

import java.io.File;

public abstract class BaseActivity extends AppCompatActivity
    implements BaseDaggerActivity, BasePermissionProvider, BaseFileDownloader {
  /**
   * Created on first use by getBaseDelegate; navigateUp reads this field directly, so it relies on
   * getBaseDelegate having run already, as onCreate does.
   */
  public BaseActivityDelegate delegate;
  /**
   * One receiver instance is reused. Registration always removes it first, and completion or
   * onStop removes it, so at most one registration is live.
   */
  public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Removed before handling, so no later completion is received until downloadFile registers
      // it again.
      unregisterDownloadReceiver();
      String action = intent.getAction();
      if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
        // A missing id extra yields 0, which the lookup then filters on.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        openDownloadedAttachment(context, downloadId);
      }
    }
  };

  public BaseActivityDelegate createBaseDelegate() {
    return new BaseActivityDelegateImpl(this);
  }

  /**
   * Registers the receiver before enqueueing so the completion broadcast is not missed. The file
   * name is guessed by URLUtil from the URL, Content-Disposition value and MIME type, and the file
   * goes to the public Downloads directory with a notification on completion. The snackbar only
   * confirms the enqueue, not a finished download.
   */
  private void downloadFile(String contentDisposition, final String url, String mimetype) {
    registerDownloadReceiver();
    final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    request.allowScanningByMediaScanner();
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    final String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
    request.setMimeType(mimetype);
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
    final DownloadManager downloadManager =
        (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
    downloadManager.enqueue(request);
    Snackbar.make(findViewById(android.R.id.content), 2131886341, Snackbar.LENGTH_SHORT)
        .show();
  }

  @Override
  public void downloadPdfWithCheck(final String contentDisposition, final String url,
      final String mimetype) {
    getPermissionHelper()
        .requestStoragePermission(new PermissionHelper.SinglePermissionRequestListener() {
          @Override public void onResult(int permissionResult) {
            // Only a result of 0 starts the download; any other result drops the request without
            // feedback.
            if (permissionResult == 0) {
              downloadFile(contentDisposition, url, mimetype);
            }
          }

          @Override public boolean onShowPermissionRationale(
              final PermissionHelper.RationaleCallbackListener callbackListener) {
            return false;
          }
        });
  }

  public BaseActivityDelegate getBaseDelegate() {
    if (delegate == null) {
      delegate = createBaseDelegate();
    }
    return delegate;
  }

  @Override public PermissionHelper getPermissionHelper() {
    return getBaseDelegate().getPermissionHelper();
  }

  public SenukaiApplication getSenukaiApplication() {
    return (SenukaiApplication) getApplication();
  }

  public void navigateUp() {
    delegate.navigateUp();
  }

  /**
   * The delegate sees the result before the superclass dispatches it onward.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    getBaseDelegate().onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Injection precedes super.onCreate so injected fields exist before fragments are restored. The
   * delegate's onCreate follows, and it must run before onResume because it creates the Prefs that
   * resume reads.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    injectComponent(getComponent());
    super.onCreate(savedInstanceState);
    getBaseDelegate().onCreate(savedInstanceState);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // Goes straight to the helper through getPermissionHelper, creating it if needed, rather than
    // through the delegate's onRequestPermissionsResult.
    getPermissionHelper().onRequestPermissionsResult(requestCode, permissions, grantResults);
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override public void onResume() {
    super.onResume();
    getBaseDelegate().onResume();
  }

  /**
   * Dropping the receiver here means a download that finishes while the activity is stopped is not
   * opened.
   */
  @Override public void onStop() {
    super.onStop();
    unregisterDownloadReceiver();
  }

  /**
   * Reads status, local URI and media type from the row matching the id. Only a successful
   * download with a local URI is opened, and the cursor is closed whether or not a row matched.
   */
  private void openDownloadedAttachment(Context context, long downloadId) {
    DownloadManager downloadManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
    DownloadManager.Query query = new DownloadManager.Query();
    query.setFilterById(downloadId);
    Cursor cursor = downloadManager.query(query);
    if (cursor.moveToFirst()) {
      int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
      String downloadLocalUri =
          cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
      String downloadMimeType =
          cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
      if ((downloadStatus == DownloadManager.STATUS_SUCCESSFUL) && downloadLocalUri != null) {
        openDownloadedAttachment(context, Uri.parse(downloadLocalUri), downloadMimeType);
      }
    }
    cursor.close();
  }

  private void openDownloadedAttachment(final Context context, Uri attachmentUri,
      final String attachmentMimeType) {
    // A null URI opens nothing.
    if (attachmentUri != null) {
      // Get Content Uri.
      if ("file".equals(attachmentUri.getScheme())) {
        // FileUri - Convert it to contentUri.
        File file = new File(attachmentUri.getPath());
        attachmentUri =
            FileProvider.getUriForFile(this, "com.raldarel.android.senukai.provider", file);
      }

      // Read permission is granted on the URI so the viewer app can open it; when no app handles
      // the type, a snackbar is shown instead.
      Intent openAttachmentIntent = new Intent(Intent.ACTION_VIEW);
      openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType);
      openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      try {
        context.startActivity(openAttachmentIntent);
      } catch (ActivityNotFoundException e) {
        Snackbar.make(findViewById(android.R.id.content), 2131886282,
            Snackbar.LENGTH_SHORT).show();
      }
    }
  }

  private void registerDownloadReceiver() {
    unregisterDownloadReceiver();
    registerReceiver(downloadReceiver,
        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
  }

  /**
   * unregisterReceiver throws when the receiver is not registered, which is normal here, so any
   * exception is ignored.
   */
  private void unregisterDownloadReceiver() {
    try {
      unregisterReceiver(downloadReceiver);
    } catch (Exception ignore) {
    }
  }
}
