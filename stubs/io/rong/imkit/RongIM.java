package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;

/**
 * Stand-in for Rong IM, a chat service that can't be had here (no registry serves its kit): there is
 * no connection to make or end; it opens its one conversation screen, which shows whom the chat is
 * with.
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    public static void init(Context context) {
    }

    public static void connect(String rongToken) {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void disconnect() {
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        open(context, type, targetId, title);
    }

    public void startCustomerServiceChat(Context context, String serviceId, String title, CSCustomServiceInfo info) {
        open(context, Conversation.ConversationType.CUSTOMER_SERVICE, serviceId, title);
    }

    private void open(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName()));
    }
}
