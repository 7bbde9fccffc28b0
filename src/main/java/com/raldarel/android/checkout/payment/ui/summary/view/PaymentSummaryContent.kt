/*
 * Builds the payment summary section: a two-column grid of payment options, a birthdate field
 * opened by a date picker, an agreement checkbox, a WebView for leasing HTML, and two checkbox
 * labels made of styled, partly clickable text. The host calls setUpContent to wire callbacks and
 * build the labels, then pushes data through setBankingOptions, setBirthdate, setLeasingContent
 * and setAgreementContentVisibility. A picked option reaches the adapter's lambda, which routes it
 * to onStringSelected or onIntegerSelected by its runtime type. The binding and adapter are lazy
 * and shared by all methods.
 */
package com.raldarel.android.checkout.payment.ui.summary.view

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import databinding.PaymentSummaryContentBinding
import com.raldarel.android.checkout.payment.ui.method.view.PaymentSelectionView
import com.raldarel.android.core.utils.spannable.TextAppearanceSpanFactory
import com.raldarel.android.senukai.R
import spans.CenteredImageSpan
import paymentoptions.BankPaymentOption
import paymentoptions.LeasingPaymentOption
import paymentoptions.PaymentOption
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import datepicker.DatePickerTouchListener
import decorations.SpacingItemDecoration
import formatter.DateFormatter
import utils.bind
import utils.toDp
import java.time.LocalDate

