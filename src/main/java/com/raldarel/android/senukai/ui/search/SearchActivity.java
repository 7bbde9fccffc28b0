/*
 * Hosts the search input screen: typed text is debounced and passed to the presenter as a search,
 * the keyboard's search action submits it, and buttons clear the field or start voice input. The
 * presenter and view state come from a Dagger component that getComponent builds once and caches,
 * and reach the base class through createPresenter and createViewState, which unwrap the injected
 * Lazy fields. Launch extras set the debounce time, whether voice input starts in onPostCreate,
 * and whether the presenter is told about a shortcut launch, which is checked for the first intent
 * and for any later one in onNewIntent. The presenter drives the screen back through the
 * SearchInputView methods such as setInput, clearInput, startVoiceInput, openScanner and close.
 */
package com.raldarel.android.senukai.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;
import com.raldarel.android.senukai.base.view.BaseToolbarViewStateActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.SenukaiConstants;
import com.raldarel.android.senukai.ui.lobby.LobbyActivity;
import com.raldarel.android.senukai.ui.lobby.LobbyTab;
import com.raldarel.android.senukai.ui.scanner.ProductScannerActivity;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.IntentUtils;
import com.raldarel.android.senukai.utils.PermissionHelper;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.Lazy;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class SearchActivity extends BaseToolbarViewStateActivity<SearchInputView, SearchInputPresenter>
        implements SearchInputView {

    /**
     * Lazy, so the presenter and view state are built only when createPresenter and
     * createViewState call get(), not during injection.
     */
    @Inject public Lazy<SearchInputPresenter> presenterLazy;
    @Inject public Lazy<SearchInputViewState> viewStateLazy;
    @Inject public AnalyticsLogger analyticsLogger;

    public EditText inputView;
    public SearchInjection.Component injectionComponent;

    /**
     * Replaced in onCreate by the debounce extra; 500 ms is also the fallback there when the extra
     * is absent.
     */
    public int debounceMillis = 500;

    public static Intent getIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    /**
     * The action extra is read in onPostCreate, where the value "voice.search" starts voice input;
     * any other value is ignored.
     */
    public static Intent getIntent(Context context, String action) {
        return new Intent(context, SearchActivity.class).putExtra("extra.action", action);
    }

    /**
     * The debounce time is in milliseconds and is read back with getIntExtra.
     */
    public static Intent getIntent(Context context, int debounceTime) {
        return new Intent(context, SearchActivity.class).putExtra("extra.input.debounce.time", debounceTime);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on every onCreate, so a recreated activity logs the screen view again.
        analyticsLogger.logScreenView("Search");

        setContentView(2131558458);
        // ShortcutManager exists only from API level 25, so the lookup is guarded; the report
        // tells the launcher the search shortcut was used.
        if (SenukaiConstants.isApi25OrLater) {
            getSystemService(ShortcutManager.class)
                    .reportShortcutUsed(SenukaiConstants.searchTag);
        }

        final Intent intent = getIntent();
        // Without the extra the debounce stays at 500 ms; for example, getIntent(context, 200)
        // makes searches fire 200 ms after the last keystroke.
        debounceMillis = intent.getIntExtra("extra.input.debounce.time", 500);

        // setup views
        inputView = (EditText) findViewById(2131362282);
        findViewById(2131362054).setOnClickListener(this::onClearClick);
        findViewById(2131362878).setOnClickListener(this::onVoiceClick);

        // Without the "voice_search" feature the voice button is hidden with GONE, though voice
        // input can still start from the launch action in onPostCreate.
        final boolean showVoice = Features.get(this).hasFeature("voice_search");
        findViewById(2131362878).setVisibility(showVoice ? View.VISIBLE : View.GONE);

        // RxTextView.textChanges also emits the current text on subscribe, so the initial text is
        // searched once the delay passes too. With debounce, typing "drill" quickly gives a single
        // search, 500 ms after the last key. debounce emits on the computation scheduler, so the
        // text is handed back to the main thread before onTextChanged reads it.
        presenter.addSubscription(RxTextView.textChanges(inputView)
                .debounce(debounceMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTextChanged, SearchActivity::logSearchError));

        // Only IME_ACTION_SEARCH events pass the filter, so other editor actions such as Done
        // submit nothing; a submit goes to presenter.submit at once, without waiting for the
        // debounce.
        presenter.addSubscription(RxTextView.editorActionEvents(inputView)
                .filter(SearchActivity::isSubmit)
                .subscribe(this::submitQuery, SearchActivity::logSubmitError));

        // On recreation the fragment manager restores the existing suggestion fragment, so adding
        // it only on first creation avoids replacing it with a fresh copy.
        if (savedInstanceState == null) {
            final Fragment suggestionFragment = SearchSuggestionFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(2131362096, suggestionFragment).commit();
        }

        // Covers launches that create the activity; onNewIntent covers launches that reuse it.
        checkIfShortcutLaunch(getIntent());
    }

    @Override
    public void onNewViewStateInstance() {
        // DO NOTHING
    }

    @NonNull
    @Override
    public ViewState<SearchInputView> createViewState() {
        return viewStateLazy.get();
    }

    @NonNull
    @Override
    public SearchInputPresenter createPresenter() {
        return presenterLazy.get();
    }

    @Override
    public BaseActivityComponent getComponent() {
        // Built on the first call and reused, so later calls share one component and its
        // @PerActivity bindings.
        if (injectionComponent == null) {
            injectionComponent = DaggerSearchInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return injectionComponent;
    }

    /**
     * The cast assumes the component came from getComponent; any other BaseActivityComponent
     * throws ClassCastException.
     */
    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((SearchInjection.Component) component).inject(this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Starts voice input when launched with the voice search action.
        Intent intent = getIntent();
        // equals is called on the constant, so a missing extra simply skips voice input. Because
        // getIntent() still returns the launch intent after a configuration change, a recreated
        // activity starts voice input again.
        if ("voice.search".equals(intent.getStringExtra("extra.action"))) {
            presenter.onVoiceInputClick();
        }
    }

    void onVoiceClick(View v) {
        presenter.onVoiceInputClick();
    }

    void onClearClick(View v) {
        presenter.clear();
    }

    void onTextChanged(CharSequence input) {
        presenter.search(input);
    }

    /**
     * onError ends the Rx subscription, so after an error is logged further text changes no longer
     * reach presenter.search.
     */
    public static void logSearchError(Throwable throwable) {
        Timber.d(throwable, throwable.getMessage());
    }

    @Override
    public void openCategories() {
        startActivity(LobbyActivity.getIntent(getContext(), LobbyTab.CATEGORIES));
    }

    @Override
    public void openScanner() {
        // The scanner opens only when the camera permission is granted; a denied result does
        // nothing.
        getPermissionHelper().requestCameraPermission(new PermissionHelper.SinglePermissionRequestListener() {
            @Override
            public boolean onShowPermissionRationale(PermissionHelper.RationaleCallbackListener l) {
                // No custom rationale is shown
                return false;
            }

            @Override
            public void onResult(int result) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    startActivity(ProductScannerActivity.getIntent(getContext()));
                }
            }
        });
    }

    @Override
    public void startVoiceInput(String languageCode) {
        // Free-form recognition in the language chosen by the presenter; results come back in
        // onActivityResult under request code 1050.
        final Intent voiceRequestIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        voiceRequestIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        voiceRequestIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
        // Starting an intent no installed activity can handle would throw
        // ActivityNotFoundException, so a dialog is shown instead.
        if (IntentUtils.isIntentResolverAvailable(this, voiceRequestIntent)) {
            startActivityForResult(voiceRequestIntent, 1050);
        } else {
            showVoiceRequiredAppMissing();
        }
    }

    @Override
    public void setInput(String text) {
        // Text equal to the field is skipped, so the presenter can push the current query without
        // a new textChanges emission or a cursor jump; setInput("drill") while the field shows
        // "drill" does nothing. A null text always reaches setText and shows an empty field.
        if ((text == null) || !text.equals(inputView.getText().toString())) {
            inputView.setText(text);
            // Moves the cursor to the end of the new text.
            inputView.setSelection(inputView.length());
        }
    }

    @Override
    public void clearInput() {
        // Like typing, this empty text passes through the debounced textChanges stream and reaches
        // presenter.search after the delay.
        inputView.setText("");
    }

    @Override
    public boolean hasInput() {
        // Counts any character, so a field holding only spaces still has input.
        return inputView.length() > 0;
    }

    private static Boolean isSubmit(TextViewEditorActionEvent e) {
        return e.actionId() == EditorInfo.IME_ACTION_SEARCH;
    }

    private void submitQuery(TextViewEditorActionEvent e) {
        // Submits the text of the view that raised the event, read at submit time.
        presenter.submit(e.view().getText());
    }

    public static void logSubmitError(Throwable throwable) {
        Timber.d(throwable, throwable.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the voice request with RESULT_OK is handled, passing the whole list of recognized
        // phrases; a cancelled recognition does nothing, and every result still reaches super.
        if ((requestCode == 1050) && (resultCode == Activity.RESULT_OK)) {
            presenter.onVoiceInputResult(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void onVoiceMissingConfirm(final MaterialDialog dialog, final DialogAction which) {
        openVoiceAppDownload();
    }

    private void openVoiceAppDownload() {
        IntentUtils.openMarket(this, "com.google.android.googlequicksearchbox");
    }

    /**
     * Only the positive button has a handler, which opens the market listing of the package named
     * in openVoiceAppDownload.
     */
    private void showVoiceRequiredAppMissing() {
        new MaterialDialog.Builder(this)
                .title(2131886246)
                .content(2131886245)
                .positiveText(2131886249)
                .onPositive(this::onVoiceMissingConfirm)
                .negativeText(2131886624)
                .show();
    }

    @Override
    public void onNewIntent(Intent i) {
        // getIntent() is not updated by this call, so the new intent is checked directly.
        super.onNewIntent(i);
        checkIfShortcutLaunch(i);
    }

    private void checkIfShortcutLaunch(Intent intent) {
        // The extra defaults to false, so ordinary launches skip the shortcut handling.
        if (intent.getBooleanExtra("isShortcutLaunch", false)) {
            presenter.onShortcutLaunch();
        }
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Entry point for CheckoutCallbackDispatcher: an editor action on the input.
     */
    public static void submitInput(SearchActivity activity, TextViewEditorActionEvent event) {
        // Goes to submitQuery directly, so the IME_ACTION_SEARCH filter is not applied to the
        // given event.
        activity.submitQuery(event);
    }
}
