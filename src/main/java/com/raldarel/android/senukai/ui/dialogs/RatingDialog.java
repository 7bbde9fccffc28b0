package com.raldarel.android.senukai.ui.dialogs;

import android.content.Context;
import android.support.v4.media.c_2;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.TimeUtils;
import com.raldarel.android.senukai.utils.Utils;

import app.AppInstance;

import core.AbstractArrayList;
import core.DebugFlags;
import core.Repository;
import core.WritePathValidator;

import database.DataReference;
import database.DatabaseAccessException;
import database.DatabaseComponent;
import database.DatabaseInstance;
import database.SetValueTask;

import dialog.StyledDialog;

import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Pattern;

import mapping.ClassMapper;

import query.QueryParameters;

import snapshot.CategoryFlatMapper;
import snapshot.NodeFactory;
import snapshot.SnapshotKey;
import snapshot.SnapshotNode;

import tasks.TaskSource;

import utilities.CategoryCallback;
import utilities.CategoryTransform;
import utilities.ParsedDatabaseUrl;
import utilities.PushKeyGenerator;
import utilities.TaskCompletionListener;
import utilities.TaskListenerPair;

/**
 * Asks for a star rating. Ratings below 4 open a feedback form; 4 and above are logged and open
 * the Play Store.
 */
public class RatingDialog extends CustomMaterialDialog {

    public final ViewGroup ratingLayout;
    public final ViewGroup feedbackLayout;
    public final RatingBar ratingBar;
    public final TextView commentView;

    public final Prefs prefs;

    public float rating = 0f;

    public static RatingDialog create(Context context) {
        return new RatingDialog(context);
    }

    private RatingDialog(Context context) {
        StyledDialog.Builder builder = new StyledDialog.Builder(context);
        builder.setCustomView(R.layout.dialog_rating, false);
        dialog = new StyledDialog(builder);
        // The view must be assigned before the findViewById lookups below, which all go through
        // it.
        view = dialog.builder.customView;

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
        // Shows only from the second purchase on, and never once feedback has been recorded.
        // Otherwise it returns this without displaying anything.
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
        // For example, 3.5 switches to the feedback form, while 4.0 is logged with no comment and
        // opens the store.
        if (rating < 4f) {
            showFeedbackLayout();
        } else {
            showActualRating();
        }
    }

