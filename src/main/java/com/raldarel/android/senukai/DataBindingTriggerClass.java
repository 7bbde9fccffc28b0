/*
 * Holds no code; it exists only to carry the @BindingBuildInfo annotation.
 */
package com.raldarel.android.senukai;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
