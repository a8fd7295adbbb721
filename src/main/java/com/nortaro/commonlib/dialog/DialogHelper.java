/*
 * Builds the library's dialogs with preset button labels and dismissal behaviour, and also
 * provides a wheel-style time picker. The show*-named wrappers fetch localized cancel and confirm
 * labels from WordUtil or the context's resources and pass them to a get* builder. Each get*
 * builder constructs the dialog, chooses a one- or two-button layout from a dialog type constant
 * and usually turns off back-press and outside-touch cancellation. Only showTimePicker and
 * showChoiceItemDialog call show() themselves. showTimePicker rewrites the static timeType array
 * on each call, so every caller shares that array.
 */
package com.nortaro.commonlib.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.Calendar;
import java.util.Date;

public class DialogHelper {


    /**
     * Dialog type codes read by the switch-based get* builders. INFODIALOG and SINGLEDIALOG both
     * hide the left button and keep only the right one, while DOUBLEDIALOG keeps both. Any other
     * value skips the switch, which leaves the button text unset but still locks cancellation.
     */
    public static final int INFODIALOG = 0;
    public static final int SINGLEDIALOG = 1;
    public static final int DOUBLEDIALOG = 2;
    /**
     * Column mask for the picker, in year, month, day, hour, minute, second order. showTimePicker
     * rewrites it for types 1 to 4. Because it is static it is shared by all callers, so a type
     * outside 1 to 4 reuses the mask from the previous call, or null if there was none.
     */
    public  static boolean[]timeType;


