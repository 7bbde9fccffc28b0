package com.raldarel.android.wishlist.presentation.screens.updatewishlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.wishlist.domain.WishlistInteractorImpl
import events.ConsumableEvent
import input.WishlistNameInput
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform
import retrofit2.HttpException
import wishlistui.CreateOrUpdateWishlistFragmentArgs

/**
 * Makes a wishlist (no id) or renames one: the current name is loaded for a rename; a save sends a
 * name that is not empty, and the shop's refusal of it shows at the field.
 */
class CreateOrUpdateWishlistViewModel @Inject constructor(
    handle: SavedStateHandle,
    val repository: WishlistInteractorImpl,
) : BaseViewModel() {

    val args: WishlistNavData = CreateOrUpdateWishlistFragmentArgs.fromSavedStateHandle(handle).wishlist

    val isLoading = MutableStateFlow(false)

    val nameError = MutableStateFlow<String?>(null)

    /** The name shown in the field: the list's name, then the last one saved. */
    val nameState = NameState()

    val nameStore: NameState get() = nameState

    private val saves = MutableSharedFlow<WishlistNameInput>(extraBufferCapacity = 1)

    /** Each saved name, once: the screen closes. */
    val errorState = ErrorState(
        saves.transform { NameTextMapCollector(this).emit(it) }
            .transform { NameNotEmptyCollector(this).emit(it) }
            .flatMapLatest { name -> flow { WishlistNameFlatMap(this@CreateOrUpdateWishlistViewModel).invoke(this, name) } }
            .transform { ConsumableEventMapCollector(this).emit(it) }
            .catch { UpdateErrorCatch(this@CreateOrUpdateWishlistViewModel).invoke(it) }
            .shareIn(viewModelScope, SharingStarted.Eagerly),
    )

    init {
        flow { WishlistNameEvent(this@CreateOrUpdateWishlistViewModel).invoke(this) }
            .filterNotNull()
            .flatMapLatest { id -> flow { WishlistIdFlatMap(this@CreateOrUpdateWishlistViewModel).invoke(this, id) } }
            .catch { NameErrorCatch(this@CreateOrUpdateWishlistViewModel).invoke(it) }
            .onEach { nameState.storage.save(it) }
            .launchIn(viewModelScope)
    }

    fun onSaveClick(input: WishlistNameInput) {
        saves.tryEmit(input)
    }

    class NameState {
        val name = MutableStateFlow<String?>(null)

        val storage: NameState get() = this

        fun save(name: String?) {
            this.name.value = name
        }
    }

    class ErrorState(val errorEvent: Flow<ConsumableEvent<Unit>>)

    companion object {
        /** A name the shop refuses (422 on the name field) shows at the field; any other error as a message. */
        fun showError(viewModel: CreateOrUpdateWishlistViewModel, error: Throwable) {
            val nameError = (error as? HttpException)?.takeIf { it.code() == 422 }?.response()?.errorBody()?.string()
                ?.let { runCatching { JsonParser.parseString(it).asJsonObject["error"].asJsonObject["name"].asJsonArray[0].asString }.getOrNull() }
            if (nameError != null) viewModel.nameError.value = nameError else viewModel.handleError(error)
        }
    }
}
