/*
 * Pass-through screen: launch packs type and userId into the intent, and onCreate opens a private
 * RongIM chat with that user and finishes at once, so no layout is ever shown.
 */
package com.belmetor.australia.news.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belmetor.australia.contrl.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Opens the chat with a user (type 2: a private chat) and steps aside.
 */
public class NewsListActivity extends BaseActivity {

    public static void launch(Context context, int type, int userId) {
        Intent intent = new Intent(context, NewsListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 when the extra is missing.
        int userId = getIntent().getIntExtra("userId", 0);
        // The chat's target id is the user id as a string, and its title is a fixed label followed
        // by that id.
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, userId + "", "用户" + userId);
        // Finishing right after starting the chat means back returns to the screen that launched
        // this one.
        finish();
    }
}
