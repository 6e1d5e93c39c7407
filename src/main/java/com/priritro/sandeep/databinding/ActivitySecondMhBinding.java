/*
 * Collects eight views of the activity_second_mh layout, rooted in a ScrollView, into final typed
 * fields. Either inflate method creates the tree and forwards the root to bind. bind resolves the
 * ids one after another and builds the binding through the private constructor only when all are
 * found; otherwise it throws, naming the first missing view. The fields are set once, so the
 * binding is tied to the tree it was made from.
 */
package com.priritro.sandeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priritro.sandeep.R;

public final class ActivitySecondMhBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout secondactMerged;

  @NonNull
  public final Spinner subjectSpinner;

  @NonNull
  public final TextView textViewScrolling1;

  @NonNull
  public final Button viewBook;

  @NonNull
  public final Button viewSyll;

  /**
   * Only bind can call this private constructor, and it does so after every view has passed its
   * null check.
   */
  private ActivitySecondMhBinding(@NonNull ScrollView rootView, @NonNull EditText editText1,
      @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull LinearLayout secondactMerged, @NonNull Spinner subjectSpinner,
      @NonNull TextView textViewScrolling1, @NonNull Button viewBook, @NonNull Button viewSyll) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.secondactMerged = secondactMerged;
    this.subjectSpinner = subjectSpinner;
    this.textViewScrolling1 = textViewScrolling1;
    this.viewBook = viewBook;
    this.viewSyll = viewSyll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondMhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondMhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params, while attach false defers
    // attaching to the code below.
    View root = inflater.inflate(R.layout.activity_second_mh, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondMhBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Lookups follow this fixed order, so the exception names the earliest missing view; for
      // example, with textViewScrolling1 and viewSyll absent, textViewScrolling1 is reported.
      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.secondact_merged;
      LinearLayout secondactMerged = ViewBindings.findChildViewById(rootView, id);
      if (secondactMerged == null) {
        break missingId;
      }

      id = R.id.subject_spinner;
      Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      id = R.id.textViewScrolling1;
      TextView textViewScrolling1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewScrolling1 == null) {
        break missingId;
      }

      id = R.id.viewBook;
      Button viewBook = ViewBindings.findChildViewById(rootView, id);
      if (viewBook == null) {
        break missingId;
      }

      id = R.id.viewSyll;
      Button viewSyll = ViewBindings.findChildViewById(rootView, id);
      if (viewSyll == null) {
        break missingId;
      }

      // The root is cast to ScrollView; a layout with another root type throws a
      // ClassCastException here.
      return new ActivitySecondMhBinding((ScrollView) rootView, editText1, imageView, imageView2,
          secondactMerged, subjectSpinner, textViewScrolling1, viewBook, viewSyll);
    }
    // Only break reaches this line, so id holds the missing view's id, and getResourceName turns
    // it into text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
