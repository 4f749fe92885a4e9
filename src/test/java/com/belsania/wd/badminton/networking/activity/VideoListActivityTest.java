/*
 * Opens the video list from the main screen and checks both of its tabs. After two basic videos
 * load, tapping the first opens the player with that row's title and a URL ending in the first
 * basic file. Switching to the second tab then loads two usage videos.
 */
package com.belsania.wd.badminton.networking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.NetworkedAppTest;
import com.belsania.wd.badminton.networking.fragment.BasicVideoFragment;
import com.belsania.wd.badminton.networking.fragment.UseVideoFragment;

import cn.jzvd.JzvdStd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest extends NetworkedAppTest {

    @Test
    public void trainingAndUsageVideosAreListedAndPlayed() {
        signIn("13800000601");
        launch();
        click(main.findViewById(R.id.ll_video));
        VideoListActivity videos = follow(VideoListActivity.class);
        RecyclerView basics = fragment(videos, BasicVideoFragment.class).getView().findViewById(R.id.rv_basic);
        waitUntil(() -> basics.getAdapter().getItemCount() == 2);
        String title = text(row(basics, 0), R.id.tv_title);

        click(row(basics, 0));
        VideoPlayActivity player = follow(VideoPlayActivity.class);
        JzvdStd video = player.findViewById(R.id.jz_video);
        assertEquals(title, video.jzDataSource.title);
        // The actual URL is the failure message.
        assertTrue(video.jzDataSource.getCurrentUrl().toString(),
                video.jzDataSource.getCurrentUrl().toString().endsWith("video-basics-1.mp4"));

        ViewGroup strip = videos.findViewById(R.id.slid_tabLayout);
        // The strip's first child holds the tab views; its second child is the usage tab.
        click(((ViewGroup) strip.getChildAt(0)).getChildAt(1));
        RecyclerView usage = fragment(videos, UseVideoFragment.class).getView().findViewById(R.id.rv_basic);
        waitUntil(() -> usage.getAdapter().getItemCount() == 2);
    }
}
