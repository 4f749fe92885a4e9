/*
 * Holds a response whose data has a list of category keys and a HashMap from each key to its
 * videos. HashMap iteration order is unspecified, so the category list is the source of display
 * order. A caller looks up each category in video, and get returns null for a key with no entry.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Training videos: the category names and the videos of each category.
 */
public class VideoListModel implements Serializable {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        /**
         * The list gives the order in which categories are read. Its entries are used as the keys
         * of video.
         */
        private List<String> category;
        /**
         * Declared as a HashMap rather than a Map, so only a HashMap, or a subclass of it, can be
         * set. A category in the list with no key here gives null from get, not an empty list.
         */
        private HashMap<String, List<VideoBean>> video;

        public List<String> getCategory() {
            return category;
        }

        public void setCategory(List<String> category) {
            this.category = category;
        }

        public HashMap<String, List<VideoBean>> getVideo() {
            return video;
        }

        public void setVideo(HashMap<String, List<VideoBean>> video) {
            this.video = video;
        }

        /**
         * Three Strings stored as given. Nothing checks that the URLs are present or well formed.
         */
        public static class VideoBean implements Serializable {

            private String coverUrl;
            private String transName;
            private String videoUrl;

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getTransName() {
                return transName;
            }

            public void setTransName(String transName) {
                this.transName = transName;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }
}