class PaymentSummaryContent(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Set by setUpContent; the adapter lambda reads these fields at the moment of a pick, so a
     * later reassignment takes effect without rebuilding the adapter.
     */
    var onStringSelected: ((String) -> Unit)? = null
    var onIntegerSelected: ((Int) -> Unit)? = null

    /**
     * Inflated into this layout on first access, so any public method may be the first to touch
     * it.
     */
    private val binding by lazy { PaymentSummaryContentBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * Selections that are neither String nor Int match no branch and are dropped.
     */
    private val paymentMethodOptionsAdapter: DelegateAdapter by lazy {
        // Forwards a picked option to the callback matching its value type
        PaymentSelectionView.PaymentOptionsAdapterFactory.create { selection ->
            when (selection) {
                is String -> onStringSelected?.invoke(selection)
                is Int -> onIntegerSelected?.invoke(selection)
            }
        }
    }

    /**
     * The lint suppression covers the touch listener on the birthdate field, which is set without
     * a performClick override. Each call adds one more SpacingItemDecoration to the grid.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setUpContent(
        onStringSelected: (String?) -> Unit,
        onIntegerSelected: (Int?) -> Unit,
        onAgreementConfirmed: (Boolean) -> Unit,
        onBirthdateSelected: (LocalDate?) -> Unit,
        onInsuranceClick: () -> Unit
    ) {
        // Stored in the fields so the already created adapter lambda can reach them.
        this.onStringSelected = onStringSelected
        this.onIntegerSelected = onIntegerSelected


        binding.bankingSelectionRv.run {
            // Options are laid out two per row.
            layoutManager = GridLayoutManager(context, 2)

            // Both values go through toDp before SpacingItemDecoration receives them.
            val margin = 4.toDp()
            val spacing = 8.toDp()
            addItemDecoration(SpacingItemDecoration(spacing, margin))
            adapter = paymentMethodOptionsAdapter
        }

        binding.birthdateEditText.run {
            // With no input type and no key listener the field cannot be typed into; its value
            // only arrives through the date picker listener.
            inputType = InputType.TYPE_NULL
            keyListener = null
            setOnTouchListener(
                DatePickerTouchListener(
                    onBirthdateSelected,
                    binding
                )
            )
        }

        binding.agreementConfirmationCheckBox.bind(true, onAgreementConfirmed)

        // Overview mode with a wide viewport fits the page to the view width; zoom is off while
        // JavaScript and DOM storage are on.
        binding.leasingContentWebView.settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(false)
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        // AbsoluteSizeSpan takes pixels, so 14sp is converted with the system display metrics; at
        // density 2 and font scale 1 this gives 28 px.
        val spannableDefaultTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14F,
            Resources.getSystem().displayMetrics
        ).toInt()

        // Without a LinkMovementMethod, taps never reach the ClickableSpan set further down.
        val linkMovementMethod: MovementMethod = LinkMovementMethod.getInstance()
        binding.insuranceCheckBoxLabelTextView.movementMethod = linkMovementMethod

        val labelTextSpanBuilder = SpannableStringBuilder()

        // An ImageSpan draws nothing useful until its drawable has bounds, so the icon is sized to
        // 16.toDp on each side.
        val icon = ContextCompat.getDrawable(binding.insuranceCheckBoxLabelTextView.context, R.drawable.ic_info)?.apply {
            setBounds(0, 0, 16.toDp(), 16.toDp())
        }

        // If the drawable is missing, the label simply starts with the plain separator space.
        if (icon != null) {
            CenteredImageSpan(icon).apply {
                // A single space is the placeholder character that the image span replaces on
                // screen.
                val start = labelTextSpanBuilder.length

                labelTextSpanBuilder.append(" ")
                labelTextSpanBuilder.setSpan(this, start, labelTextSpanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        labelTextSpanBuilder.append(" ")

        // The start is taken before appending so the spans cover exactly the part 1 text; with the
        // icon the builder holds two characters, so a 10 character part 1 gets spans over 2 to 12.
        val start = labelTextSpanBuilder.length
        val spans = arrayOf<CharacterStyle>(
            TextAppearanceSpan(
                binding.insuranceCheckBoxLabelTextView.context,
                TextAppearanceSpanFactory.FontWeightStyle.REGULAR.textAppearanceResource
            ),
            AbsoluteSizeSpan(spannableDefaultTextSize),
            ForegroundColorSpan(binding.insuranceCheckBoxLabelTextView.context.getColor(R.color.bunker))
        )
        labelTextSpanBuilder.append(
            binding.insuranceCheckBoxLabelTextView.context.getString(R.string.content_payment_purchase_insurance_label_part_1)
        )
        // Each span object is attached once; setting the same object again would only move it,
        // which is why every part builds its own span array.
        spans.forEach {
            labelTextSpanBuilder.setSpan(it, start, labelTextSpanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // This separator is appended after the part 1 spans are set, so it stays outside their
        // range.
        labelTextSpanBuilder.append(" ")
        val spannableClick = arrayOf<CharacterStyle>(
            TextAppearanceSpan(
                binding.insuranceCheckBoxLabelTextView.context,
                TextAppearanceSpanFactory.FontWeightStyle.BOLD.textAppearanceResource
            ),
            AbsoluteSizeSpan(spannableDefaultTextSize),
            ForegroundColorSpan(binding.insuranceCheckBoxLabelTextView.context.getColor(R.color.bunker)),
            UnderlineSpan()
        )

        // Part 2 is bold and underlined and also carries the click span over the same range.
        val startSecondPart = labelTextSpanBuilder.length
        val url = InsuranceClickSpan(onInsuranceClick)
        labelTextSpanBuilder.append(
            binding.insuranceCheckBoxLabelTextView.context.getString(R.string.content_payment_purchase_insurance_label_part_2)
        )
        spannableClick.forEach {
            labelTextSpanBuilder.setSpan(it, startSecondPart, labelTextSpanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        labelTextSpanBuilder.setSpan(
            url,
            startSecondPart,
            labelTextSpanBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        labelTextSpanBuilder.append(" ")

        // Part 3 returns to the regular weight of part 1.
        val spansThird = arrayOf<CharacterStyle>(
            TextAppearanceSpan(
                binding.insuranceCheckBoxLabelTextView.context,
                TextAppearanceSpanFactory.FontWeightStyle.REGULAR.textAppearanceResource
            ),
            AbsoluteSizeSpan(spannableDefaultTextSize),
            ForegroundColorSpan(binding.insuranceCheckBoxLabelTextView.context.getColor(R.color.bunker))
        )
        val startThirdPart = labelTextSpanBuilder.length

        labelTextSpanBuilder.append(
            binding.insuranceCheckBoxLabelTextView.context.getString(R.string.content_payment_purchase_insurance_label_part_3)
        )
        spansThird.forEach {
            labelTextSpanBuilder.setSpan(it, startThirdPart, labelTextSpanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // The builder is copied into an immutable SpannedString before it is shown.
        binding.insuranceCheckBoxLabelTextView.text = SpannedString.valueOf(labelTextSpanBuilder)

        // The general terms label follows the same pattern as the insurance label, without the
        // icon and with two parts.
        val linkMovementMethodGeneralTerms: MovementMethod = LinkMovementMethod.getInstance()
        binding.generalTermsCheckboxLabelTextView.movementMethod = linkMovementMethodGeneralTerms

        val labelTextSpanBuilderGeneralTerms = SpannableStringBuilder()
        // The builder is empty here, so the first part starts at 0.
        val startPart = labelTextSpanBuilderGeneralTerms.length
        val spansGeneralTermsFirstPart = arrayOf<CharacterStyle>(
            TextAppearanceSpan(
                binding.generalTermsCheckboxLabelTextView.context,
                TextAppearanceSpanFactory.FontWeightStyle.REGULAR.textAppearanceResource
            ),
            AbsoluteSizeSpan(spannableDefaultTextSize),
            ForegroundColorSpan(binding.generalTermsCheckboxLabelTextView.context.getColor(R.color.bunker))
        )

        labelTextSpanBuilderGeneralTerms.append(
            binding.generalTermsCheckboxLabelTextView.context.getString(R.string.payment_rules_agreement_label_part_1)
        )
        spansGeneralTermsFirstPart.forEach {
            labelTextSpanBuilderGeneralTerms.setSpan(it, startPart, labelTextSpanBuilderGeneralTerms.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        labelTextSpanBuilderGeneralTerms.append(" ")
        val spansGeneralTermsSecondPart = arrayOf<CharacterStyle>(
            TextAppearanceSpan(
                binding.generalTermsCheckboxLabelTextView.context,
                TextAppearanceSpanFactory.FontWeightStyle.BOLD.textAppearanceResource
            ),
            AbsoluteSizeSpan(spannableDefaultTextSize),
            ForegroundColorSpan(binding.generalTermsCheckboxLabelTextView.context.getColor(R.color.bunker)),
            UnderlineSpan()
        )

        val startPartSecond = labelTextSpanBuilderGeneralTerms.length
        // Tapping this part runs the onInsuranceClick callback passed to setUpContent.
        val generalTermsUrl = AgreementClickSpan(onInsuranceClick)
        labelTextSpanBuilderGeneralTerms.append(
            binding.generalTermsCheckboxLabelTextView.context.getString(R.string.payment_rules_agreement_label_part_2)
        )
        spansGeneralTermsSecondPart.forEach {
            labelTextSpanBuilderGeneralTerms.setSpan(it, startPartSecond, labelTextSpanBuilderGeneralTerms.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        labelTextSpanBuilderGeneralTerms.setSpan(
            generalTermsUrl,
            startPartSecond,
            labelTextSpanBuilderGeneralTerms.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.generalTermsCheckboxLabelTextView.text = SpannedString.valueOf(labelTextSpanBuilderGeneralTerms)
    }

    /**
     * Shows or hides every view in the date and agreement group together.
     */
    fun setAgreementContentVisibility(isContentVisible: Boolean) {
        binding.dateAgreementGroup.isVisible = isContentVisible
    }

    /**
     * The title comes from the type of the first option only; a list starting with a
     * BankPaymentOption gets the bank label, and an empty list hides the grid and title and sets
     * the title to null.
     */
    fun setBankingOptions(options: List<PaymentOption>) {
        paymentMethodOptionsAdapter.setItems(options)
        binding.bankingSelectionRv.isVisible = options.isNotEmpty()
        binding.contentTitleTv.isVisible = options.isNotEmpty()
        // Asks for a new layout pass after the list contents and visibility change.
        binding.bankingSelectionRv.requestLayout()
        val title = when (options.firstOrNull()) {
            is BankPaymentOption -> context.getString(R.string.content_bank_payment_label)
            is LeasingPaymentOption -> context.getString(R.string.content_leasing_payment_label)
            else -> null
        }
        binding.contentTitleTv.text = title
    }

    /**
     * The raw LocalDate is kept in the tag while the field shows the formatted text; null clears
     * both.
     */
    fun setBirthdate(birthdate: LocalDate?) {
        binding.birthdateEditText.run {
            tag = birthdate
            setText(birthdate?.let(DateFormatter::format))
        }
    }

    /**
     * Null hides the WebView and skips loading, so the last loaded page stays in it; otherwise the
     * string is loaded as UTF-8 HTML with no base URL.
     */
    fun setLeasingContent(leasingContent: String?) {
        binding.leasingContentWebView.run {
            settings.apply {
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportZoom(false)
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            isVisible = leasingContent != null
            leasingContent?.let {
                loadDataWithBaseURL(
                    null,
                    it,
                    "text/html",
                    Charsets.UTF_8.name(),
                    null
                )
            }
        }
    }

    /**
     * The empty updateDrawState stops ClickableSpan from applying its default link color and
     * underline, so the look comes only from the spans set next to it.
     */
    class InsuranceClickSpan(private val onInsuranceClick: () -> Unit) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {}
        override fun onClick(widget: View) {
            onInsuranceClick()
        }
    }

    /**
     * Same as InsuranceClickSpan: no default link styling, and a tap runs the stored callback.
     */
    class AgreementClickSpan(private val onInsuranceClick: () -> Unit) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {}
        override fun onClick(widget: View) {
            onInsuranceClick()
        }
    }
}
