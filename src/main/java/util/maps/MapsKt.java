/*
 * Builds maps from Kotlin Pair values or from another map. hashMapOf returns an unordered HashMap,
 * while mapOf and pairsToMap keep insertion order in a LinkedHashMap. Given no pairs, mapOf and
 * pairsToMap both return p.c instead of building a map. pairsToMap returns a singleton map for
 * exactly one pair, and copyOrSingletonMap applies the same size split to an existing map, passing
 * the one-entry case to av0.q.
 */
package util.maps;

import com.google.android.gms.internal.ads.av0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import util.maps.p;

public class MapsKt extends av0 {
    public static final HashMap hashMapOf(Pair... pairArr) {
        HashMap hashMap = new HashMap(av0.i(pairArr.length));
        for (Pair pair : pairArr) {
            // A later pair with an equal key overwrites the earlier value, so the last duplicate
            // wins.
            hashMap.put(pair.getFirst(), pair.getSecond());
        }
        return hashMap;
    }

    public static final Map mapOf(Pair... pairArr) {
        // Zero pairs return p.c without building a map.
        if (pairArr.length <= 0) {
            return p.c;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(av0.i(pairArr.length));
        for (Pair pair : pairArr) {
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return linkedHashMap;
    }

    public static final Map pairsToMap(ArrayList arrayList) {
        Map emptyMap = p.c;
        int size = arrayList.size();
        // For example, size 0 gives p.c, size 1 gives a singleton map, and size 3 gives a
        // LinkedHashMap filled in list order.
        if (size != 0) {
            if (size != 1) {
                LinkedHashMap linkedHashMap = new LinkedHashMap(av0.i(arrayList.size()));
                putPairs(arrayList, linkedHashMap);
                return linkedHashMap;
            }
            Pair pair = (Pair) arrayList.get(0);
            Intrinsics.checkNotNullParameter(pair, "pair");
            // Collections.singletonMap is read-only, so the one-entry result rejects put and
            // remove.
            Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
            Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(pair.first, pair.second)");
            return singletonMap;
        }
        return emptyMap;
    }

    public static final Map copyOrSingletonMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        int size = map.size();
        if (size != 0) {
            // Two or more entries are copied into a new LinkedHashMap in the source map's
            // iteration order.
            return size != 1 ? toLinkedMap(map) : av0.q(map);
        }
        return p.c;
    }

    public static final void putPairs(ArrayList arrayList, LinkedHashMap linkedHashMap) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
    }

    public static final LinkedHashMap toLinkedMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // This is a new map, so changes to it do not affect the source map.
        return new LinkedHashMap(map);
    }
}
