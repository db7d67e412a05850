// Stand-in for Minecraft's ActionResult (net.minecraft.util.ActionResult), by its intermediary name (field_5811 PASS, field_5814 FAIL).
package net.minecraft;

public enum class_1269 {
    SUCCESS, CONSUME, field_5811, field_5814
}
