package com.raldarel.android.profile.presentation.smartnet

import card.SmartNetResponse

/** What the card's load and its actions give on their way to the screen's state. */
internal sealed class ApiService {
    /** A load starts. */
    data object NoMessage : ApiService()

    /** The card as the shop has it. */
    data class ServerErrorMessage(val message: SmartNetResponse) : ApiService()

    data class ErrorMessage(val throwable: Throwable) : ApiService()

    /** The shop asked for a reload, which runs. */
    data class LoadingState(val throwable: Throwable) : ApiService()

    /** An action's page or screen to open. */
    data class ComparisonAttributeGroupViewHolder(val value: SmartNetCardNavEvent) : ApiService()
}

/** Where the card screen goes: a page of the shop, the user's data (where the personal code goes), or a message. */
sealed class SmartNetCardNavEvent {
    data class WebView(val url: String) : SmartNetCardNavEvent()

    data object UserData : SmartNetCardNavEvent()

    data class Message(val message: String?) : SmartNetCardNavEvent()
}
