/*
 * An effect type whose method_5552 returns true for any duration and amplifier. Its method_5572
 * passes a fixed 2.0F, whatever the amplifier, to the entity's method_5643 with a source built on
 * ModDamageTypes.LIFE_CONTRACT_DAMAGE, then returns the superclass result.
 */
package net.melvotor.contractual.effect.custom;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_7924;
import net.melvotor.contractual.damage_type.ModDamageTypes;

public class LifeContractBrokenEffect extends class_1291
{
    public static final class_2960 MAX_HEALTH_MODIFIER = class_2960.method_60655("contractual", "contract");

    public LifeContractBrokenEffect()
    {
        super(class_4081.field_18272, -65536);
    }

    @Override
    public boolean method_5552(int duration, int amplifier)
    {
        return true;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier)
    {
        // The damage-type entry is looked up through the entity's own method_37908() registries on
        // every call rather than cached.
        class_1282 source = new class_1282(entity.method_37908().method_30349().method_30530(class_7924.field_42534).method_40290(ModDamageTypes.LIFE_CONTRACT_DAMAGE));
        entity.method_5643(source, 2.0F);
        return super.method_5572(entity, amplifier);
    }
}
