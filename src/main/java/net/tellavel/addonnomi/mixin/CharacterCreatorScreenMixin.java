/*
 * Grows the character creator screen's static STYLES and RACES arrays at the end of each
 * constructor call, adding two style keys and one race key when the config option is on.
 */
package net.tellavel.addonnomi.mixin;

import java.util.Arrays;

import net.tellavel.addonnomi.config.SecondAnmConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.screens.CharacterCreatorScreen;

@Mixin(CharacterCreatorScreen.class)
public abstract class CharacterCreatorScreenMixin {

    @Shadow private static String[] STYLES;
    @Shadow private static String[] RACES;

    /**
     * This injects into the end of the constructor of CharacterCreatorScreen.
     * We expand the static lists to include our custom styles and race.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void onInit(CallbackInfo info) {
        // Because the arrays are static and outlive each screen, the "ryusoken" check limits the
        // growth to one time: the first screen turns n styles into n+2, and later screens find the
        // key and skip. RACES is grown under the same check.
        if (SecondAnmConfig.customStylesInCCMenu.get() && !Arrays.asList(STYLES).contains("ryusoken")) {
            // Expand STYLES
            String[] newStyles = new String[STYLES.length + 2];
            System.arraycopy(STYLES, 0, newStyles, 0, STYLES.length);
            newStyles[STYLES.length] = "ryusoken";
            newStyles[STYLES.length + 1] = "santoryu";
            // Java arrays cannot grow, so a larger copy replaces the static field. Existing
            // entries keep their indices and the new keys go at the end.
            STYLES = newStyles;

            // Expand RACES
            String[] newRaces = new String[RACES.length + 1];
            System.arraycopy(RACES, 0, newRaces, 0, RACES.length);
            newRaces[RACES.length] = "lunarian";
            RACES = newRaces;
        }
    }
}
