/*
 * Asks the user to rate the app and acts on the answer. A rating of 4 or more opens the store,
 * while a lower one switches to a comment form; either path can record feedback in Firebase
 * Realtime Database under "feedback". The constructor inflates the custom layout and wires the
 * buttons and the rating bar. show displays the dialog only after at least two purchases and while
 * the Prefs feedback flag is unset. Rating high, submitting or choosing "never" sets that flag;
 * "later" and cancel only close the dialog.
 */
package com.raldarel.android.senukai.ui.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.TimeUtils;
import com.raldarel.android.senukai.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Map;

public class RatingDialog extends CustomMaterialDialog {

    public final ViewGroup ratingLayout;
    public final ViewGroup feedbackLayout;
    public final RatingBar ratingBar;
    public final TextView commentView;

    public final Prefs prefs;

    /**
     * Holds the last value from the rating bar and is 0 until the user changes it; submit sends
     * this value.
     */
    public float rating = 0f;

    public static RatingDialog create(Context context) {
        return new RatingDialog(context);
    }

    private RatingDialog(Context context) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.customView(R.layout.dialog_rating, false);
        dialog = builder.build();
        view = dialog.getCustomView();

        prefs = Prefs.getInstance(context);

        ratingLayout = view.findViewById(R.id.ratingLayout);
        feedbackLayout = view.findViewById(R.id.feedbackLayout);
        ratingBar = view.findViewById(R.id.ratingBar);
        commentView = view.findViewById(R.id.commentView);
        view.findViewById(R.id.later).setOnClickListener(this::onLaterClick);
        view.findViewById(R.id.never).setOnClickListener(this::onNeverClick);
        view.findViewById(R.id.cancelButton).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.submitButton).setOnClickListener(this::onSubmitClick);

        init();
    }

    @Override
    public RatingDialog show() {
        // Example: a purchase count of 1, or any count once the feedback flag is set, returns
        // without displaying anything.
        if (prefs.getPurchaseCount() < 2
                || prefs.isFeedbackProvided()) {
            return this;
        }
        return (RatingDialog) super.show();
    }

    private void init() {
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser)
                -> handleRating(rating));
    }

    private void handleRating(float rating) {
        this.rating = rating;
        // Example: 3.5 shows the comment form; 4.0 records the rating, opens the store and closes
        // the dialog.
        if (rating < 4f) {
            showFeedbackLayout();
        } else {
            showActualRating();
        }
    }

    private void showActualRating() {
        // The flag is set before leaving for the store, so later show calls return without
        // displaying.
        prefs.setFeedbackProvided(true);
        logFeedback(rating, null);
        // Uses view's context, so destroy must not have run before this point.
        Utils.openPlayStore(view.getContext());
        dismiss();
    }

    private void showFeedbackLayout() {
        feedbackLayout.setVisibility(View.VISIBLE);
        ratingLayout.setVisibility(View.GONE);
    }

    private void showRatingLayout() {
        ratingLayout.setVisibility(View.VISIBLE);
        feedbackLayout.setVisibility(View.GONE);
    }

    /**
     * Writes the rating, the comment (null when there is none) and the formatted local time as a
     * new child under "feedback". The result of the write is never awaited.
     */
    private void logFeedback(float rating, String comment) {
        Map<String, Object> value = new ArrayMap<>();
        value.put("rating", rating);
        value.put("comment", comment);
        value.put("date", TimeUtils.convertToString(System.currentTimeMillis(), "yyyy MMMM dd HH:mm"));

        // push creates a fresh child key, so each entry is added next to earlier ones instead of
        // replacing them.
        FirebaseDatabase.getInstance().getReference("feedback").push().setValue(value);
    }

    private void onSubmitClick(View v) {
        prefs.setFeedbackProvided(true);
        // Sends the comment form's text together with the rating chosen earlier on the bar.
        logFeedback(rating, commentView.getText().toString());
        dismiss();
    }

    private void onNeverClick(View v) {
        prefs.setFeedbackProvided(true);
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Leaves the flag unset, so a later show may display the dialog again; cancel behaves the same
     * way.
     */
    private void onLaterClick(View v) {
        dismiss();
    }
}
