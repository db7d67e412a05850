// Stand-in for Minecraft's DamageSource (net.minecraft.entity.damage.DamageSource), by its intermediary name.
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;

    public class_1282(class_6880<class_8110> type) {
        this.type = type;
    }

    public class_2561 getDeathMessage(class_1309 killed) {
        return class_2561.method_43469("death.attack." + type.comp_349().msgId(), killed.method_5476());
    }
}
