// Stand-in for Minecraft's entity/player/PlayerAbilities: flying, invulnerability, creative and build permission, speeds.
package net.minecraft;

public class class_1656 {
    public boolean field_7480;
    public boolean field_7479;
    public boolean field_7478;
    public boolean field_7477;
    public boolean field_7476 = true;
    private float flySpeed = 0.05F;

    public float method_7252() { return flySpeed; }

    public void method_7251(class_2487 nbt) {
        // The game also saves flySpeed and walkSpeed floats; this stub writes only the flags.
        class_2487 tag = new class_2487();
        tag.method_10556("invulnerable", field_7480);
        tag.method_10556("flying", field_7479);
        tag.method_10556("mayfly", field_7478);
        tag.method_10556("instabuild", field_7477);
        tag.method_10556("mayBuild", field_7476);
        nbt.method_10566("abilities", tag);
    }

    public void method_7249(class_2487 nbt) {
        if (nbt.method_10545("abilities")) {
            class_2487 tag = nbt.method_10562("abilities");
            field_7480 = tag.method_10577("invulnerable");
            field_7479 = tag.method_10577("flying");
            field_7478 = tag.method_10577("mayfly");
            field_7477 = tag.method_10577("instabuild");
            if (tag.method_10545("mayBuild")) {
                field_7476 = tag.method_10577("mayBuild");
            }
        }
    }
}
