/*
 * Renders an evaluation-invitation message item, switching between an invitation panel and a
 * thanks text on the attachment's b() flag. While not submitted, the button opens dialog a. Its
 * submit callback turns an action index into a score, taken from the message's options or from the
 * session's current configuration. The score goes through d_2.g().c().a, and code 200 closes the
 * dialog while any other code restores its flags and reports a network error. Field p is shared by
 * all of these callbacks, so a dialog created by a later click replaces the one they act on.
 */
package com.qiyukf.unicorn.ui.b;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.b_2;
import com.qiyukf.unicorn.d_2;
import com.qiyukf.unicorn.e.a.e.c;
import com.qiyukf.unicorn.ui.evaluate.a;

/**
 * 访客邀评
 */
public class b extends com.qiyukf.nim.uikit.session.viewholder.b {

    private View l;
    private TextView m;
    private Button n;
    private TextView o;

    /**
     * Created on each button click while b_2.a().b() is null, and set back to null after a
     * successful submit.
     */
    a p;

    @Override
    protected final int d() {
        return R.layout.ysf_message_item_evaluation;
    }

    @Override
    protected final void e() {
        // All four views are looked up once from b_3, so f() can only toggle and fill them.
        l = b_3.findViewById(R.id.ysf_message_item_evaluation_invitation_layout);
        m = (TextView) b_3.findViewById(R.id.ysf_message_item_evaluation_invitation);
        n = (Button) b_3.findViewById(R.id.ysf_btn_message_item_evaluation);
        o = (TextView) b_3.findViewById(R.id.ysf_message_item_evaluation_thanks);

        // The tip size is applied only when positive and the colour only when non-zero, and both
        // affect only the thanks text.
        UICustomization uiCustomization = d_2.e().uiCustomization;
        if (uiCustomization != null) {
            if (uiCustomization.tipsTextSize > 0) {
                o.setTextSize(uiCustomization.tipsTextSize);
            }
            if (uiCustomization.tipsTextColor != 0) {
                o.setTextColor(uiCustomization.tipsTextColor);
            }
        }
    }

    @Override
    protected final void f() {
        // The attachment is read again on each bind, and b() decides which one of the invitation
        // panel and thanks text is visible.
        c attachment = (c) e_3.getAttachment();
        boolean submitted = attachment.b();

        l.setVisibility(submitted ? View.GONE : View.VISIBLE);
        o.setVisibility(submitted ? View.VISIBLE : View.GONE);

        if (!submitted) {
            m.setText(attachment.a(a_3));
            n.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When b_2.a().b() is non-null the click only calls b_2.a() and no dialog is
                    // opened.
                    if (b_2.a().b() != null) {
                        b_2.a();
                        return;
                    }
                    // The attachment is read again at click time rather than captured from the
                    // bind.
                    p = new a(a_3, (c) e_3.getAttachment());
                    p.setCanceledOnTouchOutside(false);
                    p.a(new a.a_2() {
                        @Override
                        public void a(int actionIndex, String inputText) {
                            // These two flags are set before submitting and set the opposite way
                            // on failure.
                            p.a(false);
                            p.b(true);
                            c attachment = (c) e_3.getAttachment();
                            com.qiyukf.unicorn.e.a.c.b evaluateInfo = attachment.e();
                            // 消息中没有评价选项时，使用会话当前的评价配置
                            if (evaluateInfo == null || evaluateInfo.f() == null) {
                                evaluateInfo = d_2.g().c().a(e_3.getSessionId());
                            }
                            // actionIndex indexes the option list, and that option's b() is sent
                            // as the score; an index outside the list throws.
                            int score = ((com.qiyukf.unicorn.e.a.c.b.a) evaluateInfo.f().get(actionIndex)).b();
                            d_2.g().c().a(e_3, score, inputText, new RequestCallbackWrapper() {
                                @Override
                                public void onResult(int code, Object result, Throwable exception) {
                                    // 200 表示提交成功
                                    if (code == 200 && p != null) {
                                        p.cancel();
                                        p = null;
                                    } else if (code != 200 && p != null && p.isShowing()) {
                                        p.a(true);
                                        p.b(false);
                                        // The error string is shown through g.a on failure.
                                        com.qiyukf.basesdk.c.d.g.a(a_3.getString(R.string.ysf_evaluation_submit_net_error_text));
                                    }
                                }
                            });
                        }

                        @Override
                        public void a(boolean showTipBeforeClose) {
                            // When true, a yes/no dialog appears whose choice 1 shows p again; any
                            // other choice, or false here, leaves p closed.
                            if (showTipBeforeClose) {
                                com.qiyukf.unicorn.widget.a.e.a(a_3, null, a_3.getString(R.string.ysf_evaluation_dialog_message),
                                        a_3.getString(R.string.ysf_yes), a_3.getString(R.string.ysf_no), false,
                                        new com.qiyukf.unicorn.widget.a.e.a() {
                                            @Override
                                            public void a(int which) {
                                                if (which == 1) {
                                                    if (p != null) {
                                                        p.show();
                                                    }
                                                }
                                            }
                                        });
                            }
                        }
                    });
                    p.show();
                }
            });
        } else {
            o.setText(attachment.a(a_3));
            o.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected final boolean l() {
        return true;
    }

    @Override
    protected final boolean m() {
        return false;
    }
}
