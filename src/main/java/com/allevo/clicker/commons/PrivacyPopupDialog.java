/*
 * Builds a non-cancelable privacy consent dialog from a custom layout. Its agree and disagree
 * buttons go to one caller-supplied listener, and the policy title in its text becomes a red,
 * underlined link that opens WebActivity. The dialog is fully built in the constructor, and show
 * and dismiss only pass through to it.
 */
package com.allevo.clicker.commons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.allevo.clicker.R;
import com.allevo.clicker.activities.WebActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class PrivacyPopupDialog {
    private Context context;
    private QMUIDialog dialog;
    private final CheckBox checkBox;

    public PrivacyPopupDialog(final Context context, View.OnClickListener clickListener, final Activity activity) {
        this.context = context;
        dialog = new QMUIDialog.CustomDialogBuilder(context).setLayout(R.layout.layout_main_pop).create();
        // Neither outside touches nor the back key close the dialog, so it stays up until the
        // caller's listener calls dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Both buttons share one listener, which must tell them apart by view id.
        dialog.findViewById(R.id.privacy_popup_dialog_disagree)
                .setOnClickListener(clickListener);
        dialog.findViewById(R.id.privacy_popup_dialog_agree)
                .setOnClickListener(clickListener);
        checkBox = dialog.findViewById(R.id.checkbox);

        TextView textView = dialog.findViewById(R.id.privacy_popup_dialog_content);
        String content = "我们依据最新的法律，为了更好的为您提供服务，请仔细阅读我们的《隐私政策》，未经您同意，我们不会从第三方处获取、共享或向其提供您的信息\n" + "本应用在使用过程中需要您的设备信息等基础信息,详细内容请查看隐私政策。\n\n点击同意即表示您已阅读完毕并接受我们的服务。";
        SpannableString spannableString = new SpannableString(content);

        // 31..35 covers "隐私政策" inside the book-title marks
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_TITLE", activity.getResources().getString(R.string.privacy));
                    // The URL resource is used as a format string, filled in order with the app
                    // name and then the company name.
                    intent.putExtra("EXTRA_URL", String.format(activity.getResources().getString(R.string.privacy_url),
                            activity.getResources().getString(R.string.app_name),
                            activity.getResources().getString(R.string.company)));
                    intent.setClass(activity, WebActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.RED);
                ds.setUnderlineText(true);
            }
        }, 31, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        textView.setText(spannableString);
        //必须要有否则点击链接无效
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
