/*
 * Empty client-only class with no fields or methods.
 */
package net.melvotor.contractual.toast;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class TradeToastVisibility {
}
