/*
 * Collects the answers to two consent checks and turns taps on send and on back into one screen
 * state. Each sendConsent tap starts ConsentUpdateFlatMap over both answer flows and cancels any
 * run still going, while each backPressed value becomes ConsentIdle. Both streams are merged,
 * errors go to AuthConsentStateCatch, and the mapper folds every event into
 * AuthConsentFragmentState, starting from the default one.
 */
package com.raldarel.android.auth.ui.authconsent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import authinteractor.AuthInteractor
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import common.StateHolder
import consentstate.AuthConsentFragmentState
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transformLatest

typealias AuthConsentFragmentVM = AuthConsentViewModel

/**
 * The consents a new member gives after confirming the e-mail: the loyalty programme's terms and
 * the offers. Continue saves them at the shop and goes on to the sign-up's success; back goes on
 * without them.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AuthConsentViewModel @Inject constructor(val consentRepository: AuthInteractor) : BaseViewModel() {

    val backPressed = MutableLiveData<Unit>()

    /**
     * Stays null until the first check callback, so an unanswered consent differs from a declined
     * one.
     */
    private val smartNetConsent = MutableStateFlow<Boolean?>(null)

    private val offersConsent = MutableStateFlow<Boolean?>(null)

    /**
     * Has room for one pending tap: tryEmit drops a tap made while another still waits, and with
     * no collector a tap is lost.
     */
    private val sends = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val mapper = AuthConsentStateMapper()

    val consentState = StateHolder(
        merge(
            sends.transformLatest { ConsentUpdateFlatMap(offersConsent, smartNetConsent, this@AuthConsentViewModel)(this, it) },
            backPressed.asFlow().map<Unit, ConsentEvent> { ConsentEvent.ConsentIdle },
        )
            .catch { AuthConsentStateCatch(this@AuthConsentViewModel)(this, it) }
            .scan(AuthConsentFragmentState(), mapper::invoke),
        viewModelScope,
        AuthConsentFragmentState(),
    )

    fun onSmartNetConsentCheck(checked: Boolean) {
        smartNetConsent.value = checked
    }

    fun onOffersConsentCheck(checked: Boolean) {
        offersConsent.value = checked
    }

    fun sendConsent() {
        sends.tryEmit(Unit)
    }
}
