/*
 * Binds the activity_sixth_mw layout to a ScrollView root and six required children. Both inflate
 * overloads end in bind, which resolves the children by id one at a time. The private constructor
 * runs only after all six are found, so every public field of an instance is non-null. If any of
 * these ids is absent from the layout, bind throws rather than returning a partial binding.
 */
package com.priritro.sandeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priritro.sandeep.R;

public final class ActivitySixthMwBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout bookContainer;

  @NonNull
  public final ConstraintLayout constraintLOL1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textGetHelpAA;

  @NonNull
  public final TextView textViewScrolling5;

  private ActivitySixthMwBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bookContainer, @NonNull ConstraintLayout constraintLOL1,
      @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull TextView textGetHelpAA, @NonNull TextView textViewScrolling5) {
    this.rootView = rootView;
    this.bookContainer = bookContainer;
    this.constraintLOL1 = constraintLOL1;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textGetHelpAA = textGetHelpAA;
    this.textViewScrolling5 = textViewScrolling5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySixthMwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySixthMwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only shapes the layout parameters. When
    // attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sixth_mw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySixthMwBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the id whose lookup
    // returned null. The lookups run in field order and stop at the first missing view, so only
    // that one is reported.
    missingId: {
      id = R.id.bookContainer;
      LinearLayout bookContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookContainer == null) {
        break missingId;
      }

      id = R.id.constraintLOL1;
      ConstraintLayout constraintLOL1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLOL1 == null) {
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

      id = R.id.textGetHelpAA;
      TextView textGetHelpAA = ViewBindings.findChildViewById(rootView, id);
      if (textGetHelpAA == null) {
        break missingId;
      }

      id = R.id.textViewScrolling5;
      TextView textViewScrolling5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewScrolling5 == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; a root that is not a ScrollView throws
      // ClassCastException at this cast.
      return new ActivitySixthMwBinding((ScrollView) rootView, bookContainer, constraintLOL1,
          imageView, imageView2, textGetHelpAA, textViewScrolling5);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing
    // imageView is named in the error instead of shown as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
