package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's PoiSearch (a search service, not served; see README). searchInCity looks the
 * places up in the data file baidu-poi.tsv (stubs/data, on the class path; one place a line: name, address, city,
 * latitude, longitude, tab-separated): the places of the city whose name, address or city holds the keyword (all
 * of the city for an empty keyword), 10 a page. The answer comes later on the main looper, like the SDK's;
 * RESULT_NOT_FOUND when the page is empty.
 */
public class PoiSearch {

    private static final String DATA = "baidu-poi.tsv";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || option.city == null) {
            return false;
        }
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo place : places()) {
            if (place.city.equals(option.city) && (option.keyword == null || option.keyword.isEmpty()
                    || place.name.contains(option.keyword) || place.address.contains(option.keyword)
                    || place.city.contains(option.keyword))) {
                found.add(place);
            }
        }
        int from = Math.max(0, option.pageNum) * option.pageCapacity;
        final PoiResult result = new PoiResult();
        if (from < found.size()) {
            result.setAllPoi(new ArrayList<>(found.subList(from, Math.min(found.size(), from + option.pageCapacity))));
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static List<PoiInfo> places() {
        List<PoiInfo> places = new ArrayList<>();
        InputStream stream = PoiSearch.class.getClassLoader().getResourceAsStream(DATA);
        if (stream == null) {
            throw new IllegalStateException(DATA + " is not on the class path");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\t");
                if (line.startsWith("#") || fields.length < 5) {
                    continue;
                }
                PoiInfo place = new PoiInfo();
                place.name = fields[0];
                place.address = fields[1];
                place.city = fields[2];
                place.location = new LatLng(Double.parseDouble(fields[3]), Double.parseDouble(fields[4]));
                places.add(place);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA, e);
        }
        return places;
    }
}
