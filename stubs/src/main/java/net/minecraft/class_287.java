// Stand-in for Minecraft's client/render/BufferBuilder: counts vertices written (no GPU upload here).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class class_287 implements class_4588 {
    private final class_293.class_5596 drawMode;
    private final class_293 format;
    private int vertexCount;
    /** The first vertex's colour as ARGB (white when none is given). */
    private int firstColor = -1;
    private boolean building = true;
    /** The render layer this buffer collects, when a layered provider made it. */
    class_1921 layer;
    /** The vertex being written, while a draw record is open. */
    private Vertex current;

    public class_287(class_293.class_5596 drawMode, class_293 format) {
        this.drawMode = drawMode;
        this.format = format;
    }

    private void ensureBuilding() {
        if (!building) {
            throw new IllegalStateException("Not building!");
        }
    }

    @Override
    public class_4588 method_22912(float x, float y, float z) {
        // The format is not checked here: a vertex missing an element the format needs passes,
        // while the game's builder throws.
        ensureBuilding();
        vertexCount++;
        // The vertex is also filed into the open draw record, which the game's builder does not
        // keep.
        current = scopes.isEmpty() ? null : new Vertex(layer, x, y, z);
        if (current != null) {
            scopes.peek().vertices.add(current);
        }
        return this;
    }

    @Override
    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        if (vertexCount == 1) {
            firstColor = alpha << 24 | red << 16 | green << 8 | blue;
        }
        if (current != null) {
            current.color = alpha << 24 | red << 16 | green << 8 | blue;
        }
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        if (current != null) {
            current.u = u;
            current.v = v;
        }
        return this;
    }

    /**
     * This setter and the next two ignore their values here; the game's builder writes them into
     * the vertex when the format has that element.
     */
    @Override
    public class_4588 method_22917(int u, int v) {
        return this;
    }

    @Override
    public class_4588 method_22921(int u, int v) {
        return this;
    }

    @Override
    public class_4588 method_22914(float x, float y, float z) {
        return this;
    }

    /** end(): finishes building; fails when nothing was written, like the game. */
    public class_9801 method_60800() {
        class_9801 built = method_60794();
        if (built == null) {
            throw new IllegalStateException("BufferBuilder was empty");
        }
        return built;
    }

    /** endNullable(): finishes building, or null when no vertex was written. */
    public class_9801 method_60794() {
        ensureBuilding();
        building = false;
        return vertexCount == 0 ? null : new class_9801(drawMode, format, vertexCount, firstColor);
    }

    public int vertexCount() {
        return vertexCount;
    }

    // ---- what each renderer call drew (for a host to inspect) ----

    /** One line per renderer call since the host last cleared it: the layers, sprites and colours its vertices got. */
    public static final List<String> DRAWN = new ArrayList<>();
    private static final Deque<Scope> scopes = new ArrayDeque<>();

    private static final class Vertex {
        final class_1921 layer;
        final float x;
        final float y;
        final float z;
        int color = -1;
        float u = Float.NaN;
        float v = Float.NaN;
        String texture;

        Vertex(class_1921 layer, float x, float y, float z) {
            this.layer = layer;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        boolean at(Vertex other) {
            return x == other.x && y == other.y && z == other.z;
        }
    }

    private static final class Scope {
        final String what;
        final List<Vertex> vertices = new ArrayList<>();
        final Set<class_1921> layers = new LinkedHashSet<>();
        final List<String> notes = new ArrayList<>();
        boolean innerDrew;

        Scope(String what) {
            this.what = what;
        }
    }

    /** Opens the record of one renderer call; the vertices written until {@link #endDraw()} are its (an inner call keeps its own). */
    public static void beginDraw(String what) {
        Scope outer = scopes.peek();
        scopes.push(new Scope(outer == null ? what : outer.what + " > " + what));
    }

    public static void endDraw() {
        Scope scope = scopes.pop();
        boolean drew = !scope.vertices.isEmpty() || !scope.layers.isEmpty();
        if (drew || !scope.innerDrew) {
            DRAWN.add(scope.what + ": " + summary(scope) + scope.notes.stream().map(note -> "; " + note).collect(java.util.stream.Collectors.joining()));
        }
        if (!scopes.isEmpty() && (drew || scope.innerDrew)) {
            scopes.peek().innerDrew = true;
        }
    }

    /** Something the renderer call did besides drawing (e.g. a model bone it turned), shown after what it drew. */
    public static void note(String text) {
        if (!scopes.isEmpty()) {
            scopes.peek().notes.add(text);
        }
    }

    /** A layer's buffer was asked for: noted for the open record even when no vertex follows. */
    static void requested(class_1921 layer) {
        if (!scopes.isEmpty()) {
            scopes.peek().layers.add(layer);
        }
    }

    /** Runs of like vertices (layer, texture or atlas sprite, colour) in order, each with its count. */
    private static String summary(Scope scope) {
        // A quad scaled down to one point covers no pixel: it is not drawn.
        List<Vertex> vertices = new ArrayList<>();
        for (int i = 0; i < scope.vertices.size(); i += 4) {
            List<Vertex> quad = scope.vertices.subList(i, Math.min(i + 4, scope.vertices.size()));
            if (!quad.stream().allMatch(quad.get(0)::at)) {
                vertices.addAll(quad);
            }
        }
        // Atlas sprites share their edges: a quad's sprite is the one holding all four of its corners.
        for (int i = 0; i < vertices.size(); i += 4) {
            List<class_1058> common = null;
            int end = Math.min(i + 4, vertices.size());
            for (int j = i; j < end; j++) {
                List<class_1058> holding = sprites(vertices.get(j));
                if (common == null) {
                    common = holding;
                } else {
                    common.retainAll(holding);
                }
            }
            for (int j = i; j < end; j++) {
                vertices.get(j).texture = describe(vertices.get(j).layer, common == null || common.isEmpty() ? null : common.get(0));
            }
        }
        List<String> parts = new ArrayList<>();
        String last = null;
        int count = 0;
        Set<class_1921> drawnLayers = new LinkedHashSet<>();
        for (Vertex vertex : vertices) {
            drawnLayers.add(vertex.layer);
            String key = vertex.texture + String.format(Locale.ROOT, " #%08X", vertex.color);
            if (!key.equals(last) && last != null) {
                parts.add(last + " x" + count);
                count = 0;
            }
            last = key;
            count++;
        }
        if (last != null) {
            parts.add(last + " x" + count);
        }
        for (class_1921 layer : scope.layers) {
            if (!drawnLayers.contains(layer)) {
                parts.add(describe(layer, null) + " no vertices");
            }
        }
        return parts.isEmpty() ? "nothing" : String.join("; ", parts);
    }

    /** The sprites of the vertex's atlas whose area holds its texture coordinates. */
    private static List<class_1058> sprites(Vertex vertex) {
        class_2960 texture = vertex.layer == null ? null : vertex.layer.texture();
        if (texture == null || !texture.method_12832().startsWith("textures/atlas/") || Float.isNaN(vertex.u)) {
            return new ArrayList<>();
        }
        class_1059 atlas = class_310.method_1551().method_1554().method_24153(texture);
        return atlas == null ? new ArrayList<>() : atlas.spritesAt(vertex.u, vertex.v);
    }

    private static String describe(class_1921 layer, class_1058 sprite) {
        if (layer == null) {
            return "no layer";
        }
        if (sprite != null) {
            return layer.name() + " sprite " + sprite.id();
        }
        return layer.texture() == null ? layer.name() : layer.name() + " " + layer.texture();
    }
}
