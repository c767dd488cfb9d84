// Stand-in for so.picasso.adesk.com, service.picasso.adesk.com, service.aibizhi.adesk.com and www.dbbqb.com (wallpapers and stickers).
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Wallpaper search and categories (data/wallpapers.tsv, categories.tsv) and sticker search (stickers.tsv). */
class ImageRoutes {
    static void addTo(StubServer server) {
        server.add("so.picasso.adesk.com/v1/search/wallpaper/resource/*", params -> search(params, "wallpaper"));
        server.add("so.picasso.adesk.com/v1/search/vertical/resource/*", params -> search(params, "vertical"));
        server.add("service.picasso.adesk.com/v1/vertical/category", ImageRoutes::categories);
        server.add("service.picasso.adesk.com/v1/vertical/category/*", params -> category(params, "vertical"));
        server.add("service.aibizhi.adesk.com/v1/wallpaper/category/*", params -> category(params, "wallpaper"));
        server.add("www.dbbqb.com/api/search/json", ImageRoutes::stickers);
    }

    /** The pictures of one kind whose tags hold the keyword, the last part of the path. */
    private static String search(Map<String, String> params, String kind) throws IOException {
        return pictures(params, kind, row -> StubServer.matches(row[3], params.get("*")));
    }

    /** The pictures of one kind in the category of the path "{id}/{kind}". */
    private static String category(Map<String, String> params, String kind) throws IOException {
        String[] path = params.get("*").split("/");
        if (path.length != 2 || !path[1].equals(kind)) return null;
        return pictures(params, kind, row -> row[2].equals(path[0]));
    }

    /** {"res":{kind:[...]}}, newest first (or hottest with order=hot), paged by skip and limit. */
    private static String pictures(Map<String, String> params, String kind, Predicate<String[]> filter) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String[] row : StubServer.table("wallpapers.tsv")) {
            if (row[1].equals(kind) && filter.test(row)) rows.add(row);
        }
        if ("hot".equals(params.get("order"))) {
            rows.sort((a, b) -> Integer.parseInt(b[5]) - Integer.parseInt(a[5]));
        } else {
            rows.sort((a, b) -> b[4].compareTo(a[4]));
        }
        List<Object> list = new ArrayList<>();
        for (String[] row : StubServer.page(rows, StubServer.number(params, "skip", 0), StubServer.number(params, "limit", 30))) {
            String img = "https://media.example/wallpaper/" + row[0] + ".png?sign=" + row[0];
            list.add(StubServer.map("id", row[0], "img", img, "thumb", img + "&size=thumb", "tag", Arrays.asList(row[3].split(","))));
        }
        return StubServer.json(StubServer.map("res", StubServer.map(kind, list)));
    }

    private static String categories(Map<String, String> params) throws IOException {
        List<Object> list = new ArrayList<>();
        for (String[] row : StubServer.table("categories.tsv")) {
            list.add(StubServer.map("id", row[0], "name", row[1], "cover", "https://media.example/category/" + row[0] + ".png"));
        }
        return StubServer.json(StubServer.map("res", StubServer.map("category", list)));
    }

    /** [{path,width,height}] of the stickers tagged with w, 100 from start on. */
    private static String stickers(Map<String, String> params) throws IOException {
        List<Object> list = new ArrayList<>();
        for (String[] row : StubServer.table("stickers.tsv")) {
            if (StubServer.matches(row[3], params.get("w"))) {
                list.add(StubServer.map("path", row[0], "width", Integer.valueOf(row[1]), "height", Integer.valueOf(row[2])));
            }
        }
        return StubServer.json(StubServer.page(list, StubServer.number(params, "start", 0), 100));
    }
}
