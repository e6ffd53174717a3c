/*
 * Converts between a list of strings and a comma-separated string. Each direction handles empty
 * input differently: one returns an empty string, the other returns null.
 */
package com.milelio.qqks.utils.maputil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class ListUtil {
    public static String convertListToString(List<String> item) {
        StringBuffer sb = new StringBuffer();
        // A null or empty list yields "". For example, [a, b] becomes 'a','b'. Elements are not
        // escaped, so an embedded quote or comma passes through unchanged.
        if (CollectionUtils.isNotEmpty(item)) {
            for (int i = 0; i < item.size(); i++) {
                if (i == 0) {
                    sb.append("'");
                    sb.append(item.get(i));
                    sb.append("'");
                } else {
                    sb.append(",");
                    sb.append("'");
                    sb.append(item.get(i));
                    sb.append("'");
                }
            }
        }
        return sb.toString();
    }

    public static List<String> converStringToList(String item) {
        List<String> list = null;
        // Null, empty or whitespace-only input returns null rather than an empty list.
        if (!StringUtils.isNotBlank(item)) {
            return list;
        }
        item = item.trim();
        // Quotes are not stripped, so "'a','b'" parses to 'a' and 'b' with their quotes kept.
        String[] split = item.split(",");
        if ((split != null) && (split.length > 0)) {
            list = new ArrayList<>();
            for(String str : split){
                if (StringUtils.isNotBlank(str)) {
                    list.add(str.trim());
                }
            }
            if(list.size()>0){
                return list;
            }
        }
        // Reached when every part is blank, for example " , , ". Callers then get null, never an
        // empty list.
        return null;
    }
}
