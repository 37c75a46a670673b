// Stand-in for Brigadier's CommandDispatcher: holds the command tree, runs command lines and completes them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    /**
     * Matches the line against the tree, word by word, skipping nodes whose requirement the source
     * fails. A leading '/' is skipped but kept in the input, as the game's chat does.
     */
    public ParseResults<S> parse(String input, S source) {
        StringReader reader = new StringReader(input);
        // Brigadier's own parse does not skip a leading '/'; this one does, so "/tp" and "tp"
        // parse alike.
        if (reader.canRead() && reader.peek() == '/') {
            reader.skip();
        }
        Map<String, Object> arguments = new LinkedHashMap<>();
        List<CommandNode<S>> path = new ArrayList<>(List.of(root));
        List<Integer> starts = new ArrayList<>(List.of(reader.getCursor()));
        List<Map<String, Object>> argumentsAt = new ArrayList<>(List.of(Map.of()));
        CommandNode<S> node = root;
        int end = reader.getCursor();
        String error = null;
        while (reader.canRead()) {
            int start = reader.getCursor();
            CommandNode<S> next = match(node, reader, source, arguments);
            if (next == null) {
                reader.setCursor(start);
                error = node == root ? "Unknown command" : "Incorrect argument for command";
                break;
            }
            node = next;
            path.add(next);
            starts.add(start);
            argumentsAt.add(new LinkedHashMap<>(arguments));
            end = reader.getCursor();
            if (reader.canRead()) {
                reader.skip(); // the space after the token
            }
        }
        return new ParseResults<>(input, source, path, starts, argumentsAt, end, reader.getCursor(), error);
    }

    /** The first usable child that reads the next token, literals before arguments. */
    private CommandNode<S> match(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) {
        int start = reader.getCursor();
        // Brigadier tries every fitting child and keeps the best parse; this one keeps the first
        // child that reads.
        for (boolean literals : new boolean[] {true, false}) {
            for (CommandNode<S> child : node.getChildren()) {
                if ((child instanceof LiteralCommandNode) != literals || !child.canUse(source)) {
                    continue;
                }
                reader.setCursor(start);
                if (child.parse(reader, arguments)) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * This runs only the last node's command; Brigadier also follows redirects and forks.
     */
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getError() != null) {
            throw new CommandSyntaxException(parse.getError(), parse.getInput(), parse.getCursor());
        }
        List<CommandNode<S>> path = parse.getPath();
        Command<S> command = path.get(path.size() - 1).getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command", parse.getInput(), parse.getCursor());
        }
        Map<String, Object> arguments = parse.getArguments().get(path.size() - 1);
        return command.run(new CommandContext<>(parse.getSource(), parse.getInput(), arguments));
    }

    /**
     * Completions for the last, partial word of the line: literal children that start with it
     * and what argument children's suggestion providers offer, from usable nodes only.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        List<CommandNode<S>> path = parse.getPath();
        int parentIndex;
        int start;
        if (parse.getError() == null && path.size() > 1 && parse.getEnd() == parse.getInput().length()) {
            // The line ends inside the last matched word: complete that word.
            parentIndex = path.size() - 2;
            start = parse.getStarts().get(path.size() - 1);
        } else {
            // The line ends after a space, or at text that matched nothing.
            parentIndex = path.size() - 1;
            start = parse.getCursor();
        }
        CommandNode<S> parent = path.get(parentIndex);
        CommandContext<S> context = new CommandContext<>(parse.getSource(), parse.getInput(), parse.getArguments().get(parentIndex));
        List<Suggestions> all = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            if (!child.canUse(parse.getSource())) {
                continue;
            }
            try {
                all.add(child.listSuggestions(context, new SuggestionsBuilder(parse.getInput(), start)).join());
            } catch (CommandSyntaxException | RuntimeException e) {
                // a provider that fails offers nothing
            }
        }
        return CompletableFuture.completedFuture(Suggestions.merge(all));
    }
}
