/*
 * Plain JUnit checks, with no Android runner, of the rules built into data entities. They cover
 * how a feed item picks its view type and normalises its picture URL and update time, and how chat
 * entities compare and default their fields. They also cover how channel and post entities report
 * data or pick a layout, and how classify filters read their JSON. Entities are built with
 * fastjson or setters, and each test mutates one object to walk through the cases of one rule.
 */
package com.pelmevex.app85648.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.classify.entity.FilterEntity;
import com.pelmevex.app85648.classify.entity.FilterMulSelectEntity;
import com.pelmevex.app85648.classify.entity.FilterSelectedEntity;
import com.pelmevex.app85648.entity.baiduflow.BaiduInfoData;
import com.pelmevex.app85648.entity.baiduflow.BaiduInfoItem;
import com.pelmevex.app85648.entity.chat.GroupDetailEntity;
import com.pelmevex.app85648.entity.chat.GroupsEntity;
import com.pelmevex.app85648.entity.chat.NearbyEntity;
import com.pelmevex.app85648.newforum.entity.BottomNavConfig;
import com.pelmevex.app85648.newforum.entity.NewAddImgTextEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class EntityRulesTest {

    // --- Baidu feed items

    @Test
    public void baiduNewsItemTypeFollowsImageCount() {
        // With item_type 0 the view type follows the image count: none gives NOIMAGE, one gives
        // ONEIMAGE, and two already gives THREEIMAGE.
        BaiduInfoItem item = JSON.parseObject("{\"item_type\":0,\"images\":[]}", BaiduInfoItem.class);
        assertEquals(BaiduInfoItem.NOIMAGE, item.getItemType());
        item.images = Collections.singletonList("a.jpg");
        assertEquals(BaiduInfoItem.ONEIMAGE, item.getItemType());
        item.images = Arrays.asList("a.jpg", "b.jpg");
        assertEquals(BaiduInfoItem.THREEIMAGE, item.getItemType());
    }

    @Test
    public void baiduVideoAndUnknownItemTypes() {
        BaiduInfoItem item = new BaiduInfoItem();
        item.item_type = BaiduInfoItem.TYPE_VIDEO;
        assertEquals(BaiduInfoItem.VIDEO, item.getItemType());
        // An unrecognised item_type such as 7 falls back to NOIMAGE.
        item.item_type = 7;
        assertEquals(BaiduInfoItem.NOIMAGE, item.getItemType());
    }

    @Test
    public void baiduProtocolRelativePictureGetsHttp() {
        BaiduInfoItem item = new BaiduInfoItem();
        // A URL starting with // gets http: prepended; one that already has a scheme is returned
        // unchanged.
        item.bigPicUrl = "//img.example/x.jpg";
        assertEquals("http://img.example/x.jpg", item.getBigPicUrl());
        item.bigPicUrl = "https://img.example/y.jpg";
        assertEquals("https://img.example/y.jpg", item.getBigPicUrl());
    }

    @Test
    public void baiduUpdateTimeKeepsDateOrRawValue() {
        BaiduInfoItem item = new BaiduInfoItem();
        // A value holding a date and a time keeps only the date part; a value as short as 2020 is
        // returned as given.
        item.setUpdateTime("2020-01-02 10:00");
        assertEquals("2020-01-02", item.getUpdateTime());
        item.setUpdateTime("2020");
        assertEquals("2020", item.getUpdateTime());
    }

    @Test
    public void baiduDataCopiesItsTypeOntoItems() {
        // The container's type overwrites every item's type, both for the item that had its own
        // news type and for the one with none.
        BaiduInfoData data = JSON.parseObject("{\"type\":\"video\",\"items\":[{\"type\":\"news\"},{}]}", BaiduInfoData.class);
        for (BaiduInfoItem item : data.getItems()) {
            assertEquals("video", item.type);
        }
    }

    // --- chat

    @Test
    public void nearbyUsersAreEqualByUserIdOnly() {
        NearbyEntity.DataEntity a = new NearbyEntity.DataEntity();
        NearbyEntity.DataEntity b = new NearbyEntity.DataEntity();
        a.setUser_id(5);
        a.setUser_name("a");
        b.setUser_id(5);
        b.setUser_name("b");
        // equals compares only user_id, so different names still match, a different id does not,
        // and a non-entity argument is never equal.
        assertEquals(a, b);
        b.setUser_id(6);
        assertNotEquals(a, b);
        assertFalse(a.equals("5"));
    }

    @Test
    public void missingGroupTextsReadAsEmpty() {
        // Absent text fields read as empty strings, both in a parsed group detail and in a freshly
        // built notice.
        GroupDetailEntity.GroupDetailData detail = JSON.parseObject("{\"name\":\"g\"}", GroupDetailEntity.GroupDetailData.class);
        assertEquals("", detail.getNotice_at());
        assertEquals("", detail.getQr_url());
        assertEquals("", new NoticeEntity().getText());
    }

    @Test
    public void groupListIsCreatedOnFirstRead() {
        GroupsEntity.GroupsList list = new GroupsEntity.GroupsList();
        assertTrue(list.getList().isEmpty());
        // The first read creates the list and later reads return that same instance, so additions
        // to it are kept.
        assertSame(list.getList(), list.getList());
    }

    // --- channel and posts

    @Test
    public void channelHasModuleDataWhenAnySectionHoldsItems() {
        ChannelModuleEntity channel = new ChannelModuleEntity();
        // An empty section does not count as data; a single item in feed is enough.
        channel.setTop(new ArrayList<>());
        assertFalse(channel.hasModuleData());
        channel.setFeed(Collections.singletonList(new ModuleItemEntity()));
        assertTrue(channel.hasModuleData());
    }

    @Test
    public void postStyleChoosesLayout() {
        CustomPostEntity post = new CustomPostEntity();
        // The default style and the unknown style 9 both pick style three, while style 2 picks
        // layout one and style 1 picks layout two.
        assertEquals(R.layout.new_post_style_three, post.getLayoutId());
        post.style = 2;
        assertEquals(R.layout.new_post_style_one, post.getLayoutId());
        post.style = 1;
        assertEquals(R.layout.new_post_style_two, post.getLayoutId());
        post.style = 9;
        assertEquals(R.layout.new_post_style_three, post.getLayoutId());
    }

    @Test
    public void atUidsArrayIsJoinedWithCommas() {
        NewAddImgTextEntity entity = new NewAddImgTextEntity();
        // Ids are joined in order with commas and no trailing comma; an empty array gives an empty
        // string.
        entity.setAtUidsArray(new int[]{3, 7, 9});
        assertEquals("3,7,9", entity.getAtUids());
        entity.setAtUidsArray(new int[0]);
        assertEquals("", entity.getAtUids());
    }

    @Test
    public void resetDateClearsFlagsButKeepsStyle() {
        BottomNavConfig config = new BottomNavConfig();
        config.isBold = true;
        config.isCenter = true;
        config.color = "#ff0000";
        config.fontSize = 5;
        // resetDate clears only the bold and centre flags; colour and font size survive.
        config.resetDate();
        assertFalse(config.isBold || config.isCenter);
        assertEquals("#ff0000", config.color);
        assertEquals(5, config.fontSize);
    }

    // --- classify filters

    @Test
    public void filterGroupModeComesFromSearchmode() {
        // Three groups, with searchmode multiple, single and absent; only the first allows
        // multi-select.
        FilterEntity filter = JSON.parseObject("{\"mulSelect\":[{\"field_id\":4,\"search_name\":\"Area\",\"searchmode\":\"multiple\","
                + "\"choices\":[{\"content\":\"North\",\"offset\":2}]},{\"searchmode\":\"single\"},{}]}", FilterEntity.class);
        FilterMulSelectEntity group = filter.getMulSelect().get(0);
        assertTrue(group.isCanMulSelect());
        // field_id 4 becomes the string sort key, search_name becomes the title, and the choices
        // list doubles as the child list.
        assertEquals("4", group.getSortKey());
        assertEquals("Area", group.getSortTitle());
        assertSame(group.getChoices(), group.getChildList());
        assertFalse(filter.getMulSelect().get(1).isCanMulSelect());
        assertFalse(filter.getMulSelect().get(2).isCanMulSelect());
    }

    @Test
    public void filterChoiceIdZeroBecomesMinusOne() {
        // A choice whose offset was never set reports id -1; setting offset 3 makes the id 3.
        FilterSelectedEntity choice = new FilterSelectedEntity();
        assertEquals(-1, choice.getId());
        choice.setOffset(3);
        assertEquals(3, choice.getId());
    }
}
