// Stand-in for Minecraft 1.16.5: TranslationTextComponent, a text named by its translation key (no language loaded: shows the key).
package net.minecraft.util.text;

public class TranslationTextComponent implements ITextComponent {
    private final String key;
    /**
     * Kept but never shown; Minecraft fills them into the translated text.
     */
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() { return key; }
}
