// Stand-in for AMap search SDK's com.amap.api.services.poisearch.PoiSearch. The real search is AMap's web
// service; this one searches a small POI file kept with the stand-ins: stubs/amap/pois.txt, read from the class
// path as /amap/pois.txt (the build copies data files of stubs/ into the classes). Each line of that file is
// "city<TAB>name<TAB>address" ('#' starts a comment line).
// A place matches when its name or address contains the keyword (case-insensitive) and, if the query names a
// city, its city starts with that name ("深圳" finds "深圳市"); the query's category is not used. At most pageSize
// places come back, in file order. searchPOIAsyn calls the listener back on the Android main looper (at once
// without one) with code 1000 (AMap's success code), or with a null result and 1900 (unknown error) when the
// file cannot be read.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

public class PoiSearch {
    static final String POI_FILE = "/amap/pois.txt";
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_UNKNOWN_ERROR = 1900;

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        PoiResult result;
        int code;
        try {
            result = new PoiResult(search(query));
            code = CODE_SUCCESS;
        } catch (IOException e) {
            result = null;
            code = CODE_UNKNOWN_ERROR;
        }
        PoiResult finalResult = result;
        int finalCode = code;
        OnPoiSearchListener l = listener;
        if (l != null) onMain(() -> l.onPoiSearched(finalResult, finalCode));
    }

    private static ArrayList<PoiItem> search(Query query) throws IOException {
        ArrayList<PoiItem> found = new ArrayList<>();
        String keyword = query.query == null ? "" : query.query.trim().toLowerCase(Locale.ROOT);
        String city = query.city == null ? "" : query.city.trim();
        InputStream in = PoiSearch.class.getResourceAsStream(POI_FILE);
        if (in == null) throw new IOException("POI file not on the class path: " + POI_FILE);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null && found.size() < query.pageSize) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                String[] fields = line.split("\t");
                if (fields.length < 3) continue;
                String poiCity = fields[0].trim();
                String name = fields[1].trim();
                String address = fields[2].trim();
                if (!city.isEmpty() && !poiCity.startsWith(city)) continue;
                if (!keyword.isEmpty() && !name.toLowerCase(Locale.ROOT).contains(keyword)
                        && !address.toLowerCase(Locale.ROOT).contains(keyword)) continue;
                found.add(new PoiItem(name, address, poiCity));
            }
        }
        return found;
    }

    private static void onMain(Runnable r) {
        boolean posted;
        try {
            posted = Main.post(r);
        } catch (Throwable e) {
            posted = false;
        }
        if (!posted) r.run();
    }

    /** Android access kept apart, so the search also runs where there is no main looper. */
    private static final class Main {
        static boolean post(Runnable r) {
            android.os.Looper looper = android.os.Looper.getMainLooper();
            return looper != null && new android.os.Handler(looper).post(r);
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;

        /** query: keyword; category: POI type (not used by the stand-in); city: city name, "" for all cities. */
        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
