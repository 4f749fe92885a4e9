/*
 * Full-screen video player screen: initView hides the system bars, reads the video address and
 * title from the launching intent's extras, and starts playback in a JzvdStd view using the
 * JZMediaExo engine. Back presses go first to the player, and destroying the screen releases every
 * Jzvd video.
 */
package com.belsania.wd.badminton.networking.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.utils.JZMediaExo;

public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.jz_video)
    JzvdStd jz_video;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide. FLAG_HIDE_BAR).init();
        Intent intent = getIntent();
        // Any exception in this block, including one from a missing extras bundle, is only
        // printed, and the player is left idle.
        try {
            String coverUrl = intent.getExtras().getString("coverUrl");
            String name = intent.getExtras().getString("name");
            String videoUrl = intent.getExtras().getString("videoUrl");

            jz_video.setUp(videoUrl, name);
            // The media engine is set after setUp but before startVideo, so this playback already
            // runs on it.
            jz_video.setMediaInterface(JZMediaExo.class);
            jz_video.startVideo();
            jz_video.backButton.setVisibility(View.VISIBLE);

            jz_video.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The player gets the back press first; when it handles it, the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and frees playback so that it does not outlive the screen.
        JzvdStd.releaseAllVideos();
    }

}
