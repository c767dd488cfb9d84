package app.util;

import java.util.Comparator;
import java.util.HashMap;

public final class PinyinComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        HashMap hashMap = (HashMap) obj;
        HashMap hashMap2 = (HashMap) obj2;
        // Entries whose pinyin is "#" sort after all others. Other entries compare by their pinyin
        // strings.
        if (String.valueOf(hashMap2.get("pinyin")).equals("#")) {
            return Integer.valueOf(-1);
        }
        if (String.valueOf(hashMap.get("pinyin")).equals("#")) {
            return Integer.valueOf(1);
        }
        return String.valueOf(hashMap.get("pinyin")).compareTo(String.valueOf(hashMap2.get("pinyin")));
    }
}
