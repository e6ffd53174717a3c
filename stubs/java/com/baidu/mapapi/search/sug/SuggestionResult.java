package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for the Baidu map SDK's SuggestionResult (not served; see README): a listener parameter type; the app
 * starts no suggestion search, so this stand-in never produces one.
 */
public class SuggestionResult extends SearchResult {

    private List<SuggestionInfo> suggestions;

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    /** One suggested place. */
    public static class SuggestionInfo {
    }
}
