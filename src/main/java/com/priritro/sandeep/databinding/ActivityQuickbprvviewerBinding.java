/*
 * Wraps one inflated layout, a LinearLayout root holding a WebView, so callers reach the WebView
 * through a typed final field instead of looking it up again. Both inflate methods build the view
 * tree and hand its root to bind. bind finds the WebView, casts the root and returns the binding,
 * or throws if the WebView is absent.
 */
package com.priritro.sandeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priritro.sandeep.R;

public final class ActivityQuickbprvviewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webviewQQ;

  private ActivityQuickbprvviewerBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webviewQQ) {
    this.rootView = rootView;
    this.webviewQQ = webviewQQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickbprvviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickbprvviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater size the root from the parent's
    // layout params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_quickbprvviewer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickbprvviewerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.webviewQQ;
      WebView webviewQQ = ViewBindings.findChildViewById(rootView, id);
      if (webviewQQ == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityQuickbprvviewerBinding((LinearLayout) rootView, webviewQQ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
