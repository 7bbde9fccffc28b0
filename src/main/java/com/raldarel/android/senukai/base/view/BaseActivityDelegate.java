/*
 * Contract for the helper that BaseActivity forwards to: it supplies the activity context and a
 * PermissionHelper, handles up navigation, and reacts to create, resume, activity-result and
 * permission-result events.
 */
package com.raldarel.android.senukai.base.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.utils.PermissionHelper;

public interface BaseActivityDelegate {

  Context getContext();

  PermissionHelper getPermissionHelper();

  void navigateUp();

  void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

  void onCreate(Bundle savedInstanceState);

  void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults);

  void onResume();

  void setLogIdentifiers();
}
