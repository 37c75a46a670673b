// Stand-in for Brigadier's Suggestions: the completions offered for a partial command line.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Suggestions {
    private final List<Suggestion> list;

    /**
     * Brigadier's constructor keeps the list as given; this one drops duplicates and sorts, as
     * Brigadier's create does, and keeps no range.
     */
    public Suggestions(Collection<Suggestion> suggestions) {
        // Duplicates dropped, sorted case-insensitively as the game shows them.
        Map<String, Suggestion> unique = new LinkedHashMap<>();
        for (Suggestion suggestion : suggestions) {
            unique.putIfAbsent(suggestion.getStart() + ":" + suggestion.getText(), suggestion);
        }
        List<Suggestion> sorted = new ArrayList<>(unique.values());
        sorted.sort(Comparator.comparing(Suggestion::getText, String.CASE_INSENSITIVE_ORDER));
        this.list = List.copyOf(sorted);
    }

    public List<Suggestion> getList() {
        return list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public static Suggestions merge(Collection<Suggestions> all) {
        List<Suggestion> joined = new ArrayList<>();
        for (Suggestions suggestions : all) {
            joined.addAll(suggestions.getList());
        }
        return new Suggestions(joined);
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
