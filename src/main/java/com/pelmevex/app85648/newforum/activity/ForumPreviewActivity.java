/*
 * Shows a read-only preview of a thread draft. navToActivity turns PublishForumPageData into JSON
 * with fastjson and puts it in the "data" extra; init parses it back, uses the forum name as the
 * page title and shows the thread title followed by each item's plain text in one TextView.
 */
package com.pelmevex.app85648.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

/** Shows a thread being written as it will read: its forum, title and text. */
public class ForumPreviewActivity extends BaseActivity {

    public static void navToActivity(Context context, PublishForumPageData data) {
        // The page rebuilds its own object from this JSON, so nothing done in the preview reaches
        // the editor's data.
        context.startActivity(new Intent(context, ForumPreviewActivity.class).putExtra("data", JSON.toJSONString(data)));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PublishForumPageData data = JSON.parseObject(getIntent().getStringExtra("data"), PublishForumPageData.class);
        setTitle(data.forum_name);
        // A null title starts the text empty. Each item with plain text follows after a blank
        // line: title "A" and items "x", null, "y" give "A\n\nx\n\ny".
        StringBuilder text = new StringBuilder(data.title == null ? "" : data.title);
        for (ForumItemEntity item : data.items_data) {
            if (item.contentWithOutHtml != null) {
                text.append("\n\n").append(item.contentWithOutHtml);
            }
        }
        TextView page = new TextView(this);
        page.setId(R.id.tv_text);
        // These values are pixels, not dp.
        page.setPadding(32, 32, 32, 32);
        page.setText(text);
        setContentView(page);
    }
}
