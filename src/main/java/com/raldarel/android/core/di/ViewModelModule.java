/*
 * Collects the app's view models into one Dagger map from class to view model, installed on
 * ViewModelComponent, which exposes the entries as providers so only a requested view model is
 * built. Each entry binds a class to itself as ViewModel, leaving construction to that class's own
 * binding. Its dependencies come from this subcomponent, which holds the screen's
 * SavedStateHandle, or from the parent graph's modules. The key alone decides what a lookup finds,
 * not the method name, the section comment or the order.
 */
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

    /**
     * Declares the map even when it has no entries; ViewModelComponent reads the same multibinding
     * as Map<Class<?>, Provider<ViewModel>>, so fetching the map builds nothing until an entry's
     * get is called.
     */
    @Multibinds
    abstract Map<Class<?>, ViewModel> viewModels();

    /**
     * The key must be the exact class bound, because CoreInjector's factory casts the result to
     * the requested class unchecked; a mismatched key would hand the caller an object of another
     * class, which fails when used as that type.
     */
    @Binds
    @IntoMap
    @ClassKey(TermsAndConditionsViewModel.class)
    abstract ViewModel termsAndConditions(TermsAndConditionsViewModel viewModel);

    /**
     * Lookups compare exact Class objects, so requesting a superclass or subclass of
     * StoreInfoViewModel finds no entry.
     */
    @Binds
    @IntoMap
    @ClassKey(StoreInfoViewModel.class)
    abstract ViewModel storeInfo(StoreInfoViewModel viewModel);

    /**
     * The SavedStateHandle this view model can take is the one CoreInjector builds from the
     * request's CreationExtras, which carry the owner's default arguments, such as a fragment's
     * arguments.
     */
    @Binds
    @IntoMap
    @ClassKey(SimpleWebViewViewModel.class)
    abstract ViewModel simpleWebView(SimpleWebViewViewModel viewModel);

    /**
     * Reuse across configuration changes comes from the owner's ViewModelStore, not from Dagger:
     * the factory is asked for ContactDetailsViewModel only when that store has none.
     */
    @Binds
    @IntoMap
    @ClassKey(ContactDetailsViewModel.class)
    abstract ViewModel contactDetails(ContactDetailsViewModel viewModel);

    /**
     * Dagger rejects two entries with the same ClassKey at build time, so changing how a view
     * model is built means replacing its entry, not adding a second one.
     */
    @Binds
    @IntoMap
    @ClassKey(WishlistsBottomSheetViewModel.class)
    abstract ViewModel wishlists(WishlistsBottomSheetViewModel viewModel);

    /**
     * Dagger treats a fully qualified name and an import alike; only the class the key resolves to
     * matters.
     */
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.core.ui.forgotpassword.ForgotPasswordViewModel.class)
    abstract ViewModel forgotPassword(com.raldarel.android.core.ui.forgotpassword.ForgotPasswordViewModel viewModel);

    /**
     * Constructor parameters resolve from this subcomponent first and then from CoreModule, so
     * MainViewModel can take singletons such as UserSession or UserSettings together with its
     * SavedStateHandle.
     */
    @Binds
    @IntoMap
    @ClassKey(MainViewModel.class)
    abstract ViewModel main(MainViewModel viewModel);

    /**
     * Any unscoped CoreModule binding a view model takes, FrontPageApi among them, is built anew
     * for each view model instance.
     */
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

    /**
     * Entries from other package roots join the same map; nothing here limits a key to the
     * com.raldarel.android.core tree.
     */
    @Binds
    @IntoMap
    @ClassKey(UpdateOSViewModel.class)
    abstract ViewModel updateOS(UpdateOSViewModel viewModel);

    // categories
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.categoriespage.presentation.products.ProductsViewModel.class)
    abstract ViewModel products(com.raldarel.android.categoriespage.presentation.products.ProductsViewModel viewModel);

    /**
     * SortingViewModel serves a bottom sheet; a sheet that asks from its own ViewModelStore gets
     * an instance separate from the products screen's, since each store calls the factory itself.
     */
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.categoriespage.presentation.products.views.bottomsheet.SortingViewModel.class)
    abstract ViewModel sorting(com.raldarel.android.categoriespage.presentation.products.views.bottomsheet.SortingViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.categoriespage.presentation.category.ParentCategoriesViewModel.class)
    abstract ViewModel parentCategories(com.raldarel.android.categoriespage.presentation.category.ParentCategoriesViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.categoriespage.presentation.interimcategories.InterimCategoriesViewModel.class)
    abstract ViewModel interimCategories(com.raldarel.android.categoriespage.presentation.interimcategories.InterimCategoriesViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.categoriespage.presentation.products.views.bottomsheet.FilterViewModel.class)
    abstract ViewModel filter(com.raldarel.android.categoriespage.presentation.products.views.bottomsheet.FilterViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(promosubcategories.PromoSubCategoriesViewModel.class)
    abstract ViewModel promoSubCategories(promosubcategories.PromoSubCategoriesViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.categoriespage.presentation.promo.promocategories.PromoCategoriesViewModel.class)
    abstract ViewModel promoCategories(com.raldarel.android.categoriespage.presentation.promo.promocategories.PromoCategoriesViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.categoriespage.presentation.promo.promofiltering.PromoFilteringViewModel.class)
    abstract ViewModel promoFiltering(com.raldarel.android.categoriespage.presentation.promo.promofiltering.PromoFilteringViewModel viewModel);

    // product
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.product.ui.product.ProductViewModel.class)
    abstract ViewModel product(com.raldarel.android.product.ui.product.ProductViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.product.ui.upsell.UpsellBottomSheetViewModel.class)
    abstract ViewModel upsell(com.raldarel.android.product.ui.upsell.UpsellBottomSheetViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.product.ui.leasing.LeasingOptionsViewModel.class)
    abstract ViewModel leasingOptions(com.raldarel.android.product.ui.leasing.LeasingOptionsViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.product.ui.reviews.ReviewsViewModel.class)
    abstract ViewModel reviews(com.raldarel.android.product.ui.reviews.ReviewsViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(viewmodel.SeeAllStoresVariantViewModel.class)
    abstract ViewModel seeAllStoresVariant(viewmodel.SeeAllStoresVariantViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.product.ui.gallery.GalleryViewModel.class)
    abstract ViewModel gallery(com.raldarel.android.product.ui.gallery.GalleryViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(productinfo.ProductInfoViewModel.class)
    abstract ViewModel productInfo(productinfo.ProductInfoViewModel viewModel);

    // wishlist
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.wishlist.presentation.screens.wishliststart.WishlistStartViewModel.class)
    abstract ViewModel wishlistStart(com.raldarel.android.wishlist.presentation.screens.wishliststart.WishlistStartViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.wishlist.presentation.screens.wishliststart.nestedwishlists.WishlistsNestedFragmentViewModel.class)
    abstract ViewModel wishlistsNested(com.raldarel.android.wishlist.presentation.screens.wishliststart.nestedwishlists.WishlistsNestedFragmentViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.wishlist.presentation.screens.wishlist.WishlistViewModel.class)
    abstract ViewModel wishlist(com.raldarel.android.wishlist.presentation.screens.wishlist.WishlistViewModel viewModel);

    /**
     * WishlistNestedViewModel and WishlistsNestedFragmentViewModel above are different keys; each
     * screen must ask for its own class to get its entry.
     */
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.wishlist.presentation.screens.nestedwishlist.WishlistNestedViewModel.class)
    abstract ViewModel wishlistNested(com.raldarel.android.wishlist.presentation.screens.nestedwishlist.WishlistNestedViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.wishlist.presentation.screens.wishlistedit.WishlistEditViewModel.class)
    abstract ViewModel wishlistEdit(com.raldarel.android.wishlist.presentation.screens.wishlistedit.WishlistEditViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.wishlist.presentation.screens.deletewishlist.DeleteWishlistViewModel.class)
    abstract ViewModel deleteWishlist(com.raldarel.android.wishlist.presentation.screens.deletewishlist.DeleteWishlistViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.wishlist.presentation.screens.wishlistproductedit.WishlistProductEditViewModel.class)
    abstract ViewModel wishlistProductEdit(com.raldarel.android.wishlist.presentation.screens.wishlistproductedit.WishlistProductEditViewModel viewModel);

    /**
     * One class and one key serve both creating and updating, so anything that tells the two apart
     * has to reach it through its SavedStateHandle or its dependencies, as the factory is given
     * only the class and the extras.
     */
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.wishlist.presentation.screens.updatewishlist.CreateOrUpdateWishlistViewModel.class)
    abstract ViewModel createOrUpdateWishlist(com.raldarel.android.wishlist.presentation.screens.updatewishlist.CreateOrUpdateWishlistViewModel viewModel);

    /**
     * If ComparisonViewModel takes ComparisonInteractor, it gets CoreModule's singleton, shared
     * with every other holder in the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.comparison.presentation.screens.ComparisonViewModel.class)
    abstract ViewModel comparison(com.raldarel.android.comparison.presentation.screens.ComparisonViewModel viewModel);

    // checkout
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.cart.ui.CartViewModel.class)
    abstract ViewModel cart(com.raldarel.android.checkout.cart.ui.CartViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.delivery.ui.options.DeliveryViewModel.class)
    abstract ViewModel delivery(com.raldarel.android.checkout.delivery.ui.options.DeliveryViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.delivery.ui.pickup.PickUpPointViewModel.class)
    abstract ViewModel pickUpPoint(com.raldarel.android.checkout.delivery.ui.pickup.PickUpPointViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.delivery.ui.pickup.info.PickUpPointInfoViewModel.class)
    abstract ViewModel pickUpPointInfo(com.raldarel.android.checkout.delivery.ui.pickup.info.PickUpPointInfoViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.delivery.ui.summary.DeliverySummaryViewModel.class)
    abstract ViewModel deliverySummary(com.raldarel.android.checkout.delivery.ui.summary.DeliverySummaryViewModel viewModel);

    /**
     * PaymentMethodFragmentViewModel and PaymentMethodBottomSheetViewModel below are separate
     * entries, so the fragment and the sheet hold separate objects unless one requests the other's
     * class from a shared store.
     */
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.payment.ui.method.PaymentMethodFragmentViewModel.class)
    abstract ViewModel paymentMethod(com.raldarel.android.checkout.payment.ui.method.PaymentMethodFragmentViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.payment.ui.method.PaymentMethodBottomSheetViewModel.class)
    abstract ViewModel paymentMethodSheet(com.raldarel.android.checkout.payment.ui.method.PaymentMethodBottomSheetViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.payment.ui.summary.PaymentSummaryViewModel.class)
    abstract ViewModel paymentSummary(com.raldarel.android.checkout.payment.ui.summary.PaymentSummaryViewModel viewModel);

    /**
     * Two classes named ReviewProductsViewModel, this one and the one in
     * checkout.review.ui.products below, have separate entries because ClassKey uses the Class
     * object, not the simple name.
     */
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.review.ui.ReviewProductsViewModel.class)
    abstract ViewModel checkoutReview(com.raldarel.android.checkout.review.ui.ReviewProductsViewModel viewModel);

    /**
     * Keyed by core.ui.payment.AuthConsentViewModel; auth.ui.authconsent.AuthConsentViewModel
     * further down is another class with its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.core.ui.payment.AuthConsentViewModel.class)
    abstract ViewModel paymentWebView(com.raldarel.android.core.ui.payment.AuthConsentViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.success.CheckoutSuccessViewModel.class)
    abstract ViewModel checkoutSuccess(com.raldarel.android.checkout.success.CheckoutSuccessViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.review.ui.products.ReviewProductsViewModel.class)
    abstract ViewModel reviewProducts(com.raldarel.android.checkout.review.ui.products.ReviewProductsViewModel viewModel);

    // profile
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.profile.presentation.dashboard.ProfileDashboardViewModel.class)
    abstract ViewModel profileDashboard(com.raldarel.android.profile.presentation.dashboard.ProfileDashboardViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.profile.presentation.accountsettings.AccountSettingsViewModel.class)
    abstract ViewModel accountSettings(com.raldarel.android.profile.presentation.accountsettings.AccountSettingsViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.profile.presentation.changepassword.checkPassword.ConfirmPasswordViewModel.class)
    abstract ViewModel confirmPassword(com.raldarel.android.profile.presentation.changepassword.checkPassword.ConfirmPasswordViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.profile.presentation.changepassword.newPassword.ChangePasswordViewModel.class)
    abstract ViewModel changePassword(com.raldarel.android.profile.presentation.changepassword.newPassword.ChangePasswordViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.profile.presentation.information.ProfileInformationViewModel.class)
    abstract ViewModel profileInformation(com.raldarel.android.profile.presentation.information.ProfileInformationViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.profile.presentation.deleteaccount.DeleteAccountViewModel.class)
    abstract ViewModel deleteAccount(com.raldarel.android.profile.presentation.deleteaccount.DeleteAccountViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.profile.presentation.publication.PublicationViewModel.class)
    abstract ViewModel publication(com.raldarel.android.profile.presentation.publication.PublicationViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.profile.presentation.profile.ProfileUserDataViewModel.class)
    abstract ViewModel profileUserData(com.raldarel.android.profile.presentation.profile.ProfileUserDataViewModel viewModel);

    /**
     * Dagger resolves a dependency such as OrderInteractor only from modules installed on this
     * subcomponent or its ancestors; if none binds it, the build fails.
     */
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.profile.presentation.orderslist.OrdersViewModel.class)
    abstract ViewModel orders(com.raldarel.android.profile.presentation.orderslist.OrdersViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.profile.presentation.order.OrderViewModel.class)
    abstract ViewModel order(com.raldarel.android.profile.presentation.order.OrderViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.profile.presentation.order.OrderTrackingViewModel.class)
    abstract ViewModel orderTracking(com.raldarel.android.profile.presentation.order.OrderTrackingViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.profile.presentation.notificationsettings.ConsentSettingsViewModel.class)
    abstract ViewModel consentSettings(com.raldarel.android.profile.presentation.notificationsettings.ConsentSettingsViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.profile.presentation.smartnet.SmartNetCardViewModel.class)
    abstract ViewModel smartNetCard(com.raldarel.android.profile.presentation.smartnet.SmartNetCardViewModel viewModel);

    // profile's shipping addresses and stores
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.profile.presentation.shippingaddresses.ShippingAddressesViewModel.class)
    abstract ViewModel shippingAddresses(com.raldarel.android.profile.presentation.shippingaddresses.ShippingAddressesViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(viewmodel.ShippingDeleteAddressViewModel.class)
    abstract ViewModel shippingDeleteAddress(viewmodel.ShippingDeleteAddressViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.profile.presentation.stores.ProfileStoresViewModel.class)
    abstract ViewModel profileStores(com.raldarel.android.profile.presentation.stores.ProfileStoresViewModel viewModel);

    // auth
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.auth.ui.login.SignUpViewModel.class)
    abstract ViewModel logIn(com.raldarel.android.auth.ui.login.SignUpViewModel viewModel);

    /**
     * Keyed by auth.ui.signup.SignUpViewModel; the entry above is auth.ui.login.SignUpViewModel, a
     * separate class and key, so the login and sign-up screens each get their own type.
     */
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.auth.ui.signup.SignUpViewModel.class)
    abstract ViewModel signUp(com.raldarel.android.auth.ui.signup.SignUpViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.auth.ui.authconsent.AuthConsentViewModel.class)
    abstract ViewModel authConsent(com.raldarel.android.auth.ui.authconsent.AuthConsentViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.auth.ui.emailconfirmation.EmailConfirmationFragmentVM.class)
    abstract ViewModel emailConfirmation(com.raldarel.android.auth.ui.emailconfirmation.EmailConfirmationFragmentVM viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.auth.ui.resetpassword.ResetPasswordViewModel.class)
    abstract ViewModel resetPassword(com.raldarel.android.auth.ui.resetpassword.ResetPasswordViewModel viewModel);

    // onboarding
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.onboarding.ui.onboardinginfo.OnboardingInfoViewModel.class)
    abstract ViewModel onboardingInfo(com.raldarel.android.onboarding.ui.onboardinginfo.OnboardingInfoViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.onboarding.ui.onboardingnotifications.OnboardingNotificationsViewModel.class)
    abstract ViewModel onboardingNotifications(com.raldarel.android.onboarding.ui.onboardingnotifications.OnboardingNotificationsViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.onboarding.ui.onboardingconsent.OnboardingConsentViewModel.class)
    abstract ViewModel onboardingConsent(com.raldarel.android.onboarding.ui.onboardingconsent.OnboardingConsentViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.onboarding.ui.consents.MarketingConsentViewModel.class)
    abstract ViewModel marketingConsent(com.raldarel.android.onboarding.ui.consents.MarketingConsentViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.onboarding.ui.consents.personalize.MarketingConsentPersonalizeViewModel.class)
    abstract ViewModel marketingConsentPersonalize(com.raldarel.android.onboarding.ui.consents.personalize.MarketingConsentPersonalizeViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.onboarding.ui.onboardingsignup.OnboardingSignUpViewModel.class)
    abstract ViewModel onboardingSignUp(com.raldarel.android.onboarding.ui.onboardingsignup.OnboardingSignUpViewModel viewModel);

    /**
     * A view model here can take interactors.StoreRepository, which CoreModule binds to
     * PickUpPointRepository, or coredomain.StoreRepository, its singleton; the two types are not
     * interchangeable.
     */
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.onboarding.ui.onboardingselectstore.OnboardingSelectStoreViewModel.class)
    abstract ViewModel onboardingSelectStore(com.raldarel.android.onboarding.ui.onboardingselectstore.OnboardingSelectStoreViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.cart.ui.discount.AddDiscountViewModel.class)
    abstract ViewModel addDiscount(com.raldarel.android.checkout.cart.ui.discount.AddDiscountViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.cart.ui.discount.RemoveDiscountCodeViewModel.class)
    abstract ViewModel removeDiscountCode(com.raldarel.android.checkout.cart.ui.discount.RemoveDiscountCodeViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.cart.ui.loyalty.LoyaltyRedeemViewModel.class)
    abstract ViewModel loyaltyRedeem(com.raldarel.android.checkout.cart.ui.loyalty.LoyaltyRedeemViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(pickupstore.PickUpStoreListViewModel.class)
    abstract ViewModel pickUpStoreList(pickupstore.PickUpStoreListViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.cart.ui.pickup.PickUpStoreCityViewModel.class)
    abstract ViewModel pickUpStoreCity(com.raldarel.android.checkout.cart.ui.pickup.PickUpStoreCityViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.cart.ui.remove.RemoveItemFromCartViewModel.class)
    abstract ViewModel removeItemFromCart(com.raldarel.android.checkout.cart.ui.remove.RemoveItemFromCartViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.common.ui.exit.ExitCheckoutViewModel.class)
    abstract ViewModel exitCheckout(com.raldarel.android.checkout.common.ui.exit.ExitCheckoutViewModel viewModel);

    // checkout's sheets
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.delivery.ui.options.method.DeliveryMethodViewModel.class)
    abstract ViewModel deliveryMethod(com.raldarel.android.checkout.delivery.ui.options.method.DeliveryMethodViewModel viewModel);

    // checkout's sheets
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.common.ui.profiles.ShippingAddressViewModel.class)
    abstract ViewModel shippingAddress(com.raldarel.android.checkout.common.ui.profiles.ShippingAddressViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.checkout.delivery.ui.store.StoreSearchViewModel.class)
    abstract ViewModel storeSearch(com.raldarel.android.checkout.delivery.ui.store.StoreSearchViewModel viewModel);

    // search
    @Binds
    @IntoMap
    @ClassKey(com.raldarel.android.search.presentation.views.search.SearchViewModel.class)
    abstract ViewModel search(com.raldarel.android.search.presentation.views.search.SearchViewModel viewModel);

    /**
     * A view model class with no entry has nothing in this map for a lookup to find, so each new
     * screen's view model needs a line here before this factory can build it.
     */
    @Binds
    @IntoMap
    @ClassKey(barcodescan.BarcodeScanViewModel.class)
    abstract ViewModel barcodeScan(barcodescan.BarcodeScanViewModel viewModel);
}
