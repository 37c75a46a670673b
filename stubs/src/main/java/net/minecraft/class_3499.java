// Stand-in for Minecraft's structure/StructureTemplate: a copied box of blocks (with block entity NBT) and entities that can be saved, loaded and placed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3499 {
    private final List<class_3501> blocks = new ArrayList<>();
    private final List<class_3502> entities = new ArrayList<>();
    private class_2382 size = new class_2382(0, 0, 0);
    private String author = "?";

    /** getSize */
    public class_2382 method_15160() {
        return size;
    }

    /** setAuthor */
    public void method_15161(String author) {
        this.author = author;
    }

    /**
     * saveFromWorld: copies the blocks (air too, except ignoredBlock) of the box starting at start,
     * with their block entity data, and, when asked, the non-player entities inside it.
     */
    public void method_15174(class_1937 world, class_2338 start, class_2382 dimensions, boolean includeEntities, class_2248 ignoredBlock) {
        if (dimensions.method_10263() < 1 || dimensions.method_10264() < 1 || dimensions.method_10260() < 1) return;
        class_2338 end = start.method_10081(dimensions).method_10069(-1, -1, -1);
        blocks.clear();
        entities.clear();
        for (class_2338 pos : class_2338.method_10097(start, end)) {
            class_2680 state = world.method_8320(pos);
            if (ignoredBlock != null && state.method_27852(ignoredBlock)) continue;
            class_2586 blockEntity = world.method_8321(pos);
            class_2487 nbt = blockEntity == null ? null : blockEntity.method_38244(world.method_30349());
            blocks.add(new class_3501(pos.method_10059(start), state, nbt));
        }
        if (includeEntities) {
            class_238 box = new class_238(start.method_10263(), start.method_10264(), start.method_10260(),
                    end.method_10263() + 1, end.method_10264() + 1, end.method_10260() + 1);
            for (class_1297 entity : world.method_8390(class_1297.class, box, e -> !(e instanceof class_1657))) {
                class_243 relative = new class_243(entity.method_23317() - start.method_10263(), entity.method_23318() - start.method_10264(), entity.method_23321() - start.method_10260());
                class_2338 blockPos = class_2338.method_49637(relative.field_1352, relative.field_1351, relative.field_1350);
                entities.add(new class_3502(relative, blockPos, entityNbt(entity)));
            }
        }
        this.size = new class_2382(dimensions.method_10263(), dimensions.method_10264(), dimensions.method_10260());
    }

    private static class_2487 entityNbt(class_1297 entity) {
        class_2487 nbt = new class_2487();
        class_2960 id = class_7923.field_41177.method_10221(entity.method_5864());
        if (id != null) nbt.method_10582("id", id.toString());
        nbt.method_10566("Pos", doubles(entity.method_23317(), entity.method_23318(), entity.method_23321()));
        entity.method_5652(nbt);
        return nbt;
    }

    private static class_2499 doubles(double... values) {
        class_2499 list = new class_2499();
        for (double value : values) list.add(class_2489.method_23241(value));
        return list;
    }

    /**
     * place: writes the blocks at pos (block entity data is read back into the new block entities)
     * and spawns the entities unless the placement data ignores them. False for an empty template.
     */
    public boolean method_15172(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 placementData, class_5819 random, int flags) {
        // Minecraft also returns false when any axis of the size is below 1; this check looks only
        // at the stored blocks and entities.
        if (blocks.isEmpty() && entities.isEmpty()) return false;
        // Blocks go straight to pos plus their offset: the pivot, random, rotation, mirror,
        // processors and bounding box that Minecraft's template takes from the placement data are
        // all ignored.
        for (class_3501 info : blocks) {
            class_2338 target = pos.method_10081(info.comp_1341());
            world.method_8652(target, info.comp_1342(), flags);
            if (info.comp_1343() != null) {
                class_2586 blockEntity = world.method_8321(target);
                if (blockEntity != null) {
                    blockEntity.method_58690(info.comp_1343(), world.method_30349());
                    blockEntity.method_5431();
                }
            }
        }
        // Entities spawn only when the accessor is a full world; Minecraft converts any server
        // world accessor to its server world, so it still spawns them where this skips them.
        if (!placementData.method_15135() && world instanceof class_1937 level) {
            for (class_3502 info : entities) {
                double x = info.comp_1345().field_1352 + pos.method_10263();
                double y = info.comp_1345().field_1351 + pos.method_10264();
                double z = info.comp_1345().field_1350 + pos.method_10260();
                class_2487 nbt = info.comp_1347().method_10553();
                nbt.method_10551("UUID");
                nbt.method_10566("Pos", doubles(x, y, z));
                class_1299.method_5892(nbt, level).ifPresent(entity -> {
                    entity.method_5808(x, y, z, entity.method_36454(), entity.method_36455());
                    world.method_30771(entity);
                });
            }
        }
        return true;
    }

    /** getInfosForBlock: the template's blocks of that kind, at their positions when placed at pos. */
    public List<class_3501> method_16445(class_2338 pos, class_3492 placementData, class_2248 block) {
        // placementData is unused, so offsets are neither rotated nor mirrored as in Minecraft.
        List<class_3501> result = new ArrayList<>();
        for (class_3501 info : blocks) {
            if (info.comp_1342().method_27852(block)) {
                result.add(new class_3501(pos.method_10081(info.comp_1341()), info.comp_1342(), info.comp_1343()));
            }
        }
        return result;
    }

    /** writeNbt: size, a palette of states, blocks pointing into it, entities and author. */
    public class_2487 method_15175(class_2487 nbt) {
        List<class_2680> palette = new ArrayList<>();
        class_2499 paletteList = new class_2499();
        class_2499 blockList = new class_2499();
        for (class_3501 info : blocks) {
            int index = palette.indexOf(info.comp_1342());
            if (index < 0) {
                index = palette.size();
                palette.add(info.comp_1342());
                paletteList.add(class_2512.method_10686(info.comp_1342()));
            }
            class_2487 entry = new class_2487();
            entry.method_10544("pos", info.comp_1341().method_10063());
            entry.method_10569("state", index);
            if (info.comp_1343() != null) entry.method_10566("nbt", info.comp_1343().method_10553());
            blockList.add(entry);
        }
        class_2499 entityList = new class_2499();
        for (class_3502 info : entities) {
            class_2487 entry = new class_2487();
            entry.method_10566("pos", doubles(info.comp_1345().field_1352, info.comp_1345().field_1351, info.comp_1345().field_1350));
            entry.method_10544("blockPos", info.comp_1346().method_10063());
            entry.method_10566("nbt", info.comp_1347().method_10553());
            entityList.add(entry);
        }
        // Size is written as a compound of x, y and z and positions as packed longs; Minecraft's
        // structure files hold three-int lists for both, so the two layouts do not read each
        // other.
        class_2487 sizeNbt = new class_2487();
        sizeNbt.method_10569("x", size.method_10263());
        sizeNbt.method_10569("y", size.method_10264());
        sizeNbt.method_10569("z", size.method_10260());
        nbt.method_10566("size", sizeNbt);
        nbt.method_10566("palette", paletteList);
        nbt.method_10566("blocks", blockList);
        nbt.method_10566("entities", entityList);
        nbt.method_10582("author", author);
        return class_2512.method_48310(nbt);
    }

    /** readNbt: the reverse of writeNbt; block states are resolved through the block lookup. */
    public void method_15183(class_7871<class_2248> blockLookup, class_2487 nbt) {
        blocks.clear();
        entities.clear();
        class_2487 sizeNbt = nbt.method_10562("size");
        size = new class_2382(sizeNbt.method_10550("x"), sizeNbt.method_10550("y"), sizeNbt.method_10550("z"));
        author = nbt.method_10545("author") ? nbt.method_10558("author") : "?";
        class_2499 paletteList = nbt.method_10554("palette", 10);
        List<class_2680> palette = new ArrayList<>();
        for (int i = 0; i < paletteList.size(); i++) {
            palette.add(class_2512.method_10681(blockLookup, paletteList.method_10602(i)));
        }
        class_2499 blockList = nbt.method_10554("blocks", 10);
        for (int i = 0; i < blockList.size(); i++) {
            class_2487 entry = blockList.method_10602(i);
            int index = entry.method_10550("state");
            if (index < 0 || index >= palette.size()) continue;
            class_2487 blockNbt = entry.method_10545("nbt") ? entry.method_10562("nbt") : null;
            blocks.add(new class_3501(class_2338.method_10092(entry.method_10537("pos")), palette.get(index), blockNbt));
        }
        class_2499 entityList = nbt.method_10554("entities", 10);
        for (int i = 0; i < entityList.size(); i++) {
            class_2487 entry = entityList.method_10602(i);
            class_2499 posList = entry.method_10554("pos", 6);
            class_243 relative = new class_243(posList.method_10611(0), posList.method_10611(1), posList.method_10611(2));
            entities.add(new class_3502(relative, class_2338.method_10092(entry.method_10537("blockPos")), entry.method_10562("nbt")));
        }
    }

    /** StructureBlockInfo: a block's position, state and block entity data (or null). */
    public record class_3501(class_2338 comp_1341, class_2680 comp_1342, class_2487 comp_1343) {
    }

    /** StructureEntityInfo: an entity's exact and block position and its data. */
    public record class_3502(class_243 comp_1345, class_2338 comp_1346, class_2487 comp_1347) {
    }
}
