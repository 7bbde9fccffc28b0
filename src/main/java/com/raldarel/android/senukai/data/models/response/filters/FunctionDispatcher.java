/*
 * Gives one object that works as the project's Func1, as java.util.function.Function and as
 * RxJava's Func1, so it can be passed to ListStream, Java streams or Rx operators. Each static
 * instance fixes an index at construction, and call switches on that index to cast its argument
 * and hand it to one static helper or getter. apply ignores the index and always unwraps a
 * SuggestionProduct. The caller must pass an argument whose runtime type matches what the chosen
 * index casts to, or a ClassCastException is thrown.
 */
package com.raldarel.android.senukai.data.models.response.filters;

import com.raldarel.android.senukai.data.models.response.CollectionResponse;
import com.raldarel.android.senukai.data.models.response.ar.ARProductResponse;
import com.raldarel.android.senukai.data.models.response.products.Attribute;
import com.raldarel.android.senukai.data.models.response.products.InfoTag;
import com.raldarel.android.senukai.data.models.response.products.Photo;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.Variant;
import com.raldarel.android.senukai.data.models.response.search.SuggestionProduct;
import com.raldarel.android.senukai.data.repository.AddressRepository;
import com.raldarel.android.senukai.data.repository.CartRepository;
import com.raldarel.android.senukai.data.repository.CategoriesRepository;
import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.data.repository.OrderRepository;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.utils.stream.functions.Func1;

import java.util.List;


// Shared function object; the index picks the operation that call performs.
public final class FunctionDispatcher implements Func1, java.util.function.Function, rx.functions.Func1 {

    /**
     * Indices 0 to 2 delegate to the Filters predicates hasValue, isMutableFilter and
     * isClearableFilter.
     */
    public static final FunctionDispatcher optionValueCheck = new FunctionDispatcher(0);
    public static final FunctionDispatcher mutableFilterCheck = new FunctionDispatcher(1);
    public static final FunctionDispatcher clearableFilterCheck = new FunctionDispatcher(2);
    public static final FunctionDispatcher attributeCodeMapper = new FunctionDispatcher(3);
    public static final FunctionDispatcher attributeListMapper = new FunctionDispatcher(4);
    public static final FunctionDispatcher attributeNameMapper = new FunctionDispatcher(5);
    public static final FunctionDispatcher attributeSerializer = new FunctionDispatcher(6);
    public static final FunctionDispatcher infoTagCodeMapper = new FunctionDispatcher(7);
    public static final FunctionDispatcher infoTagSerializer = new FunctionDispatcher(8);
    public static final FunctionDispatcher infoTagStringMapper = new FunctionDispatcher(9);
    public static final FunctionDispatcher infoTagNameMapper = new FunctionDispatcher(10);
    public static final FunctionDispatcher productInfoTagMapper = new FunctionDispatcher(11);
    public static final FunctionDispatcher variantPhotoMapper = new FunctionDispatcher(12);
    /**
     * Index 13 has no case of its own in call, so it reaches the default branch and casts to
     * ARProductResponse.
     */
    public static final FunctionDispatcher placeholderMapper = new FunctionDispatcher(13);
    public static final FunctionDispatcher collectionItemsMapper = new FunctionDispatcher(14);
    public static final FunctionDispatcher addressMobileApiMapper = new FunctionDispatcher(15);
    public static final FunctionDispatcher addressListMapper = new FunctionDispatcher(16);

    public static final FunctionDispatcher addressNameListMapper =
        new FunctionDispatcher(17);

    public static final FunctionDispatcher addressHeaderMapper = new FunctionDispatcher(18);
    public static final FunctionDispatcher photoCreator = new FunctionDispatcher(19);
    public static final FunctionDispatcher cartPhotoMapper = new FunctionDispatcher(20);
    public static final FunctionDispatcher cartPhotoListMapper = new FunctionDispatcher(21);
    public static final FunctionDispatcher categoriesMapper = new FunctionDispatcher(22);
    /**
     * Index 23 takes the same path as 14: it returns CollectionResponse.getItems.
     */
    public static final FunctionDispatcher collectionItemsMapperAlt = new FunctionDispatcher(23);
    public static final FunctionDispatcher listMobileApiMapper = new FunctionDispatcher(24);
    public static final FunctionDispatcher orderMobileApiMapper = new FunctionDispatcher(25);
    public static final FunctionDispatcher orderCollectionMapper = new FunctionDispatcher(26);
    /**
     * Indices 27 and 29 have no cases in call, so both reach the default branch and return
     * ARProductResponse.getItem.
     */
    public static final FunctionDispatcher arProductItemMapper = new FunctionDispatcher(27);
    /**
     * Index 28 behaves like 19: it creates a Photo from a string.
     */
    public static final FunctionDispatcher photoCreatorAlt = new FunctionDispatcher(28);
    public static final FunctionDispatcher arProductItemMapperAlt = new FunctionDispatcher(29);
    /**
     * Set once in the constructor. It selects the branch in call and does not affect apply.
     */
    public final int index;

    public FunctionDispatcher(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object param) {
        return ((SuggestionProduct)param).getProduct();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call(Object param) {
        // Each case returns directly, so the order of the cases does not matter. Any index without
        // a case, including negative or out-of-range values, reaches the default branch.
        switch (index) {
            case 3:
                return Attribute.parseAttribute(((String) param));

            case 4:
                return Attribute.notEmpty(((Attribute)param));

            case 5:
                return Attribute.nonNull(((Attribute)param));

            case 6:
                return  ((Attribute) param).getSerialized();

            case 7:
                return  InfoTag.isPresent(((InfoTag) param));

            case 8:
                return  ((InfoTag) param).getSerialized();

            case 9:
                return  InfoTag.parseTag((String) param);

            case 10:
                return  InfoTag.isNotEmpty((InfoTag)param);

            case 11:
                return  Product.isValidTag((InfoTag) param);

            case 12:
                return Variant.isPhotoPresent((Photo) param);

            case 14:
                return ((CollectionResponse)param).getItems();

            case 0:
                return Filters.hasValue(((Option) param));

            case 1:
                return Filters.isMutableFilter((Filter) param);

            case 2:
                return Filters.isClearableFilter((Filter) param);

            case 15:
                // Indices 15, 18, 24 and 25 take the MobileAPI instance itself and return whatever
                // the matching repository call builds from it.
                return AddressRepository.fetchAddresses((MobileAPI) param);

            case 16:
                // The raw List is passed unchecked, so the element type must match what the
                // repository sort expects.
                return AddressRepository.sortAddressesByDate((List) param);

            case 17:
                return AddressRepository.sortAddressesByDateDescending((List) param);

            case 18:
                return AddressRepository.fetchCityList((MobileAPI) param);

            case 19:
                return Photo.create((String) param);

            case 20:
                return CartRepository.photoUrlList((Photo) param);

            case 21:
                return CartRepository.photoUrl((Photo) param);

            case 22:
                return CategoriesRepository
                    .categoryInfoFromChildren((CollectionResponse) param);

            case 23:
                return ((CollectionResponse)param).getItems();

            case 24:
                return ListRepository.getWishListsCall((MobileAPI) param);

            case 25:
                return OrderRepository.fetchOrders((MobileAPI) param);

            case 26:
                return OrderRepository.justItems((CollectionResponse) param);

            case 28:
                return Photo.create((String) param);

            default:
                // Reached by indices 13, 27, 29 and any index without a case. The argument must be
                // an ARProductResponse.
                return ((ARProductResponse) param).getItem();
        }
    }
}
