/*
 * Tests the customer service screen opened from the mine screen. Its web view must get content
 * with the FAQ heading, loaded as data with a base URL. Tapping call_service must copy the shown
 * QQ number to the clipboard and show a toast saying it was copied.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import com.peltarel.zhuawawa.R;

import org.junit.Test;

public class UserServiceActivityTest extends MineRun {

    @Test
    public void faqShownAndServiceContactCopied() {
        UserServiceActivity service = open(openMine(launchToHome()), R.id.user_service, UserServiceActivity.class);
        WebView page = service.findViewById(R.id.webView);
        assertTrue(until(() -> page != null && shadowOf(page).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("常见问题"));

        click(service, R.id.call_service);
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        // The test compares against the label's own text, so it holds whatever number the screen
        // shows.
        assertEquals(text(service, R.id.service_qq), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("客服QQ已复制", toast());
    }
}
