/*
 * Non-cancelable privacy-statement dialog. Title and body come from string resources, "[n]" in the
 * body becomes a line break, and each occurrence found of two clause phrases becomes a colored
 * clickable link to its own URL, opened either in the browser or in WebActivity depending on app
 * config. Outside touches and all keys are ignored, so closing is left to the buttons; without an
 * agree listener the agree button stores "isAllow" as "1" and dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obdara.app.activity.WebActivity;
import com.obdara.app.ke.R;

import app.download.AppUtils;
import app.download.SpUtils;
import q0.AppConfig;

public class PrivacyDialog extends Dialog {

    public PrivacyDialog(final Context context, View.OnClickListener refuseListener, View.OnClickListener agreeListener) {
        super(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_statement, null);
        setContentView(contentView);

        // Transparent window background so only the layout's own drawing is visible behind the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txt_title = contentView.findViewById(R.id.txt_title);
        TextView txt_Content = contentView.findViewById(R.id.txt_content);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        TextView tv_refuse = contentView.findViewById(R.id.tv_refuse);

        String privacyStatementTitle = context.getResources().getString(R.string.privacy_statement_title);
        if (!TextUtils.isEmpty(privacyStatementTitle)){
            txt_title.setText(privacyStatementTitle);
        }
        String privacyStatementContent = context.getResources().getString(R.string.privacy_statement_content);
        if (!TextUtils.isEmpty(privacyStatementContent)){
            // Replaced before any index is searched, so span positions refer to the final text.
            privacyStatementContent = privacyStatementContent.replace("[n]","\n");

            final String privacyStatementClauseLeft = context.getString(R.string.privacy_statement_clause_left);
            final String privacyStatementClauseRight = context.getString(R.string.privacy_statement_clause_right);
            
            final String privacyStatementClauseUrlLeft = context.getString(R.string.privacy_statement_clause_url_left);
            final String privacyStatementClauseUrlRight = context.getString(R.string.privacy_statement_clause_url_right);

            // The builder holds the same text as privacyStatementContent, so indexes found in the
            // String are valid span ranges.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(privacyStatementContent);

            if (!TextUtils.isEmpty(privacyStatementClauseLeft) && privacyStatementContent.contains(privacyStatementClauseLeft)){
                int index = 0;
                // index jumps one character past the end of each match, so an occurrence starting
                // right after the previous one is skipped: for clause "ab" in "abab" only the one
                // at 0 gets a span.
                while (index<privacyStatementContent.length() && privacyStatementContent.indexOf(privacyStatementClauseLeft, index) != -1){
                    final int start = privacyStatementContent.indexOf(privacyStatementClauseLeft, index);
                    index = start+privacyStatementClauseLeft.length()+1;

                    // Each span captures the URL; an empty URL makes its click do nothing.
                    final String url = privacyStatementClauseUrlLeft;
                    spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (TextUtils.isEmpty(url)){
                                        return;
                                    }
                                    // The config is read at click time, not when the dialog is
                                    // built.
                                    if (AppConfig.getInstance(context).browserOpenPrivacy){
                                        AppUtils.openUrlInBrowser(context,url);
                                    }else{
                                        // WebActivity receives the link under the "url" extra.
                                        Intent intent = new Intent(context, WebActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url",url);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);
                                    }
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    // Drawn in the clause color from resources, with the default
                                    // underline turned off.
                                    ds.setColor(context.getResources().getColor(R.color.privacy_statement_clauseText_color));
                                    ds.setUnderlineText(false);
                                }
                            }
                            ,start,start+privacyStatementClauseLeft.length()
                            ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // Same as the left clause, but linking to the right clause's URL.
            if (!TextUtils.isEmpty(privacyStatementClauseRight) && privacyStatementContent.contains(privacyStatementClauseRight)){
                int index = 0;
                while (index<privacyStatementContent.length() && privacyStatementContent.indexOf(privacyStatementClauseRight, index) != -1){
                    final int start = privacyStatementContent.indexOf(privacyStatementClauseRight,index);
                    index = start+privacyStatementClauseRight.length()+1;

                    final String url = privacyStatementClauseUrlRight;
                    spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (TextUtils.isEmpty(url)){
                                        return;
                                    }
                                    if (AppConfig.getInstance(context).browserOpenPrivacy){
                                        AppUtils.openUrlInBrowser(context,url);
                                    }else{
                                        Intent intent = new Intent(context, WebActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url",url);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);
                                    }
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(context.getResources().getColor(R.color.privacy_statement_clauseText_color));
                                    ds.setUnderlineText(false);
                                }
                            }
                            ,start,start+privacyStatementClauseRight.length()
                            ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            txt_Content.setText(spannableString);
            // The second call replaces this one; LinkMovementMethod extends
            // ScrollingMovementMethod, so the text still scrolls while its spans become clickable.
            txt_Content.setMovementMethod(ScrollingMovementMethod.getInstance());
            txt_Content.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // With a null refuse listener nothing is set on the refuse button here.
        if (refuseListener != null){
            tv_refuse.setOnClickListener(refuseListener);
        }

        if (agreeListener != null){
            tv_sure.setOnClickListener(agreeListener);
        }else{
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records consent in preferences under "isAllow" before closing.
                    SpUtils.putPreference(context,"isAllow","1");
                    dismiss();
                }
            });
        }

        setCanceledOnTouchOutside(false);

        // Returning true consumes every key, including back, so the dialog cannot be left by key.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
