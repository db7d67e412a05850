/*
 * Tells an UpdateLandContractBox packet whether to add or remove its box.
 */
package net.melvotor.contractual.networking.packets.enums;

public enum LandContractBoxAction {
    ADD,
    REMOVE
}
