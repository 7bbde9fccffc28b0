/*
 * Data-binding adapters that map custom layout attributes onto views: image loading, HTML and
 * linkable text, visibility, text styling, add-to-cart bar settings and product tags. Each static
 * method runs when its bound expression changes. Several of them read null, 0 or a value below 1
 * as "leave the view as it is" rather than clearing it, so a view that is bound again can keep its
 * earlier text, tint or color.
 */
package com.raldarel.android.senukai.utils;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.BindingAdapter;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.data.models.response.products.InfoTag;
import com.raldarel.android.senukai.ui.products.ProductsFragment;
import com.raldarel.android.senukai.ui.products.tags.ProductTagUtils;
import com.raldarel.android.senukai.ui.products.tags.ProductTagsLayout;
import com.raldarel.android.senukai.utils.views.BarcodeImageView;
import com.raldarel.android.senukai.utils.widgets.AddToCartBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BindingAdapters {

    @BindingAdapter({"imageUrl", "size", "displayType"})
    public static void loadImage(ImageView view, String url, int size, ProductsFragment.DisplayType displayType) {
        // Only the LIST display type passes the list tag to Utils.loadImage; any other type,
        // including null, passes an empty tag. Calling equals on the constant keeps a null
        // displayType from throwing.
        Utils.loadImage(view.getContext(), url, size, view,
            ProductsFragment.DisplayType.LIST.equals(displayType) ? "image.loading.tag.list" : ""
        );
    }

    @BindingAdapter({"imageUrl", "size"})
    public static void loadImage(ImageView view, String url, int size) {
        Utils.loadImage(view.getContext(), url, size, view);
    }

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String url) {
        Utils.loadImage(imageView.getContext(), url, imageView);
    }

    /**
     * With requireAll = false, data binding calls this when any of the three attributes is set and
     * passes defaults for the others: null url, 0 size, null placeholder. A placeholder selects
     * the placeholder loader, which does not take a size.
     */
    @BindingAdapter(value = {"imageUrl", "size", "placeholder"}, requireAll = false)
    public static void loadImage(ImageView view, String url, int size, Drawable placeholder) {
        if (placeholder != null) {
            Utils.loadImage(url, view, placeholder);
        } else {
            Utils.loadImage(view.getContext(), url, size, view);
        }
    }


    @BindingAdapter("barcode")
    public static void setBarcode(BarcodeImageView barcodeImageView, String barcode) {
        barcodeImageView.setBarcode(barcode);
    }

    @BindingAdapter("backgroundTint")
    public static void setBackgroundTint(AppCompatTextView tv, @ColorInt int color) {
        // 0 is read as "no color bound" and leaves the current background tint in place.
        if (color == 0) {
            return;
        }

        ViewCompat.setBackgroundTintList(tv, ColorStateList.valueOf(color));
    }

    @BindingAdapter("htmlText")
    public static void setHtmlTextValue(TextView tv, String html) {
        // A null string leaves the earlier text on screen instead of clearing it.
        if (html == null) {
            return;
        }

        tv.setText(
            HtmlCompat.fromHtml(
                html,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        );
        // LinkMovementMethod makes the anchor tags in the HTML respond to taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @BindingAdapter({"htmlText", "removeUnderline"})
    public static void setHtmlTextValueWithUnderline(TextView tv, String html, boolean removeUnderline) {
        if (html == null) {
            return;
        }

        tv.setText(
            HtmlCompat.fromHtml(
                html,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        );
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        if (removeUnderline) {
            // Copies the displayed text into a mutable SpannableString so that its URL spans can
            // be swapped.
            SpannableString spannableString = new SpannableString(tv.getText());
            URLSpan[] spans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);

            for (URLSpan span : spans) {
                int start = spannableString.getSpanStart(span);
                int end = spannableString.getSpanEnd(span);
                spannableString.removeSpan(span);
                // Each URLSpan is replaced by a URLSpanNoUnderline with the same URL over the same
                // start and end, so the links keep working.
                span = new URLSpanNoUnderline(span.getURL());
                spannableString.setSpan(span, start, end, 0);
            }
            // The text has to be set again because the edits went into the copy, not into the
            // view.
            tv.setText(spannableString);
        }
    }

    @BindingAdapter("infoState")
    public static void setInfoState(InfoStateView infoStateView, InfoState infoState) {
        // The state is set before the view is shown. Null hides the view with GONE, so it takes no
        // layout space.
        if (infoState != null) {
            infoStateView.setState(infoState);
            infoStateView.setVisibility(View.VISIBLE);
        } else {
            infoStateView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("linkableText")
    public static void setLinkableTextToTextView(TextView textView, String text) {
        textView.setText(Utils.fromHtml(text));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @BindingAdapter({"linkableFormatString", "formatArgs"})
    public static void setLinkableFormatStringToTextView(TextView textView, String format, Object[] formatArgs) {
        // Without arguments the format string is shown as it is, so a literal % is not
        // interpreted. With arguments, String.format runs in the default locale; for example "Only
        // %s left" with {"5"} gives "Only 5 left" before the HTML is parsed.
        if (formatArgs == null) {
            setLinkableTextToTextView(textView, format);
        } else {
            setLinkableTextToTextView(textView, String.format(format, formatArgs));
        }
    }

    @BindingAdapter("visibleOrGone")
    public static void setVisibleOrGone(View view, Boolean visible) {
        // A null Boolean counts as false, so an unset value hides the view.
        if (visible != null && visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("gravity")
    public static void setGravity(View view, int gravity) {
        // Any view that is not a LinearLayout ignores this attribute.
        if (view instanceof LinearLayout) {
            ((LinearLayout) view).setGravity(gravity);
        }
    }

    @BindingAdapter("textColor")
    public static void setTextColor(AppCompatTextView view, @ColorRes int textColor) {
        // 0 means no color resource was bound. Any other resource id is resolved through
        // ColorUtils.getColor.
        if (textColor == 0) {
            return;
        }

        view.setTextColor(ColorUtils.getColor(view.getContext(), textColor));
    }

    @BindingAdapter("textSizeSP")
    public static void setTextSize(TextView textView, int textSize) {
        // Sizes below 1 are ignored. Other sizes are applied in sp, so they follow the user's font
        // scale.
        if (textSize < 1) {
            return;
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    @BindingAdapter("strikeThru")
    public static void setStrikeThru(AppCompatTextView tv, boolean strikeThru) {
        // This only ever sets the flag; false leaves the current paint flags as they are.
        if (strikeThru) {
            tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @BindingAdapter("onAddToCart")
    public static void setOnAddToCartListener(AddToCartBar addToCartBar, AddToCartBar.OnAddToCartClickListener listener) {
        addToCartBar.setOnAddToCartClickListener(listener);
    }

    @BindingAdapter("maxQuantity")
    public static void setMaxQuantity(AddToCartBar addToCartBar, double maxQuantity) {
        addToCartBar.setMaxQuantity(maxQuantity);
    }

    @BindingAdapter("minQuantity")
    public static void setMinQuantity(AddToCartBar addToCartBar, double minQuantity) {
        addToCartBar.setMinQuantity(minQuantity);
    }

    @BindingAdapter("quantity")
    public static void setQuantity(AddToCartBar addToCartBar, int quantity) {
        addToCartBar.setQuantity(quantity);
    }

    @BindingAdapter("infoTagText")
    public static void setInfoTagText(TextView textView, InfoTag infoTag) {
        if (infoTag != null) {
            textView.setText(ProductTagUtils.getTagText(textView.getContext(), infoTag));
        }
    }

    @BindingAdapter("infoTagList")
    public static void setInfoTagsOnProductCircleTagLayout(ProductTagsLayout tagsLayout, List<InfoTag> infoTags) {
        // Null becomes an empty list, so the layout always receives a non-null list.
        tagsLayout.setInfoTags(infoTags == null ? new ArrayList<>() : infoTags);
    }

    @BindingAdapter("smartNetSavings")
    public static void setSmartNetSavingsText(TextView textView, String savings) {
        if (savings == null) {
            return;
        }

        String infoLabel = textView.getResources().getString(R.string.cart_smart_net_uppercase);

        // LinkedHashMap keeps insertion order, so the label comes first in the regular font and
        // the savings follow in bold. If the savings text equals the label, put overwrites the
        // value and only one entry remains, in bold.
        textView.setText(
            TextUtils.typefaceString(
                new LinkedHashMap<String, Typeface>() {{
                    put(
                        infoLabel,
                        ResourcesCompat.getFont(textView.getContext(), R.font.m_plus_rounded)
                    );
                    put(
                        savings,
                        ResourcesCompat.getFont(textView.getContext(), R.font.m_plus_rounded_bold)
                    );
                }}
            )
        );
    }
}
