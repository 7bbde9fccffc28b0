/*
 * Declares two loading kinds, LOADING and REFRESHING, as a plain enum.
 */
package com.raldarel.android.core.base.ui

enum class LoadingType {
  LOADING, REFRESHING
}
