/*
 * Yields a State.ToBeContinued with Message.NoMessage, so no text goes with it.
 */
package com.raldarel.android.onboarding.ui.consents.personalize

internal fun saveResult(): State = State.ToBeContinued(Message.NoMessage)
