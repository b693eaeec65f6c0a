/*
 * Describes a morph form keyed "red_block", giving it a client-side model and taking its display
 * name from a test ability's unlocalized name.
 */
package net.tellavel.addonnomi.entities.zoan;

import net.minecraft.entity.EntitySize;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.tellavel.addonnomi.abilities.misc.test.AnmTestAbility;
import net.tellavel.addonnomi.models.RedBlockModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class RedBlockMorphInfo extends MorphInfo
{

    /**
     * Hitbox sizes are width 1 with height 1.3 when standing and 1.1 when crouching.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220311_c(1, 1.3f);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220311_c(1, 1.1f);

    @OnlyIn(Dist.CLIENT)
    @Override
    public MorphModel getModel()
    {
        // The client-only marker means this method is absent on a dedicated server, so callers
        // must be on the client. Each call returns a new model.
        return new RedBlockModel<>();
    }

    @Override
    public String getForm()
    {
        return "red_block";
    }

    public String getDisplayName()
    {
        return AnmTestAbility.INSTANCE.getUnlocalizedName();
    }

}
