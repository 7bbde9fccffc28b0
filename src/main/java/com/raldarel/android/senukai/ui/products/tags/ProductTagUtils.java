/*
 * Maps product info tags to display values. Each tag type picks a default background colour, text
 * colour and label resource, and a tag's own colour string or text goes in alongside, or in place
 * of, those defaults. getBackgroundColor, getFrontColor and getTagText take one tag. getPriceColor
 * checks a whole list and returns a colour resource ID, while the other colour methods return
 * resolved colour values.
 */
package com.raldarel.android.senukai.ui.products.tags;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.ColorRes;

import com.raldarel.android.senukai.data.models.response.products.InfoTag;
import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.ResourceUtils;
import com.raldarel.android.senukai.utils.stream.ListStream;

import java.util.List;

public class ProductTagUtils {
    /**
     * Holds static helpers only; the private constructor prevents instances.
     */
    private ProductTagUtils() {
    }

    /**
     * Resolves the colour resource for the type first, then hands that colour to
     * ColorUtils.parseColor together with the tag's own colour string.
     */
    public static int getBackgroundColor(Context context, InfoTag tag) {
        int i;
        // Like any enum switch, a null tag type throws NullPointerException here.
        switch (tag.getTagType()) {
            case COUPON_DISCOUNT:
                i = 2131099717;
                break;
            case E_PRICE:
                i = 2131099719;
                break;
            case GIFT:
                i = 2131099720;
                break;
            case ONLINE_ONLY:
                i = 2131099723;
                break;
            case LEASING:
                i = 2131099721;
                break;
            case FREE_SHIPPING:
                i = 2131099718;
                break;
            case NEW_PRODUCT:
                i = 2131099722;
                break;
            case TOP:
                i = 2131099725;
                break;
            case PRICE_GREEN:
                i = 2131099724;
                break;
            default:
                i = 2131100425;
                break;
        }
        return ColorUtils.parseColor(tag.getColor(), ColorUtils.getColor(context, i));
    }

    /**
     * Unlike getBackgroundColor, this ignores the tag's own colour. Eight listed types share one
     * colour resource, FREE_SHIPPING has its own, and every other type gets the default.
     */
    public static int getFrontColor(Context context, InfoTag tag) {
        int i;
        switch (tag.getTagType()) {
            case COUPON_DISCOUNT:
            case E_PRICE:
            case GIFT:
            case ONLINE_ONLY:
            case LEASING:
            case NEW_PRODUCT:
            case TOP:
            case PRICE_GREEN:
                i = 2131100409;
                break;
            case FREE_SHIPPING:
                i = 2131100403;
                break;
            default:
                i = 2131099695;
                break;
        }
        return ColorUtils.getColor(context, i);
    }

    @ColorRes
    public static int getPriceColor(List<InfoTag> tags) {
        if (isGreenPrice(tags)) {
            return 2131099724;
        }
        return getStandardColor();
    }

    private static int getStandardColor() {
        return 2131100364;
    }

    /**
     * Picks the tag's own text when it is non-empty, otherwise the string resource for the type,
     * otherwise an empty string.
     */
    public static String getTagText(Context context, InfoTag tag) {
        int i;
        switch (tag.getTagType()) {
            case COUPON_DISCOUNT:
                i = 2131886553;
                break;
            case E_PRICE:
                i = 2131886554;
                break;
            case GIFT:
                i = 2131886556;
                break;
            case ONLINE_ONLY:
                i = 2131886559;
                break;
            case LEASING:
                i = 2131886557;
                break;
            case FREE_SHIPPING:
                i = 2131886555;
                break;
            case NEW_PRODUCT:
                i = 2131886558;
                break;
            case TOP:
                i = 2131886561;
                break;
            case PRICE_GREEN:
                i = 2131886560;
                break;
            default:
                i = 0;
                break;
        }
        // Example: TextUtils.isEmpty treats both null and "" as empty, so a TOP tag with null text
        // gets the TOP string resource. A type with no resource (i stays 0) and no text gives "".
        return !TextUtils.isEmpty(tag.getText()) ? tag.getText() : i == 0 ? "" : ResourceUtils.getString(context, i);
    }

    private static boolean isGreenPrice(List<InfoTag> tags) {
        // The list counts as having a green price when findFirst returns a non-null tag of type
        // PRICE_GREEN.
        return ListStream.from(tags).findFirst(tag -> InfoTag.TagType.PRICE_GREEN.equals(tag.getTagType())) != null;
    }
}
