/*
 * Holds the ScrollView root of the activity_fourth_ch layout and its nine required children in
 * public final fields: two Buttons, two ImageViews, a Spinner and four TextViews. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up every id in a fixed
 * order and only then calls the private constructor; getRoot hands back that same root.
 */
package com.priritro.sandeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priritro.sandeep.R;

public final class ActivityFourthChBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Spinner subjectSpinner2;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textPName;

  @NonNull
  public final TextView textTemp;

  @NonNull
  public final TextView textViewScrolling2;

  @NonNull
  public final Button viewMainBookUI;

  private ActivityFourthChBinding(@NonNull ScrollView rootView, @NonNull Button buttonLogout,
      @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull Spinner subjectSpinner2, @NonNull TextView textEmail, @NonNull TextView textPName,
      @NonNull TextView textTemp, @NonNull TextView textViewScrolling2,
      @NonNull Button viewMainBookUI) {
    this.rootView = rootView;
    this.buttonLogout = buttonLogout;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.subjectSpinner2 = subjectSpinner2;
    this.textEmail = textEmail;
    this.textPName = textPName;
    this.textTemp = textTemp;
    this.textViewScrolling2 = textViewScrolling2;
    this.viewMainBookUI = viewMainBookUI;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFourthChBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFourthChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attach is false. addView below attaches, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fourth_ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFourthChBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this block to the throw below, leaving id at the view that
    // failed. The nine searches run in the written order and stop at the first miss.
    missingId: {
      id = R.id.buttonLogout;
      Button buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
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

      // The layout id is subject_spinner2 while the field is subjectSpinner2, so a missing spinner
      // is reported under the underscored name.
      id = R.id.subject_spinner2;
      Spinner subjectSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner2 == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textPName;
      TextView textPName = ViewBindings.findChildViewById(rootView, id);
      if (textPName == null) {
        break missingId;
      }

      id = R.id.textTemp;
      TextView textTemp = ViewBindings.findChildViewById(rootView, id);
      if (textTemp == null) {
        break missingId;
      }

      id = R.id.textViewScrolling2;
      TextView textViewScrolling2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewScrolling2 == null) {
        break missingId;
      }

      id = R.id.viewMainBookUI;
      Button viewMainBookUI = ViewBindings.findChildViewById(rootView, id);
      if (viewMainBookUI == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all nine views are found; another root type throws
      // ClassCastException here.
      return new ActivityFourthChBinding((ScrollView) rootView, buttonLogout, imageView, imageView2,
          subjectSpinner2, textEmail, textPName, textTemp, textViewScrolling2, viewMainBookUI);
    }
    // For example, if only viewMainBookUI is missing, eight lookups pass and the message ends in
    // id/viewMainBookUI, in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
