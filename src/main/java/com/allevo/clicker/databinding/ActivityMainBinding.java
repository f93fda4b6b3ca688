/*
 * Holds typed references to the views of the activity_main layout, so callers use fields instead
 * of repeated id lookups. An instance comes either from inflate, which inflates the layout and
 * ends in bind, or from bind called directly on a tree that is already inflated. bind searches
 * once for every required id in a fixed order and passes the results to the private constructor,
 * so a binding never exists with a null field. If any id is absent it throws NullPointerException
 * naming the first missing resource, and a root that is not a QMUIWindowInsetLayout fails the cast
 * with ClassCastException.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;
import com.google.android.material.card.MaterialCardView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

/**
 * Final and built only through bind, so every public field is fixed at construction and all of
 * them are descendants of the same root.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; unlike the other fields it is not looked up, since
     * it is the very view passed to bind.
     */
    @NonNull private final QMUIWindowInsetLayout rootView;

    @NonNull public final AppCompatCheckBox cbBeforeStartDelay;

    @NonNull public final AppCompatCheckBox cbHideTargetedViews;

    @NonNull public final AppCompatCheckBox cbShowOrderNumber;

    @NonNull public final AppCompatCheckBox cbTaskRandomDelayDuration;

    @NonNull public final EditText edtBeforeStartDelayValue;

    @NonNull public final EditText edtIntervalValue;

    @NonNull public final EditText edtNumberCycle;

    @NonNull public final EditText edtSwipeIntervalValue;

    @NonNull public final EditText edtTaskRandomDelayDuration;

    @NonNull public final ImageView ivVip;

    @NonNull public final RadioButton rd1;

    @NonNull public final RadioButton rd2;

    @NonNull public final RadioButton rd3;

    @NonNull public final LinearLayout rdgStopCondition;

    @NonNull public final Spinner spinnerBeforeStartDelayUnit;

    @NonNull public final Spinner spinnerIntervalUnit;

    @NonNull public final Spinner spinnerTaskRandomDelayDuration;

    /**
     * Field names are camelCase forms of the layout ids: splashContainer comes from
     * R.id.splash_container, just as startCard, startContainer and titleTv come from start_card,
     * start_container and title_tv, so renaming an id in the layout renames the field callers use.
     */
    @NonNull public final FrameLayout splashContainer;

    @NonNull public final Button start;

    @NonNull public final MaterialCardView startCard;

    @NonNull public final LinearLayout startContainer;

    @NonNull public final FrameLayout stream;

    @NonNull public final TextView titleTv;

    @NonNull public final QMUITopBarLayout toolbar;

    @NonNull public final TextView tvLimitTime;

    /**
     * Private and unchecked: it only copies references and relies on bind having rejected null for
     * every argument. The call in bind must keep this exact argument order, because neighbouring
     * parameters share types (five EditText, three RadioButton, three Spinner) and a swap would
     * still compile.
     */
    private ActivityMainBinding(@NonNull QMUIWindowInsetLayout rootView,
        @NonNull AppCompatCheckBox cbBeforeStartDelay,
        @NonNull AppCompatCheckBox cbHideTargetedViews,
        @NonNull AppCompatCheckBox cbShowOrderNumber,
        @NonNull AppCompatCheckBox cbTaskRandomDelayDuration,
        @NonNull EditText edtBeforeStartDelayValue, @NonNull EditText edtIntervalValue,
        @NonNull EditText edtNumberCycle, @NonNull EditText edtSwipeIntervalValue,
        @NonNull EditText edtTaskRandomDelayDuration, @NonNull ImageView ivVip,
        @NonNull RadioButton rd1, @NonNull RadioButton rd2, @NonNull RadioButton rd3,
        @NonNull LinearLayout rdgStopCondition, @NonNull Spinner spinnerBeforeStartDelayUnit,
        @NonNull Spinner spinnerIntervalUnit, @NonNull Spinner spinnerTaskRandomDelayDuration,
        @NonNull FrameLayout splashContainer, @NonNull Button start,
        @NonNull MaterialCardView startCard, @NonNull LinearLayout startContainer,
        @NonNull FrameLayout stream, @NonNull TextView titleTv, @NonNull QMUITopBarLayout toolbar,
        @NonNull TextView tvLimitTime) {
        this.rootView = rootView;
        this.cbBeforeStartDelay = cbBeforeStartDelay;
        this.cbHideTargetedViews = cbHideTargetedViews;
        this.cbShowOrderNumber = cbShowOrderNumber;
        this.cbTaskRandomDelayDuration = cbTaskRandomDelayDuration;
        this.edtBeforeStartDelayValue = edtBeforeStartDelayValue;
        this.edtIntervalValue = edtIntervalValue;
        this.edtNumberCycle = edtNumberCycle;
        this.edtSwipeIntervalValue = edtSwipeIntervalValue;
        this.edtTaskRandomDelayDuration = edtTaskRandomDelayDuration;
        this.ivVip = ivVip;
        this.rd1 = rd1;
        this.rd2 = rd2;
        this.rd3 = rd3;
        this.rdgStopCondition = rdgStopCondition;
        this.spinnerBeforeStartDelayUnit = spinnerBeforeStartDelayUnit;
        this.spinnerIntervalUnit = spinnerIntervalUnit;
        this.spinnerTaskRandomDelayDuration = spinnerTaskRandomDelayDuration;
        this.splashContainer = splashContainer;
        this.start = start;
        this.startCard = startCard;
        this.startContainer = startContainer;
        this.stream = stream;
        this.titleTv = titleTv;
        this.toolbar = toolbar;
        this.tvLimitTime = tvLimitTime;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to QMUIWindowInsetLayout, so callers get
     * the root without a cast; it is the same object bind received.
     */
    @Override
    @NonNull
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the caller gets an unattached root
     * and places it wherever it needs.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested, so LayoutInflater
        // returns the layout's own root rather than parent; a non-null parent is still used to
        // build the root's layout params.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent
        // is true, or addView is called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind now resolves every required child of the new root; a layout lacking any required id
        // fails here.
        return bind(root);
    }

    /**
     * Works on any root, not only one made by inflate, as long as it is a QMUIWindowInsetLayout
     * holding every required id among its descendants; findChildViewById searches below rootView
     * and never matches rootView itself.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Lookups run in field order, so if both rd2 and toolbar were absent only rd2 would be
        // reported.
        missingId: {
            id = R.id.cbBeforeStartDelay;
            // findChildViewById is generic in its return type, so the result lands in
            // AppCompatCheckBox without a written cast; a view with this id but an unrelated class
            // throws ClassCastException at this assignment.
            AppCompatCheckBox cbBeforeStartDelay = ViewBindings.findChildViewById(rootView, id);
            if (cbBeforeStartDelay == null) {
                break missingId;
            }

            id = R.id.cbHideTargetedViews;
            AppCompatCheckBox cbHideTargetedViews = ViewBindings.findChildViewById(rootView, id);
            if (cbHideTargetedViews == null) {
                break missingId;
            }

            id = R.id.cbShowOrderNumber;
            AppCompatCheckBox cbShowOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (cbShowOrderNumber == null) {
                break missingId;
            }

            id = R.id.cbTaskRandomDelayDuration;
            AppCompatCheckBox cbTaskRandomDelayDuration = ViewBindings.findChildViewById(rootView, id);
            if (cbTaskRandomDelayDuration == null) {
                break missingId;
            }

            id = R.id.edtBeforeStartDelayValue;
            EditText edtBeforeStartDelayValue = ViewBindings.findChildViewById(rootView, id);
            if (edtBeforeStartDelayValue == null) {
                break missingId;
            }

            id = R.id.edtIntervalValue;
            EditText edtIntervalValue = ViewBindings.findChildViewById(rootView, id);
            if (edtIntervalValue == null) {
                break missingId;
            }

            id = R.id.edtNumberCycle;
            EditText edtNumberCycle = ViewBindings.findChildViewById(rootView, id);
            if (edtNumberCycle == null) {
                break missingId;
            }

            id = R.id.edtSwipeIntervalValue;
            EditText edtSwipeIntervalValue = ViewBindings.findChildViewById(rootView, id);
            if (edtSwipeIntervalValue == null) {
                break missingId;
            }

            id = R.id.edtTaskRandomDelayDuration;
            EditText edtTaskRandomDelayDuration = ViewBindings.findChildViewById(rootView, id);
            if (edtTaskRandomDelayDuration == null) {
                break missingId;
            }

            id = R.id.ivVip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.rd1;
            RadioButton rd1 = ViewBindings.findChildViewById(rootView, id);
            if (rd1 == null) {
                break missingId;
            }

            id = R.id.rd2;
            RadioButton rd2 = ViewBindings.findChildViewById(rootView, id);
            if (rd2 == null) {
                break missingId;
            }

            id = R.id.rd3;
            RadioButton rd3 = ViewBindings.findChildViewById(rootView, id);
            if (rd3 == null) {
                break missingId;
            }

            id = R.id.rdgStopCondition;
            LinearLayout rdgStopCondition = ViewBindings.findChildViewById(rootView, id);
            if (rdgStopCondition == null) {
                break missingId;
            }

            id = R.id.spinnerBeforeStartDelayUnit;
            Spinner spinnerBeforeStartDelayUnit = ViewBindings.findChildViewById(rootView, id);
            if (spinnerBeforeStartDelayUnit == null) {
                break missingId;
            }

            id = R.id.spinnerIntervalUnit;
            Spinner spinnerIntervalUnit = ViewBindings.findChildViewById(rootView, id);
            if (spinnerIntervalUnit == null) {
                break missingId;
            }

            id = R.id.spinnerTaskRandomDelayDuration;
            Spinner spinnerTaskRandomDelayDuration = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTaskRandomDelayDuration == null) {
                break missingId;
            }

            id = R.id.splash_container;
            FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
            if (splashContainer == null) {
                break missingId;
            }

            id = R.id.start;
            Button start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.start_card;
            MaterialCardView startCard = ViewBindings.findChildViewById(rootView, id);
            if (startCard == null) {
                break missingId;
            }

            id = R.id.start_container;
            LinearLayout startContainer = ViewBindings.findChildViewById(rootView, id);
            if (startContainer == null) {
                break missingId;
            }

            id = R.id.stream;
            FrameLayout stream = ViewBindings.findChildViewById(rootView, id);
            if (stream == null) {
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

            id = R.id.tvLimitTime;
            TextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitTime == null) {
                break missingId;
            }

            // Reached only when all 25 lookups returned views; the root cast is the last step that
            // can still fail.
            return new ActivityMainBinding((QMUIWindowInsetLayout) rootView, cbBeforeStartDelay,
                    cbHideTargetedViews, cbShowOrderNumber, cbTaskRandomDelayDuration,
                    edtBeforeStartDelayValue, edtIntervalValue, edtNumberCycle,
                    edtSwipeIntervalValue, edtTaskRandomDelayDuration, ivVip, rd1, rd2, rd3,
                    rdgStopCondition, spinnerBeforeStartDelayUnit, spinnerIntervalUnit,
                    spinnerTaskRandomDelayDuration, splashContainer, start, startCard,
                    startContainer, stream, titleTv, toolbar, tvLimitTime);
        }
        // getResourceName turns the numeric id into package:type/name form, so the message ends
        // with something like id/tvLimitTime.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, which keeps bind's @NonNull contract and lets no
        // partly built binding escape.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
