// Stand-in for Minecraft's com/mojang/blaze3d/systems/VertexSorter: orders primitives by their centroids.
package net.minecraft;

import java.util.Arrays;
import java.util.Comparator;
import org.joml.Vector3f;

public interface class_8251 {
    class_8251 field_43361 = centroids -> sortedBy(centroids, v -> -v.z());

    int[] method_49906(Vector3f[] centroids);

    private static int[] sortedBy(Vector3f[] centroids, java.util.function.ToDoubleFunction<Vector3f> key) {
        Integer[] order = new Integer[centroids.length];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        Arrays.sort(order, Comparator.comparingDouble(i -> -key.applyAsDouble(centroids[i])));
        return Arrays.stream(order).mapToInt(Integer::intValue).toArray();
    }
}
