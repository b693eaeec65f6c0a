/*
 * Builds three translation components, two for style names and one for a race name, each wrapping
 * the string that WyRegistry.registerName returns for a key and its English label.
 */
package net.tellavel.addonnomi.init;

import net.minecraft.util.text.TranslationTextComponent;

import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class AddonI18n {

    public static final TranslationTextComponent STYLE_RYUSOKEN = new TranslationTextComponent(WyRegistry.registerName("style.ryusoken", "Ryusoken"));
    public static final TranslationTextComponent STYLE_SANTORYU = new TranslationTextComponent(WyRegistry.registerName("style.santoryu", "Santoryu"));
    public static final TranslationTextComponent RACE_LUNARIAN = new TranslationTextComponent(WyRegistry.registerName("race.lunarian", "Lunarian"));
}