    /**
     * 时间选择方法
     *
     * @param context
     * @param selectedDate 选中默认日期
     * @param startDate    开始日期
     * @param endDate      结束日期
     * @param type         选取类型 type =1年月日
     *                     type =2时分
     *                     type =3年月
     *                     type =4年
     */
    public static TimePickerView showTimePicker(final Context context, Calendar selectedDate,
                                                Calendar startDate, Calendar endDate, int type,
                                                OnTimePickerListener timeListener) {

        // Example: type 3 gives {true, true, false, false, false, false}, so only the year and
        // month wheels appear. Type 2 shows only hour and minute.
        if (type == 1) {
            timeType = new boolean[]{true, true, true, false, false, false};
        } else if (type == 2) {
            timeType = new boolean[]{false, false, false, true, true, false};
        } else if (type == 3) {
            timeType = new boolean[]{true, true, false, false, false, false};
        } else if (type == 4) {
            timeType = new boolean[]{true, false, false, false, false, false};
        }
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The listener is optional. On confirm it receives the Date plus year, month and
                // day strings formatted with the patterns yyyy, MM and dd. These strings are
                // computed even for type 2, which shows only hour and minute.
                if (timeListener != null) {
                    timeListener.onTimeSelect(date, DateUtils.formatDataTime(date.getTime(), "yyyy"),
                            DateUtils.formatDataTime(date.getTime(), "MM"),
                            DateUtils.formatDataTime(date.getTime(), "dd"));
                }
            }
        })
                .setCancelColor(context.getResources().getColor(R.color.C25))//取消按钮文字颜色
                .setType(timeType)//年月日时分秒 的显示与否，不设置则默认全部显示
                .setSubmitColor(context.getResources().getColor(R.color.C25))//确定按钮文字颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setCancelText(WordUtil.getString(R.string.CE_Cancel))//取消按钮文字
                .setSubmitText(WordUtil.getString(R.string.Comment_sure))
                .setTextColorCenter(context.getResources().getColor(R.color.C25))//设置选中项的颜色
                .setLabel(WordUtil.getString(R.string.Comment_Year),
                        WordUtil.getString(R.string.Month),
                        WordUtil.getString(R.string.Day),
                        WordUtil.getString(R.string.hour),
                        WordUtil.getString(R.string.Comment_Min),
                        WordUtil.getString(R.string.second))
                .build();
        // Reports every dismissal to the optional listener, whether or not a time was chosen.
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (timeListener != null) {
                    timeListener.onDismiss();
                }

            }
        });
        // The picker is shown before it is returned, so the caller gets a live handle it can
        // dismiss.
        pvTime.show();
        return pvTime;
    }

    /**
     * One-button info dialog. The cancel label is fetched but never displayed, because INFODIALOG
     * hides the left button and blanks its text.
     */
    public static CustomDialog showInfoDialog(Context context,String title,String content
    ){
        return getCustomDialog(context, title, content, WordUtil.getString(R.string.CE_Cancel),
                WordUtil.getString(R.string.Comment_sure), INFODIALOG);
    }

    public static CustomDialog showDoubleDialog(Context context,String title,String content) {
        return getCustomDialog(context, title, content, WordUtil.getString(R.string.CE_Cancel),
                WordUtil.getString(R.string.Comment_sure), SINGLEDIALOG);
    }

    /**
     * Built the same way as showInfoDialog: a single right-hand confirm button, and the dialog is
     * not cancelable.
     */
    public static CustomDialog showUseAgreementDialog(Context context,String title,String content
    ){
        return getCustomDialog(context, title, content, WordUtil.getString(R.string.CE_Cancel),
                WordUtil.getString(R.string.Comment_sure), INFODIALOG);
    }

    /**
     * Two-button CustomDialogV2 with labels chosen by the caller. showDoubleDialogV2 below builds
     * the same dialog with the stock cancel and confirm labels.
     */
    public static CustomDialogV2 showDoubleDialog1(Context context,String title,String content
    , String leftBtnText,String rightBtnText){
        return getCustomDialogV2(context, title, content, leftBtnText,
                rightBtnText, DOUBLEDIALOG);
    }
    public static CustomDialogV2 showDoubleDialogV2(Context context,String title,String content
            ){
        return getCustomDialogV2(context, title, content, WordUtil.getString(R.string.CE_Cancel),
                WordUtil.getString(R.string.Comment_sure), DOUBLEDIALOG);
    }

    /**
     * Takes the labels from context.getResources() instead of WordUtil. The subtitle is applied
     * only when it is non-empty; see getSelectDoubleDialog.
     */
    public static SelectDoubleDialog showSelectDoubleDialog(Context context, String title, String subTitle){
        return getSelectDoubleDialog(context, title, context.getResources().getString(R.string.CE_Cancel),
                context.getResources().getString(R.string.Comment_sure), subTitle);
    }

    public static SelectDoubleNewDialog showSelectDoubleNewDialog(Context context, String title, String subTitle){
        return getSelectDoubleNewDialog(context, title, context.getResources().getString(R.string.CE_Cancel),
                context.getResources().getString(R.string.Comment_sure), subTitle);
    }

    public static SelectDoubleUnitDialog getSelectDoubleUnitDialog(Context context, String title,String unit){
        return getSelectDoubleUnitDialog(context, title, context.getResources().getString(R.string.CE_Cancel),
                context.getResources().getString(R.string.Comment_sure), "");
    }

    /**
     * Passes the unit to SelectSingleDialog.setUnit together with the cancel and confirm labels.
     */
    public static SelectSingleDialog showSelectSingleDialog(Context context,String title,String unit){
        return getSelectSingleDialog(context, title, unit, context.getResources().getString(R.string.CE_Cancel),
                context.getResources().getString(R.string.Comment_sure));
    }
    /**
     * Creates a CustomDialogV4 with the given title and empty content. Unlike most builders here,
     * the dialog stays cancelable by back press and outside touch.
     */
    public static CustomDialogV4 showInfoDialogV4(Context context,String title){

        return getCustomDialogV4(context, title, "");
    }

    /**
     * Two-button auditing tip dialog with the stock cancel and confirm labels.
     */
    public static CustomAuditingTipDialog showDoubleTipDialog(Context context,String title,String content
    ){
        return getCustomTipDialog(context, title, content, WordUtil.getString(R.string.CE_Cancel),
                WordUtil.getString(R.string.Comment_sure), DOUBLEDIALOG);
    }

    /**
     * 显示自定义dialog
     * @param layoutId 自定layout
     */
    public static CustomDialog getCustomLayoutDialog(Context context, String title, int layoutId){

        // Content text is left empty; the body comes from layoutId through setCustomView.
        CustomDialog dialog = new CustomDialog(context);
        dialog.setText(title, "", WordUtil.getString(R.string.CE_Cancel), WordUtil.getString(R.string.Comment_sure));
        dialog.setCustomView(context, layoutId);
        // Neither back press nor an outside touch closes the dialog, so closing it is left to the
        // caller's code, such as button listeners.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static CustomDialog getCustomLayoutInfoDialog(Context context, String title, int layoutId){

        CustomDialog dialog = new CustomDialog(context);
        // Hides the left button before setting the text, making this a confirm-only version of
        // getCustomLayoutDialog.
        dialog.hiddenLeftBtn();
        dialog.setText(title, "", "", WordUtil.getString(R.string.Comment_sure));
        dialog.setCustomView(context, layoutId);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static CustomBottomSheetDialog getBottomSheetDialog(Context context, int layoutId){

        // Bottom sheet inflated from the given layout. Unlike the centered dialogs, it stays
        // cancelable.
        CustomBottomSheetDialog dialog = new CustomBottomSheetDialog(context);
        dialog.setCustomLayout(layoutId);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * 显示隐私条例选择同意/不同意dialog
     */
    public static UserPrivacyDialog showUserPrivacyDialog(Context context, String title, String content, String leftBtnText,
                                                          String rightBtnText){
        // Always two buttons, with left and right labels supplied by the caller.
        return getUserPrivacyDialog(context, title, content, leftBtnText, rightBtnText, DOUBLEDIALOG);
    }

    /**
     * The right button uses R.string.ok instead of the Comment_sure label used elsewhere.
     */
    public static AIAnalyzeDialog showAIAnalyzeDialog(Context context, String title, String content){
        return getAIAnalyzeDialog(context, title, content, WordUtil.getString(R.string.CE_Cancel),
                WordUtil.getString(R.string.ok), DOUBLEDIALOG);
    }

    /**
     * FacebookUseDialog inflates its own fixed layout, so only cancellation is configured here.
     */
    public static FacebookUseDialog getFacebookDialog(Context context) {
        FacebookUseDialog dialog = new FacebookUseDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Pattern shared by the switch-based builders below. INFODIALOG and SINGLEDIALOG fall through
     * to the same branch, which hides the left button and blanks its text; DOUBLEDIALOG fills in
     * both labels. Cancellation is disabled after the switch whatever the type.
     */
    public static CustomDialog getCustomDialog(Context context, String title, String content, String leftBtnText, String rightBtnText, int dialogType) {
        CustomDialog dialog = new CustomDialog(context);
        switch (dialogType) {
            case INFODIALOG:
            case SINGLEDIALOG:
                dialog.hiddenLeftBtn();
                dialog.setText(title, content, "", rightBtnText);
                break;
            case DOUBLEDIALOG:
                dialog.setText(title, content, leftBtnText, rightBtnText);
                break;
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
    /**
     * Same switch and cancellation lock as getCustomDialog, applied to CustomDialogV2.
     */
    public static CustomDialogV2 getCustomDialogV2(Context context, String title, String content, String leftBtnText, String rightBtnText, int dialogType) {
        CustomDialogV2 dialog = new CustomDialogV2(context);
        switch (dialogType) {
            case INFODIALOG:
            case SINGLEDIALOG:
                dialog.hiddenLeftBtn();
                dialog.setText(title, content, "", rightBtnText);
                break;
            case DOUBLEDIALOG:
                dialog.setText(title, content, leftBtnText, rightBtnText);
                break;
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
    /**
     * NoTitleCustomDialog.setText hides the title view when the title is null or empty, so this
     * builder can produce a dialog without a title.
     */
    public static NoTitleCustomDialog getNoTitleCustomDialog(Context context, String title, String content, String leftBtnText, String rightBtnText, int dialogType) {
        NoTitleCustomDialog dialog = new NoTitleCustomDialog(context);
        switch (dialogType) {
            case INFODIALOG:
            case SINGLEDIALOG:
                dialog.hiddenLeftBtn();
                dialog.setText(title, content, "", rightBtnText);
                break;
            case DOUBLEDIALOG:
                dialog.setText(title, content, leftBtnText, rightBtnText);
                break;
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Same as getCustomDialog, but returns a CustomAuditingTipDialog.
     */
    public static CustomAuditingTipDialog getCustomTipDialog(Context context, String title, String content, String leftBtnText, String rightBtnText, int dialogType) {
        CustomAuditingTipDialog dialog = new CustomAuditingTipDialog(context);
        switch (dialogType) {
            case INFODIALOG:
            case SINGLEDIALOG:
                dialog.hiddenLeftBtn();
                dialog.setText(title, content, "", rightBtnText);
                break;
            case DOUBLEDIALOG:
                dialog.setText(title, content, leftBtnText, rightBtnText);
                break;
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    /**
     * Chained setters configure the dialog, then buildDialog finalizes it. setSubTitle is dropped
     * from the chain when subTitle is null or empty, so an empty subtitle never reaches the
     * dialog.
     */
    private static SelectDoubleDialog getSelectDoubleDialog(Context context,String
                                                                    title,String leftText,String rightText,String subTitle) {
        SelectDoubleDialog dialog = new SelectDoubleDialog(context);
        if(!TextUtils.isEmpty(subTitle)){

            dialog.setTitle(title)
                    .setLeftText(leftText)
                    .setRightText(rightText).setSubTitle(subTitle).buildDialog();
        }else {
            dialog.setTitle(title)
                    .setLeftText(leftText)
                    .setRightText(rightText).buildDialog();
        }
        return dialog;
    }

    /**
     * Same flow as getSelectDoubleDialog, applied to SelectDoubleNewDialog.
     */
    private static SelectDoubleNewDialog getSelectDoubleNewDialog(Context context,String
                                                                          title,String leftText,String rightText,String subTitle) {
        SelectDoubleNewDialog dialog = new SelectDoubleNewDialog(context);
        if(!TextUtils.isEmpty(subTitle)){

            dialog.setTitle(title)
                    .setLeftText(leftText)
                    .setRightText(rightText).setSubTitle(subTitle).buildDialog();
        }else {
            dialog.setTitle(title)
                    .setLeftText(leftText)
                    .setRightText(rightText).buildDialog();
        }
        return dialog;
    }

    /**
     * Same conditional subtitle flow. The public getSelectDoubleUnitDialog overload passes an
     * empty subtitle, so its calls always take the else branch.
     */
    private static SelectDoubleUnitDialog getSelectDoubleUnitDialog(Context context, String title,
                                                                   String leftText, String rightText, String subTitle) {
        SelectDoubleUnitDialog dialog = new SelectDoubleUnitDialog(context);
        if (!TextUtils.isEmpty(subTitle)) {

            dialog.setTitle(title)
                    .setLeftText(leftText)
                    .setRightText(rightText).setSubTitle(subTitle).buildDialog();
        } else {
            dialog.setTitle(title)
                    .setLeftText(leftText)
                    .setRightText(rightText).buildDialog();
        }
        return dialog;
    }

    /**
     * No subtitle check here; the unit is passed to setUnit exactly as given.
     */
    private static SelectSingleDialog getSelectSingleDialog(Context context,String
                                                                    title,String unit,String leftText,String rightText) {
        SelectSingleDialog dialog = new SelectSingleDialog(context);
        dialog.setTitle(title)
                .setUnit(unit)
                .setLeftText(leftText)
                .setRightText(rightText).buildDialog();
        return dialog;
    }
    /**
     * The SpanClickable callback goes directly into the CustomDialogV3 constructor, and the dialog
     * is made non-cancelable.
     */
    public static CustomDialogV3 getCustomDialogV3(Context context, CustomDialogV3.SpanClickable clickable) {
        CustomDialogV3 dialog = new CustomDialogV3(context,clickable);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
    /**
     * Same switch as getCustomDialog. showUserPrivacyDialog always calls it with DOUBLEDIALOG.
     */
    public static UserPrivacyDialog getUserPrivacyDialog(Context context, String title, String content, String leftBtnText, String rightBtnText, int dialogType) {
        UserPrivacyDialog dialog = new UserPrivacyDialog(context);
        switch (dialogType) {
            case INFODIALOG:
            case SINGLEDIALOG:
                dialog.hiddenLeftBtn();
                dialog.setText(title, content, "", rightBtnText);
                break;
            case DOUBLEDIALOG:
                dialog.setText(title, content, leftBtnText, rightBtnText);
                break;
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Same switch again. showAIAnalyzeDialog always passes DOUBLEDIALOG.
     */
    public static AIAnalyzeDialog getAIAnalyzeDialog(Context context, String title, String content, String leftBtnText, String rightBtnText, int dialogType) {
        AIAnalyzeDialog dialog = new AIAnalyzeDialog(context);
        switch (dialogType) {
            case INFODIALOG:
            case SINGLEDIALOG:
                dialog.hiddenLeftBtn();
                dialog.setText(title, content, "", rightBtnText);
                break;
            case DOUBLEDIALOG:
                dialog.setText(title, content, leftBtnText, rightBtnText);
                break;
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Sets two texts without any type switch. The dialog stays cancelable by back press and
     * outside touch, matching showInfoDialogV4.
     */
    public static CustomDialogV4 getCustomDialogV4(Context context, String title, String content) {
        CustomDialogV4 dialog = new CustomDialogV4(context);

        dialog.setText(title, content);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    /**
     * Uses the platform AlertDialog.Builder. checkItem is the pre-selected index, where -1 selects
     * nothing, and the listener receives the tapped index as its which argument. The builder's
     * show() creates and displays a dialog, but the builder is what gets returned. It holds no
     * reference to that dialog, and calling show() on it again would create another one.
     */
    public static AlertDialog.Builder showChoiceItemDialog(String[] items, int checkItem, int titleId, ContextThemeWrapper context, DialogInterface.OnClickListener listener){
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(titleId);
        dialog.setSingleChoiceItems(items, checkItem, listener);
        dialog.show();
        return dialog;
    }

}
