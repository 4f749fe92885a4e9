/*
 * Holds the response of an area request: a result code, a message, and court areas grouped in a
 * map by area type. Each area carries its horizontal, vertical and speed ranges and the balls
 * placed on it locally.
 */
package com.belsania.wd.model;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Areas of the court per area type (api/v1/area and the area_info assets), keyed by the area type.
 */
public class BallModel implements Serializable {

    /**
     * Result code of the response. Nothing in this class checks it.
     */
    private int code;
    /**
     * Keyed by area type. Each value is the list of areas of that type, and a type not in the map
     * gives null.
     */
    private HashMap<String, List<DataBean>> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public HashMap<String, List<DataBean>> getData() {
        return data;
    }

    public void setData(HashMap<String, List<DataBean>> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One area: three start/end ranges and a selection flag, none checked for order here, plus the
     * balls placed on it.
     */
    public static class DataBean implements Serializable {

        private int id;
        private int horizontalStart;
        private int horizontalEnd;
        private int verticalStart;
        private int verticalEnd;
        private int speedStart;
        private int speedEnd;
        /**
         * The selection flag is kept with the area, so a serialized copy carries it.
         */
        private boolean select;
        private List<SelectBallBean> ballNumList = new ArrayList<>();//本地选中的球序，资源文件里没有

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getHorizontalStart() {
            return horizontalStart;
        }

        public void setHorizontalStart(int horizontalStart) {
            this.horizontalStart = horizontalStart;
        }

        public int getHorizontalEnd() {
            return horizontalEnd;
        }

        public void setHorizontalEnd(int horizontalEnd) {
            this.horizontalEnd = horizontalEnd;
        }

        public int getVerticalStart() {
            return verticalStart;
        }

        public void setVerticalStart(int verticalStart) {
            this.verticalStart = verticalStart;
        }

        public int getVerticalEnd() {
            return verticalEnd;
        }

        public void setVerticalEnd(int verticalEnd) {
            this.verticalEnd = verticalEnd;
        }

        public int getSpeedStart() {
            return speedStart;
        }

        public void setSpeedStart(int speedStart) {
            this.speedStart = speedStart;
        }

        public int getSpeedEnd() {
            return speedEnd;
        }

        public void setSpeedEnd(int speedEnd) {
            this.speedEnd = speedEnd;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Returns the live list, not a copy, so adding or removing a ball through it changes this
         * area.
         */
        public List<SelectBallBean> getBallNumList() {
            return ballNumList;
        }

        /**
         * Replaces the list outright, so passing null here makes getBallNumList return null.
         */
        public void setBallNumList(List<SelectBallBean> ballNumList) {
            this.ballNumList = ballNumList;
        }

        /**
         * A ball the user put on an area: its number, the road chosen for it (mark indexes dataList)
         * and the label that shows it, which is not serialized.
         */
        public static class SelectBallBean implements Serializable {

            private int number;
            private int mark;
            private boolean ok;
            /**
             * Serializing the ball serializes this list too, so its elements must be Serializable
             * for that to succeed.
             */
            private List<RoadPathModel.Data> dataList;
            /**
             * transient means Java serialization skips this field, so a deserialized ball has a
             * null label until setTextView is called again.
             */
            private transient AppCompatTextView textView;

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getMark() {
                return mark;
            }

            public void setMark(int mark) {
                this.mark = mark;
            }

            public boolean isOk() {
                return ok;
            }

            public void setOk(boolean ok) {
                this.ok = ok;
            }

            public List<RoadPathModel.Data> getDataList() {
                return dataList;
            }

            public void setDataList(List<RoadPathModel.Data> dataList) {
                this.dataList = dataList;
            }

            /**
             * This can be null, as described for textView above.
             */
            public AppCompatTextView getTextView() {
                return textView;
            }

            public void setTextView(AppCompatTextView textView) {
                this.textView = textView;
            }
        }
    }
}
