// Stand-in backend: channel pages (a title, head modules and a paged feed of modules), held in memory by channel id or,
// for the built-in channels, by cid; a channel's columns (tabs: a forum, hot-forum or topic page of modules, with
// the forum or topic they show); and the modules of the discovery page.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChannelArea implements StubServer.Area {
    public static final int PAGE_SIZE = 10;

    /** One channel as the server stores it; modules are {type, data} maps. */
    public static final class Channel {
        public String title = "";
        public final List<Map<String, Object>> head = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> feed = new CopyOnWriteArrayList<>();
        /** The channel's columns in order: {tab_id, tab_name, type}. */
        public final List<Map<String, Object>> tabs = new CopyOnWriteArrayList<>();
    }

    /** A column's page: its kind, its extras (forum_info or topic) and its feed of modules. */
    public static final class Column {
        public final String type;
        public final Map<String, Object> ext = new ConcurrentHashMap<>();
        public final List<Map<String, Object>> feed = new CopyOnWriteArrayList<>();

        Column(String type) {
            this.type = type;
        }
    }

    /** Columns by tab id. */
    public final Map<Integer, Column> columns = new ConcurrentHashMap<>();

    /** Adds a column (tab) of this kind ("forum", "forum_hot", "topic") to the channel. */
    public Column addColumn(Channel channel, int tabId, String name, String type) {
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("tab_id", tabId);
        tab.put("tab_name", name);
        tab.put("type", type);
        channel.tabs.add(tab);
        Column column = new Column(type);
        columns.put(tabId, column);
        return column;
    }

    /** One page of a column of the given kind, by the request's tab id. */
    private Object columnPage(StubRequest request, String type) throws StubServer.Refusal {
        Column column = columns.get(request.intParam("tab_id", 0));
        if (column == null || !column.type.equals(type)) {
            throw new StubServer.Refusal(1211, "栏目不存在");
        }
        int page = Math.max(1, request.intParam("page", 1));
        int from = Math.min(column.feed.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(column.feed.size(), from + PAGE_SIZE);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("top", new ArrayList<>());
        data.put("head", new ArrayList<>());
        data.put("feed", new ArrayList<>(column.feed.subList(from, to)));
        data.put("cursors", String.valueOf(to));
        data.put("ext", new LinkedHashMap<>(column.ext));
        return data;
    }

    /** The modules of the discovery page (the "find" tab), in order. */
    public final List<Map<String, Object>> discover = new CopyOnWriteArrayList<>();

    /** Channels by key: "id:<channel_id>" or "cid:<cid>". */
    public final Map<String, Channel> channels = new ConcurrentHashMap<>();

    public ChannelArea() {
        // The built-in channels the home modules and links name (0 dynamic, 1 circle, 4 my, 5 community; 2 is the
        // discovery page), empty until content is added.
        for (String cid : new String[]{"0", "1", "4", "5"}) {
            channel("cid:" + cid);
        }
    }

    public Channel channel(String key) {
        return channels.computeIfAbsent(key, k -> new Channel());
    }

    /** A module of the given type whose items carry these titles. */
    public static Map<String, Object> module(int type, String... titles) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", i + 1);
            item.put("title", titles[i]);
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        Map<String, Object> module = new LinkedHashMap<>();
        module.put("type", type);
        module.put("data", data);
        return module;
    }

    @Override
    public void register(StubServer server) {
        server.on("discover/index", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("head", new ArrayList<>());
            data.put("feed", new ArrayList<>(discover));
            return data;
        });
        server.on("column/forum", request -> columnPage(request, "forum"));
        server.on("column/forum-hot", request -> columnPage(request, "forum_hot"));
        server.on("column/topic", request -> columnPage(request, "topic"));
        server.on("channel/view", request -> {
            int channelId = request.intParam("channel_id", 0);
            String key = channelId > 0 ? "id:" + channelId : "cid:" + request.param("cid");
            Channel channel = channels.get(key);
            if (channel == null) {
                throw new StubServer.Refusal(1, "频道不存在");
            }
            int page = Math.max(1, request.intParam("page", 1));
            int from = Math.min(channel.feed.size(), (page - 1) * PAGE_SIZE);
            int to = Math.min(channel.feed.size(), from + PAGE_SIZE);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("top", new ArrayList<>());
            data.put("head", page == 1 ? new ArrayList<>(channel.head) : new ArrayList<>());
            data.put("feed", new ArrayList<>(channel.feed.subList(from, to)));
            data.put("cursors", String.valueOf(to));
            Map<String, Object> ext = new LinkedHashMap<>();
            ext.put("title", channel.title);
            ext.put("tabs", new ArrayList<>(channel.tabs));
            data.put("ext", ext);
            return data;
        });
    }
}
