/*
 * Gives typed access to the views of the activity_settings layout: two buttons, six check boxes,
 * two seek bars, one LinearLayout, two RelativeLayouts, two text views and a top bar under a
 * QMUIWindowInsetLayout root. Callers get an instance from inflate, which inflates the layout and
 * then calls bind, or from bind on a tree that already exists. bind resolves all sixteen child
 * views in a fixed order before calling the private constructor, and throws NullPointerException
 * with the resource name of the first id it cannot find.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; it is the view passed to bind, not a looked-up child.
     */
    @NonNull private final QMUIWindowInsetLayout rootView;

    @NonNull public final Button btnLanguage;

    @NonNull public final Button btnResetAllSettings;

    @NonNull public final CheckBox cbShowDeleteButton;

    @NonNull public final CheckBox cbShowDragButton;

    @NonNull public final CheckBox cbShowExitButton;

    @NonNull public final CheckBox cbShowHomeButton;

    @NonNull public final CheckBox cbShowSettingsButton;

    @NonNull public final CheckBox cbShowTargetControllerButton;

    @NonNull public final LinearLayout linHomeItem;

    @NonNull public final RelativeLayout relMenuParent;

    @NonNull public final RelativeLayout relTargetParent;

    @NonNull public final SeekBar seekBarMenuSize;

    @NonNull public final SeekBar seekBarTargetSize;

    /**
     * R.id.title_tv, like R.id.toolbar, is also used by ActivityMainBinding; ids are project-wide
     * constants, so each binding finds its own view only because it searches under its own root.
     */
    @NonNull public final TextView titleTv;

    @NonNull public final QMUITopBarLayout toolbar;

    @NonNull public final TextView tvVersion;

    /**
     * Stores references without checks; the six CheckBox and two SeekBar parameters sit side by
     * side, so the call in bind must keep this exact order, since a swap still compiles.
     */
    private ActivitySettingsBinding(@NonNull QMUIWindowInsetLayout rootView,
        @NonNull Button btnLanguage, @NonNull Button btnResetAllSettings,
        @NonNull CheckBox cbShowDeleteButton, @NonNull CheckBox cbShowDragButton,
        @NonNull CheckBox cbShowExitButton, @NonNull CheckBox cbShowHomeButton,
        @NonNull CheckBox cbShowSettingsButton, @NonNull CheckBox cbShowTargetControllerButton,
        @NonNull LinearLayout linHomeItem, @NonNull RelativeLayout relMenuParent,
        @NonNull RelativeLayout relTargetParent, @NonNull SeekBar seekBarMenuSize,
        @NonNull SeekBar seekBarTargetSize, @NonNull TextView titleTv,
        @NonNull QMUITopBarLayout toolbar, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.btnLanguage = btnLanguage;
        this.btnResetAllSettings = btnResetAllSettings;
        this.cbShowDeleteButton = cbShowDeleteButton;
        this.cbShowDragButton = cbShowDragButton;
        this.cbShowExitButton = cbShowExitButton;
        this.cbShowHomeButton = cbShowHomeButton;
        this.cbShowSettingsButton = cbShowSettingsButton;
        this.cbShowTargetControllerButton = cbShowTargetControllerButton;
        this.linHomeItem = linHomeItem;
        this.relMenuParent = relMenuParent;
        this.relTargetParent = relTargetParent;
        this.seekBarMenuSize = seekBarMenuSize;
        this.seekBarTargetSize = seekBarTargetSize;
        this.titleTv = titleTv;
        this.toolbar = toolbar;
        this.tvVersion = tvVersion;
    }

    /**
     * Narrows ViewBinding's View return type so callers receive the QMUIWindowInsetLayout root
     * without casting.
     */
    @Override
    @NonNull
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; the returned root is unattached.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, is returned and can be handed to
        // bind.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, provided its root is a QMUIWindowInsetLayout; only
     * the root's descendants are searched, never the root itself.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Lookups follow field order, so if cbShowExitButton and tvVersion were both missing the
        // error would name cbShowExitButton.
        missingId: {
            id = R.id.btnLanguage;
            Button btnLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnLanguage == null) {
                break missingId;
            }

            id = R.id.btnResetAllSettings;
            Button btnResetAllSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnResetAllSettings == null) {
                break missingId;
            }

            id = R.id.cbShowDeleteButton;
            // The generic result of findChildViewById is assigned as CheckBox here; a view with
            // this id but an unrelated class throws ClassCastException at this line rather than
            // yielding null.
            CheckBox cbShowDeleteButton = ViewBindings.findChildViewById(rootView, id);
            if (cbShowDeleteButton == null) {
                break missingId;
            }

            id = R.id.cbShowDragButton;
            CheckBox cbShowDragButton = ViewBindings.findChildViewById(rootView, id);
            if (cbShowDragButton == null) {
                break missingId;
            }

            id = R.id.cbShowExitButton;
            CheckBox cbShowExitButton = ViewBindings.findChildViewById(rootView, id);
            if (cbShowExitButton == null) {
                break missingId;
            }

            id = R.id.cbShowHomeButton;
            CheckBox cbShowHomeButton = ViewBindings.findChildViewById(rootView, id);
            if (cbShowHomeButton == null) {
                break missingId;
            }

            id = R.id.cbShowSettingsButton;
            CheckBox cbShowSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (cbShowSettingsButton == null) {
                break missingId;
            }

            id = R.id.cbShowTargetControllerButton;
            CheckBox cbShowTargetControllerButton = ViewBindings.findChildViewById(rootView, id);
            if (cbShowTargetControllerButton == null) {
                break missingId;
            }

            id = R.id.linHomeItem;
            LinearLayout linHomeItem = ViewBindings.findChildViewById(rootView, id);
            if (linHomeItem == null) {
                break missingId;
            }

            id = R.id.relMenuParent;
            RelativeLayout relMenuParent = ViewBindings.findChildViewById(rootView, id);
            if (relMenuParent == null) {
                break missingId;
            }

            id = R.id.relTargetParent;
            RelativeLayout relTargetParent = ViewBindings.findChildViewById(rootView, id);
            if (relTargetParent == null) {
                break missingId;
            }

            id = R.id.seekBarMenuSize;
            SeekBar seekBarMenuSize = ViewBindings.findChildViewById(rootView, id);
            if (seekBarMenuSize == null) {
                break missingId;
            }

            id = R.id.seekBarTargetSize;
            SeekBar seekBarTargetSize = ViewBindings.findChildViewById(rootView, id);
            if (seekBarTargetSize == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned views; the root cast is the last step
            // that can still fail.
            return new ActivitySettingsBinding((QMUIWindowInsetLayout) rootView, btnLanguage,
                    btnResetAllSettings, cbShowDeleteButton, cbShowDragButton, cbShowExitButton,
                    cbShowHomeButton, cbShowSettingsButton, cbShowTargetControllerButton,
                    linHomeItem, relMenuParent, relTargetParent, seekBarMenuSize, seekBarTargetSize,
                    titleTv, toolbar, tvVersion);
        }
        // getResourceName gives the id in package:type/name form, ending in id/tvVersion for
        // example, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
