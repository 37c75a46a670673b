// Stand-in for Brigadier's ParseResults: how far a command line matched the command tree.
package com.mojang.brigadier;

import com.mojang.brigadier.tree.CommandNode;

import java.util.List;
import java.util.Map;

public class ParseResults<S> {
    private final String input;
    private final S source;
    private final List<CommandNode<S>> path;
    private final List<Integer> starts;
    private final List<Map<String, Object>> arguments;
    private final int end;
    private final int cursor;
    private final String error;

    /**
     * path starts with the root; starts.get(i) is where path.get(i)'s token begins and
     * arguments.get(i) the arguments parsed up to and including it; end is where the last matched
     * token ends, cursor where parsing stopped, error null when the whole line matched.
     */
    ParseResults(String input, S source, List<CommandNode<S>> path, List<Integer> starts,
            List<Map<String, Object>> arguments, int end, int cursor, String error) {
        this.input = input;
        this.source = source;
        this.path = List.copyOf(path);
        this.starts = List.copyOf(starts);
        this.arguments = List.copyOf(arguments);
        this.end = end;
        this.cursor = cursor;
        this.error = error;
    }

    public String getInput() {
        return input;
    }

    public S getSource() {
        return source;
    }

    List<CommandNode<S>> getPath() {
        return path;
    }

    List<Integer> getStarts() {
        return starts;
    }

    List<Map<String, Object>> getArguments() {
        return arguments;
    }

    int getEnd() {
        return end;
    }

    int getCursor() {
        return cursor;
    }

    String getError() {
        return error;
    }
}
