// Stand-in for thoughtbot expandable-recycler-view (not on Maven Central): a group/child position.
package com.thoughtbot.expandablerecyclerview.models;

public class ExpandableListPosition {
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    public int groupPos;
    public int childPos;
    public int flatListPos;
    public int type;

    public static ExpandableListPosition obtain(int type, int groupPos, int childPos, int flatListPos) {
        // Always new here; the library reuses pooled positions.
        ExpandableListPosition position = new ExpandableListPosition();
        position.type = type;
        position.groupPos = groupPos;
        position.childPos = childPos;
        position.flatListPos = flatListPos;
        return position;
    }
}
