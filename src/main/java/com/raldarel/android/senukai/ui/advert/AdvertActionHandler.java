/*
 * Routes a tapped advert item to a screen. A promotion resource opens the promotion screen.
 * Category and product-list resources both open the categories screen, and the product-list case
 * passes an extra true flag. A null context, item, resource or type does nothing, and so does any
 * unknown type.
 */
package com.raldarel.android.senukai.ui.advert;

import android.content.Context;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.advert.Resource;
import com.raldarel.android.senukai.data.models.response.advert.ResourceItem;
import com.raldarel.android.senukai.data.models.response.filters.Operation;
import com.raldarel.android.senukai.ui.categories.CategoriesActivity;
import com.raldarel.android.senukai.ui.promotion.PromotionActivity;

public class AdvertActionHandler {
  public static void handle(@Nullable Context context,
                            @Nullable ResourceItem item) {
    // Any missing link among context, item, resource and type ends the call silently, so callers
    // may pass unchecked data.
    if (context == null || item == null) {
      return;
    }
    final Resource resource = item.getResource();
    if (resource == null) {
      return;
    }

    final String resourceType = resource.getType();
    if (resourceType == null) {
      return;
    }

    switch (resourceType) {
      case Resource.TYPE_PROMOTION:
        context.startActivity(
            PromotionActivity.createIntent(context, resource.getId(),
                item.getName()));
        break;
      case Resource.TYPE_CATEGORY:
        // Both the category and product-list cases convert the resource id with Long.valueOf and
        // wrap it with Operation.category. They differ only in the extra true argument in the next
        // case.
        context.startActivity(CategoriesActivity.createIntent(context,
            Operation.category(Long.valueOf(resource.getId())), item.getName()));
        break;
      case Resource.TYPE_PRODUCT_LIST:
        context.startActivity(CategoriesActivity
            .createIntent(context,
                Operation.category(Long.valueOf(resource.getId())), true, item.getName()));
        break;
      default:
        break;
    }
  }
}
