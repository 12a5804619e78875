/*
 * Displays a guide profile from a serialized ManDetailBean passed in the launching Intent: banner,
 * round portrait, counts, summary, tags, details, and a voice-clip row shown only when the bean
 * has a voice value. launch() opens the screen with the bean under "guideBean". onCreate binds the
 * views, then initView sets up the header and the tag adapter before setData fills them, so this
 * order matters. Tapping the voice row starts a frame animation and plays the clip through
 * MediaManager, and onDestroy releases MediaManager.
 */
package com.belmetor.australia.my.activity.guidePersoninfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.home.adapter.GuidDetailTagAdapter;
import com.belmetor.australia.home.entity.HomeGuideDetailEntity;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.views.FlowTagLayout;
import com.belmetor.australia.views.audio.MediaManager;

public class GuidePersionInfoActivity extends BaseActivity {

    @BindDrawable(R.mipmap.back_white)
    Drawable back_white;


    @BindView(R.id.tvRight1)
    TextView tvRight1;
    @BindView(R.id.tvRight2)
    TextView tvRight2;


    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvUName)
    TextView tvUName;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvPopu)
    TextView tvPopu;
    @BindView(R.id.tvDeal)
    TextView tvDeal;

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.tvCreateRight)
    TextView tvCreateRight;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.tvLive)
    TextView tvLive;
    @BindView(R.id.tvHometown)
    TextView tvHometown;

    @BindView(R.id.flowTag)
    FlowTagLayout flowTag;

    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    @BindView(R.id.llVodio)
    LinearLayout llVodio;
    @BindView(R.id.tvPlay)
    TextView tvPlay;

    private GuidDetailTagAdapter tagAdapter;


    /**
     * Null when the screen is opened without the "guideBean" extra; setData then leaves every view
     * as the layout defines it.
     */
    HomeGuideDetailEntity.ManDetailBean guideBean;
    /**
     * Taken from the background of tvPlay right after it is set to the play drawable.
     */
    private AnimationDrawable drawable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_persion_info_activity);
        ButterKnife.bind(this);
        // The key must match the one used in launch().
        guideBean = (HomeGuideDetailEntity.ManDetailBean) getIntent().getSerializableExtra("guideBean");
        initView();
        setData();

    }

    public static void launch(Activity activity, HomeGuideDetailEntity.ManDetailBean guideBean) {
        Intent intent = new Intent(activity, GuidePersionInfoActivity.class);
        intent.putExtra("guideBean", guideBean);
        activity.startActivity(intent);
    }

    private void initView() {
        tvRight1.setVisibility(View.GONE);
        tvRight2.setVisibility(View.GONE);

        ivLeft.setBackground(back_white);

        // The adapter must exist before setData calls onlyAddAll on it.
        tagAdapter = new GuidDetailTagAdapter(this);
        flowTag.setAdapter(tagAdapter);
    }

    private void setData() {
        if (guideBean != null) {
            // The banner is loaded only when first_img is present; the portrait is loaded in every
            // case.
            if (guideBean.getFirst_img() != null)
                ImageLoader.loadPic(ivBanner, guideBean.getFirst_img());
            ImageLoader.loadPicCircle(ivIcon, guideBean.getPortrait());
            tvUName.setText(guideBean.getTrue_name());
            // Joining with "" turns each value into its String form; for example, an int 12 is
            // shown as "12".
            tvScore.setText(guideBean.getScore() + "");
            tvPopu.setText(guideBean.getVisit() + "");
            tvDeal.setText(guideBean.getOrders() + "");
            tvContent.setText(guideBean.getSummary() + "");
            // The voice row is hidden when voice is null or empty, so it can only be tapped when a
            // clip exists.
            if (!TextUtils.isEmpty(guideBean.getVoice())) {
                llVodio.setVisibility(View.VISIBLE);
            } else {
                llVodio.setVisibility(View.GONE);
            }

            tagAdapter.onlyAddAll(guideBean.getTags());

            tvCreateRight.setText(guideBean.getCreate_time() + "");
            tvLanguage.setText(guideBean.getLanguage() + "");
            tvLive.setText(guideBean.getLive_time() + "");
            tvHometown.setText(guideBean.getHometown() + "");

        }
    }

    @OnClick({R.id.llLeft, R.id.llVodio})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.llVodio:
                // The background is set first so that getBackground returns the play animation,
                // which keeps running until the completion callback swaps in a static image.
                tvPlay.setBackgroundResource(R.drawable.play);
                drawable = (AnimationDrawable) tvPlay.getBackground();
                drawable.start();
                // The animation starts even before this check, but playback only begins when a
                // non-empty voice value exists.
                if (guideBean != null && guideBean.getVoice() != null && !TextUtils.isEmpty(guideBean.getVoice())) {
                    MediaManager.playSound(guideBean.getVoice(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Replacing the background also removes the running animation from the
                            // view.
                            tvPlay.setBackgroundResource(R.mipmap.adj);
                        }
                    });
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, whether or not a clip was played.
        MediaManager.release();
        super.onDestroy();
    }
}
