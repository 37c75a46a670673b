// Stand-in for Minecraft's built-in commands (GiveCommand, SetBlockCommand, SummonCommand, TeleportCommand, GameModeCommand), in plain form.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import net.minecraft.*;

final class HostCommands {
    private HostCommands() {
    }

    /** A word up to the next space (ids such as minecraft:stone). */
    private static final ArgumentType<String> WORD = reader -> {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') {
            reader.skip();
        }
        if (reader.getCursor() == start) {
            throw new CommandSyntaxException("Expected a word", reader.getString(), start);
        }
        return reader.getString().substring(start, reader.getCursor());
    };

    private static final ArgumentType<Double> NUMBER = reader -> {
        int start = reader.getCursor();
        String word = WORD.parse(reader);
        try {
            return Double.parseDouble(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected a number", reader.getString(), start);
        }
    };

    private static final ArgumentType<Integer> INTEGER = reader -> {
        int start = reader.getCursor();
        String word = WORD.parse(reader);
        try {
            return Integer.parseInt(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected an integer", reader.getString(), start);
        }
    };

    private static SuggestionProvider<class_2168> ids(class_2378<?> registry) {
        return (context, builder) -> {
            String typed = builder.getRemaining();
            for (class_2960 id : registry.method_10235()) {
                if (id.toString().startsWith(typed) || id.method_12832().startsWith(typed)) {
                    builder.suggest(id.toString());
                }
            }
            return builder.buildFuture();
        };
    }

    private static RequiredArgumentBuilder<class_2168, Double> number(String name) {
        return class_2170.method_9244(name, NUMBER);
    }

    private static double num(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, Double.class);
    }

    private static String str(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, String.class);
    }

    private static void fail(CommandContext<class_2168> context, String message) throws CommandSyntaxException {
        throw new CommandSyntaxException(message, context.getInput(), 0);
    }

    static void register(CommandDispatcher<class_2168> dispatcher) {
        // The target is a plain word, not an entity selector as in the game's /give, so at most
        // one player is reached. The item id takes no components, and the count has no range
        // check, where the game's count must be at least 1.
        dispatcher.register(class_2170.method_9247("give").requires(s -> s.method_9259(2))
                .then(class_2170.method_9244("player", WORD)
                        .then(class_2170.method_9244("item", WORD).suggests(ids(class_7923.field_41178))
                                .executes(c -> give(c, 1))
                                .then(class_2170.method_9244("count", INTEGER)
                                        .executes(c -> give(c, c.getArgument("count", Integer.class)))))));
        // Only plain numbers are accepted. The game's ~ and ^ coordinates, block properties and
        // the replace, destroy and keep modes are not.
        dispatcher.register(class_2170.method_9247("setblock").requires(s -> s.method_9259(2))
                .then(number("x").then(number("y").then(number("z")
                        .then(class_2170.method_9244("block", WORD).suggests(ids(class_7923.field_41175))
                                .executes(HostCommands::setblock))))));
        // The position is required here. The game's /summon defaults it to the source's position
        // and also takes entity data.
        dispatcher.register(class_2170.method_9247("summon").requires(s -> s.method_9259(2))
                .then(class_2170.method_9244("entity", WORD).suggests(ids(class_7923.field_41177))
                        .then(number("x").then(number("y").then(number("z")
                                .executes(HostCommands::summon))))));
        // This only moves the command's own player to absolute coordinates. The game's /tp also
        // takes entity targets and relative coordinates.
        dispatcher.register(class_2170.method_9247("tp").requires(s -> s.method_9259(2))
                .then(number("x").then(number("y").then(number("z")
                        .executes(c -> tp(c, c.getSource().method_9228().method_36454(), c.getSource().method_9228().method_36455()))
                        .then(number("yaw").then(number("pitch")
                                .executes(c -> tp(c, (float) num(c, "yaw"), (float) num(c, "pitch")))))))));
        // The game's /gamemode also takes optional target players. Here each mode applies only to
        // the command's own player.
        var gamemode = class_2170.method_9247("gamemode").requires(s -> s.method_9259(2));
        for (class_1934 mode : class_1934.values()) {
            gamemode.then(class_2170.method_9247(mode.method_8381()).executes(c -> {
                class_3222 player = c.getSource().method_44023();
                if (player == null) {
                    fail(c, "A player is required");
                }
                player.method_7336(mode);
                c.getSource().method_9226(() -> class_2561.method_43470("Set own game mode to " + mode.method_8381()), true);
                return 1;
            }));
        }
        dispatcher.register(gamemode);
    }

    private static int give(CommandContext<class_2168> c, int count) throws CommandSyntaxException {
        String name = str(c, "player");
        // Here @p is always the command's own player. In the game it picks the player nearest the
        // source's position.
        class_3222 player = name.equals("@s") || name.equals("@p") ? c.getSource().method_44023()
                : c.getSource().method_9211().method_3760().method_14566(name);
        if (player == null) {
            fail(c, "No player was found");
        }
        class_2960 id = class_2960.method_60654(str(c, "item"));
        if (!class_7923.field_41178.method_10250(id)) {
            fail(c, "Unknown item '" + id + "'");
        }
        class_1792 item = class_7923.field_41178.method_10223(id);
        // The game splits a count above the item's stack size into several stacks. Here the whole
        // count goes into one stack.
        class_1799 stack = new class_1799(item, count);
        player.method_31548().method_7394(stack);
        c.getSource().method_9226(() -> class_2561.method_43470("Gave " + count + " [" + id + "] to " + player.playerName()), true);
        return 1;
    }

    private static int setblock(CommandContext<class_2168> c) throws CommandSyntaxException {
        class_2960 id = class_2960.method_60654(str(c, "block"));
        if (!class_7923.field_41175.method_10250(id)) {
            fail(c, "Unknown block '" + id + "'");
        }
        class_2338 pos = class_2338.method_49637(num(c, "x"), num(c, "y"), num(c, "z"));
        class_3218 world = c.getSource().method_9225();
        if (!world.method_8501(pos, class_7923.field_41175.method_10223(id).method_9564())) {
            fail(c, "Could not set the block");
        }
        c.getSource().method_9226(() -> class_2561.method_43470("Changed the block at " + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260()), true);
        return 1;
    }

    private static int summon(CommandContext<class_2168> c) throws CommandSyntaxException {
        class_2960 id = class_2960.method_60654(str(c, "entity"));
        if (!class_7923.field_41177.method_10250(id)) {
            fail(c, "Unknown entity '" + id + "'");
        }
        class_3218 world = c.getSource().method_9225();
        class_1297 entity = class_7923.field_41177.method_10223(id).method_5883(world);
        if (entity == null) {
            fail(c, "Unable to summon entity");
        }
        entity.method_5808(num(c, "x"), num(c, "y"), num(c, "z"), entity.method_36454(), entity.method_36455());
        world.method_8649(entity);
        c.getSource().method_9226(() -> class_2561.method_43470("Summoned new " + id + " (id " + entity.method_5628() + ")"), true);
        return 1;
    }

    private static int tp(CommandContext<class_2168> c, float yaw, float pitch) throws CommandSyntaxException {
        class_3222 player = c.getSource().method_44023();
        if (player == null) {
            fail(c, "A player is required");
        }
        player.field_13987.method_14363(num(c, "x"), num(c, "y"), num(c, "z"), yaw, pitch);
        c.getSource().method_9226(() -> class_2561.method_43470(String.format("Teleported %s to %.2f, %.2f, %.2f", player.playerName(),
                player.method_23317(), player.method_23318(), player.method_23321())), true);
        return 1;
    }
}
