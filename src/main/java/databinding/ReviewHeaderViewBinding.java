// Written by hand in the form the view binding compiler generates for layout/review_header_view.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldarel.android.senukai.R;

/**
 * Binds a header made of a back button, two TextViews and five rows named One through Five. Each
 * row holds a RatingBar, a ProgressBar and a count TextView. The constructor is private, so
 * instances come only from bind, reached directly or through inflate.
 */
public final class ReviewHeaderViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind. After inflate it is the parent the layout was added to, not a
   * view from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The binding only exposes this ImageButton and attaches no click handling to it.
   */
  @NonNull
  public final ImageButton ratingViewBackButton;

  /**
   * This view and ratingViewAssessmentTextView sit outside the five rows and are looked up before
   * any row.
   */
  @NonNull
  public final TextView ratingViewRatingTextView;

  @NonNull
  public final TextView ratingViewAssessmentTextView;

  /**
   * Each row repeats the pattern ratingView + number + RatingBar, RatingProgressBar or
   * ItemsCountTextView. A row's three fields share the number word and differ only in suffix.
   */
  @NonNull
  public final RatingBar ratingViewOneRatingBar;

  @NonNull
  public final ProgressBar ratingViewOneRatingProgressBar;

  @NonNull
  public final TextView ratingViewOneItemsCountTextView;

  @NonNull
  public final RatingBar ratingViewTwoRatingBar;

  @NonNull
  public final ProgressBar ratingViewTwoRatingProgressBar;

  @NonNull
  public final TextView ratingViewTwoItemsCountTextView;

  @NonNull
  public final RatingBar ratingViewThreeRatingBar;

  @NonNull
  public final ProgressBar ratingViewThreeRatingProgressBar;

  @NonNull
  public final TextView ratingViewThreeItemsCountTextView;

  @NonNull
  public final RatingBar ratingViewFourRatingBar;

  @NonNull
  public final ProgressBar ratingViewFourRatingProgressBar;

  @NonNull
  public final TextView ratingViewFourItemsCountTextView;

  @NonNull
  public final RatingBar ratingViewFiveRatingBar;

  @NonNull
  public final ProgressBar ratingViewFiveRatingProgressBar;

  @NonNull
  public final TextView ratingViewFiveItemsCountTextView;

  /**
   * Parameters follow field order: the three top views, then each row's RatingBar, ProgressBar and
   * TextView from One to Five. bind must pass its locals in this exact order.
   */
  private ReviewHeaderViewBinding(@NonNull View rootView, @NonNull ImageButton ratingViewBackButton, @NonNull TextView ratingViewRatingTextView, @NonNull TextView ratingViewAssessmentTextView, @NonNull RatingBar ratingViewOneRatingBar, @NonNull ProgressBar ratingViewOneRatingProgressBar, @NonNull TextView ratingViewOneItemsCountTextView, @NonNull RatingBar ratingViewTwoRatingBar, @NonNull ProgressBar ratingViewTwoRatingProgressBar, @NonNull TextView ratingViewTwoItemsCountTextView, @NonNull RatingBar ratingViewThreeRatingBar, @NonNull ProgressBar ratingViewThreeRatingProgressBar, @NonNull TextView ratingViewThreeItemsCountTextView, @NonNull RatingBar ratingViewFourRatingBar, @NonNull ProgressBar ratingViewFourRatingProgressBar, @NonNull TextView ratingViewFourItemsCountTextView, @NonNull RatingBar ratingViewFiveRatingBar, @NonNull ProgressBar ratingViewFiveRatingProgressBar, @NonNull TextView ratingViewFiveItemsCountTextView) {
    this.rootView = rootView;
    this.ratingViewBackButton = ratingViewBackButton;
    this.ratingViewRatingTextView = ratingViewRatingTextView;
    this.ratingViewAssessmentTextView = ratingViewAssessmentTextView;
    this.ratingViewOneRatingBar = ratingViewOneRatingBar;
    this.ratingViewOneRatingProgressBar = ratingViewOneRatingProgressBar;
    this.ratingViewOneItemsCountTextView = ratingViewOneItemsCountTextView;
    this.ratingViewTwoRatingBar = ratingViewTwoRatingBar;
    this.ratingViewTwoRatingProgressBar = ratingViewTwoRatingProgressBar;
    this.ratingViewTwoItemsCountTextView = ratingViewTwoItemsCountTextView;
    this.ratingViewThreeRatingBar = ratingViewThreeRatingBar;
    this.ratingViewThreeRatingProgressBar = ratingViewThreeRatingProgressBar;
    this.ratingViewThreeItemsCountTextView = ratingViewThreeItemsCountTextView;
    this.ratingViewFourRatingBar = ratingViewFourRatingBar;
    this.ratingViewFourRatingProgressBar = ratingViewFourRatingProgressBar;
    this.ratingViewFourItemsCountTextView = ratingViewFourItemsCountTextView;
    this.ratingViewFiveRatingBar = ratingViewFiveRatingBar;
    this.ratingViewFiveRatingProgressBar = ratingViewFiveRatingProgressBar;
    this.ratingViewFiveItemsCountTextView = ratingViewFiveItemsCountTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check is written out because @NonNull is not enforced at run time, and every lookup runs
    // over parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to the non-null parent. Its return
    // value is dropped because bind(parent) is used.
    inflater.inflate(R.layout.review_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ReviewHeaderViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID that was not found.
    int id;
    // Eighteen lookups run in constructor order and the first null leaves the block. If every
    // row's ProgressBar were missing, only ratingViewOneRatingProgressBar would be reported.
    missingId: {
      id = R.id.ratingViewBackButton;
      // findChildViewById matches only descendants of rootView, not rootView itself. A rootView
      // that is not a ViewGroup fails here first and reports ratingViewBackButton.
      ImageButton ratingViewBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewBackButton == null) {
        break missingId;
      }

      id = R.id.ratingViewRatingTextView;
      TextView ratingViewRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewRatingTextView == null) {
        break missingId;
      }

      id = R.id.ratingViewAssessmentTextView;
      TextView ratingViewAssessmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewAssessmentTextView == null) {
        break missingId;
      }

      // Row One starts here. Every row is looked up as RatingBar, then ProgressBar, then count
      // TextView, and the later rows repeat that order.
      id = R.id.ratingViewOneRatingBar;
      RatingBar ratingViewOneRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewOneRatingBar == null) {
        break missingId;
      }

      id = R.id.ratingViewOneRatingProgressBar;
      ProgressBar ratingViewOneRatingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewOneRatingProgressBar == null) {
        break missingId;
      }

      id = R.id.ratingViewOneItemsCountTextView;
      TextView ratingViewOneItemsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewOneItemsCountTextView == null) {
        break missingId;
      }

      id = R.id.ratingViewTwoRatingBar;
      RatingBar ratingViewTwoRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewTwoRatingBar == null) {
        break missingId;
      }

      id = R.id.ratingViewTwoRatingProgressBar;
      ProgressBar ratingViewTwoRatingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewTwoRatingProgressBar == null) {
        break missingId;
      }

      id = R.id.ratingViewTwoItemsCountTextView;
      TextView ratingViewTwoItemsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewTwoItemsCountTextView == null) {
        break missingId;
      }

      id = R.id.ratingViewThreeRatingBar;
      RatingBar ratingViewThreeRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewThreeRatingBar == null) {
        break missingId;
      }

      id = R.id.ratingViewThreeRatingProgressBar;
      ProgressBar ratingViewThreeRatingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewThreeRatingProgressBar == null) {
        break missingId;
      }

      id = R.id.ratingViewThreeItemsCountTextView;
      TextView ratingViewThreeItemsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewThreeItemsCountTextView == null) {
        break missingId;
      }

      id = R.id.ratingViewFourRatingBar;
      RatingBar ratingViewFourRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewFourRatingBar == null) {
        break missingId;
      }

      id = R.id.ratingViewFourRatingProgressBar;
      ProgressBar ratingViewFourRatingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewFourRatingProgressBar == null) {
        break missingId;
      }

      id = R.id.ratingViewFourItemsCountTextView;
      TextView ratingViewFourItemsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewFourItemsCountTextView == null) {
        break missingId;
      }

      // Row Five is looked up last, so its IDs appear in the message only when every earlier view
      // was found.
      id = R.id.ratingViewFiveRatingBar;
      RatingBar ratingViewFiveRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewFiveRatingBar == null) {
        break missingId;
      }

      id = R.id.ratingViewFiveRatingProgressBar;
      ProgressBar ratingViewFiveRatingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewFiveRatingProgressBar == null) {
        break missingId;
      }

      id = R.id.ratingViewFiveItemsCountTextView;
      TextView ratingViewFiveItemsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewFiveItemsCountTextView == null) {
        break missingId;
      }

      // Reached only when all eighteen views exist. The five RatingBars share a type, as do the
      // ProgressBars and the TextViews, so a misplaced argument among them compiles and binds the
      // wrong row.
      return new ReviewHeaderViewBinding(rootView, ratingViewBackButton, ratingViewRatingTextView, ratingViewAssessmentTextView, ratingViewOneRatingBar, ratingViewOneRatingProgressBar, ratingViewOneItemsCountTextView, ratingViewTwoRatingBar, ratingViewTwoRatingProgressBar, ratingViewTwoItemsCountTextView, ratingViewThreeRatingBar, ratingViewThreeRatingProgressBar, ratingViewThreeItemsCountTextView, ratingViewFourRatingBar, ratingViewFourRatingProgressBar, ratingViewFourItemsCountTextView, ratingViewFiveRatingBar, ratingViewFiveRatingProgressBar, ratingViewFiveItemsCountTextView);
    }
    // getResourceName gives package:type/entry text, so a missing
    // ratingViewThreeItemsCountTextView yields a message ending in
    // id/ratingViewThreeItemsCountTextView. An ID unknown to the resources raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
