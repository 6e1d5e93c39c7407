/*
 * Binds the activity_signup layout to typed references. The inflate overloads build the view tree
 * from that resource and hand its root to bind. bind looks up three required children by id and
 * calls the private constructor only after all are found, so every public field of an instance is
 * non-null. A layout missing any of these ids makes bind throw instead.
 */
package com.priritro.sandeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priritro.sandeep.R;

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLOL1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout signupContainer;

  private ActivitySignupBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLOL1, @NonNull ImageView imageView,
      @NonNull LinearLayout signupContainer) {
    this.rootView = rootView;
    this.constraintLOL1 = constraintLOL1;
    this.imageView = imageView;
    this.signupContainer = signupContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only shapes the layout parameters. When
    // attachToParent is true the root is added on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the view that came back null.
    // The checks run in field order and stop at the first gap.
    missingId: {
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

      id = R.id.signupContainer;
      LinearLayout signupContainer = ViewBindings.findChildViewById(rootView, id);
      if (signupContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new ActivitySignupBinding((ScrollView) rootView, constraintLOL1, imageView,
          signupContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
