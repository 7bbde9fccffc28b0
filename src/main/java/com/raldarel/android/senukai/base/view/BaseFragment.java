/*
 * Base fragment that relies on its host activity: on attach it injects itself from the host's
 * Dagger component, and it passes permission requests and file downloads to the host. The Dagger
 * and permission lookups throw IllegalStateException when the host lacks the required interface,
 * while a download request is silently dropped in that case, including when the fragment has no
 * activity.
 */
package com.raldarel.android.senukai.base.view;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.utils.PermissionHelper;

public abstract class BaseFragment extends Fragment
    implements BasePermissionProvider, BaseFileDownloader {

  @Override public void downloadPdfWithCheck(final String contentDisposition, final String url,
      final String mimetype) {
    if (getActivity() instanceof BaseFileDownloader) {
      ((BaseFileDownloader) getActivity()).downloadPdfWithCheck(contentDisposition, url, mimetype);
    }
  }

  public BaseDaggerActivity getDaggerActivity() {
    FragmentActivity activity = getActivity();
    if (activity instanceof BaseDaggerActivity) {
      return (BaseDaggerActivity) activity;
    } else {
      throw new IllegalStateException("Fragment must be placed in DaggerActivity!");
    }
  }

  @Override public PermissionHelper getPermissionHelper() {
    return getPermissionProvider().getPermissionHelper();
  }

  public BasePermissionProvider getPermissionProvider() {
    FragmentActivity activity = getActivity();
    if (activity instanceof BasePermissionProvider) {
      return (BasePermissionProvider) activity;
    } else {
      throw new IllegalStateException("Fragment must be placed in BasePermissionProvider!");
    }
  }

  public abstract void injectComponent(BaseActivityComponent component);

  @Override public void onAttach(final Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so getActivity already returns the host whose component is
    // injected.
    injectComponent(getDaggerActivity().getComponent());
  }
}
