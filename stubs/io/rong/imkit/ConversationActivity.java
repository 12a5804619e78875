package io.rong.imkit;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Rong IM's conversation screen, opened by rong://&lt;app&gt;/conversation/&lt;type&gt;
 * ?targetId=&amp;title=. It shows whom the chat is with; no messages travel.
 */
public class ConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        TextView text = new TextView(this);
        text.setId(android.R.id.text1);
        text.setGravity(Gravity.CENTER);
        text.setText("与 " + uri.getQueryParameter("title") + "（" + uri.getQueryParameter("targetId") + "）的聊天");
        setContentView(text);
    }
}
