/*
 * A plain enum of three comparison modes: NONE, FAB and DIALOG.
 */
package com.raldarel.android.core.ui.comparison

enum class ComparisonType {
	NONE, FAB, DIALOG
}
