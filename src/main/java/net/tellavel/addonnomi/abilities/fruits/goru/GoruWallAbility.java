/*
 * Configures the inherited wall behaviour by supplying its dimensions, its block and a griefing
 * rule. The continuity inherited from WallAbility gets one extra end event, which starts this
 * ability's cooldown. stopAfterUse returns true.
 */
package net.tellavel.addonnomi.abilities.fruits.goru;

import net.minecraft.block.Block;
import net.minecraft.entity.LivingEntity;
import net.tellavel.addonnomi.init.AddonBlocks;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.WallAbility;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;

public class GoruWallAbility extends WallAbility {
    public static final AbilityCore<GoruWallAbility> INSTANCE =
            new AbilityCore.Builder<>("Goru Wall", AbilityCategory.DEVIL_FRUITS, GoruWallAbility::new)
            .addDescriptionLine("Creates a wall made out of gold in front of the user!")
            .build();

    /**
     * Built once from the air-block rule with setBypassGriefRule, and shared by every instance
     * through this static field.
     */
    private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(AirBlockProtectionRule.INSTANCE).setBypassGriefRule().build();

    public static int cooldown = 140;

    public GoruWallAbility(AbilityCore<GoruWallAbility> core) {
        super(core);
        this.isNew = true;
        // Registered on the inherited continuous component with priority argument 100, so the
        // cooldown starts whenever the wall's continuity ends.
        this.continuousComponent.addEndEvent(100, this::endContinuityEvent);
    }

    private void endContinuityEvent(LivingEntity living, IAbility iAbility) {
        this.cooldownComponent.startCooldown(living, cooldown);
    }

    @Override
    public int getThickness() {
        // Together the overrides give 1 thick, 3 high and 5 long, so a fully placed wall is 15
        // blocks.
        return 1;
    }

    @Override
    public int getHeight() {
        return 3;
    }

    @Override
    public int getLength() {
        return 5;
    }

    @Override
    public Block getWallBlock() {
        // Supplies the addon's registered gold block as the wall material.
        return AddonBlocks.GORU.get();
    }

    @Override
    public BlockProtectionRule getGriefingRule() {
        return GRIEF_RULE;
    }

    @Override
    public boolean stopAfterUse() {
        return true;
    }
}
