// Stand-in for Minecraft's Keyboard and Mouse handlers (and a player looking at the screen): console inputs become key presses, mouse turns, scrolls, clicks and typed characters.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.*;

final class Input {
    private final Session session;
    /** Keys a tap holds down for one tick, released after the tick that read them. */
    private final List<class_304> releaseAfterTick = new ArrayList<>();

    Input(Session session) {
        this.session = session;
    }

    private class_310 client() {
        return session.client;
    }

    private class_315 options() {
        return session.client.field_1690;
    }

    /** Handles an input line; false when it is not one of these inputs. */
    boolean handle(String line) {
        String[] words = line.split("\\s+");
        String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).strip() : "";
        switch (words[0]) {
            case "look" -> look(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
            case "move" -> move(words[1], words.length > 2 ? words[2] : "1");
            case "jump" -> tap(options().field_1903);
            case "sneak" -> hold(options().field_1832, onOff(words));
            case "sprint" -> hold(options().field_1867, onOff(words));
            case "use" -> mouseButton(options().field_1904, words);
            case "attack" -> mouseButton(options().field_1886, words);
            case "key" -> key(rest);
            case "scroll" -> scroll(Double.parseDouble(words[1]));
            case "screen" -> screen();
            case "click" -> click(rest);
            case "type" -> type(rest);
            case "close" -> close();
            case "frame" -> frame(words.length > 1 ? Float.parseFloat(words[1]) : 0.0f);
            case "options" -> {
                if (!rest.equals("sound")) {
                    return false;
                }
                // OptionsScreen's "Music & Sounds..." button.
                client().method_1507(new class_443(client().field_1755, options()));
            }
            case "slide" -> slide(rest);
            default -> {
                return false;
            }
        }
        return true;
    }

    /** Releases the keys tapped for the tick that just ran. */
    void afterTick() {
        for (class_304 key : releaseAfterTick) {
            class_304.method_1416(key.boundKey(), false);
        }
        releaseAfterTick.clear();
    }

    private static boolean onOff(String[] words) {
        if (words.length < 2 || !(words[1].equals("on") || words[1].equals("off"))) {
            throw new IllegalArgumentException("expected on or off");
        }
        return words[1].equals("on");
    }

    // ---- keys and mouse ----

    /** A key going down: Keyboard.onKey gives it to the open screen, else to the bindings on that key. */
    private void press(class_304 key) {
        class_437 screen = client().field_1755;
        if (screen != null && key.boundKey().method_1442() == class_3675.class_307.field_1668) {
            // The scancode and modifiers are always 0 here. The game's Keyboard passes the key's
            // real scancode and the modifier keys held down.
            screen.method_25404(key.boundKey().method_1444(), 0, 0);
            return;
        }
        class_304.method_1416(key.boundKey(), true);
        class_304.method_1420(key.boundKey());
    }

    private void tap(class_304 key) {
        press(key);
        releaseAfterTick.add(key);
    }

    private void hold(class_304 key, boolean down) {
        if (down) {
            press(key);
        } else {
            class_304.method_1416(key.boundKey(), false);
        }
    }

    /** use / attack: a click (down for one tick), "hold" keeps the button down, "release" lets it up. */
    private void mouseButton(class_304 key, String[] words) {
        String mode = words.length > 1 ? words[1] : "";
        switch (mode) {
            case "" -> tap(key);
            case "hold" -> hold(key, true);
            case "release" -> hold(key, false);
            default -> throw new IllegalArgumentException("expected hold or release");
        }
    }

    private void key(String name) {
        if (name.equalsIgnoreCase("f3+b")) {
            // Keyboard.processF3 (B): the entity hitboxes shown or hidden, told in chat.
            class_898 dispatcher = client().method_1561();
            dispatcher.method_3955(!dispatcher.method_3958());
            session.add("[chat] [Debug]: Hitboxes: " + (dispatcher.method_3958() ? "shown" : "hidden"));
            return;
        }
        if (name.equalsIgnoreCase("f3+t")) {
            // Keyboard.processF3 (T): the resources reloaded, told in chat.
            session.add("[chat] [Debug]: Reloading resource packs");
            client().reloadResources();
            return;
        }
        class_315 options = options();
        class_304 key = switch (name) {
            case "1", "2", "3", "4", "5", "6", "7", "8", "9" -> options.field_1852[Integer.parseInt(name) - 1];
            case "swap" -> options.field_1831;
            case "drop" -> options.field_1869;
            case "inventory" -> options.field_1822;
            case "jump" -> options.field_1903;
            case "sneak" -> options.field_1832;
            case "sprint" -> options.field_1867;
            default -> class_304.byId(name);
        };
        if (key == null) {
            session.add("[input] no key " + name);
            return;
        }
        tap(key);
    }

