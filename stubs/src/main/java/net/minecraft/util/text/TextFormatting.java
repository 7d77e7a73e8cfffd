// Stands in for the game's chat colours: the section sign and the colour's code.
package net.minecraft.util.text;

public enum TextFormatting {
    BLACK('0'), DARK_RED('4'), GRAY('7');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override public String toString() {
        return "\u00a7" + code;
    }
}
