// Stand-in for Minecraft's world/EntityView: finds entities by box, class and predicate.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1924 {
    /** getOtherEntities: entities other than {@code except} whose box meets {@code box} and that pass the predicate. */
    List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate);

    /** getOtherEntities, leaving out spectators. */
    default List<class_1297> method_8335(class_1297 except, class_238 box) {
        return method_8333(except, box, entity -> !entity.method_7325());
    }

    /** getEntitiesByClass */
    <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate);

    /** getPlayers */
    List<? extends class_1657> method_18456();
}