    /** Mouse.onMouseScroll: the open screen, else the hotbar. */
    private void scroll(double amount) {
        class_437 screen = client().field_1755;
        // With a screen open, the scroll is dropped and does nothing. The game's Mouse handler
        // passes it to the screen's mouseScrolled instead.
        if (screen != null) {
            return;
        }
        if (client().field_1724 != null && !client().field_1724.method_7325()) {
            client().field_1724.method_31548().method_7373(amount);
        }
    }

    /** Mouse.changeLookDirection, set straight to the given angles (pitch kept within -90..90). */
    private void look(float yaw, float pitch) {
        class_746 player = client().field_1724;
        player.method_36456(yaw);
        player.method_36457(Math.max(-90.0F, Math.min(90.0F, pitch)));
    }

    /** The movement key held for that many ticks (the last one is the tick after the input), or "hold" until "release". */
    private void move(String direction, String ticks) {
        class_315 options = options();
        class_304 key = switch (direction) {
            case "forward" -> options.field_1894;
            case "back" -> options.field_1881;
            case "left" -> options.field_1913;
            case "right" -> options.field_1849;
            default -> throw new IllegalArgumentException("expected forward, back, left or right");
        };
        if (ticks.equals("hold") || ticks.equals("release")) {
            hold(key, ticks.equals("hold"));
            return;
        }
        press(key);
        for (int i = 1; i < Integer.parseInt(ticks); i++) {
            session.tick();
        }
        releaseAfterTick.add(key);
    }

    // ---- screens ----

    private static String kind(class_364 child) {
        if (child instanceof class_5676<?>) {
            return "cycling button";
        } else if (child instanceof class_4185) {
            return "button";
        } else if (child instanceof class_342) {
            return "text field";
        }
        return child.getClass().getSimpleName();
    }

    private static String label(class_364 child) {
        return child instanceof class_339 widget && widget.method_25369() != null ? widget.method_25369().getString() : "";
    }

    /** The translation key of the widget's message, or null for a literal or no message. */
    private static String labelKey(class_364 child) {
        return child instanceof class_339 widget && widget.method_25369() instanceof class_5250 text ? text.getTranslationKey() : null;
    }

    /** The label as shown, with its translation key when that differs. */
    private static String shownLabel(class_364 child) {
        String key = labelKey(child);
        return "'" + label(child) + "'" + (key != null && !key.equals(label(child)) ? " (" + key + ")" : "");
    }

    private static boolean labelled(class_364 child, String name, boolean ignoreCase) {
        String key = labelKey(child);
        return ignoreCase ? label(child).equalsIgnoreCase(name) || (key != null && key.equalsIgnoreCase(name))
                : label(child).equals(name) || name.equals(key);
    }

    private void screen() {
        class_437 screen = client().field_1755;
        if (screen == null) {
            session.add("[screen] none");
            return;
        }
        session.add("[screen] " + screen.getClass().getName() + " '" + screen.method_25440().getString() + "'");
        List<? extends class_364> children = screen.method_25396();
        for (int i = 0; i < children.size(); i++) {
            class_364 child = children.get(i);
            StringBuilder line = new StringBuilder("[widget] #" + i + " " + kind(child) + " " + shownLabel(child));
            if (child instanceof class_342 field) {
                line.append(" text '").append(field.method_1882()).append("'");
            }
            if (child instanceof class_339 widget) {
                line.append(" visible ").append(widget.field_22764).append(" active ").append(widget.field_22763);
            }
            if (child == screen.method_25399()) {
                line.append(" focused");
            }
            session.add(line.toString());
        }
        if (screen instanceof class_443 sounds) {
            for (class_7172<?> option : sounds.shownOptions()) {
                session.add("[widget] slider '" + option.key() + "' " + option.getDisplayText().getString() + " value " + option.method_41753());
            }
        }
        if (screen instanceof class_481 creative) {
            for (class_1761 tab : creative.tabs()) {
                session.add("[tab] '" + tab.method_7737().getString() + "' icon " + class_7923.field_41178.method_10221(tab.method_7747().method_7909())
                        + (tab == creative.selectedTab() ? " selected" : ""));
            }
            for (class_1799 stack : creative.shownStacks()) {
                session.add("[item] " + class_7923.field_41178.method_10221(stack.method_7909()));
            }
        }
        class_332 context = new class_332(client(), client().method_22940().method_23000());
        screen.method_25394(context, 0, 0, 0.0F);
        for (class_332.Draw draw : context.draws) {
            if (draw.kind().startsWith("text+") || draw.kind().equals("text")) {
                session.add("[drawn] " + draw);
            }
        }
    }

