/*
 * Gives typed access to the views of the activity_updateapp_ch layout. inflate builds the tree
 * from that layout and hands its root to bind; bind can also be called on a tree built elsewhere.
 * bind looks up seven child views by id and stops at the first one it cannot find. If all are
 * found, it passes them to the private constructor along with the root cast to ScrollView.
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

public final class ActivityUpdateappChBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; every public field below was found under it.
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

  /**
   * Called only from bind, so every field it sets holds a view that was found.
   */
  private ActivityUpdateappChBinding(@NonNull ScrollView rootView, @NonNull ImageView imageView,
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the inflater builds no layout params for the root.
   */
  @NonNull
  public static ActivityUpdateappChBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityUpdateappChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; parent only supplies the root's layout
    // params, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_updateapp_ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateappChBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this order, so if both imageViewBrokenIcon and textBottom3 are absent the
      // error names imageViewBrokenIcon.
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

      // The cast throws ClassCastException if the root given to bind is not a ScrollView.
      return new ActivityUpdateappChBinding((ScrollView) rootView, imageView, imageViewBrokenIcon,
          imageViewSandeepLogo, textBottom3, textBrouByBla, textExpiredScrolling1, viewUpdPlaySt);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
