/*
 * A relative layout that, while it is due, uses its first click to show a one-time questionnaire
 * dialog instead of the normal click. Due means a stored first-install time exists and more than
 * three whole days have passed. The check reads a shown flag from the preferences file named after
 * the package, builds the dialog, binds its two buttons to this layout and saves the flag.
 * onViewClicked closes the dialog for either button and, for the confirm button, also opens a web
 * form with ACTION_VIEW.
 */
package com.raldeza.music.player.mp3.base.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.AppUtils;
import com.BaseDialog;
import com.BaseRelativeLayout;
import com.raldeza.music.player.mp3.R;

public class QuestionRelativeLayout extends BaseRelativeLayout {

    public TextView mTvNo;
    public TextView mTvSure;

    /**
     * 首次安装时间，每次创建控件时从偏好中读取
     */
    public static Long firstInstallTime;

    public BaseDialog questionnaireDialog;

    public static String getPreferencesName(Context context) {
        //返回包名为key
        return context.getPackageName();
    }

    public QuestionRelativeLayout(Context context) {
        this(context, null);
    }

    public QuestionRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The field is static, so the last constructed instance sets the value used by all
        // instances. A value of 0 means no install time is stored, and the questionnaire is never
        // shown.
        firstInstallTime = AppUtils.getLongPref(context, "first_install_time", 0L);
    }

    /**
     * 显示调查并返回一个flag判断是否显示成功
     */
    public final boolean showQuestionnaireIfDue() {

        if (firstInstallTime != 0L) {
            // Whole days elapsed, truncated by integer division of milliseconds by 86,400,000.
            // Five days and a few hours gives 5 and shows the dialog, while 3.9 days gives 3 and
            // does not.
            int num = (int) ((System.currentTimeMillis() - firstInstallTime) / (1000 * 3600 * 24));
            SharedPreferences setting = getContext().getSharedPreferences(getPreferencesName(getContext()), Context.MODE_PRIVATE);
            boolean isQuestionnaireShow = false;
            //有该key则取之，没有该key则赋false
            if (setting.contains("is_questionnaire_show")) {
                isQuestionnaireShow = setting.getBoolean("is_questionnaire_show", false);
            }
            if (num > 3 && !isQuestionnaireShow) {
                BaseDialog.Builder builder = new BaseDialog.Builder(getContext());
                builder.setContentView(R.layout.dialog_questionnaire, false);
                questionnaireDialog = new BaseDialog(builder);
                questionnaireDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Binds the dialog's tv_no and tv_sure to this layout's fields and routes their
                // clicks to onViewClicked.
                ButterKnife.bind(this, questionnaireDialog.getContentView());
                questionnaireDialog.show();
                SharedPreferences.Editor editor = getContext().getSharedPreferences(getPreferencesName(getContext()), Context.MODE_PRIVATE).edit();
                editor.putBoolean("is_questionnaire_show", true);
                // Setting the flag right after showing keeps the dialog to a single appearance per
                // preferences file. commit stores it synchronously.
                editor.commit();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean callOnClick() {
        return showQuestionnaireIfDue() || super.callOnClick();
    }

    @Override
    public boolean performClick() {
        // A shown dialog makes this return true at once, so the layout's usual click listener is
        // skipped for that tap.
        return showQuestionnaireIfDue() || super.performClick();
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_no:
                if (questionnaireDialog != null) {
                    questionnaireDialog.dismiss();
                }
                break;
            case R.id.tv_sure:
                if (questionnaireDialog != null) {
                    questionnaireDialog.dismiss();
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW); //Intent.ACTION_VIEW
                Uri url = Uri.parse("https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform?usp=sf_link");
                intent.setData(url);
                getContext().startActivity(intent);
                break;
        }
    }
}
