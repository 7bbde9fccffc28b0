/*
 * Shows one store's details in a bottom sheet and forwards its button taps to StoreInfoViewModel.
 * Navigation arguments decide which header controls are visible. While the view is at least
 * STARTED, the sheet collects the view model's loading state, store data and three event streams.
 * Store data fills the texts and the list, and the events open the dialer, open a map app or show
 * a toast.
 */
package com.raldarel.android.core.views.storeinfo

import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet
import bottomsheet.StoreInfoBottomSheetArgs
import com.raldarel.android.core.databinding.BottomSheetStoreInfoBinding
import com.raldarel.android.core.utils.BuildConfigUtils
import com.raldarel.android.core.utils.Event
import utils.IntentUtils
import com.raldarel.android.core.views.storeinfo.models.StoreInfoItemModel
import com.raldarel.android.senukai.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import locale.LocaleProvider

/**
 * The base class is given the view model class and the inflate function, and it exposes them here
 * as viewModel and binding.
 */
class StoreInfoBottomSheet :
    BaseBottomSheet<StoreInfoViewModel, BottomSheetStoreInfoBinding>(
        viewModelType = StoreInfoViewModel::class.java,
        bindingInflater = BottomSheetStoreInfoBinding::inflate
    ) {
    /**
     * Navigation arguments; config.showBackButton and config.store.location decide which header
     * controls appear.
     */
    private val args: StoreInfoBottomSheetArgs by navArgs()

    @Inject lateinit var buildConfigUtils: BuildConfigUtils

    @Inject lateinit var intentUtils: IntentUtils

    /**
     * One adapter per fragment instance; each new view attaches it to its RecyclerView in
     * onViewCreated.
     */
    private val adapter by lazy { DelegateAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            backIv.isVisible = args.config.showBackButton
            // The favourite button appears only when the feature check passes and the passed store
            // has a non-null location.
            makeAsMyStoreBtn.isVisible = buildConfigUtils.isFeatureEnabled() && args.config.store.location != null

            closeIv.setOnClickListener { dismiss() }
            // Back pops the navigation back stack to the previous destination, whereas close
            // dismisses the whole sheet.
            backIv.setOnClickListener { findNavController().popBackStack() }
            makeAsMyStoreBtn.setOnClickListener { viewModel.toggleFavoriteStore() }
            callBtn.setOnClickListener { viewModel.makeCall() }
            routeBtn.setOnClickListener { viewModel.findRoute() }

            val layoutManager = LinearLayoutManager(requireContext())
            storeInfoRv.layoutManager = layoutManager
            storeInfoRv.adapter = adapter

            // Collection is tied to the view lifecycle, so it cancels when the view stops and
            // restarts from scratch on each STARTED.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each collect suspends for as long as its flow runs, so every stream gets its
                    // own child coroutine; collecting them one after another would block the later
                    // ones.
                    launch {
                        viewModel.isLoading.collect { isLoading ->
                            binding.storePb.isVisible = isLoading
                        }
                    }

                    launch {
                        viewModel.storeInfo.flow.collect { processStoreInfoData(it) }
                    }

                    launch {
                        viewModel.callEvent.flow.collect { event ->
                            event.contentIfNotHandled?.let {
                                val intent = Intent(Intent.ACTION_DIAL)
                                // ACTION_DIAL with a tel: URI opens the dialer with the number
                                // filled in but does not place the call.
                                intent.data = Uri.parse("tel:$it")
                                startActivity(intent)
                            }
                        }
                    }

                    launch {
                        viewModel.mapEvent.flow.collect { event ->
                            openMapApp(event)
                        }
                    }

                    launch {
                        // The event's content is not read; every emission shows the same toast.
                        viewModel.favoriteEvent.flow.collect { event ->
                            Toast.makeText(requireContext(), R.string.favorite_store_changed, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    private fun processStoreInfoData(storeInfoItemModel: StoreInfoItemModel?) {
        // A null model is ignored, so the views keep whatever they last showed.
        storeInfoItemModel?.let { data ->
            with(binding){
                titleTv.text = data.title
                storeNameTv.text = data.name

                // The number is formatted for the current locale's country; if PhoneNumberUtils
                // cannot format it, the result is null and the button shows no text.
                callBtn.text = PhoneNumberUtils.formatNumber(data.phone, LocaleProvider.current.country)

                with(makeAsMyStoreBtn) {
                    // isMyStore chooses between the filled-star "my shop" label and the empty-star
                    // "make my store" label.
                    if (data.isMyStore) {
                        text = getString(R.string.my_shop_title)
                        setIconResource(R.drawable.ic_black_star)
                    } else {
                        text = getString(R.string.store_info_make_my_store_label)
                        setIconResource(R.drawable.ic_black_star_empty)
                    }
                }

                // Replaces the list content with this model's items.
                adapter.setItems(data.items)
            }
        }
    }

    private fun openMapApp(event: Event<StoreInfoItemModel?>) {
        // The map opens only when contentIfNotHandled yields a model.
        event.contentIfNotHandled?.let { storeInfoItemModel ->
            // Geo URI centred on the store, labelled with the store title
            val uri = Uri.parse("geo:" + storeInfoItemModel.location.latitude + "," + storeInfoItemModel.location.longitude + "?q="  + Uri.encode("Northmart " + storeInfoItemModel.title))
            // For latitude 54.7 and longitude 25.3 the URI starts "geo:54.7,25.3?q=" followed by
            // the encoded label, and it is launched through intentUtils.
            intentUtils.startActivitySafely(requireContext(), Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
