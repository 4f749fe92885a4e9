/*
 * Checks the bundled asset JSON by reading it straight from disk. The first test maps each device
 * type 1 to 8 to its area key and loads that type's area list. It then loads the road file of the
 * first area and checks that the first road carries that area's id, and that the type's device
 * file has text. The second test walks three asset folders recursively and picks a model for each
 * file by its name and folder. It asserts that each file parses to a non-null value and that more
 * than 250 files were found.
 */
package com.belsania.wd.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belsania.wd.bean.AloneMyBallBean;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.CategoryModel;
import com.belsania.wd.model.HelpCenterModel;
import com.belsania.wd.model.PlanModel;
import com.belsania.wd.model.RandomRoadDetailsModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.model.RoadPathModel;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The stand-alone screens find a device type's areas, roads and plans in the bundled assets under
 * ToolUtlis.EquipmentType, and every bundled JSON parses into the model its screen reads it with.
 * The files are read from src/main/assets: Robolectric's AssetManager opens no asset whose path
 * holds non-ASCII characters.
 */
public class DeviceTypeAssetsTest {

    private static final File ASSETS = new File("src/main/assets");

    private static String asset(String path) {
        try {
            return new String(Files.readAllBytes(new File(ASSETS, path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable file comes back as empty text instead of an exception, so it
            // fails later, for instance in the device file's isEmpty check.
            return "";
        }
    }

    @Test
    public void everyDeviceTypeFindsItsAreasAndTheirRoads() {
        BallModel areas = JsonUtils.JsonToObject(asset("预设训练json/area_info.json"), BallModel.class);
        // Types 1 to 8 inclusive; each must have exactly 15 areas under the key
        // ToolUtlis.EquipmentType gives for it.
        for (int type = 1; type <= 8; type++) {
            String areaType = ToolUtlis.EquipmentType(type);
            List<BallModel.DataBean> list = areas.getData().get(areaType);
            assertEquals("areas of type " + type, 15, list.size());
            int areaId = list.get(0).getId();
            // The road file name joins the type and the first area's id: type 3 with area id 41
            // reads road_3_41.json under that type's folder.
            RoadPathModel roads = JsonUtils.JsonToObject(asset(
                    "球路json/" + areaType + "/road_" + type + "_" + areaId + ".json"), RoadPathModel.class);
            assertFalse("roads of type " + type, roads.getData().isEmpty());
            assertEquals(areaId, roads.getData().get(0).getAreaId());
            assertFalse(asset("球路json/" + areaType + "/device_" + type + ".json").isEmpty());
        }
    }

    @Test
    public void everyBundledJsonParsesIntoItsModel() {
        int files = walk("预设训练json") + walk("球路json") + walk("网球");
        assertTrue(files > 250);
    }

    private int walk(String path) {
        // File.list gives null for anything that is not a readable directory, so such a path is
        // treated as one file, parsed and counted as 1.
        String[] children = new File(ASSETS, path).list();
        if (children == null) {
            parse(path);
            return 1;
        }
        int count = 0;
        for (String child : children) {
            count += walk(path + "/" + child);
        }
        return count;
    }

    private void parse(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String json = asset(path);
        Object model;
        // The checks run in order and the first match wins: plan_tennis.json has to be tested
        // before the general plan_ prefix, or it would be parsed as a PlanModel.
        if (name.contains("area_info")) {
            // Takes the first area list among the map's values and its first entry; an empty map
            // or list makes the parse throw instead of giving null.
            model = JsonUtils.JsonToObject(json, BallModel.class).getData().values().iterator().next().get(0);
        } else if (name.contains("category_info")) {
            model = JsonUtils.JsonToObject(json, CategoryModel.class).getData().get(0);
        } else if (name.startsWith("faq_info")) {
            model = JsonUtils.JsonToObject(json, HelpCenterModel.class).getData().get(0).getTransQuestion();
        } else if (name.equals("plan_tennis.json")) {
            model = JsonUtils.JsonToObject(json, AloneMyBallBean.class).getData().get(0).getPlan();
        } else if (name.startsWith("plan_")) {
            model = JsonUtils.JsonToObject(json, PlanModel.class).getData();
        } else if (name.startsWith("device_")) {
            // Device files are only read as text here, not parsed into a model.
            model = json;
        } else if (path.startsWith("预设训练json")) {
            model = presetRoads(json);
        } else {
            model = JsonUtils.JsonToObject(json, RoadPathModel.class).getData().get(0);
        }
        assertNotNull(path, model);
    }

    /** The preset screens' rule: an empty id fails the parse with "empty String" and is read again as random roads. */
    private Object presetRoads(String json) {
        try {
            // A parse failure whose message mentions "empty String" is retried as
            // RandomRoadDetailsModel; any other RuntimeException fails the assertion with its own
            // message.
            return JsonUtils.JsonToObject(json, RoadDetailsModel.class).getData().getPlan();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("empty String"));
            return JsonUtils.JsonToObject(json, RandomRoadDetailsModel.class).getData().getPlan();
        }
    }
}
