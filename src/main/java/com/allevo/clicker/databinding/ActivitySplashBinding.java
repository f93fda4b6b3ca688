/*
 * Binds the activity_splash layout, which needs a single child view, container, found under a
 * QMUIWindowInsetLayout root. inflate creates the tree and defers to bind; bind throws
 * NullPointerException with the resource name when container is absent, and otherwise returns a
 * binding whose main field and root are the same object.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull private final QMUIWindowInsetLayout rootView;

    @NonNull public final FrameLayout container;

    /**
     * Never looked up: bind fills it with the root view itself, because findChildViewById searches
     * only below the root.
     */
    @NonNull public final QMUIWindowInsetLayout main;

    private ActivitySplashBinding(@NonNull QMUIWindowInsetLayout rootView,
        @NonNull FrameLayout container, @NonNull QMUIWindowInsetLayout main) {
        this.rootView = rootView;
        this.container = container;
        this.main = main;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root rather than parent, which is what bind needs; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id = R.id.container;
        // With only one required view, the check below throws directly instead of using a labeled
        // block; a view with this id but another class fails this cast with ClassCastException.
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root layout is also the "main" view.
        return new ActivitySplashBinding((QMUIWindowInsetLayout) rootView, container,
            (QMUIWindowInsetLayout) rootView);
    }
}
