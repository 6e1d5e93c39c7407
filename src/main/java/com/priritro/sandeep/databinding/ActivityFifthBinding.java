/*
 * Gathers the ScrollView root of the activity_fifth layout and its five required children into
 * final fields: one LinearLayout, one ConstraintLayout, two ImageViews and a TextView. Either
 * inflate overload inflates the layout and calls bind. bind searches each id under the root in
 * turn and only calls the private constructor when all five are found.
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

public final class ActivityFifthBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout constraintLOL1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textDescr1;

  private ActivityFifthBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ConstraintLayout constraintLOL1,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textDescr1) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.constraintLOL1 = constraintLOL1;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textDescr1 = textDescr1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFifthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params since attach is false. addView below attaches, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fifth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFifthBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each null result breaks out of this block, so lookups stop at the first miss. If textDescr1
    // is absent, the four earlier lookups succeed, id ends as R.id.textDescr1, and the throw below
    // reports it.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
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

      id = R.id.textDescr1;
      TextView textDescr1 = ViewBindings.findChildViewById(rootView, id);
      if (textDescr1 == null) {
        break missingId;
      }

      // The ScrollView cast is the last check; a root of another type throws ClassCastException
      // even when all children were found.
      return new ActivityFifthBinding((ScrollView) rootView, buttonContainer, constraintLOL1,
          imageView, imageView2, textDescr1);
    }
    // getResourceName yields package:type/entry, so the message ends in id/textDescr1 for that
    // case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
