/*
 * Builds the app's standard MaterialDialog pop-ups from string resource ids: confirm dialogs with
 * or without a title, a notice with a single button, and a refund reason picker. Each method
 * builds and shows its dialog at once and returns nothing, so callers react only through the
 * callbacks they pass in. The refund dialog fills a radio group from the given reasons and copies
 * a tapped reason into its text field. On confirm it hands the field's current text to
 * IRefundReasonListener.
 */
package com.caltatro.tuanle.util;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltatro.tuanle.R;

import java.util.List;

/**
 * 描述：常用对话框
 */
public class MaterialDialogUtils {

    /**
     * 退款理由选择回调
     */
    public interface IRefundReasonListener {
        /**
         * Called once per confirm with whatever the text field holds, which is empty when nothing
         * was picked or typed.
         */
        void setRefundReason(String reason);
    }

    /**
     * 带标题的确认对话框：确定执行 onPositive，取消只关闭对话框
     */
    public static void showCommonDialog(Context context, int content, MaterialDialog.SingleButtonCallback onPositive) {
        // content is a string resource id, not the text itself; cancel has no callback, so it only
        // closes the dialog.
        new MaterialDialog.Builder(context)
                .title(R.string.dialog_title_tip)
                .content(content)
                .positiveText(R.string.common_sure)
                .negativeText(R.string.common_cancel)
                .onPositive(onPositive)
                .show();
    }

    /**
     * 带标题的确认对话框：确定执行 onPositive，取消执行 onNegative
     */
    public static void showCommonDialog(Context context, int content, MaterialDialog.SingleButtonCallback onPositive,
                                        MaterialDialog.SingleButtonCallback onNegative) {
        new MaterialDialog.Builder(context)
                .title(R.string.dialog_title_tip)
                .content(content)
                .positiveText(R.string.common_sure)
                .negativeText(R.string.common_cancel)
                .onPositive(onPositive)
                .onNegative(onNegative)
                .show();
    }

    /**
     * 无标题的确认对话框：确定执行 onPositive，取消只关闭对话框
     */
    public static void showNCommonDialog(Context context, int content, MaterialDialog.SingleButtonCallback onPositive) {
        // Same as the first showCommonDialog but without the title line.
        new MaterialDialog.Builder(context)
                .content(content)
                .positiveText(R.string.common_sure)
                .negativeText(R.string.common_cancel)
                .onPositive(onPositive)
                .show();
    }

    /**
     * 无标题、只有确定按钮的提示对话框
     */
    public static void showNOneBtnDialog(Context context, int content, MaterialDialog.SingleButtonCallback onPositive) {
        // With no cancel button, the user can only leave through confirm.
        new MaterialDialog.Builder(context)
                .content(content)
                .positiveText(R.string.common_sure)
                .onPositive(onPositive)
                .show();
    }

    /**
     * 申请退款：选择一个退款理由（选中后填入输入框，可修改）或直接输入，提交时把输入框的内容交给 listener
     */
    public static void setApplyRefundInfo(Context context, List<String> reasons, final IRefundReasonListener listener) {
        // build() instead of show() so the custom view exists and can be filled with buttons
        // before the dialog appears; the true argument wraps the layout in a scroll view.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.dialog_refund_reason_title)
                .customView(R.layout.dialog_refund_reason, true)
                .positiveText(R.string.common_sure)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The field is read at click time, so the listener gets the user's edits
                        // made after picking a reason, not the picked reason itself.
                        EditText etReason = dialog.getCustomView().findViewById(R.id.dialog_refund_reason_et);
                        // listener must not be null; it is called without a check.
                        listener.setRefundReason(etReason.getText().toString());
                    }
                })
                .build();
        View view = dialog.getCustomView();
        final EditText etReason = view.findViewById(R.id.dialog_refund_reason_et);
        RadioGroup rgReason = view.findViewById(R.id.dialog_refund_reason_rg);
        // One button per reason in list order: an empty list leaves only the text field, and
        // duplicate reasons give duplicate buttons.
        for (final String reason : reasons) {
            RadioButton button = new RadioButton(context);
            button.setText(reason);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replaces anything already typed with the reason.
                    etReason.setText(reason);
                    // Moves the cursor to the end of the reason so the user can keep typing after
                    // it.
                    etReason.setSelection(etReason.length());
                }
            });
            rgReason.addView(button);
        }
        // Shown only once every button has been added.
        dialog.show();
    }
}
