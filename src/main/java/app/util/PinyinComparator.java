/*
 * Orders HashMap entries by the string form of their "pinyin" value and places entries whose value
 * is "#" after the others.
 */
package app.util;

import java.util.Comparator;
import java.util.HashMap;

public final class PinyinComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        HashMap firstItem = (HashMap) first;
        HashMap secondItem = (HashMap) second;
        if (String.valueOf(secondItem.get("pinyin")).equals("#")) {
            return Integer.valueOf(-1);
        }
        if (String.valueOf(firstItem.get("pinyin")).equals("#")) {
            return Integer.valueOf(1);
        }
        return String.valueOf(firstItem.get("pinyin")).compareTo(String.valueOf(secondItem.get("pinyin")));
    }
}
