/*
 * An effect type adding nothing to its superclass; ModEvents reapplies it after death.
 */
package net.melvotor.contractual.effect.custom;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class UncontractableEffect extends class_1291
{
    public UncontractableEffect()
    {
        super(class_4081.field_18272, -8355712);
    }
}
