package com.raldarel.android.senukai.base.view;

/**
 * Implemented by screens that can download a file given its URL, Content-Disposition value and
 * MIME type.
 */
public interface BaseFileDownloader {
  void downloadPdfWithCheck(
      String contentDisposition, String url, String mimetype);
}
