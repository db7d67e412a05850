/*
 * An effect type whose constructor attaches one modifier to class_5134.field_23716, under the id
 * contractual:rescission with value -2.0. Its method_5572 override returns the superclass result
 * unchanged.
 */
package net.melvotor.contractual.effect.custom;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

public class RescissionEffect extends class_1291
{
    public RescissionEffect()
    {
        super(class_4081.field_18272, -8355712);
        this.method_5566(class_5134.field_23716, class_2960.method_60655("contractual", "rescission"), -2.0,
                class_1322.class_1323.field_6328);
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier)
    {
        return super.method_5572(entity, amplifier);
    }
}
