/*
 * Parses JSON shaped like the server's replies through JsonUtils into the model classes and checks
 * the fields the screens read. ROAD is a format template whose one %s fills the first road's
 * areaId. That lets the same reply carry a number or an empty string and shows which model accepts
 * each.
 */
package com.belsania.wd.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belsania.wd.utils.BallNumberComparator;
import com.belsania.wd.utils.JsonUtils;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/**
 * The server's and the assets' JSON shapes parse into the models the screens read.
 */
public class ModelParseTest {

    /**
     * Only the first road's areaId varies; the second road's is 4. The first road has number 2 and
     * the second number 1, so sorting must swap them.
     */
    private static final String ROAD = "{\"code\":200,\"data\":{\"plan\":{\"id\":10,\"areaType\":\"多机头\",\"num\":3,"
            + "\"frequency\":2,\"random\":true,\"planType\":1},\"roadList\":["
            + "{\"horizontal\":5,\"vertical\":6,\"speed\":7,\"areaId\":%s,\"deviceType\":\"3\",\"displayorder\":\"2\",\"number\":2,\"name\":\"小球\"},"
            + "{\"horizontal\":1,\"vertical\":2,\"speed\":3,\"areaId\":4,\"deviceType\":\"3\",\"displayorder\":\"1\",\"number\":1}]}}";

    @Test
    public void planRoadsParseAndSortByBallNumber() {
        RoadDetailsModel model = JsonUtils.JsonToObject(String.format(ROAD, "4"), RoadDetailsModel.class);
        assertEquals(200, model.getCode());
        RoadDetailsModel.DataBean.PlanBean plan = model.getData().getPlan();
        assertEquals(10, plan.getId());
        assertTrue(plan.isRandom());
        List<RoadDetailsModel.DataBean.RoadListBean> roads = model.getData().getRoadList();
        // After sorting by number, the number-1 road comes first and the number-2 road, with
        // horizontal 5, second.
        Collections.sort(roads, new BallNumberComparator());
        assertEquals(1, roads.get(0).getNumber());
        assertEquals(5, roads.get(1).getHorizontal());
        assertTrue(roads.get(1).getDeviceType().contains("3"));
    }

    /** The preset screens retry an "empty String" failure with RandomRoadDetailsModel. */
    @Test
    public void emptyIdFailsWithEmptyStringAndParsesAsRandomRoads() {
        // areaId becomes the JSON string "". Gson refuses that for an int field with a message
        // containing "empty String".
        String json = String.format(ROAD, "\"\"");
        try {
            JsonUtils.JsonToObject(json, RoadDetailsModel.class);
            fail("an empty int must not parse");
        } catch (JsonSyntaxException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("empty String"));
        }
        RandomRoadDetailsModel random = JsonUtils.JsonToObject(json, RandomRoadDetailsModel.class);
        // RandomRoadDetailsModel keeps areaId as text, so the same JSON parses and the empty value
        // comes back as is.
        assertEquals("", random.getData().getRoadList().get(0).getAreaId());
        assertEquals(3, random.getData().getPlan().getNum());
    }

    @Test
    public void mapShapedRepliesParse() {
        // data is a map from area type to a list of areas rather than a single object.
        BallModel area = JsonUtils.JsonToObject("{\"code\":200,\"data\":{\"多机头\":[{\"id\":1,\"horizontalStart\":0,"
                + "\"horizontalEnd\":100,\"speedEnd\":60}]}}", BallModel.class);
        BallModel.DataBean first = area.getData().get("多机头").get(0);
        assertEquals(100, first.getHorizontalEnd());
        // The asset areas have no ballNumList; the screens add balls to it.
        assertNotNull(first.getBallNumList());

        // Finished orders arrive keyed by day. endTime is read back as a long.
        FinishOrderModel orders = JsonUtils.JsonToObject("{\"code\":200,\"data\":{\"2024-05-01\":[{\"time\":60,"
                + "\"amount\":\"12.00\",\"orderNo\":\"NO1\",\"startTime\":1714521600,\"endTime\":1714525200}]}}", FinishOrderModel.class);
        assertEquals(1714525200L, orders.getData().get("2024-05-01").get(0).getEndTime());
    }
}
