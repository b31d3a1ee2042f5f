/*
 * Tests the feedback form opened from the mine tab. With both content and a phone number,
 * committing closes the screen and shows a thank-you toast. With the content left empty, the same
 * click only shows a prompt to fill both fields, and the form stays on top.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.peltarel.zhuawawa.R;

import org.junit.Test;

public class SuggestionFeedbackActivityTest extends MineRun {

    @Test
    public void feedbackSentThenCloses() {
        SuggestionFeedbackActivity feedback = openFromTab(launchToHome(), R.id.mine_feedback, SuggestionFeedbackActivity.class);
        type(feedback, R.id.et_content, "娃娃机很好玩");
        type(feedback, R.id.et_phone, "13900000009");
        click(feedback, R.id.btn_commit);
        assertTrue(until(() -> host.find(SuggestionFeedbackActivity.class) == null));
        assertEquals("提交成功，感谢您的反馈", toast());
    }

    @Test
    public void emptyContentRefused() {
        SuggestionFeedbackActivity feedback = openFromTab(launchToHome(), R.id.mine_feedback, SuggestionFeedbackActivity.class);
        type(feedback, R.id.et_phone, "13900000009");
        click(feedback, R.id.btn_commit);
        // A fixed 300 ms run lets pending work finish, so the toast and the top screen are not
        // checked too early.
        host.run(300);
        assertEquals("请填写反馈内容和联系方式", toast());
        assertSame(feedback, host.top());
    }
}
