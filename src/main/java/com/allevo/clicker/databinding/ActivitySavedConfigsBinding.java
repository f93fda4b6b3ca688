/*
 * Binds the activity_saved_configs layout: a RecyclerView, a QMUITopBarLayout and a TextView under
 * a QMUIWindowInsetLayout root. inflate builds the tree and hands it to bind, which looks up the
 * three views in order and throws NullPointerException naming the first missing id, so a returned
 * binding has no null fields.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class ActivitySavedConfigsBinding implements ViewBinding {
    @NonNull private final QMUIWindowInsetLayout rootView;

    @NonNull public final RecyclerView rvSavedConfig;

    @NonNull public final QMUITopBarLayout topbar;

    @NonNull public final TextView tvEmpty;

    /**
     * Only bind calls this private constructor, and only after checking each argument for null.
     */
    private ActivitySavedConfigsBinding(@NonNull QMUIWindowInsetLayout rootView,
        @NonNull RecyclerView rvSavedConfig, @NonNull QMUITopBarLayout topbar,
        @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.rvSavedConfig = rvSavedConfig;
        this.topbar = topbar;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySavedConfigsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySavedConfigsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root is returned; parent must be non-null when
        // attachToParent is true because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_saved_configs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySavedConfigsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // With rvSavedConfig present but topbar missing, id still holds R.id.topbar when the block
        // is left, so the exception names topbar.
        missingId: {
            id = R.id.rvSavedConfig;
            RecyclerView rvSavedConfig = ViewBindings.findChildViewById(rootView, id);
            if (rvSavedConfig == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind receives a root of another type, even
            // when all three children were found.
            return new ActivitySavedConfigsBinding((QMUIWindowInsetLayout) rootView, rvSavedConfig,
                    topbar, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
