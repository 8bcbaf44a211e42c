/*
 * Value object carrying the id of a list to navigate to; equality, hash and text form all depend
 * on that one int, so two events for the same id compare equal.
 */
package com.garbenia.scanner.features.lists.ui.list;

public final class NavigateToNewList {
    public final int listId;

    public NavigateToNewList(int i) {
        this.listId = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToNewList)) {
            return false;
        }
        if (this.listId != ((NavigateToNewList) obj).listId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.listId);
    }

    public final String toString() {
        // For listId 42 the result is NavigateToNewList(listId=42).
        StringBuilder sb = new StringBuilder("NavigateToNewList(listId=");
        return sb.append(this.listId).append(")").toString();
    }
}
