// Stand-in for music.example, music-api.example, music-proxy.example, music.fy6b.com, search.kuwo.cn and m.kuwo.cn (the music search).
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The three song searches and their play addresses over data/songs.tsv (id, name, artists, album). */
class MusicRoutes {
    static void addTo(StubServer server) {
        server.add("search.kuwo.cn/r.s", MusicRoutes::kuwo);
        server.add("music-proxy.example/rid/", params -> song(params.get("rid")) == null ? null : address(params.get("rid")));
        server.add("m.kuwo.cn/newh5/singles/songinfoandlrc", MusicRoutes::songInfo);
        server.add("music.fy6b.com/", MusicRoutes::fy6b);
        server.add("music.example/index/music", params -> song(params.get("id")) == null ? null : StubServer.json(StubServer.map("music", address(params.get("id")))));
        server.add("music-api.example/search", MusicRoutes::search);
    }

    private static String address(String id) {
        return "https://media.example/music/" + id + ".mp3";
    }

    private static List<String[]> songs(String keyword) throws IOException {
        List<String[]> songs = new ArrayList<>();
        for (String[] row : StubServer.table("songs.tsv")) {
            if (StubServer.matches(row[1] + " " + row[2], keyword)) songs.add(row);
        }
        return songs;
    }

    private static String[] song(String id) throws IOException {
        for (String[] row : StubServer.table("songs.tsv")) {
            if (row[0].equals(id)) return row;
        }
        return null;
    }

    /** The song info keys (id, songName, artist, pic). */
    private static Map<String, Object> info(String[] row) {
        return StubServer.map("id", row[0], "songName", row[1], "artist", row[2].replace("/", "&"), "pic", "https://media.example/cover/" + row[0] + ".png");
    }

    /** {"abslist":[...]}, page pn (from 0) of rn songs. */
    private static String kuwo(Map<String, String> params) throws IOException {
        int size = StubServer.number(params, "rn", 30);
        List<Object> list = new ArrayList<>();
        for (String[] row : StubServer.page(songs(params.get("all")), StubServer.number(params, "pn", 0) * size, size)) {
            list.add(StubServer.map("SONGNAME", row[1], "ARTIST", row[2].replace("/", "&"), "ALBUM", row[3], "MUSICRID", "MUSIC_" + row[0]));
        }
        return StubServer.json(StubServer.map("abslist", list));
    }

    private static String songInfo(Map<String, String> params) throws IOException {
        String[] row = song(params.get("musicId"));
        return row == null ? null : StubServer.json(StubServer.map("data", StubServer.map("songinfo", info(row))));
    }

    /** [{id,name,artist:[..],pic_url}], page (from 1) of limit songs. */
    private static String fy6b(Map<String, String> params) throws IOException {
        int size = StubServer.number(params, "limit", 50);
        List<Object> list = new ArrayList<>();
        for (String[] row : StubServer.page(songs(params.get("keyword")), (StubServer.number(params, "page", 1) - 1) * size, size)) {
            list.add(StubServer.map("id", Integer.valueOf(row[0]), "name", row[1], "artist", Arrays.asList(row[2].split("/")), "pic_url", "https://media.example/cover/" + row[0] + ".png"));
        }
        return StubServer.json(list);
    }

    /** {"result":{"songs":[{id,name,artists:[{name}]}]}}, limit songs from offset on. */
    private static String search(Map<String, String> params) throws IOException {
        List<Object> list = new ArrayList<>();
        for (String[] row : StubServer.page(songs(params.get("keywords")), StubServer.number(params, "offset", 0), StubServer.number(params, "limit", 30))) {
            List<Object> artists = new ArrayList<>();
            for (String artist : row[2].split("/")) artists.add(StubServer.map("name", artist));
            list.add(StubServer.map("id", Integer.valueOf(row[0]), "name", row[1], "artists", artists));
        }
        return StubServer.json(StubServer.map("result", StubServer.map("songs", list)));
    }
}
