// TEMP placeholder
package net.minecraft;
public class class_1761 {}
