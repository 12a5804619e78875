/*
 * Shows a grid of four share platforms and, when one is tapped, passes the extras that a launch
 * method put on the intent to a Umeng ShareAction for that platform. Both launch methods build
 * their intent through intent, so url, title, imageUrl and text are always set, and only the
 * second adds shareType and image. The extras are read back only when a platform is tapped. The
 * board closes on cancel or after a successful share, while an error or a user cancel leaves it
 * open.
 */
package com.belmetor.australia.ushare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.belmetor.australia.R;
import com.belmetor.australia.adpter.PlatformAdapter;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.entity.Platform;
import com.belmetor.australia.utilss.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;

/**
 * The share board: the user picks a platform and the link, title, text and picture go to Umeng's
 * share.
 */
public class ShareActivity extends BaseActivity {

    /**
     * Holds the platforms in grid order, so the click listener can map a tapped position back to
     * its SHARE_MEDIA.
     */
    private PlatformAdapter adapter;

    /**
     * Shares a link; the caller's item codes take no part in the share.
     */
    public static void launch(Context context, String url, String title, String imageUrl, String text, String... codes) {
        context.startActivity(intent(context, url, title, imageUrl, text));
    }

    /**
     * shareType 1 shares the picture image on its own.
     */
    public static void launch(Context context, String url, String title, String imageUrl, String text, int shareType, String image) {
        context.startActivity(intent(context, url, title, imageUrl, text).putExtra("shareType", shareType).putExtra("image", image));
    }

    /**
     * Shared base of both launch methods. It sets no shareType, so share reads the default 0 and
     * takes the link path.
     */
    private static Intent intent(Context context, String url, String title, String imageUrl, String text) {
        return new Intent(context, ShareActivity.class).putExtra("url", url).putExtra("title", title)
                .putExtra("imageUrl", imageUrl).putExtra("text", text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        adapter = new PlatformAdapter(this);
        // The list order is the grid order: position 0 shares to WEIXIN, 1 to WEIXIN_CIRCLE, 2 to
        // QQ and 3 to QZONE.
        adapter.addItems(Arrays.asList(
                new Platform(R.mipmap.share_wechat, "微信好友", SHARE_MEDIA.WEIXIN),
                new Platform(R.mipmap.share_moments, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE),
                new Platform(R.mipmap.share_qq, "QQ好友", SHARE_MEDIA.QQ),
                new Platform(R.mipmap.share_qzone, "QQ空间", SHARE_MEDIA.QZONE)));
        GridView board = (GridView) findViewById(R.id.gvShare);
        board.setAdapter(adapter);
        board.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                share(adapter.getItem(position).getMedia());
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void share(SHARE_MEDIA media) {
        Intent in = getIntent();
        // Only a result closes the board. An error or a cancel just shows a toast, so the user can
        // pick another platform without reopening the screen.
        ShareAction action = new ShareAction(this).setPlatform(media).setCallback(new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtils.showToast("分享成功");
                finish();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtils.showToast("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtils.showToast("分享已取消");
            }
        });
        // Any shareType other than 1, including the missing extra's default 0, sends the link with
        // its title, text and imageUrl picture. A shareType of 1 sends only the image extra, and
        // url, title and text are not read.
        if (in.getIntExtra("shareType", 0) == 1) {
            action.withImage(in.getStringExtra("image"));
        } else {
            action.withTargetUrl(in.getStringExtra("url")).withTitle(in.getStringExtra("title"))
                    .withText(in.getStringExtra("text")).withImage(in.getStringExtra("imageUrl"));
        }
        action.share();
    }
}
