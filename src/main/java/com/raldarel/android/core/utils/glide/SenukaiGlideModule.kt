/*
 * Declares the app's Glide module with no overrides, so Glide's annotation processor generates its
 * API from it.
 */
package com.raldarel.android.core.utils.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class SenukaiGlideModule : AppGlideModule()
