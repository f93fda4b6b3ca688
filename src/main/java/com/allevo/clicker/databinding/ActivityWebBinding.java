/*
 * Binds the web activity layout to typed references. inflate builds the tree from
 * R.layout.activity_web and passes its root to bind. bind looks up a ProgressBar, a
 * QMUITopBarLayout and a QMUIWebViewContainer by id before casting the root and building the
 * binding. The first view that cannot be found ends bind with a NullPointerException naming its
 * resource id.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final QMUIWebViewContainer webviewContainer;

  /**
   * Private so every instance is built by bind with non-null views already checked.
   */
  private ActivityWebBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull QMUITopBarLayout topbar,
      @NonNull QMUIWebViewContainer webviewContainer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.topbar = topbar;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout_ attributes are not applied until
    // some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, because addView is called on the
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order progress_bar, topbar, webview_container. Only the first one that
    // returns null is reported.
    missingId: {
      // The resource id uses underscores (progress_bar) while the field is camel case, so error
      // messages show the underscore name.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.webview_container;
      QMUIWebViewContainer webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a
      // QMUIWindowInsetLayout throws ClassCastException here.
      return new ActivityWebBinding((QMUIWindowInsetLayout) rootView, progressBar, topbar,
          webviewContainer);
    }
    // Converts the failing int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
