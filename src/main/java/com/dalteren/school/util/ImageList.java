/*
 * Holds picked image paths with an empty-string placeholder kept last, so add inserts each path
 * just before it and the list can end in an add slot.
 */
package com.dalteren.school.util;

import java.util.ArrayList;
import java.util.List;

public class ImageList {

    private final List<String> list = new ArrayList<>();

    public ImageList() {
        list.add("");
    }

    public void add(String path) {
        list.add(list.size() - 1, path);
    }

    public void remove(int index) {
        list.remove(index);
    }

    public List<String> getImageList() {
        // With nine images the list has ten entries, and only the first nine are returned, which
        // drops the placeholder.
        if (list.size() > 9) {
            List<String> subList = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                subList.add(list.get(i));
            }
            return subList;
        }
        return list;
    }

    public int getImageCount() {
        int i = 0;
        for (String s : list) {
            if (!StringUtil.isEmpty(s)) {
                i++;
            }
        }
        return i;
    }
}
