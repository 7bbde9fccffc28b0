package com.raldarel.android.core.di;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.multibindings.Multibinds;

import java.util.Map;

import androidx.lifecycle.ViewModel;

import com.raldarel.android.core.ui.MainViewModel;
import com.raldarel.android.senukai.ui.update.UpdateOSViewModel;
import mvvm.MocksTogglesViewModel;
import com.raldarel.android.frontpage.ui.FrontPageViewModel;
import com.raldarel.android.frontpage.ui.publications.PublicationsViewModel;
import com.raldarel.android.core.ui.terms.conditions.TermsAndConditionsViewModel;
import com.raldarel.android.core.views.storeinfo.StoreInfoViewModel;
import com.raldarel.android.core.ui.webview.SimpleWebViewViewModel;
import com.raldarel.android.core.ui.address.ContactDetailsViewModel;
import com.raldarel.android.core.views.wishlist.WishlistsBottomSheetViewModel;

/**
 * The view models the graph builds, each under its class: one {@code @Binds @IntoMap @ClassKey}
 * line a view model.
 */
@Module
public abstract class ViewModelModule {

    @Multibinds
    abstract Map<Class<?>, ViewModel> viewModels();

    @Binds
    @IntoMap
    @ClassKey(TermsAndConditionsViewModel.class)
    abstract ViewModel termsAndConditions(TermsAndConditionsViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(StoreInfoViewModel.class)
    abstract ViewModel storeInfo(StoreInfoViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(SimpleWebViewViewModel.class)
    abstract ViewModel simpleWebView(SimpleWebViewViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ContactDetailsViewModel.class)
    abstract ViewModel contactDetails(ContactDetailsViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(WishlistsBottomSheetViewModel.class)
    abstract ViewModel wishlists(WishlistsBottomSheetViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.core.ui.forgotpassword.ForgotPasswordViewModel.class)
    abstract ViewModel forgotPassword(com.raldarel.android.core.ui.forgotpassword.ForgotPasswordViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(MainViewModel.class)
    abstract ViewModel main(MainViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(FrontPageViewModel.class)
    abstract ViewModel frontPage(FrontPageViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(PublicationsViewModel.class)
    abstract ViewModel publications(PublicationsViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(MocksTogglesViewModel.class)
    abstract ViewModel mocksToggles(MocksTogglesViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(UpdateOSViewModel.class)
    abstract ViewModel updateOS(UpdateOSViewModel viewModel);

    // part: product
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.product.ui.product.ProductViewModel.class)
    abstract ViewModel product(com.raldarel.android.product.ui.product.ProductViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.product.ui.upsell.UpsellBottomSheetViewModel.class)
    abstract ViewModel upsell(com.raldarel.android.product.ui.upsell.UpsellBottomSheetViewModel viewModel);
}
