package net.tellavel.addonnomi.models;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/*
 * The red block the test morph turns its user into
 */
@OnlyIn(Dist.CLIENT)
public class RedBlockModel<T extends LivingEntity> extends MorphModel<T> {
}