    private void showActualRating() {
        // The flag is set first, so later show() calls are suppressed from this point on.
        prefs.setFeedbackProvided(true);
        logFeedback(rating, null);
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
     * new child under "feedback". The write is only scheduled; its result is never awaited.
     */
    private void logFeedback(float rating, String comment) {
        Map<String, Object> value = new ArrayMap<>();
        value.put("rating", rating);
        value.put("comment", comment);
        value.put("date", TimeUtils.convertToString(System.currentTimeMillis(), "yyyy MMMM dd HH:mm"));

        // resolve the database URL, falling back to the project's default one
        AppInstance app = AppInstance.getInstance();
        app.checkNotDeleted();
        String databaseUrl = app.options.databaseUrl;
        // With no configured URL, the URL is built from the project id. If both are missing, this
        // throws.
        if (databaseUrl == null) {
            app.checkNotDeleted();
            if (app.options.projectId == null) {
                throw new DatabaseAccessException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder builder = new StringBuilder().append("https://");
            app.checkNotDeleted();
            databaseUrl = androidx.concurrent.futures.a_2.a(builder, app.options.projectId, "-default-rtdb.firebaseio.com");
        }

        DatabaseInstance database;
        synchronized (DatabaseInstance.class) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new DatabaseAccessException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            Preconditions.checkNotNull(app, "Provided FirebaseApp must not be null.");
            app.checkNotDeleted();
            DatabaseComponent component = app.components.get(DatabaseComponent.class);
            Preconditions.checkNotNull(component, "Firebase Database component is not present.");
            ParsedDatabaseUrl parsedUrl = CategoryTransform.parseUrl(databaseUrl);
            // The URL must point at the database root; any path segment makes this throw.
            if (!parsedUrl.path.isEmpty()) {
                throw new DatabaseAccessException("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.path.toString());
            }
            database = component.get(parsedUrl.repoInfo);
        }
        synchronized (database) {
            // The repo is created lazily, at most once per instance, under the instance's lock.
            if (database.repo == null) {
                Objects.requireNonNull(database.repoInfo);
                database.repo = AbstractArrayList.createRepo(database.config, database.repoInfo, database);
            }
        }

        CategoryCallback.validateRootPath("feedback");
        DebugFlags path = new DebugFlags("feedback");
        Repository repo = database.repo;
        QueryParameters defaultParams = QueryParameters.DEFAULT;
        // The key's time part comes from the repo's server clock, not from
        // System.currentTimeMillis().
        long time = repo.serverClock.millis();
        Random random = PushKeyGenerator.random;

        // push key: 8 characters of timestamp followed by 12 random characters
        String pushKey;
        // The class lock serialises lastTime and lastRandomChars, which every caller shares.
        synchronized (PushKeyGenerator.class) {
            boolean sameTime = time == PushKeyGenerator.lastTime;
            PushKeyGenerator.lastTime = time;
            char[] timeChars = new char[8];
            StringBuilder builder = new StringBuilder(20);
            // Writes 8 base-64 digits, most significant first. For example, time 65 = 1*64 + 1
            // gives index 1 in the last two places and index 0 in the other six.
            for (int i = 7; i >= 0; i--) {
                timeChars[i] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt((int) (time % 64L));
                time /= 64L;
            }
            // Eight digits of 6 bits hold 48 bits, so time must be below 2^48 or this assert
            // fails.
            CategoryTransform.hardAssert(time == 0L, "");
            builder.append(timeChars);
            if (sameTime) {
                // same millisecond: increment the previous random part so keys stay ordered
                for (int i = 11; i >= 0; i--) {
                    int[] randomChars = PushKeyGenerator.lastRandomChars;
                    // Adds one as a base-64 counter: a digit at 63 rolls over to 0 and carries
                    // left. For example, ...,5,63 becomes ...,6,0. If all twelve digits are 63,
                    // all of them wrap to 0.
                    if (randomChars[i] != 63) {
                        randomChars[i] = randomChars[i] + 1;
                        break;
                    }
                    randomChars[i] = 0;
                }
            } else {
                // A new millisecond draws twelve fresh digits, each in 0–63.
                for (int i = 0; i < 12; i++) {
                    PushKeyGenerator.lastRandomChars[i] = random.nextInt(64);
                }
            }
            for (int i = 0; i < 12; i++) {
                builder.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt(PushKeyGenerator.lastRandomChars[i]));
            }
            // 8 time characters plus 12 random characters always make 20.
            CategoryTransform.hardAssert(builder.length() == 20, "");
            pushKey = builder.toString();
        }

        SnapshotKey childKey = SnapshotKey.fromString(pushKey);
        DebugFlags childPath = path.child(childKey);
        DataReference reference = new DataReference(repo, childPath);
        SnapshotNode priority = CategoryFlatMapper.parsePriority(childPath, null);
        Pattern keyPattern = CategoryCallback.invalidKeyPattern;
        SnapshotKey back = childPath.getBack();
        // A last path segment starting with "." is rejected before any validation or write.
        if (back != null && back.key.startsWith(".")) {
            throw new DatabaseAccessException(c_2.a("Invalid write location: ").append(childPath.toString()).toString());
        }
        // Validation and conversion run before scheduling, so invalid data throws and nothing is
        // written.
        new WritePathValidator(childPath).validate(value);
        Object plainValue = ClassMapper.toPlainJavaTypes(value);
        CategoryCallback.validateWritableObject(plainValue);
        SnapshotNode node = NodeFactory.fromValue(plainValue, priority);
        char[] hexChars = CategoryTransform.hexCharacters;
        TaskSource taskSource = new TaskSource<>();
        TaskCompletionListener listener = new TaskCompletionListener(taskSource);
        TaskListenerPair pair = new TaskListenerPair<>(taskSource.task, listener);
        repo.scheduleNow(new SetValueTask(reference, node, pair));
    }

    private void onSubmitClick(View v) {
        prefs.setFeedbackProvided(true);
        logFeedback(rating, commentView.getText().toString());
        dismiss();
    }

    /**
     * Stops all future prompts without logging anything. "Later" and cancel only dismiss, so the
     * prompt can appear again.
     */
    private void onNeverClick(View v) {
        prefs.setFeedbackProvided(true);
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onLaterClick(View v) {
        dismiss();
    }
}
