/*
 * Finds the three id-bearing views of the activity_accdeleteb layout once and keeps them in final
 * fields beside the ScrollView root. Both inflate overloads inflate the layout and pass the result
 * to bind. bind is the only path to the private constructor, so an instance exists only when every
 * view was found.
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

public final class ActivityAccdeletebBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout accdeleteContainer;

  @NonNull
  public final ConstraintLayout constraintLOL1;

  @NonNull
  public final ImageView imageView;

  private ActivityAccdeletebBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout accdeleteContainer, @NonNull ConstraintLayout constraintLOL1,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.accdeleteContainer = accdeleteContainer;
    this.constraintLOL1 = constraintLOL1;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccdeletebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccdeletebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it. The
    // addView below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_accdeleteb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccdeletebBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw. Lookups stop at the first missing view, so only that one is named.
    missingId: {
      id = R.id.accdeleteContainer;
      LinearLayout accdeleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (accdeleteContainer == null) {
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

      // The ScrollView cast runs only after all three lookups succeed; any other root type fails
      // here with ClassCastException.
      return new ActivityAccdeletebBinding((ScrollView) rootView, accdeleteContainer,
          constraintLOL1, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
