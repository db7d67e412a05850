// Stand-in for Minecraft's ShaderProgram (net.minecraft.client.gl.ShaderProgram), by its intermediary name: a program by name, no GL.
package net.minecraft;

public record class_5944(String name) {
}
