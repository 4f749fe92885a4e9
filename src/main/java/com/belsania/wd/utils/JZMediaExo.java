package com.belsania.wd.utils;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The playback engine handed to JzvdStd. ExoPlayer can't be had, so it plays through the player
 * library's own MediaPlayer engine; JzvdStd builds it by reflection with the (Jzvd) constructor.
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
