// Stand-in for Minecraft's IntegratedServer joined by its in-memory ClientConnection: the singleplayer server, the client on it, and what passes between them.
package net.minecraft.client.main;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.impl.networking.PayloadSink;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Session {
    private static final Pattern SOUND_EVENT = Pattern.compile("^\\[(\\w+)\\] sound SoundEvent\\[(\\S+)\\] \\((\\w+)\\)(.*)$");
    private static final Pattern PARTICLE_EVENT = Pattern.compile("^\\[(\\w+)\\] particle (\\S+)(.*)$");

    final class_5455 registries;
    final MinecraftServer server = new MinecraftServer();
    final class_3218 world;
    final class_3222 player;
    final class_3244 handler;
    final class_310 client;
    final class_638 clientWorld;
    final class_746 clientPlayer;
    final class_634 clientHandler = new class_634();
    final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    /** Lines produced since the last {@link #flush()}. */
    private final List<String> out = new ArrayList<>();
    /** Server entity id -> the client's copy. */
    private final Map<Integer, class_1297> mirrors = new HashMap<>();
    private final class_2602 clientListener = new ClientListener();
    private int soundsSeen;
    private class_437 lastScreen;
    private class_243 lastTeleport;
    /** The client player's height when its movement last reached the server (the server's fall is taken from it). */
    private double syncedY;

    public Session(String name) throws java.io.IOException, java.net.URISyntaxException {
        registries = class_5455.withStaticRegistries(DamageTypeLoader.load());
        client = class_310.method_1551();
        class_5321<class_1937> overworld = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));
        world = new class_3218(server, overworld, registries);
        world.setFloor(-1, class_2246.field_10340.method_9564());
        server.addWorld(world);
        player = new class_3222(server, world, name);
        player.method_5808(0.5, 0.0, 0.5, 0.0F, 0.0F);
        player.method_24830(true);
        handler = new class_3244(server, player, packet -> client.method_18858(() -> applyPacket(packet)));
        world.method_8649(player);
        server.method_3760().addPlayer(player);

        clientWorld = new class_638(overworld, registries);
        clientWorld.setFloor(-1, class_2246.field_10340.method_9564());
        clientPlayer = new class_746(client, clientWorld, name);
        clientPlayer.method_5838(player.method_5628());
        clientPlayer.method_5826(player.method_5667());
        clientPlayer.method_5808(0.5, 0.0, 0.5, 0.0F, 0.0F);
        clientPlayer.method_24830(true);
        clientWorld.method_8649(clientPlayer);
        client.method_1481(clientWorld, clientPlayer);
        lastScreen = client.field_1755;

        PayloadSink.installServer((target, payload) -> {
            byte[] bytes = encode(PayloadTypeRegistry.playS2C(), payload);
            client.method_18858(() -> {
                class_8710 decoded = decode(PayloadTypeRegistry.playS2C(), bytes);
                out.add("[s2c] " + decoded.method_56479().comp_2242() + " " + decoded);
                ClientPlayNetworking.receive(client, decoded);
            });
        });
        PayloadSink.installClient(payload -> {
            byte[] bytes = encode(PayloadTypeRegistry.playC2S(), payload);
            server.execute(() -> {
                class_8710 decoded = decode(PayloadTypeRegistry.playC2S(), bytes);
                out.add("[c2s] " + decoded.method_56479().comp_2242() + " " + decoded);
                ServerPlayNetworking.receive(player, server, decoded);
            });
        });

        // The registry-access argument is passed as null here, whereas Fabric gives every command
        // registration callback a real registry access object.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.field_25419);
        HostCommands.register(dispatcher);

        clientHandler.setConnection(packet -> server.execute(() -> receiveOnServer(packet)));
        client.setNetworkHandler(clientHandler);

        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, payload -> ServerPlayNetworking.send(player, payload), server);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(clientHandler, ClientPlayNetworking::send, client);
        lastTeleport = handler.requestedTeleportPos();
        syncedY = player.method_23318();
    }

    private <T extends class_8710> byte[] encode(PayloadTypeRegistry<class_9129> types, class_8710 payload) {
        @SuppressWarnings("unchecked")
        class_9139<? super class_9129, class_8710> codec = (class_9139<? super class_9129, class_8710>) types.get(payload.method_56479());
        class_9129 buf = new class_9129(registries);
        buf.method_10812(payload.method_56479().comp_2242());
        codec.encode(buf, payload);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return bytes;
    }

    private class_8710 decode(PayloadTypeRegistry<class_9129> types, byte[] bytes) {
        class_9129 buf = new class_9129(Unpooled.wrappedBuffer(bytes), registries);
        class_2960 id = buf.method_10810();
        class_9139<? super class_9129, class_8710> codec = types.get(new class_8710.class_9154<>(id));
        if (codec == null) {
            throw new IllegalStateException("No codec for payload " + id);
        }
        class_8710 payload = codec.decode(buf);
        if (buf.readableBytes() > 0) {
            throw new IllegalStateException("Payload " + id + " left " + buf.readableBytes() + " bytes unread");
        }
        return payload;
    }

    /** The player's command source: operator level 4, feedback to chat. */
    public class_2168 source() {
        return new class_2168(player, 4, server, text -> out.add("[chat] " + text.getString()));
    }

    public void command(String line) {
        server.execute(() -> {
            try {
                dispatcher.execute(line, source());
            } catch (CommandSyntaxException e) {
                out.add("[chat] " + e.getMessage());
            }
        });
    }

    public void complete(String partial) {
        ParseResults<class_2168> parse = dispatcher.parse(partial, source());
        List<String> texts = new ArrayList<>();
        // Suggestions come straight from the server's dispatcher and are joined on the calling
        // thread here, while Minecraft's client requests command completions from the server with
        // a packet and gets them back in a reply packet.
        for (Suggestion suggestion : dispatcher.getCompletionSuggestions(parse).join().getList()) {
            texts.add(suggestion.getText());
        }
        out.add("[tab] " + partial + " -> " + String.join(", ", texts));
    }

    // ---- ticking ----

    public void tick() {
        server.method_3748(() -> true);
        world.method_18765(() -> true);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        syncToClient();

        client.method_1574();
        clientWorld.removeEntity(clientPlayer.method_5628());
        clientWorld.method_18116();
        clientWorld.method_8649(clientPlayer);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        syncToServer();
        collect();
    }

    /** What the server changed reaches the client: blocks, block entities, entities, the player's own state. */
    private void syncToClient() {
        for (class_2338 pos : new java.util.LinkedHashSet<>(world.drainBlockUpdates())) {
            class_2680 state = world.method_8320(pos);
            class_2586 blockEntity = world.method_8321(pos);
            class_2596<class_2602> packet = blockEntity == null ? null : blockEntity.method_38235();
            // Queued behind the payloads the server sent during the tick: the connection keeps the server's order.
            client.method_18858(() -> {
                clientWorld.method_8652(pos, state, 2);
                if (packet != null) {
                    packet.method_11054(clientListener);
                }
            });
        }
        clientWorld.drainBlockUpdates();
        // Server entities are copied directly into the client world here, with no spawn, movement
        // or tracked-data packets; in Minecraft the server's entity tracker sends those packets
        // over the connection and the client builds and updates its copies from them.
        for (class_1297 entity : world.getEntities()) {
            if (entity == player) {
                continue;
            }
            class_1297 mirror = mirrors.get(entity.method_5628());
            if (mirror == null) {
                mirror = entity.method_5864().method_5883(clientWorld);
                if (mirror == null) {
                    continue;
                }
                mirror.method_5838(entity.method_5628());
                mirror.method_5826(entity.method_5667());
                // As the spawn packet does: a projectile's copy gets its owner (ProjectileEntity.onSpawnPacket).
                if (entity instanceof class_1676 projectile && mirror instanceof class_1676 copy && projectile.method_24921() != null) {
                    copy.method_7432(clientWorld.method_8469(projectile.method_24921().method_5628()));
                }
                mirrors.put(entity.method_5628(), mirror);
                out.add(String.format("[entity] spawned %s id %d at %.2f %.2f %.2f", entity.method_5864().id(), entity.method_5628(),
                        entity.method_23317(), entity.method_23318(), entity.method_23321()));
                clientWorld.method_8649(mirror);
                mirror.method_18799(entity.method_18798());
            }
            mirror.method_5808(entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36454(), entity.method_36455());
            mirror.method_24830(entity.method_24828());
            if (entity.field_6007) {
                mirror.method_18799(entity.method_18798());
                entity.field_6007 = false;
            }
            copyTracked(entity, mirror);
        }
        for (Integer id : new ArrayList<>(mirrors.keySet())) {
            class_1297 entity = world.method_8469(id);
            if (entity == null) {
                client.method_5383(); // packets sent before the entity went (e.g. its death status) arrive first
                class_1297 mirror = mirrors.remove(id);
                clientWorld.method_2945(id, class_1297.class_5529.field_26999);
                out.add("[entity] removed " + mirror.method_5864().id() + " id " + id);
            }
        }
        // The player's own state: velocity when set by the server, teleports, data, inventory.
        if (player.field_6007) {
            clientPlayer.method_18799(player.method_18798());
            player.field_6007 = false;
        }
        if (handler.requestedTeleportPos() != lastTeleport) {
            lastTeleport = handler.requestedTeleportPos();
            clientPlayer.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
            clientPlayer.method_18799(player.method_18798());
            syncedY = player.method_23318();
        }
        copyTracked(player, clientPlayer);
        player.attributeInstances().forEach((attribute, instance) -> {
            if (instance.takeChanged()) {
                clientPlayer.method_5996(attribute).copyFrom(instance);
            }
        });
        class_1661 from = player.method_31548();
        class_1661 to = clientPlayer.method_31548();
        for (int slot = 0; slot < from.method_5439(); slot++) {
            class_1799 stack = from.method_5438(slot);
            if (!class_1799.method_7973(stack, to.method_5438(slot))) {
                to.method_5447(slot, stack.method_7972());
            }
        }
    }

    private static void copyTracked(class_1297 from, class_1297 to) {
        List<Map.Entry<Integer, Object>> changed = from.method_5841().method_12781();
        if (!changed.isEmpty()) {
            to.method_5841().applyChanges(changed);
        }
    }

    /** The client player's movement reaches the server. */
    private void syncToServer() {
        double dy = clientPlayer.method_23318() - syncedY;
        syncedY = clientPlayer.method_23318();
        player.method_5808(clientPlayer.method_23317(), clientPlayer.method_23318(), clientPlayer.method_23321(), clientPlayer.method_36454(), clientPlayer.method_36455());
        player.method_24830(clientPlayer.method_24828());
        player.handleFall(dy, clientPlayer.method_24828());
        player.method_5728(clientPlayer.method_5624());
        player.method_31548().field_7545 = clientPlayer.method_31548().field_7545;
    }

    /** Sounds, particles and screens the tick produced. */
    private void collect() {
        List<class_1113> played = client.method_1483().played;
        for (; soundsSeen < played.size(); soundsSeen++) {
            class_1113 sound = played.get(soundsSeen);
            class_3414 event = sound.getSound();
            out.add("[sound] " + (event == null ? "null" : event.method_14833()) + " " + sound.method_4774().method_14840()
                    + " (" + sound.getClass().getSimpleName() + ")");
        }
        for (class_1937 w : List.<class_1937>of(world, clientWorld)) {
            for (String event : w.drainEvents()) {
                Matcher sound = SOUND_EVENT.matcher(event);
                Matcher particle = PARTICLE_EVENT.matcher(event);
                if (sound.matches()) {
                    out.add("[sound] " + sound.group(2) + " " + class_3419.valueOf(sound.group(3)).method_14840() + " (" + sound.group(1) + sound.group(4) + ")");
                } else if (particle.matches()) {
                    out.add("[particle] " + particle.group(2) + " (" + particle.group(1) + particle.group(3) + ")");
                } else {
                    out.add("[event] " + event);
                }
            }
        }
        for (String chain : class_279.BUILT_AND_CLOSED) {
            out.add("[post] " + chain);
        }
        class_279.BUILT_AND_CLOSED.clear();
        if (client.field_1755 != lastScreen) {
            lastScreen = client.field_1755;
            out.add("[screen] " + (lastScreen == null ? "closed" : lastScreen.getClass().getName()));
        }
    }

    /**
     * The in-memory connection has no latency: what the client sent reaches the server and the server's
     * answer reaches the client before the next input.
     */
    public void settle() {
        for (int round = 0; round < 3; round++) {
            server.runTasks();
            syncToClient();
            client.method_5383();
            syncToServer();
        }
        collect();
    }

    void add(String line) {
        out.add(line);
    }

    public void flush() {
        for (String line : out) {
            System.out.println(line);
        }
        out.clear();
    }

    public void disconnect() {
        String before = quitState();
        int tickets = world.method_14178().getTicketCount();
        // Leaving here only fires the connection events and clears the payload sinks, unlike
        // Minecraft, whose disconnect also saves the player's data and removes the player from the
        // world and the player list.
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(clientHandler, client);
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(handler, server);
        PayloadSink.installClient(null);
        PayloadSink.installServer(null);
        // What leaving changed, as the player would find it on the next join.
        out.add("[quit] server " + player.playerName() + ": " + before + " -> " + quitState());
        out.add("[quit] chunk tickets " + tickets + " -> " + world.method_14178().getTicketCount());
        flush();
    }

    private String quitState() {
        class_1934 mode = player.currentGameMode();
        return "game mode " + (mode == null ? "null" : mode.method_8381());
    }

    // ---- the client's vanilla packets on the server ----

    /** The server's end of the connection: the packet goes to the play handler, as ServerPlayNetworkHandler would take it. */
    private void receiveOnServer(class_2596<?> packet) {
        out.add("[c2s] " + Input.describePacket(packet));
        @SuppressWarnings("unchecked")
        class_2596<class_2792> play = (class_2596<class_2792>) packet;
        play.method_11054(handler);
        if (packet instanceof class_2846 action) {
            digOnServer(action);
        }
    }

    /** ServerPlayerInteractionManager.processBlockBreakingAction, plainly: creative breaks on start, survival on a finished dig. */
    private void digOnServer(class_2846 action) {
        class_2338 pos = action.method_12362();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215() || player.method_21701(world, pos, player.currentGameMode())) {
            return;
        }
        if (action.method_12363() == class_2846.class_2847.field_12968 && !player.method_7337()) {
            state.method_26179(world, pos, player);
        }
        float hardness = state.method_26214(world, pos);
        // A survival break here needs only the finishing action and a non-negative hardness,
        // unlike Minecraft's interaction manager, which also checks the dig progress built up
        // since the start and the player's reach to the block.
        boolean breaks = switch (action.method_12363()) {
            case field_12968 -> player.method_7337() || hardness == 0.0F;
            case field_12973 -> !player.method_7337() && hardness >= 0.0F;
            default -> false;
        };
        if (breaks) {
            world.method_22352(pos, !player.method_7337());
        }
    }

    // ---- status ----

    public void status() {
        describe("client", clientPlayer, client.field_1761.method_2920());
        describe("server", player, player.currentGameMode());
        out.add("[status] crosshair " + Input.describeTarget(client.field_1765));
    }

    private void describe(String side, class_1657 p, class_1934 mode) {
        class_243 v = p.method_18798();
        out.add(String.format("[status] %s %s pos %.3f %.3f %.3f velocity %.3f %.3f %.3f yaw %.1f pitch %.1f onGround %s mode %s health %.1f slot %d sprinting %s",
                side, p.playerName(), p.method_23317(), p.method_23318(), p.method_23321(), v.field_1352, v.field_1351, v.field_1350,
                p.method_36454(), p.method_36455(), p.method_24828(), mode == null ? "null" : mode.method_8381(), p.method_6032(),
                p.method_31548().field_7545, p.method_5624()));
        class_1661 inventory = p.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (!stack.method_7960()) {
                out.add("[status] " + side + "   slot " + slot + ": " + class_7923.field_41178.method_10221(stack.method_7909()) + " x" + stack.method_7947()
                        + (stack.components().isEmpty() ? "" : " " + stack.components()));
            }
        }
        for (Field field : class_5134.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) || field.getType() != class_6880.class) {
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                class_6880<class_1320> attribute = (class_6880<class_1320>) field.get(null);
                class_1324 instance = p.method_5996(attribute);
                if (instance == null) {
                    continue;
                }
                StringBuilder line = new StringBuilder("[status] " + side + "   " + attribute.comp_349().method_26830() + " = " + instance.method_6194());
                for (class_1322 modifier : instance.method_6195()) {
                    line.append(" [").append(modifier.comp_2447()).append(" ").append(modifier.comp_2450()).append(" ").append(modifier.comp_2449()).append("]");
                }
                out.add(line.toString());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---- vanilla packets on the client ----

    private void applyPacket(class_2596<?> packet) {
        @SuppressWarnings("unchecked")
        class_2596<class_2602> play = (class_2596<class_2602>) packet;
        play.method_11054(clientListener);
    }

    /** The client's handling of the play packets the mod sends. */
    private class ClientListener implements class_2602 {
        @Override
        public void method_11079(class_2735 packet) {
            out.add("[s2c] select_slot " + packet.method_11803());
            clientPlayer.method_31548().field_7545 = packet.method_11803();
        }

        @Override
        public void method_11085(class_2668 packet) {
            out.add("[s2c] game_state " + packet.method_11491().id() + " " + packet.method_11492());
            if (packet.method_11491() == class_2668.field_25648) {
                class_1934 mode = class_1934.method_8384((int) packet.method_11492());
                client.field_1761.method_2907(mode);
                clientPlayer.setCurrentGameMode(mode);
            }
        }

        @Override
        public void method_11146(class_2767 packet) {
            class_3414 sound = packet.method_11894().comp_349();
            clientWorld.method_43128(null, packet.method_11890(), packet.method_11889(), packet.method_11893(), sound, packet.method_11888(),
                    packet.method_11891(), packet.method_11892());
        }

        @Override
        public void method_11094(class_2622 packet) {
            out.add("[s2c] block_entity " + packet.method_11293().method_10263() + " " + packet.method_11293().method_10264() + " "
                    + packet.method_11293().method_10260() + " " + packet.method_11290());
            class_2586 blockEntity = clientWorld.method_8321(packet.method_11293());
            if (blockEntity != null && Objects.equals(blockEntity.method_11017(), packet.method_11291())) {
                blockEntity.method_58690(packet.method_11290(), registries);
            }
        }

        @Override
        public void method_17587(class_3944 packet) {
            class_3929.open(packet.type(), client, packet.syncId(), packet.name());
        }
    }
}