    /** A widget by "#n" (child index) or by its label; exact match first, then ignoring case. */
    private class_364 find(String name, Class<?> type) {
        class_437 screen = client().field_1755;
        if (screen == null) {
            return null;
        }
        List<? extends class_364> children = screen.method_25396();
        if (name.matches("#\\d+")) {
            int index = Integer.parseInt(name.substring(1));
            return index < children.size() && type.isInstance(children.get(index)) ? children.get(index) : null;
        }
        // Shown widgets first, so a label used by a hidden widget too finds the one on screen.
        for (boolean shownOnly : new boolean[] {true, false}) {
            for (boolean ignoreCase : new boolean[] {false, true}) {
                for (class_364 child : children) {
                    boolean shown = !(child instanceof class_339 widget) || widget.field_22764;
                    if (type.isInstance(child) && (shown || !shownOnly) && labelled(child, name, ignoreCase)) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    /** A left click in the middle of the button, through the screen's mouseClicked; in the creative inventory, an item by id. */
    private void click(String name) {
        if (client().field_1755 instanceof class_481 creative) {
            for (class_1799 stack : creative.shownStacks()) {
                if (class_7923.field_41178.method_10221(stack.method_7909()).toString().equals(name)) {
                    creative.clickStack(stack);
                    return;
                }
            }
        }
        class_339 widget = (class_339) find(name, class_339.class);
        if (widget == null || widget instanceof class_342) {
            session.add("[input] no button " + name);
            return;
        }
        double x = widget.method_46426() + widget.method_25368() / 2.0;
        double y = widget.method_46427() + widget.method_25364() / 2.0;
        // Only mouseClicked reaches the screen; no mouseReleased follows. A real click sends
        // mouseReleased when the button comes back up, so widgets that act on release or dragging
        // get no release here.
        if (!client().field_1755.method_25402(x, y, 0)) {
            session.add("[input] button " + name + " did not take the click (visible " + widget.field_22764 + ", active " + widget.field_22763 + ")");
        }
    }

    /** Focuses the field (by "#n" or label, longest label that fits first) and types the text one character at a time. */
    private void type(String rest) {
        class_437 screen = client().field_1755;
        class_342 field = null;
        String text = "";
        String[] words = rest.split(" ", -1);
        for (int n = words.length; n >= 1 && field == null; n--) {
            String name = String.join(" ", java.util.Arrays.copyOfRange(words, 0, n));
            field = (class_342) find(name, class_342.class);
            text = String.join(" ", java.util.Arrays.copyOfRange(words, n, words.length));
        }
        if (field == null) {
            session.add("[input] no text field in " + rest);
            return;
        }
        screen.method_25395(field);
        int typed = 0;
        for (char c : text.toCharArray()) {
            // Each character goes to charTyped with modifiers of 0. The game's Keyboard passes the
            // modifier keys held down.
            if (screen.method_25400(c, 0)) {
                typed++;
            }
        }
        session.add("[input] typed " + typed + "/" + text.length() + " into '" + label(field) + "': '" + field.method_1882() + "'");
    }

    /** Escape: the screen closes itself if it allows it. */
    private void close() {
        class_437 screen = client().field_1755;
        // This calls the screen's close check and close directly. The game routes Escape through
        // the screen's keyPressed, so a screen that overrides keyPressed for Escape is bypassed
        // here.
        if (screen != null && screen.method_25422()) {
            screen.method_25419();
        }
    }

    /** Moves a slider option of the sound options screen to the value (0..1). */
    private void slide(String rest) {
        int split = rest.lastIndexOf(' ');
        String name = rest.substring(0, split).strip();
        double value = Double.parseDouble(rest.substring(split + 1));
        if (!(client().field_1755 instanceof class_443 sounds)) {
            session.add("[input] no slider screen open");
            return;
        }
        for (class_7172<?> option : sounds.shownOptions()) {
            if (option.key().equals(name) || option.toString().equals(name) || option.getDisplayText().getString().equals(name)) {
                @SuppressWarnings("unchecked")
                class_7172<Double> slider = (class_7172<Double>) option;
                slider.method_41748(value);
                session.add("[option] " + option.key() + " = " + option.method_41753() + " (" + option.getDisplayText().getString() + ")");
                return;
            }
        }
        session.add("[input] no slider " + name);
    }

    // ---- frames ----

    /** One frame through GameRenderer.render, drawn the given part of a tick after the last tick, and what it computed. */
    private void frame(float partOfTick) {
        if (!(partOfTick >= 0.0f && partOfTick < 1.0f)) {
            throw new IllegalArgumentException("expected a part of a tick, 0 <= p < 1");
        }
        class_279.RENDERED.clear();
        class_332.RECORDED.clear();
        class_287.DRAWN.clear();
        client().method_1561().labels.clear();
        class_9779 counter = client().method_61966();
        // The render clock runs on game time: this frame comes the ticks played since the last one, and its part of a tick, after it.
        counter.method_1658(session.clientWorld.method_8510() * 50L + (long) (partOfTick * 50.0f));
        client().field_1773.method_3192(counter, true);
        float tickDelta = counter.method_60637(true);
        float[] fog = RenderSystem.getShaderFogColor();
        session.add(String.format(Locale.ROOT, "[frame] fov %.2f", client().field_1773.lastFov()));
        session.add(String.format(Locale.ROOT, "[frame] fog color %.3f %.3f %.3f distance %.1f..%.1f", fog[0], fog[1], fog[2],
                RenderSystem.getShaderFogStart(), RenderSystem.getShaderFogEnd()));
        class_765 lightmap = client().field_1773.method_22974();
        session.add(String.format(Locale.ROOT, "[frame] sky brightness %.3f lightmap sky %.3f lightning flash %s",
                session.clientWorld.method_23783(tickDelta), lightmap.skyLight(), lightmap.flashing()));
        session.add("[frame] sky: " + drawn(client().field_1769.skyDrawn));
        session.add("[frame] clouds: " + drawn(client().field_1769.cloudsDrawn));
        session.add("[frame] over world: " + drawn(client().field_1773.overWorldDrawn));
        StringBuilder sounds = new StringBuilder("[frame] sounds");
        for (class_1113 sound : client().method_1483().playing()) {
            sounds.append(String.format(Locale.ROOT, " %s %.2f", sound.getSound().method_14833(), sound.method_4781()));
        }
        session.add(sounds.toString());
        for (String post : class_279.RENDERED) {
            session.add("[frame] post effect " + post);
        }
        if (class_279.RENDERED.isEmpty()) {
            session.add("[frame] post effect none");
        }
        // Each renderer call of the frame (entities, block entities, items), like calls counted together.
        for (int i = 0, n; i < class_287.DRAWN.size(); i += n) {
            n = 1;
            while (i + n < class_287.DRAWN.size() && class_287.DRAWN.get(i + n).equals(class_287.DRAWN.get(i))) {
                n++;
            }
            session.add("[render] " + (n > 1 ? n + "x " : "") + class_287.DRAWN.get(i));
        }
        class_287.DRAWN.clear();
        for (String label : client().method_1561().labels) {
            session.add("[render] label " + label);
        }
        for (class_332.Draw draw : class_332.RECORDED) {
            if (draw.kind().startsWith("text+") || draw.kind().equals("text") || draw.kind().equals("item") || draw.kind().equals("texture")
                    || draw.kind().equals("entity")) {
                session.add("[hud] " + draw);
            }
        }
        class_332.RECORDED.clear();
    }

    /** A pass's draws, repeats counted: "none" when it drew nothing. */
    private static String drawn(List<String> draws) {
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < draws.size(); ) {
            int n = 1;
            while (i + n < draws.size() && draws.get(i + n).equals(draws.get(i))) {
                n++;
            }
            parts.add((n > 1 ? n + "x " : "") + draws.get(i));
            i += n;
        }
        return parts.isEmpty() ? "none" : String.join("; ", parts);
    }

    // ---- descriptions ----

    static String describeTarget(class_239 target) {
        if (target == null) {
            return "none";
        }
        return switch (target.method_17783()) {
            case field_1333 -> "miss";
            case field_1332 -> {
                class_3965 hit = (class_3965) target;
                class_2338 pos = hit.method_17777();
                yield "block " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260() + " side " + hit.method_17780().method_10151();
            }
            case field_1331 -> {
                class_1297 entity = ((class_3966) target).method_17782();
                yield "entity " + entity.method_5628() + " " + entity.method_5864().id();
            }
        };
    }

    private static final String[] ACTIONS = {"start_destroy_block", "abort_destroy_block", "stop_destroy_block", "drop_all_items",
            "drop_item", "release_use_item", "swap_item_with_offhand"};

    private static String hand(class_1268 hand) {
        return hand == class_1268.field_5808 ? "main_hand" : "off_hand";
    }

    static String describePacket(class_2596<?> packet) {
        if (packet instanceof class_2846 action) {
            class_2338 pos = action.method_12362();
            return "player_action " + ACTIONS[action.method_12363().ordinal()] + " " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260();
        } else if (packet instanceof class_2824 attack) {
            return "attack_entity " + attack.entityId();
        } else if (packet instanceof class_2886 use) {
            return "use_item " + hand(use.method_12551());
        } else if (packet instanceof class_2885 use) {
            class_2338 pos = use.method_12543().method_17777();
            return "use_item_on " + hand(use.method_12546()) + " " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260()
                    + " " + use.method_12543().method_17780().method_10151();
        } else if (packet instanceof class_2873 creative) {
            return "creative_inventory_action " + creative.slot() + " " + class_7923.field_41178.method_10221(creative.stack().method_7909()) + " x" + creative.stack().method_7947();
        }
        return packet.getClass().getSimpleName();
    }
}
