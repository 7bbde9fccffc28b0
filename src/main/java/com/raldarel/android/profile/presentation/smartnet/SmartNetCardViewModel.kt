package com.raldarel.android.profile.presentation.smartnet

import androidx.lifecycle.viewModelScope
import card.SmartNetCardItem
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.profile.domain.interactor.impl.UserSettingsInteractorImpl
import com.raldarel.android.profile.domain.models.smartnet.SmartNetAction
import card.SmartNetResponse
import common.StateHolder
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import navigationevents.NavigationEvent
import smartnetcard.SmartNetCardFragmentState
import delegates.SmartNetHeaderItem

/** The view model's name in the card's helpers. */
internal typealias ComparisonHeaderGroupDelegateAdapter = SmartNetCardViewModel

/** The member's SmartNet card from the shop, with its actions, each opening its page or the user's data. */
@OptIn(ExperimentalCoroutinesApi::class)
class SmartNetCardViewModel @Inject constructor(val repository: UserSettingsInteractorImpl) : BaseViewModel() {

    /** Reloads of the card (the shop's 422 asks for one). */
    val retryEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val actionClicks = MutableSharedFlow<SmartNetAction>(extraBufferCapacity = 1)

    /** The standalone card's close. */
    val closeEvent = Trigger { postEvent(NavigationEvent.Back) }

    private val retryCount = Ref.IntRef()

    val viewState: StateFlow<SmartNetCardFragmentState> = StateHolder(
        merge(
            retryEvents.onStart { emit(Unit) }.transformLatest { loadSmartNetCard(this@SmartNetCardViewModel, retryCount) },
            actionClicks.transform { action ->
                when (action) {
                    SmartNetAction.PERSONAL_CODE -> SmartNetCardEmptyCollector<SmartNetAction>(this).emit(action)
                    SmartNetAction.INFORMATION -> SmartNetCardDashboardCollector<SmartNetAction>(this).emit(action)
                    SmartNetAction.BONUS -> SmartNetCardBonusOfferCollector<SmartNetAction>(this).emit(action)
                    SmartNetAction.ADD_PLASTIC_CARD -> SmartNetCardPhysicalCardCollector<SmartNetAction>(this).emit(action)
                    SmartNetAction.MORE_ABOUT -> SmartNetCardSmartNetPageCollector<SmartNetAction>(this).emit(action)
                }
            },
        ).scan(SmartNetCardFragmentState()) { state, message -> state.reduceSmartNetCardState(message, this@SmartNetCardViewModel) },
        viewModelScope,
        SmartNetCardFragmentState(showProgress = true),
    ).flow

    fun onActionClick(action: SmartNetAction) {
        actionClicks.tryEmit(action)
    }

    /** The card's rows, from the shop's [card]; none (the shown rows stay) while a reload runs. */
    fun errorText(card: SmartNetResponse?, error: Throwable?): List<Any>? = card?.let {
        listOf(SmartNetHeaderItem(it.balance, it.state), SmartNetCardItem(it.cardNumber, it.physicalCard?.cardNumber)) +
            SmartNetAction.entries.filter { action -> action != SmartNetAction.ADD_PLASTIC_CARD || it.physicalCard == null }
    }

    /** A tap that the view model answers at once. */
    fun interface Trigger {
        fun fire()
    }
}
