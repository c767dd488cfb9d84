// Stand-in for history.example, www.iconfont.cn and lab.magiconch.com: today's events, the icon search and the abbreviation look-up.
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Events by day (data/history.tsv), icons by name (data/icons.tsv) and abbreviations with their meanings (data/abbreviations.tsv). */
class LookupRoutes {
    static void addTo(StubServer server) {
        server.add("history.example/today.php", LookupRoutes::history);
        server.add("www.iconfont.cn/api/icon/search.json", LookupRoutes::icons);
        server.add("lab.magiconch.com/api/nbnhhsh/guess", LookupRoutes::guess);
    }

    /** [{name, time, img, gk}]: the events of the month and day asked for. */
    private static String history(Map<String, String> params) throws IOException {
        int month = StubServer.number(params, "month", 0);
        int date = StubServer.number(params, "day", 0);
        String day = String.format("%02d-%02d", month, date);
        List<Object> list = new ArrayList<>();
        for (String[] row : StubServer.table("history.tsv")) {
            if (row[0].equals(day)) {
                list.add(StubServer.map("name", row[2], "time", row[1] + "年" + month + "月" + date + "日",
                        "img", "https://media.example/history/" + row[1] + "-" + day + ".png", "gk", row[3]));
            }
        }
        return StubServer.json(list);
    }

    /** {"code":200,"data":{"icons":[{name, show_svg}], "count":N}}: the icons whose name holds q, paged by page and pageSize. */
    private static String icons(Map<String, String> params) throws IOException {
        List<Object> found = new ArrayList<>();
        for (String[] row : StubServer.table("icons.tsv")) {
            if (StubServer.matches(row[0], params.get("q"))) found.add(StubServer.map("name", row[0], "show_svg", row[1]));
        }
        int size = StubServer.number(params, "pageSize", 10);
        List<Object> page = StubServer.page(found, (StubServer.number(params, "page", 1) - 1) * size, size);
        return StubServer.json(StubServer.map("code", 200, "data", StubServer.map("icons", page, "count", found.size())));
    }

    /** [{name, trans}] for each run of letters and digits in text; an unknown one has no meanings. */
    private static String guess(Map<String, String> params) throws IOException {
        List<Object> list = new ArrayList<>();
        for (String word : params.getOrDefault("text", "").toLowerCase().split("[^a-z0-9]+")) {
            if (word.isEmpty()) continue;
            List<String> trans = new ArrayList<>();
            for (String[] row : StubServer.table("abbreviations.tsv")) {
                if (row[0].equals(word)) trans.addAll(Arrays.asList(row[1].split(",")));
            }
            list.add(StubServer.map("name", word, "trans", trans));
        }
        return StubServer.json(list);
    }
}
