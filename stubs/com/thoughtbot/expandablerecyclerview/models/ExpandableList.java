// Stand-in for thoughtbot expandable-recycler-view (not on Maven Central): groups flattened into rows.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class ExpandableList {
    public List<? extends ExpandableGroup> groups;
    /**
     * Expanded state is kept per group object, compared by identity, unlike the library, which
     * keeps one flag per group index; here the state follows a group that moves in the list.
     */
    final Set<ExpandableGroup> expanded = Collections.newSetFromMap(new IdentityHashMap<>());

    public ExpandableList(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
    }

    public boolean isExpanded(ExpandableGroup group) {
        return expanded.contains(group);
    }

    public void setExpanded(ExpandableGroup group, boolean isExpanded) {
        if (isExpanded) {
            expanded.add(group);
        } else {
            expanded.remove(group);
        }
    }

    private int rowCount(int groupIndex) {
        ExpandableGroup group = groups.get(groupIndex);
        return isExpanded(group) ? group.getItemCount() + 1 : 1;
    }

    public int getVisibleItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += rowCount(i);
        }
        return count;
    }

    public ExpandableListPosition getUnflattenedPosition(int flatPos) {
        int adapted = flatPos;
        for (int i = 0; i < groups.size(); i++) {
            int rows = rowCount(i);
            if (adapted == 0) {
                return ExpandableListPosition.obtain(ExpandableListPosition.GROUP, i, -1, flatPos);
            } else if (adapted < rows) {
                return ExpandableListPosition.obtain(ExpandableListPosition.CHILD, i, adapted - 1, flatPos);
            }
            adapted -= rows;
        }
        throw new IndexOutOfBoundsException("no row at " + flatPos);
    }

    public int getFlattenedGroupIndex(ExpandableListPosition position) {
        int flat = 0;
        for (int i = 0; i < position.groupPos; i++) {
            flat += rowCount(i);
        }
        return flat;
    }

    public int getFlattenedChildIndex(ExpandableListPosition position) {
        return getFlattenedGroupIndex(position) + position.childPos + 1;
    }

    public ExpandableGroup getExpandableGroup(ExpandableListPosition position) {
        return groups.get(position.groupPos);
    }
}
