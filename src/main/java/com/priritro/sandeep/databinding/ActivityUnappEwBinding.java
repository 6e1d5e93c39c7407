/*
 * Binds the views of R.layout.activity_unapp_ew to typed final fields. inflate builds the view
 * tree and passes its root to bind, which finds seven child views by ID and gives them, with the
 * root, to the private constructor. A binding is only returned when every lookup succeeds, so its
 * fields are never null.
 */
package com.priritro.sandeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priritro.sandeep.R;

public final class ActivityUnappEwBinding implements ViewBinding {
  /**
   * bind casts the passed view to this type, so the layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewBrokenIcon;

  @NonNull
  public final ImageView imageViewSandeepLogo;

  @NonNull
  public final TextView textBottom3;

  @NonNull
  public final TextView textBrouByBla;

  @NonNull
  public final TextView textExpiredScrolling1;

  @NonNull
  public final Button viewUpdPlaySt;

  private ActivityUnappEwBinding(@NonNull ScrollView rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageViewBrokenIcon, @NonNull ImageView imageViewSandeepLogo,
      @NonNull TextView textBottom3, @NonNull TextView textBrouByBla,
      @NonNull TextView textExpiredScrolling1, @NonNull Button viewUpdPlaySt) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewBrokenIcon = imageViewBrokenIcon;
    this.imageViewSandeepLogo = imageViewSandeepLogo;
    this.textBottom3 = textBottom3;
    this.textBrouByBla = textBrouByBla;
    this.textExpiredScrolling1 = textExpiredScrolling1;
    this.viewUpdPlaySt = viewUpdPlaySt;
  }

  /**
   * Returns the root that was given to bind, the same object on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityUnappEwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnappEwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs; the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_unapp_ew, parent, false);
    // Attaching is done here by hand, so a caller passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree; it throws NullPointerException naming the first ID, in
   * field order, that is not found under rootView.
   */
  @NonNull
  public static ActivityUnappEwBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, so reaching the return means
    // all seven views were found.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewBrokenIcon;
      ImageView imageViewBrokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBrokenIcon == null) {
        break missingId;
      }

      id = R.id.imageViewSandeepLogo;
      ImageView imageViewSandeepLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSandeepLogo == null) {
        break missingId;
      }

      id = R.id.textBottom3;
      TextView textBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (textBottom3 == null) {
        break missingId;
      }

      id = R.id.textBrouByBla;
      TextView textBrouByBla = ViewBindings.findChildViewById(rootView, id);
      if (textBrouByBla == null) {
        break missingId;
      }

      id = R.id.textExpiredScrolling1;
      TextView textExpiredScrolling1 = ViewBindings.findChildViewById(rootView, id);
      if (textExpiredScrolling1 == null) {
        break missingId;
      }

      id = R.id.viewUpdPlaySt;
      Button viewUpdPlaySt = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdPlaySt == null) {
        break missingId;
      }

      return new ActivityUnappEwBinding((ScrollView) rootView, imageView, imageViewBrokenIcon,
          imageViewSandeepLogo, textBottom3, textBrouByBla, textExpiredScrolling1, viewUpdPlaySt);
    }
    // Turns the numeric ID into its resource name, for example com.priritro.sandeep:id/textBottom3
    // if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
