/*
 * Declares the common type of front page items read from JSON. The adapter factory named in the
 * annotation picks each item's concrete class from its "type" property, so callers can hold a
 * mixed list of blocks under one interface.
 */
package com.raldarel.android.frontpage.data.models

import com.google.gson.annotations.JsonAdapter
import polymorphicjson.PolymorphicType
import polymorphicjson.PolymorphicTypeAdapterFactory
import responses.BrandsItem
import responses.GreetingCardItem
import responses.ListBlockItem
import responses.LoyaltyCardItem
import responses.MagazinesItem
import responses.ProductCatalogItem
import responses.SliderItemsItem
import responses.UnknownItem

/**
 * Seven names map to subtypes; UnknownItem is declared as the default type for a name outside the
 * list.
 */
@JsonAdapter(PolymorphicTypeAdapterFactory::class)
@PolymorphicType(
    defaultType = UnknownItem::class,
    property = "type",
    subtypes = [
        PolymorphicType.Subtype(clazz = GreetingCardItem::class, name = "greeting_card"),
        PolymorphicType.Subtype(clazz = LoyaltyCardItem::class, name = "loyalty_card"),
        PolymorphicType.Subtype(clazz = SliderItemsItem::class, name = "slider_items"),
        PolymorphicType.Subtype(clazz = ProductCatalogItem::class, name = "product_catalog"),
        PolymorphicType.Subtype(clazz = ListBlockItem::class, name = "list_block"),
        PolymorphicType.Subtype(clazz = BrandsItem::class, name = "brands"),
        PolymorphicType.Subtype(clazz = MagazinesItem::class, name = "magazines"),
    ]
)
interface FrontPageItemResponse {
     /**
      * Holds the discriminator name, such as "brands" or "list_block".
      */
     val type: String
}
