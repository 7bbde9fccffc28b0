/*
 * Gives access to a PermissionHelper, which BaseViewStateFragment fetches from its host activity.
 */
package com.raldarel.android.senukai.base.view;

import com.raldarel.android.senukai.utils.PermissionHelper;

public interface BasePermissionProvider {

  PermissionHelper getPermissionHelper();
}
